/*
 * Binds a list of banner items into RecyclerView cards, where one slot number from 1 to 15, given
 * at construction, picks the layout, card width and holder views for every item in the list.
 * getItemViewType returns that slot for each position, so onCreateViewHolder inflates the matching
 * layout and sizes it with setCategoryAdjustWidth. onBindViewHolder then runs the slot's branch:
 * it shows the title in the stored language, styles it through customTextSettings and
 * setCustomFont, loads the image with Picasso, adds a border through setImageBorder, and wires a
 * click to setRedirectLink. The context must be a MainActivity, because it is cast to one for its
 * preloaded typefaces.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.MainActivity;
import com.fenvodor.view.ProductDetailActivity;
import com.fenvodor.view.ProductListActivity;
import com.fenvodor.view.SearchActivity;
import com.fenvodor.view.SubCategoryActivity;
import com.fenvodor.webModel.ImageBorder;
import com.fenvodor.webModel.ImageList;
import com.fenvodor.webModel.Link;
import com.fenvodor.webModel.SubTitle;
import com.fenvodor.webModel.Title;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adapter whose whole list shares one view type, so a single instance never mixes banner layouts;
 * a screen that needs several slot styles needs one adapter per style.
 */
public class WebBannerAdapter extends RecyclerView.Adapter<WebBannerAdapter.WebBannerHolder> {

    /**
     * Used for inflation, display metrics, Picasso and starting activities; onCreateViewHolder
     * casts it to MainActivity, so any other Context type fails there with a ClassCastException.
     */
    private Context mContext;
    /**
     * Backing list; its size is the item count, and it is read by position on every bind without
     * being copied.
     */
    private List<ImageList> mImageLists;
    /**
     * Overwritten with the bound item on each onBindViewHolder call; the branches below read the
     * item again into their own local instead.
     */
    private ImageList mImageList;
    /**
     * Language code read from SharedPreference on every bind, so a change in the stored code shows
     * up the next time a card is bound.
     */
    private String mIsoCode;
    /**
     * Layout selector from 1 to 15, used both as the view type and as the branch key in
     * onBindViewHolder.
     */
    private int mSlotNumber;
    /**
     * Set in onCreateViewHolder, which RecyclerView always runs before binding a holder, so
     * setCustomFont can rely on it being non-null.
     */
    private MainActivity mMainActivity;
    /**
     * The constructor replaces this default with the passed model, and that one border applies to
     * every card; its color must not be null, since each branch calls isEmpty on it.
     */
    private ImageBorder mBorderModel = new ImageBorder();

    //constructor
    public WebBannerAdapter(Context context, List<ImageList> imageLists, int slotNumber, ImageBorder borderModel) {
        // Stored as given; the cast to MainActivity happens later, in onCreateViewHolder, not
        // here.
        mContext = context;
        // The list is kept by reference, so changes made to it by the caller appear after
        // notifyDataSetChanged.
        mImageLists = imageLists;
        mSlotNumber = slotNumber;
        mBorderModel = borderModel;
    }

    /**
     * RecyclerView calls this to learn how many cards to lay out.
     */
    @Override
    public int getItemCount() {
        // An empty list yields zero cards, and no holder is then ever created.
        return mImageLists.size();
    }

    /**
     * Fills one card; every branch follows the same steps, and only the holder fields differ,
     * matching the layout that onCreateViewHolder inflated for the same slot.
     */
    @Override
    public void onBindViewHolder(WebBannerHolder holder, int position) {

        // Kept in the field for the current position; the slot branches fetch the same item again
        // into bannerModel.
        mImageList = mImageLists.get(position);

        //get iso code
        mIsoCode = SharedPreference.getInstance().getValue("iso_code");
        // Slot 1 fills the static full-width banner views, which onCreateViewHolder sized at the
        // full screen width.
        if (mSlotNumber == 1) {

            // Locals are effectively final, so the click listener below captures this item's link
            // rather than a shared field.
            ImageList bannerModel = mImageLists.get(position);
            Title titleModel = bannerModel.getTitle();
            Link linkModel = bannerModel.getLink();

            // Picks the sub-title whose code equals the stored language; if several match, the
            // last non-empty one wins. For example, with code "en" and titles en "Sale" and fr
            // "Soldes", the label reads "Sale". This loop only ever makes the label visible, it
            // never hides it.
            for (SubTitle objectTitle : titleModel.getTitle()) {
                if (objectTitle.getCode().equals(mIsoCode) && !objectTitle.getValue().isEmpty()) {
                    holder.staticFullBannerName.setVisibility(View.VISIBLE);
                    holder.staticFullBannerName.setText(objectTitle.getValue());
                }
            }

            // Styling runs even when no title matched, so size, colors, alignment and font are
            // applied to whatever text the label already holds.
            customTextSettings(holder.staticFullBannerName, titleModel, titleModel.getBackgroundColor());

            // With no titles at all the image takes the full card height, since no label shares
            // the space.
            if (titleModel.getTitle().isEmpty()) {
                //card height match parent
                holder.staticFullBannerImage.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
            }

            // An empty URL hides the image instead of loading; a null URL would throw here because
            // isEmpty is called on it.
            if (!bannerModel.getMediumImageUrl().isEmpty()) {

                //Uses Picasso class to load image
                Picasso.with(mContext).load(bannerModel.getMediumImageUrl())
                        .placeholder(R.drawable.place_holder).fit().into(holder.staticFullBannerImage);
                holder.staticFullBannerImage.setVisibility(View.VISIBLE);
                // The border is drawn on the layout around the image, and only when the shared
                // border model has a color, because setImageBorder parses that color.
                if (!mBorderModel.getColor().isEmpty()) {
                    setImageBorder(holder.staticFullBannerLayout, mBorderModel);
                }
            } else {
                holder.staticFullBannerImage.setVisibility(View.GONE);
            }

            // Set on every bind, so a recycled holder always redirects with the link of the item
            // now shown.
            holder.staticFullBannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setRedirectLink(linkModel);
                }
            });
        } else if (mSlotNumber == 2) {
            ImageList bannerModel = mImageLists.get(position);
            Title titleModel = bannerModel.getTitle();
            Link linkModel = bannerModel.getLink();

            // Same language match as slot 1: the last non-empty sub-title whose code equals
            // mIsoCode becomes the label.
            for (SubTitle objectTitle : titleModel.getTitle()) {

                if (objectTitle.getCode().equals(mIsoCode) && !objectTitle.getValue().isEmpty()) {
                    holder.staticHalfBannerName.setVisibility(View.VISIBLE);
                    holder.staticHalfBannerName.setText(objectTitle.getValue());
                }
            }

            // The title's own background color is passed separately, and customTextSettings
            // applies it only when it is non-empty.
            customTextSettings(holder.staticHalfBannerName, titleModel, titleModel.getBackgroundColor());

            // No sub-titles means no label, so the image fills the card height.
            if (titleModel.getTitle().isEmpty()) {
                //card height match parent
                holder.staticHalfBannerImage.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
            }

            // Same image rule as slot 1: load when the URL is non-empty, otherwise hide the image
            // view.
            if (!bannerModel.getMediumImageUrl().isEmpty()) {
                //Uses Picasso class to load image
                Picasso.with(mContext).load(bannerModel.getMediumImageUrl())
                        .placeholder(R.drawable.place_holder).fit().into(holder.staticHalfBannerImage);
                holder.staticHalfBannerImage.setVisibility(View.VISIBLE);
                // Border applies only when a color is configured, so setImageBorder never has to
                // parse an empty color.
                if (!mBorderModel.getColor().isEmpty()) {
                    setImageBorder(holder.staticHalfBannerLayout, mBorderModel);
                }
            } else {
                holder.staticHalfBannerImage.setVisibility(View.GONE);
            }

            // The click hands this item's captured link to setRedirectLink.
            holder.staticHalfBannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setRedirectLink(linkModel);
                }
            });
        } else if (mSlotNumber == 3) {
            ImageList bannerModel = mImageLists.get(position);

            Title titleModel = bannerModel.getTitle();
            Link linkModel = bannerModel.getLink();

            // The label shows the last non-empty sub-title for the stored language; with no match
            // the label keeps its current visibility and text.
            for (SubTitle objectTitle : titleModel.getTitle()) {

                if (objectTitle.getCode().equals(mIsoCode) && !objectTitle.getValue().isEmpty()) {
                    holder.sliderFullBannerName.setVisibility(View.VISIBLE);
                    holder.sliderFullBannerName.setText(objectTitle.getValue());
                }
            }

            // Text styling runs for every item, whether or not a title matched.
            customTextSettings(holder.sliderFullBannerName, titleModel, titleModel.getBackgroundColor());

            // An empty title list gives the whole card height to the image.
            if (titleModel.getTitle().isEmpty()) {
                //card height match parent
                holder.sliderFullBannerImage.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
            }

            // The URL is copied to a local first; the load itself matches the other slots.
            if (!bannerModel.getMediumImageUrl().isEmpty()) {
                String image_link = bannerModel.getMediumImageUrl();
                //Uses Picasso class to load image
                Picasso.with(mContext).load(image_link).placeholder(R.drawable.place_holder).fit().into(holder.sliderFullBannerImage);
                holder.sliderFullBannerImage.setVisibility(View.VISIBLE);
                // The same shared border applies to every card in this slot.
                if (!mBorderModel.getColor().isEmpty()) {
                    setImageBorder(holder.sliderFullBannerLayout, mBorderModel);
                }
            } else {

                holder.sliderFullBannerImage.setVisibility(View.GONE);
            }

            // The listener is bound to the image view only, so taps on the label or the border
            // padding do nothing.
            holder.sliderFullBannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setRedirectLink(linkModel);
                }
            });
        } else if (mSlotNumber == 4) {
            ImageList bannerModel = mImageLists.get(position);
            Title titleModel = bannerModel.getTitle();
            Link linkModel = bannerModel.getLink();

            // Language match as in the other slots: the last non-empty match wins.
            for (SubTitle objectTitle : titleModel.getTitle()) {

                if (objectTitle.getCode().equals(mIsoCode) && !objectTitle.getValue().isEmpty()) {
                    holder.sliderHalfBannerName.setVisibility(View.VISIBLE);
                    holder.sliderHalfBannerName.setText(objectTitle.getValue());
                }
            }

            // Applies the configured size, colors, style, font and alignment to the label.
            customTextSettings(holder.sliderHalfBannerName, titleModel, titleModel.getBackgroundColor());

            // Without titles the image stretches to the card height.
            if (titleModel.getTitle().isEmpty()) {
                //card height match parent
                holder.sliderHalfBannerImage.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
            }

            // A non-empty URL is loaded and the image made visible; an empty one leaves the image
            // hidden.
            if (!bannerModel.getMediumImageUrl().isEmpty()) {//Uses Picasso class to load image
                Picasso.with(mContext).load(bannerModel.getMediumImageUrl())
                        .placeholder(R.drawable.place_holder).fit().into(holder.sliderHalfBannerImage);
                holder.sliderHalfBannerImage.setVisibility(View.VISIBLE);
                // Border only when a color is set.
                if (!mBorderModel.getColor().isEmpty()) {
                    setImageBorder(holder.sliderHalfBannerLayout, mBorderModel);
                }
            } else {
                holder.sliderHalfBannerImage.setVisibility(View.GONE);
            }

            // Redirects by this item's link on tap.
            holder.sliderHalfBannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setRedirectLink(linkModel);
                }
            });
        } else if (mSlotNumber == 5) {
            ImageList bannerModel = mImageLists.get(position);

            Title titleModel = bannerModel.getTitle();
            Link linkModel = bannerModel.getLink();

            // The label takes the last non-empty sub-title whose code matches the stored language.
            for (SubTitle objectTitle : titleModel.getTitle()) {

                if (objectTitle.getCode().equals(mIsoCode) && !objectTitle.getValue().isEmpty()) {
                    holder.staticSquareBannerName.setVisibility(View.VISIBLE);
                    holder.staticSquareBannerName.setText(objectTitle.getValue());
                }
            }

            // Styling is applied after the text, so the font and alignment cover the chosen title.
            customTextSettings(holder.staticSquareBannerName, titleModel, titleModel.getBackgroundColor());

            // With no titles the square card's image takes the full height.
            if (titleModel.getTitle().isEmpty()) {
                //card height match parent
                holder.staticSquareBannerImage.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
            }

            // Copies the URL to a local, then loads it the same way as the other slots.
            if (!bannerModel.getMediumImageUrl().isEmpty()) {
                String image_link = bannerModel.getMediumImageUrl();
                //Uses Picasso class to load image
                Picasso.with(mContext).load(image_link).placeholder(R.drawable.place_holder).fit().into(holder.staticSquareBannerImage);
                holder.staticSquareBannerImage.setVisibility(View.VISIBLE);
                // The border color must be present before setImageBorder parses it.
                if (!mBorderModel.getColor().isEmpty()) {

                    setImageBorder(holder.staticSquareBannerLayout, mBorderModel);
                }
            } else {
                holder.staticSquareBannerImage.setVisibility(View.GONE);
            }

            // Uses the captured link of the bound item.
            holder.staticSquareBannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setRedirectLink(linkModel);
                }
            });
        } else if (mSlotNumber == 6) {
            ImageList bannerModel = mImageLists.get(position);

            Title titleModel = bannerModel.getTitle();
            Link linkModel = bannerModel.getLink();

            // Same title lookup by language code; the last non-empty match wins.
            for (SubTitle objectTitle : titleModel.getTitle()) {

                if (objectTitle.getCode().equals(mIsoCode) && !objectTitle.getValue().isEmpty()) {
                    holder.threeFourSliderFullName.setVisibility(View.VISIBLE);
                    holder.threeFourSliderFullName.setText(objectTitle.getValue());
                }
            }
            // Label styling as in the other slots.
            customTextSettings(holder.threeFourSliderFullName, titleModel, titleModel.getBackgroundColor());

            // No titles: the image fills the card height.
            if (titleModel.getTitle().isEmpty()) {
                //card height match parent
                holder.threeFourSliderFullImage.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
            }

            // Loads the image when a URL is present, else hides the image view.
            if (!bannerModel.getMediumImageUrl().isEmpty()) {//Uses Picasso class to load image
                Picasso.with(mContext).load(bannerModel.getMediumImageUrl())
                        .placeholder(R.drawable.place_holder).fit().into(holder.threeFourSliderFullImage);
                holder.threeFourSliderFullImage.setVisibility(View.VISIBLE);
                // Border only with a configured color.
                if (!mBorderModel.getColor().isEmpty()) {
                    setImageBorder(holder.threeFourSliderFullLayout, mBorderModel);
                }
            } else {
                holder.threeFourSliderFullImage.setVisibility(View.GONE);
            }

            // A tap opens the destination this item's link describes.
            holder.threeFourSliderFullImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setRedirectLink(linkModel);
                }
            });
        } else if (mSlotNumber == 7) {
            ImageList bannerModel = mImageLists.get(position);

            Title titleModel = bannerModel.getTitle();
            Link linkModel = bannerModel.getLink();

            // Label text comes from the last non-empty sub-title matching the stored language.
            for (SubTitle objectTitle : titleModel.getTitle()) {

                if (objectTitle.getCode().equals(mIsoCode) && !objectTitle.getValue().isEmpty()) {
                    holder.threeFourSliderHalfName.setVisibility(View.VISIBLE);
                    holder.threeFourSliderHalfName.setText(objectTitle.getValue());
                }
            }
            // Applies the title's configured styling to the label.
            customTextSettings(holder.threeFourSliderHalfName, titleModel, titleModel.getBackgroundColor());

            // Image takes the full height when there is no title.
            if (titleModel.getTitle().isEmpty()) {
                //card height match parent
                holder.threeFourSliderHalfImage.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
            }

            // The same load-or-hide rule for the image.
            if (!bannerModel.getMediumImageUrl().isEmpty()) {//Uses Picasso class to load image
                Picasso.with(mContext).load(bannerModel.getMediumImageUrl())
                        .placeholder(R.drawable.place_holder).fit().into(holder.threeFourSliderHalfImage);
                holder.threeFourSliderHalfImage.setVisibility(View.VISIBLE);

                // Border drawn on the wrapping layout when a color is set.
                if (!mBorderModel.getColor().isEmpty()) {
                    setImageBorder(holder.threeFourSliderHalfLayout, mBorderModel);
                }
            } else {
                holder.threeFourSliderHalfImage.setVisibility(View.GONE);
            }

            // The click uses this item's link.
            holder.threeFourSliderHalfImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setRedirectLink(linkModel);
                }
            });
        } else if (mSlotNumber == 8) {
            ImageList bannerModel = mImageLists.get(position);

            Title titleModel = bannerModel.getTitle();
            Link linkModel = bannerModel.getLink();

            // The last non-empty sub-title matching the language code becomes the category label.
            for (SubTitle objectTitle : titleModel.getTitle()) {

                if (objectTitle.getCode().equals(mIsoCode) && !objectTitle.getValue().isEmpty()) {
                    holder.staticFullCatThreeName.setVisibility(View.VISIBLE);
                    holder.staticFullCatThreeName.setText(objectTitle.getValue());
                }
            }
            // Label styling as in the banner slots.
            customTextSettings(holder.staticFullCatThreeName, titleModel, titleModel.getBackgroundColor());

            // ViewGroup.LayoutParams.MATCH_PARENT is the same constant the banner slots reach
            // through RelativeLayout.LayoutParams.
            if (titleModel.getTitle().isEmpty()) {
                //card height match parent
                holder.staticFullCatThreeImage.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            // Loads the category image when a URL is present, else hides the image view.
            if (!bannerModel.getMediumImageUrl().isEmpty()) {
                //Uses Picasso class to load image
                Picasso.with(mContext).load(bannerModel.getMediumImageUrl()).placeholder(R.drawable.place_holder).fit().
                        into(holder.staticFullCatThreeImage);
                holder.staticFullCatThreeImage.setVisibility(View.VISIBLE);
                // The shared border is applied when it has a color.
                if (!mBorderModel.getColor().isEmpty()) {
                    setImageBorder(holder.staticFullCatThreeLayout, mBorderModel);
                }
            } else {
                holder.staticFullCatThreeImage.setVisibility(View.GONE);
            }

            // A tap redirects by this item's link, which for a category opens either a product
            // list or a sub-category screen.
            holder.staticFullCatThreeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setRedirectLink(linkModel);
                }
            });
        } else if (mSlotNumber == 9) {
            ImageList bannerModel = mImageLists.get(position);

            Title titleModel = bannerModel.getTitle();
            Link linkModel = bannerModel.getLink();

            // Language-matched label text; the last non-empty match wins.
            for (SubTitle objectTitle : titleModel.getTitle()) {

                if (objectTitle.getCode().equals(mIsoCode) && !objectTitle.getValue().isEmpty()) {
                    holder.staticHalfCatThreeName.setVisibility(View.VISIBLE);
                    holder.staticHalfCatThreeName.setText(objectTitle.getValue());
                }
            }
            // Applies the size, color, style, font and alignment of the title.
            customTextSettings(holder.staticHalfCatThreeName, titleModel, titleModel.getBackgroundColor());

            // No titles: the image takes the whole card height.
            if (titleModel.getTitle().isEmpty()) {
                //card height match parent
                holder.staticHalfCatThreeImage.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            // The same load-or-hide rule for the image.
            if (!bannerModel.getMediumImageUrl().isEmpty()) {
                //Uses Picasso class to load image
                Picasso.with(mContext).load(bannerModel.getMediumImageUrl()).placeholder
                        (R.drawable.place_holder).fit().into(holder.staticHalfCatThreeImage);
                holder.staticHalfCatThreeImage.setVisibility(View.VISIBLE);
                // Border only when a color is configured.
                if (!mBorderModel.getColor().isEmpty()) {
                    setImageBorder(holder.staticHalfCatThreeLayout, mBorderModel);
                }
            } else {
                holder.staticHalfCatThreeImage.setVisibility(View.GONE);
            }

            // The click is wired to this item's link.
            holder.staticHalfCatThreeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setRedirectLink(linkModel);
                }
            });
        } else if (mSlotNumber == 10) {
            ImageList bannerModel = mImageLists.get(position);

            Title titleModel = bannerModel.getTitle();
            Link linkModel = bannerModel.getLink();

            // The label takes the last non-empty sub-title for the stored language.
            for (SubTitle objectTitle : titleModel.getTitle()) {

                if (objectTitle.getCode().equals(mIsoCode) && !objectTitle.getValue().isEmpty()) {
                    holder.sliderFullCatThreeName.setVisibility(View.VISIBLE);
                    holder.sliderFullCatThreeName.setText(objectTitle.getValue());
                }
            }
            // Label styling as in the other slots.
            customTextSettings(holder.sliderFullCatThreeName, titleModel, titleModel.getBackgroundColor());

            // Without titles the image fills the card height.
            if (titleModel.getTitle().isEmpty()) {
                //card height match parent
                holder.sliderFullCatThreeImage.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            // Copies the URL to a local, then loads it with a placeholder and fit().
            if (!bannerModel.getMediumImageUrl().isEmpty()) {
                String image_link = bannerModel.getMediumImageUrl();
                //Uses Picasso class to load image
                Picasso.with(mContext).load(image_link).placeholder(R.drawable.place_holder).fit().into(holder.sliderFullCatThreeImage);
                holder.sliderFullCatThreeImage.setVisibility(View.VISIBLE);

                // Border drawn when a color is set.
                if (!mBorderModel.getColor().isEmpty()) {
                    setImageBorder(holder.sliderFullCatThreeLayout, mBorderModel);
                }
            } else {

                holder.sliderFullCatThreeImage.setVisibility(View.GONE);
            }
            // A tap redirects by this item's link.
            holder.sliderFullCatThreeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setRedirectLink(linkModel);
                }
            });
        } else if (mSlotNumber == 11) {

            ImageList bannerModel = mImageLists.get(position);

            Title titleModel = bannerModel.getTitle();
            Link linkModel = bannerModel.getLink();

            // Same language match for the label text.
            for (SubTitle objectTitle : titleModel.getTitle()) {

                if (objectTitle.getCode().equals(mIsoCode) && !objectTitle.getValue().isEmpty()) {
                    holder.sliderHalfCatThreeName.setVisibility(View.VISIBLE);
                    holder.sliderHalfCatThreeName.setText(objectTitle.getValue());
                }
            }
            // Applies the title styling.
            customTextSettings(holder.sliderHalfCatThreeName, titleModel, titleModel.getBackgroundColor());

            // No titles: the image fills the card height.
            if (titleModel.getTitle().isEmpty()) {
                //card height match parent
                holder.sliderHalfCatThreeImage.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            // The same load-or-hide rule for the image.
            if (!bannerModel.getMediumImageUrl().isEmpty()) {
                //Uses Picasso class to load image
                Picasso.with(mContext).load(bannerModel.getMediumImageUrl()).placeholder
                        (R.drawable.place_holder).fit().into(holder.sliderHalfCatThreeImage);
                holder.sliderHalfCatThreeImage.setVisibility(View.VISIBLE);
                // Border only with a color.
                if (!mBorderModel.getColor().isEmpty()) {
                    setImageBorder(holder.sliderHalfCatThreeLayout, mBorderModel);
                }
            } else {
                holder.sliderHalfCatThreeImage.setVisibility(View.GONE);
            }

            // The click uses this item's captured link.
            holder.sliderHalfCatThreeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setRedirectLink(linkModel);
                }
            });
        } else if (mSlotNumber == 12) {
            ImageList bannerModel = mImageLists.get(position);
            Title titleModel = bannerModel.getTitle();
            Link linkModel = bannerModel.getLink();

            // The last non-empty sub-title for the stored language becomes the label.
            for (SubTitle objectTitle : titleModel.getTitle()) {

                if (objectTitle.getCode().equals(mIsoCode) && !objectTitle.getValue().isEmpty()) {
                    holder.staticFullCatFourName.setVisibility(View.VISIBLE);
                    holder.staticFullCatFourName.setText(objectTitle.getValue());
                }
            }
            // Label styling as in the other slots.
            customTextSettings(holder.staticFullCatFourName, titleModel, titleModel.getBackgroundColor());

            // Image fills the card height when there is no title.
            if (titleModel.getTitle().isEmpty()) {
                //card height match parent
                holder.staticFullCatFourImage.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            // Copies the URL to a local, then loads it the same way as the other slots.
            if (!bannerModel.getMediumImageUrl().isEmpty()) {
                String image_link = bannerModel.getMediumImageUrl();
                //Uses Picasso class to load image
                Picasso.with(mContext).load(image_link).placeholder(R.drawable.place_holder).fit().into(holder.staticFullCatFourImage);
                holder.staticFullCatFourImage.setVisibility(View.VISIBLE);
                // Border drawn when the shared model has a color.
                if (!mBorderModel.getColor().isEmpty()) {
                    setImageBorder(holder.staticFullCatFourLayout, mBorderModel);
                }
            } else {
                holder.staticFullCatFourImage.setVisibility(View.GONE);
            }

            // A tap redirects by this item's link.
            holder.staticFullCatFourImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setRedirectLink(linkModel);
                }
            });
        } else if (mSlotNumber == 13) {
            ImageList bannerModel = mImageLists.get(position);

            Title titleModel = bannerModel.getTitle();
            Link linkModel = bannerModel.getLink();

            // Label from the last non-empty sub-title that matches the language.
            for (SubTitle objectTitle : titleModel.getTitle()) {
                if (objectTitle.getCode().equals(mIsoCode) && !objectTitle.getValue().isEmpty()) {
                    holder.staticHalfCatFourName.setVisibility(View.VISIBLE);
                    holder.staticHalfCatFourName.setText(objectTitle.getValue());
                }
            }

            // Applies the configured title styling.
            customTextSettings(holder.staticHalfCatFourName, titleModel, titleModel.getBackgroundColor());

            // No titles: the image takes the full height.
            if (titleModel.getTitle().isEmpty()) {
                //card height match parent
                holder.staticHalfCatFourImage.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            // The same load-or-hide rule for the image.
            if (!bannerModel.getMediumImageUrl().isEmpty()) {
                //Uses Picasso class to load image
                Picasso.with(mContext).load(bannerModel.getMediumImageUrl()).placeholder
                        (R.drawable.place_holder).fit().into(holder.staticHalfCatFourImage);
                holder.staticHalfCatFourImage.setVisibility(View.VISIBLE);
                // Border only with a color.
                if (!mBorderModel.getColor().isEmpty()) {
                    setImageBorder(holder.staticHalfCatFourLayout, mBorderModel);
                }
            } else {
                holder.staticHalfCatFourImage.setVisibility(View.GONE);
            }

            // The click is bound to this item's link.
            holder.staticHalfCatFourImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setRedirectLink(linkModel);
                }
            });
        } else if (mSlotNumber == 14) {
            ImageList bannerModel = mImageLists.get(position);

            Title titleModel = bannerModel.getTitle();
            Link linkModel = bannerModel.getLink();

            // Same language lookup for the label; the last non-empty match wins.
            for (SubTitle objectTitle : titleModel.getTitle()) {
                if (objectTitle.getCode().equals(mIsoCode) && !objectTitle.getValue().isEmpty()) {
                    holder.sliderFullCatFourName.setVisibility(View.VISIBLE);
                    holder.sliderFullCatFourName.setText(objectTitle.getValue());
                }
            }

            // Label styling as in the other slots.
            customTextSettings(holder.sliderFullCatFourName, titleModel, titleModel.getBackgroundColor());

            // Without titles the image stretches to the card height.
            if (titleModel.getTitle().isEmpty()) {
                //card height match parent
                holder.sliderFullCatFourImage.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            // Loads the image if a URL is present, otherwise hides it.
            if (!bannerModel.getMediumImageUrl().isEmpty()) {
                //Uses Picasso class to load image
                Picasso.with(mContext).load(bannerModel.getMediumImageUrl()).placeholder
                        (R.drawable.place_holder).fit().into(holder.sliderFullCatFourImage);
                holder.sliderFullCatFourImage.setVisibility(View.VISIBLE);
                // Border when a color is configured.
                if (!mBorderModel.getColor().isEmpty()) {
                    setImageBorder(holder.sliderFullCatFourLayout, mBorderModel);
                }
            } else {
                holder.sliderFullCatFourImage.setVisibility(View.GONE);
            }

            // A tap redirects by this item's link.
            holder.sliderFullCatFourImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    setRedirectLink(linkModel);
                }
            });
        } else if (mSlotNumber == 15) {
            ImageList bannerModel = mImageLists.get(position);

            Title titleModel = bannerModel.getTitle();
            Link linkModel = bannerModel.getLink();

            // The label takes the last non-empty sub-title for the stored language.
            for (SubTitle objectTitle : titleModel.getTitle()) {
                if (objectTitle.getCode().equals(mIsoCode) && !objectTitle.getValue().isEmpty()) {
                    holder.sliderHalfCatFourName.setVisibility(View.VISIBLE);
                    holder.sliderHalfCatFourName.setText(objectTitle.getValue());
                }
            }

            // Applies the title styling.
            customTextSettings(holder.sliderHalfCatFourName, titleModel, titleModel.getBackgroundColor());

            // No titles: the image fills the card height.
            if (titleModel.getTitle().isEmpty()) {
                //card height match parent
                holder.sliderHalfCatFourImage.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            // The same load-or-hide rule for the image.
            if (!bannerModel.getMediumImageUrl().isEmpty()) {
                //Uses Picasso class to load image
                Picasso.with(mContext).load(bannerModel.getMediumImageUrl()).placeholder
                        (R.drawable.place_holder).fit().into(holder.sliderHalfCatFourImage);
                holder.sliderHalfCatFourImage.setVisibility(View.VISIBLE);
                // Border only with a color.
                if (!mBorderModel.getColor().isEmpty()) {
                    setImageBorder(holder.sliderHalfCatFourLayout, mBorderModel);
                }
            } else {
                holder.sliderHalfCatFourImage.setVisibility(View.GONE);
            }

            // The click uses this item's link.
            holder.sliderHalfCatFourImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setRedirectLink(linkModel);
                }
            });
        }
    }

    //the override view holder method
    @Override
    public WebBannerHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Stays null if the view type falls outside 1 to 15, because the switch handles only those
        // values.
        View itemView = null;
        // Cached here for setCustomFont; this fails with a ClassCastException if the adapter was
        // built with any other Context.
        mMainActivity = (MainActivity) mContext;
        // create a new view
        switch (i) {
            // The view type i always equals mSlotNumber, so each case pairs a layout with the
            // width mode its cards need.
            case 1:
                // Inflated with a null parent, so the root's XML layout params are dropped;
                // setCategoryAdjustWidth then sets new RecyclerView params.
                itemView = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.static_full_banner, null);
                // "fixed" falls to the final else branch in setCategoryAdjustWidth, which uses the
                // full screen width.
                setCategoryAdjustWidth(itemView, "fixed");
                break;

            case 2:
                itemView = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.static_half_banner, null);
                setCategoryAdjustWidth(itemView, "fixed");
                break;

            case 3:
                itemView = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.slider_full_banner, null);
                setCategoryAdjustWidth(itemView, "fixed");
                break;

            case 4:
                itemView = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.slider_half_banner, null);
                setCategoryAdjustWidth(itemView, "fixed");
                break;

            case 5:
                itemView = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.static_square_banner, null);
                // "square" gives half the screen width, so two square cards share a row.
                setCategoryAdjustWidth(itemView, "square");
                break;

            case 6:
                // Cases 6 and 7 skip setCategoryAdjustWidth, so their inflated root has no layout
                // params and RecyclerView supplies its default ones.
                itemView = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.three_four_slider_full, null);
                break;

            case 7:
                itemView = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.three_four_slider_half, null);
                break;
            case 8:
                itemView = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.static_full_categroy_three, null);
                // "three" gives one third of the screen width, for example 360 px on a 1080 px
                // wide display.
                setCategoryAdjustWidth(itemView, "three");
                break;

            case 9:
                itemView = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.static_half_category_three, null);
                setCategoryAdjustWidth(itemView, "three");
                break;

            case 10:
                itemView = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.slider_full_category_three, null);
                setCategoryAdjustWidth(itemView, "three");
                break;

            case 11:
                itemView = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.slider_half_category_three, null);
                setCategoryAdjustWidth(itemView, "three");
                break;

            case 12:
                itemView = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.static_full_category_four, null);
                // "four" gives a quarter of the screen width, for example 270 px on a 1080 px wide
                // display.
                setCategoryAdjustWidth(itemView, "four");
                break;

            case 13:
                itemView = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.static_half_category_four, null);
                setCategoryAdjustWidth(itemView, "four");
                break;

            case 14:
                itemView = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.slider_full_category_four, null);
                setCategoryAdjustWidth(itemView, "four");
                break;

            case 15:
                itemView = LayoutInflater.from(viewGroup.getContext()).
                        inflate(R.layout.slider_half_category_four, null);
                setCategoryAdjustWidth(itemView, "four");
                break;
        }
        // The holder looks up every known view ID, but only the IDs in this layout resolve.
        return new WebBannerHolder(itemView);
    }

    /**
     * Returning the same value for every position means RecyclerView keeps a single pool of
     * holders for this adapter.
     */
    @Override
    public int getItemViewType(int position) {
        return mSlotNumber;
    }

    /**
     * Holds references for all fifteen layouts; findViewById returns null for IDs absent from the
     * inflated layout, so only the image, name and layout trio of the current slot is non-null,
     * and onBindViewHolder reads only that trio.
     */
    public class WebBannerHolder extends RecyclerViewHolders {

        public ImageView staticFullBannerImage;
        public ImageView staticHalfBannerImage;
        public ImageView sliderFullBannerImage;
        public ImageView sliderHalfBannerImage;
        public ImageView staticSquareBannerImage;
        public TextView staticFullBannerName;
        public TextView staticHalfBannerName;
        public TextView sliderFullBannerName;
        public TextView sliderHalfBannerName;
        public TextView staticSquareBannerName;
        public ImageView threeFourSliderFullImage;
        public TextView threeFourSliderFullName;
        public ImageView threeFourSliderHalfImage;
        public TextView threeFourSliderHalfName;
        public ImageView staticFullCatThreeImage;
        public ImageView staticHalfCatThreeImage;
        public ImageView sliderFullCatThreeImage;
        public ImageView sliderHalfCatThreeImage;
        public TextView staticFullCatThreeName;
        public TextView staticHalfCatThreeName;
        public TextView sliderFullCatThreeName;
        public TextView sliderHalfCatThreeName;
        public ImageView staticFullCatFourImage;
        public ImageView staticHalfCatFourImage;
        public ImageView sliderFullCatFourImage;
        public ImageView sliderHalfCatFourImage;
        public TextView staticFullCatFourName;
        public TextView staticHalfCatFourName;
        public TextView sliderFullCatFourName;
        public TextView sliderHalfCatFourName;
        public RelativeLayout staticFullBannerLayout;
        public RelativeLayout staticHalfBannerLayout;
        public RelativeLayout sliderFullBannerLayout;
        public RelativeLayout sliderHalfBannerLayout;
        public RelativeLayout staticSquareBannerLayout;
        public RelativeLayout threeFourSliderFullLayout;
        public RelativeLayout threeFourSliderHalfLayout;
        public RelativeLayout staticFullCatThreeLayout;
        public RelativeLayout staticHalfCatThreeLayout;
        public RelativeLayout sliderFullCatThreeLayout;
        public RelativeLayout sliderHalfCatThreeLayout;
        public RelativeLayout staticFullCatFourLayout;
        public RelativeLayout staticHalfCatFourLayout;
        public RelativeLayout sliderFullCatFourLayout;
        public RelativeLayout sliderHalfCatFourLayout;

        /**
         * Runs once per created view; the lookups are cached here so binding does not search the
         * view tree again.
         */
        public WebBannerHolder(View itemView) {
            super(itemView);

            staticFullBannerImage = (ImageView) itemView.findViewById(R.id.static_full_banner_image);
            staticFullBannerName = (TextView) itemView.findViewById(R.id.static_full_banner_name);
            staticFullBannerLayout = (RelativeLayout) itemView.findViewById(R.id.static_full_banner_layout);

            staticHalfBannerImage = (ImageView) itemView.findViewById(R.id.static_half_banner_image);
            staticHalfBannerName = (TextView) itemView.findViewById(R.id.static_half_banner_name);
            staticHalfBannerLayout = (RelativeLayout) itemView.findViewById(R.id.static_half_banner_layout);

            sliderFullBannerImage = (ImageView) itemView.findViewById(R.id.slider_full_banner_image);
            sliderFullBannerName = (TextView) itemView.findViewById(R.id.slider_full_banner_name);
            sliderFullBannerLayout = (RelativeLayout) itemView.findViewById(R.id.slider_full_banner_layout);

            sliderHalfBannerImage = (ImageView) itemView.findViewById(R.id.slider_half_banner_image);
            sliderHalfBannerName = (TextView) itemView.findViewById(R.id.slider_half_banner_name);
            sliderHalfBannerLayout = (RelativeLayout) itemView.findViewById(R.id.slider_half_banner_layout);

            staticSquareBannerImage = (ImageView) itemView.findViewById(R.id.static_square_banner_image);
            staticSquareBannerName = (TextView) itemView.findViewById(R.id.static_square_banner_name);
            staticSquareBannerLayout = (RelativeLayout) itemView.findViewById(R.id.static_square_banner_layout);

            threeFourSliderFullImage = (ImageView) itemView.findViewById(R.id.three_four_slider_full_banner_image);
            threeFourSliderFullName = (TextView) itemView.findViewById(R.id.three_four_slider_full_banner_name);
            threeFourSliderFullLayout = (RelativeLayout) itemView.findViewById(R.id.three_four_slider_full_banner_layout);

            threeFourSliderHalfImage = (ImageView) itemView.findViewById(R.id.three_four_slider_half_banner_image);
            threeFourSliderHalfName = (TextView) itemView.findViewById(R.id.three_four_slider_half_banner_name);
            threeFourSliderHalfLayout = (RelativeLayout) itemView.findViewById(R.id.three_four_slider_half_banner_layout);

            staticFullCatThreeImage = (ImageView) itemView.findViewById(R.id.static_full_category_image_three);
            staticFullCatThreeName = (TextView) itemView.findViewById(R.id.static_full_category_name_three);
            staticFullCatThreeLayout = (RelativeLayout) itemView.findViewById(R.id.static_full_category_three_layout);

            staticHalfCatThreeImage = (ImageView) itemView.findViewById(R.id.static_half_category_image_three);
            staticHalfCatThreeName = (TextView) itemView.findViewById(R.id.static_half_category_name_three);
            staticHalfCatThreeLayout = (RelativeLayout) itemView.findViewById(R.id.static_half_category_three_layout);

            sliderFullCatThreeImage = (ImageView) itemView.findViewById(R.id.slider_full_category_image_three);
            sliderFullCatThreeName = (TextView) itemView.findViewById(R.id.slider_full_category_name_three);
            sliderFullCatThreeLayout = (RelativeLayout) itemView.findViewById(R.id.slider_full_category_three_layout);

            sliderHalfCatThreeImage = (ImageView) itemView.findViewById(R.id.slider_half_category_image_three);
            sliderHalfCatThreeName = (TextView) itemView.findViewById(R.id.slider_half_category_name_three);
            sliderHalfCatThreeLayout = (RelativeLayout) itemView.findViewById(R.id.slider_half_category_three_layout);

            staticFullCatFourImage = (ImageView) itemView.findViewById(R.id.static_full_category_image_four);
            staticFullCatFourName = (TextView) itemView.findViewById(R.id.static_full_category_name_four);
            staticFullCatFourLayout = (RelativeLayout) itemView.findViewById(R.id.static_full_category_four_layout);

            staticHalfCatFourImage = (ImageView) itemView.findViewById(R.id.static_half_category_image_four);
            staticHalfCatFourName = (TextView) itemView.findViewById(R.id.static_half_category_name_four);
            staticHalfCatFourLayout = (RelativeLayout) itemView.findViewById(R.id.static_half_category_four_layout);

            sliderFullCatFourImage = (ImageView) itemView.findViewById(R.id.slider_full_category_image_four);
            sliderFullCatFourName = (TextView) itemView.findViewById(R.id.slider_full_category_name_four);
            sliderFullCatFourLayout = (RelativeLayout) itemView.findViewById(R.id.slider_full_category_four_layout);

            sliderHalfCatFourImage = (ImageView) itemView.findViewById(R.id.slider_half_category_image_four);
            sliderHalfCatFourName = (TextView) itemView.findViewById(R.id.slider_half_category_name_four);
            sliderHalfCatFourLayout = (RelativeLayout) itemView.findViewById(R.id.slider_half_category_four_layout);
        }
    }

    //set adjust Layout width as device screen
    private void setCategoryAdjustWidth(View itemView, String mType) {

        // Measures the default display in pixels on every call, which happens once per created
        // holder.
        Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();

        display.getSize(size);
        // Stays 0 when the API level is HONEYCOMB or lower, since each branch assigns the width
        // only above that level.
        int width = 0;

        // Integer division drops remainders: a 1080 px wide screen gives 360 for "three", 270 for
        // "four", 540 for "square", and 1080 for any other value.
        if (mType.equals("three")) {

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                width = size.x / 3;
            }
        } else if (mType.equals("four")) {

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                width = size.x / 4;
            }
        } else if (mType.equals("square")) {

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                width = size.x / 2;
            }
        } else {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                width = size.x;
            }
        }

        // Height matches the RecyclerView and width is the computed pixel count; these params
        // replace any that the inflated root had.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);

        itemView.setLayoutParams(params);
    }

    //set banner title custom text settings
    private void customTextSettings(TextView textView, Title titleModel, String backgroundColor) {
        // Splits a value such as "16px" into ["16"], so the number can be parsed; an empty size
        // yields [""] and is skipped by the check below.
        String textsize[] = titleModel.getTextsize().split("px");

        if (!titleModel.getTextsize().isEmpty()) {
            // setTextSize(float) reads the number as sp, so "16px" becomes 16 sp; a value that is
            // not numeric before "px" makes parseFloat throw NumberFormatException.
            textView.setTextSize(Float.parseFloat(textsize[0]));
        }

        //set color and background
        if (!titleModel.getTextcolor().isEmpty()) {
            // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a named color, and throws
            // IllegalArgumentException for anything else; an empty color falls back to gray.
            textView.setTextColor(Color.parseColor(titleModel.getTextcolor()));
        } else {
            textView.setTextColor(Color.GRAY);
        }

        // The background is set only when a color is given, so without one the label keeps its
        // previous background.
        if (!backgroundColor.isEmpty()) {
            textView.setBackgroundColor(Color.parseColor(backgroundColor));
        }

        //set style
        if (titleModel.getIsItalic()) {
            // Italic and bold are applied in sequence, each call replacing the style, so when both
            // flags are true the label ends up bold.
            textView.setTypeface(null, Typeface.ITALIC);
        }

        if (titleModel.getIsBold()) {
            textView.setTypeface(null, Typeface.BOLD);
        }

        if (titleModel.getIsUnderline()) {
            // The underline bit is OR-ed into the existing paint flags, keeping any others; this
            // method never clears it.
            textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        //set font type
        if (!titleModel.getTexttype().isEmpty()) {
            // Runs after the style calls, so a matching custom font replaces the typeface chosen
            // above.
            setCustomFont(textView, titleModel);
        }

        //set align
        if (titleModel.getTextalign().contains("center")) {
            textView.setGravity(Gravity.CENTER);
        } else if (titleModel.getTextalign().contains("justify")) {
            textView.setGravity(Gravity.CENTER);
        } else if (titleModel.getTextalign().contains("right")) {
            textView.setGravity(Gravity.RIGHT);
        } else {
            textView.setGravity(Gravity.LEFT);
        }
    }

    //set banner title custom text font type
    private void setCustomFont(TextView textView, Title titleModel) {

        // The checks below use contains on the lowercase family names, so a value like "Roboto" in
        // other casing matches none of them.
        String txtType = titleModel.getTexttype();
        boolean isItalic = titleModel.getIsItalic();
        boolean isBold = titleModel.getIsBold();

        // Each family has a regular, bold and italic typeface from MainActivity; when both bold
        // and italic are set, or no family name matches, no branch runs and the typeface from
        // customTextSettings stays.
        if (txtType.contains("roboto") && isBold && !isItalic) textView.setTypeface(mMainActivity.mRobotoBold);
        else if (txtType.contains("roboto") && isItalic && !isBold) textView.setTypeface(mMainActivity.mRobotoItalic);
        else if (txtType.contains("roboto") && !isItalic && !isBold) textView.setTypeface(mMainActivity.mRobotoRegular);
        else if (txtType.contains("oxygen") && isBold && !isItalic) textView.setTypeface(mMainActivity.mOxygenBold);
        else if (txtType.contains("oxygen") && isItalic && !isBold) textView.setTypeface(mMainActivity.mOxygenItalic);
        else if (txtType.contains("oxygen") && !isItalic && !isBold) textView.setTypeface(mMainActivity.mOxygenRegular);
        else if (txtType.contains("lato") && isBold && !isItalic) textView.setTypeface(mMainActivity.mLatoBold);
        else if (txtType.contains("lato") && isItalic && !isBold) textView.setTypeface(mMainActivity.mLatoItalic);
        else if (txtType.contains("lato") && !isItalic && !isBold) textView.setTypeface(mMainActivity.mLatoRegular);
        else if (txtType.contains("open-sans") && isBold && !isItalic) textView.setTypeface(mMainActivity.mOpenSansBold);
        else if (txtType.contains("open-sans") && isItalic && !isBold) textView.setTypeface(mMainActivity.mOpenSansItalic);
        else if (txtType.contains("open-sans") && !isItalic && !isBold) textView.setTypeface(mMainActivity.mOpensansRegular);
        else if (txtType.contains("raleway") && isBold && !isItalic) textView.setTypeface(mMainActivity.mRalewayBold);
        else if (txtType.contains("raleway") && isItalic && !isBold) textView.setTypeface(mMainActivity.mRalewayItalic);
        else if (txtType.contains("raleway") && !isItalic && !isBold) textView.setTypeface(mMainActivity.mRalewayRegular);
    }

    //set image border with width, color and style
    private void setImageBorder(View imageView, ImageBorder borderModel) {

        // Defaults to 2 raw pixels when no width is configured; this value sets both the padding
        // and the stroke width.
        int paddingSize = 2;
        if (!borderModel.getWidth().isEmpty()) {
            //pixel to dp convert
            String width[] = borderModel.getWidth().split("px");
            // applyDimension returns a float, and the cast truncates it, so 3 dp at density 1.5
            // gives 4.5, which becomes 4 px.
            paddingSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    Float.parseFloat(width[0]), mContext.getResources().getDisplayMetrics());
        }

        //set padding as inner border
        String type = borderModel.getStyleType();
        // Padding on the chosen sides insets the layout's children, leaving room for the
        // background stroke on those edges; "right-left" and "left-right" are treated the same.
        if (type.equals("right-left") || type.equals("left-right")) {
            imageView.setPadding(paddingSize, 0, paddingSize, 0);
        } else if (type.equals("right")) {
            imageView.setPadding(0, 0, paddingSize, 0);
        } else if (type.equals("left")) {
            imageView.setPadding(paddingSize, 0, 0, 0);
        } else if (type.equals("top-bottom") || type.equals("bottom-top")) {
            imageView.setPadding(0, paddingSize, 0, paddingSize);
        } else if (type.equals("bottom")) {
            imageView.setPadding(0, 0, 0, paddingSize);
        } else if (type.equals("top")) {
            imageView.setPadding(0, paddingSize, 0, 0);
        } else if (type.equals("left-bottom") || type.equals("bottom-left")) {
            imageView.setPadding(paddingSize, 0, 0, paddingSize);
        } else if (type.equals("right-bottom") || type.equals("bottom-right")) {
            imageView.setPadding(0, 0, paddingSize, paddingSize);
        } else if (type.equals("left-top") || type.equals("top-left")) {
            imageView.setPadding(paddingSize, paddingSize, 0, 0);
        } else if (type.equals("right-top") || type.equals("top-right")) {
            imageView.setPadding(0, paddingSize, paddingSize, 0);
        } else {
            // Any unlisted style type, including an empty one, pads all four sides equally.
            imageView.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        }

        //set border
        GradientDrawable gd = new GradientDrawable();
        gd.setGradientType(GradientDrawable.RECTANGLE);

        //set color and line style
        if (!borderModel.getType().isEmpty() && !borderModel.getWidth().isEmpty()) {
            if (borderModel.getType().equals("dashed")) {
                // Dashed lines use 15 px dashes with 10 px gaps.
                gd.setStroke(paddingSize, Color.parseColor(borderModel.getColor()), 15, 10);
            } else if (borderModel.getType().equals("dotted")) {
                // Dotted lines use 4 px dashes with 4 px gaps.
                gd.setStroke(paddingSize, Color.parseColor(borderModel.getColor()), 4, 4);
            } else if (borderModel.getType().equals("solid")) {
                gd.setStroke(paddingSize, Color.parseColor(borderModel.getColor()));
            } else {
                gd.setStroke(paddingSize, Color.parseColor(borderModel.getColor()));
            }
        } else {
            gd.setStroke(paddingSize, Color.parseColor(borderModel.getColor()));
        }

        //set to the background view
        imageView.setBackground(gd);
    }

    //redirect link according to type
    private void setRedirectLink(Link linkModel) {

        // Items with a link go to a product or a category screen; items without one fall back to a
        // keyword search, and nothing happens when the keyword is empty.
        if (linkModel.getHasLink()) {
            if (!linkModel.getLinkType().isEmpty()) {
                // Link types other than "product" and "category", and an empty type, do nothing on
                // tap.
                if (linkModel.getLinkType().equals("product")) {
                    Intent categoryIntent = new Intent(mContext, ProductDetailActivity.class);
                    // The product id is passed as a String through concatenation, for example id
                    // 42 becomes "42"; the detail screen is expected to read it under
                    // "product_id".
                    categoryIntent.putExtra("product_id", "" + linkModel.getProduct().getIdProduct());
                    categoryIntent.putExtra("product_name", linkModel.getProduct().getName());
                    mContext.startActivity(categoryIntent);
                } else if (linkModel.getLinkType().equals("category")) {
                    // A category with zero subcategories opens its product list directly; any
                    // other count opens the sub-category screen.
                    if (linkModel.getCategory().getCategoryCount() == 0) {
                        Intent categoryIntent = new Intent(mContext, ProductListActivity.class);
                        categoryIntent.putExtra("mCategoriesId", linkModel.getCategory().getCategoryId());
                        categoryIntent.putExtra("categoryName", linkModel.getCategory().getCategoryName());
                        // The product count is also sent as a String, built the same way as the
                        // product id.
                        categoryIntent.putExtra("productCount", "" + linkModel.getCategory().getProductCount());
                        mContext.startActivity(categoryIntent);
                    } else {
                        Intent categoryIntent = new Intent(mContext, SubCategoryActivity.class);
                        categoryIntent.putExtra("mCategoriesId", linkModel.getCategory().getCategoryId());
                        categoryIntent.putExtra("categoryName", linkModel.getCategory().getCategoryName());
                        mContext.startActivity(categoryIntent);
                    }
                }
            }
        } else {
            // Without a link, a non-empty keyword opens the search screen with that text already
            // filled in.
            if (!linkModel.getKeyword().isEmpty()) {
                Intent searchIntent = new Intent(mContext, SearchActivity.class);
                searchIntent.putExtra("search_text", linkModel.getKeyword());
                mContext.startActivity(searchIntent);
            }
        }
    }
}
