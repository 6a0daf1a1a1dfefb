/*
 * Supplies the pieces every screen shares: typefaces loaded in onCreate, a toolbar bound by
 * initToolBar, the network-error panel, one progress dialog and a themed snack bar. Subclasses
 * call setContentView, then initToolBar and initNetworkError, before touching the toolbar or panel
 * fields. Theme colours, logo, cart count and chat key are read from SharedPreference, where "0"
 * is treated as not set. The progress dialog lives in one static field, so any screen or static
 * caller hides the dialog that was last shown.
 */
package com.fenvodor.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.CustomBackground;
import com.fenvodor.util.CustomIcon;
import com.fenvodor.util.SharedPreference;
import com.squareup.picasso.Picasso;
import com.zopim.android.sdk.api.ZopimChat;

/**
 * Superclass of every screen: the shared toolbar (logo, titles, cart with its count, search and
 * notification icons, chat button), the network-error panel, the progress dialog, the snack bar
 * and the typefaces.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    // Progress Dialog
    private static ProgressDialog sProgressDialog;

    // Toolbar Reference
    public Toolbar mToolbar;
    /**
     * Null until initToolBar runs; the methods below check several of them before use.
     */
    public TextView mTitle, mCategoryTitle, mCartText;
    public ImageView mLogoImage, mCartIcon, mSearchIcon, mNotificationImage;
    public View mChatButton;

    // Network Error Reference
    public View mNetworkLayout, mNetworkTry;

    // Typefaces
    public Typeface mRobotoRegular, mRobotoLight, mRobotoMedium, mRobotoBold, mRobotoItalic;
    public Typeface mProximanovaAltRegular;
    public Typeface mOpensansRegular, mOpenSansBold, mOpenSansItalic;
    public Typeface mLatoRegular, mLatoBold, mLatoItalic;
    public Typeface mOxygenRegular, mOxygenBold, mOxygenItalic;
    public Typeface mRalewayRegular, mRalewayBold, mRalewayItalic;

    /**
     * Method: onCreate
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Typefaces are created here, before a subclass sets its layout, so they are ready for
        // initializedLayout code.
        super.onCreate(savedInstanceState);
        mRobotoRegular = font("robotoregular.ttf");
        mRobotoLight = font("robotolight.ttf");
        mRobotoMedium = font("robotomedium.ttf");
        mRobotoBold = font("robotobold.ttf");
        mRobotoItalic = font("robotoitalic.ttf");
        mProximanovaAltRegular = font("proximanovaaltregular.otf");
        mOpensansRegular = font("opensansregular.ttf");
        mOpenSansBold = font("opensansbold.ttf");
        mOpenSansItalic = font("opensansitalic.ttf");
        mLatoRegular = font("latoregular.ttf");
        mLatoBold = font("latobold.ttf");
        mLatoItalic = font("latoitalic.ttf");
        mOxygenRegular = font("oxygenregular.ttf");
        mOxygenBold = font("oxygenbold.ttf");
        mOxygenItalic = font("oxygenitalic.ttf");
        mRalewayRegular = font("ralewayregular.ttf");
        mRalewayBold = font("ralewaybold.ttf");
        mRalewayItalic = font("ralewayitalic.ttf");
    }

    private Typeface font(String name) {
        // Reads the font from the assets "fonts/" folder, e.g. "fonts/robotobold.ttf".
        return Typeface.createFromAsset(getAssets(), "fonts/" + name);
    }

    /**
     * Method: initToolBar
     */
    public void initToolBar() {
        // Needs the subclass layout set first; the cart icon must exist in it, while the chat
        // button is optional and null-checked.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitle = (TextView) findViewById(R.id.toolbar_title);
        mCategoryTitle = (TextView) findViewById(R.id.category_title);
        mLogoImage = (ImageView) findViewById(R.id.logo_image);
        mCartIcon = (ImageView) findViewById(R.id.cart_icon);
        mCartText = (TextView) findViewById(R.id.cart_count);
        mSearchIcon = (ImageView) findViewById(R.id.search_icon);
        mNotificationImage = (ImageView) findViewById(R.id.notification_icon);
        mChatButton = findViewById(R.id.chat_button);
        mCartIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BaseActivity.this, CartActivity.class));
            }
        });
        if (mChatButton != null) {
            mChatButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(BaseActivity.this, SampleChatActivity.class));
                }
            });
        }
        // Colours and cart count are applied only after every toolbar view above is bound.
        AppConstants.setBackgroundColor(mToolbar);
        textColors();
        iconColors();
        cartCount();
    }

    /**
     * Method: initNetworkError
     */
    public void initNetworkError() {
        mNetworkLayout = findViewById(R.id.network_layout);
        mNetworkTry = findViewById(R.id.network_try);
    }

    /**
     * Method: showProgDialiog
     */
    public void showProgDialiog() {
        // Dismisses any earlier dialog first, because the single static field would otherwise lose
        // the reference to it.
        hideProgDialog();
        sProgressDialog = new ProgressDialog(this);
        sProgressDialog.setMessage("...");
        // Not cancelable, so only a hideProgDialog call takes it down.
        sProgressDialog.setCancelable(false);
        sProgressDialog.show();
    }

    /**
     * Method: hideProgDialog
     */
    public static void hideProgDialog() {
        // Any exception from dismiss is logged, and the field is cleared either way.
        if (sProgressDialog != null && sProgressDialog.isShowing()) {
            try {
                sProgressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        sProgressDialog = null;
    }

    /**
     * Method: snackBar
     * @param message
     */
    public void snackBar(String message) {
        // Anchored to the content view so it works on every layout.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        View snackBarView = snackbar.getView();
        AppConstants.setBackgroundColor(snackBarView);
        snackbar.show();
    }

    /**
     * Method: failure
     * @param message
     */
    public void failure(String message) {
        // Default error path for all screens; subclasses may override it.
        hideProgDialog();
        snackBar(message);
    }

    /**
     * Method: cartCount
     * Shows the stored cart_count on the toolbar cart badge, hidden when the cart is empty.
     */
    public void cartCount() {
        // Screens without a bound toolbar skip the badge.
        if (mCartText == null) {
            return;
        }
        String count = SharedPreference.getInstance().getValue("cart_count");
        if (count.equals("0") || count.isEmpty()) {
            mCartText.setVisibility(View.GONE);
        } else {
            mCartText.setVisibility(View.VISIBLE);
            mCartText.setText(count);
            // A custom badge circle is drawn only once a theme colour is stored.
            if (!SharedPreference.getInstance().getValue("theme_color1").equals("0")) {
                CustomBackground.setCartCircle(mCartText);
            }
        }
    }

    /**
     * Method: loadLogo
     */
    public void loadLogo() {
        String logo = SharedPreference.getInstance().getValue("logo");
        // Picasso loads the stored logo URL into the toolbar asynchronously.
        if (mLogoImage != null && !logo.equals("0") && !logo.isEmpty()) {
            Picasso.with(this).load(logo).into(mLogoImage);
        }
    }

    /**
     * Method: textColors
     */
    public void textColors() {
        String textColor = SharedPreference.getInstance().getValue("text_color");
        if (!textColor.equals("0")) {
            // The stored value has no leading "#": "FF0000" becomes "#FF0000".
            int color = Color.parseColor("#" + textColor);
            if (mTitle != null) {
                mTitle.setTextColor(color);
            }
            if (mCategoryTitle != null) {
                mCategoryTitle.setTextColor(color);
            }
            if (mCartText != null) {
                mCartText.setTextColor(color);
            }
        }
    }

    /**
     * Method: iconColors
     */
    public void iconColors() {
        // A null mCartIcon means the toolbar was never bound.
        if (!SharedPreference.getInstance().getValue("tint_color").equals("0") && mCartIcon != null) {
            int color = Color.parseColor("#" + SharedPreference.getInstance().getValue("tint_color"));
            mCartIcon.setColorFilter(color);
            mSearchIcon.setColorFilter(color);
            mNotificationImage.setColorFilter(color);
        }
    }

    /**
     * Method: customIcon
     * @param bitmap
     * @return the bitmap in the tint colour
     */
    public Bitmap customIcon(Bitmap bitmap) {
        String tint = SharedPreference.getInstance().getValue("tint_color");
        // Without a stored tint the bitmap is returned unchanged.
        if (tint.equals("0")) {
            return bitmap;
        }
        return CustomIcon.changeImageColor(bitmap, Color.parseColor("#" + tint));
    }

    /**
     * Method: zopimAccountKey
     * Starts the chat SDK with the account key of the home response and shows the chat button.
     */
    public void zopimAccountKey() {
        String key = SharedPreference.getInstance().getValue("zopim_id");
        // The chat SDK is started and the button shown only when a key is stored.
        if (!key.equals("0") && !key.isEmpty()) {
            ZopimChat.init(key);
            if (mChatButton != null) {
                mChatButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Method: onClick
     * @param v
     */
    @Override
    public void onClick(View v) {
    }
}
