/*
 * Shows filter categories as rows, each with the category name, fixed colors and the hosting
 * activity's light typeface. Tapping a row stores the category id in this adapter's static field
 * and the id, name and a "searchList" marker in SearchActivity's static fields. It then starts
 * FilterActivity with the same values as extras and finishes the host. The constructor's context
 * must be a SearchFilterActivity, because onCreateViewHolder casts it.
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
import com.fenvodor.model.FilterCategoryResult;
import com.fenvodor.view.FilterActivity;
import com.fenvodor.view.SearchActivity;
import com.fenvodor.view.SearchFilterActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterCategoryAdapter extends RecyclerView.Adapter<SearchFilterCategoryAdapter.CategoryHolder> {

    /**
     * Static, so every instance shares it; it holds the id of the last tapped row.
     */
    public static String mCategoryId;
    public static ArrayList<String> mSelectedFilter = new ArrayList<>();
    private SearchFilterActivity mSearchFilterActivity;
    /**
     * Scratch field that onBindViewHolder and the click listener both overwrite.
     */
    private FilterCategoryResult mFilterCategoryResult;
    private Context mContext;
    private List<FilterCategoryResult> mFilterCategoryResults;

    public SearchFilterCategoryAdapter(Context context, List<FilterCategoryResult> filterCategoryResults) {
        mContext = context;
        mFilterCategoryResults = filterCategoryResults;
    }

    @Override
    public int getItemCount() {
        return mFilterCategoryResults.size();
    }

    @Override
    public void onBindViewHolder(final CategoryHolder holder, final int position) {
        mFilterCategoryResult = mFilterCategoryResults.get(position);
        holder.mFilterName.setText(mFilterCategoryResult.getName());
        holder.mFilterName.setTextColor(mContext.getResources().getColor(R.color.category_name_clocr));
        // Relies on mSearchFilterActivity, which is set only in onCreateViewHolder, so a holder
        // must be created before any bind.
        holder.mFilterName.setTypeface(mSearchFilterActivity.mRobotoLight);
        holder.mLayout.setBackgroundColor(mContext.getResources().getColor(R.color.category_layout_clocr));
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetched again at click time because the shared field holds whichever row was
                // bound last, not necessarily this one.
                mFilterCategoryResult = mFilterCategoryResults.get(position);
                mCategoryId = mFilterCategoryResult.getIdCategory();
                Intent intent = new Intent(mContext, FilterActivity.class);
                intent.putExtra("category_id", mFilterCategoryResult.getIdCategory());
                intent.putExtra("category_name", mFilterCategoryResult.getName());
                intent.putExtra("filter", "searchList");
                SearchActivity.mCategoryId = mFilterCategoryResult.getIdCategory();
                SearchActivity.mCategoryName = mFilterCategoryResult.getName();
                SearchActivity.mFilterName = "searchList";
                mContext.startActivity(intent);
                // Closes the search filter screen once FilterActivity is launched.
                mSearchFilterActivity.finish();
            }
        });
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A context of any other type throws ClassCastException here.
        mSearchFilterActivity = (SearchFilterActivity) mContext;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_parent, null);

        return new CategoryHolder(view);
    }

    public class CategoryHolder extends RecyclerViewHolders {
        public CustomTextView mFilterName;
        public RelativeLayout mLayout;

        public CategoryHolder(View view) {
            super(view);
            mFilterName = (CustomTextView) itemView.findViewById(R.id.category_header_name);
            mLayout = (RelativeLayout) itemView.findViewById(R.id.cms_layout);
        }
    }
}
