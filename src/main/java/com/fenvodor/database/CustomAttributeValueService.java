package com.fenvodor.database;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenvodor.model.CustomAttributeValue;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores each combination string of a product as its own row keyed by product id.
 */
public class CustomAttributeValueService {
	private Dao<CustomAttributeValue, Integer> mCustomAttributeDao;
	private DatabaseHelper db;

	public CustomAttributeValueService(Context mContext) {
		DatabaseManager mDbManager = new DatabaseManager();
		db = mDbManager.getHelper(mContext);
		mCustomAttributeDao = db.getCustomAttributeValueDao();
	}

	/**
	 * A null list throws inside the try and is only logged. A failure midway leaves earlier rows
	 * stored.
	 */
	public void addCustomAttribute(List<String> keyValues, String productId) {

		try {
			for (String customAttributeValue : keyValues) {
				CustomAttributeValue attributeValue = new CustomAttributeValue();
				attributeValue.setProductId(productId);
				attributeValue.setCustomAttributeValue(customAttributeValue);
				mCustomAttributeDao.create(attributeValue);
			}

		} catch (Exception e) {
			e.getMessage();
			e.printStackTrace();
		}

	}

	/**
	 * Flattens the stored rows back into plain strings, in query order, for the product. Returns
	 * an empty list when none match.
	 */
	public List<String> customAttributeValueList(String productId)
			throws SQLException {
		List<String> retrievecustomAttribute = new ArrayList<String>();
		List<CustomAttributeValue> retrievecustomAttributeValue = new ArrayList<CustomAttributeValue>();
		retrievecustomAttributeValue = mCustomAttributeDao.queryBuilder()
				.where().eq("productId", productId).query();
		for (CustomAttributeValue customAttributeValue : retrievecustomAttributeValue) {
			retrievecustomAttribute.add(customAttributeValue
					.getCustomAttributeValue());
		}
		return retrievecustomAttribute;
	}
}
