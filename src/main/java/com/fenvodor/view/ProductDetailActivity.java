/*
 * Shows one product's details. onCreate reads the product id and name from the launching intent.
 * initializedLayout checks the connection, wires the tabs and cart button, and asks
 * ProductDetailController for the product. productDetailSuccess stores the response in public
 * fields and only then builds the tabs through setupViewPager, because the tab choice depends on
 * that data. The bottom add-to-cart button sends the quantity and attribute id kept in static
 * fields of OverviewFragment. A successful wishlist change or review submission requests the
 * product again so the screen refreshes.
 */
package com.fenvodor.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.fenvodor.R;
import com.fenvodor.adapter.ViewPagerAdapter;
import com.fenvodor.controller.ProductDetailController;
import com.fenvodor.controller.ProductListController;
import com.fenvodor.controller.WriteReviewController;
import com.fenvodor.customView.CustomTextView;
import com.fenvodor.fragment.DescriptionFragment;
import com.fenvodor.fragment.KeyfeaturesFragment;
import com.fenvodor.fragment.OverviewFragment;
import com.fenvodor.fragment.RelatedProductFragment;
import com.fenvodor.fragment.ReviewFragment;
import com.fenvodor.model.CategoryProduct;
import com.fenvodor.model.Feature;
import com.fenvodor.model.KeyValues;
import com.fenvodor.model.ProductDetail;
import com.fenvodor.model.ProductDetailMain;
import com.fenvodor.model.Productinfo;
import com.fenvodor.model.RatingMainModel;
import com.fenvodor.model.RatingResult;
import com.fenvodor.model.Ribbon;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.CustomBackground;
import com.fenvodor.util.InternetCheck;
import com.fenvodor.util.MyApplication;
import com.fenvodor.util.SharedPreference;

import java.util.ArrayList;
import java.util.List;

/** Product detail screen with overview, description, related products, reviews and key features tabs. */
public class ProductDetailActivity extends BaseActivity {
    /**
     * Created in the online branch of initializedLayout and reused by wishlistSuccess and
     * submitSuccessResponse to reload the product, so those callbacks expect that branch to have
     * run.
     */
    private ProductDetailController mProductDetailController;
    private ProductListController mProductListController;
    private WriteReviewController mWriteReviewController;
    private CustomTextView mAddCartText;
    /**
     * Set from the detail response; setupViewPager reads its description, so the tabs can only be
     * built after productDetailSuccess has filled it.
     */
    public Productinfo mProductinfo;
    public ProductDetail mProductDetail;
    public String mProductId;
    private List<KeyValues> mKeyValues;
    /**
     * Key feature list from the response; an empty list leaves the key features tab out.
     */
    public List<Feature> mFeature;
    public Ribbon mProductInfoRibbon;
    private RelativeLayout mMainLayout;
    public Ribbon mRibbon;
    public Boolean mProductinfoRibbonEnabled;
    /**
     * Static, so it is shared by every instance of this screen; a response with ribbons enabled
     * clears and refills it, while a response with ribbons disabled leaves the previous entries in
     * place.
     */
    public static List<Ribbon> mRibbonList = new ArrayList<>();
    public static List<Ribbon> getRibbionList() {
        return mRibbonList;
    }
    public String mProductName;
    private Bundle mBundle;
    public CategoryProduct mCategoryProduct;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
   /**
    * Filled by getratingSuccess and stays null until a rating response arrives.
    */
   public List<RatingResult> mRatingResult;
    /**
     * Both are read from SharedPreference each time setupViewPager runs; the review tab appears
     * only when mRatingReviews is exactly "true".
     */
    public String mRatingReviews, mWishlistStatus;

    /**
     * Referrence for Tab Selection.
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Keeps the pager in step with a tapped tab; tab positions match page positions
            // because setupWithViewPager builds the tabs from the adapter's pages in order.
            mViewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /** Initialize layout components and request the product detail. */
    private void initializedLayout() {
        // Offline, the dialog is hidden again at the end of this branch; online, it stays up until
        // a detail callback hides it.
        showProgDialiog();
        // Check Internet Connection
        if (!InternetCheck.isInternetOn(this)) {
            mMainLayout.setVisibility(View.GONE);
            mNetworkLayout.setVisibility(View.VISIBLE);
            // Retry reruns this whole method, so once a connection exists the views are wired and
            // the request is sent as on a first call.
            mNetworkTry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // call Net Work method
                    initializedLayout();
                }
            });
            hideProgDialog();
        } else {
            mMainLayout.setVisibility(View.VISIBLE);
            mNetworkLayout.setVisibility(View.GONE);

            mViewPager = (ViewPager) findViewById(R.id.viewpager);
            mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
            mAddCartText = (CustomTextView) findViewById(R.id.add_to_cart_bottom_button);
            // The pager has no adapter yet; setupViewPager sets it once the detail response
            // arrives.
            mTabLayout.setupWithViewPager(mViewPager);
            mTabLayout.addOnTabSelectedListener(tabSelectedListener);
            AppConstants.setBackgroundColor(mTabLayout);
            // call for ProductDetail API.
            mProductDetailController = new ProductDetailController(ProductDetailActivity.this);
            // The outcome comes back through productDetailSuccess or productDetailFailure, and
            // each of them hides the progress dialog shown above.
            mProductDetailController.productDetail(mProductId);
            // call for Add to Cart API.
            mProductListController = new ProductListController(ProductDetailActivity.this);
            // Display of Add to Cart option
            if (SharedPreference.getInstance().getValue("cart_section_display").equalsIgnoreCase("2")) {
                mAddCartText.setVisibility(View.VISIBLE);
                mAddCartText.setTypeface(mRobotoMedium);
                CustomBackground.setBackgroundText(mAddCartText);
            } else {
                mAddCartText.setVisibility(View.GONE);
            }
            mAddCartText.setOnClickListener(addCartClick);
        }
    }

    /** Add to Cart. */
    private View.OnClickListener addCartClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Nothing to add until productDetailSuccess has filled mProductDetail.
            if (mProductDetail == null) {
                return;
            }
            showProgDialiog();
            // get Product Attribute
            mKeyValues = mProductDetail.getKeyValuesList();

            // A product with attributes sends the attribute id chosen on the overview tab; one
            // without attributes sends "0". In both cases the quantity is OverviewFragment's
            // static counter turned into a string, so it holds whatever the overview tab last
            // stored. The result returns through updateCart or updateCartFailure.
            if (mKeyValues.size() != 0) {
                mProductListController.addToCart(mProductId, OverviewFragment.sQuantityCount + "", OverviewFragment.sProductAttributeId, "");
            } else {
                mProductListController.addToCart(mProductId, OverviewFragment.sQuantityCount + "", "0", "");
            }
        }
    };

    // Adding Fragment.
    private void setupViewPager(ViewPager viewPager) {
        // Hide Progress Dialog.
        hideProgDialog();
        // Tabs are added in a fixed order. Overview and Related Products always appear; the others
        // depend on the data and settings. Example: with a description, reviews switched off and
        // no features, three tabs result: Overview, Description and Related Products.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new OverviewFragment(),AppConstants.getTextString(this,AppConstants.overViewText));
        // An empty description leaves the Description tab out.
        if (!mProductinfo.getDescription().equals("")) {
            adapter.addFragment(new DescriptionFragment(),AppConstants.getTextString(this,AppConstants.descriptionText));
        }
        adapter.addFragment(new RelatedProductFragment(),AppConstants.getTextString(this,AppConstants.relatedProductsText));
        mRatingReviews = SharedPreference.getInstance().getValue("review_rating_status");
        mWishlistStatus = SharedPreference.getInstance().getValue("wishlist_enable_status");
        if (mRatingReviews.equals("true")) {
            adapter.addFragment(new ReviewFragment(),AppConstants.getTextString(this,AppConstants.ratingsandReviewText));
        }
        if (mFeature.size() != 0) {
            adapter.addFragment(new KeyfeaturesFragment(),AppConstants.getTextString(this,AppConstants.keyFeaturesText));
        }
        viewPager.setAdapter(adapter);
        // The tab count is read after the adapter is set. Three tabs or fewer share the width;
        // four or more scroll sideways.
        if (mTabLayout.getTabCount() <= 3) {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_detail);
        // Register google analytics.
        MyApplication.getDefaultTracker("Product Detail Screen");
        initToolBar();
        initNetworkError();
        mCategoryTitle.setVisibility(View.VISIBLE);
        mCategoryTitle.setAllCaps(true);
        mCategoryTitle.setPadding(0, 13, 0, 0);

        mLogoImage.setVisibility(View.GONE);

        mCartIcon.setVisibility(View.VISIBLE);
        mSearchIcon.setVisibility(View.VISIBLE);
        mMainLayout = (RelativeLayout) findViewById(R.id.main_layout);

        // product_id is used for every request on this screen; product_name is only the title
        // until productDetailSuccess replaces it with the name from the response.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            mProductId = mBundle.getString("product_id");
            mProductName = mBundle.getString("product_name");
            mCategoryProduct = (CategoryProduct)getIntent().getSerializableExtra("model");
            // Caps the title at 14 characters; the filter also trims the product name set later in
            // productDetailSuccess, since TextView applies its filters on setText.
            mCategoryTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
            mCategoryTitle.setText(mProductName);
        }
        // Refreshes the cart badge from the toolbar set up by initToolBar.
        cartCount();
        showProgDialiog();
        initializedLayout();
    }

    /** Product Detail API.Success. */
    public void productDetailSuccess(ProductDetailMain productDetailMain) {
        // Hide Progress Dialog.
        hideProgDialog();
        // These lines expect the response to carry both the detail object and its product info.
        this.mProductDetail = productDetailMain.getprdDetail();
        this.mProductinfo = productDetailMain.getprdDetail().getProductinfo();
        mRibbon = productDetailMain.getprdDetail().getRibbon();
        mProductinfoRibbonEnabled = productDetailMain.getprdDetail().getProductinfo().getRibbonEnabled();
        // Replaces the shared ribbon list only when the product has ribbons enabled.
        if (productDetailMain.getprdDetail().getProductinfo().getRibbonEnabled()) {
            mRibbonList.clear();
            mRibbonList.addAll(productDetailMain.getprdDetail().getProductinfo().getRibbon());
            getRibbionList();
        }
        // Set Product Name
        this.mFeature = mProductDetail.getFeatures();
        mCategoryTitle.setText(mProductinfo.getName());
        // Placed after mProductinfo and mFeature are set, because setupViewPager reads both to
        // choose the tabs.
        setupViewPager(mViewPager);
        // Google Analytics Tracking
        com.google.android.gms.analytics.ecommerce.Product p = new com.google.android.gms.analytics.ecommerce.Product()
                .setId(mProductId)
                .setName(mProductName)
                .setCategory(mProductinfo.getCategory());
        // Options for the hit, built it using HitBuilders.ScreenViewBuilder.
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder()
                .addImpression(p, "Search Results");
        // Create a Tracker with your tracking ID.
        Tracker t = GoogleAnalytics.getInstance(this)
                .newTracker(SharedPreference.getInstance().getValue("google_tracking"));
        t.setScreenName("Product Detail");
        t.send(builder.build());
    }

    /** Failure. */
    public void productDetailFailure(String msg) {
        // Hide Progress Dialog.
        hideProgDialog();
        // Shows the server's message; the screen keeps whatever data it had before.
        snackBar(msg);
    }

    /** Update Cart Item Success. */
    public void updateCart(String message) {
        cartCount();
        // Display Snack Bar Item
        hideProgDialog();
        // The message argument is not shown; a fixed added-to-cart text is displayed after the
        // badge is refreshed.
        snackBar(AppConstants.getTextString(this,AppConstants.addedCartText));
    }

    /** Cart Item Failure. */
    public void updateCartFailure(String error) {
        hideProgDialog();
        snackBar(error);
    }

    // get ratings.
    public void getratingSuccess(RatingMainModel ratingResultMain) {
        hideProgDialog();
        this.mRatingResult = ratingResultMain.getResult();

    }
    // get ratings Failure.
    public void getratingFailure(String error) {
        hideProgDialog();
        snackBar(error);
    }
    //get Product id
    public String getProductid(){
        return mProductId;
    }

    // Wishlist Product Success Message.
    public void wishlistSuccess(String msg) {
        // Hide Progress Dialog.
        hideProgDialog();
        // Sets a static flag on ProductListActivity, then reloads this product so the detail shows
        // the new wishlist state.
        ProductListActivity.sIsWishList = true;
        mProductDetailController.productDetail(mProductId);
        snackBar(msg);
    }
    // Wishlist Product Failure.
    public void wishlistFailure(String msg) {
        // Hide Progress Dialog.
        hideProgDialog();
        ProductListActivity.sIsWishList = false;
        snackBar(msg);
    }

    // Success submit review and rating.
    public void submitSuccessResponse(String response) {
        hideProgDialog();
        // Rebuilds the tabs from the data already held, then asks for the product again; that
        // response rebuilds the tabs once more through productDetailSuccess.
        setupViewPager(mViewPager);
        Toast.makeText(this, response, Toast.LENGTH_SHORT).show();
        mProductDetailController.productDetail(mProductId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the cart badge on every return to this screen, so changes made on other
        // screens show up.
        cartCount();
    }
}
