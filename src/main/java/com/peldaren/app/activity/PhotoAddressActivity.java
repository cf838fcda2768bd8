package com.peldaren.app.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.CompleteProgramResponce;
import com.peldaren.app.apiModel.ImageUploadResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.ImageFilePath;
import com.peldaren.app.utils.PrefConnect;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Signup step 3: a profile photo (camera or gallery, sent to Upload) and the address (Places
 * autocomplete for line 1 and the coordinates, then line 2, state and country), sent to the
 * complete-program call as stage "4". On success GenderDOBActivity opens.
 */
public class PhotoAddressActivity extends AppCompatActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before it.
     */
    @BindView(R.id.btn_back_arrow)
    Button btnBackArrow;
    @BindView(R.id.img_photo)
    CircleImageView imgPhoto;
    @BindView(R.id.relative_next)
    RelativeLayout relativeNext;
    @BindView(R.id.edt_address2)
    EditText edtAddress2;
    @BindView(R.id.edt_state)
    EditText edtState;
    @BindView(R.id.edt_country)
    EditText edtCountry;

    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera shot.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    Context context;
    ApiService apiService;
    ProgressDialog progressDialog;
    Dialog camera_dialog;
    /**
     * address_line1 and the coordinates start empty and change only through a place selection, so
     * Next is refused until one is made.
     */
    String user_id, language, program_type, picture, address_line1 = "", latitude = "", longitude = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_address);
        // Binding must follow setContentView, since it looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        context = this;
        apiService = RetrofitSingleton.createService(ApiService.class);
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        program_type = PrefConnect.readString(context, PrefConnect.PROGRAM_TYPE, "");
        // Without a new upload the current picture is sent on.
        picture = PrefConnect.readString(context, PrefConnect.USERIMAGE, "");
        if (!picture.equals("")) Glide.with(context).load(picture).into(imgPhoto);
        // Sets up the autocomplete fragment; it must run after setContentView so the fragment
        // exists.
        address();
    }

    @OnClick({R.id.btn_back_arrow, R.id.img_photo, R.id.relative_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_arrow:
                onBackPressed();
                break;
            case R.id.img_photo:
                setPhotoDialog();
                break;
            case R.id.relative_next:
                if (address_line1.equals("")) {
                    GlobalMethods.Toast(context, getString(R.string.address_line_one));
                } else if (GlobalMethods.isNetworkAvailable(context)) {
                    callCompleteProgramAPi();
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;
        }
    }

    private void address() {
        // Places is initialized only once per process; later screens reuse it.
        if (!Places.isInitialized()) {
            Places.initialize(context, getString(R.string.google_places_key));
        }
        // The fragment comes from the layout, so the layout must declare place_autocomplete1.
        AutocompleteSupportFragment autocompleteFragment = (AutocompleteSupportFragment)
                getSupportFragmentManager().findFragmentById(R.id.place_autocomplete1);
        autocompleteFragment.setHint(getString(R.string.address_line_one));
        // LAT_LNG must be requested, or getLatLng in the listener would have no coordinates.
        autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS));
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                address_line1 = place.getName();
                latitude = "" + place.getLatLng().latitude;
                longitude = "" + place.getLatLng().longitude;
                List<Address> addresses = null;
                try {
                    // Reverse geocoding may throw, for example with no network; it is caught and
                    // the other fields are left as they are.
                    addresses = new Geocoder(context, Locale.getDefault())
                            .getFromLocation(place.getLatLng().latitude, place.getLatLng().longitude, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (addresses == null || addresses.isEmpty()) return;
                Address address = addresses.get(0);
                // Example: sub-locality "Downtown" and locality "Springfield" give
                // "Downtown,Springfield" with no space; without a sub-locality only "Springfield"
                // is set.
                if (address.getSubLocality() == null) {
                    edtAddress2.setText(address.getLocality());
                } else {
                    edtAddress2.setText(address.getSubLocality() + "," + address.getLocality());
                }
                // The fields stay editable, so the user can correct what the geocoder filled in.
                edtState.setText(address.getAdminArea());
                edtCountry.setText(address.getCountryName());
            }

            @Override
            public void onError(Status status) {
                Log.e("An error occurred", status + " ");
            }
        });
    }

    private void setPhotoDialog() {
        // A new dialog is built on every photo tap; each option dismisses it before acting.
        camera_dialog = new Dialog(this);
        camera_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        camera_dialog.setContentView(R.layout.dialog_photo);
        camera_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        camera_dialog.show();
        camera_dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                camera_dialog.dismiss();
            }
        });
        camera_dialog.findViewById(R.id.txt_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                camera_dialog.dismiss();
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), SELECT_FILE);
            }
        });
        camera_dialog.findViewById(R.id.txt_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                camera_dialog.dismiss();
                // No output file is given, so the camera returns only a small thumbnail in the
                // result extras.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result intent does nothing.
        if (resultCode != RESULT_OK || data == null) return;
        try {
            String path;
            // Any request code other than SELECT_FILE is treated as the camera.
            if (requestCode == SELECT_FILE) {
                path = ImageFilePath.getPath(context, data.getData());
            } else {
                // Without EXTRA_OUTPUT the camera returns a small bitmap, saved to the media store.
                Bitmap bm = (Bitmap) data.getExtras().get("data");
                // The thumbnail is written to the media store, and its content URI is turned back
                // into a file path for the upload.
                path = GlobalMethods.getRealPathFromURI(context, GlobalMethods.getImageUri(context, bm));
            }
            if (GlobalMethods.isNetworkAvailable(context)) {
                UploadImage(new File(path));
            } else {
                GlobalMethods.Toast(context, getString(R.string.internet));
            }
        } catch (Exception e) {
            e.printStackTrace();
            GlobalMethods.Toast(context, "Unable to load the selected image");
        }
    }

    private void UploadImage(File file) {
        // Unlike the other progress dialogs here, this one shows no message text.
        progressDialog = ProgressDialog.show(context, "", "", true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        Map<String, RequestBody> map = new HashMap<>();
        // Retrofit puts a part-map key into the part's Content-Disposition name, so appending the
        // filename attribute names the file. Example: a file "a.jpg" gives name="file_name";
        // filename="a.jpg".
        map.put("file_name\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        // The upload always sends language "1", whatever language is stored in preferences.
        map.put("language", RequestBody.create(MediaType.parse("text/plain"), "1"));
        apiService.callUploadImageAPI(map).enqueue(new Callback<ImageUploadResponse>() {
            @Override
            public void onResponse(Call<ImageUploadResponse> call, Response<ImageUploadResponse> response) {
                Log.e("UploadImageResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                ImageUploadResponse upload = response.body();
                if (response.isSuccessful() && upload != null) {
                    if (upload.getStatus().equals("1")) {
                        // The server's file name, not its URL, becomes the picture sent with Next;
                        // the URL is used only for the preview.
                        picture = upload.getFileName();
                        Glide.with(context).load(upload.getFileUrl()).into(imgPhoto);
                        GlobalMethods.Toast(context, getString(R.string.upload_success));
                    } else {
                        GlobalMethods.Toast(context, upload.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ImageUploadResponse> call, Throwable t) {
                Log.e("UploadImageFail", "" + t.getMessage());
                progressDialog.dismiss();
            }
        });
    }

    private void callCompleteProgramAPi() {
        // Non-empty parts are joined with ", ". Example: "Main St", "Downtown,Springfield", an
        // empty state and "USA" give "Main St, Downtown,Springfield, USA".
        StringBuilder location = new StringBuilder(address_line1);
        for (EditText part : new EditText[]{edtAddress2, edtState, edtCountry}) {
            String text = part.getText().toString().trim();
            if (!text.equals("")) location.append(", ").append(text);
        }
        progressDialog = ProgressDialog.show(context, "", getString(R.string.loading), true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        // The other profile fields of this call go as empty strings; the last argument is the
        // stage, "4".
        apiService.callCompleteprogramAPI(
                language, user_id, picture, location.toString(),
                latitude, longitude, "", "",
                "", "", "", "",
                "", "", "", program_type,
                "", "", "", "4").enqueue(new Callback<CompleteProgramResponce>() {
            @Override
            public void onResponse(Call<CompleteProgramResponce> call, Response<CompleteProgramResponce> response) {
                Log.e("CompleteProgramResp", "" + new Gson().toJson(response.body()));
                progressDialog.dismiss();
                CompleteProgramResponce responce = response.body();
                if (response.isSuccessful() && responce != null) {
                    if (responce.getStatus().equals("1")) {
                        // Stage "4" is stored so LoginActivity resumes a returning user at
                        // GenderDOBActivity, index 3 of its screen list.
                        PrefConnect.writeString(context, PrefConnect.COMPLETE_PROGRAM, "4");
                        PrefConnect.writeString(context, PrefConnect.SIGNUP_ADDRESS, responce.getData().getAddress());
                        PrefConnect.writeString(context, PrefConnect.SIGNUP_LATTITUDE, responce.getData().getLat());
                        PrefConnect.writeString(context, PrefConnect.SIGNUP_LONTITUDE, responce.getData().getLon());
                        // The profile picture the server returns replaces the stored one, which
                        // onCreate loads next time.
                        PrefConnect.writeString(context, PrefConnect.USERIMAGE, responce.getData().getProfile());
                        // This screen is not finished, so back from the next step returns here.
                        startActivity(new Intent(context, GenderDOBActivity.class));
                    } else {
                        GlobalMethods.Toast(context, responce.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CompleteProgramResponce> call, Throwable t) {
                // A transport failure shows the no-internet message and keeps every field as
                // typed.
                progressDialog.dismiss();
                Log.e("CompleteProgramRespFail", "" + t.getMessage());
                GlobalMethods.Toast(context, getString(R.string.internet));
            }
        });
    }
}
