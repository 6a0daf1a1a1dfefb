/*
 * Lists the user's stored recent searches inside RecentSearchActivity. Tapping a keyword opens
 * SearchActivity with it and closes the hosting activity. Tapping the close icon removes the entry
 * from both the list and the RecentSearchService store, then redraws the list. onCreateViewHolder
 * casts the context to RecentSearchActivity and creates the service, and the listeners set during
 * binding use both, so they rely on a holder having been created first.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.database.RecentSearchService;
import com.fenvodor.model.RecentSearchModel;
import com.fenvodor.view.RecentSearchActivity;
import com.fenvodor.view.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a Recent search adapter.
 */
public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.RecentSearchHolder>  {
   private Context mContext;
   private RecentSearchModel mRecentSearchModel;
   private List<RecentSearchModel> mRecentSearchModelList = new ArrayList<>();
   private RecentSearchActivity mRecentSearchActivity;
   private RecentSearchService mRecentSearchService;

   public RecentSearchAdapter(Context context, List<RecentSearchModel> recentSearchModelList){
      mContext = context;
      // The list is kept by reference, so removals made here also change the caller's list.
      mRecentSearchModelList = recentSearchModelList;
   }

   @Override
   public int getItemCount() {
      return mRecentSearchModelList.size();
   }

   @Override
   public void onBindViewHolder(RecentSearchHolder holder, final int position) {
      mRecentSearchModel = mRecentSearchModelList.get(position);
      holder.mRecentText.setText(mRecentSearchModel.getSearchKeyword());
      holder.mRecentText.setTypeface(mRecentSearchActivity.mRobotoLight);
      holder.mRecentText.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            mRecentSearchModel = mRecentSearchModelList.get(position);
            Intent intent = new Intent(mContext, SearchActivity.class);
            // Only the keyword is passed, as the search_text extra.
            intent.putExtra("search_text",mRecentSearchModel.getSearchKeyword());
            mContext.startActivity(intent);
            mRecentSearchActivity.finish();
         }
      });
      holder.mCloseIcon.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // The entry is read before it is removed, so its id still refers to the item being
            // deleted.
            mRecentSearchModel = mRecentSearchModelList.get(position);
            // Exceptions are printed and swallowed. The list entry is removed before the store is
            // updated, and notifyDataSetChanged runs only if both steps succeed.
            try {
               mRecentSearchModelList.remove(position);
               mRecentSearchService.deleteItem(mRecentSearchModel.getId());
               notifyDataSetChanged();
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      });
   }

   @Override
   public RecentSearchHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
      View view = LayoutInflater.from(mContext).inflate(R.layout.recent_search_list_adapter,null);
      // Throws ClassCastException unless the context is a RecentSearchActivity.
      mRecentSearchActivity = (RecentSearchActivity)mContext;
      // A new service object is created for each holder, and the listeners use whichever one was
      // created last.
      mRecentSearchService = new RecentSearchService(mContext);
      RecentSearchHolder recentSearchHolder = new RecentSearchHolder(view);
      return recentSearchHolder;
   }

   /**
    * This class initializes the recent search components
    */
   public class RecentSearchHolder extends RecyclerViewHolders {

      public TextView mRecentText;
      public ImageView mCloseIcon;

      public RecentSearchHolder(View itemView) {
         super(itemView);
         mRecentText = (TextView) itemView.findViewById(R.id.recent_search_text);
         mCloseIcon = (ImageView)itemView.findViewById(R.id.recent_close_icon);
      }
   }
}
