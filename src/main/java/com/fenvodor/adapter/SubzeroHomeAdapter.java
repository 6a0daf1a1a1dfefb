/*
 * Shows home-screen products with an image, name, prices and a short description, and lets the
 * user open product details, add an item to the cart, or add it to or remove it from the wishlist.
 * onCreateViewHolder casts the context to MainActivity and creates a ProductListController, and
 * onBindViewHolder and the click handlers depend on both being set first. Binding reads the
 * currency symbol, the wishlist setting and the customer id from SharedPreference. The field
 * mProduct is shared by all rows, so every click handler reads its product again by the position
 * captured at bind time.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenvodor.R;
import com.fenvodor.controller.ProductListController;
import com.fenvodor.customView.CustomTextView;
import com.fenvodor.model.SubzeroHomeResult;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.MainActivity;
import com.fenvodor.view.ProductDetailActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SubzeroHomeAdapter extends RecyclerView.Adapter<SubzeroHomeAdapter.SubzeroHomeListViewHolder> {
    /**
     * Set in onCreateViewHolder and used for fonts, the progress dialog and snackbars; null until
     * the first holder is created.
     */
    private MainActivity mActivity;
    private Context mContext;
    /**
     * Holds the product bound or clicked last, not the product of a particular row.
     */
    private SubzeroHomeResult mProduct;
    /**
     * Replaced by a new controller each time a view holder is created; cart and wishlist requests
     * go through whichever one was created last.
     */
    private ProductListController mProductListController;
    private List<SubzeroHomeResult> mProductList;
    /**
     * Read from preferences again on every bind.
     */
    private String mWishListStatus;

    public SubzeroHomeAdapter(Context context, List<SubzeroHomeResult> productList) {
        this.mProductList = productList;
        this.mContext = context;
    }


    /**
     * setCustomFont method set custom font style from all over the app
     * mActivity is activity context
     */
    private void setCustomFont(final SubzeroHomeListViewHolder holder) {

        // Name and description use the regular font, the main price uses medium, and the
        // crossed-out price uses light.
        holder.mProductName.setTypeface(mActivity.mRobotoRegular);
        holder.mShortDescription.setTypeface(mActivity.mRobotoRegular);
        holder.mPrice.setTypeface(mActivity.mRobotoMedium);
        holder.mSpecialPrice.setTypeface(mActivity.mRobotoLight);
    }


    @Override
    public int getItemCount() {
        // One row per product; an empty list shows nothing.
        return mProductList.size();
    }


    /**
     * onBindViewHolder shows the item with the user's currency symbol
     * and also provides adding the product to cart or wishlist from the list
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(SubzeroHomeListViewHolder holder, final int position) {
        mProduct = mProductList.get(position);
        // Read on every bind, so a change to the stored symbol shows on rows bound after the
        // change.
        final String currencySymbol = SharedPreference.getInstance().getValue("currency_symbol");
        mWishListStatus = SharedPreference.getInstance().getValue("wishlist_enable_status");
        setCustomFont(holder);

        // Images are resized to 200 x 200 px and center-cropped, so images with other proportions
        // are trimmed to a square.
        Picasso.with(mContext).load(mProduct.getImageUrl()).placeholder(R.drawable.place_holder).resize(200, 200).centerCrop().into(holder.mProductImage);

        holder.mProductName.setText(mProduct.getProductName());
        // The main price starts as the special price; the branch below replaces it when no special
        // price is set.
        holder.mPrice.setText(currencySymbol + " " + mProduct.getSpecialprice());
        // The wishlist icon is hidden only when the stored setting is exactly "false"; a missing
        // value leaves it visible.
        if (mWishListStatus != null && mWishListStatus.equals("false")) {
            holder.mWishlistImage.setVisibility(View.GONE);
        }
        // With a special price, for example special 80 and price 100, the rows show "80" as the
        // main price and "100" as the crossed-out price; when the special price equals the not_set
        // text, the regular price is shown alone.
        if (!mProduct.getSpecialprice().equalsIgnoreCase(mContext.getString(R.string.not_set))) {
            holder.mSpecialPrice.setText(currencySymbol + " " + mProduct.getPrice());

        } else {
            holder.mPrice.setText(currencySymbol + " " + mProduct.getPrice());
            holder.mSpecialPrice.setText("");
        }
        holder.mShortDescription.setText(mProduct.getDescriptionShort());
        holder.mAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read again because later binds may have replaced the shared mProduct.
                mProduct = mProductList.get(position);
                mActivity.showProgDialiog();
                // Sends the product id, two fixed string arguments and the product name to the
                // controller after showing the progress dialog.
                mProductListController.addToCart(mProduct.getIdProduct(), "1", "0", mProduct.getProductName());
            }
        });

        // The strike-through flag is added on every bind, so the secondary price is always drawn
        // crossed out, even when it is empty.
        holder.mSpecialPrice.setPaintFlags(holder.mSpecialPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.mListMainlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mProduct = mProductList.get(position);
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                // The product id is sent as a String extra by concatenating with an empty string.
                intent.putExtra("product_id", "" + mProduct.getIdProduct());
                intent.putExtra("product_name", mProduct.getProductName());
                mContext.startActivity(intent);

            }
        });

        // The icon state is set only when the customer id is not "0"; otherwise the icon keeps its
        // layout default.
        if (!(SharedPreference.getInstance().getValue("customerid").equals("0"))) {
            if (mProduct.isWishlist()) {
                holder.mWishlistImage.setImageResource(R.drawable.ic_wishlist_enable);
            } else {
                holder.mWishlistImage.setImageResource(R.drawable.ic_wishlist_disable);
            }

        }
        /**
         * this listener will add the product to or remove it from the wishlist using ProductListController
         */
        holder.mWishlistImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProduct = mProductList.get(position);
                // A customer id of "0" is treated as not logged in and gets the login snackbar
                // instead of a wishlist request.
                if (!(SharedPreference.getInstance().getValue("customerid").equals("0"))) {
                    // The action follows the product's current wishlist flag: "addwishlist" when
                    // it is not in the list, "deletewishlist" when it is.
                    if (!mProduct.isWishlist()) {
                        mActivity.showProgDialiog();
                        mProductListController.addWishList(mProduct.getIdProduct(), "addwishlist");
                    } else {
                        mActivity.showProgDialiog();
                        mProductListController.addWishList(mProduct.getIdProduct(), "deletewishlist");
                    }

                } else {
                    mActivity.snackBar(mContext.getString(R.string.needLoginText));
                }
            }
        });

    }

    @Override
    public SubzeroHomeListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Created here rather than in the constructor, so cart and wishlist calls need at least
        // one view holder to exist.
        mProductListController = new ProductListController(mContext);
        // Throws ClassCastException unless the adapter's context is a MainActivity.
        mActivity = (MainActivity) mContext;
        // Inflated with no parent, so the layout params of the home_products_list root are not
        // applied.
        View productView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_products_list, null);
        return new SubzeroHomeListViewHolder(productView);
    }

    /**
     * <p>
     * RecyclerViewHolders init view from adapter layout
     * </p>
     */
    public class SubzeroHomeListViewHolder extends RecyclerViewHolders {
        public ImageView mProductImage, mWishlistImage, mAddToCart;
        public CustomTextView mProductName, mPrice, mSpecialPrice, mShortDescription;
        public RelativeLayout mTopLayout, mListMainlayout;

        public SubzeroHomeListViewHolder(View view) {
            super(view);
            mProductImage = (ImageView) view.findViewById(R.id.product_image);
            mProductName = (CustomTextView) view.findViewById(R.id.product_name);
            mPrice = (CustomTextView) view.findViewById(R.id.price);
            mSpecialPrice = (CustomTextView) view.findViewById(R.id.spl_price);
            mWishlistImage = (ImageView) view.findViewById(R.id.product_wishlist);
            mTopLayout = (RelativeLayout) view.findViewById(R.id.top_layout);
            mListMainlayout = (RelativeLayout) view.findViewById(R.id.main_layout);
            mShortDescription = (CustomTextView) view.findViewById(R.id.product_short_description);
            mAddToCart = (ImageView) view.findViewById(R.id.add_to_cart);
        }

    }
}
