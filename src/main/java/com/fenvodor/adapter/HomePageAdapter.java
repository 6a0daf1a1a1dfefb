package com.fenvodor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenvodor.R;
import com.fenvodor.holderviews.FirstSlotViewHolder;
import com.fenvodor.holderviews.SecondSlotViewHolder;
import com.fenvodor.holderviews.ThreeSlotViewHolder;
import com.fenvodor.model.HomePageList;
import com.fenvodor.model.Imagelist;

import java.util.ArrayList;
import java.util.List;

/**
 * Home page adapter which use to populate different different banner in Home page of the e-commerce app.
 */
public class HomePageAdapter extends RecyclerView.Adapter<RecyclerViewHolders>{

    private Context context;
    private HomePageList mNewBanObj;
    private List<HomePageList> itemList;
    private List<Imagelist> subBannerList = new ArrayList<>();
    // Home page slot view types.
    public static final int mHomeOne = 1;
    public static final int mHomeTwo = 2;
    public static final int mHomeThree = 3;

    // Constructor.
    public HomePageAdapter(Context context, List<HomePageList> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The slot number becomes the view type, as in WebHomeAdapter.
        return itemList.get(position).getSlotnumber();
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, int position) {
        // Binding only records the current item in mNewBanObj; the holder's views are not touched
        // here.
        mNewBanObj = itemList.get(position);
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerViewHolders viewHolder = null;
        // View types 2 and 3 get the small and square banner layouts; type 1 and any other type
        // get the big banner layout.
        switch (viewType) {
            default:
            case mHomeOne:
                viewHolder = new FirstSlotViewHolder(LayoutInflater.from(context).inflate(R.layout.big_banner_layout, viewGroup, false));
                break;

            case mHomeTwo:
                viewHolder = new SecondSlotViewHolder(LayoutInflater.from(context).inflate(R.layout.small_banner_layout, viewGroup, false));
                break;

            case mHomeThree:
                viewHolder = new ThreeSlotViewHolder(LayoutInflater.from(context).inflate(R.layout.square_banner_layout, viewGroup, false));
                break;
        }
        return viewHolder;
    }
}
