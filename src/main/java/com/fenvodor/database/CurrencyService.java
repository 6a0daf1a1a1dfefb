/*
 * Caches the currency list in one SQLite table, with a method to clear it, one to append rows and
 * one to read all of them. Inserting adds to whatever is already there, so deleteCurrency should
 * run first.
 */
package com.fenvodor.database;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenvodor.model.Currency;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores and retrieves {@link Currency} lists in Sqlite
 */
public class CurrencyService {

	private Dao<Currency, Integer> mCurrencyDao;
	private DatabaseHelper mDataBase;
	private DatabaseManager mDbManager = new DatabaseManager();

	public CurrencyService(Context context) {
		mDataBase = mDbManager.getHelper(context);
		mCurrencyDao = mDataBase.getCurrencyDao();
	}

	/**
	 * Only the Android SQLException is caught, so ORMLite's java.sql.SQLException goes to the
	 * caller.
	 */
	public void deleteCurrency() throws SQLException {
		try {
			mCurrencyDao.deleteBuilder().delete();
		} catch (android.database.SQLException e) {
			e.printStackTrace();
		}
	}

	public void insertCurrency(List<Currency> mCurrencyList) {
		// A failure is logged and swallowed, so currencies written before it remain and the rest
		// are not stored.
		try {
			for (Currency currency : mCurrencyList) {
				mCurrencyDao.create(currency);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * * To retrieve List of {@link Currency} objects
	 */
	public List<Currency> retrieveCurrencyList() throws SQLException {
		List<Currency> retrieveCurrencyList = new ArrayList<Currency>();
		retrieveCurrencyList = mCurrencyDao.queryBuilder().query();
		return retrieveCurrencyList;
	}
}
