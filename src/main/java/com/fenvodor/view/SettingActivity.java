package com.fenvodor.view;


// SKELETON: compile-level placeholder written by the lead; the issue helper replaces it.
public class SettingActivity extends BaseActivity {
    public android.widget.TextView mCancelBtn;
    public void success(boolean result, String message) { }
}
