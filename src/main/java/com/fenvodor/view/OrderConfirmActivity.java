/*
 * Places the order and shows the outcome. When online, initializedLayout either calls
 * CheckoutController.orderPlace directly with an empty transaction id or, for identifier "paypal",
 * loads the PayPal account from the settings and asks paypalTransId about the cart's payment;
 * paypalTransIdSuccess then places the order with the sale id it finds. updateOrderStatus fills
 * the success view and resets the stored cart count. The overridden failure writes a failed or
 * unpaid title and the message on screen before the base handling runs. The continue button
 * returns to MainActivity.
 */
package com.fenvodor.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.controller.CheckoutController;
import com.fenvodor.model.ChequeDetail;
import com.fenvodor.model.OrderConfirmModel;
import com.fenvodor.model.OrderConfirmResult;
import com.fenvodor.model.OrderDetail;
import com.fenvodor.util.InternetCheck;
import com.fenvodor.util.MyApplication;
import com.fenvodor.util.SharedPreference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Places the order with the payment method chosen in CheckoutActivity (extras "payment_code" and
 * "identifier") and shows the result: the reference, the total and the bank-wire
 * or cheque details. With identifier "paypal" the PayPal transaction is looked up first, with the
 * PayPal account of the settings, and the order is placed only for an approved sale.
 */
public class OrderConfirmActivity extends BaseActivity {

    /**
     * Static, and overwritten from the stored settings each time the PayPal path starts, before
     * the lookup is requested.
     */
    public static String mPaypalClientId, mPaySecretKey;

    private CheckoutController mCheckoutController;
    /**
     * Both come from the intent. mIdentifier picks the PayPal path and the failure title, and
     * mPaymentCode is passed to every orderPlace call.
     */
    private String mPaymentCode, mIdentifier;
    private LinearLayout mMainLayout;
    private TextView mStatusTitle, mStatusMessage, mOrderReference, mOrderTotal, mPaymentDetails;
    private Button mContinueShopping;

    /**
     * Method: onCreate
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        MyApplication.getDefaultTracker("Order Confirm Screen");
        initToolBar();
        initNetworkError();
        mLogoImage.setVisibility(View.GONE);
        mSearchIcon.setVisibility(View.GONE);
        mCartIcon.setVisibility(View.GONE);
        mCartText.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(getString(R.string.order_title));
        mTitle.setAllCaps(true);
        mPaymentCode = getIntent().getStringExtra("payment_code");
        mIdentifier = getIntent().getStringExtra("identifier");
        mMainLayout = (LinearLayout) findViewById(R.id.main_layout);
        mStatusTitle = (TextView) findViewById(R.id.order_status_title);
        mStatusMessage = (TextView) findViewById(R.id.order_status_message);
        mOrderReference = (TextView) findViewById(R.id.order_reference);
        mOrderTotal = (TextView) findViewById(R.id.order_total);
        mPaymentDetails = (TextView) findViewById(R.id.order_payment_details);
        mContinueShopping = (Button) findViewById(R.id.order_continue_shopping);
        mContinueShopping.setOnClickListener(this);
        mStatusTitle.setTypeface(mRobotoMedium);
        mPaymentDetails.setTypeface(mRobotoLight);
        // Created once here, before initializedLayout, and reused by the retry path and by
        // paypalTransIdSuccess.
        mCheckoutController = new CheckoutController(this);
        initializedLayout();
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
            showProgDialiog();
            // Calling equals on the literal keeps a missing identifier extra (null) on the direct
            // path.
            if ("paypal".equals(mIdentifier)) {
                mPaypalClientId = SharedPreference.getInstance().getValue("paypal_client_id");
                mPaySecretKey = SharedPreference.getInstance().getValue("paypal_secret_key");
                // The build has no PayPal SDK approval step, so the cart stands for the payment
                // looked up.
                mCheckoutController.paypalTransId(SharedPreference.getInstance().getValue("cart_id"));
            } else {
                // An empty transaction id is sent for every non-PayPal method.
                mCheckoutController.orderPlace(mPaymentCode, "");
            }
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
            case R.id.order_continue_shopping:
                Intent home = new Intent(this, MainActivity.class);
                // CLEAR_TOP together with NEW_TASK returns to an existing MainActivity and removes
                // the screens above it, and finishing here closes this screen as well.
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(home);
                finish();
                break;
        }
    }

    /**
     * Method: updateOrderStatus
     * The order is placed and the server has emptied the cart.
     *
     * @param orderConfirmModel
     */
    public void updateOrderStatus(OrderConfirmModel orderConfirmModel) {
        hideProgDialog();
        // Reset to "0" so the stored count matches the cart the order used up.
        SharedPreference.getInstance().save("cart_count", "0");
        OrderConfirmResult result = orderConfirmModel.getResult();
        OrderDetail orderDetail = result.getOrderDetail();
        ChequeDetail chequeDetail = result.getChequeDetail();
        // The order id is the fallback; a reference in the order detail replaces it.
        String reference = result.getOrderid();
        if (orderDetail != null && orderDetail.getReference() != null) {
            reference = orderDetail.getReference();
        }
        mStatusTitle.setText(getString(R.string.order_placed));
        mStatusMessage.setVisibility(View.GONE);
        mOrderReference.setText(getString(R.string.order_reference, reference));
        // The symbol comes from the stored settings and the total from the answer; for example,
        // "AED" and 150.00 give "AED 150.00".
        mOrderTotal.setText(getString(R.string.order_total,
                SharedPreference.getInstance().getValue("currency_symbol") + " " + result.getGrandtotal()));
        // Bank-wire details are used when an owner is present, and cheque details only otherwise.
        // With neither, the text view keeps its layout content.
        if (orderDetail != null && !TextUtils.isEmpty(orderDetail.getBankWireOwner())) {
            mPaymentDetails.setText(getString(R.string.order_bank_wire, orderDetail.getBankWireOwner(),
                    orderDetail.getBankWireDetails(), orderDetail.getBankWireAddress()));
        } else if (chequeDetail != null && !TextUtils.isEmpty(chequeDetail.getChequeName())) {
            mPaymentDetails.setText(getString(R.string.order_cheque, chequeDetail.getChequeName(),
                    chequeDetail.getChequeAddress()));
        }
    }

    /**
     * Method: paypalTransIdSuccess
     * Places the order with the sale id of an approved PayPal payment; any other answer is unpaid.
     *
     * @param result the PayPal payment JSON
     */
    public void paypalTransIdSuccess(String result) {
        // Stays null unless the payment is approved and a sale id is read before any parse error.
        String saleId = null;
        try {
            JSONObject payment = new JSONObject(result);
            // Any state other than "approved", or a missing state, leaves no sale id and ends as
            // unpaid.
            if ("approved".equals(payment.optString("state"))) {
                JSONArray transactions = payment.getJSONArray("transactions");
                // Every sale under every transaction is read in turn, so the last one found is
                // used. For example,
                // {"state":"approved","transactions":[{"related_resources":[{"sale":{"id":"S1"}}]}]}
                // places the order with S1.
                for (int j = 0; j < transactions.length(); j++) {
                    JSONArray related = transactions.getJSONObject(j).getJSONArray("related_resources");
                    for (int k = 0; k < related.length(); k++) {
                        saleId = related.getJSONObject(k).getJSONObject("sale").getString("id");
                    }
                }
            }
        } catch (Exception e) {
            // A malformed answer, or a related resource without a sale, stops the walk here; a
            // sale id read before the error is still used.
            e.printStackTrace();
        }
        if (saleId == null) {
            // Goes through the override below, which shows the unpaid title.
            failure(getString(R.string.order_paypal_unpaid));
        } else {
            mCheckoutController.orderPlace(mPaymentCode, saleId);
        }
    }

    /**
     * Method: failure
     * No order was placed: the reason is shown on the screen.
     *
     * @param message
     */
    @Override
    public void failure(String message) {
        // The title depends on the path: unpaid for PayPal, failed otherwise. In both cases the
        // message is shown under it.
        if ("paypal".equals(mIdentifier)) {
            mStatusTitle.setText(getString(R.string.order_paypal_unpaid));
        } else {
            mStatusTitle.setText(getString(R.string.order_failed));
        }
        mStatusMessage.setVisibility(View.VISIBLE);
        mStatusMessage.setText(message);
        // The base handling runs only after the screen texts are set.
        super.failure(message);
    }
}
