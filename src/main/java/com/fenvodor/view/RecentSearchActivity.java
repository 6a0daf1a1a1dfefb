/*
 * Runs the search entry screen. With a connection, it wires the search field, the clear-all and
 * back controls, and one list that shows either stored recent searches or predictive suggestions.
 * Each text change sends the whole current text to ProductListController.predictiveSearch. The
 * predictive callbacks swap the list's adapter to suggestions, or back to recent searches on
 * failure. Pressing enter or done with a non-blank keyword stores it through RecentSearchService,
 * opens SearchActivity with the text and closes this screen.
 */
package com.fenvodor.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.adapter.PredictiveSearchAdapter;
import com.fenvodor.adapter.RecentSearchAdapter;
import com.fenvodor.controller.ProductListController;
import com.fenvodor.database.RecentSearchService;
import com.fenvodor.model.PredictiveSearchModel;
import com.fenvodor.model.PredictiveSearchResult;
import com.fenvodor.model.RecentSearchModel;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.CustomBackground;
import com.fenvodor.util.InternetCheck;
import com.fenvodor.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

/** Search screen showing recent searches and predictive search results. */
public class RecentSearchActivity extends BaseActivity {

    private EditText mSearchEdit;
    private RecentSearchModel mRecentSearchModel;
    private TextView mClearAllLabel, mRecentLabel;
    private ImageView mBackArrow;
    private ProductListController mProductListController;
    private RecentSearchService mRecentSearchService;
    private RecentSearchAdapter mRecentSearchAdapter;
    private RelativeLayout mRecentClearLayout, mMainLayout;
    private RecyclerView mRecentListView;
    private PredictiveSearchAdapter mPredictiveSearchAdapter;

    /**
     * Latest text from the text watcher; it is passed to PredictiveSearchAdapter together with
     * each suggestion result.
     */
    private String stringEntered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the content view.
        setContentView(R.layout.activity_recent_search);
        // Google Analytics.
        MyApplication.getDefaultTracker("Recent Search Screen");
        initNetworkError();
        // Found before initializedLayout because the offline branch hides this layout.
        mMainLayout = (RelativeLayout) findViewById(R.id.recent_main_layout);
        initializedLayout();
    }

    /** Initialize layout components and event definitions. */
    private void initializedLayout() {
        // Check Internet Connection
        if (!InternetCheck.isInternetOn(this)) {
            mMainLayout.setVisibility(View.GONE);
            mNetworkLayout.setVisibility(View.VISIBLE);
            // Retry reruns initializedLayout, so the service, views and listeners are only set up
            // once a connection exists.
            mNetworkTry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // call Net Work method
                    initializedLayout();
                }
            });
        } else {
            mMainLayout.setVisibility(View.VISIBLE);
            mNetworkLayout.setVisibility(View.GONE);
            mRecentSearchService = new RecentSearchService(this);
            mBackArrow = (ImageView) findViewById(R.id.back_arrow);
            mSearchEdit = (EditText) findViewById(R.id.search_edit);
            mRecentClearLayout = (RelativeLayout) findViewById(R.id.label_layout);
            mRecentLabel = (TextView) findViewById(R.id.recent_label);
            mClearAllLabel = (TextView) findViewById(R.id.clear_label);
            mRecentListView = (RecyclerView) findViewById(R.id.recent_search_list);
            mRecentListView.setLayoutManager(new LinearLayoutManager(this));
            // Both controls route to the onClick override below, which tells them apart by view
            // id.
            mClearAllLabel.setOnClickListener(this);
            mBackArrow.setOnClickListener(this);
            mClearAllLabel.setText(AppConstants.getTextString(this,AppConstants.clearAllText));
            mRecentLabel.setText(AppConstants.getTextString(this,AppConstants.recentlySearchesText));
            mSearchEdit.setHint(AppConstants.getTextString(this,AppConstants.searchPlaceHolderText));
            mProductListController = new ProductListController(this);
            // for font
            setCustomFont();

            // Enter Button Click.
            mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Because && binds tighter than ||, this fires either for an enter key event
                    // or for the done action, even when no event is supplied. Returning false
                    // leaves the key to the default handling as well.
                    if (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)|| actionId == EditorInfo.IME_ACTION_DONE) {
                        // A keyword made only of spaces counts as empty and shows the snack bar
                        // instead.
                        if (!mSearchEdit.getText().toString().trim().isEmpty()) {
                            mRecentSearchModel = new RecentSearchModel();
                            mRecentSearchModel.setSearchKeyword(mSearchEdit.getText().toString().trim());
                            List<RecentSearchModel> recentSearchList = new ArrayList<>();
                            recentSearchList.add(mRecentSearchModel);
                            // store the keyword in the recent search list.
                            try {
                                mRecentSearchService.insertRecentSearch(recentSearchList);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Intent recentSearchIntent = new Intent(RecentSearchActivity.this, SearchActivity.class);
                            // The stored keyword is trimmed but the text passed on is not.
                            // Example: "  shoes " is saved as "shoes" and sent as "  shoes ".
                            recentSearchIntent.putExtra("search_text", (mSearchEdit.getText().toString()));
                            // Clearing the field also fires the text watcher below with empty
                            // text.
                            mSearchEdit.getText().clear();
                            startActivity(recentSearchIntent);
                            // Closes this screen so going back from the results skips it.
                            finish();
                        }else{
                            snackBarRecentSearchActivity(AppConstants.getTextString(RecentSearchActivity.this,AppConstants.searchKeywordText));
                        }
                    }
                    return false;
                }
            });
            mSearchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every change, including deletions, starts a predictive request; any
                    // exception thrown while starting it is ignored.
                    try {
                        stringEntered = s.toString();
                        mProductListController.predictiveSearch(stringEntered);
                    }catch (Exception ex){}
                }
                @Override
                public void afterTextChanged(Editable s) {}
            });
            getRecentSearchValues();
        }

    }

    private void setCustomFont(){
        mSearchEdit.setTypeface(mRobotoLight);
        mRecentLabel.setTypeface(mRobotoRegular);
        mClearAllLabel.setTypeface(mRobotoRegular);

    }

    /**
     * Starts from an empty list, so a failed read shows the empty state. Either way a new adapter
     * replaces whatever the list was showing, recent or predictive, and the clear-all header shows
     * only when there are entries.
     */
    public void getRecentSearchValues() {
        List<RecentSearchModel> recentSearchList = new ArrayList<>();
        try {
            recentSearchList = mRecentSearchService.retrieveRecentSearch();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // checking the length of Recent Search List.
        if (recentSearchList.size() != 0) {
            mRecentClearLayout.setVisibility(View.VISIBLE);
            mRecentSearchAdapter = new RecentSearchAdapter(RecentSearchActivity.this, recentSearchList);
            mRecentListView.setAdapter(mRecentSearchAdapter);
            mRecentSearchAdapter.notifyDataSetChanged();
        } else {
            mRecentClearLayout.setVisibility(View.GONE);
            mRecentSearchAdapter = new RecentSearchAdapter(RecentSearchActivity.this, recentSearchList);
            mRecentListView.setAdapter(mRecentSearchAdapter);
            mRecentSearchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_arrow: {
                RecentSearchActivity.this.finish();
                break;
            }
            case R.id.clear_label: {
                // Deletes every stored keyword, then reloads, which leaves an empty list and hides
                // the header.
                mRecentSearchService.deleteRecentSearchRecord();
                getRecentSearchValues();
                break;
            }
        }
    }

    // Predictive Search Success.
    public void predictiveSuccess(PredictiveSearchModel predictiveResult) {
        // Both branches hide the recent-search header, so even zero suggestions replace the recent
        // list with an empty suggestion list. If reading the result throws, the empty list is used
        // instead.
        hideProgDialog();
        List<PredictiveSearchResult> predictiveList = new ArrayList<>();
        try {
            predictiveList = predictiveResult.getResult();
        } catch (Exception e){
            e.printStackTrace();
        }
        if (predictiveList.size() != 0) {
            mRecentClearLayout.setVisibility(View.GONE);
            mPredictiveSearchAdapter = new PredictiveSearchAdapter(RecentSearchActivity.this, predictiveList,stringEntered);
            mRecentListView.setAdapter(mPredictiveSearchAdapter);
            mPredictiveSearchAdapter.notifyDataSetChanged();
        } else {
            mRecentClearLayout.setVisibility(View.GONE);
            mPredictiveSearchAdapter = new PredictiveSearchAdapter(RecentSearchActivity.this, predictiveList,stringEntered);
            mRecentListView.setAdapter(mPredictiveSearchAdapter);
            mPredictiveSearchAdapter.notifyDataSetChanged();
        }
    }

    // Predictive Search Failure.
    public void predictiveFailure(String msg) {
        // On failure the list falls back to the stored recent searches.
        hideProgDialog();
        getRecentSearchValues();
    }

    public void snackBarRecentSearchActivity(String editTextEnter) {
        // Anchored on the main layout, so it needs the online branch of initializedLayout to have
        // shown it.
        Snackbar snackbar = Snackbar.make(mMainLayout, editTextEnter, Snackbar.LENGTH_SHORT);
        final View snackBarView = snackbar.getView();
        AppConstants.setBackgroundColor(snackBarView);
        final InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggle the soft keyboard when it covers more than 15% of the screen.
        snackBarView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Checked once, on the layout that shows the snack bar.
                snackBarView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Rect r = new Rect();
                snackBarView.getWindowVisibleDisplayFrame(r);
                // The root view spans the whole window and r.bottom is where the visible area
                // ends, so their difference is the height covered by the keyboard.
                int screenHeight = snackBarView.getRootView().getHeight();
                // Example: a root height of 2000 and r.bottom of 1600 give 400, which is more than
                // 300 (15%), so the keyboard is toggled.
                if (screenHeight - r.bottom > screenHeight * 0.15) {
                    im.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }
        });
        TextView mainTextView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
        // The title colour is a colour string parsed by Color.parseColor, which throws
        // IllegalArgumentException for a format it does not know.
        mainTextView.setTextColor(Color.parseColor(CustomBackground.mTitleTextColor));
        snackbar.show();
    }

}
