package com.fenvodor.view;


// SKELETON: compile-level placeholder written by the lead; the issue helper replaces it.
public class StoreLocatorActivity extends BaseActivity {
}
