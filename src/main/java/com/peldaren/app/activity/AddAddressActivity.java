/*
 * Lets the user enter an address: first and last name, two address lines, state, country, landmark
 * and phone. The phone is prefilled from preferences, and the address fields from a Google Places
 * autocomplete pick. onCreate reads the user id, language id and stored mobile from PrefConnect
 * and wires up the autocomplete through propertyaddress. On save, validation copies every text
 * field into the String fields, a network check follows, and then callAddEditAddressAPI sends
 * those same fields, so validation must run before it. A response with status "1" closes the
 * screen.
 */
package com.peldaren.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldaren.app.R;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.AddEditAddressresponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAddressActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.img_profile)
    ImageView imgProfile;
    @BindView(R.id.edt_firstname)
    EditText edtFirstname;
    @BindView(R.id.edt_lastname)
    EditText edtLastname;
    @BindView(R.id.edt_address2)
    EditText edtAddress2;
    @BindView(R.id.edt_state)
    EditText edtState;
    @BindView(R.id.edt_country)
    EditText edtCountry;
    @BindView(R.id.edt_landmark)
    EditText edtLandmark;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    Context context;
    ProgressDialog progressDialog;
    ApiService apiService;
    String user_id;
    @BindView(R.id.edt_address1)
    EditText edtAddress1;
    private AutocompleteSupportFragment autocompleteFragment;


    String language = "1";
    /**
     * id is sent as-is with every request; nothing in this class changes it from the empty string.
     */
    String id = "";
    String first_name;
    String last_name;
    String address_line1;
    String address_line2;
    /**
     * latitude and longitude are set only by an autocomplete pick; if no pick succeeded they are
     * still null when the request is built.
     */
    String latitude;
    String longitude;
    String state;
    String country;
    String mobile_number;
    String landmark;
    View view;
    String str_mobile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        context = AddAddressActivity.this;
        apiService = RetrofitSingleton.createService(ApiService.class);

        // Missing preferences default to empty strings; for the language id this overwrites the
        // field's initial value "1".
        user_id = PrefConnect.readString(getApplicationContext(), PrefConnect.USER_ID, "");
        language = PrefConnect.readString(getApplicationContext(), PrefConnect.LANGUAGE_ID, "");
        str_mobile = PrefConnect.readString(context, PrefConnect.USERMOBILENO, "");
        Log.e("Mobile", str_mobile + " nan");
        // Stored number has the form "<countryCode>_<number>"
        if (str_mobile.contains("_")) {
            // Example: a stored "44_7000" selects country code 44 in the picker and puts "7000" in
            // the field; a value without an underscore leaves both as the layout set them.
            String[] strings = str_mobile.split("_");
            ccp.setCountryForPhoneCode(Integer.parseInt(strings[0]));
            edtMobile.setText(strings[1]);
        }

        // The autocomplete is wired after the phone prefill; it fills only the address, state,
        // country and coordinate fields.
        propertyaddress();
    }

    @OnClick({R.id.btn_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_save:
                // Validation comes first because it refreshes the fields the request reads; with
                // no network only a toast is shown and nothing is sent.
                if (validation()) {
                    if (GlobalMethods.isNetworkAvailable(context)) {
                        callAddEditAddressAPI();

                    } else {
                        GlobalMethods.Toast(context, getString(R.string.internet));
                    }
                }
                break;
        }
    }


    public boolean validation() {

        // Every field is re-read on each save, which also resets mobile_number to the bare digits,
        // so the country-code prefix added in callAddEditAddressAPI is not applied twice when save
        // is pressed again.
        first_name = edtFirstname.getText().toString();
        last_name = edtLastname.getText().toString();
        address_line1 = edtAddress1.getText().toString();
        address_line2 = edtAddress2.getText().toString();
        state = edtState.getText().toString();
        country = edtCountry.getText().toString();
        landmark = edtLandmark.getText().toString();
        mobile_number = edtMobile.getText().toString();

        if (TextUtils.isEmpty(first_name)) {
            GlobalMethods.Toast(context, getString(R.string.enter_first_name));
            return false;
        } else if (TextUtils.isEmpty(last_name)) {
            GlobalMethods.Toast(context, getString(R.string.enter_last_name));
            return false;
        } else if (TextUtils.isEmpty(address_line1)) {
            GlobalMethods.Toast(context, getString(R.string.enter_address));
            return false;
        } else if (TextUtils.isEmpty(state)) {
            GlobalMethods.Toast(context, getString(R.string.enter_state));
            return false;
        } else if (TextUtils.isEmpty(country)) {
            GlobalMethods.Toast(context, getString(R.string.enter_country));
            return false;
        } else if (TextUtils.isEmpty(landmark)) {
            GlobalMethods.Toast(context, getString(R.string.enter_landmark));
            return false;
        } else if (TextUtils.isEmpty(mobile_number)) {
            GlobalMethods.Toast(context, getString(R.string.enter_mobile));
            return false;
        } else {
            return true;
        }
    }

    public void callAddEditAddressAPI() {
        // An indeterminate dialog is shown, then given a transparent background and the
        // dialog_progress layout; both callbacks dismiss it.
        progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.loading),
                true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);

        // Example: picker code 44 and field text 7000 give "44_7000", the same shape onCreate
        // splits when prefilling.
        mobile_number = ccp.getSelectedCountryCode() + "_" + mobile_number;

        Log.e("AddAddressReq", "\nlanguage: " + language + "\nid: " + id + "\nuser_id: " + user_id + "\nfirst_name: " + first_name + "\nlast_name: " + last_name + "\naddress_line1: " + address_line1 + "\naddress_line2: " + address_line2 + "\nstate: " + state + "\ncountry: " + country + "\nlandmark: " + landmark + "\nmobile_number: " + mobile_number + "\nlatitude: " + latitude + "\nlongitude: " + longitude);

        Call<AddEditAddressresponse> calladdeditaddressapi = apiService.callAddEditAddressAPI(language, id, user_id, first_name, last_name, address_line1, address_line2, latitude, longitude, state, country, landmark, mobile_number);
        calladdeditaddressapi.enqueue(new Callback<AddEditAddressresponse>() {
            @Override
            public void onResponse(Call<AddEditAddressresponse> call, Response<AddEditAddressresponse> response) {
                Log.e("AddAddressResp", new Gson().toJson(response.body()));
                // The dialog is dismissed before the HTTP status check, so it closes for every
                // response; a non-2xx response shows no message and keeps the form open.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    AddEditAddressresponse addeditaddressresponse = response.body();
                    // Status "1" shows the server's message and finishes the screen; any other
                    // status shows the message and leaves the form for editing.
                    if (addeditaddressresponse.getStatus().equals("1")) {
                        GlobalMethods.Toast(context, addeditaddressresponse.getMessage());
                        finish();
                    } else {
                        GlobalMethods.Toast(context, addeditaddressresponse.getMessage());
                    }

                }
            }

            @Override
            public void onFailure(Call<AddEditAddressresponse> call, Throwable t) {
                Log.e("AddAddressRespFail", String.valueOf(t.getMessage()));

                // On a network failure the dialog closes with no toast, and the form keeps its
                // contents for another try.
                progressDialog.dismiss();
            }
        });
    }



    private void propertyaddress() {

        // Places is initialized once per process; later visits to this screen reuse that setup.
        if (!Places.isInitialized()) {
            Places.initialize(context, getString(R.string.google_places_key));
        }
        autocompleteFragment = (AutocompleteSupportFragment) getSupportFragmentManager().findFragmentById(R.id.place_autocomplete1);
        autocompleteFragment.setHint(getString(R.string.address_line_one));
        // The fragment's root is used as a LinearLayout with the search icon at index 0 and the
        // text field at index 1. The text size is set before the icon is removed because removing
        // it moves the text field to index 0.
        ImageView searchIcon = (ImageView) ((LinearLayout) autocompleteFragment.getView()).getChildAt(0);
        ((TextView) ((LinearLayout) autocompleteFragment.getView()).getChildAt(1)).setTextSize(14f);
        //  Remove search icon
        ((LinearLayout) autocompleteFragment.getView()).removeView(searchIcon);

        // Specify the types of place data to return.
        List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG,Place.Field.ADDRESS);
        // Only these four fields are returned with a pick, so the listener relies on name and
        // coordinates and uses reverse geocoding for locality, state and country.
        autocompleteFragment.setPlaceFields(placeFields);
        // Set up a PlaceSelectionListener to handle the response.
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {

                LatLng latlong = place.getLatLng();
                Geocoder geocoder = new Geocoder(AddAddressActivity.this, Locale.getDefault());
                List<Address> addresses = null;
                try {
                    // One result is requested from the reverse lookup; an IOException is only
                    // printed and leaves addresses null.
                    addresses = geocoder.getFromLocation(latlong.latitude, latlong.longitude, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // When the lookup fails or finds nothing, the listener returns before any field
                // changes, so coordinates from an earlier pick stay in place.
                if (addresses == null || addresses.isEmpty()) {
                    return;
                }
                Address address = addresses.get(0);

                latitude = "" + place.getLatLng().latitude;
                longitude = "" + place.getLatLng().longitude;
                edtAddress1.setText(place.getName());
                // Example: sublocality X and locality Y give "X,Y"; with no sublocality only Y is
                // used.
                if (address.getSubLocality() == null) {
                    edtAddress2.setText(address.getLocality());
                } else {
                    edtAddress2.setText(address.getSubLocality() + "," + address.getLocality());
                }
                edtState.setText(address.getAdminArea());
                edtCountry.setText(address.getCountryName());
            }

            @Override
            public void onError(Status status) {
                // Errors from the autocomplete are only logged, and the form fields are left
                // unchanged.
                Log.e("An error occurred", status + " ");
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
