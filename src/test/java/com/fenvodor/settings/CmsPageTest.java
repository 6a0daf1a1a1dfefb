/*
 * Follows the second page of the home screen's CMS list into CmsActivity. Its row tap must start
 * an intent whose "cmsIdentifier" extra names the page. The CMS screen then sets its toolbar title
 * and loads the page's HTML into a WebView. That load is read back through Robolectric's record of
 * the last loadDataWithBaseURL call.
 */
package com.fenvodor.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.fenvodor.R;
import com.fenvodor.lists.ListsTestBase;
import com.fenvodor.view.CmsActivity;
import com.fenvodor.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 34: a CMS page from the More tab's list. */
public class CmsPageTest extends ListsTestBase {

    @Test
    public void pageOpensWithItsContent() throws Exception {
        MainActivity main = startHome();
        final RecyclerView pages = (RecyclerView) main.findViewById(R.id.cms_recycler_view);
        // The page rows come with the home response, so the test waits for all three.
        waitFor(() -> pages.getChildCount() == 3);
        // Drains earlier starts so the record afterwards holds only the row tap's intent.
        lastStarted(main);
        View delivery = pages.getChildAt(1);
        assertEquals("Delivery", text(delivery, R.id.category_header_name));
        delivery.findViewById(R.id.cms_layout).performClick();
        Intent intent = lastStarted(main);
        assertEquals("delivery", intent.getStringExtra("cmsIdentifier"));

        CmsActivity cms = Robolectric.buildActivity(CmsActivity.class, intent).setup().get();
        assertEquals("Delivery", text(cms, R.id.toolbar_title));
        final WebView page = (WebView) cms.findViewById(R.id.cms_web_view);
        // The shadow's record stays null until the page content is loaded.
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        // Only the start of the HTML is pinned, so later text can change freely.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.startsWith("<h2>Delivery</h2><p>Standard delivery in 3 to 5 days"));
    }
}
