/*
 * Shows the user's stored mobile number, requests a one-time code for it, takes the four digits
 * from four boxes and asks the server to mark the number verified; it also lets the user submit a
 * replacement number. onCreate loads the number, stored code, user id and language from
 * preferences and, when a number is known, requests a code at once. Clicks go through
 * onViewClicked to one of three Retrofit calls; each shows a progress dialog that its callbacks
 * dismiss. backpress_status ("1" while the number-update panel is shown, "0" otherwise) is read by
 * both the back arrow and the system back key. callTextwatcher wires the four boxes so focus moves
 * forward on typing and backward on delete.
 */
package com.peldaren.app.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldaren.app.R;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.ResendOtpResponse;
import com.peldaren.app.apiModel.StatusMessageResp;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileVerificationActivity extends AppCompatActivity {
    /**
     * Fields marked BindView stay null until ButterKnife.bind runs in onCreate, so no view may be
     * touched before that call.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.linear_mobile_update)
    LinearLayout linearMobileUpdate;
    @BindView(R.id.txt_mobile_no)
    TextView txtMobileNo;
    @BindView(R.id.txt_update_mobile)
    TextView txtUpdateMobile;
    @BindView(R.id.linear_mobile)
    RelativeLayout linearMobile;
    @BindView(R.id.txt_resend_otp)
    TextView txtResendOtp;
    @BindView(R.id.edt_one)
    EditText edtOne;
    @BindView(R.id.edt_two)
    EditText edtTwo;
    @BindView(R.id.edt_three)
    EditText edtThree;
    @BindView(R.id.edt_four)
    EditText edtFour;
    @BindView(R.id.img_next)
    ImageView imgNext;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;
    Context context;
    /**
     * language starts as "1" and is replaced from preferences in onCreate; user_id is sent with
     * every request this screen makes.
     */
    String user_id, language = "1";
    /**
     * enter_otp is rebuilt from the four boxes on each tap of the next arrow; otp1 to otp4 hold
     * the single box values it joins.
     */
    String enter_otp, otp1, otp2, otp3, otp4;
    /**
     * pref_mobile_otp is the code the typed digits are matched against; it is loaded in onCreate
     * and replaced after a successful number update.
     */
    String pref_mobile_otp, from;
    /**
     * Sent unchanged as the type parameter of both the resend and the verify request.
     */
    String type = "2";
    /**
     * Each request method assigns a new dialog here, and its callbacks dismiss whatever dialog
     * this field holds when they run.
     */
    ProgressDialog progressDialog;
    String mobile_verify_status;
    Dialog dialog;
    @BindView(R.id.ccp)
    CountryCodePicker CCP_picker;
    String ccp;
    /**
     * "1" means the update panel is open and back should return to the code panel; "0" means back
     * closes the screen.
     */
    String backpress_status = "0";
    /**
     * Holds only the local part after splitting, while preferences keep the joined
     * "<code>_<number>" form.
     */
    String mobile_no;
    ApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws, so
        // these two calls keep this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mobile_verification);
        ButterKnife.bind(this);
        context = this;
        // The watchers use the bound edit boxes, so this call has to follow ButterKnife.bind.
        callTextwatcher();
        apiService = RetrofitSingleton.createService(ApiService.class);
        // The value "profile" hides the link for changing the number; any other value, including
        // the "signup" default, leaves it shown.
        mobile_verify_status = PrefConnect.readString(this, PrefConnect.FROM, "signup");
        if (mobile_verify_status.equals("profile")) {
            txtUpdateMobile.setVisibility(View.GONE);
        }
        // Stored number has the form "<country code>_<number>"
        mobile_no = PrefConnect.readString(context, PrefConnect.USERMOBILENO, "");
        // Example: a stored "44_12345" gives ccp "44", mobile_no "12345" and the label "+44
        // 12345"; with no underscore the value is shown as stored.
        if (mobile_no.contains("_")) {
            String[] split = mobile_no.split("_");
            ccp = split[0];
            mobile_no = split[1];
            txtMobileNo.setText("+" +split[0] + " "+ split[1]);
        } else {
            txtMobileNo.setText(mobile_no);
        }
        // With no number stored, the screen opens on the update panel and sets backpress_status to
        // "1", so back first returns to the code panel.
        if (mobile_no.equals("")) {
            linearMobile.setVisibility(View.GONE);
            linearMobileUpdate.setVisibility(View.VISIBLE);
            backpress_status = "1";
        } else {
            backpress_status = "0";
        }
        pref_mobile_otp = PrefConnect.readString(context, PrefConnect.PHONE_VERIFIY_OTP, "");
        user_id = PrefConnect.readString(this, PrefConnect.USER_ID, "");
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        from = PrefConnect.readString(this, PrefConnect.FROM, "signup");
        if (from.equalsIgnoreCase("signup")) {
            linearBack.setVisibility(View.VISIBLE);
        } else {
            linearBack.setVisibility(View.VISIBLE);
        }
        // A code is requested automatically only when a number is known; otherwise the user must
        // submit a number first.
        if (GlobalMethods.isNetworkAvailable(context)) {
            if (!mobile_no.equals("")) {
                callResendOtpMethod();
            }
        } else {
            GlobalMethods.Toast(context, getResources().getString(R.string.internet));
        }
    }

    /**
     * One handler for all five clickable views; ButterKnife routes each click here by view id.
     */
    @OnClick({R.id.btn_submit, R.id.img_back, R.id.txt_update_mobile, R.id.txt_resend_otp, R.id.img_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (validation()) {
                    if (GlobalMethods.isNetworkAvailable(context)) {
                        callUdateMobile();
                    } else {
                        GlobalMethods.Toast(context, getString(R.string.internet));
                    }
                }
                break;
            // Same panel toggle as onBackPressed, so the on-screen arrow and the system back key
            // behave alike.
            case R.id.img_back:
                if (backpress_status.equals("1")) {
                    linearMobile.setVisibility(View.VISIBLE);
                    linearMobileUpdate.setVisibility(View.GONE);
                    backpress_status = "0";
                } else if (backpress_status.equals("0")) {
                    finish();
                }
                break;
            case R.id.txt_update_mobile:
                linearMobile.setVisibility(View.GONE);
                linearMobileUpdate.setVisibility(View.VISIBLE);
                backpress_status = "1";
                break;
            case R.id.txt_resend_otp:
                if (GlobalMethods.isNetworkAvailable(context)) {
                    callResendOtpMethod();
                } else {
                    GlobalMethods.Toast(context, getResources().getString(R.string.internet));
                }
                break;
            case R.id.img_next:
                // The code is joined in box order; an empty box makes it shorter than four
                // characters, so validator rejects it.
                otp1 = edtOne.getText().toString();
                otp2 = edtTwo.getText().toString();
                otp3 = edtThree.getText().toString();
                otp4 = edtFour.getText().toString();
                enter_otp = otp1 + otp2 + otp3 + otp4;
                if (validator()) {
                    // The typed code must equal the stored code before any network call; on a
                    // mismatch only a toast is shown and no request is made.
                    if (enter_otp.equalsIgnoreCase(pref_mobile_otp)) {
                        if (GlobalMethods.isNetworkAvailable(context)) {
                            callVerifyOtpMethod();
                        } else {
                            GlobalMethods.Toast(context, getResources().getString(R.string.internet));
                        }
                    } else {
                        Toast.makeText(context, getString(R.string.otp_not_verified), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Only the values "1" and "0" are ever assigned, so one of the two branches always runs.
     */
    @Override
    public void onBackPressed() {
        if (backpress_status.equals("1")) {
            linearMobile.setVisibility(View.VISIBLE);
            linearMobileUpdate.setVisibility(View.GONE);
            backpress_status = "0";
        } else if (backpress_status.equals("0")) {
            finish();
        }
    }

    /**
     * Checks only that the field is non-empty; the length and the characters of the number are not
     * checked here.
     */
    public boolean validation() {
        if (edtMobile.getText().toString().equals("")) {
            GlobalMethods.Toast(context, getString(R.string.enter_mobile));
            return false;
        }
        return true;
    }

    /**
     * The request carries language, user id and type but not the typed digits, so the match in
     * onViewClicked is what ties the request to the entered code.
     */
    private void callVerifyOtpMethod() {
        Log.e("VerifyOtpReq", "\nLanguage:" + language + "\nUserid:" + user_id + "\nType:" + type);
        progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.loading), true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        Call<StatusMessageResp> call = apiService.callVerifyOtpAPI(language, user_id, type);
        call.enqueue(new Callback<StatusMessageResp>() {
            @Override
            public void onResponse(Call<StatusMessageResp> call, Response<StatusMessageResp> response) {
                // For a non-2xx response body() is null, and Gson logs it as the text "null".
                Log.e("VerifyOtpReSP", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                // A non-2xx response or an empty body only dismisses the dialog, with no message
                // to the user.
                if (response.isSuccessful()) {
                    StatusMessageResp statusMessageResp = response.body();
                    if (statusMessageResp != null) {
                        // Status is compared as the string "1"; any other status shows the server
                        // message and leaves MOBILE_VERIFY unchanged.
                        if (statusMessageResp.getStatus().equals("1")) {
                            PrefConnect.writeString(MobileVerificationActivity.this, PrefConnect.MOBILE_VERIFY, "1");
                            GlobalMethods.Toast(context, statusMessageResp.getMessage());
                            // mobile_verify_status comes from preferences in onCreate; the signup
                            // flow shows a success dialog, while every other flow just closes this
                            // screen.
                            if (mobile_verify_status.equalsIgnoreCase("signup")) {
                                dialog = new Dialog(MobileVerificationActivity.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_signup_success);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.show();
                                RelativeLayout relativeLayout = dialog.findViewById(R.id.relative_go);
                                relativeLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // Stores progress value "3" before moving on to
                                        // PhotoAddressActivity.
                                        PrefConnect.writeString(context, PrefConnect.COMPLETE_PROGRAM, "3");
                                        Intent i = new Intent(MobileVerificationActivity.this, PhotoAddressActivity.class);
                                        startActivity(i);
                                        // Finishing here keeps back navigation from returning to
                                        // this screen after a successful verification.
                                        finish();
                                    }
                                });
                            } else {
                                finish();
                            }
                        } else {
                            GlobalMethods.Toast(context, statusMessageResp.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<StatusMessageResp> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("VerifyOtpFailure", "Verify otp call failed", t);
                GlobalMethods.Toast(context, getResources().getString(R.string.internet));
            }
        });
    }

    /**
     * Sends the same language, user id and type as the verify call; success and failure both only
     * toast the server message, and pref_mobile_otp is not changed.
     */
    private void callResendOtpMethod() {
        Log.e("ResendOtpRequest", "\nLanguage:" + language + "\nUserid:" + user_id + "\nType:" + type);
        progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.loading), true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        Call<ResendOtpResponse> call = apiService.callResendOtpAPI(language, user_id, type);
        call.enqueue(new Callback<ResendOtpResponse>() {
            @Override
            public void onResponse(Call<ResendOtpResponse> call, Response<ResendOtpResponse> response) {
                Log.e("ResendOtpResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    ResendOtpResponse resendOtpResponse = response.body();
                    if (resendOtpResponse != null) {
                        if (resendOtpResponse.getStatus().equals("1")) {
                            GlobalMethods.Toast(context, resendOtpResponse.getMessage());
                        } else {
                            GlobalMethods.Toast(context, resendOtpResponse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResendOtpResponse> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("ResendOtpFailure", "Resend otp call failed", t);
                GlobalMethods.Toast(context, getResources().getString(R.string.internet));
            }
        });
    }

    /**
     * Example: picker code "44" and typed "12345" produce "44_12345", the same joined form that
     * onCreate splits.
     */
    private void callUdateMobile() {
        mobile_no = CCP_picker.getSelectedCountryCode() + "_" + edtMobile.getText().toString();
        Log.e("UpdateMobileReq", "\nLanguage:" + language + "\nUserid:" + user_id + "\nMobile:" + mobile_no);
        progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.loading), true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        Call<StatusMessageResp> call = apiService.callMobileNumberUpdate(language, user_id, mobile_no);
        call.enqueue(new Callback<StatusMessageResp>() {
            @Override
            public void onResponse(Call<StatusMessageResp> call, Response<StatusMessageResp> response) {
                Log.e("UpdateMobileResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    StatusMessageResp statusMessageResp = response.body();
                    if (statusMessageResp != null) {
                        if (statusMessageResp.getStatus().equals("1")) {
                            GlobalMethods.Toast(context, statusMessageResp.getMessage());
                            linearMobile.setVisibility(View.VISIBLE);
                            linearMobileUpdate.setVisibility(View.GONE);
                            // getData carries the new code; it is kept in the field and, further
                            // down, in preferences so the next match uses it.
                            pref_mobile_otp = statusMessageResp.getData();
                            edtMobile.setText("");
                            backpress_status = "0";
                            // The joined form is saved before mobile_no is overwritten with just
                            // the local part by the split below.
                            PrefConnect.writeString(context, PrefConnect.USERMOBILENO, mobile_no);
                            if (mobile_no.contains("_")) {
                                String[] split = mobile_no.split("_");
                                ccp = split[0];
                                mobile_no = split[1];
                                txtMobileNo.setText("+" +split[0]+" "+split[1]);
                            } else {
                                txtMobileNo.setText(mobile_no);
                            }
                            PrefConnect.writeString(context, PrefConnect.PHONE_VERIFIY_OTP, pref_mobile_otp);
                        } else {
                            GlobalMethods.Toast(context, statusMessageResp.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<StatusMessageResp> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("UpdateMobileFailure", "Update mobile call failed", t);
                GlobalMethods.Toast(context, getResources().getString(R.string.internet));
            }
        });
    }

    /**
     * Requires exactly four characters; it does not check that they are digits.
     */
    public boolean validator() {
        if (enter_otp.length() != 4) {
            GlobalMethods.Toast(context, getString(R.string.enter_otp));

            return false;
        }
        return true;
    }

    /**
     * Each box's watcher moves focus to the next box when it holds one character and mostly back
     * to the previous box when it empties, swapping the filled and empty backgrounds; the
     * delete-key and focus listeners below complete the behaviour.
     */
    private void callTextwatcher() {
        edtOne.setBackgroundResource(R.drawable.btn_bg_otp_filltxt);
        edtOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing one character into the first box jumps to the second; clearing it only
                // resets its background, since there is no earlier box to go back to.
                if (s.length() == 1) {
                    edtTwo.requestFocus();
                    edtTwo.setBackgroundResource(R.drawable.btn_bg_otp_filltxt);
                } else {
                    edtOne.setBackgroundResource(R.drawable.btn_bg_otp_filltxt);

                    edtOne.setBackgroundResource(R.drawable.btn_bg_otp_emptytxt);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        edtTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // One character advances to the third box; an empty second box sends focus back to
                // the first.
                if (s.length() == 1) {
                    edtThree.requestFocus();
                    edtThree.setBackgroundResource(R.drawable.btn_bg_otp_filltxt);
                } else {
                    edtOne.requestFocus();

                    edtTwo.setBackgroundResource(R.drawable.btn_bg_otp_emptytxt);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        edtThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // One character advances to the fourth box; an empty third box sends focus back to
                // the second.
                if (s.length() == 1) {
                    edtFour.requestFocus();
                    edtFour.setBackgroundResource(R.drawable.btn_bg_otp_filltxt);
                } else {
                    edtTwo.requestFocus();
                    edtThree.setBackgroundResource(R.drawable.btn_bg_otp_emptytxt);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The last box never moves focus forward; clearing it sends focus back to the
                // third.
                if (s.length() != 1) {
                    edtThree.requestFocus();
                    edtFour.setBackgroundResource(R.drawable.btn_bg_otp_emptytxt);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // On delete in the second box focus moves to the first; if the second box was already
        // empty the first box is cleared, otherwise the second is cleared. Returning true consumes
        // the key, so the box's own deletion does not also run.
        edtTwo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {

                    switch (i) {
                        case KeyEvent.KEYCODE_DEL:
                            edtOne.requestFocus();
                            edtOne.setBackgroundResource(R.drawable.btn_bg_otp_filltxt);
                            // Example: with boxes "7" and "", delete in box two clears box one;
                            // with "7" and "3" it clears only box two, and that change also fires
                            // box two's watcher.
                            if (edtTwo.getText().length() == 0)
                                edtOne.setText("");
                            edtTwo.setBackgroundResource(R.drawable.btn_bg_otp_emptytxt);
                            if (edtTwo.getText().length() == 1)
                                edtTwo.setText("");
                            return true;
                        default:
                            break;
                    }

                }
                return false;
            }
        });


        // Same delete pattern one box later: focus goes to the second box, which is cleared when
        // the third box was already empty.
        edtThree.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {

                    switch (i) {
                        case KeyEvent.KEYCODE_DEL:
                            edtTwo.requestFocus();
                            edtThree.setBackgroundResource(R.drawable.btn_bg_otp_emptytxt);
                            if (edtThree.getText().length() == 0)
                                edtTwo.setText("");
                            if (edtThree.getText().length() == 1)
                                edtThree.setText("");
                            return true;
                        default:
                            break;
                    }

                }
                return false;
            }
        });


        // Same delete pattern for the last box: focus goes to the third box, which is cleared when
        // the fourth box was already empty.
        edtFour.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {

                    switch (i) {
                        case KeyEvent.KEYCODE_DEL:

                            edtThree.requestFocus();
                            edtFour.setBackgroundResource(R.drawable.btn_bg_otp_emptytxt);
                            if (edtFour.getText().length() == 0)
                                edtThree.setText("");

                            if (edtFour.getText().length() == 1)
                                edtFour.setText("");
                            return true;
                        default:
                            break;
                    }

                }
                return false;
            }
        });


        // Gaining focus always shows the filled background; losing focus leaves the background as
        // it is, and the watchers and delete handlers set the empty look.
        edtOne.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b)
                    edtOne.setBackgroundResource(R.drawable.btn_bg_otp_filltxt);
            }
        });

        edtTwo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b)
                    edtTwo.setBackgroundResource(R.drawable.btn_bg_otp_filltxt);
            }
        });


        edtThree.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b)
                    edtThree.setBackgroundResource(R.drawable.btn_bg_otp_filltxt);
            }
        });


        edtFour.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b)
                    edtFour.setBackgroundResource(R.drawable.btn_bg_otp_filltxt);
            }
        });
    }
}
