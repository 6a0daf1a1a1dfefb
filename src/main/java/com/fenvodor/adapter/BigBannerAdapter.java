/*
 * Shows each banner image of a list in a horizontal-width RecyclerView page and opens a screen
 * when an image is tapped. onCreateViewHolder sizes every item to the full display width, and
 * onBindViewHolder loads the image with Picasso and attaches a click listener. The listener picks
 * the destination from the banner's type flag and type string: a product detail page, a product
 * list or sub-category page for categories, or a search page otherwise. The adapter keeps a
 * reference to the caller's list rather than a copy, so changes to that list show after a notify
 * call.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

/* Big_Banner adapter */
public class BigBannerAdapter extends RecyclerView.Adapter<BigBannerAdapter.BigBannerHolder> {
    private List<Imagelist> mSubBannerList;
    private Context mContext;
    private String mBannerName;
    /**
     * Reused by every bind and click; it holds whichever banner was read last, not the one for a
     * given holder.
     */
    private Imagelist mSubBannerObj;

    public BigBannerAdapter(Context context, List<Imagelist> subBannerList, String bannerName) {
        this.mSubBannerList = subBannerList;
        this.mContext = context;
        this.mBannerName = bannerName;
    }

    @Override
    public int getItemCount() {
        return mSubBannerList.size();
    }

    @Override
    public void onBindViewHolder(BigBannerHolder holder, final int position) {
        // Picasso shows the placeholder until the image arrives, and fit() scales it to the
        // ImageView's measured size.
        mSubBannerObj = mSubBannerList.get(position);
        Picasso.with(mContext).load(mSubBannerObj.getImageUrl()).placeholder(R.drawable.place_holder).fit().into(holder.mBannerImage); /* Picasso*/

/* Call details page */
        holder.mBannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-read from the list because the shared field may point at a row bound later
                // than this one.
                mSubBannerObj = mSubBannerList.get(position);

                // Banners whose type flag is false do nothing when tapped.
                if (mSubBannerObj.getIsType()) {
                    if (mSubBannerObj.getType().equalsIgnoreCase("product")) {
                        Intent mIntentProductDetail = new Intent(mContext, ProductDetailActivity.class);
                        mIntentProductDetail.putExtra("product_id", mSubBannerObj.getProductId());
                        mIntentProductDetail.putExtra("product_name", mSubBannerObj.getProductName());
                        mContext.startActivity(mIntentProductDetail);

                    } else if (mSubBannerObj.getType().equalsIgnoreCase("category")) {
                        // The count is compared through its text form, so a count of 0 opens the
                        // product list and any other value, such as 3, opens the sub-category
                        // screen.
                        if ((String.valueOf(mSubBannerObj.getCategoryCount())).equalsIgnoreCase("0")) {
                            Intent mIntentProductDetail = new Intent(mContext, ProductListActivity.class);
                            mIntentProductDetail.putExtra("categoryid", mSubBannerObj.getCategoryId());
                            mIntentProductDetail.putExtra("categoryName", mSubBannerObj.getCategoryName());
                            mIntentProductDetail.putExtra("productCount", "" + mSubBannerObj.getProductCount());
                            mContext.startActivity(mIntentProductDetail);

                        } else {
                            Intent mIntentProductDetail = new Intent(mContext, SubCategoryActivity.class);
                            mIntentProductDetail.putExtra("mCategoriesId", mSubBannerObj.getCategoryId());
                            mIntentProductDetail.putExtra("categoryName", mSubBannerObj.getCategoryName());
                            mContext.startActivity(mIntentProductDetail);
                        }
                    } else {
                        // Any type string other than "product" or "category" falls through to a
                        // search for the banner's search word.
                        Intent mIntentProductDetail = new Intent(mContext, SearchActivity.class);
                        mIntentProductDetail.putExtra("search_text", mSubBannerObj.getSearchWord());
                        mContext.startActivity(mIntentProductDetail);
                    }
                }
            }
        });
    }

    /* Creates a new ViewHolder */
    @Override
    public BigBannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params below must be set by hand for the item
        // to get a size.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.big_banner_adapter, null);
        WindowManager window = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int width = window.getDefaultDisplay().getWidth();
        // Each item is as wide as the whole display and as tall as the RecyclerView, so one banner
        // fills the visible width.
        layoutView.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        BigBannerHolder mBigBannerHolder = new BigBannerHolder(layoutView);
        return mBigBannerHolder;
    }

    /**
     * Holds the banner image and name views found in big_banner_adapter.
     */
    public class BigBannerHolder extends RecyclerViewHolders {
        public ImageView mBannerImage;
        public TextView mBannerName;

        public BigBannerHolder(View itemView) {
            super(itemView);
            mBannerImage = (ImageView) itemView.findViewById(R.id.banner_slot_one_image);
            mBannerName = (TextView) itemView.findViewById(R.id.banner_name);
        }
    }
}
