/*
 * Shows the signed-in user's profile, loaded from shared preferences, and lets the user switch it
 * into an edit mode and save it through an update API. The server's reply is written back to
 * preferences and shown again. A photo change goes through a picker dialog, the camera or gallery,
 * onActivityResult and UploadImage. UploadImage stores the uploaded file name in the picture
 * field, and updateprofile later sends that field. A place picked in the autocomplete widget
 * likewise only changes the location fields until the next update. The status flag ties the edit
 * button to the save path. Logout calls the server, then clears preferences except the saved login
 * and language.
 */
package com.peldaren.app.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.facebook.login.LoginManager;
import com.peldaren.app.MainActivity;
import com.peldaren.app.R;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.CommonResponse;
import com.peldaren.app.apiModel.ImageUploadResponse;
import com.peldaren.app.apiModel.UpdateProfileResp;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.ImageFilePath;
import com.peldaren.app.utils.PrefConnect;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity {
    /**
     * language falls back to "1" and is reread from preferences in onCreate. picture starts as the
     * stored image and is replaced by the file name returned from UploadImage, so updateprofile
     * sends whichever of the two was set last.
     */
    String user_id, language = "1", picture, file_url;
    Context context;
    ProgressDialog progressDialog;
    ApiService apiService;
    /**
     * Filled by validation from the single name field. last_name stays empty when the name has no
     * space.
     */
    String first_name = "", last_name = "";
    String email, mobile;
    String str_first_name, str_last_name, str_mobile, str_picture;
    /**
     * location, latitude and longitude start from the stored signup address and are overwritten by
     * onPlaceSelected. The two verification strings hold "0" for unverified, and that value is
     * what lets the email and phone labels open their verification screens.
     */
    String str_email, emailverification, mobileverfication, location, latitude, longitude, str_email_verify, str_mobile_verify;
    Dialog camera_dialog;
    Button btn_cancel;
    File file;
    TextView txt_gallery, txt_take_photo;
    /**
     * status is 1 while the profile is read-only and 0 while it is being edited. The edit click
     * sets it to 0, and only a successful update response sets it back to 1.
     */
    int status = 1, img_status = 1;
    private Uri uri;
    private Bitmap bitmap;
    /**
     * Request codes passed to startActivityForResult; onActivityResult compares requestCode
     * against them to tell a gallery pick from a camera shot.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    Uri yourUri;
    /**
     * Set by both result branches from the EXIF orientation. In the camera branch it is the image
     * that actually gets uploaded.
     */
    Bitmap rotatedBitmap = null;
    View view;
    AutocompleteSupportFragment autocompleteFragment;
    String str_email_otp, str_mobile_otp, str_date, str_program, str_notify;
    /**
     * Holds the content URI string of the last gallery pick, written by onSelectFromGalleryResult.
     */
    String path;
    String ccp_str;
    @BindView(R.id.btn_back_arrow)
    ImageView btnBackArrow;
    @BindView(R.id.img_profile)
    CircleImageView imgProfile;
    @BindView(R.id.img_camera)
    ImageView imgCamera;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_id)
    TextView edtId;
    @BindView(R.id.verify_text)
    TextView verifyText;
    @BindView(R.id.txt_email)
    TextView txtEmail;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.txt_password_changes)
    LinearLayout txtPasswordChanges;
    @BindView(R.id.edt_location)
    EditText edtLocation;
    @BindView(R.id.linear_location)
    LinearLayout linearLocation;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.addressbook)
    LinearLayout addressbook;
    @BindView(R.id.settings)
    LinearLayout settings;
    @BindView(R.id.contact)
    LinearLayout contact;
    @BindView(R.id.logout)
    LinearLayout logout;
    @BindView(R.id.orders)
    LinearLayout orders;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.update_program)
    LinearLayout updateProgram;
    @BindView(R.id.start_new_program)
    LinearLayout startNewProgram;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.linear_phone)
    LinearLayout linearPhone;
    @BindView(R.id.linearEmail)
    LinearLayout linearEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Views must be bound before anything below touches them, such as ccp on the next line;
        // otherwise the annotated fields are still null.
        ButterKnife.bind(this);
        context = this;
        // The country picker stays locked in view mode and is unlocked only when the edit button
        // switches to edit mode.
        ccp.setCcpClickable(false);
        // Must run before callFromPrefernce, which calls setText on the autocomplete fragment that
        // this method looks up. It also relies on context being set just above, because
        // Places.initialize uses it.
        address();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // permitAll lets disk and network work run on the main thread without StrictMode reporting
        // it, for example the file and MediaStore work in onActivityResult.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        apiService = RetrofitSingleton.createService(ApiService.class);
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        picture = PrefConnect.readString(context, PrefConnect.USERIMAGE, "");
        // Records that the current flow came from the profile screen, for other screens that read
        // PrefConnect.FROM.
        PrefConnect.writeString(context, PrefConnect.FROM, "profile");
        // Fills every view from preferences; this needs the apiService-independent state above but
        // not the network.
        callFromPrefernce();

    }

    @OnClick({R.id.addressbook, R.id.btn_back_arrow, R.id.img_camera, R.id.contact, R.id.img_edit, R.id.logout, R.id.orders, R.id.settings, R.id.update_program, R.id.start_new_program, R.id.txt_phone, R.id.txt_email})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_camera:
                setVerifiedDialog();
                break;
            case R.id.btn_back_arrow:
                Intent intent = new Intent(context, MainActivity.class);
                // Clearing the task makes MainActivity the only screen left, so Back from there
                // does not return here. The "page" extra "0" selects its first page.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("page", "0");
                startActivity(intent);
                break;
            case R.id.addressbook:
                Intent intent2 = new Intent(ProfileActivity.this, AddressListActivity.class);
                intent2.putExtra("from", "settings");
                startActivity(intent2);
                break;
            case R.id.logout:
                // The confirmation can only be closed with a button. "Yes" attempts a Facebook SDK
                // logout first and ignores its errors, then calls the server only when a network
                // is available; without one it just shows a toast and changes nothing locally.
                new AlertDialog.Builder(ProfileActivity.this)
                        .setMessage(getString(R.string.are_you_logout))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    LoginManager.getInstance().logOut();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (GlobalMethods.isNetworkAvailable(context)) {
                                    setLogout();
                                } else {
                                    GlobalMethods.Toast(context, getString(R.string.internet));
                                }
                            }
                        })
                        .setNegativeButton(getString(R.string.no), null)
                        .show();
                break;
            case R.id.settings:
                Intent intent6 = new Intent(ProfileActivity.this, SettingsActivity.class);
                startActivity(intent6);
                break;
            case R.id.contact:
                Intent intent5 = new Intent(ProfileActivity.this, SupportActivity.class);
                startActivity(intent5);
                break;

            case R.id.orders:
                Intent intent7 = new Intent(ProfileActivity.this, OrdersActivity.class);
                startActivity(intent7);
                break;

            case R.id.img_edit:
                // The same button both enters edit mode and saves. In edit mode its icon becomes a
                // tick, and the fields and the country picker become editable.
                if (status == 1) {
                    imgCamera.setVisibility(View.VISIBLE);
                    status = 0;
                    imgEdit.setImageResource(R.drawable.address_tick);
                    edtPhone.setEnabled(true);
                    edtPassword.setEnabled(true);
                    edtName.setEnabled(true);
                    ccp.setCcpClickable(true);
                    edtEmail.setEnabled(true);
                    // Editing swaps the plain location text for the container that holds the
                    // Places autocomplete fragment.
                    linearLocation.setVisibility(View.VISIBLE);
                    edtLocation.setVisibility(View.GONE);
                    Log.e("if", "edit");
                } else {
                    Log.e("else", "edit");
                    // A second tap validates and, if everything passes, sends the update. The
                    // screen returns to view mode only from the update's success branch, so a
                    // failed or rejected update leaves it editable.
                    validation();
                }
                break;
            case R.id.update_program:
                // Written before the dialog is shown, so the flag stays set even if the user
                // answers "no".
                PrefConnect.writeString(context, PrefConnect.FROM_SETTING_SIGNUP, "setting");
                new AlertDialog.Builder(ProfileActivity.this)
                        .setMessage(getString(R.string.update_program_des))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Marks the program type as "2" for an update. The
                                // start-new-program path below opens the same screen without
                                // setting this value.
                                PrefConnect.writeString(context, PrefConnect.PROGRAM_TYPE, "2");
                                Intent intent = new Intent(getApplicationContext(), GenderDOBActivity.class);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(getString(R.string.no), null)
                        .show();
                break;
            case R.id.start_new_program:
                PrefConnect.writeString(context, PrefConnect.FROM_SETTING_SIGNUP, "setting");
                new AlertDialog.Builder(ProfileActivity.this)
                        .setMessage("Are you really need to start a new program?")
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(getApplicationContext(), GenderDOBActivity.class);
                                // CLEAR_TOP drops any activities above an existing
                                // GenderDOBActivity in the task before showing it.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton(getString(R.string.no), null)
                        .show();
                break;

            case R.id.txt_email:
                // Only an unverified email ("0") opens the verification screen; any other stored
                // value makes the label inert.
                if (emailverification.equalsIgnoreCase("0")) {
                    Intent intent1 = new Intent(context, EmailVerificationActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.txt_phone:
                // Same rule as the email label: only a stored "0" opens mobile verification.
                if (mobileverfication.equalsIgnoreCase("0")) {
                    Intent intent4 = new Intent(context, MobileVerificationActivity.class);
                    startActivity(intent4);
                }
                break;
        }
    }

    private void setLogout() {
        // A blocking spinner with the custom progress layout. Both callbacks dismiss it.
        progressDialog = ProgressDialog.show(context, "", "", true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        Log.e("LogoutReq", "language: " + language + "\nuser_id: " + user_id);
        apiService.callLogoutAPI(language, user_id).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.e("LogoutResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                // Local sign-out happens only when the call succeeds and returns a body. A non-2xx
                // reply or a null body just closes the spinner and leaves the user signed in on
                // the device.
                if (response.isSuccessful()) {
                    CommonResponse response1 = response.body();
                    if (response1 != null) {
                        // Keep the saved login and language across the preference reset
                        String email = PrefConnect.readString(context, PrefConnect.LOGIN_EMAIL, "");
                        String password = PrefConnect.readString(context, PrefConnect.LOGIN_PASSWORD, "");
                        String pre_Language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "");
                        // The three values are read before the clear and written back after it, so
                        // nothing else from the session survives, including user id, profile and
                        // verification flags.
                        PrefConnect.clearAllPrefs(ProfileActivity.this);
                        PrefConnect.writeString(context, PrefConnect.LOGIN_EMAIL, "" + email);
                        PrefConnect.writeString(context, PrefConnect.LOGIN_PASSWORD, "" + password);
                        PrefConnect.writeString(context, PrefConnect.LANGUAGE_ID, "" + pre_Language);
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK removes this screen and everything under it, so
                        // Back from LoginActivity cannot reopen the profile.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // A network failure leaves preferences untouched; the user can try logging out
                // again.
                Log.e("LogoutRespFail", t.getMessage() + " ");
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Copies the stored profile into the views and resets them to view mode. onCreate calls it,
     * and so does updateprofile after writing the server's reply to preferences.
     */
    private void callFromPrefernce() {
        str_first_name = PrefConnect.readString(context, PrefConnect.FIRSTNAME, "");
        str_last_name = PrefConnect.readString(context, PrefConnect.LASTNAME, "");
        str_picture = PrefConnect.readString(context, PrefConnect.USERIMAGE, "");

        Log.e("ProfilePicture", str_picture + " ");
        Log.e("FirstName", str_first_name);
        Log.e("LastName", str_last_name);
        // First and last name share one field, joined by a space. validation splits them again at
        // the first space, so "Ana Maria Lopez" comes back as first "Ana" and last "Maria Lopez".
        edtName.setText(str_first_name + " " + str_last_name);
        if (!TextUtils.isEmpty(str_picture)) {
            Glide.with(context).load(str_picture).into(imgProfile);
        }
        str_mobile = PrefConnect.readString(context, PrefConnect.USERMOBILENO, "");
        Log.e("Mobile", str_mobile + " nan");
        // Stored mobile number has the form "<country code>_<number>"
        if (str_mobile.contains("_")) {
            // For a stored "91_9876543210", the code part "91" selects the country in the picker
            // and "9876543210" goes into the phone field. Without an underscore, both views keep
            // whatever they already showed.
            String mobile[] = str_mobile.split("_");
            ccp_str = mobile[0];
            // Integer.parseInt throws NumberFormatException if the part before the underscore is
            // not all digits.
            ccp.setCountryForPhoneCode(Integer.parseInt(mobile[0]));
            edtPhone.setText(mobile[1]);
            Log.e("CountryCode", ccp_str + " ");
        }
        str_email = PrefConnect.readString(context, PrefConnect.USEREMAIL, "");
        Log.e("Email", "" + str_email);
        edtEmail.setText(str_email);
        location = PrefConnect.readString(context, PrefConnect.SIGNUP_ADDRESS, "");
        latitude = PrefConnect.readString(context, PrefConnect.SIGNUP_LATTITUDE, "");
        longitude = PrefConnect.readString(context, PrefConnect.SIGNUP_LONTITUDE, "");
        // Both the autocomplete widget and the plain text field get the stored address. View mode
        // then shows only the plain field; edit mode swaps them.
        autocompleteFragment.setText(location);
        edtLocation.setText(location);
        linearLocation.setVisibility(View.GONE);
        edtLocation.setVisibility(View.VISIBLE);
        Log.e("BookingLocation", location + "\nLatitude: " + latitude + "\nLongitude:" + longitude);
        // Preferences default to "0", so a missing value counts as unverified. The same rendering
        // is repeated in setEmailMobileVerification for onResume.
        emailverification = PrefConnect.readString(context, PrefConnect.EMAIL_VERIFY, "0");
        Log.e("EmailVerification", emailverification);
        if (emailverification.equalsIgnoreCase("0")) {
            txtEmail.setText(getString(R.string.verify));
            txtEmail.setBackground(getResources().getDrawable(R.drawable.button_background_profile_changes_three));
        } else {
            txtEmail.setText(getString(R.string.verified));
            txtEmail.setBackground(getResources().getDrawable(R.drawable.button_background_profile_changes));
        }
        mobileverfication = PrefConnect.readString(context, PrefConnect.MOBILE_VERIFY, "0");
        Log.e("MobileVerification", mobileverfication);
        if (mobileverfication.equalsIgnoreCase("0")) {
            txtPhone.setText(getString(R.string.verify));
            txtPhone.setBackground(getResources().getDrawable(R.drawable.button_background_profile_changes_three));
        } else {
            txtPhone.setText(getString(R.string.verified));
            txtPhone.setBackground(getResources().getDrawable(R.drawable.button_background_profile_changes));
        }
        // Puts each cursor at the end of its text, so the user types after the existing value once
        // editing is enabled.
        edtName.setSelection(edtName.getText().length());
        edtEmail.setSelection(edtEmail.getText().length());
        edtMobile.setSelection(edtMobile.getText().length());

    }

    /**
     * Sends the values that validation just parsed, the picture name from the last upload or from
     * preferences, and the location fields from the last place selection or from preferences. No
     * progress dialog is shown for this call.
     */
    private void updateprofile() {
        Log.e("UpdateRequest", language + "\nuser_id: " + user_id + "\nfirst_name: " + first_name + "\nlast_name: " + last_name + "\nemail: " + email + "\nmobile: " + mobile + "\npicture: " + picture + "\nlocation: " + location + "\nlatitude: " + latitude + "\nlongitude: " + longitude);
        apiService.callUpdateAPI(language, user_id, first_name, last_name, email, mobile, picture, location, latitude, longitude).enqueue(new Callback<UpdateProfileResp>() {
            @Override
            public void onResponse(Call<UpdateProfileResp> call, Response<UpdateProfileResp> response) {
                Log.e("UpdateProfileResp", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    // A status of "1" means the profile was saved. Any other status shows the
                    // server's message and leaves the screen in edit mode.
                    if (response.body().getStatus().equalsIgnoreCase("1")) {
                        str_first_name = response.body().getData().getFirstName();
                        str_last_name = response.body().getData().getLastName();
                        str_picture = response.body().getData().getPicture();
                        str_email = response.body().getData().getEmail();
                        str_email_otp = response.body().getData().getEmailOtp();
                        str_email_verify = response.body().getData().getEmailVerification();
                        str_mobile = response.body().getData().getMobile();
                        str_mobile_otp = response.body().getData().getMobileOtp();
                        str_mobile_verify = response.body().getData().getMobileVerification();
                        str_date = response.body().getData().getDateAdded();
                        str_program = response.body().getData().getProgram();
                        str_notify = response.body().getData().getNotification();
                        PrefConnect.writeString(context, PrefConnect.FIRSTNAME, str_first_name);
                        PrefConnect.writeString(context, PrefConnect.LASTNAME, str_last_name);
                        PrefConnect.writeString(context, PrefConnect.USEREMAIL, str_email);
                        // The mobile number is stored in the server's "<code>_<number>" form,
                        // which callFromPrefernce splits again.
                        PrefConnect.writeString(context, PrefConnect.USERMOBILENO, str_mobile);
                        PrefConnect.writeString(context, PrefConnect.PHONE_VERIFIY_OTP, str_mobile_otp);
                        PrefConnect.writeString(context, PrefConnect.EMAIL_VERIFIY_OTP, str_email_otp);
                        PrefConnect.writeString(context, PrefConnect.USERIMAGE, str_picture);
                        PrefConnect.writeString(context, PrefConnect.EMAIL_VERIFY, str_email_verify);
                        PrefConnect.writeString(context, PrefConnect.MOBILE_VERIFY, str_mobile_verify);
                        PrefConnect.writeString(context, PrefConnect.PROGRAM, str_program);
                        PrefConnect.writeString(context, PrefConnect.DATE_ADDED, str_date);
                        PrefConnect.writeString(context, PrefConnect.NOTIFICATION, str_notify);
                        // Unlike the fields above, the address and coordinates are saved from this
                        // activity's own fields, not from the response.
                        PrefConnect.writeString(context, PrefConnect.SIGNUP_ADDRESS, location);
                        PrefConnect.writeString(context, PrefConnect.SIGNUP_LATTITUDE, latitude);
                        PrefConnect.writeString(context, PrefConnect.SIGNUP_LONTITUDE, longitude);
                        // Returns to view mode: hides the camera button, restores the edit icon,
                        // disables the inputs and shows the plain location text again.
                        status = 1;
                        imgCamera.setVisibility(View.GONE);
                        imgEdit.setImageResource(R.drawable.profile_edit);
                        edtPhone.setEnabled(false);
                        edtPassword.setEnabled(false);
                        edtName.setEnabled(false);
                        ccp.setCcpClickable(false);
                        edtEmail.setEnabled(false);
                        linearLocation.setVisibility(View.GONE);
                        edtLocation.setVisibility(View.VISIBLE);
                        // Re-reads preferences so the views show what the server returned rather
                        // than what the user typed.
                        callFromPrefernce();
                    } else {
                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateProfileResp> call, Throwable t) {
                // A network failure is only logged. The screen stays in edit mode, so tapping the
                // tick again retries.
                Log.e("UpdateProfileFail", t.getMessage() + " nan");
            }
        });
    }

    /**
     * Parses the form into the fields used by updateprofile and checks them in order: name, email
     * present, email format, mobile. Only the first failing check shows a toast, and any failure
     * stops the save.
     */
    private void validation() {
        boolean cancel = false;
        String message = "";
        first_name = edtName.getText().toString().trim();
        // split with limit 2 cuts only at the first space. "  Jo Ann Lee " is trimmed to "Jo Ann
        // Lee" and gives first "Jo" and last "Ann Lee"; a name without a space leaves last_name
        // empty.
        if (first_name.contains(" ")) {
            String[] name = first_name.split(" ", 2);
            first_name = name[0];
            last_name = name[1].trim();
            Log.e("Validation", first_name + " " + last_name);
        } else {
            last_name = "";
        }
        // The email is not trimmed, so surrounding spaces reach the format check as typed.
        email = edtEmail.getText().toString();
        if (!edtPhone.getText().toString().equals("")) {
            // Builds the same "<code>_<number>" form that callFromPrefernce splits. Code 91 and
            // phone 9876543210 give "91_9876543210"; an empty phone field gives "", which fails
            // the mobile check below.
            mobile = ccp.getSelectedCountryCode() + "_" + edtPhone.getText().toString();
        } else {
            mobile = "";
        }
        if (TextUtils.isEmpty(first_name)) {
            message = getString(R.string.enter_name);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            cancel = true;
        } else if (TextUtils.isEmpty(email)) {
            message = getString(R.string.enter_email);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            cancel = true;
        } else if (!GlobalMethods.validateEmailAddressFormat(email)) {
            message = getString(R.string.enter_valid_email);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            cancel = true;
        } else if (TextUtils.isEmpty(mobile)) {
            message = getString(R.string.enter_mobile);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            cancel = true;
        }
        if (!cancel) {
            // The update is sent only when every check passed and a network is available;
            // otherwise the screen stays in edit mode.
            if (GlobalMethods.isNetworkAvailable(context)) {
                updateprofile();
            } else {
                message = getString(R.string.internet);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void address() {
        // Places may be initialized once per process, so later visits to this screen skip the
        // call.
        if (!Places.isInitialized()) {
            Places.initialize(context, getString(R.string.google_places_key));
        }
        // The fragment must be declared in activity_profile with id place_autocomplete; the casts
        // below also expect its root view to be a LinearLayout with the search icon first and the
        // text second.
        autocompleteFragment = (AutocompleteSupportFragment)
                getSupportFragmentManager().findFragmentById(R.id.place_autocomplete);
        autocompleteFragment.setHint(getString(R.string.location));
        // Remove the search icon and shrink the text of the autocomplete widget
        ImageView searchIcon = (ImageView) ((LinearLayout) autocompleteFragment.getView()).getChildAt(0);
        TextView textView = (TextView) ((LinearLayout) autocompleteFragment.getView()).getChildAt(1);
        textView.setTextSize(14);
        ((LinearLayout) autocompleteFragment.getView()).removeView(searchIcon);
        // LAT_LNG and ADDRESS must be requested here because onPlaceSelected reads both; a field
        // left out of this list comes back null on the selected place.
        autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS));
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                Log.e("Place", place.getName() + ", " + place.getId());
                Log.e("Address", place.getAddress().toString());
                Log.e("Name", place.getName().toString());
                // Coordinates become strings by concatenation, e.g. 12.9716 becomes "12.9716". The
                // new place is only held in memory until a successful update stores it in
                // preferences.
                latitude = place.getLatLng().latitude + "";
                longitude = place.getLatLng().longitude + "";
                location = place.getAddress().toString();
            }


            @Override
            public void onError(Status status) {
                // Errors are only logged; the previously chosen or stored location stays in the
                // fields.
                Log.e("An error occurred: ", status + " ");
            }

        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the verification labels each time the screen returns, for example after
        // EmailVerificationActivity or MobileVerificationActivity changes the stored flags.
        setEmailMobileVerification();
    }

    private void setEmailMobileVerification() {
        emailverification = PrefConnect.readString(context, PrefConnect.EMAIL_VERIFY, "0");
        Log.e("EmailVerification", emailverification);
        if (emailverification.equalsIgnoreCase("0")) {
            txtEmail.setText(getString(R.string.verify));
            txtEmail.setBackground(getResources().getDrawable(R.drawable.button_background_profile_changes_three));
        } else {
            txtEmail.setText(getString(R.string.verified));
            txtEmail.setBackground(getResources().getDrawable(R.drawable.button_background_profile_changes));
        }
        mobileverfication = PrefConnect.readString(context, PrefConnect.MOBILE_VERIFY, "0");
        Log.e("MobileVerification", mobileverfication);
        if (mobileverfication.equalsIgnoreCase("0")) {
            txtPhone.setText(getString(R.string.verify));
            txtPhone.setBackground(getResources().getDrawable(R.drawable.button_background_profile_changes_three));
        } else {
            txtPhone.setText(getString(R.string.verified));
            txtPhone.setBackground(getResources().getDrawable(R.drawable.button_background_profile_changes));
        }
    }

    private void setVerifiedDialog() {
        // A new dialog is built on every camera-icon tap, and the fields below are rebound to its
        // views.
        camera_dialog = new Dialog(this);
        camera_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        camera_dialog.setContentView(R.layout.dialog_photo);
        camera_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        camera_dialog.show();
        // Not cancelable, so Back or an outside touch do nothing; only cancel, gallery or
        // take-photo close it.
        camera_dialog.setCancelable(false);
        txt_gallery = camera_dialog.findViewById(R.id.txt_gallery);
        txt_take_photo = camera_dialog.findViewById(R.id.txt_take_photo);
        btn_cancel = camera_dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                camera_dialog.dismiss();
            }
        });
        txt_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the picker starts, so it is gone when the activity
                // result arrives.
                camera_dialog.dismiss();
                galleryIntent();
            }
        });

        txt_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                camera_dialog.dismiss();
                cameraIntent();
            }
        });
    }

    private void cameraIntent() {
        // The camera app writes the full-size photo to temp.jpg in the external storage root. The
        // REQUEST_CAMERA branch of onActivityResult finds it there by name, since the returned
        // intent is not read.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                        "temp.jpg")));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void galleryIntent() {
        try {

            // ACTION_PICK on the external images collection; the chosen image's content URI comes
            // back in data.getData().
            Intent intent1 = new Intent(Intent.ACTION_PICK,

                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // Any exception from starting the picker is caught and printed, so the tap simply has
            // no effect.
            startActivityForResult(intent1, SELECT_FILE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or photo returns nothing; every step below is skipped.
        if (resultCode == RESULT_OK) {
            try {
                File destination = null;
                if (requestCode == SELECT_FILE) {
                    // Gallery branch: the picked content URI is decoded into the bitmap field
                    // here, then onSelectFromGalleryResult saves a copy of it into the MediaStore.
                    uri = data.getData();
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), uri);
                        Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 0.4), (int) (bitmap.getHeight() * 0.4), true);
                        onSelectFromGalleryResult(data);

                        // The content URI is resolved to a file path so the original picked file
                        // can be uploaded as is.
                        String filePathgallery = GlobalMethods.getRealPathFromURIPath(uri, ProfileActivity.this);
                        Log.e("filePathgallery", filePathgallery);
                        file = new File(filePathgallery);
                        UploadImage(file);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String filePath = ImageFilePath.getPath(context, data.getData());
                    ExifInterface ei = null;
                    try {
                        ei = new ExifInterface(filePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Maps the EXIF orientation to a rotation in degrees: 90, 180 or 270.
                    // ORIENTATION_NORMAL and any other value keep the bitmap unrotated.
                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotatedBitmap = TransformationUtils.rotateImage(bitmap, 90);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotatedBitmap = TransformationUtils.rotateImage(bitmap, 180);
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotatedBitmap = TransformationUtils.rotateImage(bitmap, 270);
                            break;

                        case ExifInterface.ORIENTATION_NORMAL:
                        default:
                            rotatedBitmap = bitmap;
                    }

                } else if (requestCode == REQUEST_CAMERA) {
                    // Camera branch: scans the storage root for the temp.jpg written by
                    // cameraIntent.
                    File root = new File(Environment.getExternalStorageDirectory()
                            .toString());
                    // If temp.jpg is not found, files stays pointing at the root directory itself.
                    File files = root;
                    for (File temp : root.listFiles()) {
                        if (temp.getName().equals("temp.jpg")) {
                            files = temp;
                            break;
                        }
                    }
                    try {
                        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                        String path = files.getAbsolutePath();
                        Bitmap bitmap;
                        // Decodes the full-size photo with default options. This local bitmap
                        // shadows the field, so the field keeps the last gallery image.
                        bitmap = BitmapFactory.decodeFile(files.getAbsolutePath(),
                                bitmapOptions);
                        Log.e("paht", path);
                        int orientation = new ExifInterface(files.getAbsolutePath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                rotatedBitmap = TransformationUtils.rotateImage(bitmap, 90);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                rotatedBitmap = TransformationUtils.rotateImage(bitmap, 180);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                rotatedBitmap = TransformationUtils.rotateImage(bitmap, 270);
                                break;
                            default:
                                rotatedBitmap = bitmap;
                        }
                        // The rotated bitmap is written into the MediaStore and its URI resolved
                        // back to a file path, so the file that gets uploaded is already upright.
                        Uri tempUri = GlobalMethods.getImageUri(context, rotatedBitmap);
                        String realPath = GlobalMethods.getRealPathFromURI(context, tempUri);
                        File file = new File(realPath);
                        if (GlobalMethods.isNetworkAvailable(context)) {
                            UploadImage(file);
                        } else
                            GlobalMethods.Toast(context, getString(R.string.internet));


                        String destination4 = Environment.getExternalStorageDirectory() + File.separator + "Phoenix" + File.separator + "default";
                        // temp.jpg is deleted first, then the unrotated photo is saved as a new
                        // JPEG under a folder in external storage.
                        files.delete();
                        FileOutputStream fo;
                        // The name comes from the current time in milliseconds, e.g. 1700000000000
                        // gives "1700000000000.jpg".
                        destination = new File(destination4, String.valueOf(System.currentTimeMillis()) + ".jpg");
                        try {
                            fo = new FileOutputStream(destination);
                            // JPEG quality is 85 on a 0 to 100 scale.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fo);
                            fo.flush();
                            fo.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads one image as a multipart request and keeps the returned file name in picture.
     * Nothing reaches the profile until the user taps the tick and updateprofile sends that name.
     */
    private void UploadImage(File file) {
        okhttp3.RequestBody requestBody = null;
        okhttp3.RequestBody language_id = null;
        Map<String, okhttp3.RequestBody> map = null;
        progressDialog = ProgressDialog.show(context, "", "", true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        try {
            requestBody = okhttp3.RequestBody.create(MediaType.parse("image/*"), file);
            // The language part sent with the upload is the literal "1", not the language field
            // read in onCreate.
            language_id = okhttp3.RequestBody.create(MediaType.parse("text/plain"), "1");
            // For a file named a.jpg the key below becomes: file_name"; filename="a.jpg. Retrofit
            // places that key inside the part's name="…" header, which then reads
            // name="file_name"; filename="a.jpg".
            map = new HashMap<>();
            // The part name carries the filename so the image is sent as a file part
            map.put("file_name\"; filename=\"" + file.getName(), requestBody);
            map.put("language", language_id);

        } catch (Exception e) {
            e.printStackTrace();
        }
        apiService.callUploadImageAPI(map).enqueue(new Callback<ImageUploadResponse>() {
            @Override
            public void onResponse(Call<ImageUploadResponse> call, Response<ImageUploadResponse> response) {
                Log.e("UploadImageResp", new Gson().toJson(response.body()));
                // The spinner is dismissed in both callbacks, before the response is examined.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    ImageUploadResponse response1 = response.body();
                    // A status of "1" means the upload succeeded; any other status shows the
                    // server's message and keeps the previous picture.
                    if (response1.getStatus().equals("1")) {
                        // picture takes the server-side file name sent later by updateprofile,
                        // while the returned file URL is what gets displayed.
                        picture = response1.getFileName();
                        file_url = response1.getFileUrl();
                        Glide.with(context).load(response1.getFileUrl()).into(imgProfile);
                        Toast.makeText(context, getString(R.string.upload_success), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, response1.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ImageUploadResponse> call, Throwable t) {
                Log.e("UploadImageFail", t.getMessage() + " ");
                progressDialog.dismiss();
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void onSelectFromGalleryResult(Intent data) {
        Bitmap bm = null;
        if (data != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // Adds a copy of the picked image to the device's media store.
            sendBitmap(bm);

            // Stores the picked content URI as a string in the path field.
            path = data.getData().toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void sendBitmap(Bitmap bitmap) {
        try {

            // insertImage adds the bitmap to the device gallery under the title "Title" and
            // returns the new entry's URI string. Any exception is caught and printed.
            String pathofBmp = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
            Uri.parse(pathofBmp);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
