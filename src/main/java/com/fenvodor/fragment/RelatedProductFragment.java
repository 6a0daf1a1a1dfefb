/*
 * Shows the related products of the product open in ProductDetailActivity as a two-column grid.
 * onCreateView builds the grid and asks ProductListController for the related products of the
 * activity's mProductId, passing this fragment as the FragmentInterface to answer. The answer
 * comes back through updateView, which reads the product_list_layout setting and attaches a
 * RelatedProductsAdapter. The activity, grid and empty-text view are kept in fields so that this
 * later callback can reach them.
 */
package com.fenvodor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvodor.R;
import com.fenvodor.adapter.RelatedProductsAdapter;
import com.fenvodor.controller.ProductListController;
import com.fenvodor.model.CategoryProduct;
import com.fenvodor.model.Product;
import com.fenvodor.util.FragmentInterface;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.ProductDetailActivity;

import java.util.List;

/**
 * Product detail Related products tab: the related products in the list layout of the setting
 * product_list_layout, with their add-to-cart, quantity and wishlist actions.
 */
public class RelatedProductFragment extends Fragment implements FragmentInterface {

    private ProductDetailActivity mProductDetailActivity;
    private RecyclerView mRelatedView;
    private View mEmptyText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_related_products, container, false);
        // The host is cast to ProductDetailActivity, whose mProductId is read and which serves as
        // the context of the controller and adapter; any other host makes the cast throw.
        mProductDetailActivity = (ProductDetailActivity) getActivity();
        mRelatedView = (RecyclerView) view.findViewById(R.id.related_products_list);
        mRelatedView.setLayoutManager(new GridLayoutManager(mProductDetailActivity, 2));
        mEmptyText = view.findViewById(R.id.related_products_empty);
        new ProductListController(mProductDetailActivity, this).relatedProducts(mProductDetailActivity.mProductId);
        return view;
    }

    /**
     * Method: updateView
     * @param products
     */
    @Override
    public void updateView(List<Product> products) {
        // The answer can arrive after the view has been destroyed; then there is nothing left to
        // fill, so the result is dropped.
        if (getView() == null) {
            return;
        }
        // Only the first Product of the answer is read, and its category products are the related
        // ones.
        List<CategoryProduct> relatedList = products.get(0).getCategoryProducts();
        if (relatedList.size() == 0) {
            mEmptyText.setVisibility(View.VISIBLE);
        }
        // Layouts 1, 2 and 3 of the product lists; 1 when the setting holds none of them.
        String layout = SharedPreference.getInstance().getValue("product_list_layout");
        // "2" gives 2 and "3" gives 3; any other text, such as "1" or "4", gives 1, so parseInt
        // only ever sees one of the two checked values.
        int layoutType = layout.equals("2") || layout.equals("3") ? Integer.parseInt(layout) : 1;
        mRelatedView.setAdapter(new RelatedProductsAdapter(mProductDetailActivity, relatedList, layoutType));
    }
}
