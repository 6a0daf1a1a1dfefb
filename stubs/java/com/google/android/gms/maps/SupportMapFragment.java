// Stand-in for the Google Maps SDK: the map fragment, whose view holds the stand-in map's pins and info window.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private GoogleMap mMap;
    private final List<OnMapReadyCallback> mPending = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The map view is a plain coloured FrameLayout whose children are the pins and info window
        // as ordinary views, not a rendered map, so tests can find and click them.
        MapLayout view = new MapLayout(inflater.getContext());
        mMap = new GoogleMap(view);
        view.mMap = mMap;
        for (OnMapReadyCallback callback : mPending) {
            ready(callback);
        }
        mPending.clear();
        return view;
    }

    /** Calls back on the main thread once the map's view exists. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (mMap == null) {
            mPending.add(callback);
        } else {
            ready(callback);
        }
    }

    private void ready(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(mMap);
            }
        });
    }

    private static class MapLayout extends FrameLayout {
        GoogleMap mMap;

        MapLayout(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            mMap.layout(right - left, bottom - top);
        }
    }
}
