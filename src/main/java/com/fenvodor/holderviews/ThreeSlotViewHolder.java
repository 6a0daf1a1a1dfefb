package com.fenvodor.holderviews;

import android.view.View;
import com.fenvodor.adapter.RecyclerViewHolders;

/**
 * Row of the square banner slot.
 */
public class ThreeSlotViewHolder extends RecyclerViewHolders {

    public ThreeSlotViewHolder(View itemView) {
        super(itemView);
    }
}
