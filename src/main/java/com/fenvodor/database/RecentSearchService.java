package com.fenvodor.database;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenvodor.model.RecentSearchModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores and retrieves recent search keywords in Sqlite as {@link RecentSearchModel} Objects
 */
public class RecentSearchService {

	private Dao<RecentSearchModel, Integer> mRecentSearchDao;
	private DatabaseHelper mDataBase;
	private DatabaseManager mDbManager = new DatabaseManager();

	public RecentSearchService(Context context) {
		mDataBase = mDbManager.getHelper(context);
		mRecentSearchDao = mDataBase.getRecentSearchDao();
	}

	/**
	 * Keywords are unique, so a repeated keyword throws and the ones after it are not added.
	 */
	public void insertRecentSearch(List<RecentSearchModel> mRecentSearchList) throws SQLException {
		for (RecentSearchModel recentSearch : mRecentSearchList) {
			mRecentSearchDao.create(recentSearch);
		}
	}

	/**
	 * * To retrieve List of {@link RecentSearchModel} objects
	 */
	public List<RecentSearchModel> retrieveRecentSearch() throws SQLException {
		List<RecentSearchModel> retrieveRecentSearchList = new ArrayList<RecentSearchModel>();
		retrieveRecentSearchList = mRecentSearchDao.queryBuilder().query();
		return retrieveRecentSearchList;
	}

	public void deleteItem(int id) throws SQLException {
		mRecentSearchDao.deleteById(id);
	}

	public void deleteRecentSearchRecord() {
		try {
			mRecentSearchDao.deleteBuilder().delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
