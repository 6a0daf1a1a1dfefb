/*
 * Shows the drawer's category tab as an expandable list built from the hosting MainActivity's
 * category list, with the adapter opening each category into its sub-categories. The host must be
 * a MainActivity because the activity is cast to it.
 */
package com.fenvodor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.fenvodor.R;
import com.fenvodor.adapter.CategoryExpandableAdapter;
import com.fenvodor.view.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The Category tab of the drawer: the categories of MainActivity.mCategoryList, each opening its
 * sub-categories.
 */
public class CategoryFragment extends Fragment {

    private RecyclerView mCategoryRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        MainActivity mainActivity = (MainActivity) getActivity();
        mCategoryRecyclerView = (RecyclerView) view.findViewById(R.id.fragment_recycler_view);
        mCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
        // The categories are copied into a list typed as ParentListItem, which is the type the
        // adapter takes; a null category list gives an empty list instead of a crash.
        List<ParentListItem> parentList = new ArrayList<>();
        if (mainActivity.mCategoryList != null) {
            parentList.addAll(mainActivity.mCategoryList);
        }
        // The adapter is built once here, so categories loaded into the activity later appear only
        // when this view is created again.
        mCategoryRecyclerView.setAdapter(new CategoryExpandableAdapter(mainActivity, parentList));
        return view;
    }
}
