package com.fenvodor.view;


// SKELETON: compile-level placeholder written by the lead; the issue helper replaces it.
public class ContactUsActivity extends BaseActivity {
    public void contactUsFailure(String message) { }
    public void contactUsSuccess(String message) { }
}
