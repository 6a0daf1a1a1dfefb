/*
 * Stores top-level categories and their child entries in two tables. insertCategory writes each
 * child with parentId set to its category's id, then the category itself. retrieveCategoryList
 * returns categories without children, and callers fetch the children with retrieveExpandCategory
 * using that id. Inserts only add rows, so deleteCategory is needed first to avoid repeats.
 */
package com.fenvodor.database;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenvodor.model.Category;
import com.fenvodor.model.ExpandCategory;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CategoryService {

	private Dao<Category, Integer> mCategoryDao;
	private Dao<ExpandCategory, Integer> mExpandCategoryDao;
	private DatabaseHelper mDataBase;
	private DatabaseManager mDbManager = new DatabaseManager();

	public CategoryService(Context context) {
		mDataBase = mDbManager.getHelper(context);
		mCategoryDao = mDataBase.getCategoryDao();
		mExpandCategoryDao = mDataBase.getExpandCategoryDao();
	}

	/**
	 * Only android.database.SQLException is caught here, so a java.sql.SQLException from ORMLite
	 * reaches the caller.
	 */
	public void deleteCategory() throws SQLException {
		try {
			mExpandCategoryDao.deleteBuilder().delete();
			mCategoryDao.deleteBuilder().delete();
		} catch (android.database.SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method is used to insert List of Model into Sqlite {@link Category}
	 * Object
	 */
	public void insertCategory(List<Category> mCategoryList) {
		// A failure is printed and swallowed, so rows created before it stay and later categories
		// are not stored.
		try {
			for (Category category : mCategoryList) {
				for (ExpandCategory expandCategory : category.getCategories()) {
					// This parentId is the key that retrieveExpandCategory later matches against.
					expandCategory.setParentId(category.getIdCategory());
					mExpandCategoryDao.create(expandCategory);
				}
				mCategoryDao.create(category);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * * To retrieve List of {@link Category} objects
	 */
	public List<Category> retrieveCategoryList() throws SQLException {
		List<Category> retrieveCategoryList = new ArrayList<Category>();
		retrieveCategoryList = mCategoryDao.queryBuilder().query();
		return retrieveCategoryList;
	}

	/**
	 * * To retrieve List of {@link ExpandCategory} objects
	 */
	public List<ExpandCategory> retrieveExpandCategory(String parentId)
			throws SQLException {
		List<ExpandCategory> retrieveExpandCategoryList = new ArrayList<ExpandCategory>();
		retrieveExpandCategoryList = mExpandCategoryDao.queryBuilder().where()
				.eq("parentId", parentId).query();
		return retrieveExpandCategoryList;
	}

}
