/*
 * Serves as both a Gson-mapped category page response and an ORMLite row: categoryId, currentPage,
 * customerId and productCount are stored in the database, while the categoryProducts list is read
 * from JSON but has no @DatabaseField and is never persisted.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.util.ArrayList;
import java.util.List;

public class Product {

	@Expose
	@DatabaseField
	private String categoryId;
	@Expose
	@SerializedName("category_products")
	private List<CategoryProduct> categoryProducts = new ArrayList<CategoryProduct>();
	@Expose
	@DatabaseField
	private String currentPage;
	@Expose
	@DatabaseField
	private String customerId;
	@DatabaseField(generatedId = true)
	private int id;
	@Expose
	@DatabaseField
	@SerializedName("product_count")
	private Integer productCount;
	
	public String getCategoryId() {
		return categoryId;
	}

	public List<CategoryProduct> getCategoryProducts() {
		return categoryProducts;
	}

	public String getCurrentPage() {
		return currentPage;
	}

	public String getCustomerId() {
		return customerId;
	}

	public Integer getProductCount() {
		return productCount;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setCategoryProducts(List<CategoryProduct> categoryProducts) {
		this.categoryProducts = categoryProducts;
	}

	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setProductCount(Integer productCount) {
		this.productCount = productCount;
	}
}
