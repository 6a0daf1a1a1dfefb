/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenvodor.util;

public class MultipartRequest {
}
