/*
 * Binds wishlist products to recycler rows and lets each row remove its product. Prices show with
 * the currency symbol read from SharedPreference, which HomePageController.saveHomePage stores
 * there. The constructor casts the context to MyWishlistActivity for its fonts and progress
 * dialog. It also creates one LoginController, which every row's delete button reuses.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.controller.LoginController;
import com.fenvodor.model.WishlistResult;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.MyWishlistActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Rows of the wishlist: picture, name, price, special price and description, and a button that
 * removes the product through LoginController.myWishlistDelete (answered on MyWishlistActivity).
 */
public class MyWishlistAdapter extends RecyclerView.Adapter<MyWishlistAdapter.MyWishlistHolder> {
    private Context mContext;
    private List<WishlistResult> mWishlistResults;
    private MyWishlistActivity mMyWishlistActivity;
    private LoginController mLoginController;

    public MyWishlistAdapter(Context mContext, List<WishlistResult> wishlistResults) {
        this.mContext = mContext;
        this.mWishlistResults = wishlistResults;
        // Throws a ClassCastException unless the context is a MyWishlistActivity.
        this.mMyWishlistActivity = (MyWishlistActivity) mContext;
        // One controller lasts for the adapter's lifetime, and every delete tap reuses it.
        this.mLoginController = new LoginController(mContext);
    }

    @Override
    public int getItemCount() {
        return this.mWishlistResults.size();
    }

    @Override
    public void onBindViewHolder(final MyWishlistHolder holder, final int i) {
        // Final so the delete listener acts on the item bound to this row.
        final WishlistResult wishlistResult = mWishlistResults.get(i);
        // Read on every bind, so a symbol saved later appears on the next bind.
        String currencySymbol = SharedPreference.getInstance().getValue("currency_symbol");
        Picasso.with(mContext).load(wishlistResult.getImage()).placeholder(R.drawable.place_holder).resize(200, 200).centerCrop().into(holder.mProductImage);
        holder.mProductName.setText(wishlistResult.getName());
        holder.mDescription.setText(wishlistResult.getDescription());

        // With a special price, that is the selling price and the regular one shows struck
        // through beside it; the not_set text means there is none.
        if (!wishlistResult.getSpecialprice().equalsIgnoreCase(mContext.getString(R.string.not_set))) {
            // Example: symbol "$", special price "8" and price "10" show "$ 8" as the price, with
            // a struck-through "$ 10" beside it.
            holder.mPrice.setText(currencySymbol + " " + wishlistResult.getSpecialprice());
            holder.mSplPrice.setText(currencySymbol + " " + wishlistResult.getPrice());
            // The strike flag is OR-ed into the current paint flags, so the other flags stay set.
            holder.mSplPrice.setPaintFlags(holder.mSplPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mSplPrice.setVisibility(View.VISIBLE);
        } else {
            holder.mPrice.setText(currencySymbol + " " + wishlistResult.getPrice());
            // Hidden here because the reused holder may come from a row that had a special price.
            holder.mSplPrice.setVisibility(View.GONE);
        }

        holder.mProductName.setTypeface(mMyWishlistActivity.mRobotoRegular);
        holder.mPrice.setTypeface(mMyWishlistActivity.mRobotoMedium);
        holder.mSplPrice.setTypeface(mMyWishlistActivity.mRobotoLight);
        holder.mDescription.setTypeface(mMyWishlistActivity.mRobotoLight);

        holder.mDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog opens before the delete request, which names the product,
                // its attribute and the wishlist entry.
                mMyWishlistActivity.showProgDialiog();
                mLoginController.myWishlistDelete(wishlistResult.getProductid(),
                        wishlistResult.getIdProductAttribute(), wishlistResult.getIdWishlist());
            }
        });
    }

    @Override
    public MyWishlistHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        // Inflated against the parent without attaching, so RecyclerView adds the row itself.
        View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mywishlist_adapter, viewGroup, false);
        return new MyWishlistHolder(layoutView);
    }

    public class MyWishlistHolder extends RecyclerViewHolders {
        public ImageView mProductImage;
        public TextView mProductName;
        public TextView mPrice;
        public TextView mSplPrice;
        public TextView mDescription;
        public ImageView mDeleteIcon;

        public MyWishlistHolder(View itemView) {
            super(itemView);
            mProductImage = (ImageView) itemView.findViewById(R.id.wishlist_image);
            mProductName = (TextView) itemView.findViewById(R.id.wishlist_name);
            mPrice = (TextView) itemView.findViewById(R.id.wishlist_price);
            mSplPrice = (TextView) itemView.findViewById(R.id.wishlist_spl_price);
            mDescription = (TextView) itemView.findViewById(R.id.wishlist_description);
            mDeleteIcon = (ImageView) itemView.findViewById(R.id.wishlist_delete);
        }
    }
}
