/*
 * Stores a list of plain strings, one row per string, all under a single key held in the productId
 * column. keyAttributeValueList collects the strings for that key back into a list in query order.
 * KeyValueService calls it with the product id joined to an attribute name, so product "12" with
 * attribute "Size" uses the key "12Size".
 */
package com.fenvodor.database;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenvodor.model.KeyAttributeValue;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class KeyAttributeValueService {
	private Dao<KeyAttributeValue, Integer> mKeyAttributeValuesDao;
	private DatabaseHelper db;

	public KeyAttributeValueService(Context mContext) {
		DatabaseManager mDbManager = new DatabaseManager();
		db = mDbManager.getHelper(mContext);
		mKeyAttributeValuesDao = db.getKeyAttributeDao();
	}

	public void addKeyAttributeValues(List<String> keyValues, String productId) {
		// A failure is logged and swallowed, leaving the strings stored so far in place.
		try {
			for (String keyValue : keyValues) {
				KeyAttributeValue keyAttributeValue = new KeyAttributeValue();
				keyAttributeValue.setKeyValue(keyValue);
				keyAttributeValue.setProductId(productId);
				mKeyAttributeValuesDao.create(keyAttributeValue);
			}

		} catch (Exception e) {
			e.getMessage();
			e.printStackTrace();
		}

	}

	public List<String> keyAttributeValueList(String productId)
			throws SQLException {
		List<String> retrieveValues = new ArrayList<String>();
		List<KeyAttributeValue> retrieveKeyValue = new ArrayList<KeyAttributeValue>();
		// When no row matches, the list returned is empty.
		retrieveKeyValue = mKeyAttributeValuesDao.queryBuilder().where()
				.eq("productId", productId).query();
		for (KeyAttributeValue keyAttributeValue : retrieveKeyValue) {
			retrieveValues.add(keyAttributeValue.getKeyValue());
		}
		return retrieveValues;
	}
}
