/*
 * Renders the products of an order being confirmed: image, name, price with the stored currency
 * symbol, quantity and an optional supplier note. The supplier note is a delimited string that
 * binding splits and styles so its middle part shows in black. Fonts come from the
 * CheckoutActivity cast in onCreateViewHolder, so the context must be that activity and a holder
 * must be created before the first bind.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.model.ConfirmProduct;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.CheckoutActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ConfirmOrderListAdapter extends RecyclerView.Adapter<ConfirmOrderListAdapter.ConfirmOrderHolder> {
    private Context mContext;
    private List<ConfirmProduct> mConfirmProducts;
    private ConfirmProduct mConfirmProduct;
    /**
     * Set when a holder is created and read by setCustomFont on every bind.
     */
    private CheckoutActivity mCheckoutActivity;

    public ConfirmOrderListAdapter(Context mContext, List<ConfirmProduct> confirmProducts) {
        this.mConfirmProducts = confirmProducts;
        this.mContext = mContext;
    }

    private void setCustomFont(ConfirmOrderHolder confirmOrderHolder) {
        // Sets the quantity label's text from AppConstants on each bind, not only its font.
        confirmOrderHolder.mQuantityLabel.setText(AppConstants.getTextString(mContext, AppConstants.confirmQuantityText));
        confirmOrderHolder.mProductName.setTypeface(mCheckoutActivity.mRobotoRegular);
        confirmOrderHolder.mProductSplPrice.setTypeface(mCheckoutActivity.mRobotoLight);
        confirmOrderHolder.mProductPrice.setTypeface(mCheckoutActivity.mRobotoMedium);
        confirmOrderHolder.mProductSupplierMsg.setTypeface(mCheckoutActivity.mRobotoLight);
        confirmOrderHolder.mQuantityLabel.setTypeface(mCheckoutActivity.mRobotoLight);
        confirmOrderHolder.mQuantity.setTypeface(mCheckoutActivity.mRobotoRegular);
    }

    @Override
    public int getItemCount() {
        return this.mConfirmProducts.size();
    }

    @Override
    public void onBindViewHolder(final ConfirmOrderHolder holder, final int i) {
        mConfirmProduct = mConfirmProducts.get(i);
        // Reads the symbol that CurrencyAdapter saves under "currency_symbol" when a currency is
        // chosen.
        String currencySymbol = SharedPreference.getInstance().getValue("currency_symbol");
        // Picasso shows the placeholder while loading, then scales the image to 200 by 200 pixels
        // and crops its centre to fill the view.
        Picasso.with(mContext).load(mConfirmProduct.getImageUrl()).placeholder(R.drawable.place_holder).resize(200, 200).centerCrop().into(holder.mProductImage);
        setCustomFont(holder);

        holder.mProductName.setText(mConfirmProduct.getName());
        holder.mProductPrice.setText(currencySymbol + " " + mConfirmProduct.getPrice());
        // Adds strike-through to the special-price view, starting from the paint flags of the
        // regular-price view.
        holder.mProductSplPrice.setPaintFlags(holder.mProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.mQuantity.setText(mConfirmProduct.getQty() + " " + mContext.getString(R.string.confirmItemText));
        String supplierMessage = mConfirmProduct.getSupplierMessage();

        // The message must not be null and, when non-empty, must contain a ":" followed later by a
        // ";", or the array lookups below throw.
        if (!supplierMessage.isEmpty()) {
            holder.mProductSupplierMsg.setVisibility(View.VISIBLE);
            // Example: "From:Shop A;ships in 2 days" splits into "From" and "Shop A;ships in 2
            // days", then into "Shop A" and "ships in 2 days", and shows as "From:Shop A ships in
            // 2 days" with "Shop A" in black. Text after a second ":" or ";" is dropped.
            String value[] = supplierMessage.split(":");
            String fromText = value[0];
            String mainText = value[1];
            String[] values = mainText.split(";");
            String fromDetailText = values[0];
            String subText = values[1];
            SpannableString spanString = new SpannableString(fromDetailText);
            spanString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mProductSupplierMsg.setText(fromText + ":");
            holder.mProductSupplierMsg.append(spanString);
            holder.mProductSupplierMsg.append(" " + subText);
        } else {
            // GONE rather than INVISIBLE so a recycled row without a message takes no space.
            holder.mProductSupplierMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public ConfirmOrderHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        mCheckoutActivity = (CheckoutActivity) mContext;
        View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.confirm_order_list, null);
        return new ConfirmOrderHolder(layoutView);
    }

    public class ConfirmOrderHolder extends RecyclerViewHolders {
        public ImageView mProductImage;
        public TextView mProductName;
        public TextView mProductPrice;
        public TextView mProductSplPrice;
        public TextView mProductSupplierMsg;
        public TextView mQuantityLabel;
        public TextView mQuantity;

        public ConfirmOrderHolder(View itemView) {
            super(itemView);
            mProductImage = (ImageView) itemView.findViewById(R.id.product_image);
            mProductName = (TextView) itemView.findViewById(R.id.product_name);
            mProductPrice = (TextView) itemView.findViewById(R.id.price);
            mProductSplPrice = (TextView) itemView.findViewById(R.id.spl_price);
            mProductSupplierMsg = (TextView) itemView.findViewById(R.id.item_supplier);
            mQuantityLabel = (TextView) itemView.findViewById(R.id.quantity_label);
            mQuantity = (TextView) itemView.findViewById(R.id.confirm_quantity_text);


        }
    }
}
