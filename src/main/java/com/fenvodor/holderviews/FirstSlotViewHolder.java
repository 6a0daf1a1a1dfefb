package com.fenvodor.holderviews;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.fenvodor.R;
import com.fenvodor.adapter.RecyclerViewHolders;

/**
 * Row of an image slot: a horizontal list of the slot's banners.
 */
public class FirstSlotViewHolder extends RecyclerViewHolders {

    public RecyclerView mFirstSlotRecyclerView;

    public FirstSlotViewHolder(View itemView) {
        super(itemView);
        mFirstSlotRecyclerView = (RecyclerView) itemView.findViewById(R.id.first_slot_recycler);
    }
}
