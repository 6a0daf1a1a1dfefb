/*
 * Shows a list of Imagelist banners as square tiles, each half the screen wide, loading images
 * with Picasso and opening a product, category, subcategory or search screen on tap.
 * onCreateViewHolder only inflates the layout; SquareBannerHolder looks up the views and sets the
 * square size, and onBindViewHolder loads the image and attaches the tap handler. As in the small
 * banner list, the field mSubBannerObj is shared by all rows, so each tap reads its item again
 * from the list by the captured position.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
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

public class SquareBannerAdapter extends RecyclerView.Adapter<SquareBannerAdapter.SquareBannerHolder> {

    private String bannerName;
    private Context context;
    /**
     * Holds the item bound or tapped last; read the list by position instead of relying on this
     * value.
     */
    private Imagelist mSubBannerObj;
    private List<Imagelist> subBannerList;


    public SquareBannerAdapter(Context context, List<Imagelist> subBannerList, String bannerName) {
        this.subBannerList=subBannerList;
        this.context = context;
        this.bannerName = bannerName;
    }

    @Override
    public int getItemCount() {
        // The tile count follows the list given to the constructor; an empty list shows no tiles.
        return subBannerList.size();
    }

    @Override
    public void onBindViewHolder(final SquareBannerHolder holder, final int position) {
        mSubBannerObj = subBannerList.get(position);
        // Logs the URL of each bound banner at error level.
        Log.e("ImageUrl",""+mSubBannerObj.getImageUrl());
        // The placeholder shows while loading, and fit() scales the image to the square tile
        // measured by the holder.
        Picasso.with(context).load(mSubBannerObj.getImageUrl())
                .placeholder(R.drawable.place_holder).fit().into(holder.mBannerImage);

        holder.mBannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read again because binds of other tiles may have changed the shared field since
                // this tile was bound.
                mSubBannerObj = subBannerList.get(position);
                Log.e("isType",""+mSubBannerObj.getIsType());
                // Nothing happens on tap unless isType is true.
                if(mSubBannerObj.getIsType()){
                    Log.e("get Type",""+mSubBannerObj.getType());
                    // Type matching ignores case; values other than product or category are
                    // treated as a search.
                    if(mSubBannerObj.getType().equalsIgnoreCase("product")){
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("product_id",mSubBannerObj.getProductId());
                        intent.putExtra("product_name",mSubBannerObj.getProductName());
                        context.startActivity(intent);
                    }else if(mSubBannerObj.getType().equalsIgnoreCase("category")){

                        // A category count that prints as "0" lists its products directly; any
                        // other count opens the subcategory screen.
                        if(String.valueOf(mSubBannerObj.getCategoryCount()).equalsIgnoreCase("0")){
                            Intent intent = new Intent(context, ProductListActivity.class);
                            intent.putExtra("categoryid", mSubBannerObj.getCategoryId());
                            intent.putExtra("categoryName", mSubBannerObj.getCategoryName());
                            intent.putExtra("productCount",""+mSubBannerObj.getProductCount());
                            context.startActivity(intent);
                        }else{
                            Intent intent = new Intent(context, SubCategoryActivity.class);
                            intent.putExtra("mCategoriesId", mSubBannerObj.getCategoryId());
                            intent.putExtra("categoryName", mSubBannerObj.getCategoryName());
                            context.startActivity(intent);
                        }
                    }else{
                        // The search screen gets the item's search word as its query.
                        Intent intent = new Intent(context, SearchActivity.class);
                        intent.putExtra("search_text",mSubBannerObj.getSearchWord());
                        context.startActivity(intent);
                    }
                }
            }
        });
    }


    @Override
    public SquareBannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent; the holder constructor sets the layout params that size the
        // tile.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.square_banner_adapter, null);
        return new SquareBannerHolder(view);
    }

    /**
     * this class will handle view according to screen size
     * device two slot will view in one row
     * divide screen size into two part
     */
    public class SquareBannerHolder extends RecyclerViewHolders {
        public ImageView mBannerImage;
        public TextView mBannerName;

        public SquareBannerHolder(View view) {
            super(view);
            mBannerImage = (ImageView) view.findViewById(R.id.banner_slot_three_image);
            mBannerName = (TextView) view.findViewById(R.id.banner_name);


            /**
             * Handle view dynamically according to screen
             */
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display mDisplay = wm.getDefaultDisplay();
            Point mPoint = new Point();
            mDisplay.getSize(mPoint);
            // Uses the display's full width in pixels, taken from getSize.
            int width = mPoint.x;
            // Integer division halves the width, for example 1080 becomes 540 and 1081 becomes
            // 540, so two tiles fit in one row.
            width=width/2;
            // Width and height are both the half width, giving a square tile such as 540 x 540.
            view.setLayoutParams(new RecyclerView.LayoutParams(width, width));
        }

    }
}
