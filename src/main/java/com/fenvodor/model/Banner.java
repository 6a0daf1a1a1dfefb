package com.fenvodor.model;

/**
 * Element type of the home page "banner" list. Nothing reads its content, so it holds no fields.
 */
public class Banner {
}
