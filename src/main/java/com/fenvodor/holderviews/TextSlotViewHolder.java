/*
 * Looks up the text row's three views once, when the holder is created: the TextView for the
 * content, its wrapping layout and the row's main layout. Binding code then reaches them through
 * these public fields without further lookups.
 */
package com.fenvodor.holderviews;

import android.view.View;
import android.widget.TextView;
import com.fenvodor.R;
import com.fenvodor.adapter.RecyclerViewHolders;

/**
 * Text content row.
 */
public class TextSlotViewHolder extends RecyclerViewHolders {

    public TextView mTextContent;
    public View mTextContentLayout;
    public View mTextMainLayout;

    public TextSlotViewHolder(View itemView) {
        super(itemView);
        mTextContent = (TextView) itemView.findViewById(R.id.text_content);
        mTextContentLayout = itemView.findViewById(R.id.text_content_layout);
        mTextMainLayout = itemView.findViewById(R.id.text_main_layout);
    }
}
