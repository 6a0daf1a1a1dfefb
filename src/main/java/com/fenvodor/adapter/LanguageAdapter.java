/*
 * Lists the app's languages on the settings screen and marks the chosen one with a theme-colored
 * check icon and a highlighted label. The choice is stored in SharedPreference under
 * language_name, id_language, language_position and iso_code. Creating a holder casts the context
 * to SettingActivity, opens both product database services and points mSelected at the row whose
 * id matches the saved id_language; binding relies on all of these. Binding the highlighted row
 * writes the four keys again and clears the category-product and product records. A click saves
 * the clicked language, clears the same records, sets the cancel button text to OK and applies
 * that language's locale.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.fenvodor.model.Language;
import com.fenvodor.util.CustomBackground;
import com.fenvodor.util.CustomIcon;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.SettingActivity;

import java.util.List;
import java.util.Locale;

/**
 * RecyclerView adapter class for showing different language available in application.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {

    private Context mContext;
    private Language mLanguage;
    private SettingActivity mSettingActivity;
    private List<Language> mLanguages;
    private ProductService mProductService;
    private CategoryProductService mCategoryProductService;
    private Bitmap mFinalBitmap;
    /**
     * Index of the row that shows the check icon. It starts at 0, is reset from the saved
     * id_language each time a holder is created, and changes on click.
     */
    private int mSelected = 0;

    // Constructor.
    public LanguageAdapter(Context context, List<Language> languages) {
        this.mLanguages = languages;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mLanguages.size();
    }

    @Override
    public void onBindViewHolder(final LanguageHolder holder, final int position) {
        mLanguage = mLanguages.get(position);

        // Colored bitmap** activate icon**.
        customIcon();

        holder.mLangCurrencyLabel.setText(mLanguage.getName());
        holder.mLangCurrencyLabel.setTypeface(mSettingActivity.mRobotoLight);
        holder.mLangCurrencyLabel.setTag(position);
        holder.mLangCurrencyLabel.setTextColor(mContext.getResources().getColor(R.color.lang_list_color));
        // Hidden first, so a recycled row that showed the icon loses it unless this position is
        // mSelected.
        holder.mActivateRight.setVisibility(View.GONE);

        if (position == mSelected) {
            holder.mActivateRight.setVisibility(View.VISIBLE);
            holder.mActivateRight.setImageBitmap(mFinalBitmap);
        }

        // A saved language_position other than "0" picks the highlighted row from the preference;
        // for "0" the highlighted row is mSelected instead. For example, with language_position
        // "2" only row 2 gets the regular face and theme color, and binding it writes index 2 back
        // and clears both product tables. Integer.valueOf throws NumberFormatException if the
        // saved value is not a number.
        if (!SharedPreference.getInstance().getValue("language_position").equals("0")) {
            if (position == Integer.valueOf(SharedPreference.getInstance().getValue("language_position"))) {
                holder.mLangCurrencyLabel.setTypeface(mSettingActivity.mRobotoRegular);
                holder.mLangCurrencyLabel.setTextColor(Color.parseColor(CustomBackground.mThemeColor));
                SharedPreference.getInstance().save("language_name", mLanguages.get(position).getName());
                SharedPreference.getInstance().save("id_language", mLanguages.get(position).getIdLang());
                SharedPreference.getInstance().save("language_position", String.valueOf(position));
                SharedPreference.getInstance().save("iso_code", mLanguages.get(position).getIsoCode());
                mCategoryProductService.deleteCategoryProductServiceRecord();
                mProductService.deleteProductServiceRecord();
            }
        } else {
            if (position == mSelected) {
                holder.mLangCurrencyLabel.setTypeface(mSettingActivity.mRobotoRegular);
                holder.mLangCurrencyLabel.setTextColor(Color.parseColor(CustomBackground.mThemeColor));
                SharedPreference.getInstance().save("language_name", mLanguages.get(position).getName());
                SharedPreference.getInstance().save("id_language", mLanguages.get(position).getIdLang());
                SharedPreference.getInstance().save("language_position", String.valueOf(position));
                SharedPreference.getInstance().save("iso_code", mLanguages.get(position).getIsoCode());
                mCategoryProductService.deleteCategoryProductServiceRecord();
                mProductService.deleteProductServiceRecord();
            }
        }

        holder.mLanguageLayout.setTag(position);
        holder.mLanguageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelected = -1;
                // The tag holds the position stored at bind time. notifyDataSetChanged rebinds
                // every visible row, so the icon moves to the new mSelected.
                mSelected = (Integer) view.getTag();
                notifyDataSetChanged();
                mLanguage = mLanguages.get(position);
                holder.mActivateRight.setVisibility(View.VISIBLE);
                holder.mActivateRight.setImageBitmap(mFinalBitmap);
                holder.mLangCurrencyLabel.setTypeface(mSettingActivity.mRobotoRegular);
                holder.mLangCurrencyLabel.setTextColor(Color.parseColor(CustomBackground.mThemeColor));
                // Saving language_position here makes later binds highlight this row through the
                // preference branch above whenever the index is not 0.
                SharedPreference.getInstance().save("language_name", mLanguage.getName());
                SharedPreference.getInstance().save("id_language", mLanguage.getIdLang());
                SharedPreference.getInstance().save("language_position", String.valueOf(position));
                SharedPreference.getInstance().save("iso_code", mLanguages.get(position).getIsoCode());
                mCategoryProductService.deleteCategoryProductServiceRecord();
                mProductService.deleteProductServiceRecord();

                // Setting the OK text as the button title and applying the chosen locale.
                mSettingActivity.mCancelBtn.setText(mContext.getString(R.string.okText));
                // The ISO code builds a Locale that becomes the JVM default and the resources'
                // locale, so strings loaded after this come from that language.
                Locale locale = new Locale(mLanguages.get(position).getIsoCode());
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                mContext.getResources().updateConfiguration(config, mContext.getResources()
                        .getDisplayMetrics());

                for (int i = 0; i < mLanguages.size(); i++) {
                    if (position == i) {
                        holder.mActivateRight.setVisibility(View.VISIBLE);
                    } else {
                        holder.mActivateRight.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context must be a SettingActivity, or this cast throws ClassCastException; binding
        // reads its typefaces and its cancel button.
        mSettingActivity = (SettingActivity) mContext;
        // New database service objects are made each time a holder is created, and they replace
        // the earlier ones.
        mCategoryProductService = new CategoryProductService(mContext);
        mProductService = new ProductService(mContext);

        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_currency_adapter, null);
        String idLang = SharedPreference.getInstance().getValue("id_language");
        // The loop does not stop at a match, so if two languages share the saved id the later
        // index wins. If none match, mSelected keeps its earlier value.
        for (int langIndex = 0; langIndex < mLanguages.size(); langIndex++) {
            if (mLanguages.get(langIndex).getIdLang().equals(idLang)) {
                mSelected = langIndex;
            }
        }
        LanguageHolder languageHolder = new LanguageHolder(layoutView);
        return languageHolder;
    }

    /**
     * Method which builds the activate icon bitmap colored with the theme color.
     */
    private void customIcon() {
        // The drawable becomes a bitmap tinted with the color parsed from
        // CustomBackground.mThemeColor. It is rebuilt on every bind, so each bind uses the current
        // theme color.
        Bitmap bitmap = CustomIcon.convertDrawableToBitmap(mContext.getResources().getDrawable(R.drawable.ic_activate_right));
        mFinalBitmap = CustomIcon.changeImageColor(bitmap, Color.parseColor(CustomBackground.mThemeColor));
    }

    // View holder class of LanguageAdapter.
    public class LanguageHolder extends RecyclerViewHolders {

        public TextView mLangCurrencyLabel;
        public ImageView mActivateRight;
        public LinearLayout mLanguageLayout;

        public LanguageHolder(View itemView) {
            super(itemView);
            mLanguageLayout = (LinearLayout) itemView.findViewById(R.id.language_list_layout);
            mLangCurrencyLabel = (TextView) itemView.findViewById(R.id.lang_currency_label);
            mActivateRight = (ImageView) itemView.findViewById(R.id.activate_icon);
        }
    }
}
