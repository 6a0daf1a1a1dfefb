package com.fenvodor.database;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenvodor.model.CmsPage;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores and retrieves Cms Pages in Sqlite as {@link CmsPage} Objects
 */
public class CmsService {

	private Dao<CmsPage, Integer> mCmsPageDao;
	private DatabaseHelper mDataBase;
	private DatabaseManager mDbManager = new DatabaseManager();

	public CmsService(Context context) {
		mDataBase = mDbManager.getHelper(context);
		mCmsPageDao = mDataBase.getCmsDao();
	}

	/**
	 * This method is used to insert List of Model into Sqlite Object
	 */
	public void insertCmsPage(List<CmsPage> mCmsPageList) {
		// Each call adds rows, and nothing here clears old pages. On a failure the loop stops, the
		// error is logged, and earlier rows stay.
		try {
			for (CmsPage cmsPage : mCmsPageList) {
				mCmsPageDao.create(cmsPage);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * * To retrieve List of {@link CmsPage} objects
	 */
	public List<CmsPage> retrieveCmsList() throws SQLException {
		List<CmsPage> retrieveCmsList = new ArrayList<CmsPage>();
		retrieveCmsList = mCmsPageDao.queryBuilder().query();
		return retrieveCmsList;
	}
}
