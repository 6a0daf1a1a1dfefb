package com.fenvodor.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenvodor.R;
import com.fenvodor.adapter.FilterExpandableAdapter;
import com.fenvodor.adapter.SearchFilterCategoryAdapter;
import com.fenvodor.controller.ProductListController;
import com.fenvodor.model.FilterCategory;
import com.fenvodor.model.FilterMain;
import com.fenvodor.util.InternetCheck;
import com.fenvodor.util.MyApplication;

/**
 * The categories of the products matching SearchActivity.mSearchText. A tap on one opens
 * FilterActivity in its "searchList" mode for that category (SearchFilterCategoryAdapter).
 */
public class SearchFilterActivity extends BaseActivity {

    private ProductListController mProductListController;
    private RecyclerView mCategoryView;
    private RelativeLayout mMainLayout;

    /**
     * Method: onCreate
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_filter);
        MyApplication.getDefaultTracker("Search Filter Screen");
        initToolBar();
        initNetworkError();
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(getString(R.string.search_filter_title));
        // A new filter starts with no options chosen.
        FilterExpandableAdapter.mSelectedFilter.clear();

        mMainLayout = (RelativeLayout) findViewById(R.id.main_layout);
        mCategoryView = (RecyclerView) findViewById(R.id.category_list);
        mCategoryView.setLayoutManager(new LinearLayoutManager(this));
        mProductListController = new ProductListController(this);
        initializedLayout();
    }

    /**
     * Method: initializedLayout
     * Offline, shows the network panel whose retry button runs this again.
     */
    private void initializedLayout() {
        if (!InternetCheck.isInternetOn(SearchFilterActivity.this)) {
            mMainLayout.setVisibility(View.GONE);
            mNetworkLayout.setVisibility(View.VISIBLE);
            mNetworkTry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initializedLayout();
                }
            });
        } else {
            mMainLayout.setVisibility(View.VISIBLE);
            mNetworkLayout.setVisibility(View.GONE);
            showProgDialiog();
            mProductListController.searchFilterCategory(SearchActivity.mSearchText);
        }
    }

    /**
     * Method: categorySuccess
     * @param filterCategory - the categories of the matching products
     */
    public void categorySuccess(FilterCategory filterCategory) {
        hideProgDialog();
        mCategoryView.setAdapter(new SearchFilterCategoryAdapter(SearchFilterActivity.this, filterCategory.getResult()));
    }

    /**
     * Method: categoryFailure
     * @param message
     */
    public void categoryFailure(String message) {
        failure(message);
    }

    /**
     * Method: filterAttribueValues
     * The attributes themselves are chosen on FilterActivity.
     * @param filterMain
     */
    public void filterAttribueValues(FilterMain filterMain) {
        hideProgDialog();
    }
}
