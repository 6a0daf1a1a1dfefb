/*
 * Supplies the content view for a Google Maps marker's info window, showing the single store held
 * in the LocatorResult given to the constructor, whichever marker is tapped. getInfoWindow returns
 * null, so the map keeps its default window frame and asks getInfoContents for the inner view.
 * That method inflates a fresh layout on each call and fills in the header, address and phone.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.fenvodor.R;
import com.fenvodor.model.LocatorResult;
import com.fenvodor.util.AppConstants;
import com.fenvodor.view.StoreLocatorActivity;

/**
 * This adapter is used for to show the store information on Google maps
 */
public class PopupAdapter implements GoogleMap.InfoWindowAdapter {

    LayoutInflater mInflater = null;
    private LocatorResult mResults;
    private Context mContext;
    private StoreLocatorActivity mStoreLocatorActivity;

    public PopupAdapter(LayoutInflater inflater, LocatorResult results, Context context) {
        mInflater = inflater;
        mResults = results;
        mContext = context;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View popup = null;
        // Typefaces are read from a newly constructed StoreLocatorActivity on each call.
        mStoreLocatorActivity = new StoreLocatorActivity();
        popup = mInflater.inflate(R.layout.location_address_adapter, null);

        TextView locHeader = (TextView) popup.findViewById(R.id.header_title);
        TextView locAddress = (TextView) popup.findViewById(R.id.locator_address);
        TextView locPhone = (TextView) popup.findViewById(R.id.locator_phone);

        locHeader.setText(AppConstants.getTextString(mContext, AppConstants.addressText));
        locHeader.setTypeface(mStoreLocatorActivity.mRobotoMedium);
        // The address is shown on three lines, e.g. "12 Main St\nLyon,France\n69001", with no
        // space after the comma.
        locAddress.setText(mResults.getAddress() + "\n" + mResults.getCity() + "," + mResults.getCountry() + "\n" + mResults.getZipcode());
        locAddress.setTypeface(mStoreLocatorActivity.mRobotoRegular);
        // An empty phone hides the phone view entirely, so the popup doesn't leave a blank line.
        if(!mResults.getPhone().isEmpty()) {
            locPhone.setText(mResults.getPhone());
        } else {
            locPhone.setVisibility(View.GONE);
        }
        locPhone.setTypeface(mStoreLocatorActivity.mRobotoRegular);
        return (popup);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return (null);
    }

}
