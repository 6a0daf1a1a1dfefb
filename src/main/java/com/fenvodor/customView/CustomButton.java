/*
 * Gives a button a typeface loaded from the app's assets when it is inflated from layout
 * attributes. Each constructor passes its attribute set to init, and init reads one styled
 * attribute to pick the font file.
 */
package com.fenvodor.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.fenvodor.R;

/**
 * Button that takes its typeface from the "fonts/" assets folder, named by the fontName attribute of
 * the customTextview styleable.
 */
public class CustomButton extends Button{
	
	/**
	 * A button built in code gets null here, so init does nothing and the platform's default
	 * typeface stays.
	 */
	public CustomButton(Context context) {
		super(context);
		init(null);
	}
	
	public CustomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}
	
	public CustomButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}
	
	private void init(AttributeSet attrs) {

		if (attrs != null) {
			// The TypedArray holds the resolved values until recycle releases it, so it is read
			// before being returned.
			TypedArray ta = getContext().obtainStyledAttributes(attrs,
					R.styleable.customTextview);

			String fontName = ta.getString(R.styleable.customTextview_fontName);
			if (fontName != null) {

				// The attribute value is appended to the folder, so fontName "a.ttf" loads the
				// asset "fonts/a.ttf".
				Typeface myTypeface = Typeface.createFromAsset(getContext()
						.getAssets(), "fonts/" + fontName);
				setTypeface(myTypeface);

			} else {
				// When the attribute is absent from the layout, this fixed asset is used instead.
				Typeface myTypeface = Typeface.createFromAsset(getContext()
						.getAssets(), "fonts/robotoregular.ttf");
				setTypeface(myTypeface);
			}
			ta.recycle();
		}
	}


}
