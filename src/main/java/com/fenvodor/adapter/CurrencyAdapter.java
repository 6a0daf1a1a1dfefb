/*
 * Lists currencies in the settings screen, marks the chosen one with a theme-tinted check icon and
 * a highlighted label, and stores the choice in SharedPreference. The check icon follows
 * mSelected, seeded in onCreateViewHolder from the saved "id_currency", while the highlight
 * follows the saved "currency_position" unless it is "0". When a row is bound or clicked as the
 * chosen currency, its sign, id, name, position and ISO code are saved and the category-product
 * and product database records are cleared. The context must be SettingActivity, which supplies
 * the fonts and the cancel button.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.database.CategoryProductService;
import com.fenvodor.database.ProductService;
import com.fenvodor.model.Currency;
import com.fenvodor.util.CustomBackground;
import com.fenvodor.util.CustomIcon;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.SettingActivity;

import java.util.List;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.CurrencyHolder> {
    private Context mContext;
    private List<Currency> mCurrencyList;
    private Currency mCurrency;
    private SettingActivity mSettingActivity;
    private CategoryProductService mCategoryProductService;
    private ProductService mProductService;
    /**
     * Index of the row showing the check icon; stays 0, the first row, if no stored id matches.
     */
    private int mSelected = 0;
    private Bitmap mFinalBitmap;

    public CurrencyAdapter(Context context, List<Currency> currencyList) {
        this.mCurrencyList = currencyList;
        this.mContext = context;
    }

    /**
     * Tints the selection icon with the theme colour.
     */
    private void customIcon() {
        // Rebuilt on each bind from the drawable and the current theme colour, so a theme change
        // appears on the next redraw.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_activate_right);
        Bitmap finalBitmap = CustomIcon.convertDrawableToBitmap(drawable);
        mFinalBitmap = CustomIcon.changeImageColor(finalBitmap, Color.parseColor(CustomBackground.mThemeColor));
    }

    @Override
    public int getItemCount() {
        return this.mCurrencyList.size();
    }

    @Override
    public void onBindViewHolder(final CurrencyHolder holder, final int position) {
        mCurrency = mCurrencyList.get(position);
        customIcon();
        holder.mLangCurrencyLabel.setText(mCurrency.getName());
        holder.mLangCurrencyLabel.setTypeface(mSettingActivity.mRobotoLight);
        holder.mLangCurrencyLabel.setTag(position);
        holder.mLangCurrencyLabel.setTextColor(mContext.getResources().getColor(
                R.color.lang_list_color));
        // Hidden first so a recycled holder does not keep the icon from a different row.
        holder.mActivateRight.setVisibility(View.GONE);
        if (position == mSelected) {
            holder.mActivateRight.setVisibility(View.VISIBLE);
            holder.mActivateRight.setImageBitmap(mFinalBitmap);
        }
        // A stored position other than "0" decides which label is highlighted; with "0" the
        // highlight follows mSelected. Example: stored "2" highlights row 2 on every bind even
        // when mSelected points elsewhere. The stored value must parse as an int.
        if (!SharedPreference.getInstance().getValue("currency_position").equals("0")) {
            if (position == (Integer.valueOf(SharedPreference.getInstance().getValue("currency_position")))) {
                holder.mLangCurrencyLabel.setTypeface(mSettingActivity.mRobotoRegular);
                holder.mLangCurrencyLabel.setTextColor(Color.parseColor(CustomBackground.mThemeColor));
                // Binding the highlighted row rewrites the preferences and clears the cached
                // category and product records, so this happens each time that row is redrawn, not
                // only when the user picks it.
                SharedPreference.getInstance().save("currency_symbol", mCurrencyList.get(position).getSign());
                SharedPreference.getInstance().save("id_currency", mCurrencyList.get(position).getIdCurrency());
                SharedPreference.getInstance().save("currency_name", mCurrencyList.get(position).getName());
                SharedPreference.getInstance().save("currency_position", String.valueOf(position));
                SharedPreference.getInstance().save("currency_iso_code", mCurrencyList.get(position).getIsoCode());
                SharedPreference.getInstance().save("currency_iso_code", mCurrencyList.get(position).getIsoCode());
                mCategoryProductService.deleteCategoryProductServiceRecord();
                mProductService.deleteProductServiceRecord();
            }

        } else {
            if (position == mSelected) {
                holder.mLangCurrencyLabel.setTypeface(mSettingActivity.mRobotoRegular);
                holder.mLangCurrencyLabel.setTextColor(Color.parseColor(CustomBackground.mThemeColor));
                SharedPreference.getInstance().save("currency_symbol", mCurrencyList.get(position).getSign());
                SharedPreference.getInstance().save("id_currency", mCurrencyList.get(position).getIdCurrency());
                SharedPreference.getInstance().save("currency_name", mCurrencyList.get(position).getName());
                SharedPreference.getInstance().save("currency_position", String.valueOf(position));
                SharedPreference.getInstance().save("currency_iso_code", mCurrencyList.get(position).getIsoCode());
                mCategoryProductService.deleteCategoryProductServiceRecord();
                mProductService.deleteProductServiceRecord();
            }

        }
        holder.mLanguageLayout.setTag(position);
        holder.mLanguageLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Takes the new index from the tag, then redraws all rows so the check icon and
                // highlight move to the tapped row.
                mSelected = -1;
                mSelected = (Integer) v.getTag();
                notifyDataSetChanged();
                mCurrency = mCurrencyList.get(position);
                holder.mActivateRight.setVisibility(View.VISIBLE);
                holder.mActivateRight.setImageBitmap(mFinalBitmap);
                holder.mLangCurrencyLabel.setTypeface(mSettingActivity.mRobotoRegular);
                holder.mLangCurrencyLabel.setTextColor(Color.parseColor(CustomBackground.mThemeColor));
                SharedPreference.getInstance().save("currency_symbol", mCurrency.getSign());
                SharedPreference.getInstance().save("id_currency", mCurrency.getIdCurrency());
                SharedPreference.getInstance().save("currency_name", mCurrency.getName());
                // Storing the tapped index makes later binds highlight this row through the first
                // branch above, except for row 0, which goes through the mSelected branch.
                SharedPreference.getInstance().save("currency_position", String.valueOf(position));
                SharedPreference.getInstance().save("currency_iso_code", mCurrencyList.get(position).getIsoCode());
                mCategoryProductService.deleteCategoryProductServiceRecord();
                mProductService.deleteProductServiceRecord();
                // Relabels the settings screen's cancel button with the OK text once a currency
                // has been picked.
                mSettingActivity.mCancelBtn.setText(R.string.okText);
                for (int j = 0; j < mCurrencyList.size(); j++) {
                    if (position == j) {
                        holder.mActivateRight.setVisibility(View.VISIBLE);
                    } else {
                        holder.mActivateRight.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    @Override
    public CurrencyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        mSettingActivity = (SettingActivity) mContext;
        mCategoryProductService = new CategoryProductService(mContext);
        mProductService = new ProductService(mContext);
        View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.language_currency_adapter, null);
        // Scans every currency for the stored id; if several match, the last one wins, and with no
        // match mSelected keeps its previous value. This runs for every holder created.
        String idCurrency = SharedPreference.getInstance().getValue("id_currency");
        for (int currencyIndex = 0; currencyIndex < mCurrencyList.size(); currencyIndex++) {
            if (mCurrencyList.get(currencyIndex).getIdCurrency().equals(idCurrency)) {
                mSelected = currencyIndex;
            }
        }
        return new CurrencyHolder(layoutView);
    }

    public class CurrencyHolder extends RecyclerViewHolders {
        public LinearLayout mLanguageLayout;
        public TextView mLangCurrencyLabel;
        public ImageView mActivateRight;

        public CurrencyHolder(View itemView) {
            super(itemView);
            mLanguageLayout = (LinearLayout) itemView.findViewById(R.id.language_list_layout);
            mLangCurrencyLabel = (TextView) itemView.findViewById(R.id.lang_currency_label);
            mActivateRight = (ImageView) itemView.findViewById(R.id.activate_icon);
        }
    }

}
