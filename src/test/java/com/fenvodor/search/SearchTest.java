/*
 * Exercises search from the home toolbar: the recent-search screen, its predictive suggestions,
 * the results screen, its list layouts, and the category and attribute filter. Keywords entered
 * with Done are stored and listed the next time the search screen opens. Typed text without Done
 * swaps the list's adapter to suggestions. SearchActivity keeps the search text, category and
 * filter in static fields, which persist between tests and screens, so they are cleared before
 * each test. Screens are started by clicks and picked up with next, so each helper depends on the
 * previous screen having just started the next one.
 */
package com.fenvodor.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.ShopTestBase;
import com.fenvodor.adapter.PredictiveSearchAdapter;
import com.fenvodor.adapter.RecentSearchAdapter;
import com.fenvodor.adapter.SearchListAdapter;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.FilterActivity;
import com.fenvodor.view.MainActivity;
import com.fenvodor.view.RecentSearchActivity;
import com.fenvodor.view.SearchActivity;
import com.fenvodor.view.SearchFilterActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 30: recent searches, predictive suggestions, results and the search filter. */
public class SearchTest extends ShopTestBase {

    private MainActivity mMain;

    /**
     * The app's start; the search state is cleared as MainActivity.refreshActivity does when the
     * home screen shows again.
     */
    @Before
    public void start() throws Exception {
        // The chained assignment sets all four statics to the same value; without it a category or
        // filter from an earlier test would narrow these results.
        SearchActivity.mSearchText = SearchActivity.mCategoryId = SearchActivity.mCategoryName = SearchActivity.mFilterName = "";
        mMain = startHome();
    }

    /** The user taps the toolbar search icon on the home screen. */
    private RecentSearchActivity searchScreen() {
        mMain.findViewById(R.id.search_icon).performClick();
        return next(mMain, RecentSearchActivity.class);
    }

    /** Types the keyword and presses Done. */
    private static void enter(RecentSearchActivity recent, String keyword) {
        EditText edit = (EditText) recent.findViewById(R.id.search_edit);
        edit.setText(keyword);
        // Sending the Done action runs the editor listener as the keyboard key would; the text
        // must be set first so the listener reads it.
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private static SearchActivity search(String keyword) {
        // Builds the results screen directly from a keyword extra, without the search screen, as
        // the banner test name describes.
        Intent intent = new Intent().putExtra("search_text", keyword);
        // The intent has no context, so its target is set by package and class name.
        intent.setClassName("com.fenvodor", SearchActivity.class.getName());
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /** The texts of a list's rows once it shows count rows. */
    private static List<String> rows(Activity a, int listId, int textId, int count) throws Exception {
        RecyclerView list = (RecyclerView) a.findViewById(listId);
        // Both counts must match: the item count alone can be met before layout makes the
        // children, and the child count alone can match an adapter about to be swapped; e.g. count
        // 1 rejects two recent keywords still showing.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static List<String> results(SearchActivity a, int count) throws Exception {
        return rows(a, R.id.search_list, R.id.product_name, count);
    }

    @Test
    public void enteredKeywordOpensResultsAndIsListedNextTime() throws Exception {
        RecentSearchActivity recent = searchScreen();
        enter(recent, "mug");
        // Done closes the search screen as it opens the results.
        assertTrue(recent.isFinishing());
        assertEquals("Ceramic Mug", results(next(recent, SearchActivity.class), 1).get(0));

        RecentSearchActivity again = searchScreen();
        assertEquals(Arrays.asList("mug"), rows(again, R.id.recent_search_list, R.id.recent_search_text, 1));
        // The label row shows because a stored keyword now exists.
        assertEquals(View.VISIBLE, again.findViewById(R.id.label_layout).getVisibility());
    }

    @Test
    public void suggestionOpensResultsInItsCategory() throws Exception {
        RecentSearchActivity recent = searchScreen();
        ((EditText) recent.findViewById(R.id.search_edit)).setText("wat");
        RecyclerView list = (RecyclerView) recent.findViewById(R.id.recent_search_list);
        // The adapter type tells suggestions from recent keywords, as both use the same list.
        waitFor(() -> list.getAdapter() instanceof PredictiveSearchAdapter);
        assertEquals(Arrays.asList("Steel Watch", "Sport Watch"), rows(recent, R.id.recent_search_list, R.id.recent_search_text, 2));
        list.getChildAt(0).findViewById(R.id.recent_search_text).performClick();

        SearchActivity results = next(recent, SearchActivity.class);
        // The tapped suggestion's name becomes the search text and its category id the search
        // category.
        assertEquals("Steel Watch", SearchActivity.mSearchText);
        assertEquals("7", SearchActivity.mCategoryId);
        assertEquals(Arrays.asList("Steel Watch"), results(results, 1));
        // The suggestion's name is stored as a keyword, so a fresh search screen lists it alone.
        assertEquals(Arrays.asList("Steel Watch"), rows(searchScreen(), R.id.recent_search_list, R.id.recent_search_text, 1));
    }

    @Test
    public void clearedTextShowsRecentSearchesAgain() throws Exception {
        RecentSearchActivity recent = searchScreen();
        enter(recent, "mug");
        recent = searchScreen();
        EditText edit = (EditText) recent.findViewById(R.id.search_edit);
        edit.setText("shirt");
        RecyclerView list = (RecyclerView) recent.findViewById(R.id.recent_search_list);
        waitFor(() -> list.getAdapter() instanceof PredictiveSearchAdapter);
        // The x on a suggestion (Classic T-shirt, product 1) drops it from the list, not the stored keyword of row 1.
        assertEquals(Arrays.asList("Classic T-shirt", "Oxford Shirt"), rows(recent, R.id.recent_search_list, R.id.recent_search_text, 2));
        list.getChildAt(0).findViewById(R.id.recent_close_icon).performClick();
        // The x removes only the suggestion row; the stored keyword from row 1 is checked below.
        assertEquals(Arrays.asList("Oxford Shirt"), rows(recent, R.id.recent_search_list, R.id.recent_search_text, 1));
        edit.setText("");
        // Clearing the text swaps back to the recent-keyword adapter, which still holds "mug".
        waitFor(() -> list.getAdapter() instanceof RecentSearchAdapter);
        assertEquals(Arrays.asList("mug"), rows(recent, R.id.recent_search_list, R.id.recent_search_text, 1));
    }

    @Test
    public void bannerKeywordResultsAddToCart() throws Exception {
        // The layout preference is read when the results screen builds its list, so it is saved
        // before search is called.
        SharedPreference.getInstance().save("product_list_layout", "2");
        SearchActivity results = search("mug");
        assertEquals(Arrays.asList("Ceramic Mug"), results(results, 1));
        RecyclerView list = (RecyclerView) results.findViewById(R.id.search_list);
        list.getChildAt(0).findViewById(R.id.add_to_cart).performClick();
        // The expected snackbar text is resolved through AppConstants for this screen.
        waitFor(() -> AppConstants.getTextString(results, AppConstants.addedCartText).equals(snack(results)));
        assertEquals(View.VISIBLE, results.mCartText.getVisibility());
    }

    @Test
    public void reusedLayoutThreeRowShowsTheNewProductFromItsAddButton() throws Exception {
        SharedPreference.getInstance().save("product_list_layout", "3");
        SearchActivity results = search("shirt");
        assertEquals(Arrays.asList("Classic T-shirt", "Oxford Shirt"), results(results, 2));
        // one holder bound twice, as the list recycles it: the shirt in the cart, then the reduced T-shirt
        RecyclerView list = (RecyclerView) results.findViewById(R.id.search_list);
        SearchListAdapter adapter = (SearchListAdapter) list.getAdapter();
        // A fresh holder bound first to position 1, the Oxford Shirt, whose cart tap leaves it in
        // the cart.
        SearchListAdapter.ProductListViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 1);
        holder.itemView.findViewById(R.id.cart_layout).performClick();
        waitFor(() -> "1".equals(SharedPreference.getInstance().getValue("cart_count")));
        // Rebinding to position 0 must show the T-shirt's own state: price and add button visible,
        // and none of the quantity controls the carted shirt left behind.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.spl_price).getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.cart_layout).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.quantity_layout).getVisibility());
    }

    @Test
    public void filterByCategoryAndAttribute() throws Exception {
        SearchActivity results = search("watch");
        assertEquals(Arrays.asList("Steel Watch", "Sport Watch"), results(results, 2));
        results.findViewById(R.id.filter_text).performClick();
        SearchFilterActivity categories = next(results, SearchFilterActivity.class);
        // Both watch results share one category, so one row is listed.
        assertEquals(Arrays.asList("Watches"), rows(categories, R.id.category_list, R.id.category_header_name, 1));
        ((RecyclerView) categories.findViewById(R.id.category_list)).getChildAt(0).findViewById(R.id.cms_layout).performClick();

        FilterActivity filter = next(categories, FilterActivity.class);
        // The static marks that this filter screen was opened from search results.
        assertEquals("searchList", FilterActivity.mFilter);
        RecyclerView attributes = (RecyclerView) filter.findViewById(R.id.filter_list);
        waitFor(() -> attributes.getChildCount() == 1);
        attributes.getChildAt(0).findViewById(R.id.parent_filter_layout).performClick();
        // Expanding the one attribute group adds its values below it: 1 header plus 2 values gives
        // 3 rows, so index 2 is the last value, Blue.
        waitFor(() -> attributes.getChildCount() == 3);
        ViewGroup blue = (ViewGroup) attributes.getChildAt(2);
        assertEquals("Blue", ((TextView) blue.findViewById(R.id.filter_child_name)).getText().toString());
        ((CheckBox) blue.findViewById(R.id.child_checkBox)).setChecked(true);
        filter.findViewById(R.id.apply_text).performClick();

        SearchActivity filtered = next(filter, SearchActivity.class);
        // The category id chosen on the category screen survives into the filtered results.
        assertEquals("7", SearchActivity.mCategoryId);
        // Of the two watches, only one matches Blue.
        assertEquals(Arrays.asList("Sport Watch"), results(filtered, 1));
    }

    @Test
    public void noMatchShowsServerMessage() throws Exception {
        SearchActivity results = search("zebra");
        // The message arrives with the response, so the test first waits for any snackbar and then
        // checks its text.
        waitFor(() -> snack(results) != null);
        assertEquals("No products found", snack(results));
        assertEquals(View.VISIBLE, results.findViewById(R.id.no_product_text).getVisibility());
    }

    @Test
    public void deletingRecentKeyword() throws Exception {
        enter(searchScreen(), "mug");
        enter(searchScreen(), "candle");
        RecentSearchActivity recent = searchScreen();
        // Stored keywords list in the order entered, oldest first.
        assertEquals(Arrays.asList("mug", "candle"), rows(recent, R.id.recent_search_list, R.id.recent_search_text, 2));
        ((RecyclerView) recent.findViewById(R.id.recent_search_list)).getChildAt(0).findViewById(R.id.recent_close_icon).performClick();
        assertEquals(Arrays.asList("candle"), rows(recent, R.id.recent_search_list, R.id.recent_search_text, 1));
        // A fresh search screen still lacks "mug", so the delete reached storage, not just the
        // list.
        assertEquals(Arrays.asList("candle"), rows(searchScreen(), R.id.recent_search_list, R.id.recent_search_text, 1));
    }
}
