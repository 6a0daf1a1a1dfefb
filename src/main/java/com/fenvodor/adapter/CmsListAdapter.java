/*
 * Lists CMS pages by title and, when one is tapped, opens CmsActivity with that page's title and
 * page identifier as extras. The constructor casts the context to MainActivity to borrow its font,
 * so the adapter can only be built from that activity.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenvodor.R;
import com.fenvodor.customView.CustomTextView;
import com.fenvodor.model.CmsPage;
import com.fenvodor.view.CmsActivity;
import com.fenvodor.view.MainActivity;

import java.util.List;

public class CmsListAdapter extends RecyclerView.Adapter<CmsListAdapter.CmsListHolder>{
    private List<CmsPage> mCmsPageList;
    private Context mContext;
    private CmsPage mCmsObject;
    /**
     * Cast in the constructor, so a context that is not MainActivity fails at construction instead
     * of at bind time.
     */
    private MainActivity mActivity;

    public CmsListAdapter(Context context, List<CmsPage> cmsPageList) {
        this.mCmsPageList = cmsPageList;
        this.mContext = context;
        mActivity = (MainActivity)context;
    }

    @Override
    public int getItemCount() {
        return this.mCmsPageList.size();
    }

    @Override
    public void onBindViewHolder(CmsListHolder holder, final int position) {
        mCmsObject = mCmsPageList.get(position);
        holder.mCmsText.setText(mCmsObject.getTitle());
        holder.mCmsText.setTypeface(mActivity.mProximanovaAltRegular);

        holder.mCmsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the page by the bound position because mCmsObject is shared and holds
                // whichever row was bound last.
                mCmsObject = mCmsPageList.get(position);
                Intent cmsIntent = new Intent(mContext, CmsActivity.class);
                cmsIntent.putExtra("cmsTitle", mCmsObject.getTitle());
                cmsIntent.putExtra("cmsIdentifier", mCmsObject.getPage_identifier());
                mContext.startActivity(cmsIntent);
            }
        });
    }

    @Override
    public CmsListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Reuses the category_parent row layout; the holder looks up its header text view and the
        // cms_layout container that takes the tap.
        View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_parent, null);
        return new CmsListHolder(layoutView);
    }

    public class CmsListHolder extends RecyclerViewHolders {
        public CustomTextView mCmsText;
        public RelativeLayout mCmsLayout;

        public CmsListHolder(View itemView) {
            super(itemView);
            mCmsText = (CustomTextView) itemView.findViewById(R.id.category_header_name);
            mCmsLayout = (RelativeLayout) itemView.findViewById(R.id.cms_layout);
        }
    }

}
