/*
 * Renders one row per string in the product list and fills each row's container with bordered text
 * views built in code. The number of rows follows the list size, but every row's views are
 * generated the same way whatever string sits at that position.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenvodor.R;
import com.fenvodor.customView.CustomTextView;

import java.util.List;

/**
 * This Adapter is used to show the Configurable products
 */
public class ProductDetailAdapter extends RecyclerView.Adapter<ProductDetailAdapter.ProductDetailHolder> {

    private List<String> mProductList;
    private Context mContext;

    public ProductDetailAdapter(Context context, List<String> products){
        mProductList = products;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mProductList.size();
    }

    @Override
    public void onBindViewHolder(ProductDetailHolder holder, int position) {

        // Recycled holders still carry the views added by an earlier bind, so clearing them first
        // keeps each row at exactly ten views.
        holder.mConfigLayout.removeAllViews();
        // Ten views are added per row, each labelled "Orange" in black on the
        // rectangle_shape_border background.
        for (int i = 0; i < 10; i++) {
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins and padding are raw pixel values, so their size on screen varies with screen
            // density.
            lparams.setMargins(10, 0, 10, 10);
            CustomTextView tv = new CustomTextView(mContext);
            tv.setPadding(10,10,10,10);
            tv.setBackgroundResource(R.drawable.rectangle_shape_border);
            tv.setText("Orange");
            tv.setTextColor(mContext.getResources().getColor(R.color.black_color));
            tv.setLayoutParams(lparams);
            holder.mConfigLayout.addView(tv);
        }
    }

    @Override
    public ProductDetailHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_configurable_adapter,null);
        ProductDetailHolder productDetailHolder = new ProductDetailHolder(view);
        return productDetailHolder;
    }

    public class ProductDetailHolder extends RecyclerViewHolders {

        public CustomTextView configurable_title;
        public LinearLayout mConfigLayout;
        public ProductDetailHolder(View itemView) {
            super(itemView);
            configurable_title = (CustomTextView) itemView.findViewById(R.id.configurable_title);
            mConfigLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout1);


        }
    }
}
