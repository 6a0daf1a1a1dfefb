/*
 * Shows filter groups as expandable rows whose children are check boxes, and records the checked
 * option values in the static mSelectedFilter list. Parent items must be FilterResult objects,
 * child items must be FilterOption objects, and the context must be a FilterActivity. That
 * activity's static mFilter string picks the styling: "productList" and "searchList" each choose
 * fonts, colors and indicator icons, and any other value leaves the views as inflated. Creating a
 * parent holder stores the activity in mFilterActivity, and child binding later reads its
 * typefaces. Clicking a parent row expands or collapses it through the library and swaps its icon;
 * checking a child adds its value to the list and unchecking removes it.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.fenvodor.R;
import com.fenvodor.customView.CustomTextView;
import com.fenvodor.model.FilterOption;
import com.fenvodor.model.FilterResult;
import com.fenvodor.view.FilterActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Class which use for Filter Activity.
 */
public class FilterExpandableAdapter extends ExpandableRecyclerAdapter<FilterExpandableAdapter.MyParentViewHolder,
        FilterExpandableAdapter.MyChildViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private FilterActivity mFilterActivity;
    /**
     * Static, so every instance of this adapter shares the list and it outlives any one adapter.
     * It holds option values, not labels: each check adds one copy, and each uncheck removes one
     * copy.
     */
    public static ArrayList<String> mSelectedFilter = new ArrayList<>();

    // Constructor.
    public FilterExpandableAdapter(Context context, List<ParentListItem> parentList) {
        super(parentList);
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyParentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        // The only place mFilterActivity is set, and child binding reads its typefaces, so a
        // parent holder must be created before any child binds. A context that is not a
        // FilterActivity throws ClassCastException here.
        mFilterActivity = (FilterActivity) mContext;
        View view = mInflater.inflate(R.layout.filter_parent_layout, parentViewGroup, false);
        return new MyParentViewHolder(view);
    }

    @Override
    public MyChildViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View view = mInflater.inflate(R.layout.filter_child_layout, childViewGroup, false);
        return new MyChildViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(final MyChildViewHolder childViewHolder, int position, Object childListItem) {
        final FilterOption filterChildListItem = (FilterOption) childListItem;
        childViewHolder.mFilterName.setText(filterChildListItem.getLabel());
        // Only the two known modes restyle the child label. Search mode also recolors it and uses
        // the light face, while product mode changes only the face.
        if (FilterActivity.mFilter.equals("productList")) {
            childViewHolder.mFilterName.setTypeface(mFilterActivity.mRobotoRegular);
        } else if (FilterActivity.mFilter.equals("searchList")) {
            childViewHolder.mFilterName.setTextColor(mContext.getResources().getColor(R.color.attribute_text_name));
            childViewHolder.mFilterName.setTypeface(mFilterActivity.mRobotoLight);
        }

        // A recycled row still holds its previous option's listener and check mark: drop the
        // listener before the check mark is set, so setting it changes no selection.
        childViewHolder.mCheckBox.setOnCheckedChangeListener(null);
        childViewHolder.mCheckBox.setChecked(false);
        // The size check only skips the lookup, since contains on an empty list gives false
        // anyway. Matching uses equals on the option value, so two options that share a value show
        // the same check state.
        if (mSelectedFilter.size() != 0) {
            if (mSelectedFilter.contains(filterChildListItem.getValue())) {
                childViewHolder.mCheckBox.setChecked(true);
            }
        }

        // Set after the check mark, and it captures this bind's option, so a recycled row toggles
        // the option it now shows. Reading the box itself gives the same state as the isChecked
        // argument.
        childViewHolder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (childViewHolder.mCheckBox.isChecked()) {
                    mSelectedFilter.add(filterChildListItem.getValue());
                } else {
                    mSelectedFilter.remove(filterChildListItem.getValue());
                }
            }
        });
    }

    @Override
    public void onBindParentViewHolder(final MyParentViewHolder parentViewHolder, int position,
                                       ParentListItem parentListItem) {
        // Parent items must be FilterResult, or this cast throws ClassCastException.
        FilterResult filterParentListItem = (FilterResult) parentListItem;

        // Each filter mode shows the indicator of the group's state, and the click handler below
        // swaps it.
        if (FilterActivity.mFilter.equals("productList"))
            parentViewHolder.mExpandableImage.setImageResource(parentViewHolder.isExpanded() ? R.drawable.expandable_minus : R.drawable.expandable_plus);
        else if (FilterActivity.mFilter.equals("searchList"))
            parentViewHolder.mExpandableImage.setImageResource(parentViewHolder.isExpanded() ? R.drawable.ic_cart_top : R.drawable.ic_cart_bottom);

        parentViewHolder.mParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The library's expansion state decides the direction. The icon is swapped here
                // directly, using the same mapping as at bind time: product mode shows minus when
                // open and plus when closed, and search mode shows ic_cart_top when open and
                // ic_cart_bottom when closed.
                if (!parentViewHolder.isExpanded()) {
                    expandParent(parentListItem);
                    if (FilterActivity.mFilter.equals("productList"))
                        parentViewHolder.mExpandableImage.setImageResource(R.drawable.expandable_minus);
                    else if (FilterActivity.mFilter.equals("searchList"))
                        parentViewHolder.mExpandableImage.setImageResource(R.drawable.ic_cart_top);
                } else {
                    collapseParent(parentListItem);
                    if (FilterActivity.mFilter.equals("productList"))
                        parentViewHolder.mExpandableImage.setImageResource(R.drawable.expandable_plus);
                    else if (FilterActivity.mFilter.equals("searchList"))
                        parentViewHolder.mExpandableImage.setImageResource(R.drawable.ic_cart_bottom);
                }
            }
        });

        parentViewHolder.mFilterName.setText(filterParentListItem.getName());

        // Search mode also fills the header row with the attribute background color; product mode
        // only sets the font.
        if (FilterActivity.mFilter.equals("productList")) {
            parentViewHolder.mFilterName.setTypeface(mFilterActivity.mRobotoRegular);
        } else if (FilterActivity.mFilter.equals("searchList")) {
            parentViewHolder.mFilterName.setTextColor(mContext.getResources().getColor(R.color.attribute_text_name));
            parentViewHolder.mFilterName.setTypeface(mFilterActivity.mRobotoRegular);
            parentViewHolder.mParentLayout.setBackgroundColor(mContext.getResources().getColor(R.color.
                    attribute_bg_color));
        }
    }

    public class MyParentViewHolder extends ParentViewHolder {

        public CustomTextView mFilterName;
        public RelativeLayout mParentLayout;
        public ImageView mExpandableImage;

        public MyParentViewHolder(View itemView) {
            super(itemView);
            mFilterName = (CustomTextView) itemView.findViewById(R.id.filter_header_name);
            mParentLayout = (RelativeLayout) itemView.findViewById(R.id.parent_filter_layout);
            mExpandableImage = (ImageView) itemView.findViewById(R.id.item_plus);
        }
    }

    public class MyChildViewHolder extends ChildViewHolder {

        public CustomTextView mFilterName;
        public CheckBox mCheckBox;

        public MyChildViewHolder(View itemView) {
            super(itemView);
            mFilterName = (CustomTextView) itemView.findViewById(R.id.filter_child_name);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.child_checkBox);
        }
    }

}
