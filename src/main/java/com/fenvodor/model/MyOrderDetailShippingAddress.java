package com.fenvodor.model;

/**
 * Shipping address of an order detail: the same keys as the billing address.
 */
public class MyOrderDetailShippingAddress extends MyOrderDetailBillingaddress {
}
