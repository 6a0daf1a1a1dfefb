package com.fenvodor.view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.fenvodor.R;
import com.fenvodor.adapter.PopupAdapter;
import com.fenvodor.controller.LoginController;
import com.fenvodor.model.LocatorMain;
import com.fenvodor.model.LocatorResult;
import com.fenvodor.util.InternetCheck;
import com.fenvodor.util.MyApplication;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

/**
 * The stores of LoginController.storeLocator, one marker each on the map. A tapped marker shows
 * its store in PopupAdapter's info window.
 */
public class StoreLocatorActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    // UI Reference
    private FrameLayout mMainLayout;
    private GoogleMap mMap;

    // Controller Reference
    private LoginController mLoginController;

    private List<LocatorResult> mLocatorResults;

    /**
     * Method: onCreate
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_locator);
        MyApplication.getDefaultTracker("Store Locator Screen");
        initToolBar();
        initNetworkError();
        mLogoImage.setVisibility(View.GONE);
        mSearchIcon.setVisibility(View.GONE);
        mCartIcon.setVisibility(View.GONE);
        mCartText.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(getString(R.string.store_locator));
        mMainLayout = (FrameLayout) findViewById(R.id.main_layout);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        initializedLayout();
    }

    /**
     * Method: initializedLayout
     * Offline, shows the retry panel; online, asks for the stores.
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
            mLoginController = new LoginController(this);
            mLoginController.storeLocator();
        }
    }

    /**
     * Method: onMapReady
     * @param map
     */
    @Override
    public void onMapReady(GoogleMap map) {
        mMap = map;
        mMap.setOnMarkerClickListener(this);
        addMarkers();
    }

    /**
     * Method: storeLocatorSuccess
     * @param locatorMain
     */
    public void storeLocatorSuccess(LocatorMain locatorMain) {
        hideProgDialog();
        mLocatorResults = locatorMain.getResult();
        addMarkers();
    }

    /**
     * Method: storeLocatorFailure
     * @param message
     */
    public void storeLocatorFailure(String message) {
        failure(message);
    }

    /**
     * Method: addMarkers
     * One marker per store, once both the map and the stores are in.
     */
    private void addMarkers() {
        if (mMap == null || mLocatorResults == null) {
            return;
        }
        for (LocatorResult result : mLocatorResults) {
            LatLng position = new LatLng(Double.parseDouble(result.getLatitude()), Double.parseDouble(result.getLongitude()));
            Marker marker = mMap.addMarker(new MarkerOptions().position(position).title(result.getAddress()));
            marker.setTag(result);
        }
    }

    /**
     * Method: onMarkerClick
     * Puts the tapped marker's store in the info window; the map then shows it.
     * @param marker
     * @return false, so the map goes on to show the info window
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        mMap.setInfoWindowAdapter(new PopupAdapter(getLayoutInflater(), (LocatorResult) marker.getTag(), this));
        return false;
    }
}
