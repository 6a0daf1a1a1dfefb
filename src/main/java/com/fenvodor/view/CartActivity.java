/*
 * Shows the cart returned by CartController.cartInfo and handles quantity changes, deletes,
 * vouchers and the start of checkout. Two copies of the lines are kept: mCartMainModel holds the
 * server's last answer, mProductInfo the list the adapter edits, and failure rebuilds the adapter
 * from the former. Deletes and quantity changes lead to another cartInfo call, while a coupon
 * answer fills the totals itself through setTotals. Checkout sends a guest to AddNewAddress or
 * AccountActivity and a signed-in customer through CheckoutController, whose answer opens
 * CheckoutActivity or the address form.
 */
package com.fenvodor.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.adapter.CartViewAdapter;
import com.fenvodor.controller.CartController;
import com.fenvodor.controller.CheckoutController;
import com.fenvodor.model.CartDeleteModel;
import com.fenvodor.model.CartMainModel;
import com.fenvodor.model.CartQuantityModel;
import com.fenvodor.model.CouponMainModel;
import com.fenvodor.model.Info;
import com.fenvodor.model.Prices;
import com.fenvodor.model.Productiteminfo;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.CustomBackground;
import com.fenvodor.util.InternetCheck;
import com.fenvodor.util.MyApplication;
import com.fenvodor.util.SharedPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart: its lines with quantity +/- and delete, the voucher section, the totals as the server
 * sends them and the checkout button. Quantity changes and deletes are followed by a new cart info
 * call; a coupon answer carries its own totals.
 */
public class CartActivity extends BaseActivity {

    /**
     * Created only on the online path of initializedLayout.
     */
    private CartController mCartController;
    private CartViewAdapter mCartViewAdapter;
    /**
     * Null until the first updateView; failure reads it to decide which panel to show.
     */
    private CartMainModel mCartMainModel;
    /**
     * Copy handed to the adapter, which may remove lines before the server confirms.
     */
    private List<Productiteminfo> mProductInfo;
    private RecyclerView mCartListView;
    private View mMainLayout, mCartLayout, mNoCartLayout, mCouponLayout, mCouponEntryLayout,
            mCouponAppliedLayout, mDiscountLayout, mTaxLayout, mWithoutTaxLayout;
    private TextView mItemCountText, mSubtotalText, mDiscountText, mShippingText, mTaxText,
            mWithoutTaxText, mGrandtotalText, mCouponTitle, mCouponApply, mCouponRemove, mCheckoutButton,
            mNoCartMsg, mContinueShopping;
    private EditText mCouponEdit;
    /**
     * The code applied last, sent again by the remove button; null when none is applied.
     */
    private String mCouponCode;

    /**
     * Method: onCreate
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        MyApplication.getDefaultTracker("Cart Screen");
        initToolBar();
        initNetworkError();
        mLogoImage.setVisibility(View.GONE);
        mSearchIcon.setVisibility(View.GONE);
        mCartIcon.setVisibility(View.GONE);
        mCartText.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(getString(R.string.cart));
        mTitle.setAllCaps(true);

        mMainLayout = findViewById(R.id.main_layout);
        // Shown before initializedLayout; the offline path hides it, otherwise updateView or
        // failure does.
        showProgDialiog();
        initializedLayout();
    }

    /**
     * Method: initializedLayout
     * The retry button of the network panel runs it again.
     */
    private void initializedLayout() {
        // The retry button runs this method again and rebinds the views once online.
        if (!InternetCheck.isInternetOn(CartActivity.this)) {
            mMainLayout.setVisibility(View.GONE);
            mNetworkLayout.setVisibility(View.VISIBLE);
            mNetworkTry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initializedLayout();
                }
            });
            hideProgDialog();
        } else {
            mMainLayout.setVisibility(View.VISIBLE);
            mNetworkLayout.setVisibility(View.GONE);

            mCartLayout = findViewById(R.id.cart_layout);
            mNoCartLayout = findViewById(R.id.no_cart_layout);
            mCouponLayout = findViewById(R.id.coupon_layout);
            mCouponEntryLayout = findViewById(R.id.coupon_entry_layout);
            mCouponAppliedLayout = findViewById(R.id.coupon_applied_layout);
            mDiscountLayout = findViewById(R.id.discount_layout);
            mTaxLayout = findViewById(R.id.tax_layout);
            mWithoutTaxLayout = findViewById(R.id.without_tax_layout);
            mItemCountText = (TextView) findViewById(R.id.cart_item_count);
            mSubtotalText = (TextView) findViewById(R.id.subtotal_value);
            mDiscountText = (TextView) findViewById(R.id.discount_value);
            mShippingText = (TextView) findViewById(R.id.shipping_value);
            mTaxText = (TextView) findViewById(R.id.tax_value);
            mWithoutTaxText = (TextView) findViewById(R.id.without_tax_value);
            mGrandtotalText = (TextView) findViewById(R.id.grandtotal_value);
            mCouponEdit = (EditText) findViewById(R.id.coupon_edit);
            mCouponTitle = (TextView) findViewById(R.id.coupon_title);
            mCouponApply = (TextView) findViewById(R.id.coupon_apply);
            mCouponRemove = (TextView) findViewById(R.id.coupon_remove);
            mCheckoutButton = (TextView) findViewById(R.id.checkout_button);
            mNoCartMsg = (TextView) findViewById(R.id.no_cart_msg);
            mContinueShopping = (TextView) findViewById(R.id.no_cart_continue);
            // Overrides the layout text with the configured start-shopping label.
            mContinueShopping.setText(AppConstants.getTextString(CartActivity.this, AppConstants.startShoppingText));

            mItemCountText.setTypeface(mRobotoRegular);
            mGrandtotalText.setTypeface(mRobotoMedium);
            mCheckoutButton.setTypeface(mRobotoMedium);
            mNoCartMsg.setTypeface(mRobotoMedium);
            mContinueShopping.setTypeface(mRobotoMedium);
            CustomBackground.setBackgroundText(mCouponApply);
            CustomBackground.setBackgroundText(mCheckoutButton);
            CustomBackground.setBackgroundText(mContinueShopping);

            // The sections follow the settings of the home response.
            mCouponLayout.setVisibility(SharedPreference.getInstance().getValue("coupon_section_display")
                    .equals("1") ? View.VISIBLE : View.GONE);
            // The checkout button appears only when cart_section_display is "2", just as the
            // coupon section needs "1".
            mCheckoutButton.setVisibility(SharedPreference.getInstance().getValue("cart_section_display")
                    .equals("2") ? View.VISIBLE : View.GONE);

            // All four buttons are routed to onClick below.
            mCouponApply.setOnClickListener(this);
            mCouponRemove.setOnClickListener(this);
            mCheckoutButton.setOnClickListener(this);
            mContinueShopping.setOnClickListener(this);

            mCartListView = (RecyclerView) findViewById(R.id.cart_list);
            mCartListView.setLayoutManager(new LinearLayoutManager(this));

            // The controller lives only after a successful bind, so later callbacks always find it
            // set.
            mCartController = new CartController(CartActivity.this);
            mCartController.cartInfo();
        }
    }

    /**
     * Method: updateView
     * Shows the lines and totals of the cart and stores its count for the toolbar of every screen.
     * @param cartMainModel
     */
    public void updateView(CartMainModel cartMainModel) {
        hideProgDialog();
        // Kept as the last server state that failure restores the lines from.
        mCartMainModel = cartMainModel;
        Info info = cartMainModel.getResult();
        // The adapter removes a deleted line from its own list before the server answers, so it
        // gets a copy and the model keeps the last state the server sent.
        mProductInfo = new ArrayList<>(info.getProductiteminfo());
        // The count is stored so every other screen's toolbar badge shows it; a null count leaves
        // the old value.
        if (info.getItemcount() != null) {
            SharedPreference.getInstance().save("cart_count", String.valueOf(info.getItemcount()));
        }
        if (mProductInfo.isEmpty()) {
            // A null message keeps the empty-cart text already in the layout.
            emptyCart(null);
            return;
        }
        mNoCartLayout.setVisibility(View.GONE);
        mCartLayout.setVisibility(View.VISIBLE);
        mItemCountText.setText(info.getItemcount() + " " + getString(R.string.cart_items));
        // A new adapter on every answer, so the rows always match the latest server lines.
        mCartViewAdapter = new CartViewAdapter(CartActivity.this, mProductInfo);
        mCartListView.setAdapter(mCartViewAdapter);
        setTotals(info.getSubtotal(), info.getDiscountAmount(), info.getShippingAmount(), info.getTaxAmount(),
                info.getTotalPriceWithoutTax(), info.getGrandtotal(), info.getIsTaxDispay());
    }

    /**
     * Method: updateQuantityView
     * @param model
     * @param quantity
     * @param position
     */
    public void updateQuantityView(CartQuantityModel model, String quantity, String position) {
        // the row already shows the new quantity
        mCartController.cartInfo();
    }

    /**
     * Method: updateDeleteView
     * @param model
     */
    public void updateDeleteView(CartDeleteModel model) {
        // The adapter already dropped the line from mProductInfo, so only the view is refreshed
        // here.
        mCartViewAdapter.notifyDataSetChanged();
        if (mProductInfo.isEmpty()) {
            // The last line is gone.
            hideProgDialog();
            // Stored here because no further cartInfo call runs to update it.
            SharedPreference.getInstance().save("cart_count", "0");
            emptyCart(null);
        } else {
            // Fetches the cart again for the new totals and item count.
            mCartController.cartInfo();
        }
    }

    /**
     * Method: updateCouponValues
     * @param model
     */
    public void updateCouponValues(CouponMainModel model) {
        hideProgDialog();
        // The code is taken from the field when the answer arrives, so the remove button later
        // sends the same code.
        mCouponCode = mCouponEdit.getText().toString();
        Prices prices = model.getResult().getPrices();
        mCouponTitle.setText(prices.getCouponTitle());
        mCouponEntryLayout.setVisibility(View.GONE);
        mCouponAppliedLayout.setVisibility(View.VISIBLE);
        // The coupon answer's totals replace those of the last cart info call.
        setTotals(prices.getSubtotal(), prices.getDiscount(), prices.getShippingAmount(), prices.getTax(),
                prices.getTotalPriceWithoutTax(), prices.getGrandtotal(), prices.getIsTaxDispay());
    }

    /**
     * Method: couponRemoveValues
     * @param model
     */
    public void couponRemoveValues(CouponMainModel model) {
        hideProgDialog();
        // Clears the applied code so the entry field starts empty.
        mCouponCode = null;
        mCouponEdit.setText("");
        mCouponAppliedLayout.setVisibility(View.GONE);
        mCouponEntryLayout.setVisibility(View.VISIBLE);
        Prices prices = model.getResult().getPrices();
        setTotals(prices.getSubtotal(), prices.getDiscount(), prices.getShippingAmount(), prices.getTax(),
                prices.getTotalPriceWithoutTax(), prices.getGrandtotal(), prices.getIsTaxDispay());
    }

    /**
     * Method: failure
     * With no line to show the message fills the empty cart panel; otherwise it shows in the snack
     * bar and the lines go back to the last state the server sent.
     * @param message
     */
    @Override
    public void failure(String message) {
        hideProgDialog();
        // With no server lines at all the message goes in the empty panel instead of a snack bar.
        if (mCartMainModel == null || mCartMainModel.getResult().getProductiteminfo().isEmpty()) {
            emptyCart(message);
        } else {
            snackBar(message);
            // Rebuilt from the server copy so a line the adapter removed before a failed call
            // shows again.
            mProductInfo = new ArrayList<>(mCartMainModel.getResult().getProductiteminfo());
            mCartViewAdapter = new CartViewAdapter(CartActivity.this, mProductInfo);
            mCartListView.setAdapter(mCartViewAdapter);
        }
    }

    /**
     * Method: addressResponse
     * The customer has an address: the checkout goes on with it.
     * @param result raw JSON of the initial address call
     */
    public void addressResponse(String result) {
        hideProgDialog();
        // The cart stays in the back stack, so leaving the checkout returns here.
        Intent intent = new Intent(CartActivity.this, CheckoutActivity.class);
        intent.putExtra("address", result);
        startActivity(intent);
    }

    /**
     * Method: addressFailure
     * The customer has no address yet: the address form comes first.
     * @param message
     */
    public void addressFailure(String message) {
        hideProgDialog();
        snackBar(message);
        // Opened without "fromDefault", so a saved address makes AddNewAddress go on to the
        // checkout.
        startActivity(new Intent(CartActivity.this, AddNewAddress.class));
    }

    private void emptyCart(String message) {
        mCartLayout.setVisibility(View.GONE);
        mNoCartLayout.setVisibility(View.VISIBLE);
        // A null message leaves the current text in place.
        if (message != null) {
            mNoCartMsg.setText(message);
        }
    }

    private void setTotals(String subtotal, String discount, String shipping, String tax, String withoutTax,
                           String grandtotal, String isTaxDisplay) {
        // Each value is shown after the stored symbol and a space, e.g. "$ " and "12.50" give "$
        // 12.50".
        String currencySymbol = SharedPreference.getInstance().getValue("currency_symbol") + " ";
        mSubtotalText.setText(currencySymbol + subtotal);
        // The discount is shown as a deduction, e.g. "- $ 3.00".
        mDiscountText.setText("- " + currencySymbol + discount);
        mShippingText.setText(currencySymbol + shipping);
        mTaxText.setText(currencySymbol + tax);
        mWithoutTaxText.setText(currencySymbol + withoutTax);
        mGrandtotalText.setText(currencySymbol + grandtotal);
        // A null or zero discount, such as "0.00", hides the row; otherwise the value must parse
        // as a number.
        mDiscountLayout.setVisibility(discount == null || Double.parseDouble(discount) == 0 ? View.GONE : View.VISIBLE);
        // is_tax_dispay "1" shows the tax and the total without it.
        int taxVisibility = "1".equals(isTaxDisplay) ? View.VISIBLE : View.GONE;
        mTaxLayout.setVisibility(taxVisibility);
        mWithoutTaxLayout.setVisibility(taxVisibility);
    }

    /**
     * Method: onClick
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.coupon_apply:
                showProgDialiog();
                // The field text is sent as typed, even if empty.
                mCartController.couponSumit(mCouponEdit.getText().toString());
                break;
            case R.id.coupon_remove:
                showProgDialiog();
                // Sends the code that updateCouponValues stored.
                mCartController.couponRemove(mCouponCode);
                break;
            case R.id.checkout_button:
                // A guest gives an address when the shop allows guest checkout, else signs in.
                if (SharedPreference.getInstance().getValue("customerid").equals("0")) {
                    // guest_checkout_status "1" opens the address form in guest mode.
                    if (SharedPreference.getInstance().getValue("guest_checkout_status").equals("1")) {
                        startActivity(new Intent(CartActivity.this, AddNewAddress.class).putExtra("fromDefault", "guest"));
                    } else {
                        startActivity(new Intent(CartActivity.this, AccountActivity.class));
                    }
                } else {
                    showProgDialiog();
                    // A new controller bound to this screen; its answer arrives in addressResponse
                    // or addressFailure.
                    new CheckoutController(CartActivity.this).initialAddress();
                }
                break;
            case R.id.no_cart_continue:
                // Empty cart: closing returns to the screen that opened it.
                finish();
                break;
        }
    }
}
