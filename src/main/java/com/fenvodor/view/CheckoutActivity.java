/*
 * Runs checkout from the addresses to placing the order. onCreate fills the address panels, then
 * loadPayment asks for the payment and shipping methods. mPaymentCallback passes them to
 * updatePayment, which lists the payment methods, builds one radio button per carrier and selects
 * the first. selectCarrier then asks for that carrier's shipping price, and the answer refreshes
 * the totals. The checkout button means Continue while mReview is false and Place order once
 * updateConfirm has shown the review; back and a newly picked address both return to the methods
 * panel.
 */
package com.fenvodor.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.adapter.ConfirmOrderListAdapter;
import com.fenvodor.adapter.PaymentMethodAdapter;
import com.fenvodor.controller.CheckoutController;
import com.fenvodor.model.ConfirmProduct;
import com.fenvodor.model.PaymentMainModel;
import com.fenvodor.model.PaymentPrices;
import com.fenvodor.model.PaymentResult;
import com.fenvodor.model.PaymentShippingMethod;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.InternetCheck;
import com.fenvodor.util.MyApplication;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.util.VolleyCallback;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

/**
 * Checkout steps 2 and 3. Extra "address" is the initial address answer (signed-in customer) or
 * "guest_address" the guest's address JSON. Step 2 shows the addresses, shipping and payment
 * methods and the totals; Continue loads the review (the cart lines); Place order goes to the
 * card page (identifier "card") or to OrderConfirmActivity.
 */
public class CheckoutActivity extends BaseActivity {

    /**
     * Request codes that tell onActivityResult which panel the picked address replaces.
     */
    private static final int SHIPPING_ADDRESS = 1, BILLING_ADDRESS = 2;

    /**
     * This class only resets these to null, in updatePayment; PaymentMethodAdapter is given this
     * activity. Continue and placeOrder read them.
     */
    public String mPaymentMethodName, mPaymentMethodCode, mPaymentIdentifier;

    private CheckoutController mCheckoutController;
    /**
     * The shipping and billing ids stay null for a guest, whose JSON address is sent instead; a
     * null mCarrierId means no carrier is chosen yet.
     */
    private String mShippingId, mBillingId, mGuestAddress, mCarrierId, mCarrierName;
    private List<PaymentShippingMethod> mShippingMethods;
    /**
     * True while the review panel shows; it decides what the checkout button and back do.
     */
    private boolean mReview;
    private ScrollView mMainLayout;
    private LinearLayout mPaymentPanel, mReviewPanel, mTaxLayout, mDiscountLayout;
    private TextView mShippingName, mShippingAddress, mBillingName, mBillingAddress;
    private TextView mShippingChange, mBillingChange, mReviewPayment, mReviewShipping;
    private TextView mSubtotal, mShippingAmount, mTax, mDiscount, mGrandTotal;
    private RadioGroup mShippingGroup;
    private RecyclerView mPaymentList, mConfirmList;
    private Button mCheckoutButton;

    /**
     * Method: onCreate
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        MyApplication.getDefaultTracker("Checkout Screen");
        initToolBar();
        initNetworkError();
        mLogoImage.setVisibility(View.GONE);
        mSearchIcon.setVisibility(View.GONE);
        mCartIcon.setVisibility(View.GONE);
        mCartText.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(getString(R.string.checkout_title));
        mTitle.setAllCaps(true);
        mMainLayout = (ScrollView) findViewById(R.id.main_layout);
        mCheckoutController = new CheckoutController(this);
        mGuestAddress = getIntent().getStringExtra("guest_address");
        initViews();
        // A guest has a single address, shown in both panels, and the change links are hidden so
        // ChangeAddress is never opened.
        if (mGuestAddress != null) {
            showAddress(mGuestAddress, mShippingName, mShippingAddress);
            showAddress(mGuestAddress, mBillingName, mBillingAddress);
            mShippingChange.setVisibility(View.GONE);
            mBillingChange.setVisibility(View.GONE);
        } else {
            initialAddress(getIntent().getStringExtra("address"));
        }
        // Runs after initViews and the address setup because loadPayment sends mShippingId and
        // mBillingId, which initialAddress fills.
        initializedLayout();
    }

    private void initViews() {
        mPaymentPanel = (LinearLayout) findViewById(R.id.payment_panel);
        mReviewPanel = (LinearLayout) findViewById(R.id.review_panel);
        mShippingName = (TextView) findViewById(R.id.shipping_address_name);
        mShippingAddress = (TextView) findViewById(R.id.shipping_address_text);
        mBillingName = (TextView) findViewById(R.id.billing_address_name);
        mBillingAddress = (TextView) findViewById(R.id.billing_address_text);
        mShippingChange = (TextView) findViewById(R.id.shipping_address_change);
        mBillingChange = (TextView) findViewById(R.id.billing_address_change);
        mShippingGroup = (RadioGroup) findViewById(R.id.shipping_methods);
        mPaymentList = (RecyclerView) findViewById(R.id.payment_list);
        mConfirmList = (RecyclerView) findViewById(R.id.confirm_list);
        mReviewPayment = (TextView) findViewById(R.id.review_payment);
        mReviewShipping = (TextView) findViewById(R.id.review_shipping);
        mSubtotal = (TextView) findViewById(R.id.subtotal_value);
        mShippingAmount = (TextView) findViewById(R.id.shipping_value);
        mTaxLayout = (LinearLayout) findViewById(R.id.tax_layout);
        mTax = (TextView) findViewById(R.id.tax_value);
        mDiscountLayout = (LinearLayout) findViewById(R.id.discount_layout);
        mDiscount = (TextView) findViewById(R.id.discount_value);
        mGrandTotal = (TextView) findViewById(R.id.grand_total_value);
        mCheckoutButton = (Button) findViewById(R.id.checkout_button);
        mPaymentList.setLayoutManager(new LinearLayoutManager(this));
        // The lists sit inside the outer ScrollView, so their own nested scrolling is turned off
        // and the page scrolls as one.
        mPaymentList.setNestedScrollingEnabled(false);
        mConfirmList.setLayoutManager(new LinearLayoutManager(this));
        mConfirmList.setNestedScrollingEnabled(false);
        mShippingChange.setOnClickListener(this);
        mBillingChange.setOnClickListener(this);
        mCheckoutButton.setOnClickListener(this);
        mShippingName.setTypeface(mRobotoRegular);
        mBillingName.setTypeface(mRobotoRegular);
        mShippingAddress.setTypeface(mRobotoLight);
        mBillingAddress.setTypeface(mRobotoLight);
        mGrandTotal.setTypeface(mRobotoMedium);
    }

    /**
     * Method: initialAddress
     * Reads result.shipping_address and result.billing_address of the initial address answer.
     *
     * @param json
     */
    private void initialAddress(String json) {
        try {
            // Any missing key throws and is only printed. For example, when billing has no
            // "id_address", mShippingId is already set, mBillingId stays null and neither panel
            // gets text.
            JSONObject result = new JSONObject(json).getJSONObject("result");
            JSONObject shipping = result.getJSONObject("shipping_address");
            JSONObject billing = result.getJSONObject("billing_address");
            mShippingId = shipping.getString("id_address");
            mBillingId = billing.getString("id_address");
            showAddress(shipping.toString(), mShippingName, mShippingAddress);
            showAddress(billing.toString(), mBillingName, mBillingAddress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method: showAddress
     * Writes an address as the checkout address list does: the name, then "street", "city,
     * country" and "postcode, telephone".
     */
    private void showAddress(String json, TextView name, TextView address) {
        try {
            JSONObject value = new JSONObject(json);
            // optString gives "" for a missing key. With street "S", city "C", country "K",
            // postcode "P" and telephone "T", the text is "S\nC, K\nP, T"; a missing city leaves
            // ", K".
            name.setText(value.optString("firstname") + " " + value.optString("lastname"));
            address.setText(value.optString("street") + "\n" + value.optString("city") + ", "
                    + value.optString("country") + "\n" + value.optString("postcode") + ", "
                    + value.optString("telephone"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method: initializedLayout
     */
    private void initializedLayout() {
        if (!InternetCheck.isInternetOn(this)) {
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
            loadPayment();
        }
    }

    /**
     * Method: loadPayment
     */
    private void loadPayment() {
        showProgDialiog();
        // The cart id comes from SharedPreference and goes with every payment request.
        String cartId = SharedPreference.getInstance().getValue("cart_id");
        if (mGuestAddress != null) {
            // The guest JSON is passed as both the shipping and the billing address.
            mCheckoutController.loadGuestPayment(mPaymentCallback, mGuestAddress, mGuestAddress, cartId);
        } else {
            mCheckoutController.loadPayment(mPaymentCallback, mShippingId, mBillingId, cartId);
        }
    }

    /**
     * Method: onClick
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shipping_address_change:
                startActivityForResult(new Intent(this, ChangeAddress.class), SHIPPING_ADDRESS);
                break;
            case R.id.billing_address_change:
                startActivityForResult(new Intent(this, ChangeAddress.class), BILLING_ADDRESS);
                break;
            case R.id.checkout_button:
                // In review mode the button places the order; otherwise a carrier and then a
                // payment method must be picked before the review is requested.
                if (mReview) {
                    placeOrder();
                } else if (mCarrierId == null) {
                    snackBar(getString(R.string.checkout_pick_shipping));
                } else if (mPaymentMethodCode == null) {
                    snackBar(getString(R.string.checkout_pick_payment));
                } else {
                    showProgDialiog();
                    mCheckoutController.loadConfirmPage(mConfirmCallback);
                }
                break;
        }
    }

    /**
     * Method: onActivityResult
     * An address picked in ChangeAddress replaces the shipping or billing address, and the methods
     * and totals are asked for again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result leaves the current addresses and methods as they
        // are.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == SHIPPING_ADDRESS) {
            mShippingId = data.getStringExtra("idaddress");
            mShippingName.setText(data.getStringExtra("name"));
            mShippingAddress.setText(data.getStringExtra("address"));
        } else if (requestCode == BILLING_ADDRESS) {
            mBillingId = data.getStringExtra("idaddress");
            mBillingName.setText(data.getStringExtra("name"));
            mBillingAddress.setText(data.getStringExtra("address"));
        }
        // A new address can change the methods and totals, so the review is dropped and
        // loadPayment fetches them again, which also clears the chosen payment method.
        showPaymentPanel();
        loadPayment();
    }

    /**
     * Method: onBackPressed
     * From the review, back returns to the methods.
     */
    @Override
    public void onBackPressed() {
        if (mReview) {
            showPaymentPanel();
        } else {
            super.onBackPressed();
        }
    }

    private void showPaymentPanel() {
        mReview = false;
        mReviewPanel.setVisibility(View.GONE);
        mPaymentPanel.setVisibility(View.VISIBLE);
        mCheckoutButton.setText(getString(R.string.checkout_continue));
    }

    /**
     * Method: placeOrder
     */
    private void placeOrder() {
        Intent intent;
        // The constant comes first, so a null identifier goes to OrderConfirmActivity instead of
        // throwing.
        if ("card".equals(mPaymentIdentifier)) {
            intent = new Intent(this, CreditCardActivity.class);
        } else {
            intent = new Intent(this, OrderConfirmActivity.class);
        }
        // Only the payment choice is passed; the addresses and carrier are not among these extras.
        intent.putExtra("payment_code", mPaymentMethodCode);
        intent.putExtra("payment_name", mPaymentMethodName);
        intent.putExtra("identifier", mPaymentIdentifier);
        startActivity(intent);
    }

    /**
     * Method: updatePayment
     *
     * @param paymentResult
     */
    private void updatePayment(PaymentResult paymentResult) {
        hideProgDialog();
        // Clears the earlier payment choice because the new adapter shows a fresh list with
        // nothing picked.
        mPaymentMethodName = null;
        mPaymentMethodCode = null;
        mPaymentIdentifier = null;
        mPaymentList.setAdapter(new PaymentMethodAdapter(this, paymentResult.getPaymentMethod()));
        mShippingMethods = paymentResult.getShippingMethod();
        // Removes the buttons of an earlier answer so a reload does not add carriers twice;
        // mCarrierId is cleared along with them.
        mShippingGroup.removeAllViews();
        mCarrierId = null;
        String currencySymbol = SharedPreference.getInstance().getValue("currency_symbol");
        for (int i = 0; i < mShippingMethods.size(); i++) {
            // A final copy of the index for the anonymous listener to capture.
            final int position = i;
            PaymentShippingMethod method = mShippingMethods.get(i);
            RadioButton radioButton = new RadioButton(this);
            // Label example: name "Standard", price "5.00" and symbol "$" give "Standard  $ 5.00",
            // with two spaces after the name.
            radioButton.setText(method.getName() + "  " + currencySymbol + " " + method.getPrice());
            radioButton.setTypeface(mRobotoLight);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectCarrier(position);
                }
            });
            mShippingGroup.addView(radioButton);
        }
        // Shows the answer's totals at once; the carrier price request that follows may replace
        // them.
        showPrices(paymentResult.getPrices());
        // With carriers, the first is checked and priced at once, so Continue is not blocked on
        // shipping; with none, mCarrierId stays null and Continue asks for a carrier.
        if (!mShippingMethods.isEmpty()) {
            ((RadioButton) mShippingGroup.getChildAt(0)).setChecked(true);
            selectCarrier(0);
        }
    }

    /**
     * Method: selectCarrier
     * Asks the shipping price of the carrier; the totals follow.
     */
    private void selectCarrier(int position) {
        // The name is kept for the review panel's shipping line.
        mCarrierId = mShippingMethods.get(position).getIdCarrier();
        mCarrierName = mShippingMethods.get(position).getName();
        // mShippingCallback hides this dialog when the status is true.
        showProgDialiog();
        mCheckoutController.shippingPrice(mCarrierId, mShippingCallback);
    }

    /**
     * Method: showPrices
     *
     * @param prices
     */
    private void showPrices(PaymentPrices prices) {
        // Null prices leave the totals already shown.
        if (prices == null) {
            return;
        }
        // The symbol and a space prefix every amount; with "$" and a discount of "2.00", the
        // discount reads "- $ 2.00".
        String currencySymbol = SharedPreference.getInstance().getValue("currency_symbol") + " ";
        mSubtotal.setText(currencySymbol + prices.getSubtotal());
        mShippingAmount.setText(currencySymbol + prices.getShippingAmount());
        mTax.setText(currencySymbol + prices.getTax());
        // The tax row shows only when the flag is the string "1".
        mTaxLayout.setVisibility("1".equals(prices.getIsTaxDispay()) ? View.VISIBLE : View.GONE);
        mDiscount.setText("- " + currencySymbol + prices.getDiscount());
        // The discount row shows only when a coupon id is present and not empty.
        boolean coupon = prices.getCouponId() != null && !prices.getCouponId().isEmpty();
        mDiscountLayout.setVisibility(coupon ? View.VISIBLE : View.GONE);
        mGrandTotal.setText(currencySymbol + prices.getGrandtotal());
    }

    /**
     * Method: updateConfirm
     * Shows the review: the cart lines, the chosen methods and the totals.
     */
    private void updateConfirm(JSONObject result) throws Exception {
        hideProgDialog();
        // A TypeToken carries the generic List type that Gson needs to build the ConfirmProduct
        // items.
        List<ConfirmProduct> products = MyApplication.getGsonInstance().fromJson(result.getJSONArray("products").toString(),
                new TypeToken<List<ConfirmProduct>>() {
                }.getType());
        mConfirmList.setAdapter(new ConfirmOrderListAdapter(this, products));
        showPrices(MyApplication.getGsonInstance().fromJson(result.getJSONObject("prices").toString(), PaymentPrices.class));
        mReviewPayment.setText(mPaymentMethodName);
        mReviewShipping.setText(mCarrierName);
        // From here on, the checkout button places the order and back returns to the methods.
        mReview = true;
        mPaymentPanel.setVisibility(View.GONE);
        mReviewPanel.setVisibility(View.VISIBLE);
        mCheckoutButton.setText(getString(R.string.checkout_place_order));
        // The review replaces the methods panel, so the page is scrolled back to its top.
        mMainLayout.scrollTo(0, 0);
    }

    VolleyCallback mPaymentCallback = new VolleyCallback() {
        @Override
        public void Success(String result) {
            try {
                JSONObject object = new JSONObject(result);
                PaymentMainModel paymentMainModel = MyApplication.getGsonInstance().fromJson(result, PaymentMainModel.class);
                // The status string is compared with "true" ignoring case; otherwise the server's
                // "errormsg" text goes to failure.
                if (paymentMainModel.getStatus().equalsIgnoreCase("true")) {
                    updatePayment(paymentMainModel.getResult());
                } else {
                    failure(object.getString("errormsg"));
                }
            } catch (Exception ex) {
                // A parse error is only printed.
                ex.printStackTrace();
            }
        }

        @Override
        public void Failure(String result) {
            failure(result);
        }
    };

    VolleyCallback mShippingCallback = new VolleyCallback() {
        @Override
        public void Success(String result) {
            try {
                JSONObject object = new JSONObject(result);
                // For the shipping-price answer, only the nested result.prices object is read.
                if (object.getString("status").equalsIgnoreCase("true")) {
                    hideProgDialog();
                    showPrices(MyApplication.getGsonInstance().fromJson(object.getJSONObject("result").getJSONObject("prices").toString(), PaymentPrices.class));
                } else {
                    failure(object.getString("errormsg"));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void Failure(String result) {
            failure(result);
        }
    };

    VolleyCallback mConfirmCallback = new VolleyCallback() {
        @Override
        public void Success(String result) {
            try {
                JSONObject object = new JSONObject(result);
                if (object.getString("status").equalsIgnoreCase("true")) {
                    // The review needs result.products and result.prices; if either is missing,
                    // the exception is caught below and the review is not shown.
                    updateConfirm(object.getJSONObject("result"));
                } else {
                    failure(object.getString("errormsg"));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void Failure(String result) {
            failure(result);
        }
    };
}
