/*
 * Edits a saved postal address and sends it to the add/edit address API. onCreate sets up the
 * Places autocomplete field first, then prefills every input from Intent extras. Picking a place
 * from autocomplete sets address line one and the coordinates. It then reverse-geocodes the place
 * to fill address line two, state and country. Save runs validation, which copies the inputs into
 * fields, checks them in a fixed order and calls the API only when online. A status "1" reply
 * closes the screen. The mobile number is split from its "code_number" form on load and rebuilt
 * just before sending.
 */
package com.peldaren.app.activity;

import android.content.Context;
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

public class EditAddressActivity extends AppCompatActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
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
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;

    Context context;
    ApiService apiService;
    /**
     * language defaults to "1" and id to "". address_line1, latitude and longitude have no text
     * input of their own: they change only through the Intent extras or a place selection.
     */
    String user_id, language = "1", landmark, first_name, last_name, address_line1, address_line2, country, state, mobile_number, longitude, latitude, id = "";
    private AutocompleteSupportFragment autocompleteFragment;
    /**
     * Holds the country-code part split from a stored mobile number.
     */
    String ccp_str;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        ButterKnife.bind(this);
        context = this;
        // Must run before the prefill below, because it assigns autocompleteFragment, which the
        // setText call for address line one uses.
        propertyaddress();
        apiService = RetrofitSingleton.createService(ApiService.class);
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        // Each extra is read by its own key. A missing extra leaves that field null, and the
        // matching input then shows empty text.
        if (getIntent() != null) {
            id = getIntent().getStringExtra("id");
            first_name = getIntent().getStringExtra("firstname");
            last_name = getIntent().getStringExtra("lastname");
            address_line1 = getIntent().getStringExtra("address1");
            address_line2 = getIntent().getStringExtra("address2");
            state = getIntent().getStringExtra("state");
            country = getIntent().getStringExtra("country");
            landmark = getIntent().getStringExtra("landmark");
            mobile_number = getIntent().getStringExtra("mobile");
            latitude = getIntent().getStringExtra("lat");
            longitude = getIntent().getStringExtra("lon");
        }
        edtFirstname.setText(first_name);
        edtLastname.setText(last_name);
        autocompleteFragment.setText(address_line1);
        edtAddress2.setText(address_line2);
        edtState.setText(state);
        edtCountry.setText(country);
        edtLandmark.setText(landmark);

        // Stored mobile numbers have the form "<country code>_<number>"
        if (mobile_number.contains("_")) {
            // For example, "44_7700900123" splits into "44" and "7700900123": the first part
            // selects the picker's country and the second fills the mobile input. Only the first
            // two parts are used.
            String number[] = mobile_number.split("_");
            ccp_str = number[0];
            // parseInt throws NumberFormatException when the part before "_" is not numeric.
            ccp.setCountryForPhoneCode(Integer.parseInt(number[0]));
            edtMobile.setText(number[1]);
            Log.e("CountryCode", ccp_str + " ");
        }
    }

    /**
     * Save goes through validation before anything is sent; the back arrow closes the screen
     * without saving.
     */
    @OnClick({R.id.btn_save, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                validation();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Copies every text input into its field, then checks them in order: first name, last name,
     * address line one, state, country, landmark and mobile. The first empty one shows its toast
     * and returns false. Otherwise it returns true after either starting the request or showing
     * the offline toast, so true does not mean the save succeeded.
     */
    public boolean validation() {
        first_name = edtFirstname.getText().toString();
        last_name = edtLastname.getText().toString();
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
        }
        else if (TextUtils.isEmpty(state)) {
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
        }
        if (GlobalMethods.isNetworkAvailable(context)) {
            callAddEditAddressAPI();
        } else {
            GlobalMethods.Toast(context, getString(R.string.internet));
        }
        return true;
    }

    public void callAddEditAddressAPI() {
        // The picker's code is put back in front of the number. For example, code "44" and input
        // "7700900123" become "44_7700900123", the same form onCreate splits.
        mobile_number = ccp.getSelectedCountryCode() + "_" + mobile_number;
        Log.e("EditAddressReq", "\nlanguage: " + language +
                "\nid: " + id +
                "\nuser_id: " + user_id +
                "\nfirst_name: " + first_name +
                "\nlast_name: " + last_name +
                "\naddress_line1: " + address_line1 +
                "\naddress_line2: " + address_line2 +
                "\nstate: " + state +
                "\ncountry: " + country +
                "\nlandmark: " + landmark +
                "\nmobile_number: " + mobile_number);
        // The coordinates are passed between address line two and state, matching the parameter
        // order of the ApiService method.
        apiService.callAddEditAddressAPI(language, id, user_id, first_name, last_name, address_line1,
                address_line2, latitude, longitude, state, country, landmark, mobile_number).enqueue(new Callback<AddEditAddressresponse>() {
            @Override
            public void onResponse(Call<AddEditAddressresponse> call,
                                   Response<AddEditAddressresponse> response) {
                Log.e("EditAddressResp: ", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    AddEditAddressresponse addressresponse = response.body();
                    // On status "1" the server's message is shown and the screen closes. Any other
                    // status shows the message and keeps the screen open, so the user can correct
                    // the input.
                    if (addressresponse.getStatus().equals("1")) {
                        GlobalMethods.Toast(context, addressresponse.getMessage());
                        finish();
                    } else {
                        GlobalMethods.Toast(context, addressresponse.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddEditAddressresponse> call, Throwable t) {
                // A failed call is only logged; the screen stays open with the user's input
                // intact.
                Log.e("EditAddressRespFail", String.valueOf(t.getMessage()));
            }
        });
    }

    private void propertyaddress() {
        // Places must be initialized before the autocomplete fragment is used. The guard avoids
        // initializing it again when the activity is opened more than once.
        if (!Places.isInitialized()) {
            Places.initialize(context, getString(R.string.google_places_key));
        }

        autocompleteFragment = (AutocompleteSupportFragment) getSupportFragmentManager().findFragmentById(R.id.place_autocomplete1);
        autocompleteFragment.setHint(getString(R.string.address_line_one));
        // Shrink the autocomplete text and drop its search icon
        LinearLayout editText = (LinearLayout) autocompleteFragment.getView();
        // The casts expect the fragment's root to be a LinearLayout with the icon at child 0 and
        // the text at child 1. Any other layout throws a ClassCastException here.
        ImageView search_icon = (ImageView) editText.getChildAt(0);
        TextView autocompleteFrag = (TextView) editText.getChildAt(1);
        autocompleteFrag.setTextSize(14);
        (editText).removeView(search_icon);
        // The Place only carries the listed fields; LAT_LNG is what makes getLatLng usable in the
        // listener below.
        autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS));
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                // The place and its coordinates are stored before geocoding, so they are kept even
                // when the lookup fails or finds nothing.
                address_line1 = place.getName();
                latitude = place.getLatLng().latitude + "";
                longitude = place.getLatLng().longitude + "";

                LatLng center = place.getLatLng();
                Geocoder locationBl4;
                locationBl4 = new Geocoder(EditAddressActivity.this, Locale.getDefault());
                List<Address> list = null;
                try {
                    // Asks for at most one address. An IOException is printed and leaves the list
                    // null, which the check below handles.
                    list = locationBl4.getFromLocation(center.latitude, center.longitude, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // With no match, address line two, state and country keep their current text, but
                // the name and coordinates set above remain.
                if (list == null || list.isEmpty()) {
                    return;
                }
                Address address = list.get(0);
                Log.e("CountryCode", address.getPostalCode() + " ");
                Log.e("Country", address.getCountryName() + "");
                latitude = place.getLatLng().latitude + "";
                longitude = place.getLatLng().longitude + "";

                // With a sublocality of "Soho" and a locality of "London" the input reads
                // "Soho,London"; without a sublocality it shows the locality alone.
                if (address.getSubLocality() == null) {
                    edtAddress2.setText(address.getLocality());
                } else {
                    edtAddress2.setText(address.getSubLocality() + "," + address.getLocality());
                }
                // State and country are overwritten from the geocoded address, replacing any text
                // the user typed there before picking a place.
                edtState.setText(address.getAdminArea());
                edtCountry.setText(address.getCountryName());

            }

            @Override
            public void onError(Status status) {
                // A selection error is only logged, and the address fields stay as they were.
                Log.e("An error occurred", status + " ");
            }
        });
    }
}
