/*
 * Shows one order: its number, date and status, one inflated row per item, the shipping and
 * billing addresses with their methods, and the money totals. onCreate reads the order id from the
 * intent and finds all views before initializedLayout asks LoginController.orderInformation for
 * the detail, so informationSuccess can write into them when the answer arrives.
 * informationSuccess closes the progress dialog and fills every field from the answer's order
 * data. informationFailure hands the message to the base class's failure.
 */
package com.fenvodor.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.controller.LoginController;
import com.fenvodor.model.MyOrderDetailBillingaddress;
import com.fenvodor.model.MyOrderDetailItem;
import com.fenvodor.model.MyOrderDetailMain;
import com.fenvodor.model.MyOrderDetailOrderData;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.InternetCheck;
import com.fenvodor.util.MyApplication;
import com.squareup.picasso.Picasso;

/**
 * Detail of one order, opened from a row of MyOrdersActivity with extra "order_id" (the order's
 * real_order_id). LoginController.orderInformation answers on informationSuccess or
 * informationFailure.
 */
public class MyOrdersDetailsActivity extends BaseActivity {

    /**
     * Kept as a plain View because only its visibility is switched.
     */
    private View mMainLayout;
    /**
     * Holds the item rows; informationSuccess empties it before adding new rows.
     */
    private LinearLayout mItemsLayout;
    private LoginController mLoginController;
    /**
     * Taken from the intent and shown as the order number; it is not read back from the answer.
     */
    private String mOrderId;
    private TextView mOrderIdText, mOrderDateText, mOrderStatusText, mShippingAddressText,
            mShippingMethodText, mBillingAddressText, mPaymentMethodText, mTotalsText, mGrandTotalText;

    /**
     * Method: initializedLayout
     * Offline, this shows the network-error panel, whose retry button re-runs it. Online, it asks
     * for the order's detail.
     */
    private void initializedLayout() {
        if (!InternetCheck.isInternetOn(MyOrdersDetailsActivity.this)) {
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
            // A new controller is made on each online pass, so a retry after being offline sends a
            // fresh request.
            mLoginController = new LoginController(MyOrdersDetailsActivity.this);
            mLoginController.orderInformation(mOrderId);
        }
    }

    /**
     * Sets up the toolbar and the views, then loads. The order id and every text view must be
     * assigned before initializedLayout, because the request uses the id and the answer is written
     * straight into the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorders_details);
        MyApplication.getDefaultTracker("My order detail Screen");
        initToolBar();
        initNetworkError();
        mLogoImage.setVisibility(View.GONE);
        mSearchIcon.setVisibility(View.GONE);
        mCartIcon.setVisibility(View.GONE);
        mCartText.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(getString(R.string.order_detail_title));
        mTitle.setAllCaps(true);

        mOrderId = getIntent().getStringExtra("order_id");
        mMainLayout = findViewById(R.id.main_layout);
        mItemsLayout = (LinearLayout) findViewById(R.id.detail_items);
        mOrderIdText = (TextView) findViewById(R.id.detail_order_id);
        mOrderDateText = (TextView) findViewById(R.id.detail_order_date);
        mOrderStatusText = (TextView) findViewById(R.id.detail_order_status);
        mShippingAddressText = (TextView) findViewById(R.id.detail_shipping_address);
        mShippingMethodText = (TextView) findViewById(R.id.detail_shipping_method);
        mBillingAddressText = (TextView) findViewById(R.id.detail_billing_address);
        mPaymentMethodText = (TextView) findViewById(R.id.detail_payment_method);
        mTotalsText = (TextView) findViewById(R.id.detail_totals);
        mGrandTotalText = (TextView) findViewById(R.id.detail_grand_total);

        mOrderIdText.setTypeface(mRobotoMedium);
        mOrderDateText.setTypeface(mRobotoLight);
        mOrderStatusText.setTypeface(mRobotoRegular);
        mGrandTotalText.setTypeface(mRobotoMedium);

        initializedLayout();
    }

    /**
     * Method: address
     * The lines of an address: name, street, postcode and city, country, telephone.
     */
    private String address(MyOrderDetailBillingaddress address) {
        // Used for both the shipping and the billing address, which share this type. For example,
        // postcode 1000 and city Town give the third line "1000 Town"; the name is line one, the
        // street line two, then the country and the telephone follow.
        return address.getFirstname() + " " + address.getLastname() + "\n" + address.getStreet() + "\n"
                + address.getPostcode() + " " + address.getCity() + "\n" + address.getCountry() + "\n"
                + address.getTelephone();
    }

    public void informationSuccess(MyOrderDetailMain main) {
        hideProgDialog();
        MyOrderDetailOrderData order = main.getOrderData();
        // The trailing space separates the symbol from the amount in every price below; for
        // example, symbol AED and price 12.50 give "AED 12.50".
        String currencySymbol = order.getCurrencySymbol() + " ";

        mOrderIdText.setText(getString(R.string.order_number, mOrderId));
        mOrderDateText.setText(order.getOrderDate());
        mOrderStatusText.setText(order.getStatus());

        // Emptying the container first keeps a repeated answer from stacking duplicate rows.
        mItemsLayout.removeAllViews();
        for (MyOrderDetailItem item : order.getItems()) {
            // Inflated with the container as parent but not attached, so the row takes its layout
            // params from the container; addView attaches it afterwards.
            View row = LayoutInflater.from(this).inflate(R.layout.myorders_detail_item, mItemsLayout, false);
            Picasso.with(this).load(item.getImage()).placeholder(R.drawable.place_holder).resize(200, 200).centerCrop()
                    .into((ImageView) row.findViewById(R.id.item_image));
            ((TextView) row.findViewById(R.id.item_name)).setText(item.getName());
            ((TextView) row.findViewById(R.id.item_quantity)).setText(AppConstants.getTextString(this, AppConstants.confirmQuantityText)
                    + " " + item.getQty() + " x " + currencySymbol + item.getPrice());
            ((TextView) row.findViewById(R.id.item_total)).setText(currencySymbol + item.getRowTotal());
            // A row reads, for example, "<quantity label> 2 x AED 12.50" with a row total of "AED
            // 25.00". The row total is shown as the server gives it, not computed here.
            mItemsLayout.addView(row);
        }

        mShippingAddressText.setText(address(order.getShippingAddress()));
        // The shipping and payment method names are placed into format strings, while the
        // addresses are built by the helper above.
        mShippingMethodText.setText(getString(R.string.order_shipping_method, order.getShippingMethod()));

        mBillingAddressText.setText(address(order.getBillingaddress()));
        mPaymentMethodText.setText(getString(R.string.order_payment_method, order.getPaymentMethod()));

        // Subtotal, shipping, tax and discount appear on four lines of one text view, each with
        // the currency prefix; the grand total has its own view.
        mTotalsText.setText(getString(R.string.order_sub_total, currencySymbol + order.getSubTotal()) + "\n"
                + getString(R.string.order_shipping_amount, currencySymbol + order.getShippingAmount()) + "\n"
                + getString(R.string.order_tax_amount, currencySymbol + order.getTaxAmount()) + "\n"
                + getString(R.string.order_discount_amount, currencySymbol + order.getDiscountAmount()));
        mGrandTotalText.setText(getString(R.string.order_grand_total, currencySymbol + order.getGrandTotal()));
    }

    /**
     * No detail is shown; the message goes to the base class's failure handling.
     */
    public void informationFailure(String message) {
        failure(message);
    }
}
