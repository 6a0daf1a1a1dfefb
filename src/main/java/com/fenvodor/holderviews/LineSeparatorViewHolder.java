/*
 * Looks up the separator row's line_view once, when the holder is created, so binding code can
 * reach the line through the public field.
 */
package com.fenvodor.holderviews;

import android.view.View;
import com.fenvodor.R;
import com.fenvodor.adapter.RecyclerViewHolders;

/**
 * Line separator row.
 */
public class LineSeparatorViewHolder extends RecyclerViewHolders {

    public View mView;

    public LineSeparatorViewHolder(View itemView) {
        super(itemView);
        mView = itemView.findViewById(R.id.line_view);
    }
}
