/*
 * Runs the account-creation screen, which has two paths. One validates a manual form and posts it
 * to the signup API. The other takes the name and email from Google or Facebook sign-in and posts
 * them to the social login API. Values gathered by onCreate, the checkbox listener and validator()
 * sit in shared fields that the API calls read later, so validator() must succeed before
 * callSignupApi runs. Social flows require the terms box to be ticked before the provider screen
 * opens. Google results arrive through onActivityResult and Facebook results through
 * callbackManager. Successful responses are written to PrefConnect preferences before the next
 * screen is chosen.
 */
package com.peldaren.app.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.peldaren.app.MainActivity;
import com.peldaren.app.R;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.LoginResponse;
import com.peldaren.app.apiModel.SignUpResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;

import java.util.Arrays;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnConnectionFailedListener because enableAutoManage in onCreate takes this activity
 * as the Google API client's failure listener.
 */
public class SignupActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_fb)
    ImageView imgFb;
    @BindView(R.id.img_google)
    ImageView imgGoogle;
    @BindView(R.id.edt_fs_name)
    EditText edtFsName;
    @BindView(R.id.edt_ls_name)
    EditText edtLsName;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_confirm_psw)
    EditText edtConfirmPsw;
    @BindView(R.id.check_terms)
    CheckBox check_trems;
    @BindView(R.id.btn_sign_up)
    Button btnSignUp;
    @BindView(R.id.txt_conditons)
    TextView txtConditons;
    @BindView(R.id.txt_privacypolicy)
    TextView txtPrivacypolicy;
    @BindView(R.id.txt_terms)
    TextView txtTerms;
    @BindView(R.id.login_button_fb)
    LoginButton loginButtonFb;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.terms_last) TextView termsLast;

    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code passed to startActivityForResult for Google sign-in; onActivityResult sends
     * only this code to the Google handler and every other code to the Facebook callbackManager.
     */
    private static final int RC_SIGN_IN = 7;
    Context context;
    ApiService apiService;
    /**
     * Filled by validator() on each sign-up tap; mobile_no ends up as country code, underscore and
     * number, or empty when no number was typed.
     */
    String first_name, last_name, password, mobile_no, confirm_pass, email_id;
    /**
     * Firebase instance token read once in onCreate; it stays null if the lookup throws, and is
     * sent unchanged to both signup APIs.
     */
    String token;
    /**
     * Shared by both API calls: each call shows a new dialog into this field, and its callback
     * dismisses whatever the field holds at that moment.
     */
    ProgressDialog progressDialog;
    String google_name, google_gmail_id, google_email_address;
    /**
     * Created in onCreate, registered with the LoginButton by the Login task, and fed activity
     * results in onActivityResult, which is how Facebook login reports back.
     */
    private CallbackManager callbackManager;
    String fb_your_name, fb_id, fb_email_address;
    /**
     * Step code from the social login response, stored in preferences and used to choose the next
     * screen.
     */
    String complete_program;
    /**
     * Mirrors the terms checkbox through the listener set in onCreate and starts false until the
     * box is toggled; both validators refuse to continue while it is false.
     */
    boolean termsContion = false;

    /**
     * Sent as the type argument to both signup APIs; nothing in this class changes it.
     */
    String type = "1";
    /**
     * Defaults to "1" and is replaced in onCreate by the stored language id; the value "2" also
     * makes termsLast visible.
     */
    String language = "1";
    /**
     * Always sent empty on social signup, because only the manual form collects a phone number.
     */
    String mobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Facebook SDK is initialised before the CallbackManager is created and before the
        // layout holding the Facebook LoginButton is inflated.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        setContentView(R.layout.activity_signup);
        // Binding must follow setContentView so every @BindView field resolves; all later view
        // access depends on it.
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        context = this;

        apiService = RetrofitSingleton.createService(ApiService.class);
        language = PrefConnect.readString(context,PrefConnect.LANGUAGE_ID,"1");
        Log.e("language signup",language);
        if (language.equals("2"))
        {
            termsLast.setVisibility(View.VISIBLE);
        }
        // Records "signup" under both keys each time this screen is created.
        PrefConnect.writeString(context, PrefConnect.FROM, "signup");
        PrefConnect.writeString(context, PrefConnect.FROM_SETTING_SIGNUP, "signup");

        // A failure here is only printed, leaving token null for the later API calls.
        try {
            token = FirebaseInstanceId.getInstance().getToken();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // requestEmail is what makes acct.getEmail() return an address in handleSignInResult.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle
        // and routes connection failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // The Login task registers the Facebook callback, which has to be in place before
        // loginButtonFb.performClick can deliver a result.
        new Login().execute();

        // Keeps termsContion equal to the checkbox state so the validators can read it without
        // touching the view.
        check_trems.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                    termsContion = true;
                else
                    termsContion = false;

            }
        });

    }

    /**
     * Routes taps on the bound views; sign-up and the social buttons check terms and network
     * before any request or provider screen starts.
     */
    @OnClick({R.id.img_back, R.id.txt_terms,
            R.id.txt_privacypolicy, R.id.txt_conditons,
            R.id.btn_sign_up, R.id.img_fb, R.id.img_google})


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.txt_terms:
                startActivity(new Intent(context, TermsandconditionsActivity.class));
                break;
            case R.id.txt_privacypolicy:
                startActivity(new Intent(context, PrivacyPolicyActivity.class));
                break;
            case R.id.txt_conditons:
                startActivity(new Intent(context, TermsandconditionsActivity.class));
                break;
            // Validation runs before the network check, so an incomplete form is reported even
            // while offline.
            case R.id.btn_sign_up:
                if (validator()) {
                    if (GlobalMethods.isNetworkAvailable(context)) {
                        callSignupApi();
                    } else
                        GlobalMethods.Toast(context, getResources().getString(R.string.internet));
                }
                break;
            // The visible Facebook image forwards the tap to the bound LoginButton, which starts
            // Facebook login; its result comes back through onActivityResult to callbackManager.
            case R.id.img_fb:
                if (GlobalMethods.isNetworkAvailable(SignupActivity.this)) {
                    if (validatorSocial())
                        loginButtonFb.performClick();
                } else
                    GlobalMethods.Toast(this,getString(R.string.internet));
                break;
            // Launches the Google account picker under RC_SIGN_IN; the chosen account comes back
            // through onActivityResult.
            case R.id.img_google:
                Log.e("GooglePLusCLick","yes " + termsContion);
                if (GlobalMethods.isNetworkAvailable(this)) {
                    if (validatorSocial())
                        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient), RC_SIGN_IN);
                } else
                    GlobalMethods.Toast(this, getString(R.string.internet));
                break;
        }
    }

    /**
     * Copies every input into the shared fields, then checks them in a fixed order; the first
     * failing check shows its toast and returns false. Example: names and email filled, password
     * "abc12" (5 characters) fails at the length check with enter_valid_password, before the
     * confirm field is looked at.
     */
    public boolean validator() {

        first_name = edtFsName.getText().toString();
        last_name = edtLsName.getText().toString();
        email_id = edtEmail.getText().toString();
        password = edtPassword.getText().toString();
        mobile_no = edtMobile.getText().toString();

        confirm_pass = edtConfirmPsw.getText().toString();

        // Prefixes the country code with an underscore, e.g. code "91" and number "98765" give
        // "91_98765"; an empty box leaves mobile_no empty so the mobile check fails.
        if (!edtMobile.getText().toString().equals(""))
            mobile_no = ccp.getSelectedCountryCode()+ "_" +  edtMobile.getText().toString();
        else
            mobile_no = "";


        if (first_name.equals("")) {
            GlobalMethods.Toast(context, getString(R.string.enter_first_name));
            return false;
        }else if (last_name.equals("")) {
            GlobalMethods.Toast(context, getResources().getString(R.string.enter_last_name));
            return false;
        }else if (email_id.equals("")) {
            GlobalMethods.Toast(context, getResources().getString(R.string.enter_email));
            return false;
        } else if (!email_id.contains("@")) {
            GlobalMethods.Toast(context, getResources().getString(R.string.enter_valid_email));
            return false;
        }

        else if (mobile_no.equals("")) {
            GlobalMethods.Toast(context, getString(R.string.enter_mobile));
            return false;
        }else if (password.equals("")) {
            GlobalMethods.Toast(context, getResources().getString(R.string.enter_password));
            return false;
        } else if (password.length() < 6) {
            GlobalMethods.Toast(context, getResources().getString(R.string.enter_valid_password));
            return false;
        } else if (confirm_pass.equals("")) {
            GlobalMethods.Toast(context, getString(R.string.enter_confirm_password));
            return false;
        } else if (!confirm_pass.equals(password)) {
            GlobalMethods.Toast(context, getString(R.string.password_miss_match));
            return false;
        } else if (!termsContion) {
            GlobalMethods.Toast(context, getString(R.string.accept_tc));
            return false;
        } else
            return true;

    }

    /**
     * Checks only terms acceptance for the Google and Facebook paths, since the provider supplies
     * the name and email.
     */
    public boolean validatorSocial() {

        if (!termsContion) {
            GlobalMethods.Toast(context, getString(R.string.accept_tc));
            return false;
        } else
            return true;

    }

    /**
     * Sends the fields set by validator() and shows a progress dialog until the asynchronous
     * Retrofit call answers; both callbacks dismiss that dialog.
     */
    private void callSignupApi() {

        Log.e("SignupRequest", "\nLanguage: "+language
                +"\nFirstName: "+first_name
                +"\nLastName: "+last_name
                +"\nEmailId: "+email_id
                +"\nMobileNumber: "+mobile_no
                +"\nType: "+type
                +"\nToken: "+token);

        progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.loading), true);
        // A ColorDrawable of 0 is fully transparent, so only the custom dialog_progress layout is
        // visible.
        ColorDrawable colorDrawable = new ColorDrawable(0);
        progressDialog.getWindow().setBackgroundDrawable(colorDrawable);
        progressDialog.setContentView(R.layout.dialog_progress);
        // Arguments are positional and must keep the same order as ApiService.callSignUpAPI's
        // parameters.
        apiService.callSignUpAPI(
                language,
                first_name,
                last_name,
                email_id,
                password,
                mobile_no,
                type,
                token
        ).enqueue(new Callback<SignUpResponse>() {
            @Override
            public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                Log.e("SignupResp",new Gson().toJson(response.body()));
                // The dialog is dismissed before the success check, so it closes on every
                // response, including non-2xx ones that show nothing else.
                progressDialog.dismiss();
                if (response.isSuccessful()) {

                    SignUpResponse signUpBody = response.body();
                    // Status "1" means the account was created; any other status only shows the
                    // server's message.
                    if (signUpBody.getStatus().equals("1")) {

                        signUpBody.getData().getUserId();
                        String firstname = signUpBody.getData().getFirstName();
                        String lastname = signUpBody.getData().getLastName();
                        String avtaar = signUpBody.getData().getPicture();
                        String email = signUpBody.getData().getEmail();
                        signUpBody.getData().getEmailOtp();
                        signUpBody.getData().getEmailVerification();
                        String mobileno = signUpBody.getData().getMobile();
                        signUpBody.getData().getMobileOtp();
                        String program = signUpBody.getData().getProgram();
                        signUpBody.getData().getNotification();
                        signUpBody.getData().getJoined();

                        // The "" + prefix turns the values into strings; a null becomes the text
                        // "null" in preferences.
                        PrefConnect.writeString(context, PrefConnect.USER_ID, "" + signUpBody.getData().getUserId());
                        PrefConnect.writeString(context, PrefConnect.PHONE_VERIFIY_OTP, "" + signUpBody.getData().getMobileOtp());
                        PrefConnect.writeString(context, PrefConnect.EMAIL_VERIFIY_OTP, "" + signUpBody.getData().getEmailOtp());
                        PrefConnect.writeString(context, PrefConnect.NOTIFICATION, "" + signUpBody.getData().getNotification());
                        PrefConnect.writeString(context, PrefConnect.FIRSTNAME, firstname);
                        PrefConnect.writeString(context, PrefConnect.LASTNAME, lastname);
                        PrefConnect.writeString(context, PrefConnect.USEREMAIL, email);
                        PrefConnect.writeString(context, PrefConnect.USERMOBILENO, mobileno);
                        PrefConnect.writeString(context, PrefConnect.USERIMAGE, avtaar);
                        PrefConnect.writeString(context,PrefConnect.EMAIL_VERIFY,""+signUpBody.getData().getEmailVerification());
                        PrefConnect.writeString(context,PrefConnect.MOBILE_VERIFY,""+signUpBody.getData().getMobileVerification());
                        PrefConnect.writeString(context,PrefConnect.PROGRAM,program);
                        PrefConnect.writeString(context,PrefConnect.JOINED,""+signUpBody.getData().getJoined());

                        // A new account starts at code "1", the same completion code that the
                        // social path sends to MobileVerificationActivity.
                        PrefConnect.writeString(context, PrefConnect.PROGRAM_TYPE, "1");
                        PrefConnect.writeString(context, PrefConnect.COMPLETE_PROGRAM, "1");

                        Intent intent = new Intent(SignupActivity.this, MobileVerificationActivity.class);
                        // NEW_TASK with CLEAR_TASK empties the task, so pressing back from
                        // verification cannot return to this form.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);

                        GlobalMethods.Toast(context, signUpBody.getMessage());
                    } else {
                        GlobalMethods.Toast(context, signUpBody.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<SignUpResponse> call, Throwable t) {
                Log.e("SignupFail",""+t.getMessage());
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Splits activity results by request code: Google sign-in under RC_SIGN_IN, everything else to
     * Facebook.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
            Log.e("GoogleResp",result.getStatus() + "\n" + result.getSignInAccount());
        } else {
            // callbackManager passes the Facebook result to the callback registered in the Login
            // task.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * On success, splits the display name on spaces: "Ann Marie Lee" gives first "Ann" and last
     * "Marie", and "Lee" is not sent; a null or one-word name gives empty parts. The Google email
     * and these two names then go to callSocialSignup.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Log.e("GoogleSignInResult ", String.valueOf(result));
        if (result.isSuccess()) {
            // Signed in successfully; sign up with the account's name and email.
            GoogleSignInAccount acct = result.getSignInAccount();
            google_name = acct.getDisplayName();
            google_gmail_id = acct.getId();
            google_email_address = acct.getEmail();

            Log.e("google_name ", ""+google_name);
            Log.e("google_gmail_id ", ""+google_gmail_id);
            Log.e("google_email_address", ""+google_email_address);

            StringTokenizer st = new StringTokenizer(google_name == null ? "" : google_name, " ");
            String fullname = st.hasMoreTokens() ? st.nextToken() : "";
            String lastname = st.hasMoreTokens() ? st.nextToken() : "";

            callSocialSignup(google_email_address, fullname, lastname);

        } else {
            // A failed or cancelled Google sign-in is only logged; the screen stays as it was.
            Log.e("GoogleSignInResultFail","google");
        }
    }

    /**
     * Sets the LoginButton's read permission to "email" and registers the Facebook login callback
     * on callbackManager; onPreExecute and onPostExecute add nothing beyond their super calls.
     */
    public class Login extends AsyncTask {
        @SuppressLint("WrongThread")
        @Override
        protected Object doInBackground(Object[] params) {

            loginButtonFb.setReadPermissions(Arrays.asList(
                    "email"));

            loginButtonFb.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // Profile data is requested only when Facebook reports a current access token
                    // after login.
                    if (AccessToken.getCurrentAccessToken() != null) {
                        RequestData();
                    }
                }

                @Override
                public void onCancel() {
                    // Cancelling ends any Facebook session so the next tap starts clean.
                    LoginManager.getInstance().logOut();
                }

                // A Facebook login error leaves the screen unchanged with no message.
                @Override
                public void onError(FacebookException e) {
                }
            });


            return "";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

        }
    }

    /**
     * Asks the Graph API for the current user's profile and passes email, first name and last name
     * to callSocialSignup. Each getString throws if its key is absent, e.g. an account with no
     * email shows email_not_found and no signup request is sent.
     */
    public void RequestData() {
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                JSONObject json = null;
                Log.e("FB Response",new Gson().toJson(response.getJSONObject()));
                Log.e("FB Error",new Gson().toJson(response.getError()));
                json = response.getJSONObject();
                // A null JSON body, as when the request failed, ends the flow silently.
                if (json != null) {
                    try {

                        fb_email_address = json.getString("email");
                        fb_your_name = json.getString("name");
                        fb_id = json.getString("id");
                        String fb_first_name = json.getString("first_name");
                        String fb_last_name = json.getString("last_name");
                        Log.e("fb_your_name", fb_your_name);
                        Log.e("fb_email_address", fb_email_address);
                        Log.e("fb_id", fb_id);

                        callSocialSignup(fb_email_address, fb_first_name, fb_last_name);

                    } catch (JSONException e) {
                        Toast.makeText(context, getResources().getString(R.string.email_not_found), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            }
        });
        Bundle parameters = new Bundle();
        // The fields parameter decides which keys come back; email, first_name and last_name must
        // be listed for the getString calls to succeed.
        parameters.putString("fields", "id,name,first_name,last_name,email,gender, birthday");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Posts the provider's email and names, with an empty mobile, to the social login API, then
     * stores the response and routes by completion status.
     */
    private void callSocialSignup(final String email,final  String firstname,final  String lastname) {
        Log.e("SocialSignupReq", "Email: "+email
                +"\nFirstName: "+firstname
                +"\nLastName:"+lastname
                +"\nToken:"+token
                +"\nType:"+type
                +"\nLanguage:"+language);

        // This dialog has an empty message, while the manual signup dialog uses the loading
        // string; both use the same transparent custom layout.
        progressDialog = ProgressDialog.show(context, "", "", true);
        ColorDrawable colorDrawable = new ColorDrawable(0);
        progressDialog.getWindow().setBackgroundDrawable(colorDrawable);
        progressDialog.setContentView(R.layout.dialog_progress);
        // Positional arguments must follow ApiService.callSocialLoginAPI's parameter order.
        apiService.callSocialLoginAPI(
                language,
                firstname,
                lastname,
                email,
                mobile,
                type,
                token
        ).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                Log.e("SocialSignupResp",new Gson().toJson(response.body()));
                progressDialog.dismiss();
                if (response.isSuccessful()) {

                    LoginResponse loginBody = response.body();
                    // A successful response with no body is ignored after the dialog closes.
                    if (loginBody != null) {

                        if (loginBody.getStatus().equals("1")) {

                            String firstnm = loginBody.getUserDetail().getFirstName();
                            String lastnm = loginBody.getUserDetail().getLastName();
                            String Fullname = firstnm + " " + lastnm;

                            // Writes user, program and plan details through the shared storeLogin
                            // helper.
                            storeLogin(context, loginBody);

                            complete_program = loginBody.getUserDetail().getCompletion_status();
                            PrefConnect.writeString(context, PrefConnect.COMPLETE_PROGRAM, complete_program);

                            // Maps the completion code to the next screen: "1" mobile
                            // verification, "2" email verification, "3" to "7" the profile steps,
                            // "8" and "9" ActiveYouAreActivity, "10" and "11" FirstVisitActivity,
                            // "12" the main screen. Any other code opens nothing and the user
                            // stays here.
                            if (complete_program.equals("1")){
                                setIntentMethod(MobileVerificationActivity.class);
                            } else if (complete_program.equals("2")){
                                setIntentMethod(EmailVerificationActivity.class);
                            }else if (complete_program.equals("3")){
                                setIntentMethod(PhotoAddressActivity.class);
                            } else if (complete_program.equals("4")){
                                setIntentMethod(GenderDOBActivity.class);
                            } else if (complete_program.equals("5")){
                                setIntentMethod(GoalActivity.class);
                            } else if (complete_program.equals("6")){
                                setIntentMethod(PersonDetailsActivity.class);
                            }else if (complete_program.equals("7")){
                                setIntentMethod(TypicalDayActivity.class);
                            }else if (complete_program.equals("8")){
                                setIntentMethod(ActiveYouAreActivity.class);
                            } else if (complete_program.equals("9")){
                                setIntentMethod(ActiveYouAreActivity.class);
                            }else if (complete_program.equals("10")){
                                setIntentMethod(FirstVisitActivity.class);
                            }else if (complete_program.equals("11")){
                                setIntentMethod(FirstVisitActivity.class);
                            }else if (complete_program.equals("12")){
                                // Code "12" opens page "0" of the main screen and clears the task,
                                // which also removes this activity.
                                Intent intent = new Intent(context, MainActivity.class);
                                intent.putExtra("page", "0");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }

                            // After success both provider sessions are ended, whichever one was
                            // used; the empty callback ignores the sign-out result.
                            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                                    new ResultCallback<Status>() {
                                        @Override
                                        public void onResult(Status status) {
                                        }
                                    });
                            LoginManager.getInstance().logOut();

                        } else {
                            // On a non-"1" status, both providers are signed out and
                            // MobileVerificationActivity opens without clearing the task, followed
                            // by the server message.
                            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                                    new ResultCallback<Status>() {
                                        @Override
                                        public void onResult(Status status) {
                                        }
                                    });
                            LoginManager.getInstance().logOut();
                            Intent intent = new Intent(SignupActivity.this, MobileVerificationActivity.class);
                            startActivity(intent);
                            GlobalMethods.Toast(SignupActivity.this, loginBody.getMessage());
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Log.e("SocialSignupFail",""+t.getMessage());
                LoginManager.getInstance().logOut();
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Required by enableAutoManage; connection failures are ignored.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Stores the logged-in user and program in the preferences (for LoginActivity too).
     */
    static void storeLogin(Context context, LoginResponse loginBody) {
        // The "" + prefix turns each value into a string; a null becomes the text "null".
        PrefConnect.writeString(context, PrefConnect.USER_ID, "" + loginBody.getUserDetail().getId());
        PrefConnect.writeString(context, PrefConnect.PHONE_VERIFIY_OTP, "" + loginBody.getUserDetail().getMobileOtp());
        PrefConnect.writeString(context, PrefConnect.EMAIL_VERIFIY_OTP, "" + loginBody.getUserDetail().getEmailOtp());
        PrefConnect.writeString(context, PrefConnect.NOTIFICATION, "" + loginBody.getUserDetail().getNotification());
        PrefConnect.writeString(context, PrefConnect.FIRSTNAME, loginBody.getUserDetail().getFirstName());
        PrefConnect.writeString(context, PrefConnect.LASTNAME, loginBody.getUserDetail().getLastName());
        PrefConnect.writeString(context, PrefConnect.USEREMAIL, loginBody.getUserDetail().getEmail());
        PrefConnect.writeString(context, PrefConnect.USERMOBILENO, loginBody.getUserDetail().getMobile());
        PrefConnect.writeString(context, PrefConnect.USERIMAGE, loginBody.getUserDetail().getPicture());
        PrefConnect.writeString(context,PrefConnect.EMAIL_VERIFY,""+loginBody.getUserDetail().getEmailVerification());
        PrefConnect.writeString(context,PrefConnect.MOBILE_VERIFY,""+loginBody.getUserDetail().getMobileVerification());
        PrefConnect.writeString(context,PrefConnect.PROGRAM,""+loginBody.getUserDetail().getProgram());
        PrefConnect.writeString(context,PrefConnect.DATE_ADDED,""+loginBody.getUserDetail().getDateAdded());
        //program
        PrefConnect.writeString(context,PrefConnect.SIGNUP_ADDRESS,""+loginBody.getProgramDetail().getAddress());
        // Latitude and longitude are stored as text under the signup keys.
        PrefConnect.writeString(context,PrefConnect.SIGNUP_LATTITUDE,""+loginBody.getProgramDetail().getLat());
        PrefConnect.writeString(context,PrefConnect.SIGNUP_LONTITUDE,""+loginBody.getProgramDetail().getLon());

        String dob_value = loginBody.getProgramDetail().getDob();

        // The raw date of birth is passed through GlobalMethods.DobConversion1 and the converted
        // result is stored.
        PrefConnect.writeString(context,PrefConnect.SIGNUP_DOB,""+GlobalMethods.DobConversion1(dob_value));
        PrefConnect.writeString(context,PrefConnect.SIGNUP_GENDER,""+loginBody.getProgramDetail().getGender());
        PrefConnect.writeString(context,PrefConnect.SIGNUP_HEIGHT,loginBody.getProgramDetail().getHeight());
        PrefConnect.writeString(context,PrefConnect.SIGNUP_WEIGHT,loginBody.getProgramDetail().getWeight());
        PrefConnect.writeString(context,PrefConnect.SIGNUP_GOAL,loginBody.getProgramDetail().getGoal());
        PrefConnect.writeString(context,PrefConnect.SIGNUP_GOAL_WEIGHT,loginBody.getProgramDetail().getGoalWeight());
        PrefConnect.writeString(context,PrefConnect.SIGNUP_ACTIVE,loginBody.getProgramDetail().getActive());
        PrefConnect.writeString(context,PrefConnect.SIGNUP_TYPICAL_DAY,loginBody.getProgramDetail().getTypicalDay());
        // A time such as "07:30" is stored as hour "07" and minutes "30"; a value without ":"
        // leaves both keys at their earlier values.
        if (loginBody.getProgramDetail().getBreakfast().contains(":")){
            String[] parts = loginBody.getProgramDetail().getBreakfast().split(":");
            String hour = parts[0];
            String minutes = parts[1];

            PrefConnect.writeString(context, PrefConnect.SIGNUP_BREAKFAST_HOUR, hour );
            PrefConnect.writeString(context, PrefConnect.SIGNUP_BREAKFAST_MINUTES, minutes);
        }

        PrefConnect.writeString(context,PrefConnect.SIGNUP_HEIGHT_TYPE,loginBody.getProgramDetail().getHeight_type());
        PrefConnect.writeString(context,PrefConnect.SIGNUP_WEIGHT_TYPE,loginBody.getProgramDetail().getWeight_type());
        PrefConnect.writeString(context,PrefConnect.SIGNUP_GOAL_WEIGHT_TYPE,loginBody.getProgramDetail().getGoal_weight_type());


        // Plan ids come from the separate fitness-plan and diet-plan objects in the response.
        PrefConnect.writeString(context, PrefConnect.FITNESS_PLAN_ID, loginBody.getFitnessPlan().getPlanId());
        PrefConnect.writeString(context, PrefConnect.DIET_PLAN_ID, loginBody.getDietPlan().getPlanId());
    }

    /**
     * Starts the given screen and finishes this one, so back from the target does not return to
     * signup.
     */
    private void setIntentMethod(Class classNme) {
        Intent intent = new Intent(context, classNme);
        startActivity(intent);
        finish();
    }

    /**
     * img_back calls this method too, so both back paths close the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
