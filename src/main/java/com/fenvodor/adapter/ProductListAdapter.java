/*
 * Fills RecyclerView rows with catalogue products and wires row taps to a product detail screen
 * and to cart and wishlist requests. The row layout comes from a layout type (1, 2 or 3) and a
 * grid/list flag. onCreateViewHolder inflates the chosen layout, creates the controller and casts
 * the context to the list activity, so binding depends on a holder having been created first.
 * Every type shows image, name, prices, stock state and wishlist icon; type 2 adds corner ribbon
 * images and a one-tap add button, and type 3 adds a quantity stepper and a combination spinner.
 * Fields such as mProduct are scratch state shared by all rows and overwritten by every bind and
 * click, so each click handler reads its product from the list again by position.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.controller.ProductListController;
import com.fenvodor.customView.CustomTextView;
import com.fenvodor.model.CategoryProduct;
import com.fenvodor.model.Ribbon;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.CustomBackground;
import com.fenvodor.util.MyApplication;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.ProductDetailActivity;
import com.fenvodor.view.ProductListActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductListViewHolder> {
    /**
     * Held by reference, not copied. getItemCount reports its size, and the click handlers index
     * it with the position captured at bind time.
     */
    private List<CategoryProduct> mProductList;
    private Context mContext;
    /**
     * Overwritten from each product during a type-2 bind, so it describes only the product bound
     * last, not any one row.
     */
    private Boolean mRibbonEnabled = false;
    private List<Ribbon> mRibbonProductList;
    /**
     * Scratch values reused across binds and clicks. mRibbionVisibilty holds the joined corner
     * names from checkValue, and the two spinner fields hold the prices of the combination matched
     * last.
     */
    private String mRibbionVisibilty, mLeftTop, mLeftBottom, mRightTop, mRightBottom, mWishListStatus, mSpinnerSplPrice, mSpinnerPrice;
    /**
     * This field and the controller below are set in onCreateViewHolder, not in the constructor,
     * so they are null until the first holder is created.
     */
    private ProductListActivity mProductListActivity;
    private ProductListController mProductListController;
    private boolean mIsGrid;
    /**
     * mLayoutType picks the layout in onCreateViewHolder, the views looked up in the holder and
     * the branch taken in onBindViewHolder; only 1, 2 and 3 produce an inflated view.
     */
    private int mLayoutType, mQuantityCount, mOutOfStock;
    /**
     * The product most recently touched by any bind or click, shared by every row rather than kept
     * per row.
     */
    private CategoryProduct mProduct;

    /**
     * Only stores its arguments; the controller and activity references are filled in later by
     * onCreateViewHolder.
     */
    public ProductListAdapter(Context context, List<CategoryProduct> productList, boolean isGrid, int layoutType) {
        this.mProductList = productList;
        this.mContext = context;
        this.mIsGrid = isGrid;
        this.mLayoutType = layoutType;

    }

    /**
     * Grows the image from zero to full size around its own centre over 500 ms; the overshoot
     * interpolator carries it briefly past full size before it settles.
     */
    private void cartAnimation(ImageView imageView) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        anim.setDuration(500);
        anim.setInterpolator(new OvershootInterpolator());
        imageView.startAnimation(anim);
    }

    /**
     * Applies the activity's three Roboto faces to name, price and special price; it reads
     * mProductListActivity, so it only works after onCreateViewHolder has run.
     */
    private void setCustomFont(ProductListViewHolder mProductHolder) {

        mProductHolder.mProductName.setTypeface(mProductListActivity.mRobotoRegular);
        mProductHolder.mPrice.setTypeface(mProductListActivity.mRobotoMedium);
        mProductHolder.mSpecialPrice.setTypeface(mProductListActivity.mRobotoLight);
    }

    /**
     * Appends a corner name for each flag equal to "1", in the order left_top, left_bottom,
     * right_top, right_bottom, with no separator; for example flags "1","1","0","0" give
     * "left_topleft_bottom". Callers test the result with contains, so only whether a name is
     * present matters. A null flag throws NullPointerException because equals is called on it.
     */
    public String checkValue(String mLeftTop, String mLeftBottom, String mRightTop, String mRightBottom) {

        String value = "";
        if (mLeftTop.equals("1")) {
            value = "left_top";
        }
        if (mLeftBottom.equals("1")) {
            value = value + "left_bottom";
        }
        if (mRightTop.equals("1")) {
            value = value + "right_top";
        }
        if (mRightBottom.equals("1")) {
            value = value + "right_bottom";
        }
        if (mRightBottom.equals("1")) {
            value = value + "right_bottom";
        }
        return value;

    }


    @Override
    public int getItemCount() {
        // The count follows the live list, so a list changed elsewhere is reflected the next time
        // RecyclerView asks.
        return mProductList.size();
    }

    @Override
    public void onBindViewHolder(final ProductListViewHolder mHolder, final int position) {
        // Later steps of this bind, such as the ribbon, description and wishlist code, read the
        // product from this shared field rather than from a local.
        mProduct = mProductList.get(position);
        String mCurrencySymbol = SharedPreference.getInstance().getValue("currency_symbol");
        mWishListStatus = SharedPreference.getInstance().getValue("wishlist_enable_status");
        setCustomFont(mHolder);
        // Stock arrives as a string; a value that is not an integer throws NumberFormatException
        // and stops the bind. Only zero counts as out of stock.
        mOutOfStock = Integer.parseInt(mProduct.getStock());
        mHolder.mOutOfStock.setTag(position);

        // Both branches set alpha and visibility, because a recycled row may still carry the faded
        // image or the banner of the product it showed before.
        if (mOutOfStock == 0) {
            mHolder.mProductImage.setAlpha(0.2f);
            mHolder.mOutOfStock.setVisibility(View.VISIBLE);
        } else {
            mHolder.mProductImage.setAlpha(1.0f);
            mHolder.mOutOfStock.setVisibility(View.GONE);
        }
        // The icon is hidden only when the stored preference is exactly "false"; other values
        // leave its visibility as the layout or an earlier bind set it.
        if (mWishListStatus.equals("false")) {
            mHolder.mWishlistImage.setVisibility(View.GONE);
        }

        // List rows load the image at 200x200 and grid cells at 265x265, centre-cropped to fill,
        // with the placeholder drawable shown while it loads.
        if (!mIsGrid) {
            Picasso.with(mContext).load(mProduct.getImageUrl()).placeholder(R.drawable.place_holder).resize(200, 200).centerCrop().into(mHolder.mProductImage);

        } else {
            Picasso.with(mContext).load(mProduct.getImageUrl()).placeholder(R.drawable.place_holder).resize(265, 265).centerCrop().into(mHolder.mProductImage);
        }

        mHolder.mProductName.setText(mProduct.getProductName());
        mHolder.mPrice.setText(mCurrencySymbol + " " + mProduct.getPrice());

        // The special price row appears only when the value differs, ignoring case, from the
        // not_set string resource; otherwise it is removed from the layout.
        if (!mProduct.getSpecialprice().equalsIgnoreCase(mContext.getString(R.string.not_set))) {
            mHolder.mSpecialPrice.setText(mCurrencySymbol + " " + mProduct.getSpecialprice());
            mHolder.mSpecialPrice.setVisibility(View.VISIBLE);
        } else {
            mHolder.mSpecialPrice.setVisibility(View.GONE);
        }

        // Type 2 rows add corner ribbons, a short description and an add button that always sends
        // one unit with the default combination.
        if (mLayoutType == 2) {
            mRibbonEnabled = mProduct.getRibbonEnabled();

            if (mRibbonEnabled) {

                // A reused row first drops the labels of the product it showed before.
                mHolder.mProductLabel4.setVisibility(View.INVISIBLE);
                mHolder.mProductLabel3.setVisibility(View.INVISIBLE);
                mHolder.mProductLabel1.setVisibility(View.INVISIBLE);
                mHolder.mProductLabel2.setVisibility(View.INVISIBLE);
                // A fresh list is built on each bind and filled from the product's ribbons, so
                // nothing from another row's ribbons carries over.
                mRibbonProductList = new ArrayList<>();
                if (mProduct.getRibbon() != null) {
                    mRibbonProductList.addAll(mProduct.getRibbon());

                    // Ribbons without an image are skipped. Each remaining ribbon may claim
                    // several corners, and when two claim the same corner the later one's load
                    // replaces the earlier request, so the last ribbon in the list wins that
                    // corner.
                    for (int i = 0; i < mRibbonProductList.size(); i++) {
                        if (mRibbonProductList.get(i).getRibbonImage() != null) {

                            mLeftTop = mRibbonProductList.get(i).getLeftTop();
                            mLeftBottom = mRibbonProductList.get(i).getLeftBottom();
                            mRightTop = mRibbonProductList.get(i).getRightTop();
                            mRightBottom = mRibbonProductList.get(i).getRightBottom();

                            // For example left_top "1" and right_top "1" give "left_topright_top",
                            // which shows labels 1 and 2 below.
                            mRibbionVisibilty = checkValue(mLeftTop, mLeftBottom, mRightTop, mRightBottom);

                            // Corner to view mapping: label 4 is right bottom, label 3 left
                            // bottom, label 1 left top, label 2 right top. Ribbon images are
                            // loaded at 500x500 without cropping.
                            if (mRibbionVisibilty.contains("right_bottom")) {
                                mHolder.mProductLabel4.setVisibility(View.VISIBLE);
                                Picasso.with(mContext).load(mRibbonProductList.get(i).getRibbonImage()).
                                        placeholder(R.drawable.place_holder).resize(500, 500).into(mHolder.mProductLabel4);
                            }
                            if (mRibbionVisibilty.contains("left_bottom")) {
                                mHolder.mProductLabel3.setVisibility(View.VISIBLE);
                                Picasso.with(mContext).load(mRibbonProductList.get(i).getRibbonImage()).
                                        placeholder(R.drawable.place_holder).resize(500, 500).into(mHolder.mProductLabel3);
                            }
                            if (mRibbionVisibilty.contains("left_top")) {
                                mHolder.mProductLabel1.setVisibility(View.VISIBLE);
                                Picasso.with(mContext).load(mRibbonProductList.get(i).getRibbonImage()).
                                        placeholder(R.drawable.place_holder).resize(500, 500).into(mHolder.mProductLabel1);
                            }
                            if (mRibbionVisibilty.contains("right_top")) {
                                mHolder.mProductLabel2.setVisibility(View.VISIBLE);
                                Picasso.with(mContext).load(mRibbonProductList.get(i).getRibbonImage()).
                                        placeholder(R.drawable.place_holder).resize(500, 500).into(mHolder.mProductLabel2);

                            }
                        }
                    }
                }
            } else {
                // With ribbons off all four labels are hidden, so a recycled row shows none of its
                // previous product's ribbons.
                mHolder.mProductLabel4.setVisibility(View.INVISIBLE);
                mHolder.mProductLabel3.setVisibility(View.INVISIBLE);
                mHolder.mProductLabel1.setVisibility(View.INVISIBLE);
                mHolder.mProductLabel2.setVisibility(View.INVISIBLE);
            }

            mHolder.mShortDescription.setText(mProduct.getDescriptionShort());
            mHolder.mShortDescription.setTypeface(mProductListActivity.mRobotoRegular);

            // Adds one unit of the product with combination "0", the product's default, and shows
            // the activity's progress dialog while the controller works.
            mHolder.mAddToCart.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Reads the product again by the captured position because mProduct may have
                    // been overwritten by another row's bind since this one.
                    mProduct = mProductList.get(position);
                    mProductListActivity.showProgDialiog();
                    mProductListController.addToCart(mProduct.getProductId(), "1", "0", mProduct.getProductName());
                }
            });

            mHolder.mShortDescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Nothing happens when the list is empty. The detail screen receives the id as
                    // a string, the name and the whole product model, so CategoryProduct must be
                    // Serializable or Parcelable for this putExtra to compile.
                    if (mProductList.size() != 0) {
                        mProduct = mProductList.get(position);
                        Intent intent = new Intent(mContext, ProductDetailActivity.class);
                        intent.putExtra("product_id", "" + mProduct.getProductId());
                        intent.putExtra("product_name", mProduct.getProductName());
                        intent.putExtra("model", mProduct);
                        mContext.startActivity(intent);
                    }
                }
            });

        } else if (mLayoutType == 3) {

            // Type 3 rows add a quantity stepper, an add button and, for configurable products, a
            // spinner of combinations.
            mHolder.mShortDescription.setText(mProduct.getDescriptionShort());
            mHolder.mQuantityNumber.setTypeface(mProductListActivity.mRobotoLight);
            mHolder.mShortDescription.setTypeface(mProductListActivity.mRobotoRegular);
            mHolder.mAddToCartText.setTypeface(mProductListActivity.mRobotoLight);
            // The theme colour string must parse with Color.parseColor, or
            // IllegalArgumentException is thrown here.
            mHolder.mAddToCartText.setTextColor(Color.parseColor(CustomBackground.mThemeColor));

            // Three cases: a configurable product with options shows the spinner and cart
            // controls; a configurable product without options removes the spinner and hides the
            // cart controls while keeping their space; a plain product shows cart controls without
            // a spinner.
            if (mProduct.getIsConfig()) {
                if (mProduct.getKeyValuesList().size() > 0) {

                    mHolder.mConfigSpinnerLayout.setVisibility(View.VISIBLE);
                    mHolder.mAddToCartLayout.setVisibility(View.VISIBLE);
                    mHolder.mQuantityMinus.setVisibility(View.VISIBLE);
                    mHolder.mQuantityNumber.setVisibility(View.VISIBLE);
                    mHolder.mQuantityPlus.setVisibility(View.VISIBLE);

                    // Only the first key-value entry feeds the spinner, so a product with several
                    // attribute groups offers the values of the first group alone.
                    ArrayAdapter spinnerArrayAdapter = new ArrayAdapter<>(
                            mContext, R.layout.spinner_text, mProduct.getKeyValuesList().get(0).getAttributeValue());

                    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mHolder.mConfigurableSpinner.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);

                    mHolder.mConfigurableSpinner.setAdapter(spinnerArrayAdapter);
                } else {
                    mHolder.mConfigSpinnerLayout.setVisibility(View.GONE);
                    mHolder.mAddToCartLayout.setVisibility(View.INVISIBLE);
                    mHolder.mQuantityMinus.setVisibility(View.INVISIBLE);
                    mHolder.mQuantityNumber.setVisibility(View.INVISIBLE);
                    mHolder.mQuantityPlus.setVisibility(View.INVISIBLE);
                }
            } else {
                mHolder.mConfigSpinnerLayout.setVisibility(View.GONE);
                mHolder.mAddToCartLayout.setVisibility(View.VISIBLE);
                mHolder.mQuantityMinus.setVisibility(View.VISIBLE);
                mHolder.mQuantityNumber.setVisibility(View.VISIBLE);
                mHolder.mQuantityPlus.setVisibility(View.VISIBLE);
            }
            // One-element arrays let the anonymous listeners change per-row values captured here,
            // and each bind makes new ones, so the count of a rebound row begins at 1.
            final int[] mCount = {1};
            // This row's combination: "0", the product's default, until its spinner reports one.
            final String[] mProductAttribute = {"0"};
            // Like its count, a reused row starts again from its add button.
            mHolder.mCartAddLayout.setVisibility(View.VISIBLE);
            mHolder.mQuantityLayout.setVisibility(View.GONE);
            // The position is stored as a tag on plus and minus; the listeners themselves use the
            // captured position.
            mHolder.mQuantityPlus.setTag(position);
            mHolder.mQuantityPlus.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mProduct = mProductList.get(position);
                    // Plus raises the shown count and sends one more unit with the current
                    // combination; for example count 2 becomes 3 while addToCart still sends
                    // quantity "1".
                    mCount[0]++;
                    mHolder.mQuantityNumber.setText(String.valueOf(mCount[0]));
                    mQuantityCount = mCount[0];
                    mProductListActivity.showProgDialiog();
                    mProductListController.addToCart(mProduct.getProductId(), "1", mProductAttribute[0], mProduct.getProductName());
                }
            });

            mHolder.mQuantityMinus.setTag(position);

            CustomBackground.setBackgroundRedWhiteCombination(mHolder.mCartAddLayout);

            mHolder.mQuantityMinus.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mProduct = mProductList.get(position);
                    // Above 1, minus lowers the count and sends the new absolute quantity with the
                    // row position, so 3 becomes 2 and "2" is sent. At 1 it deletes the item from
                    // the cart and swaps back to the add button instead of reaching 0.
                    if (mCount[0] != 1) {

                        mCount[0]--;
                        mHolder.mQuantityNumber.setText(String.valueOf(mCount[0]));
                        mQuantityCount = mCount[0];
                        mProductListActivity.showProgDialiog();
                        mProductListController.cartQuantityUpdate(mQuantityCount + "", mProduct.getProductId(), mProductAttribute[0], position + "");
                    } else {
                        mProductListActivity.showProgDialiog();
                        mProductListController.deleteItem(mProduct.getProductId(), mProductAttribute[0]);
                        mHolder.mCartAddLayout.setVisibility(View.VISIBLE);
                        mHolder.mQuantityLayout.setVisibility(View.GONE);
                    }
                }
            });

            // The add button checks stock again on the current list entry. Zero stock shows the
            // out-of-stock message and keeps the button; otherwise it swaps to the stepper at the
            // current count and adds one unit.
            mHolder.mCartAddLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProduct = mProductList.get(position);
                    if (Integer.parseInt(mProduct.getStock()) != 0) {
                        mHolder.mCartAddLayout.setVisibility(View.GONE);
                        mHolder.mQuantityLayout.setVisibility(View.VISIBLE);
                        mHolder.mQuantityNumber.setText(String.valueOf(mCount[0]));
                        mProductListActivity.showProgDialiog();
                        mProductListController.addToCart(mProduct.getProductId(), "1", mProductAttribute[0], mProduct.getProductName());
                    } else {
                        mProductListActivity.snackBar(AppConstants.getTextString(mContext, AppConstants.outOfStockText));
                    }
                }
            });

            // Tints the spinner background gray for every type 3 row, including rows whose spinner
            // is removed from the layout.
            mHolder.mConfigurableSpinner.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);

            // Finds the custom attributes whose combination string contains the selected text.
            // Every match overwrites the attribute id and the price views, so when several contain
            // it the last one wins; a null id falls back to "0".
            mHolder.mConfigurableSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                    mProduct = mProductList.get(position);
                    // The child-0 cast below requires the spinner_text row to be a TextView.
                    Object item = parent.getItemAtPosition(pos);
                    String spinnerValue = item.toString();
                    ((TextView) parent.getChildAt(0)).setTypeface(mProductListActivity.mRobotoRegular);

                    for (int i = 0; i < mProduct.getCustomAttributes().size(); i++) {
                        if (mProduct.getCustomAttributes().get(i).getAttributeCombination().contains(spinnerValue)) {

                            if (mProduct.getCustomAttributes().get(i).getIdProductAttribute() != null) {
                                mProductAttribute[0] = mProduct.getCustomAttributes().get(i).getIdProductAttribute();
                            } else {
                                mProductAttribute[0] = "0";
                            }
                            mSpinnerPrice = mProduct.getCustomAttributes().get(i).getPrice();
                            mSpinnerSplPrice = mProduct.getCustomAttributes().get(i).getSpecialPrice();
                            // The combination's special price goes into mPrice and its regular
                            // price into mSpecialPrice, the view drawn struck through. Without a
                            // special price, mPrice shows the regular price and nothing is struck.
                            if (!mSpinnerSplPrice.equalsIgnoreCase(mContext.getString(R.string.not_set))) {
                                mHolder.mPrice.setText(mCurrencySymbol + " " + mSpinnerSplPrice);
                                mHolder.mSpecialPrice.setText(mCurrencySymbol + " " + mSpinnerPrice);
                            } else {
                                mHolder.mPrice.setText(mCurrencySymbol + " " + mSpinnerPrice);
                                mHolder.mSpecialPrice.setText("");
                            }
                        }
                    }
                }

                // Nothing is selected: the last chosen attribute id and prices stay in place.
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Same detail navigation as the type 2 description; it is attached here too because
            // only layouts 2 and 3 have this view.
            mHolder.mShortDescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mProductList.size() != 0) {
                        mProduct = mProductList.get(position);
                        Intent intent = new Intent(mContext, ProductDetailActivity.class);
                        intent.putExtra("product_id", "" + mProduct.getProductId());
                        intent.putExtra("product_name", mProduct.getProductName());
                        intent.putExtra("model", mProduct);
                        mContext.startActivity(intent);
                    }
                }
            });
        }

        // Applied on every bind for every type, so the special price view is always drawn struck
        // through.
        mHolder.mSpecialPrice.setPaintFlags(mHolder.mSpecialPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Price, special price, name and image each open the same detail screen, each guarded
        // against an empty list and reading the product by the captured position.
        mHolder.mPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mProductList.size() != 0) {
                    mProduct = mProductList.get(position);
                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                    intent.putExtra("product_id", "" + mProduct.getProductId());
                    intent.putExtra("product_name", mProduct.getProductName());
                    intent.putExtra("model", mProduct);
                    mContext.startActivity(intent);
                }
            }
        });

        mHolder.mSpecialPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mProductList.size() != 0) {
                    mProduct = mProductList.get(position);
                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                    intent.putExtra("product_id", "" + mProduct.getProductId());
                    intent.putExtra("product_name", mProduct.getProductName());
                    intent.putExtra("model", mProduct);
                    mContext.startActivity(intent);
                }
            }
        });

        mHolder.mProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mProductList.size() != 0) {
                    mProduct = mProductList.get(position);
                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                    intent.putExtra("product_id", "" + mProduct.getProductId());
                    intent.putExtra("product_name", mProduct.getProductName());
                    intent.putExtra("model", mProduct);
                    mContext.startActivity(intent);
                }
            }
        });

        mHolder.mProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProductList.size() != 0) {
                    mProduct = mProductList.get(position);
                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                    intent.putExtra("product_id", "" + mProduct.getProductId());
                    intent.putExtra("product_name", mProduct.getProductName());
                    intent.putExtra("model", mProduct);
                    mContext.startActivity(intent);
                }
            }
        });

        // A customer id of "0" is treated as no logged-in customer; in that case the icon keeps
        // whatever image the layout or an earlier bind gave it.
        if (!SharedPreference.getInstance().getValue("customerid").equals("0")) {
            if (mProduct.getWishlist()) {
                mHolder.mWishlistImage.setImageResource(R.drawable.ic_wishlist_enable);
            } else {
                mHolder.mWishlistImage.setImageResource(R.drawable.ic_wishlist_disable);
            }
        }

        // The click re-reads the login state and the product's wishlist flag, logs an analytics
        // event, then asks the controller to add or delete using the matching action constant with
        // the product itself. A guest gets the login message instead.
        mHolder.mWishlistImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mProduct = mProductList.get(position);

                if (!SharedPreference.getInstance().getValue("customerid").equals("0")) {
                    if (!mProduct.getWishlist()) {
                        mProductListActivity.showProgDialiog();

                        MyApplication.eventTracking("addto wishlist", "product added to wishlist", "addto wishlist");
                        mProductListController.addWishlist(mProduct.getProductId(), AppConstants.sAddWishlist, mProduct);
                    } else {
                        mProductListActivity.showProgDialiog();
                        MyApplication.eventTracking("product deleted from wishlist", "product deleted from wishlist", "product deleted from wishlist");
                        mProductListController.addWishlist(mProduct.getProductId(), AppConstants.sDeleteWishlist, mProduct);
                    }
                } else {
                    mProductListActivity.snackBar(AppConstants.getTextString(mContext, AppConstants.needLoginText));
                }
            }
        });
    }

    @Override
    public ProductListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // A new controller and the activity cast are assigned on every holder creation,
        // overwriting the shared fields; the cast throws ClassCastException if the adapter was
        // given any other context.
        mProductListController = new ProductListController(mContext);
        mProductListActivity = (ProductListActivity) mContext;
        View mProductListView = null;
        // Six layouts: first, second or third adapter, each in a grid and a list form. Inflating
        // with a null parent means the layout attributes on each XML root are not applied.
        if (mLayoutType == 1) {
            if (mIsGrid) {
                mProductListView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_grid_first_adapter, null);
            } else {
                mProductListView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_list_first_adapter, null);
            }
        } else if (mLayoutType == 2) {
            if (mIsGrid) {
                mProductListView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_grid_second_adapter, null);
            } else {
                mProductListView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_list_second_adapter, null);
            }
        } else if (mLayoutType == 3) {
            if (mIsGrid) {
                mProductListView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_grid_third_adapter, null);
            } else {
                mProductListView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_list_third_adapter, null);
            }
        }

        // For a layout type other than 1, 2 or 3 no branch runs, so the view handed to the holder
        // is null.
        return new ProductListViewHolder(mProductListView);
    }

    public class ProductListViewHolder extends RecyclerViewHolders {
        public CustomTextView mProductName, mPrice, mSpecialPrice, mShortDescription, mQuantityNumber;
        public ImageView mProductImage, mProductLabel1, mProductLabel2, mProductLabel3, mProductLabel4, mWishlistImage, mQuantityPlus, mQuantityMinus, mAddToCart;
        public Spinner mConfigurableSpinner;
        public RelativeLayout mTopLayout, mListMainlayout, mAddToCartLayout;
        public TextView mOutOfStock, mAddToCartText;
        private LinearLayout mConfigSpinnerLayout, mQuantityLayout, mCartAddLayout;

        /**
         * Views every type uses are looked up first. Type-specific views are looked up only for
         * types 2 and 3 and stay null otherwise, which is why onBindViewHolder touches them only
         * inside the branch for the matching type. The class is an inner class so it can read the
         * adapter's mLayoutType.
         */
        public ProductListViewHolder(View itemView) {
            super(itemView);
            mProductImage = (ImageView) itemView.findViewById(R.id.product_image);
            mProductName = (CustomTextView) itemView.findViewById(R.id.product_name);
            mPrice = (CustomTextView) itemView.findViewById(R.id.price);
            mSpecialPrice = (CustomTextView) itemView.findViewById(R.id.spl_price);
            mWishlistImage = (ImageView) itemView.findViewById(R.id.wishlist_image);
            mOutOfStock = (TextView) itemView.findViewById(R.id.out_of_stock);
            mTopLayout = (RelativeLayout) itemView.findViewById(R.id.top_layout);
            mListMainlayout = (RelativeLayout) itemView.findViewById(R.id.main_layout);

            if (mLayoutType == 2) {
                mShortDescription = (CustomTextView) itemView.findViewById(R.id.product_short_description);
                mAddToCart = (ImageView) itemView.findViewById(R.id.add_to_cart);
                mProductLabel1 = (ImageView) itemView.findViewById(R.id.product_label_first);
                mProductLabel2 = (ImageView) itemView.findViewById(R.id.product_label_second);
                mProductLabel3 = (ImageView) itemView.findViewById(R.id.product_label_third);
                mProductLabel4 = (ImageView) itemView.findViewById(R.id.product_label_four);
            } else if (mLayoutType == 3) {
                mAddToCartText = (TextView) itemView.findViewById(R.id.add_to_cart_text);
                mShortDescription = (CustomTextView) itemView.findViewById(R.id.product_short_description);
                mQuantityMinus = (ImageView) itemView.findViewById(R.id.quantity_minus);
                mQuantityPlus = (ImageView) itemView.findViewById(R.id.quantity_plus);
                mQuantityNumber = (CustomTextView) itemView.findViewById(R.id.quantity_text);
                mConfigurableSpinner = (Spinner) itemView.findViewById(R.id.configurable_spinner);
                mAddToCart = (ImageView) itemView.findViewById(R.id.add_to_cart);
                mConfigSpinnerLayout = (LinearLayout) itemView.findViewById(R.id.config_spinner_layout);
                mQuantityLayout = (LinearLayout) itemView.findViewById(R.id.quantity_layout);
                mAddToCartLayout = (RelativeLayout) itemView.findViewById(R.id.addToCart_layout);
                mCartAddLayout = (LinearLayout) itemView.findViewById(R.id.cart_layout);
            }
        }
    }
}
