package com.fenvodor.model;

/**
 * Billing address of an order detail: the keys of a stored address.
 */
public class MyOrderDetailBillingaddress extends MyAdditionalAddressResult {
}
