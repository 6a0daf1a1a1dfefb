/*
 * Caches product lists per category and page in SQLite, along with each product's ribbon, key
 * value and custom attribute rows. addProduct writes a product row and then hands its dependent
 * lists to RibbonService, KeyValueService and CustomAttributeService, each keyed by the product
 * id. categoryProductList queries by category and page and reattaches those lists through the same
 * services. The services share the helper returned by DatabaseManager.getHelper.
 */
package com.fenvodor.database;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.fenvodor.model.CategoryProduct;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores and retrieves Category Product lists in Sqlite as {@link
 * CategoryProduct} Objects
 */
public class CategoryProductService {

	private Dao<CategoryProduct, Integer> mCategoryProductDao;
	private DatabaseHelper db;
	private KeyValueService mKeyValueService;
	private CustomAttributeService mCustomAttributeService;
	private Context mContext;
	private RibbonService mRibbonService;

	public CategoryProductService(Context context) {
		DatabaseManager mDbManager = new DatabaseManager();
		mContext = context;
		db = mDbManager.getHelper(mContext);
		mKeyValueService = new KeyValueService(mContext);
		mRibbonService = new RibbonService(mContext);
		mCustomAttributeService = new CustomAttributeService(mContext);
		mCategoryProductDao = db.getCategoryProductDao();
	}

	public void addProduct(List<CategoryProduct> mCategoryProductLis,
			String idCategory, String currentPage, String customerId) {
		try {
			// Any failure is logged and swallowed, so rows written before it remain and the
			// remaining products are skipped.
			for (CategoryProduct categoryProduct : mCategoryProductLis) {
				categoryProduct.setCurrentPage(currentPage);
				categoryProduct.setCategoryId(idCategory);
				categoryProduct.setCustomerId(customerId);
				mCategoryProductDao.create(categoryProduct);
				// Written this way, a null ribbon flag counts as false and does not throw.
				if (Boolean.TRUE.equals(categoryProduct.getRibbonEnabled())) {
					mRibbonService.addRibbon(categoryProduct.getRibbon(),
							categoryProduct.getProductId());
				}
				if (categoryProduct.getIsCombination()) {
					mKeyValueService.addKeyValues(
							categoryProduct.getKeyValuesList(),
							categoryProduct.getProductId());
					mCustomAttributeService.addCustomAttribute(
							categoryProduct.getCustomAttributes(),
							categoryProduct.getProductId());
				}
			}

		} catch (Exception e) {
			e.getMessage();
			e.printStackTrace();
		}

	}

	public List<CategoryProduct> categoryProductList(String categoryId,
			String currentPage) throws SQLException {
		List<CategoryProduct> categoryProductLis = new ArrayList<CategoryProduct>();
		// Both strings must match exactly, so products saved with category "5" and page "1" come
		// back only for ("5", "1"). The customer id plays no part in the query.
		categoryProductLis = mCategoryProductDao.queryBuilder().where()
				.eq("categoryId", categoryId).and()
				.eq("currentPage", currentPage).query();
		for (CategoryProduct categoryProduct : categoryProductLis) {
			// Checking for null before unboxing keeps a row with no ribbon flag from throwing.
			if (categoryProduct.getRibbonEnabled() != null) {
				if (categoryProduct.getRibbonEnabled()) {
					categoryProduct.setRibbon(mRibbonService
							.ribbonList(categoryProduct.getProductId()));
				}
			}
			if (categoryProduct.getIsCombination()) {
				// The loaded row's own lists are appended to, so they must be non-null after the
				// query.
				categoryProduct.getKeyValuesList().addAll(mKeyValueService
						.keyValuesList(categoryProduct.getProductId()));
				categoryProduct.getCustomAttributes().addAll(mCustomAttributeService
						.customAttributeList(categoryProduct.getProductId()));

			}

		}
		return categoryProductLis;
	}

	/**
	 * Clears products of every category and page, with the ribbon, key value and attribute rows
	 * that addProduct stored for them.
	 */
	public void deleteCategoryProductServiceRecord() {
		try {
			DeleteBuilder<CategoryProduct, Integer> deleteBuilder = mCategoryProductDao
					.deleteBuilder();
			// Rows are cleared for every category at once. The key attribute and attribute value
			// tables are emptied here directly, since their services offer no delete.
			deleteBuilder.delete();
			db.getRibbonDao().deleteBuilder().delete();
			db.getKeyValuesDao().deleteBuilder().delete();
			db.getKeyAttributeDao().deleteBuilder().delete();
			db.getCustomAttributeDao().deleteBuilder().delete();
			db.getCustomAttributeValueDao().deleteBuilder().delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Changes the customer id and wishlist flag on the given object and writes it back by its id,
	 * so the object should be one read from this table.
	 */
	public void updateValue(CategoryProduct categoryProduct, String customerId,
			Boolean wishlist) {
		try {
			categoryProduct.setCustomerId(customerId);
			categoryProduct.setWishlist(wishlist);
			mCategoryProductDao.update(categoryProduct);
		} catch (Exception e) {
			e.getMessage();
			e.printStackTrace();
		}
	}
}
