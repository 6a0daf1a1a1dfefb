/*
 * Runs the home screen. On create it fills the drawer header from the stored customer and starts a
 * home-page request through HomePageController. When the data arrives through homePageSuccess or
 * updateVersion, it stores the category, CMS and home-page lists in public fields, adds the web
 * home fragment, builds the Category and More tabs, and applies the stored theme colors. Most
 * state comes from SharedPreference keys, where the string "0" marks a value as unset. The
 * drawer's contact icons place a phone call (with a runtime permission check on API 23 and up),
 * open the contact screen or start a chat with a required pre-chat form. onRestart and a wishlist
 * change both go through refreshActivity, which shows a network error layout while offline and
 * otherwise relaunches the activity.
 */
package com.fenvodor.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.adapter.ViewPagerAdapter;
import com.fenvodor.controller.HomePageController;
import com.fenvodor.database.CategoryProductService;
import com.fenvodor.database.ProductService;
import com.fenvodor.fragment.CategoryFragment;
import com.fenvodor.fragment.MoreFragment;
import com.fenvodor.fragment.WebHomeFragment;
import com.fenvodor.model.Category;
import com.fenvodor.model.CmsPage;
import com.fenvodor.model.Customer;
import com.fenvodor.model.HomePage;
import com.fenvodor.model.HomePageList;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.InternetCheck;
import com.fenvodor.util.MyApplication;
import com.fenvodor.util.SharedPreference;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.prechat.PreChatForm;
import com.zopim.android.sdk.prechat.ZopimChatActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class MainActivity extends BaseActivity {

    // Boolean Value
    public boolean mIsTitle;

    // List Object
    public List<Category> mCategoryList;
    /**
     * In this class these lists are assigned only by homePageSuccess and updateVersion, so they
     * are null until one of those callbacks has run.
     */
    public List<CmsPage> mCmsList;
    public List<HomePageList> mMainPageList;

    // UI Reference
    private TabLayout mTabLayout;
    private TextView mProfileName;
    private TextView mSignInSignUp;
    private ImageView mProfileImg;
    private ViewPager mViewPager;
    private DrawerLayout mDrawerLayout;
    private TextView mContactUs;
    private RelativeLayout mProfileLayout;
    private LinearLayout mMainLayout;
    private ImageView mCallImg;
    private ImageView mMailImg;
    private ImageView mChatImg;

    // Action Bar Drawer Toggle
    private ActionBarDrawerToggle mDrawerToggle;

    // Model Object
    private Customer mCustomer;

    // Controller Reference
    private HomePageController mHomePageController;

    // DB Reference
    private CategoryProductService mCategoryProductService;
    private ProductService mProductService;

    // Call Permission
    public final int CALL_PERMISSIOM = 123;
    /**
     * Read from the stored call-back number on each call-icon tap and kept in a field, because
     * callIntent may run later from onRequestPermissionsResult after the permission prompt.
     */
    private String mPhoneNumber;

    /**
     * Method: onCreate
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MyApplication.getDefaultTracker("Main Screen");
        // The returned hash is discarded here; the call still saves the package name into
        // preferences.
        printKeyHash(this);
        initToolBar();
        initalizeLayout();
        initNetworkError();
        // Must follow initalizeLayout, which looks up mDrawerLayout; run earlier, the toggle would
        // be built with a null drawer.
        initDrawerLayout();
    }

    /**
     * Method: onResume
     */
    @Override
    public void onResume() {
        super.onResume();
        // cartCount runs on every resume, not only on create, so it also runs on return from cart
        // or product screens.
        cartCount();
    }

    /**
     * Method: setCustomFont
     */
    private void setCustomFont() {
        // Walks TabLayout's internal views: child 0 holds one ViewGroup per tab, and each TextView
        // directly inside a tab gets the regular font. Tabs that do not exist yet are not touched,
        // which is why setupViewPager calls this again after setting the adapter.
        mProfileName.setTypeface(mRobotoMedium);
        mSignInSignUp.setTypeface(mRobotoLight);
        ViewGroup vg = (ViewGroup) mTabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(mRobotoRegular);
                }
            }
        }
    }

    /**
     * Method: initDrawerLayout
     */
    private void initDrawerLayout() {
        // Both the open and the close callback hide the floating chat button and rebuild the
        // options menu, so the chat button stays hidden whichever way the drawer moves.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.open_drawer, R.string.closeDrawer) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                mChatButton.setVisibility(View.GONE);
                supportInvalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                mChatButton.setVisibility(View.GONE);
                supportInvalidateOptionsMenu();
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.setDrawerIndicatorEnabled(true);
        // The cart icon is only the home-as-up indicator, which the toggle shows when the drawer
        // indicator is disabled; with it enabled above, the hamburger icon is shown.
        mDrawerToggle.setHomeAsUpIndicator(R.drawable.icon_cart);
        // syncState matches the indicator to the drawer's current open or closed state.
        mDrawerToggle.syncState();
    }

    /**
     * Method: initalizeLayout
     */
    private void initalizeLayout() {

        // Locale Check
        AppConstants.customeLanguage(getApplicationContext());

        // DB Reference Initialization
        mCategoryProductService = new CategoryProductService(this);
        // Both services are used only in onClick, which deletes their records before sending a
        // guest to AccountActivity.
        mProductService = new ProductService(this);

        // ToolBar
        mCartIcon.setVisibility(View.VISIBLE);
        mSearchIcon.setVisibility(View.VISIBLE);
        mLogoImage.setVisibility(View.VISIBLE);
        // Hidden for everyone at first; navigationIcon shows it later, and only for a signed-in
        // customer.
        mNotificationImage.setVisibility(View.GONE);

        // Main Layout
        mMainLayout = (LinearLayout) findViewById(R.id.main_layout);

        // UI Activity
        mProfileName = (TextView) findViewById(R.id.profile_name);
        mSignInSignUp = (TextView) findViewById(R.id.signIn_signUp);
        mProfileImg = (ImageView) findViewById(R.id.profile_image);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mProfileLayout = (RelativeLayout) findViewById(R.id.profile_layout);
        mContactUs = (TextView) findViewById(R.id.contact_us);
        mCallImg = (ImageView) findViewById(R.id.call_img);
        mMailImg = (ImageView) findViewById(R.id.msg_img);
        mChatImg = (ImageView) findViewById(R.id.chat_img);

        // Layout Font
        mContactUs.setTypeface(mProximanovaAltRegular);

        // Dynamic UI text
        dynamicTextValue();

        // TabLayout Binding with ViewPager
        mTabLayout.setupWithViewPager(mViewPager);
        // Swipes move the tab indicator through this listener, and taps move the pager through
        // tabSelectedListener, so the two stay in step in both directions.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(tabSelectedListener);
        // The activity handles all these clicks itself in onClick, switching on the view id.
        mProfileLayout.setOnClickListener(this);

        // Initial Theme Color
        if (!SharedPreference.getInstance().getValue("theme_color").equals("0")) {
            // theme_color is stored as hex digits without "#", so "1e88e5" becomes "#1e88e5"; the
            // value "0" means no theme yet, and the header keeps its layout color.
            mProfileLayout.setBackgroundColor(Color.parseColor("#" + SharedPreference.getInstance().getValue("theme_color")));
        }

        // User Value Check
        String customerValue = SharedPreference.getInstance().getValue("customer");
        // customer holds the signed-in customer as JSON; "0" means a guest, who keeps the welcome
        // and sign-in texts and leaves mCustomer null.
        if (!customerValue.equalsIgnoreCase("0")) {
            mSignInSignUp.setVisibility(View.GONE);
            // mCustomer is set only here, so homePageSuccess can use a null check to tell a guest
            // from a signed-in customer.
            mCustomer = MyApplication.getGsonInstance().fromJson(customerValue, Customer.class);
            mProfileName.setText(mCustomer.getmFirstName() + " " + mCustomer.getmLastName());
            // Picture source, in order: the customer's own image URL, then a picture URL built
            // from the stored social profile id, then the stored Google value used directly as a
            // URL. With none of these, no load starts. Each load is resized to 200x200,
            // centre-cropped and cut to a circle.
            if (!mCustomer.getmProfileImage().isEmpty()) {
                Picasso.with(this)
                        .load(mCustomer.getmProfileImage())
                        .placeholder(R.drawable.ic_profile)
                        .resize(200, 200)
                        .centerCrop()
                        .transform(new CircleTransform())
                        .into(mProfileImg);
            } else {
                if (!SharedPreference.getInstance().getValue("social_profile_id").equals("0")) {
                    String fb_id = SharedPreference.getInstance().getValue("social_profile_id");
                    Picasso.with(this)
                            .load("https://graph.facebook.com/" + fb_id + "/picture?type=large")
                            .placeholder(R.drawable.ic_profile)
                            .resize(200, 200)
                            .centerCrop()
                            .transform(new CircleTransform())
                            .into(mProfileImg);
                } else if (!SharedPreference.getInstance().getValue("google_profile_id").equals("0")) {
                    String google_id = SharedPreference.getInstance().getValue("google_profile_id");
                    Picasso.with(this)
                            .load(google_id)
                            .placeholder(R.drawable.ic_profile)
                            .resize(200, 200)
                            .centerCrop()
                            .transform(new CircleTransform())
                            .into(mProfileImg);
                }
            }
        }

        // LoadHome Page
        loadHomePage();

        // Custom Fonts
        setCustomFont();

        // Barcode Screen
        if (!SharedPreference.getInstance().getValue("barcode_data").equalsIgnoreCase("0")) {
            // A barcode value saved before this screen opened becomes a product-detail launch with
            // that value as product_id. It is reset to "0" afterwards so the redirect happens once
            // and not again when refreshActivity recreates this activity.
            Intent intent = new Intent(MainActivity.this, ProductDetailActivity.class);
            intent.putExtra("product_id", "" + SharedPreference.getInstance().getValue("barcode_data"));
            startActivity(intent);
            SharedPreference.getInstance().save("barcode_data", "0");
        }

        // OnClick Implementation
        mCallImg.setOnClickListener(this);
        mMailImg.setOnClickListener(this);
        mChatImg.setOnClickListener(this);
        mSearchIcon.setOnClickListener(this);
        // The listener is registered while the icon is hidden; the icon can only be tapped after
        // navigationIcon makes it visible.
        mNotificationImage.setOnClickListener(this);
    }

    /**
     * Method: dynamicTextValue
     */
    private void dynamicTextValue() {
        // Resets the header name to the guest welcome text, so any caller with a signed-in
        // customer must set the name again afterwards.
        mContactUs.setText(AppConstants.getTextString(this, AppConstants.contactUsText));
        mProfileName.setText(AppConstants.getTextString(this, AppConstants.welcomeGuestText));
        mSignInSignUp.setText(AppConstants.getTextString(this, AppConstants.signInSignUpText));
    }

    /**
     * Method: homePageSuccess
     * @param homePage
     */
    public void homePageSuccess(HomePage homePage) {
        // mIsTitle is set true on this path and false in updateVersion.
        hideProgDialog();
        mIsTitle = true;
        loadLogo();
        // The three lists are replaced before loadFragment and setupViewPager run, so fragments
        // built there see the new values in these public fields.
        mCategoryList = homePage.getResult().getCategories();
        mCmsList = homePage.getResult().getCmsList();
        mMainPageList = homePage.getResult().getHomePageList();
        loadFragment();
        setupViewPager(mViewPager);
        AppConstants.setBackgroundColor(mToolbar);
        textColors();
        iconColors();
        // theme_color tints the drawer header and theme_color1 the chat button, each parsed as "#"
        // followed by the stored hex.
        mProfileLayout.setBackgroundColor(Color.parseColor("#" + SharedPreference.getInstance().getValue("theme_color")));
        mChatButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + SharedPreference.getInstance().getValue("theme_color1"))));
        navigationIcon();
        // The texts are stored by now; a signed-in customer's name stays in the header.
        dynamicTextValue();
        if (mCustomer != null) {
            mProfileName.setText(mCustomer.getmFirstName() + " " + mCustomer.getmLastName());
        }
        // zopimAccountKey is called on this path; updateVersion does not call it.
        zopimAccountKey();
    }

    /**
     * Method: updateVersion
     * @param categoryList
     * @param homePageList
     * @param cmsPages
     */
    public void updateVersion(List<Category> categoryList, List<HomePageList> homePageList, List<CmsPage> cmsPages) {
        // Renders like homePageSuccess but takes the lists from the caller, sets mIsTitle false,
        // calls loadLogo after the lists are stored, and neither resets the header texts nor calls
        // zopimAccountKey.
        hideProgDialog();
        mIsTitle = false;
        mCategoryList = categoryList;
        mMainPageList = homePageList;
        mCmsList = cmsPages;
        loadLogo();
        loadFragment();
        setupViewPager(mViewPager);
        AppConstants.setBackgroundColor(mToolbar);
        textColors();
        iconColors();
        mProfileLayout.setBackgroundColor(Color.parseColor("#" + SharedPreference.getInstance().getValue("theme_color")));
        mChatButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + SharedPreference.getInstance().getValue("theme_color1"))));
        navigationIcon();
    }

    /**
     * Method: navigationIcon
     */
    private void navigationIcon() {
        // Shows the notification icon only when customer is not "0", recoloring the bundled bitmap
        // through customIcon; guests keep the icon hidden as initalizeLayout left it.
        if (!SharedPreference.getInstance().getValue("customer").equalsIgnoreCase("0")) {
            mNotificationImage.setVisibility(View.VISIBLE);
            mNotificationImage.setImageBitmap(customIcon(BitmapFactory.decodeResource(getResources(), R.drawable.home_notification)));
        }
    }

    /**
     * Method: homePageFailure
     * @param message
     */
    public void homePageFailure(String message) {
        hideProgDialog();
        snackBar(message);
    }

    /**
     * Method: updateCart
     * @param message
     */
    public void updateCart(String message) {
        // The cart count is refreshed first, then the stored added-to-cart text is shown.
        cartCount();
        hideProgDialog();
        snackBar(AppConstants.getTextString(this, AppConstants.addedCartText));
    }

    /**
     * Method: loadFragment
     */
    public void loadFragment() {
        // Uses add rather than replace, so each call puts another WebHomeFragment into
        // frame_layout; commit schedules the transaction instead of running it at once.
        cartCount();
        WebHomeFragment webHomeFragment = new WebHomeFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.frame_layout, webHomeFragment);
        fragmentTransaction.commit();
    }

    /**
     * Method: loadHomePage
     */
    public void loadHomePage() {
        // is_version picks the controller path: true calls updateVersion, false calls
        // getCategoryList. homePageSuccess, updateVersion and homePageFailure each call
        // hideProgDialog for the dialog shown here.
        showProgDialiog();
        mHomePageController = new HomePageController(this);
        if (SharedPreference.getInstance().getBoolean("is_version")) {
            mHomePageController.updateVersion();
        } else {
            mHomePageController.getCategoryList();
        }
    }

    /**
     * Method: onClick
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // A customerid other than "0" means signed in and opens profile editing; a guest first
            // has both local product tables cleared and then goes to the account screen.
            case R.id.profile_layout:
                closeDrawer();
                if (!SharedPreference.getInstance().getValue("customerid").equals("0")) {
                    Intent updateProfile = new Intent(this, EditProfileActivity.class);
                    startActivity(updateProfile);
                } else {
                    mCategoryProductService.deleteCategoryProductServiceRecord();
                    mProductService.deleteProductServiceRecord();
                    Intent intent = new Intent(this, AccountActivity.class);
                    startActivity(intent);
                }
                break;
            // A call_back_number of "0" means no number is set and shows an error. Otherwise API
            // 23 and up go through the runtime permission flow, while older versions call at once
            // because CALL_PHONE is granted at install there.
            case R.id.call_img:
                mPhoneNumber = SharedPreference.getInstance().getValue("call_back_number");
                closeDrawer();
                if (!mPhoneNumber.equals("0")) {
                    if (isMarshmallowOrLater()) {
                        loadPermissions();
                    } else {
                        callIntent();
                    }
                } else {
                    snackBar(AppConstants.getTextString(this, AppConstants.phoneNumberErrorAlertText));
                }
                break;
            case R.id.msg_img:
                closeDrawer();
                Intent intent = new Intent(this, ContactUsActivity.class);
                startActivity(intent);
                break;
            case R.id.chat_img:
                closeDrawer();
                // All five pre-chat fields are required and editable, so the user must fill in
                // name, email, phone, department and message before the chat session starts.
                PreChatForm preChatForm = new PreChatForm.Builder()
                        .name(PreChatForm.Field.REQUIRED_EDITABLE)
                        .email(PreChatForm.Field.REQUIRED_EDITABLE)
                        .phoneNumber(PreChatForm.Field.REQUIRED_EDITABLE)
                        .department(PreChatForm.Field.REQUIRED_EDITABLE)
                        .message(PreChatForm.Field.REQUIRED_EDITABLE)
                        .build();
                ZopimChatActivity.startActivity(MainActivity.this,
                        new ZopimChat.SessionConfig()
                                .preChatForm(preChatForm));
                ZopimChat.trackEvent("Started chat with mandatory pre-chat form");
                break;
            case R.id.notification_icon:
                Intent notificaitonScreen = new Intent(this, NotificationActivity.class);
                startActivity(notificaitonScreen);
                break;
            case R.id.search_icon:
                Intent searchScreen = new Intent(this, RecentSearchActivity.class);
                startActivity(searchScreen);
                break;
        }
    }

    /**
     * Method: closeDrawer
     */
    public void closeDrawer() {
        mDrawerLayout.closeDrawers();
    }

    /**
     * Method: onRequestPermissionsResult
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case CALL_PERMISSIOM:
                // A cancelled request arrives with an empty grantResults and a denial with
                // PERMISSION_DENIED; in both cases nothing happens. Only a grant places the call,
                // using the number saved in mPhoneNumber.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callIntent();
                }
                break;
        }
    }

    /**
     * Method: loadPermissions
     */
    private void loadPermissions() {
        // Three cases. If already granted, it calls at once. If previously denied, it shows a
        // cancelable explanation dialog whose Yes button requests the permission. Otherwise it
        // shows the system prompt directly. Any answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, android.Manifest.permission.CALL_PHONE)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(true);
                builder.setTitle("Permission necessary");
                builder.setMessage("Call permission is necessary");
                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, CALL_PERMISSIOM);
                    }
                });
                builder.create().show();
            } else {
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, CALL_PERMISSIOM);
            }
        } else {
            callIntent();
        }
    }

    /**
     * Method: isMarshmallowOrLater
     */
    private boolean isMarshmallowOrLater() {
        // Strictly above LOLLIPOP_MR1 (API 22), so true from API 23, where dangerous permissions
        // are granted at run time.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * Method: callIntent
     */
    private void callIntent() {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + mPhoneNumber));
        // Without CALL_PHONE it returns without starting anything. With number 12345 the intent
        // data is tel:12345.
        if (ActivityCompat.checkSelfPermission(MainActivity.this,
                android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        MainActivity.this.startActivity(intent);
    }

    /**
     * Method: setupViewPager
     * This method pass fragment list category, more.
     * @param viewPager
     */
    private void setupViewPager(ViewPager viewPager) {
        // A new adapter is built on each call with two pages in fixed order, Category at index 0
        // and More at index 1, titled from stored texts. The TabLayout bound in initalizeLayout
        // builds its tabs from these titles when the adapter is set.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new CategoryFragment(), AppConstants.getTextString(this, AppConstants.categoryText));
        adapter.addFragment(new MoreFragment(), AppConstants.getTextString(this, AppConstants.moreText));
        viewPager.setAdapter(adapter);
        // The tabs exist only now that the pager has its adapter.
        setCustomFont();
    }

    /**
     * Method: TabSelectedListener
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Only selection acts: the tab index equals the pager page index. Unselect and
            // reselect do nothing.
            mViewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Method: wishlistSuccess
     * @param message
     */
    public void wishlistSuccess(String message) {
        hideProgDialog();
        snackBar(message);
        // After a wishlist change, refreshActivity relaunches the screen when online, so the home
        // data is loaded again.
        refreshActivity();
    }

    /**
     * Method: wishlistFailure
     * @param message
     */
    public void wishlistFailure(String message) {
        hideProgDialog();
        snackBar(message);
    }

    /**
     * Method: onRestart
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return from a stopped state relaunches the activity, so coming back from any other
        // screen reloads the home data from scratch.
        refreshActivity();
    }

    /**
     * Method: refreshActivity
     * If lost network connectivity then display Network Error Layout.
     * Try again then display actual layout.
     */
    public void refreshActivity() {
        // Offline: hide the main content, show the network error layout and let its retry button
        // call this method again. Online: restore the content and relaunch with the same intent,
        // which runs onCreate again.
        if (!InternetCheck.isInternetOn(this)) {
            mMainLayout.setVisibility(View.GONE);
            mNetworkLayout.setVisibility(View.VISIBLE);
            mNetworkTry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshActivity();
                }
            });
        } else {
            mMainLayout.setVisibility(View.VISIBLE);
            mNetworkLayout.setVisibility(View.GONE);
            // Clears the static search state held in SearchActivity, so a later search starts
            // empty.
            SearchActivity.mSearchText = "";
            SearchActivity.mCategoryId = "";
            SearchActivity.mCategoryName = "";
            SearchActivity.mFilterName = "";
            finish();
            startActivity(getIntent());
        }
    }

    /**
     * Method: onBackPressed
     * Handle the back press of the mainActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // hideProgDialog runs after super.onBackPressed, so a progress dialog open at that moment
        // is also dismissed.
        hideProgDialog();
    }

    /**
     * Method: printKeyHash
     * @param context
     */
    public static String printKeyHash(Activity context) {
        // Returns the Base64 text of the SHA-1 digest of the signing certificate. With several
        // signatures, each one overwrites key, so only the last one's hash is returned. Any
        // exception leaves key null.
        PackageInfo packageInfo;
        String key = null;
        try {
            String packageName = context.getApplicationContext().getPackageName();
            packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            String package_id = context.getApplicationContext().getPackageName();
            // The package name is saved before the signatures are read, so it is stored even if
            // hashing later fails.
            SharedPreference.getInstance().save("package", package_id);
            for (Signature signature : packageInfo.signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                // Base64.DEFAULT ends the string with a newline.
                key = new String(Base64.encode(messageDigest.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e1) {
        } catch (NoSuchAlgorithmException e) {
        } catch (Exception e) {
        }
        return key;
    }

    /**
     * Custom Class: CircleTransform
     */
    public class CircleTransform implements Transformation {

        @Override
        public Bitmap transform(Bitmap source) {
            // Crops the centre square. For a 300x200 source, size is 200, x = 50 and y = 0.
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            // createBitmap can return the source itself when no crop is needed, so the source is
            // recycled only when a new bitmap was made. Picasso requires a transform to recycle
            // its input when it returns a different bitmap.
            if (squaredBitmap != source) {
                source.recycle();
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            // CLAMP tiling with a circle of radius size/2 at the centre paints only the inscribed
            // circle; the rest of the new bitmap is left as created.
            BitmapShader shader = new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP,
                    BitmapShader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            // The square copy can be recycled here because the drawn result has its own pixels.
            squaredBitmap.recycle();

            return bitmap;
        }

        @Override
        public String key() {
            // Picasso adds this string to its cache key, so all CircleTransform results share the
            // same suffix.
            return "circle";
        }
    }
}
