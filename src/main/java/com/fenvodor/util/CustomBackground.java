package com.fenvodor.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Builds a new GradientDrawable on each call, so no two views share a background.
 */
public class CustomBackground {

    /**
     * These values are read once, when the class loads. Later changes to the stored colours are
     * not seen until the process restarts. The stored value must be hex digits without "#", e.g.
     * "ff0000" becomes "#ff0000". A value that is not a valid colour makes Color.parseColor throw
     * IllegalArgumentException in the methods below.
     */
    public static String mThemeColor = "#" + SharedPreference.getInstance().getValue("theme_color1");
    public static String mTitleTextColor = "#" + SharedPreference.getInstance().getValue("text_color");
    public static String mTintColor = "#" + SharedPreference.getInstance().getValue("tint_color");


    /** REDWHITE COMBO**/
    public static void setBackgroundRedWhiteCombination(View view) {
        // Create a new GradientDrawable
        GradientDrawable drawable = new GradientDrawable();

        // Specify the shape of drawable
        drawable.setShape(GradientDrawable.RECTANGLE);

        // Set background color of drawable
        drawable.setColor(Color.WHITE);


        // Create a border for the drawable(int width, @ColorInt int color)
        drawable.setStroke(3, Color.parseColor(mThemeColor));

        // Specify the corner radius of drawable
        drawable.setCornerRadius(12);

        // Finally, set the drawable as background of view
        view.setBackground(drawable);
    }


    /****REDTEXT COMBO****/
    public static void setBackgroundText(View view) {
        // Create a new GradientDrawable
        GradientDrawable drawable = new GradientDrawable();

        // Specify the shape of drawable
        drawable.setShape(GradientDrawable.RECTANGLE);
        // Set background color of drawable
        drawable.setColor(Color.parseColor(mThemeColor));

        // Specify the corner radius of drawable
        drawable.setCornerRadius(5);

        // Finally, set the drawable as background of view
        view.setBackground(drawable);
    }

    /**CART AMOUNT ON CART BAG **/
    public static void setCartCircle(View view) {
        // Create a new GradientDrawable
        GradientDrawable drawable = new GradientDrawable();
        // The oval fills the view's bounds, so a square view gives a circle.
        drawable.setShape(GradientDrawable.OVAL);
        // The colour is fixed red, independent of the theme colour.
        drawable.setColor(Color.RED);
        view.setBackground(drawable);
    }



    /** IMAGE BORDER **/
    public static void setImageBorder(View view) {

        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.WHITE);
        // Stroke width 4 is in pixels, not dp.
        drawable.setStroke(4, Color.parseColor(mThemeColor));
        view.setBackground(drawable);

    }

}
