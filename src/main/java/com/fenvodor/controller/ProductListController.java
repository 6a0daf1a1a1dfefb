/*
 * Sends the store's product, cart, wishlist, sort, filter, search and category requests as
 * parameter maps through MyApplication.NetworkCall, and routes each JSON reply to the screen that
 * mContext is. Each request method first stores in fields what its reply handler will need
 * (category and page, product name, quantity and row, wishlist flag and row), and the matching
 * VolleyCallback field reads those fields when the reply arrives. A second request of the same
 * kind sent before the first reply therefore replaces that state. The product list is looked up in
 * the local database by category and page, and goes to the network only when no database or no
 * stored page is found or the read fails; network pages are then saved to the database. Replies
 * count as successful only when "status" equals "true" ignoring case; handlers pass on "result"
 * data or "errormsg" text, and a screen type not named in a handler's instanceof chain is not
 * told.
 */
package com.fenvodor.controller;

import android.content.Context;

import com.fenvodor.R;
import com.fenvodor.database.CategoryProductService;
import com.fenvodor.database.DatabaseHelper;
import com.fenvodor.database.ProductService;
import com.fenvodor.model.CartDeleteModel;
import com.fenvodor.model.CartQuantityModel;
import com.fenvodor.model.CategoryProduct;
import com.fenvodor.model.FilterCategory;
import com.fenvodor.model.FilterMain;
import com.fenvodor.model.PredictiveSearchModel;
import com.fenvodor.model.Product;
import com.fenvodor.model.ProductMain;
import com.fenvodor.model.RelatedProductsMain;
import com.fenvodor.model.SubCategory;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.FragmentInterface;
import com.fenvodor.util.MyApplication;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.util.VolleyCallback;
import com.fenvodor.view.FilterActivity;
import com.fenvodor.view.MainActivity;
import com.fenvodor.view.ProductDetailActivity;
import com.fenvodor.view.ProductListActivity;
import com.fenvodor.view.RecentSearchActivity;
import com.fenvodor.view.SearchActivity;
import com.fenvodor.view.SearchFilterActivity;
import com.fenvodor.view.SubCategoryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance serves one Context; the callbacks below are fields, so every request of one kind
 * shares one callback object and the fields that callback reads.
 */
public class ProductListController {

    /**
     * Set by cartQuantityUpdate together with mQuantity and handed back unchanged by
     * cartQuantityResponse to updateQuantityView, so the screen knows which row and value the
     * reply is for.
     */
    private String mQuantityPosition;
    private String mQuantity;
    /**
     * Last filter attribute answer parsed by filterAttributeResponse.
     */
    private FilterMain mFilterMainObject;
    /**
     * Category of the last getProductList call; productListResponse saves the network page under
     * this id and mCurrentPage, the same pair the database lookup uses.
     */
    private String mCategoryId;
    //List to get products based on the Category Id
    public List<CategoryProduct> mProductList;
    /**
     * Copy of the requested page used as the page argument of the database read.
     */
    public String mPageNumber;
    public String mProductId;
    /**
     * The screen that issued the calls; every reply handler picks the screen method to call by
     * this object's runtime type, through instanceof checks or a direct cast.
     */
    public Context mContext;
    public ProductService mProductService;
    private CartQuantityModel mCartQuantityModel;
    private CartDeleteModel mCartDeleteModel;
    private String mProductName;
    /**
     * Set only by the two-argument constructor; relatedProductsResponse hands its product list to
     * it.
     */
    public FragmentInterface mRelatedView;
    /**
     * Holds the errormsg of the last quantity update the server refused.
     */
    private String mErrorMsg;
    private String mCurrentPage;
    private String mCurrentpage;
    private String mSortType;
    private String mSortBy;
    private String mIdCategory;
    /**
     * Whether the database file "ElitemCommerce.db" existed at the last getProductList call; when
     * false the local lookup is skipped.
     */
    public boolean mIsDbExists;
    //DatabaseHelper Object
    public DatabaseHelper mDatabaseHelper;
    //CategoryProductService object
    public CategoryProductService mCategoryProductService;
    /**
     * List row given to addWishlist; addWishlistResponse writes the new wishlist state for this
     * row to the database.
     */
    private CategoryProduct mCategoryProduct;
    /**
     * True when the last wishlist action was exactly "addwishlist", false for any other action
     * text; addWishlistResponse uses it when updating the database row.
     */
    public boolean mWishListStatus;
    private PredictiveSearchModel mPredictiveSearchModel;

    //Constructor for ProductListController
    public ProductListController(Context mContext) {
        // Starts with an empty list, so mProductList is not null before the first database read.
        mProductList = new ArrayList<CategoryProduct>();
        this.mContext = mContext;
        this.mProductService = new ProductService(mContext);
        this.mCategoryProductService = new CategoryProductService(mContext);
    }

    //Constructor for ProductListController
    public ProductListController(Context mContext, FragmentInterface mRelatedView) {
        // Unlike the first constructor, this one also sets mRelatedView.
        mProductList = new ArrayList<CategoryProduct>();
        this.mContext = mContext;
        this.mRelatedView = mRelatedView;
        this.mProductService = new ProductService(mContext);
        this.mCategoryProductService = new CategoryProductService(mContext);

    }

    /**
     * Service call for fetching product list
     */

    public void getProductList(final String mCurrentPage, final String mCategoryId) {
        // Stored so productListResponse can save the network page under the same category and page
        // key that the database lookup below uses.
        this.mCategoryId = mCategoryId;
        this.mCurrentPage = mCurrentPage;
        mDatabaseHelper = new DatabaseHelper(mContext);
        String mServiceUrl = AppConstants.sCategoriesController;
        // Copy of the page number kept for the database read in the cache-hit branch.
        mPageNumber = mCurrentPage;
        Map<String, String> mParams = new HashMap<>();
        // id_category, current_page_number and page_limit select one page of the category;
        // store_id comes from app constants and id_customer from saved preferences.
        mParams.put("id_category", mCategoryId);
        mParams.put("action", AppConstants.sProductList);
        mParams.put("current_page_number", mCurrentPage);
        mParams.put("store_id", AppConstants.sStoreId);
        mParams.put("page_limit", AppConstants.spageLimit);
        mParams.put("id_customer", SharedPreference.getInstance().getValue("customerid"));
        // Checks that the database file exists before querying it, so isItemExists is not run when
        // there is no database yet.
        mIsDbExists = mDatabaseHelper.doesDatabaseExist(mContext, "ElitemCommerce.db");
        if (mIsDbExists) {
            // The lookup key is the pair categoryId and currentPage; for example, asking for
            // category "5", page "2" finds stored rows only if both columns match, so a stored
            // page 1 of that category does not count.
            String mColumnNames[] = {"categoryId", "currentPage"};
            // Concatenating with "" turns a null category id into the text "null" instead of
            // passing a null value.
            String mColumnValues[] = {""+mCategoryId, mCurrentPage};
            boolean mResultValue = mDatabaseHelper.isItemExists("CategoryProduct",true,mColumnNames,mColumnValues);
            if (mResultValue) {
                try {
                    // On a hit the page is read from the database and shown through
                    // updateDatabaseView; no network call is made and productListResponse is not
                    // run.
                    mProductList = mCategoryProductService.categoryProductList(mCategoryId, mPageNumber);
                    ((ProductListActivity) mContext).updateDatabaseView(mProductList);
                } catch (Exception e){
                    // Any failure in the read or the display falls back to a network fetch with
                    // the same parameters, so the page still loads.
                    e.printStackTrace();
                    apiCall(mServiceUrl, mParams);
                }
            } else {
                // Page not stored yet: fetch it from the server.
                apiCall(mServiceUrl, mParams);
            }
        } else {
            // No database file: fetch the page from the server.
            apiCall(mServiceUrl, mParams);
        }
    }

    //Response for the product list service call.
    VolleyCallback productListResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            ProductMain mProductMain = MyApplication.getGsonInstance().fromJson(result, ProductMain.class);
            // Status is compared ignoring case, so "true" or "TRUE" counts as success; any other
            // value, "false" included, sends the server's error message to updateFailure.
            if (mProductMain.getStatus().equalsIgnoreCase("true")) {
                try {
                    // The page is saved before it is shown, keyed by the category and page stored
                    // in getProductList together with the customer id, so the next getProductList
                    // for that pair is served from the database.
                    mProductService.addProduct(mProductMain.getmProduct(), mCategoryId, mCurrentPage,
                            SharedPreference.getInstance().getValue("customerid"));
                    ((ProductListActivity) mContext).updateView(mProductMain.getmProduct());
                } catch (Exception e) {
                    // A failure while saving also skips updateView, since both calls share one
                    // try; the error is only printed.
                    e.printStackTrace();
                }
            } else {
                ((ProductListActivity) mContext).updateFailure(mProductMain.getmErrorMsg());
            }
        }
        // Network-level failures reach the list screen as the raw message text.
        @Override
        public void Failure(String result) {
            ((ProductListActivity) mContext).updateFailure(result);
        }
    };

    /**
     * Service Call for fetching product list
     *
     * @param urlPath - Service URL path
     * @param params  - paramterlist for service call.
     */
    private void apiCall(String urlPath, Map<String, String> params) {
        // Every network fetch from getProductList, whether there is no database, the page was
        // not found in it or could not be read from it, ends in productListResponse.
        MyApplication.NetworkCall(urlPath, params, productListResponse);
    }

    /**
     * Sends one add-to-cart request; the reply goes to addToCartResponse.
     */
    public void addToCart(final String productID, final String quantity, final String productAttributeId, String productName) {
        String mServiceUrl = AppConstants.sCartController;
        String mCartID = SharedPreference.getInstance().getValue("cart_id");
        // Kept so addToCartResponse can name the product when it confirms the add to the screen.
        this.mProductName = productName;
        Map<String, String> params = new HashMap<>();
        params.put("action", AppConstants.sActionCart);
        params.put("id_customer", SharedPreference.getInstance().getValue("customerid"));
        params.put("id_product", productID);
        params.put("quantity", quantity);
        // Without a saved cart id the request sends "0"; addToCartResponse then saves the cart_id
        // the server returns, so later adds use that cart.
        if (mCartID != null) {
            params.put("cart_id", mCartID);
        } else {
            params.put("cart_id", "0");
        }
        // The attribute id picks the product variant to add; it is sent as given.
        params.put("id_product_attribute", productAttributeId);
        params.put("store_id", AppConstants.sStoreId);
        MyApplication.NetworkCall(mServiceUrl, params, addToCartResponse);
    }

    /**
     * Service Call for wishlist add/remove operation
     *
     * @param productID
     * @param action
     */
    public void addWishList(final String productID, final String action) {
        String mServiceUrl = AppConstants.sCartInfo;
        mProductId = productID;
        // Any action text other than "addwishlist" counts as a removal for mWishListStatus; the
        // action itself is sent unchanged to the server.
        if (action.equals("addwishlist")) {
            mWishListStatus = true;
        } else {
            mWishListStatus = false;
        }
        Map<String, String> mParams = new HashMap<>();
        mParams.put("action", action);
        mParams.put("id_product", productID);
        mParams.put("store_id", AppConstants.sStoreId);
        // Wishlist requests always send a quantity of "1".
        mParams.put("quantity", "1");
        mParams.put("sessionid", SharedPreference.getInstance().getValue("sessionid"));
        mParams.put("id_customer", SharedPreference.getInstance().getValue("customerid"));
        // Replies go to homeWishlistResponse, which reports only to MainActivity or SearchActivity
        // and does not touch the database, unlike addWishlist.
        MyApplication.NetworkCall(mServiceUrl, mParams, homeWishlistResponse);
    }



    //Response for HomePage wishlist successful details.
    VolleyCallback homeWishlistResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            try {
                JSONObject mResultObject = new JSONObject(result);
                // On success the "result" text is passed to the screen.
                if (mResultObject.getString("status").equalsIgnoreCase("true")) {
                    if (mContext instanceof MainActivity) {
                        ((MainActivity) mContext).wishlistSuccess(mResultObject.getString("result"));
                    } else if (mContext instanceof SearchActivity) {
                        ((SearchActivity) mContext).wishlistSuccess(mResultObject.getString("result"));
                    }
                } else {
                    // On a non-true status, both screens get the "errormsg" field.
                    if (mContext instanceof MainActivity) {
                        ((MainActivity) mContext).wishlistFailure(mResultObject.getString("errormsg"));
                    } else if (mContext instanceof SearchActivity) {
                        ((SearchActivity) mContext).wishlistFailure(mResultObject.getString("errormsg"));
                    }
                }
            } catch (JSONException e) {
                // Covers a body that is not JSON or lacks status, result or errormsg; no screen is
                // told.
                e.printStackTrace();
            } catch (Exception e) {
                // Other exceptions, such as one thrown by a screen method, are also only printed.
                e.printStackTrace();
            }
        }

        // Transport failures go to wishlistFailure on the same two screens.
        @Override
        public void Failure(String result) {
            //Failure details
            if (mContext instanceof MainActivity) {
                ((MainActivity) mContext).wishlistFailure(result);
            } else if (mContext instanceof SearchActivity) {
                ((SearchActivity) mContext).wishlistFailure(result);
            }
        }
    };

    //Response to update cart details on click of increase button.
    VolleyCallback cartQuantityResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            try {
                // The result is parsed as a JSONObject to read the error message.
                JSONObject mCartQuantityObject = new JSONObject(result);
                // The Gson model gives the status and the data handed to the screen.
                mCartQuantityModel = MyApplication.getGsonInstance().fromJson(result, CartQuantityModel.class);
                if (mCartQuantityModel.getStatus().equalsIgnoreCase("true")) {
                    // The new count from result.cart_count is saved as text in preferences before
                    // any screen is told; for example, 3 is stored as "3".
                    SharedPreference.getInstance().save("cart_count", mCartQuantityObject.getJSONObject("result").getInt("cart_count") + "");
                    // mQuantity and mQuantityPosition are those of the latest cartQuantityUpdate
                    // call.
                    if (mContext instanceof ProductListActivity) {
                        ((ProductListActivity) mContext).updateQuantityView(mCartQuantityModel, mQuantity, mQuantityPosition);
                    } else if (mContext instanceof SearchActivity) {
                        ((SearchActivity) mContext).updateQuantityView(mCartQuantityModel, mQuantity, mQuantityPosition);
                    } else if (mContext instanceof ProductDetailActivity) {
                        // Related products rows: only the toolbar count changes.
                        ((ProductDetailActivity) mContext).cartCount();
                        // Static call that hides the detail screen's progress dialog after the
                        // count refresh.
                        ProductDetailActivity.hideProgDialog();
                    }
                } else {
                    // Refused update: the errormsg is kept in mErrorMsg and shown by whichever of
                    // the three screens issued the call.
                    mErrorMsg = mCartQuantityObject.getString("errormsg");
                    if (mContext instanceof ProductListActivity) {
                        ((ProductListActivity) mContext).failure(mErrorMsg);
                    } else if (mContext instanceof SearchActivity) {
                        ((SearchActivity) mContext).failure(mErrorMsg);
                    } else if (mContext instanceof ProductDetailActivity) {
                        ((ProductDetailActivity) mContext).failure(mErrorMsg);
                    }
                }

            } catch (Exception e) {
                // Parse errors, a missing result.cart_count or errormsg, and exceptions from
                // screen methods all end here, with no screen told.
                e.printStackTrace();
            }
        }

        // Transport failures reach the same failure method as a refused update.
        @Override
        public void Failure(String result) {
            if (mContext instanceof ProductListActivity) {
                ((ProductListActivity) mContext).failure(result);
            } else if (mContext instanceof SearchActivity) {
                ((SearchActivity) mContext).failure(result);
            } else if (mContext instanceof ProductDetailActivity) {
                ((ProductDetailActivity) mContext).failure(result);
            }
        }
    };

    /**
     * Service call for updating quantity in cart page.
     *
     * @param mCartValue       - Quantity value to be updated
     * @param productID
     * @param productAttrID
     * @param mQuantityPosition
     */
    public void cartQuantityUpdate(final String mCartValue, final String productID,
                                   final String productAttrID, final String mQuantityPosition) {
        // Changes the quantity of one cart line; the reply goes to cartQuantityResponse.
        String mServiceUrl = AppConstants.sCartInfo;
        // The saved cart id is sent as it is stored.
        String mCartID = SharedPreference.getInstance().getValue("cart_id");
        // Kept for cartQuantityResponse; a second update sent before the first reply replaces
        // them, so the first reply would carry the newer quantity and row.
        this.mQuantity = mCartValue;
        this.mQuantityPosition = mQuantityPosition;
        Map<String, String> mParams = new HashMap<>();
        mParams.put("cart_id", mCartID);
        mParams.put("action", AppConstants.sCartQuantityAction);
        mParams.put("quantity", mCartValue);
        mParams.put("id_product", productID);
        mParams.put("id_product_attribute", productAttrID);
        MyApplication.NetworkCall(mServiceUrl, mParams, cartQuantityResponse);
    }

    //Response to update cart details on successful addition of product.
    VolleyCallback addToCartResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            //result is parsed as JSON into cart_result.
            JSONObject cart_result = null;
            int cart_count;
            try {
                cart_result = new JSONObject(result);
                // Success is decided by the status text alone.
                String cart_status = cart_result.getString("status");
                if (cart_status.equalsIgnoreCase("true")) {
                    SharedPreference preference_obj = SharedPreference.getInstance();
                    JSONObject cartItem = null;
                    // result must hold cart_id, cart_count and cart_total; a missing key throws
                    // JSONException and no screen is told.
                    cartItem = cart_result.getJSONObject("result");
                    String cart_id = cartItem.getString("cart_id");
                    cart_count = cartItem.getInt("cart_count");

                    // The three values are stored as text; cart_total is read with getInt, so a
                    // decimal total such as 12.5 is stored as "12".
                    preference_obj.save("cart_id", cart_id);
                    preference_obj.save("cart_count", cart_count + "");
                    preference_obj.save("cart_total", cartItem.getInt("cart_total") + "");

                    // Success is reported with the name saved by addToCart; MainActivity is one of
                    // the four screens here, unlike in the quantity and delete handlers.
                    if (mContext instanceof ProductListActivity) {
                        ((ProductListActivity) mContext).updateCart(mProductName);
                    } else if (mContext instanceof ProductDetailActivity) {
                        ((ProductDetailActivity) mContext).updateCart(mProductName);
                    } else if (mContext instanceof MainActivity) {
                        ((MainActivity) mContext).updateCart(mProductName);
                    } else if (mContext instanceof SearchActivity) {
                        ((SearchActivity) mContext).updateCart(mProductName);
                    }
                } else {
                    // On a refusal MainActivity gets homePageFailure and the other three screens
                    // get updateCartFailure.
                    String error_message = cart_result.getString("errormsg");
                    if (mContext instanceof ProductListActivity) {
                        ((ProductListActivity) mContext).updateCartFailure(error_message);
                    } else if (mContext instanceof ProductDetailActivity) {
                        ((ProductDetailActivity) mContext).updateCartFailure(error_message);
                    } else if (mContext instanceof MainActivity) {
                        ((MainActivity) mContext).homePageFailure(error_message);
                    } else if (mContext instanceof SearchActivity) {
                        ((SearchActivity) mContext).updateCartFailure(error_message);
                    }
                }
            } catch (JSONException e) {
                // Only JSONException is caught here; other exceptions from the screen methods
                // leave Success.
                e.printStackTrace();
            }
        }

        @Override
        public void Failure(String result) {
            if (mContext instanceof ProductListActivity) {
                ((ProductListActivity) mContext).updateCartFailure(result);
            } else if (mContext instanceof ProductDetailActivity) {
                ((ProductDetailActivity) mContext).updateCartFailure(result);
            } else if (mContext instanceof MainActivity) {
                ((MainActivity) mContext).homePageFailure(result);
            } else if (mContext instanceof SearchActivity) {
                ((SearchActivity) mContext).updateCartFailure(result);
            }
        }
    };

    /**
     * Call for delete operation in cart page.
     *
     * @param productID
     * @param productAttrID
     */
    public void deleteItem(final String productID, final String productAttrID) {
        // Removes one product variant from the saved cart; the reply goes to cartDeleteResponse.
        String mServiceUrl = AppConstants.sCartInfo;
        String mCartID = SharedPreference.getInstance().getValue("cart_id");
        Map<String, String> mParams = new HashMap<>();
        mParams.put("cart_id", mCartID);
        // The action constant selects deletion at the cart endpoint that quantity updates and
        // wishlist calls also use.
        mParams.put("action", AppConstants.sCartDeletAction);
        mParams.put("id_product", productID);
        mParams.put("id_product_attribute", productAttrID);
        mParams.put("store_id", AppConstants.sStoreId);
        // Unlike cartQuantityUpdate, this request also sends store_id and id_customer.
        mParams.put("id_customer", SharedPreference.getInstance().getValue("customerid"));
        MyApplication.NetworkCall(mServiceUrl, mParams, cartDeleteResponse);
    }

    //Response method for Delete Cart Service
    VolleyCallback cartDeleteResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            try {
                // The Gson model gives the status and the object handed to the screen.
                mCartDeleteModel = MyApplication.getGsonInstance().fromJson(result, CartDeleteModel.class);
                if (mCartDeleteModel.getStatus().equalsIgnoreCase("true")) {
                    // The count is read by parsing the same body again as a JSONObject and taking
                    // result.cart_count, then saved as text.
                    SharedPreference.getInstance().save("cart_count", new JSONObject(result).getJSONObject("result").getInt("cart_count") + "");
                    if (mContext instanceof ProductListActivity) {
                        ((ProductListActivity) mContext).updateDeleteView(mCartDeleteModel);
                    } else if (mContext instanceof SearchActivity) {
                        ((SearchActivity) mContext).updateDeleteView(mCartDeleteModel);
                    } else if (mContext instanceof ProductDetailActivity) {
                        // Related products rows: only the toolbar count changes.
                        ((ProductDetailActivity) mContext).cartCount();
                        // Hides the detail screen's progress dialog after the count refresh.
                        ProductDetailActivity.hideProgDialog();
                    }
                } else {
                    // On a refusal the server's errormsg is not read; every screen gets the app's
                    // internal server error text.
                    if (mContext instanceof ProductListActivity) {
                        ((ProductListActivity) mContext).updateFailure(mContext.getString(R.string.internalServerErrorText));
                    } else if (mContext instanceof SearchActivity) {
                        ((SearchActivity) mContext).updateFailure(mContext.getString(R.string.internalServerErrorText));
                    } else if (mContext instanceof ProductDetailActivity) {
                        ((ProductDetailActivity) mContext).failure(mContext.getString(R.string.internalServerErrorText));
                    }
                }
            } catch (Exception e) {
                // Parse errors or a missing result.cart_count end here, with no screen told.
                e.printStackTrace();
            }
        }

        @Override
        public void Failure(String result) {
            if (mContext instanceof ProductListActivity) {
                ((ProductListActivity) mContext).updateFailure(result);
            } else if (mContext instanceof SearchActivity) {
                ((SearchActivity) mContext).updateFailure(result);
            } else if (mContext instanceof ProductDetailActivity) {
                ((ProductDetailActivity) mContext).failure(result);
            }
        }
    };


    /**
     * Service Call for product list wishlist add/remove operation
     *
     * @param productID
     * @param action
     * @param categoryProduct
     */
    public void addWishlist(String productID, String action, CategoryProduct categoryProduct) {

        // Same endpoint and parameters as addWishList; only the reply handler differs.
        String mServiceUrl = AppConstants.sCartInfo;
        mProductId = productID;
        //The categoryProduct object is kept so its wishlist value can be updated in the DB.
        mCategoryProduct = categoryProduct;
        // Same add or remove rule as addWishList: only the exact text "addwishlist" sets the flag
        // to true.
        if (action.equals("addwishlist")) {
            mWishListStatus = true;
        } else {
            mWishListStatus = false;
        }
        Map<String, String> mParams = new HashMap<>();
        mParams.put("action", action);
        mParams.put("id_product", productID);
        mParams.put("store_id", AppConstants.sStoreId);
        mParams.put("quantity", "1");
        mParams.put("sessionid", SharedPreference.getInstance().getValue("sessionid"));
        mParams.put("id_customer", SharedPreference.getInstance().getValue("customerid"));
        // Replies go to addWishlistResponse, which also writes the row to the database.
        MyApplication.NetworkCall(mServiceUrl, mParams, addWishlistResponse);
    }

    //Response For wishlist success and error operation
    VolleyCallback addWishlistResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            try {
                JSONObject mResultJsonObject = new JSONObject(result);
                // The database write and the screen update happen only when status is "true".
                if (mResultJsonObject.getString("status").equalsIgnoreCase("true")) {
                    //Update value in DB
                    mCategoryProductService.updateValue(mCategoryProduct, SharedPreference.getInstance().getValue("customerid"), mWishListStatus);
                    if (mContext instanceof ProductListActivity) {
                        ((ProductListActivity) mContext).wishlistSuccess(mResultJsonObject.getString("result"));
                    } else if (mContext instanceof ProductDetailActivity) {
                        ((ProductDetailActivity) mContext).wishlistSuccess(mResultJsonObject.getString("result"));
                    } else if (mContext instanceof SearchActivity) {
                        ((SearchActivity) mContext).wishlistSuccess(mResultJsonObject.getString("result"));
                    }
                } else {
                    // Refused requests pass the server's errormsg to wishlistFailure.
                    if (mContext instanceof ProductListActivity) {
                        ((ProductListActivity) mContext).wishlistFailure(mResultJsonObject.getString("errormsg"));
                    } else if (mContext instanceof ProductDetailActivity) {
                        ((ProductDetailActivity) mContext).wishlistFailure(mResultJsonObject.getString("errormsg"));
                    } else if (mContext instanceof SearchActivity) {
                        ((SearchActivity) mContext).wishlistFailure(mResultJsonObject.getString("errormsg"));
                    }
                }
            } catch (JSONException e) {
                // A body that is not JSON or lacks status, result or errormsg ends here with no
                // screen told.
                e.printStackTrace();
            } catch (Exception e) {
                // Exceptions from the database update or a screen method are also only printed.
                e.printStackTrace();
            }
        }

        // Transport failures go to failure(), not wishlistFailure().
        @Override
        public void Failure(String result) {
            //Failure details
            if (mContext instanceof ProductListActivity) {
                ((ProductListActivity) mContext).failure(result);
            } else if (mContext instanceof ProductDetailActivity) {
                ((ProductDetailActivity) mContext).failure(result);
            } else if (mContext instanceof SearchActivity) {
                ((SearchActivity) mContext).failure(result);
            }
        }
    };


    /**
     * Service Call for sorting product list
     *
     * @param currentPage - Current page value for the list
     * @param sortType    - Sort type to be sent for service call
     * @param sortBy      - Sort by value
     * @param idCategory  - Category based on which product list has to occur.
     */
    public void sortByProduct(String currentPage, String sortType, String sortBy, String idCategory) {
        // Sort, filter, filter attributes, predictive search, search and search categories all use
        // this endpoint; the action parameter picks the operation.
        String mServiceUrl = AppConstants.sSortByProduct;
        this.mCurrentpage = currentPage;
        this.mSortType = sortType;
        // mSortType and mSortBy are read back in sortByProductList and passed on with the sorted
        // page.
        this.mSortBy = sortBy;
        this.mIdCategory = idCategory;
        Map<String, String> mMap = new HashMap<>();
        mMap.put("action", AppConstants.sCategorySort);
        mMap.put("current_page_number", currentPage);
        mMap.put("page_limit", AppConstants.spageLimit);
        mMap.put("id_customer", SharedPreference.getInstance().getValue("customerid"));
        mMap.put("sorttype", sortType);
        mMap.put("sortby", sortBy);
        mMap.put("id_category", idCategory);
        // The filter type comes from an app constant, not from the caller.
        mMap.put("filtertype", AppConstants.sFilterType);
        MyApplication.NetworkCall(mServiceUrl, mMap, sortByProductList);
    }

    VolleyCallback sortByProductList = new VolleyCallback() {
        @Override
        public void Success (String result){
            // The sorted page is parsed into the same ProductMain model as the plain list.
            ProductMain mProductSortClass = MyApplication.getGsonInstance().fromJson(result, ProductMain.class);
            if (mProductSortClass.getStatus().equalsIgnoreCase("true")) {
                // A failure inside updateSortView is printed only, and no failure is shown.
                try {
                    ((ProductListActivity) mContext).updateSortView(mProductSortClass.getmProduct(), mSortType, mSortBy);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ((ProductListActivity) mContext).updateFailure(mProductSortClass.getmErrorMsg());
            }
        }

        // Transport failures go to the list screen as the raw message.
        @Override
        public void Failure (String result){
            ((ProductListActivity) mContext).updateFailure(result);
        }
    };

    /**
     * @param data - Filter Parameter as JSONObject
     */
    public void produtFilter(String mIdCategory, String currentPage, JSONObject data) {
        // Stores no fields, so filterResponse works only from the reply.
        String mServiceUrl = AppConstants.sSortByProduct;
        Map<String, String> mMap = new HashMap<>();
        mMap.put("current_page_number", currentPage);
        mMap.put("page_limit", AppConstants.spageLimit);
        mMap.put("id_customer", SharedPreference.getInstance().getValue("customerid"));
        mMap.put("action", AppConstants.sProductFilter);
        // The filter object travels as its JSON text in one "value" field; for example,
        // {"color":["red"]} is sent as that string.
        mMap.put("value", data.toString());
        mMap.put("id_category", mIdCategory);
        MyApplication.NetworkCall(mServiceUrl, mMap, filterResponse);
    }

    VolleyCallback filterResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            // Filtered pages are parsed into the same ProductMain model as plain and sorted pages.
            ProductMain mProductfilterClass = MyApplication.getGsonInstance().fromJson(result, ProductMain.class);
            // Success shows the page through updateFilterView; any other status shows the server's
            // error message.
            if (mProductfilterClass.getStatus().equalsIgnoreCase("true")) {
                try {
                    ((ProductListActivity) mContext).updateFilterView(mProductfilterClass.getmProduct());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ((ProductListActivity) mContext).updateFailure(mProductfilterClass.getmErrorMsg());
            }
        }

        // Transport failures go to the list screen as the raw message.
        @Override
        public void Failure(String result) {
            ((ProductListActivity) mContext).updateFailure(result);
        }
    };

    // Filter attribute list processing
    public void filterAttributeList(String mIdCategory) {
        // Asks for the filter attributes available in one category.
        String serviceUrl = AppConstants.sSortByProduct;
        Map<String, String> mMap = new HashMap<>();
        mMap.put("action", AppConstants.sFilterAction);
        mMap.put("id_category", mIdCategory);
        // Goes through apiFilterCall, which binds filterAttributeResponse.
        apiFilterCall(serviceUrl, mMap);
    }

    VolleyCallback filterAttributeResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            try {
                // The body is parsed twice: the Gson model supplies the status and data, the
                // JSONObject supplies errormsg.
                JSONObject filterObject = new JSONObject(result);
                mFilterMainObject = MyApplication.getGsonInstance().fromJson(result, FilterMain.class);
                if (mFilterMainObject.getStatus().equalsIgnoreCase("true")) {
                    // FilterActivity gets updateFilterView and SearchFilterActivity gets
                    // filterAttribueValues with the same model.
                    if (mContext instanceof FilterActivity) {
                        ((FilterActivity) mContext).updateFilterView(mFilterMainObject);
                    } else if (mContext instanceof SearchFilterActivity) {
                        ((SearchFilterActivity) mContext).filterAttribueValues(mFilterMainObject);
                    }
                } else {
                    if (mContext instanceof FilterActivity) {
                        ((FilterActivity) mContext).updateFailure(filterObject.getString("errormsg"));
                    } else if (mContext instanceof SearchFilterActivity) {
                        ((SearchFilterActivity) mContext).categoryFailure(filterObject.getString("errormsg"));
                    }
                }

            } catch (Exception e) {
                // Parse errors and a missing errormsg end here, with no screen told.
                e.printStackTrace();
            }
        }

        // Transport failures reach the same screen methods as refused requests.
        @Override
        public void Failure(String result) {
            if (mContext instanceof FilterActivity) {
                ((FilterActivity) mContext).updateFailure(result);
            } else if (mContext instanceof SearchFilterActivity) {
                ((SearchFilterActivity) mContext).categoryFailure(result);
            }

        }
    };

    /**
     * The only place filterAttributeResponse is bound to a request.
     */
    private void apiFilterCall(String urlPath, Map<String, String> params) {
        MyApplication.NetworkCall(urlPath, params, filterAttributeResponse);
    }

    /**
     * Predictive search Call
     *
     * @param mKey -Search key
     */
    public void predictiveSearch(String mKey) {
        // Asks for suggestions for a partly typed search key.
        String mPredictiveSearchUrl = AppConstants.sSortByProduct;
        Map<String, String> mMap = new HashMap<>();
        mMap.put("action", AppConstants.sPredictiveSearch);
        // The key is sent exactly as given.
        mMap.put("key", mKey);
        MyApplication.NetworkCall(mPredictiveSearchUrl, mMap, predictiveSearchResponse);
    }

    VolleyCallback predictiveSearchResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            try {
                // The JSONObject is used only to read errormsg on a refusal.
                JSONObject mResultObject = new JSONObject(result);
                mPredictiveSearchModel = MyApplication.getGsonInstance().fromJson(result, PredictiveSearchModel.class);
                if (mPredictiveSearchModel.getStatus().equalsIgnoreCase("true")) {
                    // Only RecentSearchActivity hears back; from any other screen the reply is
                    // dropped.
                    if (mContext instanceof RecentSearchActivity) {
                        ((RecentSearchActivity) mContext).predictiveSuccess(mPredictiveSearchModel);
                    }
                } else {
                    if (mContext instanceof RecentSearchActivity) {
                        ((RecentSearchActivity) mContext).predictiveFailure(mResultObject.getString("errormsg"));
                    }
                }
            } catch (Exception e) {
                // Parse errors and a missing errormsg end here, with no screen told.
                e.printStackTrace();
            }
        }

        // Transport failures reach RecentSearchActivity only.
        @Override
        public void Failure(String result) {
            if (mContext instanceof RecentSearchActivity) {
                ((RecentSearchActivity) mContext).predictiveFailure(result);
            }

        }
    };

    /**
     * Method: searchProduct
     * Service call for the products matching a search keyword
     *
     * @param mSearchText - Search keyword
     * @param mIdCategory - Category searched in, empty for all
     * @param currentPage - Current page value for the list
     * @param data        - Filter parameter as JSONObject, null when not filtering
     */
    public void searchProduct(String mSearchText, String mIdCategory, String currentPage, JSONObject data) {
        // Search results come back as product pages like the category list.
        String mServiceUrl = AppConstants.sSortByProduct;
        Map<String, String> mMap = new HashMap<>();
        mMap.put("action", AppConstants.sSearch);
        mMap.put("search_text", mSearchText);
        // The category id is sent as given, an empty one included.
        mMap.put("id_category", mIdCategory);
        mMap.put("current_page_number", currentPage);
        mMap.put("page_limit", AppConstants.spageLimit);
        mMap.put("id_customer", SharedPreference.getInstance().getValue("customerid"));
        // With data null the map has no "value" key at all, rather than an empty one.
        if (data != null) {
            mMap.put("value", data.toString());
        }
        MyApplication.NetworkCall(mServiceUrl, mMap, searchResponse);
    }

    //Response for the search service call.
    VolleyCallback searchResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            // The body is parsed into ProductMain, the same model as category pages.
            ProductMain mProductSearchClass = MyApplication.getGsonInstance().fromJson(result, ProductMain.class);
            // Success shows the page through updateView; any other status shows the server's error
            // message.
            if (mProductSearchClass.getStatus().equalsIgnoreCase("true")) {
                ((SearchActivity) mContext).updateView(mProductSearchClass.getmProduct());
            } else {
                ((SearchActivity) mContext).updateFailure(mProductSearchClass.getmErrorMsg());
            }
        }

        // Transport failures go to the search screen as the raw message.
        @Override
        public void Failure(String result) {
            ((SearchActivity) mContext).updateFailure(result);
        }
    };

    /**
     * Method: searchFilterCategory
     * Service call for the categories of the products matching a search keyword
     *
     * @param mSearchText - Search keyword
     */
    public void searchFilterCategory(String mSearchText) {
        // Asks which categories contain products matching the search text.
        String mServiceUrl = AppConstants.sSortByProduct;
        Map<String, String> mMap = new HashMap<>();
        mMap.put("action", AppConstants.sFilterCategory);
        mMap.put("search_text", mSearchText);
        MyApplication.NetworkCall(mServiceUrl, mMap, filterCategoryResponse);
    }

    //Response for the search filter category service call.
    VolleyCallback filterCategoryResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            try {
                // The JSONObject is used only to read errormsg on a refusal.
                JSONObject mResultObject = new JSONObject(result);
                FilterCategory mFilterCategory = MyApplication.getGsonInstance().fromJson(result, FilterCategory.class);
                // Success passes the parsed FilterCategory to categorySuccess.
                if (mFilterCategory.getStatus().equalsIgnoreCase("true")) {
                    ((SearchFilterActivity) mContext).categorySuccess(mFilterCategory);
                } else {
                    ((SearchFilterActivity) mContext).categoryFailure(mResultObject.getString("errormsg"));
                }
            } catch (Exception e) {
                // Parse errors and a missing errormsg end here, with no screen told.
                e.printStackTrace();
            }
        }

        // Transport failures go to categoryFailure as the raw message.
        @Override
        public void Failure(String result) {
            ((SearchFilterActivity) mContext).categoryFailure(result);
        }
    };

    /**
     * Method: getSubCategoryList
     * Service call for the sub categories of a category
     *
     * @param mIdCategory - Category whose sub categories are listed
     */
    public void getSubCategoryList(String mIdCategory) {
        // Uses the categories endpoint, like getProductList and relatedProducts.
        String mServiceUrl = AppConstants.sCategoriesController;
        Map<String, String> mParams = new HashMap<>();
        mParams.put("action", AppConstants.sSubCategory);
        mParams.put("id_category", mIdCategory);
        MyApplication.NetworkCall(mServiceUrl, mParams, subCategoryResponse);
    }

    //Response for the sub category service call.
    VolleyCallback subCategoryResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            try {
                // The JSONObject is used only to read errormsg on a refusal.
                JSONObject mResultObject = new JSONObject(result);
                SubCategory mSubCategory = MyApplication.getGsonInstance().fromJson(result, SubCategory.class);
                // Success passes the parsed SubCategory to updateView.
                if (mSubCategory.getStatus().equalsIgnoreCase("true")) {
                    ((SubCategoryActivity) mContext).updateView(mSubCategory);
                } else {
                    ((SubCategoryActivity) mContext).updateFailure(mResultObject.getString("errormsg"));
                }
            } catch (Exception e) {
                // Parse errors and a missing errormsg end here, with no screen told.
                e.printStackTrace();
            }
        }

        // Transport failures go to updateFailure as the raw message.
        @Override
        public void Failure(String result) {
            ((SubCategoryActivity) mContext).updateFailure(result);
        }
    };

    /**
     * Method: relatedProducts
     * @param productId
     */
    public void relatedProducts(String productId) {
        // Asks for the products related to one product; the reply goes to relatedProductsResponse.
        String url = AppConstants.sCategoriesController;
        Map<String, String> params = new HashMap<>();
        params.put("action", AppConstants.sRelatedProducts);
        params.put("id_product", productId);
        // The customer id is sent with the product id.
        params.put("id_customer", SharedPreference.getInstance().getValue("customerid"));
        MyApplication.NetworkCall(url, params, relatedProductsResponse);
    }

    VolleyCallback relatedProductsResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            try {
                // The body is parsed into RelatedProductsMain.
                RelatedProductsMain relatedProductsMain = MyApplication.getGsonInstance().fromJson(result, RelatedProductsMain.class);
                if (relatedProductsMain.getStatus().equalsIgnoreCase("true")) {
                    // The related answer has the shape of one product page.
                    Product product = new Product();
                    // Count and rows from result are copied into one Product, so the view gets a
                    // one-item list like a single list page.
                    product.setProductCount(relatedProductsMain.getResult().getProductCount());
                    product.setCategoryProducts(relatedProductsMain.getResult().getCategoryProducts());
                    List<Product> products = new ArrayList<>();
                    products.add(product);
                    // mRelatedView is set only by the two-argument constructor; when it is null
                    // the exception branch below reports the internal server error text.
                    mRelatedView.updateView(products);
                } else {
                    ((ProductDetailActivity) mContext).productDetailFailure(new JSONObject(result).getString("errormsg"));
                }
            } catch (Exception e) {
                // Any exception, from a malformed body to a failing view update, reports the app's
                // internal server error text to the detail screen.
                e.printStackTrace();
                ((ProductDetailActivity) mContext).productDetailFailure(mContext.getString(R.string.internalServerErrorText));
            }
        }

        // Transport failures reach productDetailFailure as the raw message.
        @Override
        public void Failure(String result) {
            ((ProductDetailActivity) mContext).productDetailFailure(result);
        }
    };
}
