/*
 * Shows child categories as a list of names and, on tap, opens either the product list of a
 * category or another subcategory screen, depending on how many child categories it has.
 * onCreateViewHolder casts the context to SubCategoryActivity and keeps it, and onBindViewHolder
 * uses that activity's font, so a view must be created before any bind. The click handler reads
 * its category from the list by the position captured at bind time.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenvodor.R;
import com.fenvodor.customView.CustomTextView;
import com.fenvodor.model.Category;
import com.fenvodor.view.ProductListActivity;
import com.fenvodor.view.SubCategoryActivity;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryHolder> {

    /**
     * Set in onCreateViewHolder; it stays null until the first view holder is created.
     */
    private SubCategoryActivity mActivity;
    private Context mContext;
    /**
     * Holds the category bound last; the click handler uses its own local copy instead.
     */
    private Category mCategoryObject;
    private List<Category> mCategoryList;

    public SubCategoryAdapter(Context context, List<Category> mCategoryList) {
        this.mCategoryList = mCategoryList;
        this.mContext = context;
    }


    @Override
    public int getItemCount() {
        // One row per category; an empty list gives an empty screen.
        return mCategoryList.size();
    }

    /**
     * @param holder
     * @param position
     * <p>
     * Shows the category name and opens its product list or its sub categories on click
     */
    @Override
    public void onBindViewHolder(SubCategoryHolder holder, final int position) {
        mCategoryObject = mCategoryList.get(position);
        holder.mCategoryName.setText(mCategoryObject.getName());
        // Depends on mActivity, which onCreateViewHolder sets before any bind.
        holder.mCategoryName.setTypeface(mActivity.mProximanovaAltRegular);
        holder.mSubCategoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A local lookup by position, so the tap uses this row's category and not the
                // shared field.
                Category mCategoryObject = mCategoryList.get(position);
                // A count of 0 means no child categories, so the products are listed; otherwise
                // the screen opens again one level deeper.
                if (mCategoryObject.getCategoryCount() == 0) {
                    Intent intent = new Intent(mContext, ProductListActivity.class);
                    intent.putExtra("mCategoriesId", mCategoryObject.getIdCategory());
                    intent.putExtra("categoryName", mCategoryObject.getName());
                    // The product count is sent as a String extra.
                    intent.putExtra("productCount", "" + mCategoryObject.getProductCount());
                    mContext.startActivity(intent);

                } else {
                    Intent in = new Intent(mContext, SubCategoryActivity.class);
                    in.putExtra("mCategoriesId", mCategoryObject.getIdCategory());
                    in.putExtra("categoryName", mCategoryObject.getName());
                    mContext.startActivity(in);
                }
            }
        });

    }

    @Override
    public SubCategoryHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // This cast throws ClassCastException unless the adapter was built with a
        // SubCategoryActivity as its context.
        mActivity = (SubCategoryActivity) mContext;
        View mCategoryView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_parent, null);
        return new SubCategoryHolder(mCategoryView);
    }

    /**
     * <p>
     * RecyclerViewHolders init view from adapter layout
     * </p>
     */
    public class SubCategoryHolder extends RecyclerViewHolders {
        private CustomTextView mCategoryName;
        private RelativeLayout mSubCategoryLayout;

        public SubCategoryHolder(View view) {
            super(view);
            mCategoryName = (CustomTextView) view.findViewById(R.id.category_header_name);
            mSubCategoryLayout = (RelativeLayout) view.findViewById(R.id.parent_category_layout);
        }

    }
}
