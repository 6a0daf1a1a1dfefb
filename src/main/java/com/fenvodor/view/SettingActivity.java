package com.fenvodor.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;

import com.fenvodor.R;
import com.fenvodor.adapter.CurrencyAdapter;
import com.fenvodor.adapter.LanguageAdapter;
import com.fenvodor.controller.LoginController;
import com.fenvodor.database.CurrencyService;
import com.fenvodor.database.LanguageService;
import com.fenvodor.util.MyApplication;
import com.fenvodor.util.SharedPreference;

/**
 * Settings: the language and currency lists of the home response (LanguageAdapter and
 * CurrencyAdapter save the choice and clear the cached product records) and push on/off through
 * LoginController.pushEnableDisable, which answers success or failure. Closing the screen returns
 * to MainActivity, whose onRestart loads the home again in the chosen language and currency.
 */
public class SettingActivity extends BaseActivity {

    // UI Reference
    public Button mCancelBtn;
    private RecyclerView mLanguageList, mCurrencyList;
    private SwitchCompat mPushSwitch;

    // Controller Reference
    private LoginController mLoginController;

    /**
     * Method: onCreate
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        MyApplication.getDefaultTracker("Settings Screen");
        initToolBar();
        mLogoImage.setVisibility(View.GONE);
        mSearchIcon.setVisibility(View.GONE);
        mCartIcon.setVisibility(View.GONE);
        mCartText.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(getString(R.string.settings));

        mLoginController = new LoginController(this);
        mLanguageList = (RecyclerView) findViewById(R.id.language_list);
        mCurrencyList = (RecyclerView) findViewById(R.id.currency_list);
        mPushSwitch = (SwitchCompat) findViewById(R.id.push_switch);
        mCancelBtn = (Button) findViewById(R.id.settings_cancel);
        mLanguageList.setLayoutManager(new LinearLayoutManager(this));
        mCurrencyList.setLayoutManager(new LinearLayoutManager(this));
        try {
            mLanguageList.setAdapter(new LanguageAdapter(this, new LanguageService(this).retrieveLangList()));
            mCurrencyList.setAdapter(new CurrencyAdapter(this, new CurrencyService(this).retrieveCurrencyList()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPushSwitch.setChecked(SharedPreference.getInstance().getBoolean("isPush"));
        mPushSwitch.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
    }

    /**
     * Method: onClick
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.push_switch:
                showProgDialiog();
                mLoginController.pushEnableDisable(mPushSwitch.isChecked() ? "1" : "0");
                break;
            case R.id.settings_cancel:
                finish();
                break;
        }
    }

    /**
     * Method: success
     * @param result the push flag the server keeps
     * @param message
     */
    public void success(boolean result, String message) {
        hideProgDialog();
        SharedPreference.getInstance().saveBoolean("isPush", result);
        mPushSwitch.setChecked(result);
        snackBar(message);
    }

    /**
     * Method: failure
     * The switch goes back to the stored flag.
     * @param message
     */
    @Override
    public void failure(String message) {
        mPushSwitch.setChecked(SharedPreference.getInstance().getBoolean("isPush"));
        super.failure(message);
    }
}
