package com.fenvodor.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.adapter.FilterExpandableAdapter;
import com.fenvodor.adapter.SearchListAdapter;
import com.fenvodor.controller.ProductListController;
import com.fenvodor.model.CartDeleteModel;
import com.fenvodor.model.CartQuantityModel;
import com.fenvodor.model.CategoryProduct;
import com.fenvodor.model.Product;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.InternetCheck;
import com.fenvodor.util.MyApplication;
import com.fenvodor.util.SharedPreference;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results for extra "search_text", in extra "id_category" when given (a suggestion's
 * category, or the category picked on the search filter screen), page by page. When the search
 * filter screen set mFilterName to "searchList", the options chosen on FilterActivity filter the
 * results too.
 */
public class SearchActivity extends BaseActivity {

    /**
     * The current search: its keyword and category, and the category name and filter mode set by
     * the search filter screen. MainActivity clears them when it shows again.
     */
    public static String mSearchText, mCategoryId, mCategoryName, mFilterName;

    private String mIdCategory;
    private JSONObject mFilterValue;
    private int mCurrentPage = 1, mProductCount, mLayoutType;
    private boolean mIsLoading;
    private List<CategoryProduct> mProductList = new ArrayList<>();
    private SearchListAdapter mSearchListAdapter;
    private ProductListController mProductListController;
    private RecyclerView mSearchListView;
    private RelativeLayout mMainLayout;
    private TextView mFilterText, mNoProductText;

    /**
     * Method: onCreate
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        MyApplication.getDefaultTracker("Search Screen");
        initToolBar();
        initNetworkError();

        mSearchText = getIntent().getStringExtra("search_text");
        mCategoryId = getIntent().getStringExtra("id_category");
        if (mCategoryId == null) {
            mCategoryId = "";
        }
        mIdCategory = mCategoryId;
        // The filter choices belong to one search; they apply only on the way back from the
        // search filter screen.
        if ("searchList".equals(mFilterName) && !FilterExpandableAdapter.mSelectedFilter.isEmpty()) {
            mFilterValue = FilterActivity.filterValue();
        } else {
            FilterExpandableAdapter.mSelectedFilter.clear();
        }
        // "0" is what the preference reads when the home call has not stored it.
        String layout = SharedPreference.getInstance().getValue("product_list_layout");
        mLayoutType = layout.equals("2") || layout.equals("3") ? Integer.parseInt(layout) : 1;

        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(mSearchText);
        mCartIcon.setVisibility(View.VISIBLE);

        mMainLayout = (RelativeLayout) findViewById(R.id.main_layout);
        mSearchListView = (RecyclerView) findViewById(R.id.search_list);
        mNoProductText = (TextView) findViewById(R.id.no_product_text);
        mFilterText = (TextView) findViewById(R.id.filter_text);
        mFilterText.setTypeface(mRobotoMedium);
        mNoProductText.setTypeface(mRobotoLight);
        mFilterText.setOnClickListener(this);
        mSearchListView.setLayoutManager(new LinearLayoutManager(this));
        mSearchListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!mIsLoading && mProductList.size() < mProductCount
                        && layoutManager.findLastVisibleItemPosition() >= mProductList.size() - 1) {
                    mCurrentPage++;
                    loadPage();
                }
            }
        });
        mSearchListAdapter = new SearchListAdapter(SearchActivity.this, mProductList, false, mLayoutType);
        mSearchListView.setAdapter(mSearchListAdapter);
        mProductListController = new ProductListController(this);
        initializedLayout();
    }

    /**
     * Method: initializedLayout
     * Loads the first page; offline, shows the network panel whose retry button runs this again.
     */
    private void initializedLayout() {
        if (!InternetCheck.isInternetOn(SearchActivity.this)) {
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
            reload();
        }
    }

    /**
     * Method: reload
     * Empties the list and loads page 1.
     */
    private void reload() {
        mCurrentPage = 1;
        mProductList.clear();
        mSearchListAdapter.notifyDataSetChanged();
        loadPage();
    }

    /**
     * Method: loadPage
     * Requests mCurrentPage of the results.
     */
    private void loadPage() {
        mIsLoading = true;
        showProgDialiog();
        mProductListController.searchProduct(mSearchText, mIdCategory, "" + mCurrentPage, mFilterValue);
    }

    /**
     * Method: onClick
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter_text:
                startActivity(new Intent(this, SearchFilterActivity.class));
                break;
        }
    }

    /**
     * Method: onRestart
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        cartCount();
    }

    /**
     * Method: updateView
     * @param product - a page of the results
     */
    public void updateView(Product product) {
        hideProgDialog();
        mIsLoading = false;
        if (product.getProductCount() != null) {
            mProductCount = product.getProductCount();
        }
        mProductList.addAll(product.getCategoryProducts());
        mSearchListAdapter.notifyDataSetChanged();
        mNoProductText.setVisibility(mProductList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Method: updateFailure
     * The server's message, e.g. when nothing matches; a failed page can be asked for again by
     * scrolling.
     * @param message
     */
    public void updateFailure(String message) {
        hideProgDialog();
        if (mIsLoading && mCurrentPage > 1) {
            mCurrentPage--;
        }
        mIsLoading = false;
        mNoProductText.setVisibility(mProductList.isEmpty() ? View.VISIBLE : View.GONE);
        snackBar(message);
    }

    /**
     * Method: updateCart
     * @param productName
     */
    public void updateCart(String productName) {
        cartCount();
        hideProgDialog();
        snackBar(AppConstants.getTextString(this, AppConstants.addedCartText));
    }

    /**
     * Method: updateCartFailure
     * @param message
     */
    public void updateCartFailure(String message) {
        failure(message);
    }

    /**
     * Method: updateQuantityView
     * The row already shows the new quantity.
     */
    public void updateQuantityView(CartQuantityModel model, String quantity, String position) {
        cartCount();
        hideProgDialog();
    }

    /**
     * Method: updateDeleteView
     * The row already shows its add button again.
     */
    public void updateDeleteView(CartDeleteModel model) {
        cartCount();
        hideProgDialog();
    }

    /**
     * Method: wishlistSuccess
     * The results are asked for again, so the rows show the new wishlist state.
     * @param message
     */
    public void wishlistSuccess(String message) {
        hideProgDialog();
        snackBar(message);
        reload();
    }

    /**
     * Method: wishlistFailure
     * @param message
     */
    public void wishlistFailure(String message) {
        failure(message);
    }
}
