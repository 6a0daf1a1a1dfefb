package com.fenvodor.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

/**
 * Layout manager class with a custom smooth scroll speed.
 */
public class MyCustomLayoutManager extends LinearLayoutManager {

    /**
     * Time for a smooth scroll to cover one inch of screen; larger values scroll slower.
     */
    private static final float MILLISECONDS_PER_INCH = 50f;
    private Context mContext;

    // Constructor.
    public MyCustomLayoutManager(Context context) {
        super(context);
        this.mContext = context;
    }

    // Constructor.
    public MyCustomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.mContext = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(mContext) {

            //This controls the direction in which smoothScroll looks for your view
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Delegates to this layout manager so the direction honours its orientation and
                // reverseLayout.
                return MyCustomLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            //This returns the milliseconds it takes to scroll one pixel.
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Dividing by densityDpi keeps the speed constant per inch. At 160 dpi this gives
                // 0.3125 ms per pixel and at 480 dpi about 0.104, both 50 ms per inch.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
