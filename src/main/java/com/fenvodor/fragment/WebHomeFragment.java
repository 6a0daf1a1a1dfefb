/*
 * Builds the home page body as two lists. The vertical slot list is set once in onCreateView from
 * MainActivity.mMainPageList and gets no adapter when that list is null. The horizontal product
 * strip is filled asynchronously when HomePageController answers through homeProductsResponse,
 * which parses the JSON into a SubzeroHomeModel.
 */
package com.fenvodor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvodor.R;
import com.fenvodor.adapter.SubzeroHomeAdapter;
import com.fenvodor.adapter.WebHomeAdapter;
import com.fenvodor.controller.HomePageController;
import com.fenvodor.model.SubzeroHomeModel;
import com.fenvodor.util.MyApplication;
import com.fenvodor.util.VolleyCallback;
import com.fenvodor.view.MainActivity;

/**
 * The home page body: the home slots of MainActivity.mMainPageList, then the home product strip.
 */
public class WebHomeFragment extends Fragment {

    private RecyclerView mHomeRecyclerView, mProductRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_home, container, false);
        MainActivity mainActivity = (MainActivity) getActivity();
        mHomeRecyclerView = (RecyclerView) view.findViewById(R.id.home_recycler_view);
        mHomeRecyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
        // Nested scrolling is turned off, so this list takes no part in nested scroll dispatch
        // with its parent.
        mHomeRecyclerView.setNestedScrollingEnabled(false);
        if (mainActivity.mMainPageList != null) {
            mHomeRecyclerView.setAdapter(new WebHomeAdapter(mainActivity, mainActivity.mMainPageList));
        }
        mProductRecyclerView = (RecyclerView) view.findViewById(R.id.home_product_recycler_view);
        mProductRecyclerView.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
        new HomePageController(mainActivity).getHomeProducts(homeProductsResponse);
        return view;
    }

    /**
     * A field initialiser, so the callback exists before onCreateView passes it to
     * getHomeProducts.
     */
    VolleyCallback homeProductsResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            try {
                SubzeroHomeModel model = MyApplication.getGsonInstance().fromJson(result, SubzeroHomeModel.class);
                // A null getActivity means the fragment left its activity while the request ran.
                // In that case, or when the status is not exactly TRUE (null counts as false), the
                // strip is left unchanged.
                if (getActivity() != null && Boolean.TRUE.equals(model.getStatus())) {
                    mProductRecyclerView.setAdapter(new SubzeroHomeAdapter(getActivity(), model.getResult()));
                }
            } catch (Exception e) {
                // Any parse or adapter error is printed and leaves the strip unchanged.
                e.printStackTrace();
            }
        }

        @Override
        public void Failure(String result) {
            // the strip stays empty; the home page call reports the failure
        }
    };
}
