/*
 * Saves a product's key values and each one's attribute strings, then rebuilds them for that
 * product. addKeyValues stores each entry under the product id and passes its strings to
 * KeyAttributeValueService under a combined key. keyValuesList looks the strings up again with the
 * same key.
 */
package com.fenvodor.database;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenvodor.model.KeyValues;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class KeyValueService {

	private Dao<KeyValues, Integer> mKeyValuesDao;
	private DatabaseHelper db;
	private KeyAttributeValueService mKeyAttributeValueService;

	public KeyValueService(Context mContext) {
		DatabaseManager mDbManager = new DatabaseManager();
		db = mDbManager.getHelper(mContext);
		mKeyAttributeValueService = new KeyAttributeValueService(mContext);
		mKeyValuesDao = db.getKeyValuesDao();
	}

	public void addKeyValues(List<KeyValues> keyValues, String productId) {
		// An exception ends the loop and is only logged, so entries created before it remain.
		try {
			for (KeyValues keyValue : keyValues) {
				keyValue.setProductId(productId);
				mKeyValuesDao.create(keyValue);
				// The key is the product id followed by the attribute name, so product "7" with
				// attribute "Color" stores under "7Color"; keyValuesList must build it the same
				// way.
				mKeyAttributeValueService.addKeyAttributeValues(
						keyValue.getAttributeValue(), productId + keyValue.getAttributeName());

			}
		} catch (Exception e) {
			e.getMessage();
			e.printStackTrace();
		}

	}

	public List<KeyValues> keyValuesList(String productId) throws SQLException {
		List<KeyValues> retrieveKeyValues = new ArrayList<KeyValues>();
		retrieveKeyValues = mKeyValuesDao.queryBuilder().where()
				.eq("productId", productId).query();
		// Each key value gets back the strings stored under the product id and its name.
		for (KeyValues keyValues : retrieveKeyValues) {
			List<String> retrieveValues = mKeyAttributeValueService
					.keyAttributeValueList(productId + keyValues.getAttributeName());
			keyValues.setAttributeValue(retrieveValues);
		}
		return retrieveKeyValues;
	}
}
