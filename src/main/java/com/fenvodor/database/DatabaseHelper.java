/*
 * Owns the app's local SQLite database through OrmLite. It creates a table for each model class in
 * TABLES, drops and rebuilds them all when the schema version rises, and hands out one DAO per
 * model. Every DAO getter goes through one private helper that turns a SQLException into a logged
 * null, so callers must be ready for null. isItemExists runs a parameterised existence query on
 * any table by column equality, and doesDatabaseExist checks for a database file on disk.
 */
package com.fenvodor.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.fenvodor.model.Category;
import com.fenvodor.model.CategoryProduct;
import com.fenvodor.model.CmsPage;
import com.fenvodor.model.Currency;
import com.fenvodor.model.CustomAttribute;
import com.fenvodor.model.CustomAttributeValue;
import com.fenvodor.model.ExpandCategory;
import com.fenvodor.model.HomePageList;
import com.fenvodor.model.KeyAttributeValue;
import com.fenvodor.model.KeyValues;
import com.fenvodor.model.Language;
import com.fenvodor.model.MultipleLanguageValue;
import com.fenvodor.model.Product;
import com.fenvodor.model.RecentSearchModel;
import com.fenvodor.model.Ribbon;
import com.fenvodor.webModel.ImageBorder;
import com.fenvodor.webModel.ImageList;
import com.fenvodor.webModel.Link;
import com.fenvodor.webModel.SubTitle;
import com.fenvodor.webModel.Title;
import com.fenvodor.webModel.WebCategory;
import com.fenvodor.webModel.WebProduct;

import java.io.File;
import java.sql.SQLException;

/**
 * Opens the local database "ElitemCommerce.db", creates one table per stored model and hands out
 * their DAOs.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "ElitemCommerce.db";
	/**
	 * Raising this number makes the open helper call onUpgrade on the next open, which drops every
	 * table in TABLES and so loses the stored rows.
	 */
	private static final int DATABASE_VERSION = 1;

	/**
	 * Only the classes listed here get tables, and they are created and dropped in this order.
	 */
	private static final Class<?>[] TABLES = {Category.class, ExpandCategory.class,
			CategoryProduct.class, Product.class, Ribbon.class, KeyValues.class,
			KeyAttributeValue.class, CustomAttribute.class, CustomAttributeValue.class,
			CmsPage.class, Currency.class, Language.class, MultipleLanguageValue.class,
			RecentSearchModel.class, HomePageList.class, ImageList.class, ImageBorder.class,
			Title.class, SubTitle.class, Link.class, WebCategory.class, WebProduct.class};

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			// The first failing createTable ends the loop, so the tables after it are not created,
			// and the error is only logged.
			for (Class<?> table : TABLES) {
				TableUtils.createTable(connectionSource, table);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The tables only cache server data, so an upgrade drops and recreates them.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
		try {
			for (Class<?> table : TABLES) {
				// The true argument makes dropTable ignore errors, such as a table that was never
				// created, so a partly built schema can still be upgraded.
				TableUtils.dropTable(connectionSource, table, true);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// The tables are recreated even if dropping stopped part way, since the catch only logs.
		onCreate(database, connectionSource);
	}

	/**
	 * Method: doesDatabaseExist
	 *
	 * @return true when the database file dbName is present
	 */
	public boolean doesDatabaseExist(Context context, String dbName) {
		// getDatabasePath gives the path for dbName in the app's database directory; the check is
		// only for the file, not for whether this helper opened it.
		File dbFile = context.getDatabasePath(dbName);
		return dbFile.exists();
	}

	/**
	 * Method: isItemExists
	 * Tells whether table has a row whose columns equal all the given values. The values are
	 * bound as query arguments; distinct is passed on to the query.
	 */
	public boolean isItemExists(String table, boolean distinct, String[] columnNames,
			String[] columnValues) {
		// Builds "a = ? AND b = ?" for columns a and b, and the values are bound in the same
		// order, so columnNames and columnValues must have equal length.
		StringBuilder selection = new StringBuilder();
		for (int i = 0; i < columnNames.length; i++) {
			if (i > 0) {
				selection.append(" AND ");
			}
			// Column names go into the SQL text as given, so they must be real column names of the
			// table; only the values are bound as arguments.
			selection.append(columnNames[i]).append(" = ?");
		}
		Cursor cursor = getReadableDatabase().query(distinct, table, null,
				selection.toString(), columnValues, null, null, null, null);
		try {
			// A count above zero means at least one row matched, and the finally closes the cursor
			// on every path.
			return cursor.getCount() > 0;
		} finally {
			cursor.close();
		}
	}

	/**
	 * DAO of a stored model, or null (after logging) when it can't be created.
	 */
	private <T> Dao<T, Integer> dao(Class<T> clazz) {
		try {
			return getDao(clazz);
		} catch (SQLException e) {
			e.printStackTrace();
			// Returning null lets the getters skip a try block, but the failure then surfaces at
			// the caller's first use of the DAO.
			return null;
		}
	}

	public Dao<Category, Integer> getCategoryDao() {
		return dao(Category.class);
	}

	public Dao<ExpandCategory, Integer> getExpandCategoryDao() {
		return dao(ExpandCategory.class);
	}

	public Dao<CategoryProduct, Integer> getCategoryProductDao() {
		return dao(CategoryProduct.class);
	}

	public Dao<Product, Integer> getProductDao() {
		return dao(Product.class);
	}

	public Dao<Ribbon, Integer> getRibbonDao() {
		return dao(Ribbon.class);
	}

	public Dao<KeyValues, Integer> getKeyValuesDao() {
		return dao(KeyValues.class);
	}

	public Dao<KeyAttributeValue, Integer> getKeyAttributeDao() {
		return dao(KeyAttributeValue.class);
	}

	public Dao<CustomAttribute, Integer> getCustomAttributeDao() {
		return dao(CustomAttribute.class);
	}

	public Dao<CustomAttributeValue, Integer> getCustomAttributeValueDao() {
		return dao(CustomAttributeValue.class);
	}

	public Dao<CmsPage, Integer> getCmsDao() {
		return dao(CmsPage.class);
	}

	public Dao<Currency, Integer> getCurrencyDao() {
		return dao(Currency.class);
	}

	public Dao<Language, Integer> getLanguageDao() {
		return dao(Language.class);
	}

	public Dao<MultipleLanguageValue, Integer> getMultipleLanguageValueDao() {
		return dao(MultipleLanguageValue.class);
	}

	public Dao<RecentSearchModel, Integer> getRecentSearchDao() {
		return dao(RecentSearchModel.class);
	}

	public Dao<HomePageList, Integer> getHomeBannerDao() {
		return dao(HomePageList.class);
	}

	public Dao<ImageList, Integer> getSubBannerDao() {
		return dao(ImageList.class);
	}

	public Dao<ImageBorder, Integer> getBorderModelDao() {
		return dao(ImageBorder.class);
	}

	public Dao<Title, Integer> getTitleModelDao() {
		return dao(Title.class);
	}

	public Dao<SubTitle, Integer> getSubTitleDao() {
		return dao(SubTitle.class);
	}

	public Dao<Link, Integer> getLinkModelDao() {
		return dao(Link.class);
	}

	public Dao<WebCategory, Integer> getWebCategoryModelDao() {
		return dao(WebCategory.class);
	}

	public Dao<WebProduct, Integer> getWebProductModelDao() {
		return dao(WebProduct.class);
	}
}
