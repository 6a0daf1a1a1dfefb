package com.fenvodor.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenvodor.R;
import com.fenvodor.adapter.SubCategoryAdapter;
import com.fenvodor.controller.ProductListController;
import com.fenvodor.model.Category;
import com.fenvodor.model.SubCategory;
import com.fenvodor.util.InternetCheck;
import com.fenvodor.util.MyApplication;

import java.util.List;

/**
 * Lists the sub categories of the category it was opened with (extras "mCategoriesId" and
 * "categoryName"), fetched from the server. Each row opens the product list or a deeper sub
 * category screen, as SubCategoryAdapter decides.
 */
public class SubCategoryActivity extends BaseActivity {

    private String mCategoryId, mCategoryName;
    private List<Category> mCategoryList;
    private RecyclerView mSubCategoryView;
    private SubCategoryAdapter mSubCategoryAdapter;
    private ProductListController mProductListController;
    private RelativeLayout mMainLayout;

    /**
     * Method: onCreate
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);
        MyApplication.getDefaultTracker("Sub Category Screen");
        initToolBar();
        initNetworkError();
        mCategoryId = getIntent().getStringExtra("mCategoriesId");
        mCategoryName = getIntent().getStringExtra("categoryName");
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(mCategoryName);
        mCartIcon.setVisibility(View.VISIBLE);

        mMainLayout = (RelativeLayout) findViewById(R.id.main_layout);
        mSubCategoryView = (RecyclerView) findViewById(R.id.sub_category_list);
        mSubCategoryView.setLayoutManager(new LinearLayoutManager(this));
        mProductListController = new ProductListController(this);

        initializedLayout();
    }

    /**
     * Method: initializedLayout
     * Offline, shows the network panel whose retry button runs this again.
     */
    private void initializedLayout() {
        if (!InternetCheck.isInternetOn(SubCategoryActivity.this)) {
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
            mProductListController.getSubCategoryList(mCategoryId);
        }
    }

    /**
     * Method: onResume
     */
    @Override
    protected void onResume() {
        super.onResume();
        cartCount();
    }

    /**
     * Method: updateView
     * @param subCategory - sub categories of mCategoryId
     */
    public void updateView(SubCategory subCategory) {
        hideProgDialog();
        mCategoryList = subCategory.getCategoryList();
        mSubCategoryAdapter = new SubCategoryAdapter(SubCategoryActivity.this, mCategoryList);
        mSubCategoryView.setAdapter(mSubCategoryAdapter);
    }

    /**
     * Method: updateFailure
     * @param message
     */
    public void updateFailure(String message) {
        failure(message);
    }
}
