package com.fenvodor.database;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenvodor.model.Product;

import java.sql.SQLException;

/**
 * Stores product list pages in Sqlite as {@link Product} rows; their products go to
 * CategoryProductService.
 */
public class ProductService {

	private Dao<Product, Integer> mProductDao;
	private DatabaseHelper db;
	private CategoryProductService mCategoryProductService;

	public ProductService(Context mContext) {
		DatabaseManager mDbManager = new DatabaseManager();
		db = mDbManager.getHelper(mContext);
		mCategoryProductService = new CategoryProductService(mContext);
		mProductDao = db.getProductDao();
	}

	/**
	 * Saves the page under category, page and customer, then its products under the same key.
	 */
	public void addProduct(Product product, String categoryId, String currentPage,
			String customerId) throws SQLException {
		product.setCategoryId(categoryId);
		product.setCurrentPage(currentPage);
		product.setCustomerId(customerId);
		mProductDao.create(product);
		mCategoryProductService.addProduct(product.getCategoryProducts(), categoryId,
				currentPage, customerId);
	}

	/**
	 * Clears the stored pages. Their products are cleared by
	 * CategoryProductService.deleteCategoryProductServiceRecord.
	 */
	public void deleteProductServiceRecord() {
		try {
			mProductDao.deleteBuilder().delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
