package com.fenvodor.util;

//To set the zopim account key
public class ZopimAccountKey {
    public static final String ACCOUNT_KEY = "your account key";
}
