package com.fenvodor.database;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenvodor.model.CustomAttributeValue;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores each combination string of a product attribute as its own row keyed by its
 * id_product_attribute.
 */
public class CustomAttributeValueService {
	private Dao<CustomAttributeValue, Integer> mCustomAttributeValueDao;
	private DatabaseHelper db;

	public CustomAttributeValueService(Context mContext) {
		DatabaseManager mDbManager = new DatabaseManager();
		db = mDbManager.getHelper(mContext);
		mCustomAttributeValueDao = db.getCustomAttributeValueDao();
	}

	/**
	 * A null list throws inside the try and is only logged. A failure midway leaves earlier rows
	 * stored.
	 */
	public void addCustomAttributeValues(List<String> attributeCombination, String idProductAttribute) {

		try {
			for (String customAttributeValue : attributeCombination) {
				CustomAttributeValue attributeValue = new CustomAttributeValue();
				attributeValue.setProductId(idProductAttribute);
				attributeValue.setCustomAttributeValue(customAttributeValue);
				mCustomAttributeValueDao.create(attributeValue);
			}

		} catch (Exception e) {
			e.getMessage();
			e.printStackTrace();
		}

	}

	/**
	 * Flattens the stored rows back into plain strings, in query order, for the product attribute.
	 * Returns an empty list when none match.
	 */
	public List<String> customAttributeValueList(String idProductAttribute)
			throws SQLException {
		List<String> retrievecustomAttribute = new ArrayList<String>();
		List<CustomAttributeValue> retrievecustomAttributeValue = new ArrayList<CustomAttributeValue>();
		retrievecustomAttributeValue = mCustomAttributeValueDao.queryBuilder()
				.where().eq("productId", idProductAttribute).query();
		for (CustomAttributeValue customAttributeValue : retrievecustomAttributeValue) {
			retrievecustomAttribute.add(customAttributeValue
					.getCustomAttributeValue());
		}
		return retrievecustomAttribute;
	}
}
