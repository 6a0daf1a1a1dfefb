/*
 * Wraps a single-product response: Gson fills status from "status", mErrorMsg from "errormsg" and
 * mProduct from "result". Any key the JSON lacks leaves its field null, so mProduct is null when
 * "result" is missing.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductMain {

	@Expose
	@SerializedName(value = "status")
	private String status;

	@Expose
	@SerializedName(value = "errormsg")
	private String mErrorMsg;

	@Expose
	@SerializedName(value = "result")
	private Product mProduct;

	public String getStatus() {
		return status;
	}

	public String getmErrorMsg() {
		return mErrorMsg;
	}

	public Product getmProduct() {
		return mProduct;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setmErrorMsg(String mErrorMsg) {
		this.mErrorMsg = mErrorMsg;
	}

	public void setmProduct(Product mProduct) {
		this.mProduct = mProduct;
	}
}
