package com.fenvodor.detail;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.fenvodor.R;
import com.fenvodor.catalog.CatalogTestBase;
import com.fenvodor.view.ProductDetailActivity;
import com.fenvodor.view.ProductListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Product detail as a user reaches it: the app's start, a category's product list, then a tap on
 * a product; helpers to show a tab and read its views.
 */
public abstract class DetailTestBase extends CatalogTestBase {

    /** The detail screen of the product tapped in the list of a category, with its answer in. */
    protected static ProductDetailActivity detailFromList(String categoryId, String categoryName, String count,
                                                          String productName) throws Exception {
        startHome();
        ProductListActivity list = productList(categoryId, categoryName, count);
        RecyclerView rows = layout((RecyclerView) list.findViewById(R.id.product_list));
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = (TextView) rows.getChildAt(i).findViewById(R.id.product_name);
            if (productName.equals(name.getText().toString())) {
                name.performClick();
                return loaded(next(list, ProductDetailActivity.class));
            }
        }
        throw new AssertionError("no product " + productName);
    }

    /** The detail screen opened with the extras the product lists give it. */
    protected static ProductDetailActivity detail(String productId, String productName) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("product_name", productName);
        return open(ProductDetailActivity.class, intent);
    }

    /** Waits for the detail answer (and its tabs). */
    protected static ProductDetailActivity loaded(final ProductDetailActivity detail) throws Exception {
        final ViewPager pager = (ViewPager) detail.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter() != null);
        return detail;
    }

    protected static List<String> tabTitles(ProductDetailActivity detail) {
        TabLayout tabs = (TabLayout) detail.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    /** Selects the tab of that title and gives the view of its fragment. */
    protected static View tab(ProductDetailActivity detail, String title) throws Exception {
        final ViewPager pager = (ViewPager) detail.findViewById(R.id.viewpager);
        int position = tabTitles(detail).indexOf(title);
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(position).select();
        // After a reload the pager shows the fragments it made first, so look them up by class.
        final Class<?> type = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getClass();
        final View[] view = new View[1];
        waitFor(() -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f.getClass() == type && f.isAdded() && f.getView() != null) {
                    view[0] = f.getView();
                }
            }
            return pager.getCurrentItem() == position && view[0] != null;
        });
        return view[0];
    }

    /** Lays a list out on a tall screen so every row is a child. */
    protected static RecyclerView layout(RecyclerView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 100000);
        return view;
    }
}
