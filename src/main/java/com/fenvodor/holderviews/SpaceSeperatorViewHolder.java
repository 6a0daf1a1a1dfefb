/*
 * Finds the blank row's space_layout once, when the holder is created, and keeps it in a public
 * field for the binding code to reach.
 */
package com.fenvodor.holderviews;

import android.view.View;
import com.fenvodor.R;
import com.fenvodor.adapter.RecyclerViewHolders;

/**
 * Blank space row.
 */
public class SpaceSeperatorViewHolder extends RecyclerViewHolders {

    public View mSpaceSeperatorLayout;

    public SpaceSeperatorViewHolder(View itemView) {
        super(itemView);
        mSpaceSeperatorLayout = itemView.findViewById(R.id.space_layout);
    }
}
