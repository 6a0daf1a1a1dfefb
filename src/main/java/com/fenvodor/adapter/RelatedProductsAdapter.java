/*
 * Feeds a RecyclerView of related products shown inside ProductDetailActivity, in one of three row
 * layouts fixed by the layoutType passed to the constructor. onCreateViewHolder picks the row
 * layout, casts the context to ProductDetailActivity and creates a ProductListController. The
 * holder looks up only the views its layout type has, and onBindViewHolder fills them from the
 * CategoryProduct at that position. Taps on a row either open a new ProductDetailActivity for that
 * product and finish the current one, or show the activity's progress dialog and send a cart or
 * wishlist request through the controller. Fields such as mProduct hold whichever product was
 * bound or tapped last and are shared by all rows, so each listener reloads its product from
 * mProductList by the position captured at bind time.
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
import com.fenvodor.util.CustomBackground;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.ProductDetailActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple Adapter class to generate a product  list.
 */


public class RelatedProductsAdapter extends RecyclerView.Adapter<RelatedProductsAdapter.ProductListViewHolder> {

    // ArrayList of type CategoryProduct.
    private List<CategoryProduct> mProductList;
    // An instance of android.content.Context
    private Context mContext;
    //An instance of ProductListController.
    private ProductListController mProductListController;
    // An instance of CategoryProduct.
    private CategoryProduct mProduct;
    // An instance of ProductDetailActivity.
    private ProductDetailActivity mProductDetailActivity;
    /**
     * Stock of the product bound last, parsed to an int; zero marks it out of stock.
     */
    private int mOutOfStock;
    /**
     * Raw wishlist_enable_status preference, read again on each bind.
     */
    private String mWishListStatus;
    /**
     * Fixed for the adapter's lifetime: 1, 2 or 3 chooses the inflated row layout and which extra
     * views the holder looks up, and onBindViewHolder branches on the same value.
     */
    private int mLayoutType;
    /**
     * Regular and special price of the combination last matched by any row's spinner.
     */
    private String mSpinnerPrice, mSpinnerSplPrice;
    /**
     * Quantity most recently shown by any row's plus or minus button.
     */
    private int mQuantityCount;
    /**
     * Ribbon flag of the product bound last in layout 2.
     */
    private Boolean mRibbonEnabled = false;
    /**
     * Copy of the bound product's ribbons, rebuilt on every layout-2 bind that has ribbons
     * enabled.
     */
    private List<Ribbon> mRibbonProductList;

    /**
     * Builds a string naming each corner whose flag is exactly "1", appended in the order
     * left_top, left_bottom, right_top, right_bottom. For example, flags "1", "0", "1", "0" give
     * "left_topright_top", and all "0" give an empty string. Callers only test the result with
     * contains, so only which names are present matters, not their order. Each flag must be
     * non-null, because equals is called on it.
     */
    public String checkValue(String left_top, String left_bottom, String right_top, String right_bottom) {
        String ribbonImageSides = "";
        if (left_top.equals("1")) {
            ribbonImageSides = ribbonImageSides + "left_top";
        }
        if (left_bottom.equals("1")) {
            ribbonImageSides = ribbonImageSides + "left_bottom";
        }
        if (right_top.equals("1")) {
            ribbonImageSides = ribbonImageSides + "right_top";
        }
        if (right_bottom.equals("1")) {
            ribbonImageSides = ribbonImageSides + "right_bottom";
        }
        if (right_bottom.equals("1")) {
            ribbonImageSides = ribbonImageSides + "right_bottom";
        }
        return ribbonImageSides;
    }

    /**
     * Corner flags of the ribbon being processed; only "1" turns a corner on.
     */
    private String mLeftTop, mLeftBottom, mRightTop, mRightBottom;
    /**
     * checkValue result for the current ribbon, tested with contains once per corner.
     */
    private String mRibbionVisibilty;

    /**
     * Pops the given view in from nothing: it scales from 0 to full size around its own centre
     * over 500 ms, and the overshoot interpolator makes it briefly grow past full size before
     * settling.
     */
    private void cartAnimation(ImageView addToCart) {
        ScaleAnimation anim = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(500);
        anim.setInterpolator(new OvershootInterpolator());
        addToCart.startAnimation(anim);
    }

    /**
     * Constructor of the class.
     *
     * @param context     android.content.Context
     * @param productList ArrayList<CategoryProduct></>
     */

    public RelatedProductsAdapter(Context context, List<CategoryProduct> productList, int layoutType) {
        // The context is kept for the cast to ProductDetailActivity in onCreateViewHolder, so it
        // must be that activity, or creating a holder throws ClassCastException.
        this.mProductList = productList;
        this.mContext = context;
        this.mLayoutType = layoutType;

    }

    /**
     * Sets the custom fonts.
     *
     * @param holder
     */
    private void setCustomFont(ProductListViewHolder holder) {
        // Needs mProductDetailActivity, which onCreateViewHolder assigns. That works because
        // RecyclerView creates a holder before binding it.
        holder.mProductName.setTypeface(mProductDetailActivity.mRobotoRegular);
        holder.mPrice.setTypeface(mProductDetailActivity.mRobotoMedium);
        holder.mSpecialPrice.setTypeface(mProductDetailActivity.mRobotoLight);
    }

    /**
     * Abstract method of RecyclerView class which returns the size of ArrayList.
     *
     * @return mProductList.size()
     */
    @Override
    public int getItemCount() {
        return mProductList.size();
    }

    /**
     * Fills one row. It first sets the stock state, image, name and prices for every layout. It
     * then sets the layout-specific parts: ribbons and a one-tap add icon for layout 2, a spinner
     * and quantity controls for layout 3. Last come navigation, strike-through and wishlist
     * handling shared by all layouts. Listeners set here capture this position and reread the
     * product from mProductList when tapped, instead of using mProduct, which later binds
     * overwrite.
     */
    @Override
    public void onBindViewHolder(final ProductListViewHolder holder, final int position) {
        mProduct = mProductList.get(position);
        /** Get the currency symbol from shared preferences **/
        String mSymbol = SharedPreference.getInstance().getValue("currency_symbol");
        mWishListStatus = SharedPreference.getInstance().getValue("wishlist_enable_status");
        // Sets the custom font for the view.
        setCustomFont(holder);
        // Stock arrives as a string; a non-numeric value throws NumberFormatException and stops
        // the bind.
        mOutOfStock = Integer.parseInt(mProduct.getStock());
        holder.mOutOfStock.setTag(position);
        // Only exactly zero counts as out of stock: the image fades to 20% opacity and the label
        // shows. Any other value restores full opacity and hides the label, which a reused holder
        // needs.
        if (mOutOfStock == 0) {
            holder.mProductImage.setAlpha(.2f);
            holder.mOutOfStock.setVisibility(View.VISIBLE);
        } else {
            holder.mProductImage.setAlpha(1.0f);
            holder.mOutOfStock.setVisibility(View.GONE);
        }
        // Exact, case-sensitive comparison: only the string "false" hides the icon.
        if (mWishListStatus.equals("false")) {
            holder.mWishlistImage.setVisibility(View.GONE);
        }

            /**
             * Load the product image.
             * */
            Picasso.with(mContext) //
                    .load(mProduct.getImageUrl()).placeholder(R.drawable.place_holder).resize(200, 200)
                    .centerCrop().into(holder.mProductImage);

            holder.mProductName.setText(mProduct.getProductName());
            // mPrice starts with the special price; the branch below either keeps it or replaces
            // it with the regular price.
            holder.mPrice.setText(mSymbol + " " + mProduct.getSpecialprice());

            // With symbol "$", special price "80" and price "100", mPrice reads "$ 80" and
            // mSpecialPrice reads "$ 100", which gets struck through later in this method. When
            // the special price equals the not_set string, ignoring case, mPrice becomes "$ 100"
            // and mSpecialPrice is emptied.
            if (!mProduct.getSpecialprice().equalsIgnoreCase(mContext.getString(R.string.not_set))) {
                holder.mSpecialPrice.setText(mSymbol + " " + mProduct.getPrice());
            } else {
                holder.mPrice.setText(mSymbol + " " + mProduct.getPrice());
                holder.mSpecialPrice.setText("");
            }
            // Layout 2 adds corner ribbon images, a short description and a one-tap add-to-cart
            // icon.
            if (mLayoutType == 2) {
                mRibbonEnabled = mProduct.getRibbonEnabled();
                if (mRibbonEnabled) {
                    // A fresh list and hidden labels on each bind stop ribbons from a previously
                    // bound product being reused.
                    holder.mProductLabel4.setVisibility(View.INVISIBLE);
                    holder.mProductLabel3.setVisibility(View.INVISIBLE);
                    holder.mProductLabel1.setVisibility(View.INVISIBLE);
                    holder.mProductLabel2.setVisibility(View.INVISIBLE);
                    mRibbonProductList = new ArrayList<>();
                    // A product with a null ribbon list keeps all four labels hidden.
                    if (mProduct.getRibbon() != null) {
                        mRibbonProductList.addAll(mProduct.getRibbon());
                        // Ribbons without an image are skipped. When several ribbons claim the
                        // same corner, the later one in the list wins, because each Picasso load
                        // into a label replaces the earlier request for it.
                        for (int j = 0; j < mRibbonProductList.size(); j++) {
                            if (mRibbonProductList.get(j).getRibbonImage() != null) {

                                mLeftTop = mRibbonProductList.get(j).getLeftTop();
                                mLeftBottom = mRibbonProductList.get(j).getLeftBottom();
                                mRightTop = mRibbonProductList.get(j).getRightTop();
                                mRightBottom = mRibbonProductList.get(j).getRightBottom();

                                mRibbionVisibilty = checkValue(mLeftTop, mLeftBottom, mRightTop, mRightBottom);
                                // Corners map to labels as follows: right_bottom to label 4,
                                // left_bottom to label 3, left_top to label 1 and right_top to
                                // label 2. A ribbon flagged for two corners appears in both.
                                if (mRibbionVisibilty.contains("right_bottom")) {
                                    holder.mProductLabel4.setVisibility(View.VISIBLE);
                                    // Ribbons load at 500 by 500 pixels without cropping, unlike
                                    // the 200 by 200 centre-cropped product image.
                                    Picasso.with(mContext).load(mRibbonProductList.get(j).getRibbonImage()).placeholder(R.drawable.place_holder).resize(500, 500).into(holder.mProductLabel4);
                                }
                                if (mRibbionVisibilty.contains("left_bottom")) {
                                    holder.mProductLabel3.setVisibility(View.VISIBLE);
                                    Picasso.with(mContext).load(mRibbonProductList.get(j).getRibbonImage()).placeholder(R.drawable.place_holder).resize(500, 500).into(holder.mProductLabel3);

                                }

                                if (mRibbionVisibilty.contains("left_top")) {
                                    holder.mProductLabel1.setVisibility(View.VISIBLE);
                                    Picasso.with(mContext).load(mRibbonProductList.get(j).getRibbonImage()).placeholder(R.drawable.place_holder).resize(500, 500).into(holder.mProductLabel1);
                                }
                                if (mRibbionVisibilty.contains("right_top")) {
                                    holder.mProductLabel2.setVisibility(View.VISIBLE);
                                    Picasso.with(mContext).load(mRibbonProductList.get(j).getRibbonImage()).placeholder(R.drawable.place_holder).resize(500, 500).into(holder.mProductLabel2);
                                }
                            }
                        }


                    }
                } else {
                    // With ribbons disabled, all four labels are hidden, so a reused holder shows
                    // none from an earlier product.
                    holder.mProductLabel4.setVisibility(View.INVISIBLE);
                    holder.mProductLabel3.setVisibility(View.INVISIBLE);
                    holder.mProductLabel1.setVisibility(View.INVISIBLE);
                    holder.mProductLabel2.setVisibility(View.INVISIBLE);

                }

                holder.mShortDescription.setText(mProduct.getDescriptionShort());
                // The font is set here because setCustomFont covers only the name and the prices.
                holder.mShortDescription.setTypeface(mProductDetailActivity.mRobotoRegular);
                // on click listener for AddToCart image which starts add to cart task.
                holder.mAddToCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Adds one unit with "0" in the argument where layout 3 passes the
                        // spinner's selected combination id.
                        mProduct = mProductList.get(position);
                        mProductDetailActivity.showProgDialiog();
                        mProductListController.addToCart(mProduct.getProductId(), "1", "0", mProduct.getProductName());
                    }
                });
                // on click listener for items those who want to goes to detail page
                holder.mShortDescription.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opening details does nothing once the list is empty.
                        if (mProductList.size() != 0) {

                            mProduct = mProductList.get(position);
                            // intent to ProductDetailActivity.
                            Intent i = new Intent(mContext, ProductDetailActivity.class);
                            i.putExtra("product_id", "" + mProduct.getProductId());
                            i.putExtra("product_name", mProduct.getProductName());
                            i.putExtra("model", mProduct);
                            mContext.startActivity(i);
                            // The current detail screen finishes after it starts the new one, so
                            // tapping a related product replaces the screen instead of stacking
                            // another on top.
                            mProductDetailActivity.finish();

                        }
                    }
                });

            } else if (mLayoutType == 3) {
                // Layout 3 adds a short description, an optional combination spinner, and an add
                // button that turns into minus, count and plus controls.
                holder.mShortDescription.setText(mProduct.getDescriptionShort());
                holder.mQuantityNumber.setTypeface(mProductDetailActivity.mRobotoLight);

                //Set fonts
                holder.mShortDescription.setTypeface(mProductDetailActivity.mRobotoRegular);

                holder.mAddToCartText.setTypeface(mProductDetailActivity.mRobotoLight);

                // Set Theme
                holder.mAddToCartText.setTextColor(Color.parseColor(CustomBackground.mThemeColor));

                // Configurable products show the spinner only when they have attribute keys. With
                // none, the cart and quantity controls are INVISIBLE rather than GONE, so they
                // still take up their space.
                if (mProduct.getIsConfig()) {

                    if (mProduct.getKeyValuesList().size() > 0) {

                        holder.mConfigSpinnerLayout.setVisibility(View.VISIBLE);
                        holder.mAddToCartLayout.setVisibility(View.VISIBLE);
                        holder.mQuantityMinus.setVisibility(View.VISIBLE);
                        holder.mQuantityNumber.setVisibility(View.VISIBLE);
                        holder.mQuantityPlus.setVisibility(View.VISIBLE);

                        ArrayAdapter<String> adapter;
                        // Only the first attribute key's values fill the spinner.
                        adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_text, mProduct.getKeyValuesList().get(0).getAttributeValue());

                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // Tint the spinner background gray
                        holder.mConfigurableSpinner.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
                        holder.mConfigurableSpinner.setAdapter(adapter);
                    } else {
                        holder.mConfigSpinnerLayout.setVisibility(View.GONE);
                        holder.mAddToCartLayout.setVisibility(View.INVISIBLE);
                        holder.mQuantityMinus.setVisibility(View.INVISIBLE);
                        holder.mQuantityNumber.setVisibility(View.INVISIBLE);
                        holder.mQuantityPlus.setVisibility(View.INVISIBLE);

                    }
                } else {
                    // Plain products skip the spinner and show the cart controls directly.
                    holder.mConfigSpinnerLayout.setVisibility(View.GONE);
                    holder.mAddToCartLayout.setVisibility(View.VISIBLE);
                    holder.mQuantityMinus.setVisibility(View.VISIBLE);
                    holder.mQuantityNumber.setVisibility(View.VISIBLE);
                    holder.mQuantityPlus.setVisibility(View.VISIBLE);
                }

                // A one-element array lets the anonymous listeners below change a counter captured
                // from this method. It is reset to 1 on every bind, so a recycled row starts at 1,
                // from its add button, whatever its earlier quantity was.
                final int mCount[] = {1};
                // This row's combination: "0", the product's default, until its spinner reports one.
                final String[] mProductAttribute = {"0"};
                // Each bind starts the row on its add button with the quantity controls hidden,
                // which matches the counter reset above.
                holder.mCartAddLayout.setVisibility(View.VISIBLE);
                holder.mQuantityLayout.setVisibility(View.GONE);
                // on click listener for add quantity
                holder.mQuantityPlus.setTag(position);
                // Plus raises the counter and shows the new total, but the controller receives
                // another single-unit add, not that total; going from 2 to 3 sends one more unit.
                holder.mQuantityPlus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mProduct = mProductList.get(position);
                        mCount[0]++;
                        holder.mQuantityNumber.setText(String.valueOf(mCount[0]));
                        mQuantityCount = mCount[0];
                        mProductDetailActivity.showProgDialiog();
                        // Each tap adds one unit of the row's combination.
                        mProductListController.addToCart(mProduct.getProductId(), "1", mProductAttribute[0], mProduct.getProductName());
                    }
                });

                // Change layout depending on selected theme
                CustomBackground.setBackgroundRedWhiteCombination(holder.mCartAddLayout);

                // on click listener for reduce quantity
                holder.mQuantityMinus.setTag(position);
                // Minus above 1 lowers the count and sends the new total as a string, with the
                // combination and the row position. For example, 3 becomes 2 and "2" is sent.
                holder.mQuantityMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mProduct = mProductList.get(position);
                        if (mCount[0] != 1) {
                            mCount[0]--;
                            holder.mQuantityNumber.setText(String.valueOf(mCount[0]));
                            mQuantityCount = mCount[0];
                            mProductDetailActivity.showProgDialiog();
                            mProductListController.cartQuantityUpdate(mQuantityCount + "", mProduct.getProductId(), mProductAttribute[0], position + "");
                        } else {
                            mProductDetailActivity.showProgDialiog();
                            // At 1 the item is deleted for this combination and the row returns to
                            // its add button. The counter stays 1, so the next add shows 1 again.
                            mProductListController.deleteItem(mProduct.getProductId(), mProductAttribute[0]);
                            holder.mCartAddLayout.setVisibility(View.VISIBLE);
                            holder.mQuantityLayout.setVisibility(View.GONE);
                        }
                    }
                });

                // on click listener for  image which starts add to cart task.
                holder.mCartAddLayout.setOnClickListener(new View.OnClickListener() {
                    // The first add swaps the add button for the quantity controls, shows the
                    // counter (1 after a fresh bind) and adds one unit of the current combination.
                    @Override
                    public void onClick(View v) {
                        mProduct = mProductList.get(position);
                        holder.mCartAddLayout.setVisibility(View.GONE);
                        holder.mQuantityLayout.setVisibility(View.VISIBLE);
                        holder.mQuantityNumber.setText(String.valueOf(mCount[0]));
                        mProductDetailActivity.showProgDialiog();
                        mProductListController.addToCart(mProduct.getProductId(), "1", mProductAttribute[0], mProduct.getProductName());
                    }
                });

                // Tint the spinner background gray
                holder.mConfigurableSpinner.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
                // Choosing a spinner value looks up its combination, stores that combination's id
                // for the row's later cart calls and redraws both prices.
                holder.mConfigurableSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
                        mProduct = mProductList.get(position);
                        String item = parent.getItemAtPosition(pos).toString();
                        // The spinner's first child is the view showing the current selection; it
                        // is cast to TextView so it can take the regular font.
                        TextView mView = (TextView) parent.getChildAt(0);
                        mView.setTypeface(mProductDetailActivity.mRobotoRegular);
                        for (int i = 0; i < mProduct.getCustomAttributes().size(); i++) {
                            // Matching is by substring of the combination text, and the loop
                            // doesn't stop at a match, so the last matching combination sets the
                            // id and prices. If none matches, the previous id and prices stay.
                            if (mProduct.getCustomAttributes().get(i).getAttributeCombination().contains(item)) {
                                mProductAttribute[0] = mProduct.getCustomAttributes().get(i).getIdProductAttribute();
                                mSpinnerPrice = mProduct.getCustomAttributes().get(i).getPrice();
                                mSpinnerSplPrice = mProduct.getCustomAttributes().get(i).getSpecialPrice();
                                // This keeps the same order as the initial bind: mPrice shows the
                                // special price and mSpecialPrice shows the regular price, which
                                // is struck through. Without a special price, mPrice shows the
                                // regular price and nothing is struck.
                                if (!mSpinnerSplPrice.equalsIgnoreCase(mContext.getString(R.string.not_set))) {
                                    holder.mPrice.setText(mSymbol + " " + mSpinnerSplPrice);
                                    holder.mSpecialPrice.setText(mSymbol + " " + mSpinnerPrice);
                                } else {
                                    holder.mPrice.setText(mSymbol + " " + mSpinnerPrice);
                                    holder.mSpecialPrice.setText("");
                                }
                            }


                        }
                    }

                    // A cleared selection changes nothing; the last combination id stays in use
                    // for this row.
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });

                holder.mShortDescription.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mProductList.size() != 0) {
                            mProduct = mProductList.get(position);
                            // intent to ProductDetailActivity.
                            Intent i = new Intent(mContext, ProductDetailActivity.class);
                            i.putExtra("product_id", "" + mProduct.getProductId());
                            i.putExtra("product_name", mProduct.getProductName());
                            i.putExtra("model", mProduct);
                            mContext.startActivity(i);
                            mProductDetailActivity.finish();
                        }
                    }
                });
            }
        // The name, both prices, the image and, in layouts 2 and 3, the short description all open
        // the same detail screen. Each passes the id as a string, the name and the product itself;
        // putExtra with the product requires CategoryProduct to be Parcelable or Serializable.
        holder.mProductName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProductList.size() != 0) {
                    mProduct = mProductList.get(position);
                    // intent to ProductDetailActivity.
                    Intent i = new Intent(mContext, ProductDetailActivity.class);
                    i.putExtra("product_id", "" + mProduct.getProductId());
                    i.putExtra("product_name", mProduct.getProductName());
                    i.putExtra("model", mProduct);
                    mContext.startActivity(i);
                    mProductDetailActivity.finish();
                }
            }
        });
        // Same navigation as for the name.
        holder.mSpecialPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProductList.size() != 0) {
                    mProduct = mProductList.get(position);
                    // intent to ProductDetailActivity.
                    Intent i = new Intent(mContext, ProductDetailActivity.class);
                    i.putExtra("product_id", "" + mProduct.getProductId());
                    i.putExtra("product_name", mProduct.getProductName());
                    i.putExtra("model", mProduct);
                    mContext.startActivity(i);
                    mProductDetailActivity.finish();
                }
            }
        });
        holder.mPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProductList.size() != 0) {
                    mProduct = mProductList.get(position);
                    // intent to ProductDetailActivity.
                    Intent i = new Intent(mContext, ProductDetailActivity.class);
                    i.putExtra("product_id", "" + mProduct.getProductId());
                    i.putExtra("product_name", mProduct.getProductName());
                    i.putExtra("model", mProduct);
                    mContext.startActivity(i);
                    mProductDetailActivity.finish();
                }
            }
        });


        holder.mProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProductList.size() != 0) {
                    mProduct = mProductList.get(position);
                    // intent to ProductDetailActivity.
                    Intent i = new Intent(mContext, ProductDetailActivity.class);
                    i.putExtra("product_id", "" + mProduct.getProductId());
                    i.putExtra("product_name", mProduct.getProductName());
                    i.putExtra("model", mProduct);
                    mContext.startActivity(i);
                    mProductDetailActivity.finish();
                }
            }
        });

        // Adds the strike-through flag to mSpecialPrice on every bind while keeping its other
        // paint flags, so the regular price shown beside a special one appears crossed out.
        holder.mSpecialPrice.setPaintFlags(holder.mSpecialPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A customerid of "0" counts as not logged in; the enabled or disabled wishlist image is
        // set only for a logged-in customer.
        if (!SharedPreference.getInstance().getValue("customerid").equals("0")) {
            if (mProduct.getWishlist()) {
                holder.mWishlistImage.setImageResource(R.drawable.ic_wishlist_enable);
            } else {
                holder.mWishlistImage.setImageResource(R.drawable.ic_wishlist_disable);
            }
        }
        // Chooses the request from the product's current wishlist flag: "addwishlist" when it is
        // off, "deletewishlist" when it is on. The flag itself isn't changed here, and the
        // activity's mCategoryProduct goes along with either request.
        holder.mWishlistImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProduct = mProductList.get(position);
                if (!SharedPreference.getInstance().getValue("customerid").equals("0")) {
                    if (!mProduct.getWishlist()) {
                        mProductDetailActivity.showProgDialiog();
                        mProductListController.addWishlist(mProduct.getProductId(), "addwishlist", mProductDetailActivity.mCategoryProduct);
                    } else {
                        mProductDetailActivity.showProgDialiog();
                        mProductListController.addWishlist(mProduct.getProductId(), "deletewishlist", mProductDetailActivity.mCategoryProduct);
                    }
                } else {
                    // Guests get the login prompt instead of a request.
                    mProductDetailActivity.snackBar(mContext.getString(R.string.needLoginText));
                }
            }
        });
    }

    /**
     * Abstract method which inflates the product grid layout for the layout type and returns the holder.
     *
     * @return instance of ProductListViewHolder.
     */


    @Override
    public RelatedProductsAdapter.ProductListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // List ProductListController instance.
        mProductListController = new ProductListController(mContext);
        // instance of the ProductDetailActivity.
        mProductDetailActivity = (ProductDetailActivity) mContext;
        // Each call replaces the shared controller and activity reference. Any layout type other
        // than 1, 2 or 3 leaves this null, and the holder gets no view.
        View layoutView = null;
        if (mLayoutType == 1) {
            // Inflating with a null root means the parent RecyclerView supplies no layout params
            // for the row's root.
            layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_grid_first_adapter, null);
        } else if (mLayoutType == 2) {
            layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_grid_second_adapter, null);
        } else if (mLayoutType == 3) {
            layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_grid_third_adapter, null);
        }
        return new ProductListViewHolder(layoutView);
    }

    /**
     * A class that represents a view .
     */

    public class ProductListViewHolder extends RecyclerViewHolders {

        // Instances of ImageView.
        public ImageView mProductImage, mQuantityMinus, mQuantityPlus, mAddToCart, mProductLabel1, mProductLabel2, mProductLabel3, mProductLabel4;
        // An instance of CustomTextView.
        public CustomTextView mProductName, mPrice, mSpecialPrice, mShortDescription, mQuantityNumber;
        // An instance of ImageView.
        public ImageView mWishlistImage;
        // An instance of TextView.
        public TextView mOutOfStock, mAddToCartText;
        // An instance of RelativeLayout.
        public RelativeLayout mTopLayout,mListMainlayout;
        public RelativeLayout mAddToCartLayout;
        /**
         * Private, but the enclosing adapter can still reach these because the holder is an inner
         * class.
         */
        private LinearLayout mQuantityLayout, mConfigSpinnerLayout, mCartAddLayout;
        public Spinner mConfigurableSpinner;


        /**
         * Looks up the views every layout shares, then only those of the adapter's layout type.
         * Fields for other types stay null, so onBindViewHolder touches them only under the same
         * mLayoutType check.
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

            // Layout 2 rows have ribbon labels and an add-to-cart icon but no quantity controls or
            // spinner.
            if (mLayoutType == 2) {
                mShortDescription = (CustomTextView) itemView.findViewById(R.id.product_short_description);
                mAddToCart = (ImageView) itemView.findViewById(R.id.add_to_cart);
                mProductLabel1 = (ImageView) itemView.findViewById(R.id.product_label_first);
                mProductLabel2 = (ImageView) itemView.findViewById(R.id.product_label_second);
                mProductLabel3 = (ImageView) itemView.findViewById(R.id.product_label_third);
                mProductLabel4 = (ImageView) itemView.findViewById(R.id.product_label_four);
            } else if (mLayoutType == 3) {
                // Layout 3 rows have no ribbon labels; their cart actions go through the cart and
                // quantity layouts found here.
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
