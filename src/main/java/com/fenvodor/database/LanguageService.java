package com.fenvodor.database;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenvodor.model.Language;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class LanguageService {

	private Dao<Language, Integer> mLanguageDao;
	private DatabaseHelper mDataBase;
	private DatabaseManager mDbManager = new DatabaseManager();

	public LanguageService(Context context) {
		mDataBase = mDbManager.getHelper(context);
		mLanguageDao = mDataBase.getLanguageDao();
	}

	/**
	 * Only android.database.SQLException is caught. The java.sql.SQLException from ORMLite reaches
	 * the caller.
	 */
	public void deleteLanguage() throws SQLException {
		try {
			mLanguageDao.deleteBuilder().delete();
		} catch (android.database.SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rows are added, not replaced, so call deleteLanguage first to avoid repeats. A failure is
	 * logged and reaches the caller, and earlier rows stay in place.
	 */
	public void insertLanguage(List<Language> mLanguageList) throws SQLException {
		try {
			for (Language language : mLanguageList) {
				mLanguageDao.create(language);
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * * To retrieve List of {@link Language} objects
	 */
	public List<Language> retrieveLangList() throws SQLException {
		List<Language> retrieveLangList = new ArrayList<Language>();
		retrieveLangList = mLanguageDao.queryBuilder().query();
		return retrieveLangList;
	}
}
