package com.fenvodor.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.fenvodor.R;
import com.fenvodor.adapter.FilterExpandableAdapter;
import com.fenvodor.controller.ProductListController;
import com.fenvodor.model.FilterMain;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.InternetCheck;
import com.fenvodor.util.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter attributes of a category (extras "category_id", "category_name") with their options;
 * the options the user checks are kept in FilterExpandableAdapter.mSelectedFilter. Extra "filter"
 * sets mFilter: "productList" (opened by ProductListActivity, which gets RESULT_OK and sends the
 * filter) or "searchList" (opened from the search filter screen; applying opens SearchActivity
 * again on its search text and category).
 */
public class FilterActivity extends BaseActivity {

    public static String mFilter = "productList";

    private String mCategoryId, mCategoryName;
    private List<ParentListItem> mFilterList;
    private FilterExpandableAdapter mFilterExpandableAdapter;
    private ProductListController mProductListController;
    private RecyclerView mFilterView;
    private RelativeLayout mMainLayout;
    private TextView mApplyText, mClearText;

    /**
     * Method: filterValue
     * The chosen options as the filter request's value: {"options":["<option value>", …]}.
     * @return the value JSON
     */
    public static JSONObject filterValue() {
        JSONObject value = new JSONObject();
        try {
            value.put("options", new JSONArray(FilterExpandableAdapter.mSelectedFilter));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Method: onCreate
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        MyApplication.getDefaultTracker("Filter Screen");
        initToolBar();
        initNetworkError();
        mFilter = getIntent().getStringExtra("filter");
        if (mFilter == null) {
            mFilter = "productList";
        }
        mCategoryId = getIntent().getStringExtra("category_id");
        mCategoryName = getIntent().getStringExtra("category_name");
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(mCategoryName);

        mMainLayout = (RelativeLayout) findViewById(R.id.main_layout);
        mFilterView = (RecyclerView) findViewById(R.id.filter_list);
        mFilterView.setLayoutManager(new LinearLayoutManager(this));
        mApplyText = (TextView) findViewById(R.id.apply_text);
        mClearText = (TextView) findViewById(R.id.clear_text);
        mApplyText.setText(getString(R.string.catalog_apply));
        mClearText.setText(AppConstants.getTextString(this, AppConstants.clearAllText));
        mApplyText.setTypeface(mRobotoMedium);
        mClearText.setTypeface(mRobotoMedium);
        AppConstants.setBackgroundColor(mApplyText);
        mApplyText.setOnClickListener(this);
        mClearText.setOnClickListener(this);
        mProductListController = new ProductListController(this);

        initializedLayout();
    }

    /**
     * Method: initializedLayout
     * Offline, shows the network panel whose retry button runs this again.
     */
    private void initializedLayout() {
        if (!InternetCheck.isInternetOn(FilterActivity.this)) {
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
            mProductListController.filterAttributeList(mCategoryId);
        }
    }

    /**
     * Method: showFilter
     * A new adapter, so every row is bound again from mSelectedFilter.
     */
    private void showFilter() {
        mFilterExpandableAdapter = new FilterExpandableAdapter(FilterActivity.this, mFilterList);
        mFilterView.setAdapter(mFilterExpandableAdapter);
    }

    /**
     * Method: onClick
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_text:
                if (mFilter.equals("searchList")) {
                    Intent searchIntent = new Intent(this, SearchActivity.class);
                    searchIntent.putExtra("search_text", SearchActivity.mSearchText);
                    searchIntent.putExtra("id_category", SearchActivity.mCategoryId);
                    searchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(searchIntent);
                } else {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.clear_text:
                FilterExpandableAdapter.mSelectedFilter.clear();
                if (mFilterList != null) {
                    showFilter();
                }
                break;
        }
    }

    /**
     * Method: updateFilterView
     * @param filterMain - the category's filter attributes and their options
     */
    public void updateFilterView(FilterMain filterMain) {
        hideProgDialog();
        mFilterList = new ArrayList<ParentListItem>(filterMain.getResult());
        showFilter();
    }

    /**
     * Method: updateFailure
     * @param message
     */
    public void updateFailure(String message) {
        failure(message);
    }
}
