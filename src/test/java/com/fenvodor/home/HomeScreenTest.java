/*
 * Robolectric tests of MainActivity, the launcher screen, with native graphics so views can be
 * drawn into a bitmap. startHome and call come from ShopTestBase. startHome starts the home screen
 * and waits for its data. call sends a raw request to the shop server so an answer can be changed
 * before it is stored. The first start fills the screen from the server and sets the stored
 * is_version flag. A later start rebuilds categories, CMS pages and home rows from the local
 * database, which the second test compares field by field. Banner taps are checked through the
 * intents the screen starts. The server is also stopped to reach the error path and started again
 * in a finally block so later tests still have it.
 */
package com.fenvodor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.ShopTestBase;
import com.fenvodor.adapter.WebBannerAdapter;
import com.fenvodor.database.BannerService;
import com.fenvodor.model.HomePage;
import com.fenvodor.model.HomePageList;
import com.fenvodor.util.MyApplication;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.MainActivity;
import com.fenvodor.view.ProductDetailActivity;
import com.fenvodor.view.ProductListActivity;
import com.fenvodor.view.SearchActivity;
import com.fenvodor.view.SettingActivity;
import com.fenvodor.view.SubCategoryActivity;
import com.fenvodor.webModel.ImageList;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The launcher screen against the shop server stand-in. startsAndShowsHome is also README's start
 * command: it leaves a picture of the screen in target/home-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenTest extends ShopTestBase {

    @Test
    public void startsAndShowsHome() throws Exception {
        MainActivity activity = startHome();
        // mIsTitle is true on this first start, when the data comes from the server; the database
        // path leaves it false.
        assertTrue(activity.mIsTitle);
        assertFalse(activity.mCategoryList.isEmpty());
        assertFalse(activity.mCmsList.isEmpty());
        RecyclerView home = (RecyclerView) activity.findViewById(R.id.home_recycler_view);
        assertEquals(activity.mMainPageList.size(), home.getAdapter().getItemCount());
        assertTrue(home.getChildCount() > 0);
        // The theme colour is stored as hex digits without the leading "#", so one is added before
        // parsing.
        int theme = Color.parseColor("#" + SharedPreference.getInstance().getValue("theme_color"));
        assertEquals(theme, ((ColorDrawable) activity.mToolbar.getBackground()).getColor());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        RecyclerView products = (RecyclerView) activity.findViewById(R.id.home_product_recycler_view);
        // The product tab's list fills after a separate asynchronous load, so the screenshot waits
        // for it.
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);

        View screen = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size, and drawing it needs the native
        // graphics mode set on the class.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target directory must exist there.
        try (FileOutputStream out = new FileOutputStream(new File("target/home-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void versionPathRebuildsFromDatabase() throws Exception {
        MainActivity first = startHome();
        int categories = first.mCategoryList.size();
        // The first start records is_version, so the next start takes the database path.
        assertTrue(SharedPreference.getInstance().getBoolean("is_version"));
        MainActivity second = startHome();
        assertFalse(second.mIsTitle);
        assertEquals(categories, second.mCategoryList.size());
        // The nested categories are rebuilt as well, not only the top level.
        assertFalse(second.mCategoryList.get(0).getCategories() == null);
        assertEquals(first.mMainPageList.size(), second.mMainPageList.size());
        for (int i = 0; i < first.mMainPageList.size(); i++) {   // a row's title leaves out its images' titles
            assertEquals(first.mMainPageList.get(i).getTitle().size(), second.mMainPageList.get(i).getTitle().size());
        }

        // each rebuilt banner shows its own caption and opens its own target
        RecyclerView home = (RecyclerView) second.findViewById(R.id.home_recycler_view);
        // A very tall exact height makes the list lay out every row, so holders exist for
        // positions up to 10 and findViewHolderForAdapterPosition does not return null.
        home.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        home.layout(0, 0, 1080, 100000);
        // Row 1, image 0 carries the caption "New season" and opens the subcategory screen for id
        // 2.
        assertEquals("2", tapBanner(second, 1, 0, "New season", SubCategoryActivity.class).getStringExtra("mCategoriesId"));
        assertEquals("3", tapBanner(second, 3, 0, "Men", ProductListActivity.class).getStringExtra("mCategoriesId"));
        assertEquals("4", tapBanner(second, 3, 1, "Women", ProductListActivity.class).getStringExtra("mCategoriesId"));
        // Row 10 has no captions; its first image opens a search for "candle" and its second opens
        // product 10.
        assertEquals("candle", tapBanner(second, 10, 0, "", SearchActivity.class).getStringExtra("search_text"));
        assertEquals("10", tapBanner(second, 10, 1, "", ProductDetailActivity.class).getStringExtra("product_id"));

        // a new language reaches the stored categories (drawer) and CMS pages (More tab)
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        final RecyclerView languages = (RecyclerView) settings.findViewById(R.id.language_list);
        // The language list loads asynchronously; two rows means both languages are in.
        waitFor(() -> languages.getChildCount() == 2);
        // Choosing the second language stores it, and the next start reads the stored categories
        // and CMS pages in that language.
        languages.getChildAt(1).performClick();
        MainActivity french = startHome();
        final RecyclerView drawer = (RecyclerView) french.findViewById(R.id.fragment_recycler_view);
        final RecyclerView pages = (RecyclerView) french.findViewById(R.id.cms_recycler_view);
        waitFor(() -> drawer.getChildCount() > 0 && pages.getChildCount() > 0);
        assertEquals("Vêtements", text(drawer.getChildAt(0), R.id.category_header_name));
        assertEquals("À propos", text(pages.getChildAt(0), R.id.category_header_name));
    }

    /** Checks the caption of an image of a home row, taps the image and returns the intent it started. */
    private static Intent tapBanner(MainActivity main, int row, int image, String caption, Class<?> screen) {
        RecyclerView home = (RecyclerView) main.findViewById(R.id.home_recycler_view);
        // Each image of a row is a ViewGroup whose child 0 is the caption and child 1 the
        // clickable image.
        ViewGroup banner = (ViewGroup) ((RecyclerView) home.findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.first_slot_recycler)).getChildAt(image);
        assertEquals(caption, ((TextView) banner.getChildAt(0)).getText().toString());
        banner.getChildAt(1).performClick();
        // getNextStartedActivity also takes the intent off the queue, so each tap is checked
        // against its own intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homeWithAnUntitledImageIsStoredWhole() throws Exception {
        JSONObject answer = call("c=home&action=homepage&id_customer=");
        // Row 3, image 0 loses its title in the server answer before it is parsed and stored.
        answer.getJSONObject("result").getJSONArray("home_page_list").getJSONObject(3)
                .getJSONArray("imagelist").getJSONObject(0).remove("title");   // Men, without its title
        List<HomePageList> sent = MyApplication.getGsonInstance().fromJson(answer.toString(), HomePage.class)
                .getResult().getHomePageList();
        BannerService banners = new BannerService(RuntimeEnvironment.getApplication());
        // The list is stored and read back whole. The untitled image gets a null title and the
        // next image keeps its own.
        banners.insertHomeBanner(sent);
        List<HomePageList> stored = banners.retrieveHomeBannerList();
        assertEquals(sent.size(), stored.size());
        assertNull(stored.get(3).getImagelist().get(0).getTitle());
        assertEquals("Women", stored.get(3).getImagelist().get(1).getTitle().getTitle().get(0).getValue());
    }

    @Test
    public void bannerRowReboundToAnImageShowsIt() throws Exception {
        MainActivity main = startHome();
        RecyclerView home = (RecyclerView) main.findViewById(R.id.home_recycler_view);
        home.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        home.layout(0, 0, 1080, 100000);
        // The measure and layout above make holder 1 exist, and its inner recycler holds that
        // row's images.
        RecyclerView slot = (RecyclerView) home.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.first_slot_recycler);
        WebBannerAdapter adapter = (WebBannerAdapter) slot.getAdapter();
        WebBannerAdapter.WebBannerHolder row = (WebBannerAdapter.WebBannerHolder) slot.findViewHolderForAdapterPosition(0);
        // the row first shows a banner without an image, then one with an image
        ImageList banner = main.mMainPageList.get(1).getImagelist().get(0);
        String url = banner.getMediumImageUrl();
        // With an empty image URL the bound row hides the full banner image; restoring the URL and
        // binding again shows it.
        banner.setMediumImageUrl("");
        adapter.bindViewHolder(row, 0);
        assertEquals(View.GONE, row.staticFullBannerImage.getVisibility());
        banner.setMediumImageUrl(url);
        adapter.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.staticFullBannerImage.getVisibility());
    }

    @Test
    public void serverErrorReachesHomePageFailure() throws Exception {
        // The server is down only for this test; finally restarts it even when an assertion fails.
        stopServer();
        try {
            final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> activity.findViewById(R.id.snackbar_text) != null);
            // Only the end of the message is checked, since the failure text ends in "Error".
            assertTrue(((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString().endsWith("Error"));
        } finally {
            startServer();
        }
    }

    @Test
    public void drawerAndTabsSwitch() throws Exception {
        MainActivity activity = startHome();
        // first launch: the header shows the text the home answer stored, not its key
        assertEquals("Welcome, guest", ((TextView) activity.findViewById(R.id.profile_name)).getText().toString());
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer);
        // The drawer is opened without animation, and the test still waits until it reports open.
        drawer.openDrawer(GravityCompat.START, false);
        waitFor(() -> drawer.isDrawerOpen(GravityCompat.START));
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tab_layout);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // Selecting a tab moves the pager to the same index in each direction.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        tabs.getTabAt(0).select();
        assertEquals(0, pager.getCurrentItem());
    }
}
