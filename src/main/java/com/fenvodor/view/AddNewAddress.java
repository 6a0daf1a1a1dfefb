/*
 * Collects one address in a form and either hands it to the checkout as JSON (guest) or has
 * CheckoutController save it. onCreate reads the intent extras, then initializedLayout binds the
 * views, pre-fills them in setValues and starts loadCountry. updateCountry fills the country
 * spinner, and choosing a country calls loadState, whose answer updateState turns into the state
 * spinner. The spinner listeners keep the chosen country and state in four fields that
 * submitAddress reads instead of the views. After a save, successSubmit either finishes or, for a
 * first checkout address, asks initialAddress and opens CheckoutActivity from addressResponse.
 */
package com.fenvodor.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.fenvodor.R;
import com.fenvodor.controller.CheckoutController;
import com.fenvodor.model.AddressValues;
import com.fenvodor.model.CountryMainModel;
import com.fenvodor.model.CountryResult;
import com.fenvodor.model.Customer;
import com.fenvodor.model.StateMainModel;
import com.fenvodor.model.StateResult;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.CommonValidation;
import com.fenvodor.util.InternetCheck;
import com.fenvodor.util.MyApplication;
import com.fenvodor.util.SharedPreference;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Adds or edits an address. Extra "fromDefault" tells where it was opened: "fromDefault" (address
 * book or checkout list, add), "fromDefaultEdit" (edit, with "edit" = "edit", "idaddress" and the
 * field extras), "guest" (guest checkout: nothing is saved, the address goes to CheckoutActivity
 * as JSON); no extra means the first address of a checkout, which goes on to CheckoutActivity.
 */
public class AddNewAddress extends BaseActivity {

    /**
     * Bound only on the online path of initializedLayout, so they stay null while the network
     * panel is shown.
     */
    private EditText mFirstName, mLastName, mEmail, mPhone, mStreet, mCity, mZipcode;
    private Spinner mCountrySpinner, mStateSpinner;
    private LinearLayout mStateLayout;
    private ScrollView mMainLayout;
    private Button mSaveButton;
    private CheckoutController mCheckoutController;
    /**
     * Country list of the last updateCountry; spinner position p maps to index p - 1 because
     * position 0 is the placeholder.
     */
    private List<CountryResult> mCountryList = new ArrayList<>();
    /**
     * Raw intent extras; mEdit and mAddressId are null when adding, and mFromDefault is null for
     * the first checkout address.
     */
    private String mFromDefault, mEdit, mAddressId;
    /**
     * An empty mCountryId means no country is chosen; the country listener compares new choices
     * against it.
     */
    private String mCountryId = "", mCountryName = AppConstants.selectCountry;
    /**
     * mStateId stays null until a real state is picked, and again after any country change.
     */
    private String mStateId, mStateName = AppConstants.selectState;

    /**
     * Method: onCreate
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_address);
        MyApplication.getDefaultTracker("Add Address Screen");
        initToolBar();
        initNetworkError();
        mLogoImage.setVisibility(View.GONE);
        mSearchIcon.setVisibility(View.GONE);
        mCartIcon.setVisibility(View.GONE);
        mCartText.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(AppConstants.getTextString(this, AppConstants.addNewAddressText));
        mTitle.setAllCaps(true);
        mFromDefault = getIntent().getStringExtra("fromDefault");
        mEdit = getIntent().getStringExtra("edit");
        mAddressId = getIntent().getStringExtra("idaddress");
        mMainLayout = (ScrollView) findViewById(R.id.main_layout);
        mCheckoutController = new CheckoutController(this);
        // Runs after the controller is built, because its online path calls loadCountry.
        initializedLayout();
    }

    /**
     * Method: initializedLayout
     */
    private void initializedLayout() {
        // Offline, the form is hidden and the retry button runs this method again, binding the
        // views only once a connection is found.
        if (!InternetCheck.isInternetOn(this)) {
            mMainLayout.setVisibility(View.GONE);
            mNetworkLayout.setVisibility(View.VISIBLE);
            mNetworkTry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initializedLayout();
                }
            });
        } else {
            mMainLayout.setVisibility(View.VISIBLE);
            mNetworkLayout.setVisibility(View.GONE);
            mFirstName = (EditText) findViewById(R.id.address_first_name);
            mLastName = (EditText) findViewById(R.id.address_last_name);
            mEmail = (EditText) findViewById(R.id.address_email);
            mPhone = (EditText) findViewById(R.id.address_phone);
            mStreet = (EditText) findViewById(R.id.address_street);
            mCity = (EditText) findViewById(R.id.address_city);
            mZipcode = (EditText) findViewById(R.id.address_zipcode);
            mCountrySpinner = (Spinner) findViewById(R.id.country_spinner);
            mStateSpinner = (Spinner) findViewById(R.id.state_spinner);
            mStateLayout = (LinearLayout) findViewById(R.id.state_layout);
            mSaveButton = (Button) findViewById(R.id.address_save);
            // The save listener exists only after a successful bind, so submitAddress never runs
            // with unbound fields.
            mSaveButton.setOnClickListener(this);
            setValues();
            // The dialog stays up until updateCountry hides it.
            showProgDialiog();
            mCheckoutController.loadCountry();
        }
    }

    /**
     * Method: setValues
     * Fills the form from the edit extras and the signed-in customer's e-mail.
     */
    private void setValues() {
        // Any non-null "edit" extra counts as edit mode; a missing field extra leaves that field
        // empty.
        if (mEdit != null) {
            mFirstName.setText(getIntent().getStringExtra("fname"));
            mLastName.setText(getIntent().getStringExtra("lname"));
            mStreet.setText(getIntent().getStringExtra("street"));
            mZipcode.setText(getIntent().getStringExtra("postcode"));
            mCity.setText(getIntent().getStringExtra("city"));
            mPhone.setText(getIntent().getStringExtra("telephone"));
        }
        // "0" is read as "not stored": a signed-in customer's e-mail wins, else the e-mail a guest
        // saved last time is used.
        String customer = SharedPreference.getInstance().getValue("customer");
        if (!customer.equals("0")) {
            mEmail.setText(MyApplication.getGsonInstance().fromJson(customer, Customer.class).getmEmail());
        } else if (!SharedPreference.getInstance().getValue("email").equals("0")) {
            mEmail.setText(SharedPreference.getInstance().getValue("email"));
        }
    }

    /**
     * Method: onClick
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_save:
                submitAddress();
                break;
        }
    }

    /**
     * Method: submitAddress
     * Validates the form; a guest's address goes straight to the checkout, any other is sent.
     */
    private void submitAddress() {
        AddressValues values = new AddressValues();
        values.setFname(mFirstName.getText().toString().trim());
        values.setLname(mLastName.getText().toString().trim());
        values.setEmail(mEmail.getText().toString().trim());
        values.setPhone(mPhone.getText().toString().trim());
        values.setStreet(mStreet.getText().toString().trim());
        values.setCity(mCity.getText().toString().trim());
        values.setZipcode(mZipcode.getText().toString().trim());
        // Country and state come from the listener fields, not from the spinners, so a placeholder
        // choice passes its placeholder text to validation.
        values.setCountry(mCountryName);
        values.setState(mStateName);
        values.setState_id(mStateId);
        if (!new CommonValidation().addressValidation(this, values, false)) {
            return;
        }
        // Written with the literal first, so it is null-safe when no "fromDefault" extra was
        // passed.
        if ("guest".equals(mFromDefault)) {
            // Saved so the next visit fills the e-mail through the second branch of setValues.
            SharedPreference.getInstance().save("email", values.getEmail());
            Intent checkout = new Intent(this, CheckoutActivity.class);
            checkout.putExtra("guest_address", guestAddress(values));
            startActivity(checkout);
            finish();
        } else {
            // The dialog stays up until successSubmit, addressResponse or addressFailure takes it
            // down.
            showProgDialiog();
            // In add mode mEdit and mAddressId are passed as null.
            mCheckoutController.submitNewAddress(values, mEdit, mAddressId, mCountryId);
        }
    }

    /**
     * Method: guestAddress
     *
     * @param values
     * @return the address as the JSON text the guest payment call carries
     */
    private String guestAddress(AddressValues values) {
        // A JSON error is only logged; whatever keys were already put are still returned.
        JSONObject address = new JSONObject();
        try {
            address.put("firstname", values.getFname());
            address.put("lastname", values.getLname());
            address.put("email", values.getEmail());
            address.put("telephone", values.getPhone());
            address.put("street", values.getStreet());
            address.put("city", values.getCity());
            address.put("postcode", values.getZipcode());
            address.put("id_country", mCountryId);
            address.put("country", mCountryName);
            // A country without states sends an empty id_state rather than a JSON null.
            address.put("id_state", mStateId == null ? "" : mStateId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return address.toString();
    }

    /**
     * Method: updateCountry
     *
     * @param countryMainModel
     */
    public void updateCountry(CountryMainModel countryMainModel) {
        // Ends the dialog started in initializedLayout.
        hideProgDialog();
        mCountryList = countryMainModel.getResult();
        List<String> names = new ArrayList<>();
        names.add(AppConstants.selectCountry);
        int selected = 0;
        for (CountryResult country : mCountryList) {
            names.add(country.getName());
            // Preselects the country whose id equals the "idcountry" extra; with no extra nothing
            // matches and the placeholder stays. Example: ids [5, 9] with extra "9" give names
            // [placeholder, A, B] and selected 2.
            if (country.getIdCountry().equals(getIntent().getStringExtra("idcountry"))) {
                selected = names.size() - 1;
            }
        }
        mCountrySpinner.setAdapter(spinnerAdapter(names));
        // The listener is attached after setSelection, yet the spinner still reports its selection
        // once laid out, so a preselected country loads its states through the listener.
        mCountrySpinner.setSelection(selected);
        mCountrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: position 2 reads mCountryList.get(1); position 0 maps to the empty id.
                String countryId = position == 0 ? "" : mCountryList.get(position - 1).getIdCountry();
                // The spinner may report the same choice again; the states then stay as they are.
                if (countryId.equals(mCountryId)) {
                    return;
                }
                // A new country drops any earlier state.
                mStateId = null;
                // A chosen country asks for a state only once updateState lists some.
                mStateName = position == 0 ? AppConstants.selectState : "";
                // Stays hidden until updateState finds states for the new country.
                mStateLayout.setVisibility(View.GONE);
                mCountryId = countryId;
                if (position == 0) {
                    mCountryName = AppConstants.selectCountry;
                } else {
                    mCountryName = mCountryList.get(position - 1).getName();
                    // No state request is made for the placeholder.
                    mCheckoutController.loadState(mCountryId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Method: updateState
     * A country without states keeps the state picker hidden and sends no region.
     *
     * @param stateMainModel
     */
    public void updateState(StateMainModel stateMainModel) {
        // Final so the listener below can index the same list the spinner shows.
        final List<StateResult> states = stateMainModel.getResult();
        // mStateName keeps the empty value set by the country listener, so no state is required.
        if (states == null || states.isEmpty()) {
            mStateLayout.setVisibility(View.GONE);
            return;
        }
        List<String> names = new ArrayList<>();
        names.add(AppConstants.selectState);
        int selected = 0;
        for (StateResult state : states) {
            names.add(state.getDefaultName());
            // Preselects the state matching the "idstate" extra, offset by one for the
            // placeholder, just as for countries.
            if (state.getRegionId().equals(getIntent().getStringExtra("idstate"))) {
                selected = names.size() - 1;
            }
        }
        mStateLayout.setVisibility(View.VISIBLE);
        // Reset so a state must be chosen again; the listener replaces it when a real entry is
        // selected.
        mStateName = AppConstants.selectState;
        mStateSpinner.setAdapter(spinnerAdapter(names));
        mStateSpinner.setSelection(selected);
        mStateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    mStateId = null;
                    mStateName = AppConstants.selectState;
                } else {
                    mStateId = states.get(position - 1).getRegionId();
                    mStateName = states.get(position - 1).getDefaultName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The same row layout is used for the closed spinner and its drop-down.
     */
    private ArrayAdapter<String> spinnerAdapter(List<String> names) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_text, names);
        adapter.setDropDownViewResource(R.layout.spinner_text);
        return adapter;
    }

    /**
     * Method: successSubmit
     * From a checkout with no address yet the checkout goes on; otherwise the list screen that
     * opened this form reloads when it comes back.
     */
    public void successSubmit() {
        // A null mFromDefault means the form opened straight from checkout; the dialog stays up
        // until addressResponse or addressFailure.
        if (mFromDefault == null) {
            mCheckoutController.initialAddress();
        } else {
            hideProgDialog();
            finish();
        }
    }

    /**
     * Method: addressResponse
     *
     * @param result the checkout's initial address JSON
     */
    public void addressResponse(String result) {
        hideProgDialog();
        // The raw address JSON is passed on, and finish keeps this form out of the back stack.
        Intent checkout = new Intent(this, CheckoutActivity.class);
        checkout.putExtra("address", result);
        startActivity(checkout);
        finish();
    }

    /**
     * Method: addressFailure
     *
     * @param message
     */
    public void addressFailure(String message) {
        // Hides the dialog and shows the message; the form stays open for another try.
        failure(message);
    }
}
