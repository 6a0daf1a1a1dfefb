/*
 * Saves a product's ribbons tagged with its product id and reads them back by that id, using the
 * Ribbon DAO of the shared database helper.
 */
package com.fenvodor.database;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenvodor.model.Ribbon;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores the ribbons of a product, keyed by product id.
 */
public class RibbonService {

	private Dao<Ribbon, Integer> mRibbonDao;
	private DatabaseHelper db;

	public RibbonService(Context mContext) {
		DatabaseManager mDbManager = new DatabaseManager();
		db = mDbManager.getHelper(mContext);
		mRibbonDao = db.getRibbonDao();
	}

	/**
	 * An exception ends the loop, so the ribbons after the failing one are not saved, and the
	 * error is only logged.
	 */
	public void addRibbon(List<Ribbon> ribbons, String productId) {
		try {
			for (Ribbon ribbon : ribbons) {
				// The product id is set before create so that ribbonList can find the row later.
				ribbon.setProductId(productId);
				mRibbonDao.create(ribbon);
			}
		} catch (Exception e) {
			e.getMessage();
			e.printStackTrace();
		}
	}

	public List<Ribbon> ribbonList(String productId) throws SQLException {
		List<Ribbon> retrieveRibbons = new ArrayList<Ribbon>();
		// Exact match on productId; a product with no ribbons gives an empty list.
		retrieveRibbons = mRibbonDao.queryBuilder().where()
				.eq("productId", productId).query();
		return retrieveRibbons;
	}
}
