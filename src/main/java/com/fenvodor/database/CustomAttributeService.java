/*
 * Saves a product's custom attributes with their combination strings and reads them back together.
 * addCustomAttribute stamps each attribute with the product id, creates its row, then passes its
 * combination list on to CustomAttributeValueService. customAttributeList reverses the process,
 * refilling each attribute's combinations from that service.
 */
package com.fenvodor.database;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenvodor.model.CustomAttribute;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores custom attributes of a product, keyed by product id. Their combination strings go to
 * CustomAttributeValueService, keyed by each attribute's id_product_attribute.
 */
public class CustomAttributeService {

	private Dao<CustomAttribute, Integer> mCustomAttributeDao;
	private DatabaseHelper db;
	private CustomAttributeValueService mCustomAttributeValueService;

	public CustomAttributeService(Context mContext) {
		DatabaseManager mDbManager = new DatabaseManager();
		db = mDbManager.getHelper(mContext);
		mCustomAttributeValueService = new CustomAttributeValueService(mContext);
		mCustomAttributeDao = db.getCustomAttributeDao();
	}

	public void addCustomAttribute(List<CustomAttribute> customAttributes,
			String productId) {
		// Any exception stops the loop and is only logged, so attributes stored before it remain.
		try {
			for (CustomAttribute customAttribute : customAttributes) {
				customAttribute.setProductId(productId);
				mCustomAttributeDao.create(customAttribute);
				// The combination strings are keyed by the attribute's own id_product_attribute,
				// not by the product id, so two attributes of one product keep separate lists.
				mCustomAttributeValueService.addCustomAttributeValues(
						customAttribute.getAttributeCombination(), customAttribute.getIdProductAttribute());

			}
		} catch (Exception e) {
			e.getMessage();
			e.printStackTrace();
		}

	}

	/**
	 * Returns the product's attributes with their combination lists.
	 */
	public List<CustomAttribute> customAttributeList(String productId)
			throws SQLException {
		List<CustomAttribute> retrievecustomAttribute = new ArrayList<CustomAttribute>();
		retrievecustomAttribute = mCustomAttributeDao.queryBuilder().where()
				.eq("productId", productId).query();
		// Each attribute is replaced with the stored strings for its id_product_attribute, which
		// is an empty list when none were saved.
		for (CustomAttribute customAttribute : retrievecustomAttribute) {
			customAttribute.setAttributeCombination(mCustomAttributeValueService
					.customAttributeValueList(customAttribute.getIdProductAttribute()));
		}
		return retrievecustomAttribute;
	}
}
