package com.fenvodor.model;

/**
 * One saved address of the checkout address list: the keys of MyAdditionalAddressResult.
 */
public class ChangeAddressModel extends MyAdditionalAddressResult {
}
