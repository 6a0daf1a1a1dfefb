package com.fenvodor.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

/**
 * This class adds the onClick listener to the items of RecyclerView.
 */
public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

   public ImageView mCategoryImage;

   public RecyclerViewHolders(View itemView) {
      super(itemView);
      itemView.setOnClickListener(this);
   }

   @Override
   public void onClick(View view) {

   }
}
