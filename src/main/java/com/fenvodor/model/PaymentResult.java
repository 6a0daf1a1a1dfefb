/*
 * Bundles what a payment step offers: lists of PaymentMethod and PaymentShippingMethod choices and
 * one PaymentPrices breakdown, read from "payment_method", "shipping_method" and "prices".
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PaymentResult {

	/**
	 * Both lists start empty, so a missing key gives zero choices, while prices has no default and
	 * is null when absent.
	 */
	@Expose
	@SerializedName("payment_method")
	private List<PaymentMethod> paymentMethod = new ArrayList<PaymentMethod>();
	@Expose
	@SerializedName("prices")
	private PaymentPrices prices;
	@Expose
	@SerializedName("shipping_method")
	private List<PaymentShippingMethod> shippingMethod = new ArrayList<PaymentShippingMethod>();

	public List<PaymentMethod> getPaymentMethod() {
		return paymentMethod;
	}

	public PaymentPrices getPrices() {
		return prices;
	}

	public List<PaymentShippingMethod> getShippingMethod() {
		return shippingMethod;
	}

	public void setPaymentMethod(List<PaymentMethod> paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public void setPrices(PaymentPrices prices) {
		this.prices = prices;
	}

	public void setShippingMethod(List<PaymentShippingMethod> shippingMethod) {
		this.shippingMethod = shippingMethod;
	}
}
