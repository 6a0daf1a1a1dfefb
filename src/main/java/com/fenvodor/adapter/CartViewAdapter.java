/*
 * Lists cart items with image, name, prices and a quantity that the user can change or delete.
 * onCreateViewHolder also sets up the CartController and casts the context to CartActivity, and
 * the bind code and delete dialog both depend on this. Quantity taps update the row's text at
 * once, show the activity's progress dialog, and send the new quantity with the row position as a
 * string. updateQuantity later writes the confirmed quantity back into the list and rebinds that
 * row. The delete dialog removes the item from the backing list and then asks the controller to
 * delete it.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenvodor.R;
import com.fenvodor.controller.CartController;
import com.fenvodor.customView.CustomTextView;
import com.fenvodor.model.Productiteminfo;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.CartActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

/* Cart adapter refers cart_list_adapter.xml */
public class CartViewAdapter extends RecyclerView.Adapter<CartViewAdapter.CartDetailHolder> {
    private Context mContext;
    private List<Productiteminfo> mProductInfo;
    /**
     * Shared by binding, the listeners and the dialog; each reads it again from the list by
     * position before use because another row may have been bound since.
     */
    private Productiteminfo mProductItemInfo;
    private CartController mCartController;
    /**
     * The context cast to CartActivity; it supplies the typefaces and the progress dialog.
     */
    private CartActivity mCartActivity;
    /**
     * Only the most recently bound holder; updateQuantity uses its quantity view as scratch space
     * for the position tag.
     */
    private CartDetailHolder mHold;

    public CartViewAdapter(Context context, List<Productiteminfo> mProductList) {
        this.mProductInfo = mProductList;
        this.mContext = context;
    }

    // delete cart item
    private void alertDialog(final int posi) {
        // Uses texts from AppConstants for the title and message; the "no" button only closes the
        // dialog.
        new AlertDialog.Builder(mContext).setTitle(AppConstants.getTextString(mContext, AppConstants.deleteItemText))
                .setMessage(AppConstants.getTextString(mContext, AppConstants.deleteInformationText))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The item is read before it is removed, so its product and attribute ids
                        // are still there for the delete request.
                        mProductItemInfo = mProductInfo.get(posi);
                        mCartActivity.showProgDialiog();
                        // The item is taken out of the backing list before the delete request goes
                        // out; this method makes no notify call itself.
                        mProductInfo.remove(posi);
                        mCartController.cartItemDelete(mProductItemInfo.getProductId(),
                                mProductItemInfo.getIdProductAttribute());
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    // setting up the cart font
    private void setCustomFont(CartDetailHolder holder) {
        // Depends on mCartActivity, which is only set once onCreateViewHolder has run.
        holder.mProductName.setTypeface(mCartActivity.mRobotoRegular);
        holder.mProductSplPrice.setTypeface(mCartActivity.mRobotoMedium);
        holder.mProductPrice.setTypeface(mCartActivity.mRobotoLight);
        holder.mCartSupplierMsg.setTypeface(mCartActivity.mRobotoLight);
        holder.mQuantityNumber.setTypeface(mCartActivity.mOpensansRegular);
    }

    @Override
    public int getItemCount() {
        return mProductInfo.size();
    }

    @Override
    public void onBindViewHolder(CartDetailHolder holder, final int mCartPosi) {
        // Remembers only the most recently bound holder; updateQuantity parses the position through it.
        mHold = holder;
        mProductItemInfo = mProductInfo.get(mCartPosi);
        String mCurrencySymbol = SharedPreference.getInstance().getValue("currency_symbol");
        Picasso.with(mContext).load(mProductItemInfo.getImageUrl()).placeholder(R.drawable.place_holder).resize(200, 200).centerCrop()
                .into(holder.mProductImage); // Picasso
        setCustomFont(holder);
        holder.mProductName.setText(mProductItemInfo.getName());
        // The regular price goes into the view named mProductSplPrice, and the special price, when
        // it is present, goes into mProductPrice.
        holder.mProductSplPrice.setText(mCurrencySymbol + " " + mProductItemInfo.getPrice());
        if (mProductItemInfo.getSpecialPrice() != null) {
            holder.mProductPrice.setText(mCurrencySymbol + " " + mProductItemInfo.getSpecialPrice());
            holder.mProductPrice.setVisibility(View.VISIBLE);

        } else {
            holder.mProductPrice.setVisibility(View.GONE);
        }
        // strike through
        holder.mProductPrice.setPaintFlags(holder.mProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A one-element array gives the plus and minus listeners of this bind a shared, changeable
        // count. A new bind starts it again from the item's quantity.
        final int[] mCount = {(mProductItemInfo.getQty())};
        holder.mQuantityNumber.setText(String.valueOf(mCount[0]));

        // Increase cart item quantity.
        holder.mQuantityPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mProductItemInfo = mProductInfo.get(mCartPosi);
                // For example, with a count of 1 a tap shows 2 at once and sends "2" together with
                // the row position as text, such as "0".
                mCount[0]++;
                mCartActivity.showProgDialiog();
                holder.mQuantityNumber.setText(String.valueOf(mCount[0]));

                // update quantity
                mCartController.cartQuantityUpdate(String.valueOf(mCount[0]),
                        mProductItemInfo.getProductId(), mProductItemInfo.getIdProductAttribute(), "" + mCartPosi);
            }
        });

        // Decrease cart item quantity
        holder.mQuantityMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mProductItemInfo = mProductInfo.get(mCartPosi);
                // A count of 0 is left alone. From 1 the count drops to 0 and goes straight back
                // to 1 with no request. From 3 it becomes 2, which is shown and sent.
                if (mCount[0] != 0) {
                    mCount[0]--;
                    if (mCount[0] == 0) {
                        mCount[0]++;
                        holder.mQuantityNumber.setText(String.valueOf(mCount[0]));
                        /* Quantity can't be 0. */
                    } else {
                        mCartActivity.showProgDialiog();
                        holder.mQuantityNumber.setText(String.valueOf(mCount[0]));
                        //update quantity
                        mCartController.cartQuantityUpdate(String.valueOf(mCount[0]),
                                mProductItemInfo.getProductId(), mProductItemInfo.getIdProductAttribute(), ""
                                        + mCartPosi);
                    }
                }
            }
        });

        // Delete cart item.
        holder.mDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                alertDialog(mCartPosi);   // show up
            }
        });
    }

    @Override
    public CartDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new controller and a new cast are made for each holder created; the context must be a
        // CartActivity or the cast throws ClassCastException.
        mCartController = new CartController(mContext);
        mCartActivity = (CartActivity) mContext;
        // Inflated without a parent, so the root layout's own layout params are not applied.
        View mcartLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_list_adapter, null);
        CartDetailHolder mcartDetail = new CartDetailHolder(mcartLayoutView);
        return mcartDetail;
    }

    // update the cart item
    public void updateQuantity(String quantity, String quantityTag) {
        // quantityTag must be the numeric row position sent with the update, for example "2". Any
        // other text makes parseInt throw NumberFormatException. The call also needs at least one
        // bind to have happened first, or mHold is null.
        mHold.mQuantityNumber.setTag(quantityTag);
        int pos = Integer.parseInt(mHold.mQuantityNumber.getTag().toString());
        mProductInfo.get(pos).setQty(Integer.valueOf(quantity));
        // The rebind creates the count array again from the new quantity, so both buttons start
        // from the confirmed value.
        notifyItemChanged(pos);
    }

    /**
     * Holds the views of cart_list_adapter; mProductSplPrice is bound to R.id.price and
     * mProductPrice to R.id.spl_price.
     */
    public class CartDetailHolder extends RecyclerViewHolders {
        public ImageView mProductImage;
        public CustomTextView mProductName;
        public ImageView mDeleteIcon;
        public CustomTextView mProductSplPrice;
        public CustomTextView mProductPrice;
        public ImageView mQuantityMinus;
        public ImageView mQuantityPlus;
        public CustomTextView mQuantityNumber;
        public CustomTextView mCartSupplierMsg;

        public CartDetailHolder(View itemView) {
            super(itemView);
            mProductImage = (ImageView) itemView.findViewById(R.id.product_image);
            mProductName = (CustomTextView) itemView.findViewById(R.id.product_name);
            mDeleteIcon = (ImageView) itemView.findViewById(R.id.delete_icon);
            mProductSplPrice = (CustomTextView) itemView.findViewById(R.id.price);
            mProductPrice = (CustomTextView) itemView.findViewById(R.id.spl_price);
            mQuantityMinus = (ImageView) itemView.findViewById(R.id.quantity_minus);
            mQuantityPlus = (ImageView) itemView.findViewById(R.id.quantity_plus);
            mQuantityNumber = (CustomTextView) itemView.findViewById(R.id.quantity_text);
            mCartSupplierMsg = (CustomTextView) itemView.findViewById(R.id.cart_item_supplier);
        }
    }
}
