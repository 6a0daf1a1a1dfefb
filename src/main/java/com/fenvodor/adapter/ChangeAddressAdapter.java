/*
 * Shows saved addresses in a list where one can be picked with a radio button, deleted, or opened
 * for editing. Binding formats each ChangeAddressModel into a name line and a multi-line address
 * block. A radio click records the chosen row in mSelected and copies that row's id, name and
 * address into the public fields for the host screen to read. The context must be the
 * ChangeAddress activity, because onCreateViewHolder casts it to reach the fonts and progress
 * dialog and uses it to build the CheckoutController that deletes addresses.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.controller.CheckoutController;
import com.fenvodor.model.ChangeAddressModel;
import com.fenvodor.view.AddNewAddress;
import com.fenvodor.view.ChangeAddress;

import java.util.List;

public class ChangeAddressAdapter extends RecyclerView.Adapter<ChangeAddressAdapter.ChangeAddressHolder> {
    private Context mContext;
    private List<ChangeAddressModel> mChangeAddressList;
    private CheckoutController mCheckoutController;
    /**
     * Scratch reference to the model last bound or clicked; each listener re-reads it from the
     * list before using it.
     */
    private ChangeAddressModel mChangeAddressModel;
    private ChangeAddress mChangeAddress;
    private String mNameValue;
    private String mAddressValue;
    /**
     * Index of the checked radio button; -1 means no row is checked, so every button starts
     * unchecked.
     */
    private int mSelected = -1;
    /**
     * Set only by a radio click to the chosen address's id, full name and formatted address; until
     * then they stay null.
     */
    public String mIdAddress;
    public String mName;
    public String mAddress;

    public ChangeAddressAdapter(Context context, List<ChangeAddressModel> changeAddressList) {
        this.mContext = context;
        this.mChangeAddressList = changeAddressList;
    }

    /**
     * Relies on mChangeAddress, which is set in onCreateViewHolder; RecyclerView creates a holder
     * before binding it, so the fonts are available here.
     */
    private void setCustomFont(ChangeAddressHolder holder) {
        holder.mShippingName.setTypeface(mChangeAddress.mRobotoRegular);
        holder.mShippingAddress.setTypeface(mChangeAddress.mRobotoLight);
    }

    @Override
    public int getItemCount() {
        return this.mChangeAddressList.size();
    }

    @Override
    public void onBindViewHolder(final ChangeAddressHolder holder, final int position) {
        mChangeAddressModel = mChangeAddressList.get(position);
        setCustomFont(holder);
        mNameValue = mChangeAddressModel.getFirstname() + " " + mChangeAddressModel.getLastname();
        // Example: street "1 Main St", city "Paris", country "France", postcode "75001" and phone
        // "555" give three lines: "1 Main St", "Paris, France" and "75001, 555".
        mAddressValue = mChangeAddressModel.getStreet() + "\n" + mChangeAddressModel.getCity() + ", "
                + mChangeAddressModel.getCountry() + "\n" + mChangeAddressModel.getPostcode() + ", "
                + mChangeAddressModel.getTelephone();
        holder.mShippingName.setText(mNameValue);
        holder.mShippingAddress.setText(mAddressValue);
        // The tag carries the row index into the click listener, which reads it back as the new
        // selection.
        holder.mRadioButton.setTag(position);
        // Only the row equal to mSelected is checked on rebind, so the other rows are unchecked by
        // the full redraw after a click rather than by touching their views.
        holder.mRadioButton.setChecked(position == mSelected);
        holder.mRadioButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                mChangeAddressModel = mChangeAddressList.get(position);
                mSelected = (Integer) v.getTag();
                // Redraws every row so the previously chosen row loses its check mark.
                notifyDataSetChanged();
                mIdAddress = mChangeAddressModel.getIdAddress();
                mName = mChangeAddressModel.getFirstname() + " " + mChangeAddressModel.getLastname();
                mAddress = mChangeAddressModel.getStreet() + "\n" + mChangeAddressModel.getCity() + ", "
                        + mChangeAddressModel.getCountry() + "\n" + mChangeAddressModel.getPostcode() + ", " + mChangeAddressModel.getTelephone();
            }
        });
        holder.mDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChangeAddressModel = mChangeAddressList.get(position);
                // Shows the host's progress dialog, drops the row from the backing list, then
                // passes the address id to CheckoutController.addressDelete.
                mChangeAddress.showProgDialiog();
                mChangeAddressList.remove(position);
                mCheckoutController.addressDelete(mChangeAddressModel.getIdAddress());
            }
        });
        holder.mEditIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChangeAddressModel = mChangeAddressList.get(position);
                Intent addNewAddressIntent = new Intent(mContext, AddNewAddress.class);
                addNewAddressIntent.putExtra("fname", mChangeAddressModel.getFirstname());
                addNewAddressIntent.putExtra("lname", mChangeAddressModel.getLastname());
                addNewAddressIntent.putExtra("street", mChangeAddressModel.getStreet());
                addNewAddressIntent.putExtra("postcode", mChangeAddressModel.getPostcode());
                addNewAddressIntent.putExtra("city", mChangeAddressModel.getCity());
                addNewAddressIntent.putExtra("telephone", mChangeAddressModel.getTelephone());
                addNewAddressIntent.putExtra("idaddress", mChangeAddressModel.getIdAddress());
                addNewAddressIntent.putExtra("idcountry", mChangeAddressModel.getIdCountry());
                addNewAddressIntent.putExtra("idstate", mChangeAddressModel.getIdState());
                // Besides the tapped address's fields and ids, two fixed marker values are sent
                // under the keys "edit" and "fromDefault".
                addNewAddressIntent.putExtra("edit", "edit");
                addNewAddressIntent.putExtra("fromDefault", "fromDefaultEdit");
                mContext.startActivity(addNewAddressIntent);

            }
        });
    }

    @Override
    public ChangeAddressHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        // The cast ties this adapter to the ChangeAddress activity; the cast and the controller
        // creation repeat for every new holder.
        mChangeAddress = (ChangeAddress) mContext;
        mCheckoutController = new CheckoutController(mContext);
        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.change_address_list, null);
        return new ChangeAddressHolder(layoutView);
    }

    public class ChangeAddressHolder extends RecyclerViewHolders {
        public TextView mShippingName;
        public TextView mShippingAddress;
        public ImageView mDeleteIcon;
        public ImageView mEditIcon;
        public RadioButton mRadioButton;

        public ChangeAddressHolder(View itemView) {
            super(itemView);
            mShippingName = (TextView) itemView.findViewById(R.id.shipping_name);
            mShippingAddress = (TextView) itemView.findViewById(R.id.ship_address);
            mDeleteIcon = (ImageView) itemView.findViewById(R.id.delete_address);
            mEditIcon = (ImageView) itemView.findViewById(R.id.change_edit);
            mRadioButton = (RadioButton) itemView.findViewById(R.id.radio_button);
        }
    }
}
