/*
 * Shows a list of Imagelist banners as slots as wide as the screen, loading each image with
 * Picasso and opening a product, category, subcategory or search screen on tap based on the item's
 * type fields. onCreateViewHolder inflates a row and sizes it to the display width,
 * onBindViewHolder loads the image and attaches the tap handler, and SmallBannerHolder only looks
 * up the views. The field mSubBannerObj is shared by all rows and overwritten on every bind and
 * tap, so each handler reads its item again from the list by its captured position.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.model.Imagelist;
import com.fenvodor.view.ProductDetailActivity;
import com.fenvodor.view.ProductListActivity;
import com.fenvodor.view.SearchActivity;
import com.fenvodor.view.SubCategoryActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * <p>
 *     SmallBannerAdapter show images on two slot left aligned banner image.
 *     using {@link com.squareup.picasso.Picasso}
 *     load image from imageUrl which return by server.
 * </p>
 */
public class SmallBannerAdapter extends RecyclerView.Adapter<SmallBannerAdapter.SmallBannerHolder> {

    private String bannerName;
    private Context context;
    /**
     * Holds whichever item was bound or tapped last, not the item of any particular row.
     */
    private Imagelist mSubBannerObj;
    private List<Imagelist> subBannerList;


    /**
     *
     * @param context activity context
     * @param subBannerList Banner list
     * @param bannerName banner name to show
     */
    public SmallBannerAdapter(Context context,List<Imagelist> subBannerList, String bannerName) {
        this.subBannerList=subBannerList;
        this.context = context;
        this.bannerName = bannerName;
    }

    @Override
    public int getItemCount() {
        // The slot count is the size of the list given to the constructor, so an empty list shows
        // no banners.
        return subBannerList.size();
    }

    @Override
    public void onBindViewHolder(final SmallBannerHolder holder, final int position) {
        mSubBannerObj = subBannerList.get(position);
        // fit() scales the image to the ImageView's measured size, and place_holder is shown until
        // the download finishes.
        Picasso.with(context).load(mSubBannerObj.getImageUrl())
                .placeholder(R.drawable.place_holder).fit().into(holder.mBannerImage);

        holder.mBannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read again at tap time because later binds of other rows may have replaced
                // mSubBannerObj since this row was bound.
                mSubBannerObj = subBannerList.get(position);
                Log.e("isType",""+mSubBannerObj.getIsType());
                // Items whose isType is false do nothing when tapped.
                if(mSubBannerObj.getIsType()){
                    Log.e("get Type",""+mSubBannerObj.getType());
                    // Matching ignores case, so "Product" opens the detail screen too; any type
                    // other than product or category falls to the search branch below.
                    if(mSubBannerObj.getType().equalsIgnoreCase("product")){
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("product_id",mSubBannerObj.getProductId());
                        intent.putExtra("product_name",mSubBannerObj.getProductName());
                        context.startActivity(intent);
                    }else if(mSubBannerObj.getType().equalsIgnoreCase("category")){

                         // The count is compared as text: a value that prints as "0" opens the
                         // product list for the category, and any other value, such as 3, opens
                         // the subcategory screen instead.
                         if(String.valueOf(mSubBannerObj.getCategoryCount()).equalsIgnoreCase("0")){
                            Intent intent = new Intent(context, ProductListActivity.class);
                            intent.putExtra("categoryid", mSubBannerObj.getCategoryId());
                            intent.putExtra("categoryName", mSubBannerObj.getCategoryName());
                            // Concatenating with an empty string sends productCount as a String
                            // extra rather than a number.
                            intent.putExtra("productCount",""+mSubBannerObj.getProductCount());
                            context.startActivity(intent);
                        }else{
                            Intent intent = new Intent(context, SubCategoryActivity.class);
                            intent.putExtra("mCategoriesId", mSubBannerObj.getCategoryId());
                            intent.putExtra("categoryName", mSubBannerObj.getCategoryName());
                            context.startActivity(intent);
                        }
                    }else{
                        // Opens search with the item's search word as the query.
                        Intent intent = new Intent(context, SearchActivity.class);
                        intent.putExtra("search_text",mSubBannerObj.getSearchWord());
                        context.startActivity(intent);
                    }
                }
            }
        });
    }


    /**
     * @param parent
     * @param viewType
     * @return SmallBannerHolder object
     */
    @Override
    public SmallBannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout params set just below are the ones the
        // RecyclerView uses.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.small_banner_adapter, null);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Each slot is as wide as the whole display, for example 1080 px on a 1080-px-wide screen,
        // and fills the list's height, so one banner fills the visible width.
        int width = wm.getDefaultDisplay().getWidth();
        view.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        return new SmallBannerHolder(view);
    }

    public class SmallBannerHolder extends RecyclerViewHolders {
        public ImageView mBannerImage;
        public TextView mBannerName;

        /**
         * <p>
         *     SmallBannerHolder init image view and textview from inflate view
         *     using {@link SmallBannerHolder} extend by  {@link RecyclerViewHolders} class
         * </p>
         * @param view
         */
        public SmallBannerHolder(View view) {
            super(view);
            // Both views are looked up in small_banner_adapter; the image view is the one the bind
            // step loads into and makes clickable.
            mBannerImage = (ImageView) view.findViewById(R.id.banner_slot_two_image);
            mBannerName = (TextView) view.findViewById(R.id.banner_name);
        }

    }
}
