/*
 * Receives a request's outcome: Success gets the response text and Failure an error description.
 */
package com.fenvodor.util;

public interface VolleyCallback {
    public abstract void Success(String result);
    public abstract void Failure(String result);
}
