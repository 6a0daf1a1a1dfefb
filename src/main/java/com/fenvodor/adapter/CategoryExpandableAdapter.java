/*
 * Builds an expandable category list for MainActivity's drawer from parent Category items and
 * their ExpandCategory children. The bignerdranch ExpandableRecyclerAdapter drives it, calling the
 * create methods to inflate the parent and child layouts and the bind methods to fill them. A tap
 * on a parent either opens a screen or expands and collapses it, chosen from its product and
 * sub-category counts. A tap on a child closes the drawer and opens the product list or
 * sub-category screen. The constructor casts the context to MainActivity, which supplies the
 * typeface and closeDrawer.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.fenvodor.R;
import com.fenvodor.customView.CustomTextView;
import com.fenvodor.model.Category;
import com.fenvodor.model.ExpandCategory;
import com.fenvodor.view.MainActivity;
import com.fenvodor.view.ProductListActivity;
import com.fenvodor.view.SubCategoryActivity;

import java.util.List;

/*
Parent Category layout adapter refers category_parent.xml
 */
public class CategoryExpandableAdapter extends ExpandableRecyclerAdapter<CategoryExpandableAdapter.MyParentViewHolder,
        CategoryExpandableAdapter.MyChildViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private MainActivity mActivity;
    /**
     * This field is not used; onBindChildViewHolder declares a local variable with the same name.
     */
    private Category mSubcategoryChildListItem;

    public CategoryExpandableAdapter(Context context, List<ParentListItem> parentList) {
        super(parentList);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // The context must be a MainActivity, or this cast throws ClassCastException.
        mActivity = (MainActivity) mContext;
    }

    @Override
    public void onBindChildViewHolder(MyChildViewHolder childViewHolder, int position, Object childListItem) {
        final ExpandCategory mSubcategoryChildListItem = (ExpandCategory) childListItem;
        childViewHolder.mCategoryName.setText(mSubcategoryChildListItem.getName());  // sub category name
        childViewHolder.mCategoryName.setTypeface(mActivity.mProximanovaAltRegular);

        childViewHolder.mCategoryName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                mActivity.closeDrawer();
                // A child with no sub-categories opens the product list, and one with any opens
                // the sub-category screen, such as a count of 2.
                if (mSubcategoryChildListItem.getCategoryCount() == 0) {
                    mActivity.closeDrawer();
                    Intent productlist = new Intent(mContext, ProductListActivity.class);
                    productlist.putExtra("mCategoriesId", mSubcategoryChildListItem.getIdCategory());
                    productlist.putExtra("categoryName", mSubcategoryChildListItem.getName());
                    productlist.putExtra("productCount", "" + mSubcategoryChildListItem.getProductCount());
                    mContext.startActivity(productlist);

                } else {
                    Intent categorylist = new Intent(mContext, SubCategoryActivity.class);
                    categorylist.putExtra("mCategoriesId", mSubcategoryChildListItem.getIdCategory());
                    categorylist.putExtra("categoryName",
                            mSubcategoryChildListItem.getName());
                    mContext.startActivity(categorylist);
                }
            }
        });
    }

    @Override
    public void onBindParentViewHolder(final MyParentViewHolder parentViewHolder, int position,
                                       final ParentListItem parentCategoryItem) {
        final Category mCategoryItemList = (Category) parentCategoryItem;
        parentViewHolder.mCategoryName.setText(mCategoryItemList.getName());  // parent category name
        parentViewHolder.mCategoryName.setTypeface(mActivity.mProximanovaAltRegular);
        parentViewHolder.mParentCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                // The three checks below cover disjoint count cases, so one tap runs exactly one
                // branch. If both counts are non-zero, the sub-category screen opens.
                if (mCategoryItemList.getProductCount() != 0 && mCategoryItemList.getCategoryCount() != 0) {
                    mActivity.closeDrawer();
                    Intent categorylist = new Intent(mContext, SubCategoryActivity.class);
                    categorylist.putExtra("mCategoriesId", mCategoryItemList.getIdCategory());
                    categorylist.putExtra("categoryName",
                            mCategoryItemList.getName());
                    mContext.startActivity(categorylist);
                }

                // If the category has no sub-categories, the product list opens, even when its
                // product count is 0.
                if (((mCategoryItemList.getProductCount() != 0) && (mCategoryItemList.getCategoryCount() == 0))
                        || ((mCategoryItemList.getProductCount() == 0) && (mCategoryItemList.getCategoryCount() ==
                        0))) {
                    mActivity.closeDrawer();
                    Intent productlist = new Intent(mContext, ProductListActivity.class);
                    productlist.putExtra("mCategoriesId", mCategoryItemList.getIdCategory());
                    productlist.putExtra("categoryName", mCategoryItemList.getName());
                    productlist.putExtra("productCount", "" + mCategoryItemList.getProductCount());
                    mContext.startActivity(productlist);
                }

                // If it has no products but has sub-categories, for example 0 and 4, the row does
                // not open a screen. It expands or collapses in place and its arrow is swapped to
                // match.
                if (((mCategoryItemList.getProductCount() == 0) && (mCategoryItemList.getCategoryCount() != 0))) {
                    if (!parentViewHolder.isExpanded()) {
                        expandParent(parentCategoryItem);
                        parentViewHolder.mItemArrow.setImageResource(R.drawable.ic_down_arrow);
                    } else {
                        collapseParent(parentCategoryItem);
                        parentViewHolder.mItemArrow.setImageResource(R.drawable.ic_right_arrow);
                    }
                }
            }
        });
    }

    @Override
    public MyChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        // Inflated with the parent but not attached, so the layout params in sub_category apply.
        View view = mInflater.inflate(R.layout.sub_category, childViewGroup, false);
        MyChildViewHolder myChildViewHolder = new MyChildViewHolder(view);
        return myChildViewHolder;
    }

    @Override
    public MyParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        View view = mInflater.inflate(R.layout.category_parent, parentViewGroup, false);
        MyParentViewHolder myParentViewHolder = new MyParentViewHolder(view);
        return myParentViewHolder;
    }

    /**
     * The whole parent_category_layout row takes taps, not only the name text.
     */
    public class MyParentViewHolder extends ParentViewHolder {
        public CustomTextView mCategoryName;
        public RelativeLayout mParentCategory;
        public ImageView mItemArrow;

        public MyParentViewHolder(View itemView) {
            super(itemView);
            mCategoryName = (CustomTextView) itemView.findViewById(R.id.category_header_name);
            mParentCategory = (RelativeLayout) itemView.findViewById(R.id.parent_category_layout);
            mItemArrow = (ImageView) itemView.findViewById(R.id.item_arrow);
        }
    }

    public class MyChildViewHolder extends ChildViewHolder {
        public CustomTextView mCategoryName;

        public MyChildViewHolder(View itemView) {
            super(itemView);
            mCategoryName = (CustomTextView) itemView.findViewById(R.id.category_name);
        }
    }
}
