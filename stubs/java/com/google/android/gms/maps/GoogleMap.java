// Stand-in for the Google Maps SDK (play-services-maps can't load beside support 28): a map that keeps its markers.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.LinkedHashMap;
import java.util.Map;

public class GoogleMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final ViewGroup mMapView;
    private final Map<Marker, View> mPins = new LinkedHashMap<>();
    private InfoWindowAdapter mInfoWindowAdapter;
    private OnMarkerClickListener mOnMarkerClickListener;
    private Marker mShownMarker;
    private View mInfoWindow;

    GoogleMap(ViewGroup mapView) {
        mMapView = mapView;
    }

    /** Adds a pin for the marker to the map view; a tap runs the click listener, then shows its info window. */
    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(this, options.getPosition(), options.getTitle());
        TextView pin = new TextView(mMapView.getContext());
        pin.setText("\u25BC " + options.getTitle());
        pin.setTextColor(Color.rgb(0xD3, 0x2F, 0x2F));
        pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, or one returning false, only the info window shows; Google
                // Maps would also move the camera to centre the marker.
                if (mOnMarkerClickListener == null || !mOnMarkerClickListener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                }
            }
        });
        mPins.put(marker, pin);
        mMapView.addView(pin, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return marker;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    /** Marker.showInfoWindow: the adapter's window, else its contents, else the title, in place of the window shown before. */
    public void showInfoWindow(Marker marker) {
        View window = mInfoWindowAdapter == null ? null : mInfoWindowAdapter.getInfoWindow(marker);
        if (window == null && mInfoWindowAdapter != null) {
            // Contents become the whole window here; Google Maps frames them in its default
            // window, and its fallback shows the title and snippet, not the title alone.
            window = mInfoWindowAdapter.getInfoContents(marker);
        }
        if (window == null) {
            TextView title = new TextView(mMapView.getContext());
            title.setText(marker.getTitle());
            window = title;
        }
        if (mInfoWindow != null) {
            mMapView.removeView(mInfoWindow);
        }
        window.setBackgroundColor(Color.WHITE);
        mShownMarker = marker;
        mInfoWindow = window;
        mMapView.addView(window, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Places the pins by longitude and latitude, the markers' extent filling the middle of the map
     * view, and the info window just above its marker's pin (below it when there is no room).
     */
    void layout(int width, int height) {
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (Marker marker : mPins.keySet()) {
            LatLng p = marker.getPosition();
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        for (Map.Entry<Marker, View> pin : mPins.entrySet()) {
            LatLng p = pin.getKey().getPosition();
            View view = pin.getValue();
            // Pins are scaled to the markers' own bounds rather than projected; a single marker,
            // or markers on one line, sit at 0.5, the centre, on that axis.
            double x = maxLng > minLng ? (p.longitude - minLng) / (maxLng - minLng) : 0.5;
            double y = maxLat > minLat ? (maxLat - p.latitude) / (maxLat - minLat) : 0.5;
            int left = width / 10 + (int) (x * Math.max(0, width * 8 / 10 - view.getMeasuredWidth()));
            int top = height / 10 + (int) (y * Math.max(0, height * 8 / 10 - view.getMeasuredHeight()));
            view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
        }
        if (mInfoWindow != null) {
            View pin = mPins.get(mShownMarker);
            int left = Math.max(0, Math.min(width - mInfoWindow.getMeasuredWidth(),
                    pin.getLeft() + (pin.getMeasuredWidth() - mInfoWindow.getMeasuredWidth()) / 2));
            int top = pin.getTop() >= mInfoWindow.getMeasuredHeight() ? pin.getTop() - mInfoWindow.getMeasuredHeight() : pin.getBottom();
            mInfoWindow.layout(left, top, left + mInfoWindow.getMeasuredWidth(), top + mInfoWindow.getMeasuredHeight());
        }
    }
}
