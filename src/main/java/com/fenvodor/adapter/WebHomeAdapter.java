/*
 * Binds a list of HomePageList entries to a RecyclerView and picks each row's layout from the
 * entry's slot number: 16 is a title, 17 a line separator, 18 blank space, 19 a text block, and
 * any other number a horizontally scrolling banner list. Each bind reads the language code from
 * shared preferences, shows the subtitle whose code matches it, and applies the entry's size,
 * colour, font and border settings. Size strings such as "40px" are cut at "px", and the number is
 * scaled as dp to pixels. The title and text slots share the three private helpers, and
 * setCustomFont depends on mMainActivity, which onCreateViewHolder sets.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.holderviews.FirstSlotViewHolder;
import com.fenvodor.holderviews.LineSeparatorViewHolder;
import com.fenvodor.holderviews.SpaceSeperatorViewHolder;
import com.fenvodor.holderviews.TextSlotViewHolder;
import com.fenvodor.holderviews.TitleSlotViewHolder;
import com.fenvodor.model.HomePageList;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.MainActivity;
import com.fenvodor.webModel.ImageBorder;
import com.fenvodor.webModel.SubTitle;

import java.util.List;

public class WebHomeAdapter extends RecyclerView.Adapter<RecyclerViewHolders> {

    private Context mContext;
    /**
     * The constructor stores this list reference as given, so all positions, counts and view types
     * come straight from it.
     */
    private List<HomePageList> mMainWebModels;
    /**
     * Scratch field that getItemViewType and every bind overwrite; it holds whichever entry was
     * read last, not one fixed row.
     */
    private HomePageList mMainModel;
    /**
     * Assigned by casting mContext in onCreateViewHolder, and setCustomFont reads its typeface
     * fields, so the context passed in must be a MainActivity.
     */
    private MainActivity mMainActivity;
    /*Key for Language*/
    private String mIsoCode;

    public WebHomeAdapter(Context mContext, List<HomePageList> mMainWebModels) {
        this.mContext = mContext;
        this.mMainWebModels = mMainWebModels;
    }

    @Override
    public int getItemViewType(int position) {
        // The slot number doubles as the view type, so recycled holders are only reused by rows of
        // the same slot and the holder casts in onBindViewHolder line up with the layouts created
        // below.
        mMainModel = mMainWebModels.get(position);
        return mMainModel.getSlotnumber();
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView always creates a holder before binding it, so this field is set before
        // setCustomFont can read it.
        mMainActivity = (MainActivity) mContext;
        if (viewType == 16) {
            return new TitleSlotViewHolder(LayoutInflater.from(mContext).inflate(R.layout.title_separator_layout, parent, false));
        } else if (viewType == 17) {
            return new LineSeparatorViewHolder(LayoutInflater.from(mContext).inflate(R.layout.line_separator_layout, parent, false));
        } else if (viewType == 18) {
            return new SpaceSeperatorViewHolder(LayoutInflater.from(mContext).inflate(R.layout.space_seperator_layout, parent, false));
        } else if (viewType == 19) {
            return new TextSlotViewHolder(LayoutInflater.from(mContext).inflate(R.layout.text_content_layout, parent, false));
        } else {
            return new FirstSlotViewHolder(LayoutInflater.from(mContext).inflate(R.layout.big_banner_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, int position) {
        /*get mainModel with respective  position*/
        mMainModel = mMainWebModels.get(position);

        int mSlotNumber = mMainModel.getSlotnumber();
        /*Get Iso Code Language fom shared preference*/
        mIsoCode = SharedPreference.getInstance().getValue("iso_code");

        if (mSlotNumber == 16) {
            /** Title Slot **/
            mMainModel = mMainWebModels.get(position);
            TitleSlotViewHolder viewHolder = (TitleSlotViewHolder) holder;
            ImageBorder mHBorderModel;
            List<SubTitle> mSubTitles = mMainModel.getTitle();
            // Each subtitle whose code equals the language code sets the text, so the last match
            // wins; if none matches, the TextView keeps its old text, which for a recycled holder
            // is the previous row's.
            for (SubTitle mSubTitle : mSubTitles) {
                if (mSubTitle.getCode().equals(mIsoCode)) {
                    viewHolder.mTitleSlot.setText(mSubTitle.getValue());
                }
            }
            // Styling runs after the text is set and only acts when the entry has at least one
            // subtitle.
            customTextSettings(mMainModel, viewHolder.mTitleSlot);
            mHBorderModel = mMainModel.getBorder();

            if (!mMainModel.getBackgroundColor().isEmpty()) {
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException on anything it cannot parse, which aborts the bind.
                int mBackgroundColor = Color.parseColor(mMainModel.getBackgroundColor());
                viewHolder.mTitleSlotLayout.setBackgroundColor(mBackgroundColor);
            }

            if (!mMainModel.getHeight().isEmpty()) {
                String mHeight = mMainModel.getHeight();
                // Example: "40px" splits into ["40"], 40 is treated as dp, and on a density of 2.0
                // the row becomes 80 pixels tall; a value that is not a number makes
                // Float.parseFloat throw.
                String[] mSpiltPx = mHeight.split("px");
                int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(mSpiltPx[0]), mContext.getResources().getDisplayMetrics());
                viewHolder.mTitleMainLayout.getLayoutParams().height = pixels;
            }
            // The border helper runs only when a border colour is given; otherwise the background
            // is cleared so a recycled holder loses the border of the row it showed before.
            if (!mHBorderModel.getColor().isEmpty()) {
                setImageBorder(viewHolder.mTitleMainLayout, mHBorderModel);
            } else {
                viewHolder.mTitleMainLayout.setBackgroundResource(0);
            }
        } else if (mSlotNumber == 17) {
            /** Line Slot **/
            mMainModel = mMainWebModels.get(position);
            ImageBorder mBorderModel;
            mBorderModel = mMainModel.getBorder();
            LineSeparatorViewHolder lViewHolder = (LineSeparatorViewHolder) holder;

            if (!mBorderModel.getColor().isEmpty()) {
                // A LINE-shaped GradientDrawable draws only its stroke, as a horizontal line
                // through the view's vertical centre, so the stroke calls below decide both its
                // thickness and its pattern.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.LINE);
                drawable.setColor(Color.parseColor(mBorderModel.getColor()));
                // The default of 2 is raw pixels and is not scaled; only an explicit width goes
                // through the dp conversion.
                int pixels = 2;
                if (!mBorderModel.getWidth().isEmpty()) {
                    String[] mSpiltwidthPx = mBorderModel.getWidth().split("px");
                    int mWidthpx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(mSpiltwidthPx[0]), mContext.getResources().getDisplayMetrics());
                    pixels = mWidthpx;
                }

                if (mBorderModel.getType().equals("dashed")) {
                    drawable.setStroke(pixels, Color.parseColor(mBorderModel.getColor()), 20f, 10f);
                } else if (mBorderModel.getType().equals("dotted")) {
                    drawable.setStroke(pixels, Color.parseColor(mBorderModel.getColor()), 3f, 3f);
                } else if (mBorderModel.getType().equals("solid")) {
                    drawable.setStroke(pixels, Color.parseColor(mBorderModel.getColor()));
                } else {
                    drawable.setStroke(pixels, Color.parseColor(mBorderModel.getColor()));
                }
                lViewHolder.mView.setBackground(drawable);
                ViewGroup.LayoutParams layoutParams1 = lViewHolder.mView.getLayoutParams();
                // The view is made 8 px taller than the stroke, so the centred line has room; with
                // the default width of 2 the view is 10 px tall.
                int mHeight = pixels + 8;
                layoutParams1.height = mHeight;
            }

        } else if (mSlotNumber == 18) {
            /*Space seperator*/
            mMainModel = mMainWebModels.get(position);
            SpaceSeperatorViewHolder sViewHolder = (SpaceSeperatorViewHolder) holder;
            // Without a height the layout keeps whatever height it already has, which for a
            // recycled holder may be another spacer's.
            if (!mMainModel.getHeight().isEmpty()) {
                String mHeight = mMainModel.getHeight();
                String[] mSpiltPx = mHeight.split("px");
                float mPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(mSpiltPx[0]), mContext.getResources().getDisplayMetrics());
                sViewHolder.mSpaceSeperatorLayout.getLayoutParams().height = (int) mPixels;
            }
        } else if (mSlotNumber == 19) {
            //Custom Text Slot
            mMainModel = mMainWebModels.get(position);
            TextSlotViewHolder tViewHolder = (TextSlotViewHolder) holder;
            ImageBorder mTextBorder = mMainModel.getBorder();
            List<SubTitle> mSubTitles = mMainModel.getTitle();
            // Same language matching as the title slot: the last subtitle with a matching code
            // wins.
            for (SubTitle mSubTitle : mSubTitles) {
                if (mSubTitle.getCode().equals(mIsoCode)) {
                    tViewHolder.mTextContent.setText(mSubTitle.getValue());
                }
            }
            customTextSettings(mMainModel, tViewHolder.mTextContent);
            // Converted like the title height; for example "24px" on a density of 1.5 gives 36
            // pixels.
            if (!mMainModel.getHeight().isEmpty()) {
                String mHeight = mMainModel.getHeight();
                String[] mSpiltPx = mHeight.split("px");
                int mPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(mSpiltPx[0]), mContext.getResources().getDisplayMetrics());
                tViewHolder.mTextMainLayout.getLayoutParams().height = mPx;
            }
            // The border goes on the outer layout and the background colour on the content layout,
            // so both can show when the border helper pads the outer one.
            if (!mTextBorder.getColor().isEmpty()) {
                setImageBorder(tViewHolder.mTextMainLayout, mTextBorder);
            }
            if (!mMainModel.getBackgroundColor().isEmpty()) {
                int mBackgroundColor = Color.parseColor(mMainModel.getBackgroundColor());
                tViewHolder.mTextContentLayout.setBackgroundColor(mBackgroundColor);
            }
        } else {
            /** Image Slot **/
            mMainModel = mMainWebModels.get(position);
            FirstSlotViewHolder viewHolder = (FirstSlotViewHolder) holder;
            viewHolder.mFirstSlotRecyclerView.setVisibility(View.VISIBLE);
            // A fresh layout manager and adapter are built on every bind, so a recycled banner
            // holder never shows the images of another row.
            MyCustomLayoutManager layoutManager = new MyCustomLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            viewHolder.mFirstSlotRecyclerView.setLayoutManager(layoutManager);
            // Resetting to the first item keeps a recycled holder from opening at the scroll
            // offset of the row it showed before.
            viewHolder.mFirstSlotRecyclerView.scrollToPosition(0);
            viewHolder.mFirstSlotRecyclerView.setHasFixedSize(true);
            // The banner adapter receives the slot number and border, so the way it draws depends
            // on which non-reserved slot number the entry carries.
            WebBannerAdapter adapter = new WebBannerAdapter(mContext, mMainModel.getImagelist(), mSlotNumber, mMainModel.getBorder());
            viewHolder.mFirstSlotRecyclerView.setAdapter(adapter);
            viewHolder.mFirstSlotRecyclerView.setNestedScrollingEnabled(true);
        }
    }

    @Override
    public int getItemCount() {
        // The count is read live from the list, so it always matches the positions used by
        // getItemViewType and onBindViewHolder.
        return mMainWebModels.size();
    }

    /**
     * Description method is used to get custom text text Settings
     **/
    private void customTextSettings(HomePageList homePageList, TextView textView) {
        // With an empty subtitle list nothing here runs, and the TextView keeps its earlier
        // styling and visibility.
        if (!homePageList.getTitle().isEmpty()) {
            String mTextSize = homePageList.getTextsize();
            // The split happens before the empty check; an empty size gives [""], which is never
            // parsed because of the check below.
            String[] mSpiltPx = mTextSize.split("px");
            textView.setVisibility(View.VISIBLE);
            if (!homePageList.getTextsize().isEmpty()) {
                // The one-argument setTextSize uses sp units, so "14px" becomes 14 sp rather than
                // 14 pixels.
                textView.setTextSize(Float.parseFloat(mSpiltPx[0]));
            }
            if (!homePageList.getTextcolor().isEmpty()) {
                textView.setTextColor(Color.parseColor(homePageList.getTextcolor()));
            }
            // Each flag calls setTypeface with a null family, so when both are true the bold call
            // runs last.
            if (homePageList.getItalic()) {
                textView.setTypeface(null, Typeface.ITALIC);

            }
            if (homePageList.getBold()) {
                textView.setTypeface(null, Typeface.BOLD);
            }
            // The flag is cleared as well as set, because a recycled TextView may still carry the
            // underline from an earlier row.
            if (homePageList.getUnderline()) {
                textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            } else {
                textView.setPaintFlags(textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            }
            // A custom font runs after the style flags and replaces the typeface they set whenever
            // one of its branches matches.
            if (!homePageList.getTexttype().isEmpty()) {
                setCustomFont(textView, homePageList);
            }
            // Matching is by substring, so any value containing "center" is centred; "justify" is
            // also centred, "right" aligns right, and everything else, including an empty value,
            // aligns left.
            if (homePageList.getTextalign().contains("center")) {
                textView.setGravity(Gravity.CENTER);
            } else if (homePageList.getTextalign().contains("justify")) {
                textView.setGravity(Gravity.CENTER);
            } else if (homePageList.getTextalign().contains("right")) {
                textView.setGravity(Gravity.RIGHT);
            } else {
                textView.setGravity(Gravity.LEFT);
            }
        }
    }

    /**
     * Description method is used to get custom text font
     **/
    private void setCustomFont(TextView textView, HomePageList homePageList) {
        // The font name is matched by substring in the order roboto, oxygen, lato, open-sans,
        // raleway; when bold and italic are both true, or no name matches, no branch runs and the
        // typeface set in customTextSettings stays.
        String mCustomFont = homePageList.getTexttype();
        boolean mCustomFontItalic = homePageList.getItalic();
        boolean mCustomFontBold = homePageList.getBold();

        if (mCustomFont.contains("roboto") && mCustomFontBold && !mCustomFontItalic) {
            textView.setTypeface(mMainActivity.mRobotoBold);
        } else if (mCustomFont.contains("roboto") && mCustomFontItalic && !mCustomFontBold) {
            textView.setTypeface(mMainActivity.mRobotoItalic);
        } else if (mCustomFont.contains("roboto") && !mCustomFontItalic && !mCustomFontBold) {
            textView.setTypeface(mMainActivity.mRobotoRegular);
        } else if (mCustomFont.contains("oxygen") && mCustomFontBold && !mCustomFontItalic) {
            textView.setTypeface(mMainActivity.mOxygenBold);
        } else if (mCustomFont.contains("oxygen") && mCustomFontItalic && !mCustomFontBold) {
            textView.setTypeface(mMainActivity.mOxygenItalic);
        } else if (mCustomFont.contains("oxygen") && !mCustomFontItalic && !mCustomFontBold) {
            textView.setTypeface(mMainActivity.mOxygenRegular);
        } else if (mCustomFont.contains("lato") && mCustomFontBold && !mCustomFontItalic) {
            textView.setTypeface(mMainActivity.mLatoBold);
        } else if (mCustomFont.contains("lato") && mCustomFontItalic && !mCustomFontBold) {
            textView.setTypeface(mMainActivity.mLatoItalic);
        } else if (mCustomFont.contains("lato") && !mCustomFontItalic && !mCustomFontBold) {
            textView.setTypeface(mMainActivity.mLatoRegular);
        } else if (mCustomFont.contains("open-sans") && mCustomFontBold && !mCustomFontItalic) {
            textView.setTypeface(mMainActivity.mOpenSansBold);
        } else if (mCustomFont.contains("open-sans") && mCustomFontItalic && !mCustomFontBold) {
            textView.setTypeface(mMainActivity.mOpenSansItalic);
        } else if (mCustomFont.contains("open-sans") && !mCustomFontItalic && !mCustomFontBold) {
            textView.setTypeface(mMainActivity.mOpensansRegular);
        } else if (mCustomFont.contains("raleway") && mCustomFontBold && !mCustomFontItalic) {
            textView.setTypeface(mMainActivity.mRalewayBold);
        } else if (mCustomFont.contains("raleway") && mCustomFontItalic && !mCustomFontBold) {
            textView.setTypeface(mMainActivity.mRalewayItalic);
        } else if (mCustomFont.contains("raleway") && !mCustomFontItalic && !mCustomFontBold) {
            textView.setTypeface(mMainActivity.mRalewayRegular);
        }

    }

    /**
     * Description method is used to get custome border for adapter
     **/
    private void setImageBorder(View view, ImageBorder dborderModel) {
        int leftPadding;
        int rightPadding;
        int topPadding;
        int bottomPadding;
        // As in the line slot, the default of 2 is raw pixels and only an explicit width is scaled
        // from dp.
        int borderRadiusWidth = 2;

        if (!dborderModel.getWidth().isEmpty()) {
            String mBorderRadiusWidth = dborderModel.getWidth();
            String[] mSpiltwidthPx = mBorderRadiusWidth.split("px");
            // Example: "3px" on a density of 2.0 gives a 6 px stroke and 6 px padding on each side
            // named by the style.
            borderRadiusWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(mSpiltwidthPx[0]), mContext.getResources().getDisplayMetrics());
        }
        // The style names the sides that receive padding equal to the stroke width, and either
        // word order is accepted for pairs; the stroke itself is drawn round the whole drawable.
        String borderStyle = dborderModel.getStyleType();
        if (borderStyle.equals("right-left") || borderStyle.equals("left-right")) {
            leftPadding = borderRadiusWidth;
            rightPadding = borderRadiusWidth;
            topPadding = 0;
            bottomPadding = 0;
            view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        } else if (borderStyle.equals("right")) {
            leftPadding = 0;
            rightPadding = borderRadiusWidth;
            topPadding = 0;
            bottomPadding = 0;
            view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        } else if (borderStyle.equals("left")) {
            leftPadding = borderRadiusWidth;
            rightPadding = 0;
            topPadding = 0;
            bottomPadding = 0;
            view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        } else if (borderStyle.equals("top-bottom") || borderStyle.equals("bottom-top")) {
            leftPadding = 0;
            rightPadding = 0;
            topPadding = borderRadiusWidth;
            bottomPadding = borderRadiusWidth;
            view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        } else if (borderStyle.equals("bottom")) {
            leftPadding = 0;
            rightPadding = 0;
            topPadding = 0;
            bottomPadding = borderRadiusWidth;
            view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        } else if (borderStyle.equals("top")) {
            leftPadding = 0;
            rightPadding = 0;
            topPadding = borderRadiusWidth;
            bottomPadding = 0;
            view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        } else if (borderStyle.equals("left-bottom") || borderStyle.equals("bottom-left")) {
            leftPadding = borderRadiusWidth;
            rightPadding = 0;
            topPadding = 0;
            bottomPadding = borderRadiusWidth;
            view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        } else if (borderStyle.equals("right-bottom") || borderStyle.equals("bottom-right")) {
            leftPadding = 0;
            rightPadding = borderRadiusWidth;
            topPadding = 0;
            bottomPadding = borderRadiusWidth;
            view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        } else if (borderStyle.equals("left-top") || borderStyle.equals("top-left")) {
            leftPadding = borderRadiusWidth;
            rightPadding = 0;
            topPadding = borderRadiusWidth;
            bottomPadding = 0;
            view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        } else if (borderStyle.equals("right-top") || borderStyle.equals("top-right")) {
            leftPadding = 0;
            rightPadding = borderRadiusWidth;
            topPadding = borderRadiusWidth;
            bottomPadding = 0;
            view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        } else {
            leftPadding = borderRadiusWidth;
            rightPadding = borderRadiusWidth;
            topPadding = borderRadiusWidth;
            bottomPadding = borderRadiusWidth;
            view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        }
        GradientDrawable borderDrawable = new GradientDrawable();
        borderDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        // Dashed borders use 15 px dashes with 10 px gaps and dotted ones 4 by 4; solid, any other
        // type and an empty type all get an unbroken stroke.
        if (!dborderModel.getType().isEmpty() && !dborderModel.getWidth().isEmpty() || (!dborderModel.getType().isEmpty())) {
            if (dborderModel.getType().equals("dashed")) {
                borderDrawable.setStroke(borderRadiusWidth, Color.parseColor(dborderModel.getColor()), 15f, 10f);
            } else if (dborderModel.getType().equals("dotted")) {
                borderDrawable.setStroke(borderRadiusWidth, Color.parseColor(dborderModel.getColor()), 4f, 4f);
            } else if (dborderModel.getType().equals("solid")) {
                borderDrawable.setStroke(borderRadiusWidth, Color.parseColor(dborderModel.getColor()));
            } else {
                borderDrawable.setStroke(borderRadiusWidth, Color.parseColor(dborderModel.getColor()));
            }
        } else {
            borderDrawable.setStroke(borderRadiusWidth, Color.parseColor(dborderModel.getColor()));
        }
        // The drawable replaces the view's whole background, so a background colour meant to show
        // must sit on an inner layout, as the title and text slots do.
        view.setBackground(borderDrawable);

    }

}
