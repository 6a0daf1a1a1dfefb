package com.fenvodor.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.adapter.FilterExpandableAdapter;
import com.fenvodor.adapter.ProductListAdapter;
import com.fenvodor.controller.ProductListController;
import com.fenvodor.database.CategoryProductService;
import com.fenvodor.database.ProductService;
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
 * Product list of one category, page by page (the next page loads when the last row shows), as a
 * grid or a list in row layout 1, 2 or 3 (pref product_list_layout). The category comes in extra
 * "mCategoriesId", or "categoryid" from the big, small and square banner adapters, with
 * "categoryName" and "productCount". The list is the plain one (pages from the SQLite cache
 * when stored), a sorted one or a filtered one; choosing a sort drops the filter and the other
 * way round.
 */
public class ProductListActivity extends BaseActivity {

    /**
     * Set by ProductDetailActivity when a wishlist change succeeded there; the stored pages are
     * then stale and the list reloads when this screen shows again.
     */
    public static boolean sIsWishList;
    private static final int FILTER_REQUEST = 1;

    // Sort choices: labels, then the sorttype and sortby sent for each
    private static final int[] sSortLabels = {R.string.catalog_sort_price_asc, R.string.catalog_sort_price_desc,
            R.string.catalog_sort_name_asc, R.string.catalog_sort_name_desc, R.string.catalog_sort_newest};
    private static final String[] sSortTypes = {"price", "price", "name", "name", "date"};
    private static final String[] sSortBys = {"asc", "desc", "asc", "desc", "desc"};

    private String mCategoryId, mCategoryName, mSortType, mSortBy;
    private JSONObject mFilterValue;
    private int mCurrentPage = 1, mProductCount, mLayoutType;
    private boolean mIsGrid, mIsLoading;
    private List<CategoryProduct> mProductList = new ArrayList<>();
    private ProductListAdapter mProductListAdapter;
    private ProductListController mProductListController;
    private RecyclerView mProductListView;
    private RelativeLayout mMainLayout;
    private TextView mSortText, mFilterText, mViewText, mNoProductText;

    /**
     * Method: onCreate
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        MyApplication.getDefaultTracker("Product List Screen");
        initToolBar();
        initNetworkError();

        mCategoryId = getIntent().getStringExtra("mCategoriesId");
        if (mCategoryId == null) {
            mCategoryId = getIntent().getStringExtra("categoryid");
        }
        mCategoryName = getIntent().getStringExtra("categoryName");
        try {
            mProductCount = Integer.parseInt(getIntent().getStringExtra("productCount"));
        } catch (NumberFormatException e) {
            mProductCount = 0;
        }
        // "0" is what the preference reads when the home call has not stored it.
        String layout = SharedPreference.getInstance().getValue("product_list_layout");
        mLayoutType = layout.equals("2") || layout.equals("3") ? Integer.parseInt(layout) : 1;
        // The filter choices belong to one list screen.
        FilterExpandableAdapter.mSelectedFilter.clear();

        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(mCategoryName);
        mCartIcon.setVisibility(View.VISIBLE);

        mMainLayout = (RelativeLayout) findViewById(R.id.main_layout);
        mProductListView = (RecyclerView) findViewById(R.id.product_list);
        mNoProductText = (TextView) findViewById(R.id.no_product_text);
        mSortText = (TextView) findViewById(R.id.sort_text);
        mFilterText = (TextView) findViewById(R.id.filter_text);
        mViewText = (TextView) findViewById(R.id.view_text);
        mSortText.setTypeface(mRobotoMedium);
        mFilterText.setTypeface(mRobotoMedium);
        mViewText.setTypeface(mRobotoMedium);
        mNoProductText.setTypeface(mRobotoLight);
        mSortText.setOnClickListener(this);
        mFilterText.setOnClickListener(this);
        mViewText.setOnClickListener(this);
        if (!SharedPreference.getInstance().getValue("filter_enable_status").equals("true")) {
            mFilterText.setVisibility(View.GONE);
        }
        mProductListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
        mProductListController = new ProductListController(this);
        showList();
        initializedLayout();
    }

    /**
     * Method: initializedLayout
     * Loads the first page; offline, shows the network panel whose retry button runs this again.
     */
    private void initializedLayout() {
        if (!InternetCheck.isInternetOn(ProductListActivity.this)) {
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
     * Method: showList
     * A new adapter for the grid or list form; the row layout type stays the same.
     */
    private void showList() {
        if (mIsGrid) {
            mProductListView.setLayoutManager(new GridLayoutManager(this, 2));
            mViewText.setText(getString(R.string.catalog_list_view));
        } else {
            mProductListView.setLayoutManager(new LinearLayoutManager(this));
            mViewText.setText(getString(R.string.catalog_grid_view));
        }
        mProductListAdapter = new ProductListAdapter(ProductListActivity.this, mProductList, mIsGrid, mLayoutType);
        mProductListView.setAdapter(mProductListAdapter);
    }

    /**
     * Method: reload
     * Empties the list and loads page 1 of the current list (plain, sorted or filtered).
     */
    private void reload() {
        mCurrentPage = 1;
        mProductList.clear();
        mProductListAdapter.notifyDataSetChanged();
        loadPage();
    }

    /**
     * Method: loadPage
     * Requests mCurrentPage of the filtered, sorted or plain list.
     */
    private void loadPage() {
        mIsLoading = true;
        showProgDialiog();
        if (mFilterValue != null) {
            mProductListController.produtFilter(mCategoryId, "" + mCurrentPage, mFilterValue);
        } else if (mSortType != null) {
            mProductListController.sortByProduct("" + mCurrentPage, mSortType, mSortBy, mCategoryId);
        } else {
            mProductListController.getProductList("" + mCurrentPage, mCategoryId);
        }
    }

    /**
     * Method: addProducts
     * @param productList - one page, appended to the list
     */
    private void addProducts(List<CategoryProduct> productList) {
        hideProgDialog();
        mIsLoading = false;
        mProductList.addAll(productList);
        mProductListAdapter.notifyDataSetChanged();
        mNoProductText.setVisibility(mProductList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Method: onClick
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sort_text:
                String[] labels = new String[sSortLabels.length];
                for (int i = 0; i < sSortLabels.length; i++) {
                    labels[i] = getString(sSortLabels[i]);
                }
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.catalog_sort))
                        .setItems(labels, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mSortType = sSortTypes[which];
                                mSortBy = sSortBys[which];
                                mFilterValue = null;
                                FilterExpandableAdapter.mSelectedFilter.clear();
                                reload();
                            }
                        }).show();
                break;
            case R.id.filter_text:
                Intent filterIntent = new Intent(this, FilterActivity.class);
                filterIntent.putExtra("category_id", mCategoryId);
                filterIntent.putExtra("category_name", mCategoryName);
                filterIntent.putExtra("filter", "productList");
                startActivityForResult(filterIntent, FILTER_REQUEST);
                break;
            case R.id.view_text:
                mIsGrid = !mIsGrid;
                showList();
                break;
        }
    }

    /**
     * Method: onActivityResult
     * Back from FilterActivity with its choices applied: the filtered list, or the plain one when
     * no option is chosen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILTER_REQUEST && resultCode == RESULT_OK) {
            mSortType = null;
            mSortBy = null;
            mFilterValue = FilterExpandableAdapter.mSelectedFilter.isEmpty() ? null : FilterActivity.filterValue();
            reload();
        }
    }

    /**
     * Method: onRestart
     * After a wishlist change on the product detail the stored pages are dropped and the list
     * reloads.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        cartCount();
        if (sIsWishList) {
            sIsWishList = false;
            new CategoryProductService(this).deleteCategoryProductServiceRecord();
            new ProductService(this).deleteProductServiceRecord();
            reload();
        }
    }

    /**
     * Method: updateView
     * @param product - a page of the plain list, from the server
     */
    public void updateView(Product product) {
        if (product.getProductCount() != null) {
            mProductCount = product.getProductCount();
        }
        addProducts(product.getCategoryProducts());
    }

    /**
     * Method: updateDatabaseView
     * @param productList - a page of the plain list, from the SQLite cache
     */
    public void updateDatabaseView(List<CategoryProduct> productList) {
        addProducts(productList);
    }

    /**
     * Method: updateSortView
     * @param product - a page of the sorted list
     * @param sortType
     * @param sortBy
     */
    public void updateSortView(Product product, String sortType, String sortBy) {
        updateView(product);
    }

    /**
     * Method: updateFilterView
     * @param product - a page of the filtered list
     */
    public void updateFilterView(Product product) {
        updateView(product);
    }

    /**
     * Method: updateFailure
     * A failed page can be asked for again by scrolling.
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
     * The controller has already set the product's new wishlist flag.
     * @param message
     */
    public void wishlistSuccess(String message) {
        hideProgDialog();
        mProductListAdapter.notifyDataSetChanged();
        snackBar(message);
    }

    /**
     * Method: wishlistFailure
     * @param message
     */
    public void wishlistFailure(String message) {
        failure(message);
    }
}
