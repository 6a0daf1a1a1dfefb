package com.fenvodor.view;


// SKELETON: compile-level placeholder written by the lead; the issue helper replaces it.
public class CmsActivity extends BaseActivity {
    public void cmsFailure(String message) { }
    public void cmsSuccess(String message) { }
}
