/*
 * Holds one item's data as parsed from JSON, with each field filled by Gson from the key in its
 * @SerializedName and exposed through plain accessors. Totals, prices and ids are kept as strings,
 * while qty is an Integer and stock is a Boolean.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Productiteminfo {

	@SerializedName(value = "base_row_total")
	@Expose
	private String baseRowTotal;

	@SerializedName(value = "id_product_attribute")
	@Expose
	private String idProductAttribute;

	@SerializedName(value = "image_url")
	@Expose
	private String imageUrl;

	@SerializedName(value = "is_tax_dispay")
	@Expose
	private String isTaxDispay;

	@SerializedName(value = "name")
	@Expose
	private String name;

	@SerializedName(value = "price")
	@Expose
	private String price;

	/**
	 * Filled from "id_product": the field name differs from the key, so renaming the field does
	 * not affect parsing, but changing the annotation changes which key is read.
	 */
	@SerializedName(value = "id_product")
	@Expose
	private String productId;

	/**
	 * Separate from name: "name" and "product_name" are read independently, and neither falls back
	 * to the other when missing.
	 */
	@SerializedName(value = "product_name")
	@Expose
	private String productName;

	/**
	 * Accepts 3 or "3" as 3; a fractional value such as 2.5 makes the whole parse fail, and a
	 * missing key gives null.
	 */
	@SerializedName(value = "qty")
	@Expose
	private Integer qty;

	@SerializedName(value = "special_price")
	@Expose
	private String specialPrice;

	/**
	 * A JSON string is read with Boolean.parseBoolean, so "true" gives true and "1" gives false,
	 * while a bare number such as 1 makes parsing fail.
	 */
	@SerializedName(value = "stock")
	@Expose
	private Boolean stock;

	@SerializedName(value = "supplier_message")
	@Expose
	private String supplierMessage;

	public String getBaseRowTotal() {
		return baseRowTotal;
	}

	public String getIdProductAttribute() {
		return idProductAttribute;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getIsTaxDispay() {
		return isTaxDispay;
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public Integer getQty() {
		return qty;
	}

	public String getSpecialPrice() {
		return specialPrice;
	}

	public Boolean getStock() {
		return stock;
	}

	public String getSupplierMessage() {
		return supplierMessage;
	}

	public void setBaseRowTotal(String baseRowTotal) {
		this.baseRowTotal = baseRowTotal;
	}

	public void setIdProductAttribute(String idProductAttribute) {
		this.idProductAttribute = idProductAttribute;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setIsTaxDispay(String isTaxDispay) {
		this.isTaxDispay = isTaxDispay;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setQty(Integer qty) {
		this.qty = qty;
	}

	public void setSpecialPrice(String specialPrice) {
		this.specialPrice = specialPrice;
	}

	public void setStock(Boolean stock) {
		this.stock = stock;
	}

	public void setSupplierMessage(String supplierMessage) {
		this.supplierMessage = supplierMessage;
	}
}
