package com.fenvodor.database;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.fenvodor.model.HomePageList;
import com.fenvodor.webModel.ImageBorder;
import com.fenvodor.webModel.ImageList;
import com.fenvodor.webModel.Link;
import com.fenvodor.webModel.SubTitle;
import com.fenvodor.webModel.Title;
import com.fenvodor.webModel.WebCategory;
import com.fenvodor.webModel.WebProduct;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Class to handle all Banner related data.
 */
public class BannerService {
	private Dao<HomePageList, Integer> mHomeBannerDao;
	private Dao<ImageList, Integer> mSubBannerDao;
	private Dao<ImageBorder, Integer> mImageBorderDao;
	private Dao<Title, Integer> mTitleDao;
	private Dao<Link, Integer> mLinkDao;
	private Dao<WebCategory, Integer> mWebCategoryDao;
	private Dao<WebProduct, Integer> mWebProductDao;
	private Dao<SubTitle, Integer> mSubTitleDao;
	private DatabaseHelper mDataBase;
	private DatabaseManager mDbManager = new DatabaseManager();

	public BannerService(Context context) {

		mDataBase = mDbManager.getHelper(context);
		mHomeBannerDao = mDataBase.getHomeBannerDao();
		mSubBannerDao = mDataBase.getSubBannerDao();
		mImageBorderDao = mDataBase.getBorderModelDao();
		mTitleDao = mDataBase.getTitleModelDao();
		mLinkDao = mDataBase.getLinkModelDao();
		mWebCategoryDao = mDataBase.getWebCategoryModelDao();
		mWebProductDao = mDataBase.getWebProductModelDao();
		mSubTitleDao = mDataBase.getSubTitleDao();
	}

	/**
	 * Clears all eight banner tables, so one insertHomeBanner call replaces the whole home page.
	 * Only android.database.SQLException is caught here. The java.sql.SQLException from ORMLite
	 * reaches the caller.
	 */
	public void deleteBanner() throws SQLException {
		try {
			mHomeBannerDao.deleteBuilder().delete();
			mSubBannerDao.deleteBuilder().delete();
			mImageBorderDao.deleteBuilder().delete();
			mLinkDao.deleteBuilder().delete();
			mTitleDao.deleteBuilder().delete();
			mSubTitleDao.deleteBuilder().delete();
			mWebCategoryDao.deleteBuilder().delete();
			mWebProductDao.deleteBuilder().delete();
		} catch (android.database.SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method is used to insert List of Model into Sqlite{@link HomePage
	 * List} Object
	 */
	public void insertHomeBanner(List<HomePageList> bannerModelList) throws SQLException {
		String slotPosition;
		try {
			for (int i = 0; i < bannerModelList.size(); i++) {
				HomePageList homePageList = bannerModelList.get(i);
				// Every child row stores the banner's slot position as text. All retrieve methods
				// filter on this string, so lookups must pass the same String.valueOf form.
				slotPosition = String.valueOf(homePageList.getSlotposition());
				for (int j = 0; j < bannerModelList.get(i).getImagelist()
						.size(); j++) {
					ImageList imageList = bannerModelList.get(i).getImagelist()
							.get(j);
					imageList.setSlotPosition(slotPosition);
					// The image, its title and the title's subtitles store the image index j as
					// their positionId.
					imageList.setPositionId(j);
					if (imageList.getTitle() != null) {
						imageList.getTitle().setSlotPosition(
								slotPosition);
					}
					imageList.getLink().setSlotPosition(
							slotPosition);
					if (imageList.getLink().getCategory() != null)
						imageList.getLink()
								.getCategory()
								.setSlotPosition(slotPosition);

					if (imageList.getLink().getProduct() != null) {
						imageList.getLink()
								.getProduct()
								.setSlotPosition(slotPosition);
					}
					// An image without a title stores no title row, as ORMLite skips a null create.
					for (int k = 0; imageList.getTitle() != null && k < imageList.getTitle().getTitle().size(); k++) {
						SubTitle subTitle = imageList.getTitle().getTitle()
								.get(k);
						subTitle.setSlotPosition(slotPosition);
						subTitle.setPositionId(j);
						mSubTitleDao.create(subTitle);
					}
					if (imageList.getTitle() != null)
						imageList.getTitle().setPostionId(j);
					mTitleDao.create(imageList.getTitle());
					mLinkDao.create(imageList.getLink());
					mWebCategoryDao.create(imageList.getLink().getCategory());
					mWebProductDao.create(imageList.getLink().getProduct());
					mSubBannerDao.create(imageList);
				}
				// Banner-level subtitles share the slot position with the image subtitles, so they
				// get positionId -1, which no image index takes.
				for (SubTitle subTitle : homePageList.getTitle()) {
					subTitle.setSlotPosition(slotPosition);
					subTitle.setPositionId(-1);
					mSubTitleDao.create(subTitle);
				}
				if (homePageList.getBorder() != null) {
					homePageList.getBorder().setSlotPosition(
							slotPosition);
					mImageBorderDao.create(homePageList.getBorder());
				}

				// Any failure in the loop is logged and reaches the caller. Rows created before it
				// stay in the tables, and later banners are skipped.
				mHomeBannerDao.create(homePageList);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * * To retrieve List of {@link ImageBorder} objects
	 */
	public List<ImageBorder> retrieveBorderList(String slotPosition)
			throws SQLException {
		List<ImageBorder> retrieveBorderList = new ArrayList<ImageBorder>();
		retrieveBorderList = mImageBorderDao.queryBuilder().where()
				.eq("slotPosition", slotPosition).query();
		return retrieveBorderList;
	}

	/**
	 * * To retrieve List of {@link HomePageList} objects
	 */
	public List<HomePageList> retrieveHomeBannerList() throws SQLException {
		List<HomePageList> retrieveBannerList = new ArrayList<HomePageList>();
		try {
			retrieveBannerList = mHomeBannerDao.queryBuilder().query();
			for (HomePageList homePageList : retrieveBannerList) {

				List<ImageBorder> imageBorders = retrieveBorderList(String
						.valueOf(homePageList.getSlotposition()));
				List<ImageList> subBannerList = retrieveSubBannerList(String
						.valueOf(homePageList.getSlotposition()));
				homePageList.setImagelist(subBannerList);
				if (imageBorders.size() > 0)
					homePageList.setBorder(imageBorders.get(0));
				List<SubTitle> subList = retrieveSubitle(String
						.valueOf(homePageList.getSlotposition()), -1);
				homePageList.setTitle(subList);
			}
		} catch (android.database.SQLException e) {
			e.printStackTrace();
		}
		return retrieveBannerList;
	}

	/**
	 * * To retrieve List of {@link Link} objects
	 */
	public List<Link> retrieveLinkList(String slotPosition)
			throws SQLException {
		List<Link> retrieveLinkList = new ArrayList<Link>();
		retrieveLinkList = mLinkDao.queryBuilder().where()
				.eq("slotPosition", slotPosition).query();

		return retrieveLinkList;
	}

	/**
	 * * To retrieve List of {@link ImageList} objects
	 */
	public List<ImageList> retrieveSubBannerList(String slotPosition)
			throws SQLException {
		List<ImageList> retrieveBannerList = new ArrayList<ImageList>();
		retrieveBannerList = mSubBannerDao.queryBuilder().where()
				.eq("slotPosition", slotPosition).query();
		for (int i = 0; i < retrieveBannerList.size(); i++) {
			ImageList section = retrieveBannerList.get(i);
			List<Title> titleList = retrieveTitle(section.getSlotPosition(),
					section.getPositionId());
			// The title is looked up by the image's positionId; an image stored without one reads
			// back without one. A slot's links, categories and products are stored in image order,
			// one of each per image, so the image's positionId picks its own.
			section.setTitle(titleList.isEmpty() ? null : titleList.get(0));

			List<Link> linkList = retrieveLinkList(section.getSlotPosition());
			Link link = linkList.get(section.getPositionId());
			List<WebCategory> webCategories = retrieveWebCategory(section
					.getSlotPosition());
			link.setCategory(webCategories.get(section.getPositionId()));
			List<WebProduct> products = retrieveWebProduct(section
					.getSlotPosition());
			link.setProduct(products.get(section.getPositionId()));
			section.setLink(link);
		}
		return retrieveBannerList;
	}

	/**
	 * * To retrieve List of {@link SubTitle} objects
	 */
	public List<SubTitle> retrieveSubTitle(String slotPosition)
			throws SQLException {
		List<SubTitle> retrieveSubTitle = new ArrayList<SubTitle>();
		retrieveSubTitle = mSubTitleDao.queryBuilder().where()
				.eq("slotPosition", slotPosition).query();
		return retrieveSubTitle;
	}

	/**
	 * * To retrieve List of {@link SubTitle} objects
	 */
	public List<SubTitle> retrieveSubitle(String slotPosition, int positionId)
			throws SQLException {
		List<SubTitle> retrieveSubTitle = new ArrayList<SubTitle>();
		retrieveSubTitle = mSubTitleDao.queryBuilder().where()
				.eq("slotPosition", slotPosition).and()
				.eq("positionId", positionId).query();
		return retrieveSubTitle;
	}

	/**
	 * * To retrieve List of {@link Title} objects
	 */
	public List<Title> retrieveTitle(String slotPosition, int positionId)
			throws SQLException {
		List<Title> retrieveTitleList = new ArrayList<Title>();
		retrieveTitleList = mTitleDao.queryBuilder().where()
				.eq("slotPosition", slotPosition).and()
				.eq("positionId", positionId).query();
		// Each title gets its subtitles by its own slot and stored position id.
		for (Title title : retrieveTitleList) {
			title.setTitle(retrieveSubitle(title.getSlotPosition(),
					title.getPostionId()));
		}
		return retrieveTitleList;
	}

	/**
	 * * To retrieve List of {@link WebCategory} objects
	 */
	public List<WebCategory> retrieveWebCategory(String slotPosition)
			throws SQLException {
		List<WebCategory> retrieveWebCategoryList = new ArrayList<WebCategory>();
		retrieveWebCategoryList = mWebCategoryDao.queryBuilder().where()
				.eq("slotPosition", slotPosition).query();
		return retrieveWebCategoryList;
	}

	/**
	 * * To retrieve List of {@link WebProduct} objects
	 */
	public List<WebProduct> retrieveWebProduct(String slotPosition)
			throws SQLException {
		List<WebProduct> retrieveWebProductList = new ArrayList<WebProduct>();
		retrieveWebProductList = mWebProductDao.queryBuilder().where()
				.eq("slotPosition", slotPosition).query();
		return retrieveWebProductList;
	}

}
