/*
 * Binds the saved addresses to recycler rows and turns taps on a row into actions.
 * onCreateViewHolder casts the context to MyAddressActivity and keeps it, and onBindViewHolder
 * uses that activity for fonts and the progress dialog, so the cast must happen before any bind.
 * Edit starts AddNewAddress with the row's fields as extras. Set-default and delete open the
 * progress dialog and pass the request to a new LoginController.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.controller.LoginController;
import com.fenvodor.model.MyAdditionalAddressResult;
import com.fenvodor.view.AddNewAddress;
import com.fenvodor.view.MyAddressActivity;

import java.util.List;

import org.json.JSONObject;

/**
 * Rows of the address book: name and address, the default mark or "set as default", edit and
 * delete. Delete and set-default go through LoginController, whose callbacks reload the list on
 * MyAddressActivity.
 */
public class MyAddressAdapter extends RecyclerView.Adapter<MyAddressAdapter.MyAddressHolder> {
    /**
     * Must be a MyAddressActivity, or the cast in onCreateViewHolder throws a ClassCastException.
     */
    private Context mContext;
    private List<MyAdditionalAddressResult> mAddressList;
    /**
     * Null until the first onCreateViewHolder call. RecyclerView always creates a holder before it
     * binds one, so binds never see it unset.
     */
    private MyAddressActivity mMyAddressActivity;

    public MyAddressAdapter(Context context, List<MyAdditionalAddressResult> addressList) {
        mContext = context;
        mAddressList = addressList;
    }

    @Override
    public int getItemCount() {
        return mAddressList.size();
    }

    @Override
    public void onBindViewHolder(MyAddressHolder holder, final int position) {
        MyAdditionalAddressResult address = mAddressList.get(position);
        holder.mName.setTypeface(mMyAddressActivity.mRobotoRegular);
        holder.mAddress.setTypeface(mMyAddressActivity.mRobotoLight);
        // First and last name are joined by a single space.
        holder.mName.setText(address.getFirstname() + " " + address.getLastname());
        // Three lines: the street, then city and country, then postcode and telephone.
        holder.mAddress.setText(address.getStreet() + "\n" + address.getCity() + ", " + address.getCountry()
                + "\n" + address.getPostcode() + ", " + address.getTelephone());
        // A null flag counts as not default, so that row offers the set-default action.
        boolean isDefault = Boolean.TRUE.equals(address.getIsDefaultAddress());
        // Both views are set on every bind, in opposite states, because holders are reused between
        // rows.
        holder.mDefaultLabel.setVisibility(isDefault ? View.VISIBLE : View.GONE);
        holder.mSetDefault.setVisibility(isDefault ? View.GONE : View.VISIBLE);
        holder.mSetDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the address by the position captured when this row was bound.
                setDefault(mAddressList.get(position));
            }
        });
        holder.mDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog opens before the delete request for this address id is sent.
                mMyAddressActivity.showProgDialiog();
                new LoginController(mContext).defaultAddressDelete(mAddressList.get(position).getIdAddress());
            }
        });
        holder.mEditIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyAdditionalAddressResult address = mAddressList.get(position);
                Intent addNewAddressIntent = new Intent(mContext, AddNewAddress.class);
                // Each field goes as its own string-keyed extra, together with the address,
                // country and state ids. "edit" and "fromDefault" carry fixed marker values.
                addNewAddressIntent.putExtra("fname", address.getFirstname());
                addNewAddressIntent.putExtra("lname", address.getLastname());
                addNewAddressIntent.putExtra("street", address.getStreet());
                addNewAddressIntent.putExtra("postcode", address.getPostcode());
                addNewAddressIntent.putExtra("city", address.getCity());
                addNewAddressIntent.putExtra("telephone", address.getTelephone());
                addNewAddressIntent.putExtra("idaddress", address.getIdAddress());
                addNewAddressIntent.putExtra("idcountry", address.getIdCountry());
                addNewAddressIntent.putExtra("idstate", address.getIdState());
                addNewAddressIntent.putExtra("edit", "edit");
                addNewAddressIntent.putExtra("fromDefault", "fromDefaultEdit");
                mContext.startActivity(addNewAddressIntent);
            }
        });
    }

    /**
     * Method: setDefault
     * Sends the current default address (old) and the chosen one (new), each as
     * {"id_address":…,"is_default_address":…} with its state after the change.
     */
    private void setDefault(MyAdditionalAddressResult newDefault) {
        // The id stays at its empty initial value when no address is marked default. If several
        // are marked, the last one in list order wins.
        String oldId = "";
        for (MyAdditionalAddressResult address : mAddressList) {
            if (Boolean.TRUE.equals(address.getIsDefaultAddress())) {
                oldId = address.getIdAddress();
            }
        }
        // Example: moving the default from address "3" to "7" sends {id_address:"3",
        // is_default_address:false} and {id_address:"7", is_default_address:true}.
        JSONObject defaultObject = new JSONObject();
        JSONObject updateObject = new JSONObject();
        try {
            defaultObject.put("id_address", oldId);
            defaultObject.put("is_default_address", false);
            updateObject.put("id_address", newDefault.getIdAddress());
            updateObject.put("is_default_address", true);
        } catch (Exception e) {
            // A failed put is only printed. The request below still goes out with whatever was
            // added.
            e.printStackTrace();
        }
        mMyAddressActivity.showProgDialiog();
        // The new and old ids are also passed on their own, next to the two objects.
        new LoginController(mContext).setDefaultAddress(defaultObject, updateObject, newDefault.getIdAddress(), oldId);
    }

    @Override
    public MyAddressHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The activity is kept here so that every later bind can use its fonts and dialog.
        mMyAddressActivity = (MyAddressActivity) mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.my_address_list, viewGroup, false);
        return new MyAddressHolder(view);
    }

    /**
     * The row views are looked up once per inflated layout and then reused by every bind.
     */
    public class MyAddressHolder extends RecyclerViewHolders {
        public TextView mName;
        public TextView mAddress;
        public TextView mDefaultLabel;
        public TextView mSetDefault;
        public ImageView mEditIcon;
        public ImageView mDeleteIcon;

        public MyAddressHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.my_address_name);
            mAddress = (TextView) itemView.findViewById(R.id.my_address_text);
            mDefaultLabel = (TextView) itemView.findViewById(R.id.my_address_default);
            mSetDefault = (TextView) itemView.findViewById(R.id.my_address_set_default);
            mEditIcon = (ImageView) itemView.findViewById(R.id.my_address_edit);
            mDeleteIcon = (ImageView) itemView.findViewById(R.id.my_address_delete);
        }
    }
}
