/*
 * Binds the customer's orders to recycler rows and opens an order's detail when its row is tapped.
 * The constructor casts the context to MyOrdersActivity for its fonts, so the adapter only works
 * inside that activity. Each bind fills the text fields from one MyOrderListResult, builds a
 * product summary and loads the first product's picture with Picasso. The holder's onClick reads
 * the row's current adapter position to pick the order.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.model.MyOrderListProduct;
import com.fenvodor.model.MyOrderListResult;
import com.fenvodor.view.MyOrdersActivity;
import com.fenvodor.view.MyOrdersDetailsActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Rows of the orders list: number, date, amount, products, status and payment. A row opens
 * MyOrdersDetailsActivity with the order's real_order_id as extra "order_id".
 */
public class MyOrdersListAdapter extends RecyclerView.Adapter<MyOrdersListAdapter.MyOrdersHolder> {
    private Context mContext;
    private List<MyOrderListResult> mOrderList;
    private MyOrdersActivity mMyOrdersActivity;

    public MyOrdersListAdapter(Context mContext, List<MyOrderListResult> orderList) {
        this.mContext = mContext;
        this.mOrderList = orderList;
        // Throws a ClassCastException unless the context is a MyOrdersActivity.
        this.mMyOrdersActivity = (MyOrdersActivity) mContext;
    }

    @Override
    public int getItemCount() {
        return this.mOrderList.size();
    }

    @Override
    public void onBindViewHolder(final MyOrdersHolder holder, final int i) {
        MyOrderListResult order = mOrderList.get(i);
        List<MyOrderListProduct> products = order.getProduct();
        // order_number is a format string that takes the real order id as its argument.
        holder.mOrderId.setText(mContext.getString(R.string.order_number, order.getRealOrderId()));
        holder.mOrderDate.setText(order.getOrderDate());
        // The symbol and the amount are joined by a space. For example, "€" and "25.50" give "€
        // 25.50".
        holder.mOrderAmount.setText(order.getCurrencySymbol() + " " + order.getOrderAmount());
        holder.mOrderStatus.setText(order.getOrderStatus());
        holder.mPaymentMethod.setText(order.getPaymentMethod());

        // The products are listed by name, and the first one's picture stands for the order.
        StringBuilder names = new StringBuilder();
        if (products != null) {
            for (MyOrderListProduct product : products) {
                // A separator goes before every name except the first. Example: quantities 2 and 1
                // for Tea and Cup give "2 x Tea, 1 x Cup". A null or empty list gives empty text.
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(product.getQty()).append(" x ").append(product.getName());
            }
        }
        holder.mProducts.setText(names.toString());
        if (products != null && !products.isEmpty()) {
            // Picasso shows the placeholder while the image loads, then scales and center-crops it
            // to 200 by 200 pixels.
            Picasso.with(mContext).load(products.get(0).getImage()).placeholder(R.drawable.place_holder).resize(200, 200).centerCrop().into(holder.mProductImage);
        } else {
            // Set explicitly because a reused holder would otherwise keep the previous row's
            // picture.
            holder.mProductImage.setImageResource(R.drawable.place_holder);
        }

        holder.mOrderId.setTypeface(mMyOrdersActivity.mRobotoMedium);
        holder.mOrderAmount.setTypeface(mMyOrdersActivity.mRobotoMedium);
        holder.mOrderDate.setTypeface(mMyOrdersActivity.mRobotoLight);
        holder.mProducts.setTypeface(mMyOrdersActivity.mRobotoRegular);
        holder.mOrderStatus.setTypeface(mMyOrdersActivity.mRobotoRegular);
        holder.mPaymentMethod.setTypeface(mMyOrdersActivity.mRobotoLight);
    }

    @Override
    public MyOrdersHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.myorders_list_adapter, viewGroup, false);
        return new MyOrdersHolder(layoutView);
    }

    public class MyOrdersHolder extends RecyclerViewHolders {
        public ImageView mProductImage;
        public TextView mOrderId;
        public TextView mOrderDate;
        public TextView mOrderAmount;
        public TextView mProducts;
        public TextView mOrderStatus;
        public TextView mPaymentMethod;

        public MyOrdersHolder(View itemView) {
            super(itemView);
            mProductImage = (ImageView) itemView.findViewById(R.id.order_product_image);
            mOrderId = (TextView) itemView.findViewById(R.id.order_id);
            mOrderDate = (TextView) itemView.findViewById(R.id.order_date);
            mOrderAmount = (TextView) itemView.findViewById(R.id.order_amount);
            mProducts = (TextView) itemView.findViewById(R.id.order_products);
            mOrderStatus = (TextView) itemView.findViewById(R.id.order_status);
            mPaymentMethod = (TextView) itemView.findViewById(R.id.order_payment);
        }

        /**
         * Method: onClick
         * Opens the detail of the order in this row.
         */
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(mContext, MyOrdersDetailsActivity.class);
            // getAdapterPosition is read at click time, so the order matches the row's current
            // place in the list rather than its place when bound.
            intent.putExtra("order_id", mOrderList.get(getAdapterPosition()).getRealOrderId());
            mContext.startActivity(intent);
        }
    }
}
