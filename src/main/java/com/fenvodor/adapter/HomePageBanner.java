/*
 * Shows a horizontal strip of banner images from a list of Imagelist items, loading each one by
 * URL with Picasso. Every row is as wide as the display, so one banner fills the screen's width at
 * a time.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.fenvodor.R;
import com.fenvodor.model.Imagelist;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Custom home page adapter class which use to populate home banner of home page.
 */
public class HomePageBanner extends RecyclerView.Adapter<HomePageBanner.HomePageHolder> {

    private Context context;
    private Imagelist imagelist;
    private List<Imagelist> imagelists;

    public HomePageBanner(Context context, List<Imagelist> newBannerItem) {
        this.context = context;
        this.imagelists = newBannerItem;
    }

    @Override
    public int getItemCount() {
        return imagelists.size();
    }

    @Override
    public void onBindViewHolder(HomePageHolder holder, int i) {
        imagelist = imagelists.get(i);
        Log.e("ImageUrl", "" + imagelist.getImageUrl());
        // Picasso shows place_holder until the image arrives, and fit() scales the image to the
        // ImageView's measured size, waiting for layout if needed. The URL is also logged at error
        // level on every bind.
        Picasso.with(context).load(imagelist.getImageUrl()).placeholder(R.drawable.place_holder).fit().into(holder.imageView);
    }

    @Override
    public HomePageHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With no parent given, the XML root's layout params are dropped, so they are set below by
        // hand: width is the display width in pixels and height matches the RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.home_banner, null);
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = manager.getDefaultDisplay().getWidth();
        v.setLayoutParams(new RecyclerView.LayoutParams(width, WindowManager.LayoutParams.MATCH_PARENT));
        HomePageHolder slotHolder = new HomePageHolder(v);
        return slotHolder;
    }

    public class HomePageHolder extends RecyclerViewHolders {
        public ImageView imageView;

        public HomePageHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.banner_slot_image);
        }
    }
}
