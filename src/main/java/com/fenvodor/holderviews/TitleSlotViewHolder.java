/*
 * Finds the title row's views once, when the holder is created: the main layout, the TextView for
 * the title and the title's own layout. Binding code reads them through public fields instead of
 * searching the row again.
 */
package com.fenvodor.holderviews;

import android.view.View;
import android.widget.TextView;
import com.fenvodor.R;
import com.fenvodor.adapter.RecyclerViewHolders;

/**
 * Title row.
 */
public class TitleSlotViewHolder extends RecyclerViewHolders {

    public View mTitleMainLayout;
    public TextView mTitleSlot;
    public View mTitleSlotLayout;

    public TitleSlotViewHolder(View itemView) {
        super(itemView);
        mTitleMainLayout = itemView.findViewById(R.id.title_main_layout);
        mTitleSlot = (TextView) itemView.findViewById(R.id.title_slot);
        mTitleSlotLayout = itemView.findViewById(R.id.title_slot_layout);
    }
}
