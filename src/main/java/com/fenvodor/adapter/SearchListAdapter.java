/*
 * Renders search-result products in a RecyclerView, in one of three layout types, each as a grid
 * or a list. onCreateViewHolder picks the layout from mLayoutType and mIsGrid, and the view holder
 * looks up views from the same mLayoutType, so the two have to agree. onBindViewHolder fills in
 * stock state, image, prices and the wishlist icon. Layout type 2 adds corner ribbons and a
 * one-tap cart button; type 3 adds a configuration spinner and quantity controls. Taps go to
 * ProductListController behind the SearchActivity progress dialog, or open ProductDetailActivity.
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
import com.fenvodor.model.CustomAttribute;
import com.fenvodor.model.Ribbon;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.CustomBackground;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.ProductDetailActivity;
import com.fenvodor.view.SearchActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.ProductListViewHolder>
{
    /**
     * Held by reference as passed in, not copied; its size is the item count and every listener
     * reads products from it by position.
     */
    private List<CategoryProduct> mProductList;
    private Context mContext;
    /**
     * Created again on every onCreateViewHolder call; whichever instance was made last serves the
     * cart and wishlist calls of all rows.
     */
    private ProductListController mProductListController;
    /**
     * Scratch slot overwritten at every bind, so each click listener reloads it from its captured
     * position before using it.
     */
    private CategoryProduct mProduct;
    /**
     * Stock of the product being bound, parsed from its stock string; 0 marks it out of stock.
     */
    private int mOutOfStock;
    private boolean mIsGrid;
    /**
     * 1, 2 or 3; fixed at construction and read both when inflating rows and when looking up their
     * views.
     */
    private int mLayoutType;
    /**
     * The context cast to SearchActivity in onCreateViewHolder; binding uses its fonts, progress
     * dialog and snackbar.
     */
    private SearchActivity mSearchActivity;
    /**
     * Last quantity set by the plus or minus buttons; the minus button sends it as the new cart
     * quantity.
     */
    private int mQuantityCount;
    private String mWishListStatus;
    private Boolean mRibbonEnabled = false;
    private List<Ribbon> mRibbonProductList;

    /**
     * Regular and special price of the combination last picked in a spinner; "not_set" as special
     * price means there is none.
     */
    private String mSpinnerPrice;
    private String mSpinnerSplPrice;
    /**
     * Corner flags of the ribbon being placed, each "1" when that corner is on, and the corner
     * names checkValue builds from them.
     */
    private String mLeftTop, mLeftBottom, mRightTop, mRightBottom, mRibbionVisibilty;


    /**
     * Grid mode and layout type stay fixed for the adapter's lifetime, so switching either one
     * needs a new adapter.
     */
    public SearchListAdapter(Context mContext, List<CategoryProduct> mCategoryProducts, boolean mIsGrid, int layout_type)
    {
        this.mProductList = mCategoryProducts;
        this.mContext = mContext;
        this.mIsGrid = mIsGrid;
        mLayoutType = layout_type;

    }

    /**
     * scale animation to container of cart while adding the product.
     */
    private void cartAnimation(ImageView mAddToCartLayout)
    {
        // Grows the view from nothing to full size around its centre; the overshoot interpolator
        // carries it briefly past full size before it settles, over 500 ms.
        ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500L);
        animation.setInterpolator(new OvershootInterpolator());
        mAddToCartLayout.startAnimation(animation);

    }

    /**
     * Chooses one of six layouts from layout type and grid mode, e.g. type 2 in list mode inflates
     * product_list_second_adapter. With a null root, the inflated view gets no layout params from
     * a parent.
     */
    @Override
    public ProductListViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        mProductListController = new ProductListController(mContext);
        // Throws ClassCastException if the adapter was built with any context other than a
        // SearchActivity.
        mSearchActivity = (SearchActivity) mContext;
        View layoutView = null;
        ProductListViewHolder productListViewHolder = null;

        if (mLayoutType == 1)
        {
            if (mIsGrid)
            {
                layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_grid_first_adapter, null);

            } else
            {
                layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_first_adapter, null);
            }

        } else if (mLayoutType == 2)
        {
            if (mIsGrid)
            {
                layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_grid_second_adapter, null);

            } else
            {
                layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_second_adapter, null);
            }

        } else if (mLayoutType == 3)
        {
            if (mIsGrid)
            {
                layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_grid_third_adapter, null);

            } else
            {
                layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_third_adapter, null);

            }
        }

        productListViewHolder = new ProductListViewHolder(layoutView);
        return productListViewHolder;
    }


    /**
     * set custom fonts to text view.
     */
    private void setCustomFont(final ProductListViewHolder holder)
    {
        // Typefaces are fields of SearchActivity, so this needs mSearchActivity, which
        // onCreateViewHolder sets before any bind.
        holder.mProductName.setTypeface(mSearchActivity.mRobotoRegular);
        holder.mPrice.setTypeface(mSearchActivity.mRobotoMedium);
        holder.mSpecialPrice.setTypeface(mSearchActivity.mRobotoLight);
    }

    /*Ribbon data Combination*/
    public String checkValue(String mLeftTop, String mLeftBottom, String mRightTop, String mRightBottom) {
        // Appends a corner name, with no separator, for each flag equal to "1", in the order
        // left_top, left_bottom, right_top, right_bottom. For flags "1", "1", "0", "0" it returns
        // "left_topleft_bottom", so callers test it with contains. A null flag throws
        // NullPointerException.
        String mRibbionValue = "";
        if (mLeftTop.equals("1"))
            mRibbionValue = "left_top";
        if (mLeftBottom.equals("1"))
            mRibbionValue = mRibbionValue + "left_bottom";
        if (mRightTop.equals("1"))
            mRibbionValue = mRibbionValue + "right_top";
        if (mRightBottom.equals("1"))
            mRibbionValue = mRibbionValue + "right_bottom";
        if (mRightBottom.equals("1"))
            mRibbionValue = mRibbionValue + "right_bottom";
        return mRibbionValue;
    }

    @Override
    public int getItemCount()
    {
        return mProductList.size();
    }

    @Override
    public void onBindViewHolder(final ProductListViewHolder holder, final int position)
    {

        mProduct = mProductList.get(position);
        // The currency symbol is read at every bind and joined to each price with a space, e.g. "$
        // 12.00".
        final String mCurrencyValue = SharedPreference.getInstance().getValue("currency_symbol");
        mWishListStatus = SharedPreference.getInstance().getValue("wishlist_enable_status");

        //set custom fonts.
        setCustomFont(holder);

        // A non-numeric stock string throws NumberFormatException here. Zero fades the image to
        // 20% and shows the out-of-stock label; any other value restores full opacity and hides
        // the label.
        mOutOfStock = Integer.parseInt(mProduct.getStock());
        holder.mOutOfStock.setTag(position);

        if (mOutOfStock == 0)
        {
            holder.mProductImage.setAlpha(0.2f);
            holder.mOutOfStock.setVisibility(View.VISIBLE);

        } else
        {
            holder.mProductImage.setAlpha(1.0f);
            holder.mOutOfStock.setVisibility(View.GONE);
        }
        // Only the exact string "false" hides the icon; any other value leaves its visibility as
        // the layout or an earlier bind left it.
        if (mWishListStatus.equals("false"))
        {
            holder.mWishlistImage.setVisibility(View.GONE);
        }

        if (!mIsGrid)
        {
            // Lists load 200×200 images and grids 265×265, both centre-cropped, with the
            // placeholder shown if loading fails.
            Picasso.with(mContext).load(mProduct.getImageUrl()).error(R.drawable.place_holder).resize(200, 200).centerCrop().into(holder.mProductImage);
        } else
        {
            Picasso.with(mContext).load(mProduct.getImageUrl()).error(R.drawable.place_holder).resize(265, 265).centerCrop().into(holder.mProductImage);

        }

        holder.mProductName.setText(mProduct.getProductName());

        holder.mPrice.setText(mCurrencyValue + " " + mProduct.getPrice());
        // "not_set" means no special price; otherwise it is shown in the second price field, which
        // gets struck through further down.
        if (!mProduct.getSpecialprice().equalsIgnoreCase("not_set"))
        {
            holder.mSpecialPrice.setText(mCurrencyValue + " " + mProduct.getSpecialprice());
            holder.mSpecialPrice.setVisibility(View.VISIBLE);
        } else
        {
            holder.mPrice.setText(mCurrencyValue + " " + mProduct.getPrice());
            holder.mSpecialPrice.setVisibility(View.GONE);
        }

        if (mLayoutType == 2)
        {
            // Layout type 2 only: corner ribbons, short description and one-tap cart button.
            mRibbonEnabled = mProduct.getRibbonEnabled();
            if (mRibbonEnabled) {
                // A reused row first drops the labels of the product it showed before.
                holder.mProductLabel4.setVisibility(View.INVISIBLE);
                holder.mProductLabel3.setVisibility(View.INVISIBLE);
                holder.mProductLabel1.setVisibility(View.INVISIBLE);
                holder.mProductLabel2.setVisibility(View.INVISIBLE);
                // A fresh copy of this product's ribbons, so nothing carries over from the
                // previous row.
                mRibbonProductList = new ArrayList<>();
                if (mProduct.getRibbon() != null) {
                    mRibbonProductList.addAll(mProduct.getRibbon());

                    // Each ribbon with an image goes to every corner its flags name: right_bottom
                    // is label 4, left_bottom 3, left_top 1, right_top 2. A ribbon flagged
                    // left_top and right_bottom fills labels 1 and 4; a later ribbon on the same
                    // corner replaces the earlier image.
                    for (int i = 0; i < mRibbonProductList.size(); i++) {
                        if (mRibbonProductList.get(i).getRibbonImage() != null) {
                            mLeftTop = mRibbonProductList.get(i).getLeftTop();
                            mLeftBottom = mRibbonProductList.get(i).getLeftBottom();
                            mRightTop = mRibbonProductList.get(i).getRightTop();
                            mRightBottom = mRibbonProductList.get(i).getRightBottom();
                            mRibbionVisibilty = checkValue(mLeftTop, mLeftBottom, mRightTop, mRightBottom);
                            if (mRibbionVisibilty.contains("right_bottom")) {
                                holder.mProductLabel4.setVisibility(View.VISIBLE);
                                // Ribbon images load at 500×500, not cropped, with the placeholder
                                // on failure.
                                Picasso.with(mContext).load(mRibbonProductList.get(i).getRibbonImage()).error(R.drawable.place_holder).resize(500, 500).into(holder.mProductLabel4);
                            }
                            if (mRibbionVisibilty.contains(("left_bottom"))) {
                                holder.mProductLabel3.setVisibility(View.VISIBLE);

                                Picasso.with(mContext).load(mRibbonProductList.get(i).getRibbonImage()).error(R.drawable.place_holder).resize(500, 500).into(holder.mProductLabel3);
                            }
                            if (mRibbionVisibilty.contains("left_top")) {
                                holder.mProductLabel1.setVisibility(View.VISIBLE);

                                Picasso.with(mContext).load(mRibbonProductList.get(i).getRibbonImage()).error(R.drawable.place_holder).resize(500, 500).into(holder.mProductLabel1);
                            }
                            if (mRibbionVisibilty.contains("right_top")) {
                                holder.mProductLabel2.setVisibility(View.VISIBLE);

                                Picasso.with(mContext).load(mRibbonProductList.get(i).getRibbonImage()).error(R.drawable.place_holder).resize(500, 500).into(holder.mProductLabel2);
                            }
                        }
                    }


                }

            } else
            {
                // Ribbons off: all four labels are hidden, but INVISIBLE keeps their space in the
                // layout.
                holder.mProductLabel4.setVisibility(View.INVISIBLE);
                holder.mProductLabel3.setVisibility(View.INVISIBLE);
                holder.mProductLabel1.setVisibility(View.INVISIBLE);
                holder.mProductLabel2.setVisibility(View.INVISIBLE);
            }

            holder.mShortDescription.setText(mProduct.getDescriptionShort());
            holder.mShortDescription.setTypeface(mSearchActivity.mRobotoRegular);

            //add to cart click listener.
            holder.mAddToCart.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Reloads the product by the position captured at bind, since mProduct holds
                    // whichever row was bound last.
                    mProduct = mProductList.get(position);
                    mSearchActivity.showProgDialiog();
                    mProductListController.addToCart(mProduct.getProductId(), "1", "0", mProduct.getProductName());
                }
            });


        } else if (mLayoutType == 3)
        {
            // Layout type 3 only: configuration spinner, quantity stepper and cart button.
            holder.mShortDescription.setText(mProduct.getDescriptionShort());
            holder.mQuantityNumber.setTypeface(mSearchActivity.mOpensansRegular);
            holder.mShortDescription.setTypeface(mSearchActivity.mRobotoRegular);
            holder.mAddToCartText.setTypeface(mSearchActivity.mRobotoLight);
            holder.mAddToCartText.setTextColor(Color.parseColor(CustomBackground.mThemeColor));

            //condition for quantity and configurable layout visibility.
            if (mProduct.getIsConfig())
            {
                // A configurable product with key values shows the spinner and cart controls. A
                // configurable product without them hides the cart controls with INVISIBLE,
                // keeping their space. Anything else hides the spinner and shows the controls.
                if (mProduct.getKeyValuesList().size() > 0)
                {
                    holder.mConfigSpinnerLayout.setVisibility(View.VISIBLE);
                    holder.mAddToCartLayout.setVisibility(View.VISIBLE);
                    holder.mQuantityMinus.setVisibility(View.VISIBLE);
                    holder.mQuantityNumber.setVisibility(View.VISIBLE);
                    holder.mQuantityPlus.setVisibility(View.VISIBLE);
                    // The spinner lists only the values of the first key in the product's key
                    // list.
                    ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(mContext, R.layout.spinner_text, mProduct.getKeyValuesList().get(0).getAttributeValue());
                    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    holder.mConfigurableSpinner.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
                    holder.mConfigurableSpinner.setAdapter(spinnerArrayAdapter);
                } else
                {
                    holder.mConfigSpinnerLayout.setVisibility(View.GONE);
                    holder.mAddToCartLayout.setVisibility(View.INVISIBLE);
                    holder.mQuantityMinus.setVisibility(View.INVISIBLE);
                    holder.mQuantityNumber.setVisibility(View.INVISIBLE);
                    holder.mQuantityPlus.setVisibility(View.INVISIBLE);

                }

            } else
            {
                holder.mConfigSpinnerLayout.setVisibility(View.GONE);
                holder.mAddToCartLayout.setVisibility(View.VISIBLE);
                holder.mQuantityMinus.setVisibility(View.VISIBLE);
                holder.mQuantityNumber.setVisibility(View.VISIBLE);
                holder.mQuantityPlus.setVisibility(View.VISIBLE);
            }
            // One-element array so the listeners below can change it; each bind starts a new
            // counter at 1, so a rebound row restarts its quantity.
            final int[] mCount = {1};
            // This row's combination: "0", the product's default, until its spinner reports one.
            final String[] mProductAttribute = {"0"};
            // Like its counter, a rebound row starts again from its add button.
            holder.mCartAddLayout.setVisibility(View.VISIBLE);
            holder.mQuantityLayout.setVisibility(View.GONE);

            holder.mQuantityPlus.setTag(position);
            //quantity listeners of adapter products
            holder.mQuantityPlus.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    mProduct = mProductList.get(position);
                    mCount[0] = mCount[0] + 1;
                    holder.mQuantityNumber.setText(String.valueOf(mCount[0]));
                    mQuantityCount = mCount[0];
                    mSearchActivity.showProgDialiog();
                    mProductListController.addToCart(mProduct.getProductId(), "1", mProductAttribute[0], mProduct.getProductName());

                }
            });

            // Gives the add-to-cart area the theme's red and white background.
            CustomBackground.setBackgroundRedWhiteCombination(holder.mCartAddLayout);

            //product quantity minus listener
            holder.mQuantityMinus.setTag(position);
            holder.mQuantityMinus.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mProduct = mProductList.get(position);

                    // Above 1 it lowers the count and sends the new total; 3 becomes 2 and sends
                    // "2", with the row position as a string. At 1 it deletes the item from the
                    // cart and switches the row back to its add button.
                    if (mCount[0] != 1)
                    {
                        mCount[0] = mCount[0] - 1;
                        holder.mQuantityNumber.setText(String.valueOf(mCount[0]));
                        mQuantityCount = mCount[0];
                        mSearchActivity.showProgDialiog();
                        mProductListController.cartQuantityUpdate("" + mQuantityCount, mProduct.getProductId(), mProductAttribute[0], "" + position);
                    } else
                    {
                        mSearchActivity.showProgDialiog();
                        mProductListController.deleteItem(mProduct.getProductId(), mProductAttribute[0]);
                        holder.mCartAddLayout.setVisibility(View.VISIBLE);
                        holder.mQuantityLayout.setVisibility(View.GONE);
                    }

                }
            });

            //product add cart layout listener.
            holder.mCartAddLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    mProduct = mProductList.get(position);
                    holder.mCartAddLayout.setVisibility(View.GONE);
                    holder.mQuantityLayout.setVisibility(View.VISIBLE);
                    holder.mQuantityNumber.setText(String.valueOf(mCount[0]));
                    mSearchActivity.showProgDialiog();
                    mProductListController.addToCart(mProduct.getProductId(), "1", mProductAttribute[0], mProduct.getProductName());

                }
            });
            holder.mConfigurableSpinner.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
            // Matches the selected text as a substring of each custom attribute's combination, so
            // every attribute containing it counts and the last match in the list decides the
            // combination id and prices.
            holder.mConfigurableSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position1, long id)
                {
                    mProduct = mProductList.get(position);
                    String select_item = parent.getItemAtPosition(position1).toString();
                    // Child 0 is the view showing the current selection, so only that view gets
                    // the regular font.
                    TextView textView = (TextView) parent.getChildAt(0);
                    textView.setTypeface(mSearchActivity.mRobotoRegular);
                    for (CustomAttribute attribute : mProduct.getCustomAttributes())
                    {
                        if (attribute.getAttributeCombination().contains(select_item))
                        {
                            mProductAttribute[0] = attribute.getIdProductAttribute();
                            mSpinnerPrice = attribute.getPrice();
                            mSpinnerSplPrice = attribute.getSpecialPrice();
                            // As the bind: the price charged, and the regular one struck through.
                            if (!mSpinnerSplPrice.equalsIgnoreCase("not_set"))
                            {
                                holder.mPrice.setText(mCurrencyValue + " " + mSpinnerSplPrice);
                                holder.mSpecialPrice.setText(mCurrencyValue + " " + mSpinnerPrice);
                            } else
                            {
                                holder.mPrice.setText(mCurrencyValue + " " + mSpinnerPrice);
                                holder.mSpecialPrice.setText("");
                            }

                        }
                    }

                }

                @Override
                public void onNothingSelected(android.widget.AdapterView<?> parent)
                {

                }
            });
        }
        //special price strike through.
        holder.mSpecialPrice.setPaintFlags(holder.mSpecialPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        //list click listner.
        holder.mListMainlayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Does nothing once the list is empty; otherwise it opens the detail screen with
                // the product id as a string and its name.
                if (mProductList.size() != 0)
                {
                    mProduct = mProductList.get(position);
                    Intent i = new Intent(mContext, ProductDetailActivity.class);
                    i.putExtra("product_id", "" + mProduct.getProductId());
                    i.putExtra("product_name", mProduct.getProductName());
                    mContext.startActivity(i);

                }
            }
        });

        // A customerid of "0" means no one is logged in, as the login snackbar below shows. Only
        // logged-in users see the icon match the product's wishlist flag.
        if (!SharedPreference.getInstance().getValue("customerid").equals("0"))
        {
            if (mProduct.getWishlist())
            {
                holder.mWishlistImage.setImageResource(R.drawable.ic_wishlist_enable);
            } else
            {
                holder.mWishlistImage.setImageResource(R.drawable.ic_wishlist_disable);
            }
        }
        holder.mWishlistImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Sends "addwishlist" when the product is not wishlisted and "deletewishlist" when
                // it is. With no login it only shows the need-login message.
                mProduct = mProductList.get(position);

                if (!SharedPreference.getInstance().getValue("customerid").equals("0"))
                {
                    if (!mProduct.getWishlist())
                    {
                        mSearchActivity.showProgDialiog();
                        mProductListController.addWishList(mProduct.getProductId(), "addwishlist");

                    } else
                    {
                        mSearchActivity.showProgDialiog();
                        mProductListController.addWishList(mProduct.getProductId(), "deletewishlist");
                    }
                } else
                {

                    mSearchActivity.snackBar(AppConstants.getTextString(mContext, AppConstants.needLoginText));
                }

            }
        });
    }

    /**
     * Looks up the views common to all layouts, then only those of layout type 2 or 3, using the
     * adapter's mLayoutType. Fields the current type doesn't look up stay null, so bind code may
     * only touch the fields of its own branch.
     */
    public class ProductListViewHolder extends RecyclerViewHolders
    {
        public ImageView mProductImage;
        public CustomTextView mProductName;
        public CustomTextView mPrice;
        public CustomTextView mSpecialPrice;
        public ImageView mWishlistImage;
        public TextView mOutOfStock;
        public RelativeLayout mTopLayout;
        public RelativeLayout mListMainlayout;
        public CustomTextView mShortDescription;
        public ImageView mAddToCart;
        public ImageView mProductLabel1, mProductLabel2, mProductLabel3, mProductLabel4;
        public TextView mAddToCartText;
        public ImageView mQuantityMinus, mQuantityPlus;
        public CustomTextView mQuantityNumber;
        public Spinner mConfigurableSpinner;
        private LinearLayout mConfigSpinnerLayout, mQuantityLayout;
        public RelativeLayout mAddToCartLayout;
        private LinearLayout mCartAddLayout;


        public ProductListViewHolder(View view)
        {
            super(view);

            mProductImage = (ImageView) view.findViewById(R.id.product_image);
            mProductName = (CustomTextView) view.findViewById(R.id.product_name);
            mPrice = (CustomTextView) view.findViewById(R.id.price);
            mSpecialPrice = (CustomTextView) view.findViewById(R.id.spl_price);
            mWishlistImage = (ImageView) view.findViewById(R.id.wishlist_image);
            mOutOfStock = (TextView) view.findViewById(R.id.out_of_stock);
            mTopLayout = (RelativeLayout) view.findViewById(R.id.top_layout);
            mListMainlayout = (RelativeLayout) view.findViewById(R.id.main_layout);

            // Type 2 looks up the short description, the cart button and four ribbon labels; type
            // 3 looks up the spinner, quantity stepper and cart layouts; type 1 needs only the
            // common views.
            if (mLayoutType == 2)
            {
                mShortDescription = (CustomTextView) view.findViewById(R.id.product_short_description);
                mAddToCart = (ImageView) view.findViewById(R.id.add_to_cart);
                mProductLabel1 = (ImageView) view.findViewById(R.id.product_label_first);
                mProductLabel2 = (ImageView) view.findViewById(R.id.product_label_second);
                mProductLabel3 = (ImageView) view.findViewById(R.id.product_label_third);
                mProductLabel4 = (ImageView) view.findViewById(R.id.product_label_four);

            } else if (mLayoutType == 3)
            {
                mShortDescription = (CustomTextView) view.findViewById(R.id.product_short_description);
                mAddToCartText = (TextView) view.findViewById(R.id.add_to_cart_text);
                mQuantityMinus = (ImageView) view.findViewById(R.id.quantity_minus);
                mQuantityPlus = (ImageView) view.findViewById(R.id.quantity_plus);
                mQuantityNumber = (CustomTextView) view.findViewById(R.id.quantity_text);
                mConfigurableSpinner = (Spinner) view.findViewById(R.id.configurable_spinner);
                mAddToCart = (ImageView) view.findViewById(R.id.add_to_cart);
                mConfigSpinnerLayout = (LinearLayout) view.findViewById(R.id.config_spinner_layout);
                mQuantityLayout = (LinearLayout) view.findViewById(R.id.quantity_layout);
                mAddToCartLayout = (RelativeLayout) view.findViewById(R.id.addToCart_layout);
                mCartAddLayout = (LinearLayout) view.findViewById(R.id.cart_layout);

            }

        }

    }
}
