/*
 * Lists predictive search suggestions inside RecentSearchActivity and bolds the part of each
 * suggestion that matches what the user typed. Tapping a suggestion records it as a recent search
 * through RecentSearchService, opens SearchActivity with the name and category id, and closes the
 * hosting activity. Tapping its close icon drops it from the in-memory list only.
 * onCreateViewHolder casts the context to RecentSearchActivity and creates the service, so binding
 * depends on a holder having been created first, which RecyclerView does before any bind.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.database.RecentSearchService;
import com.fenvodor.model.PredictiveSearchResult;
import com.fenvodor.model.RecentSearchModel;
import com.fenvodor.view.RecentSearchActivity;
import com.fenvodor.view.SearchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * This is a Predictive search adapter.
 */
public class PredictiveSearchAdapter extends RecyclerView.Adapter<PredictiveSearchAdapter.PredictiveSearchHolder> {
    private Context context;
    private PredictiveSearchResult mPredictiveSearchResultValue;
    private List<PredictiveSearchResult> mPredictiveSearchResult = new ArrayList<>();
    private RecentSearchModel mRecentSearchModel;
    private RecentSearchService mRecentSearchService;
    private RecentSearchActivity recentSearchActivity;
    private RecentSearchService recentSearchService;
    /**
     * The text typed by the user, passed to makeSectionOfTextBold for every row.
     */
    private String stringEntered;

    public PredictiveSearchAdapter(Context context, List<PredictiveSearchResult> predictiveSearchResults, String strEntered) {
        this.context = context;
        mPredictiveSearchResult = predictiveSearchResults;
        stringEntered = strEntered;
    }

    /**
     * Finds the first case-insensitive occurrence of match in word and bolds that span. For
     * example, "Orange Juice" and "jui" lower-case to "orange juice" and "jui", giving idx 7 and
     * idxEnd 10, so characters 7 to 9 ("Jui") are bold. A null or empty match, or no occurrence
     * (idx -1), returns the word unstyled.
     */
    public static SpannableStringBuilder makeSectionOfTextBold(String word, String match) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (match == null || match.isEmpty())
            return builder.append(word);

        // find the index of the search term in the input (ignoring case)
        String lowerCaseInput = word.toLowerCase(Locale.US);
        // Both strings are lowered with Locale.US, so the comparison does not change with the
        // device locale.
        String lowerCaseSearch = match.toLowerCase(Locale.US);
        int idx = lowerCaseInput.indexOf(lowerCaseSearch);

        int idxEnd = lowerCaseSearch.length() + idx;

        if (idx >= 0 && idxEnd >= 0) {
            if (idx >= 0 && idxEnd >= 0) {
                // append the whole word and bold the search term within it
                builder.append(word);
                // The span indices come from the lowered copy and are applied to the original
                // word, so they line up only while lowering keeps each character at the same
                // position.
                builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), idx, idxEnd, 0);
            }
        } else {
            // return a spannable that has not been formatted
            builder.append(word);
        }

        return builder;
    }

    @Override
    public int getItemCount() {
        return mPredictiveSearchResult.size();
    }

    @Override
    public void onBindViewHolder(PredictiveSearchHolder holder, final int position) {
        mPredictiveSearchResultValue = mPredictiveSearchResult.get(position);
        SpannableStringBuilder styledResults = makeSectionOfTextBold(mPredictiveSearchResultValue.getName(), stringEntered);
        holder.mRecentText.setText(styledResults);
        // Depends on onCreateViewHolder having set recentSearchActivity, since the typeface is a
        // field of that activity.
        holder.mRecentText.setTypeface(recentSearchActivity.mRobotoLight);
        holder.mRecentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPredictiveSearchResultValue = mPredictiveSearchResult.get(position);
                mRecentSearchModel = new RecentSearchModel();
                mRecentSearchModel.setSearchKeyword(mPredictiveSearchResultValue.getName());
                List<RecentSearchModel> recentSearchTable = new ArrayList<RecentSearchModel>();
                recentSearchTable.add(mRecentSearchModel);
                try {
                    // The keyword is saved as a one-element list. A failure to store it is
                    // printed, and the search still starts.
                    mRecentSearchService.insertRecentSearch(recentSearchTable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(context, SearchActivity.class);
                intent.putExtra("search_text", mPredictiveSearchResultValue.getName());
                // Appending "" turns the category id into a String extra.
                intent.putExtra("id_category", mPredictiveSearchResultValue.getCategoryId() + "");
                context.startActivity(intent);
                // Finishing the hosting activity means Back from SearchActivity doesn't return to
                // the suggestion list.
                recentSearchActivity.finish();
            }
        });
        holder.mCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPredictiveSearchResultValue = mPredictiveSearchResult.get(position);
                try {
                    // Only the adapter's list changes, not the stored recent searches, and
                    // notifyDataSetChanged then redraws every row.
                    mPredictiveSearchResult.remove(position);
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public PredictiveSearchHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.recent_search_list_adapter, null);
        mRecentSearchService = new RecentSearchService(context);
        // Throws ClassCastException unless the context is a RecentSearchActivity.
        recentSearchActivity = (RecentSearchActivity) context;
        recentSearchService = new RecentSearchService(context);
        return new PredictiveSearchHolder(view);
    }

    /**
     * This class initializes the predictive search result components
     */
    public class PredictiveSearchHolder extends RecyclerViewHolders {
        public TextView mRecentText;
        public ImageView mCloseIcon;

        public PredictiveSearchHolder(View itemView) {
            super(itemView);
            mRecentText = (TextView) itemView.findViewById(R.id.recent_search_text);
            mCloseIcon = (ImageView) itemView.findViewById(R.id.recent_close_icon);
        }
    }
}
