package com.fenvodor.holderviews;

import android.view.View;
import com.fenvodor.adapter.RecyclerViewHolders;

/**
 * Row of the small banner slot.
 */
public class SecondSlotViewHolder extends RecyclerViewHolders {

    public SecondSlotViewHolder(View itemView) {
        super(itemView);
    }
}
