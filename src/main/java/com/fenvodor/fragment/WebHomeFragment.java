package com.fenvodor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvodor.R;
import com.fenvodor.adapter.WebHomeAdapter;
import com.fenvodor.view.MainActivity;

/**
 * The home page body: the home slots of MainActivity.mMainPageList.
 */
public class WebHomeFragment extends Fragment {

    private RecyclerView mHomeRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_home, container, false);
        MainActivity mainActivity = (MainActivity) getActivity();
        mHomeRecyclerView = (RecyclerView) view.findViewById(R.id.home_recycler_view);
        mHomeRecyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
        if (mainActivity.mMainPageList != null) {
            mHomeRecyclerView.setAdapter(new WebHomeAdapter(mainActivity, mainActivity.mMainPageList));
        }
        return view;
    }
}
