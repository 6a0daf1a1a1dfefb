/*
 * Builds the drawer's More tab and routes each of its rows to a screen. onCreateView gives every
 * row in ROW_IDS this fragment as click listener, sets five text labels, hides the store locator
 * unless the stored flag is "1", and lists the CMS pages of MainActivity.mCmsList. onClick maps
 * the tapped row to an activity. Rows for the customer's own data need a signed-in customer, and a
 * guest, whose stored customer id is "0", is sent to AccountActivity instead.
 */
package com.fenvodor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.adapter.CmsListAdapter;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.AccountActivity;
import com.fenvodor.view.ContactUsActivity;
import com.fenvodor.view.EditProfileActivity;
import com.fenvodor.view.MainActivity;
import com.fenvodor.view.MyAddressActivity;
import com.fenvodor.view.MyOrdersActivity;
import com.fenvodor.view.MyReviewsActivity;
import com.fenvodor.view.MyWishlistActivity;
import com.fenvodor.view.NotificationActivity;
import com.fenvodor.view.SettingActivity;
import com.fenvodor.view.StoreLocatorActivity;

/**
 * The More tab of the drawer: the customer's lists, settings, contact us, store locator and the
 * CMS pages of MainActivity.mCmsList. A guest is sent to sign in before the customer's lists.
 */
public class MoreFragment extends Fragment implements View.OnClickListener {

    /**
     * Every id here is routed by onClick; more_account has no case of its own and reaches the
     * default, EditProfileActivity.
     */
    private static final int[] ROW_IDS = {R.id.more_account, R.id.more_orders, R.id.more_address, R.id.more_wishlist,
            R.id.more_reviews, R.id.more_notification, R.id.more_settings, R.id.more_contact, R.id.more_store};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        MainActivity mainActivity = (MainActivity) getActivity();
        for (int id : ROW_IDS) {
            view.findViewById(id).setOnClickListener(this);
        }
        ((TextView) view.findViewById(R.id.more_orders)).setText(AppConstants.getTextString(mainActivity, AppConstants.myOrdersText));
        ((TextView) view.findViewById(R.id.more_wishlist)).setText(AppConstants.getTextString(mainActivity, AppConstants.wishlistText));
        ((TextView) view.findViewById(R.id.more_reviews)).setText(AppConstants.getTextString(mainActivity, AppConstants.myReviewsText));
        ((TextView) view.findViewById(R.id.more_notification)).setText(AppConstants.getTextString(mainActivity, AppConstants.notificationText));
        ((TextView) view.findViewById(R.id.more_contact)).setText(AppConstants.getTextString(mainActivity, AppConstants.contactUsText));
        // Only the exact stored value "1" shows the store locator row.
        view.findViewById(R.id.more_store).setVisibility(
                SharedPreference.getInstance().getValue("store_locatore_status").equals("1") ? View.VISIBLE : View.GONE);
        RecyclerView cmsRecyclerView = (RecyclerView) view.findViewById(R.id.cms_recycler_view);
        cmsRecyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
        // Without CMS pages no adapter is set and the list stays empty.
        if (mainActivity.mCmsList != null) {
            cmsRecyclerView.setAdapter(new CmsListAdapter(mainActivity, mainActivity.mCmsList));
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        Class<?> screen;
        // Starts true, and only settings, contact us and store locator clear it, so those three
        // are the only rows a guest can open.
        boolean needLogin = true;
        switch (v.getId()) {
            case R.id.more_orders:
                screen = MyOrdersActivity.class;
                break;
            case R.id.more_address:
                screen = MyAddressActivity.class;
                break;
            case R.id.more_wishlist:
                screen = MyWishlistActivity.class;
                break;
            case R.id.more_reviews:
                screen = MyReviewsActivity.class;
                break;
            case R.id.more_notification:
                screen = NotificationActivity.class;
                break;
            case R.id.more_settings:
                screen = SettingActivity.class;
                needLogin = false;
                break;
            case R.id.more_contact:
                screen = ContactUsActivity.class;
                needLogin = false;
                break;
            case R.id.more_store:
                screen = StoreLocatorActivity.class;
                needLogin = false;
                break;
            // Covers more_account, opening the profile editor for a signed-in customer.
            default:
                screen = EditProfileActivity.class;
        }
        // For a row needing login, a guest's target is replaced by sign-in, e.g. a guest tapping
        // My orders lands on AccountActivity.
        if (needLogin && SharedPreference.getInstance().getValue("customerid").equals("0")) {
            screen = AccountActivity.class;
        }
        startActivity(new Intent(getActivity(), screen));
    }
}
