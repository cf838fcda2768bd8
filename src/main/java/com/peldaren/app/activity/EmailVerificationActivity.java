/*
 * Runs the email code step: it shows the user's email, asks the server to send a code on start,
 * collects a four-digit code through four single-character boxes, and reports verification to the
 * server. onCreate reads the user id, expected code, email, language and entry mode from
 * preferences. The mode "signup" shows the skip link and hides the back row, and any other value
 * does the reverse. On submit the typed digits are joined and compared with the stored code before
 * the verify call. In signup mode, success and skipping both end on PhotoAddressActivity after a
 * dialog. Each network call shows a progress dialog, which its callback dismisses.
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
import com.peldaren.app.apiModel.CommonResponse;
import com.peldaren.app.apiModel.ResendOtpResponse;
import com.peldaren.app.apiModel.StatusMessageResp;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailVerificationActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_email_id)
    TextView txtEmailId;
    @BindView(R.id.edt_one)
    EditText edtOne;
    @BindView(R.id.edt_two)
    EditText edtTwo;
    @BindView(R.id.edt_three)
    EditText edtThree;
    @BindView(R.id.edt_four)
    EditText edtFour;
    @BindView(R.id.txt_resend_otp)
    TextView txtResendOtp;
    @BindView(R.id.img_next)
    ImageView imgNext;
    @BindView(R.id.txt_skipnow)
    TextView txtSkipnow;
    @BindView(R.id.linear_back)
    LinearLayout linearBack;

    Context context;
    ProgressDialog progressDialog;
    ApiService apiService;
    /**
     * Used by the dialog shown after a successful verify; the skip branch declares its own local
     * dialog with the same name.
     */
    Dialog dialog;

    /**
     * type is sent unchanged as the third argument of both the resend and verify requests;
     * language starts as "1" and is overwritten from preferences in onCreate.
     */
    String user_id,type="1",language="1";

    /**
     * otp1 to otp4 hold each box's text at submit time, and enter_otp holds them joined, so "4",
     * "7", "0", "2" gives "4702".
     */
    String enter_otp,otp1,otp2,otp3,otp4,pref_email_otp,email_id,
            email_verify_status,email_otp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The no-title feature and the full-screen flag must both be set before
            // setContentView.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_email_verification);
            // Binding fills the annotated fields; callTextwatcher uses them, so it has to come
            // after this call.
            ButterKnife.bind(this);
            context = this;
            callTextwatcher();

            apiService = RetrofitSingleton.createService(ApiService.class);
            user_id = PrefConnect.readString(EmailVerificationActivity.this, PrefConnect.USER_ID, "");
            // The expected code is read only here, and this is the value that submit compares
            // against.
            pref_email_otp = PrefConnect.readString(EmailVerificationActivity.this, PrefConnect.EMAIL_VERIFIY_OTP, "").trim();
            email_id = PrefConnect.readString(EmailVerificationActivity.this, PrefConnect.USEREMAIL, "").trim();
            language = PrefConnect.readString(EmailVerificationActivity.this, PrefConnect.LANGUAGE_ID, "1");
            // Falls back to "signup" when the key is absent, which selects the layout with the
            // skip link.
            email_verify_status = PrefConnect.readString(EmailVerificationActivity.this, PrefConnect.FROM, "signup");

            txtEmailId.setText(email_id);

            if (email_verify_status.equalsIgnoreCase("signup")) {
                txtSkipnow.setVisibility(View.VISIBLE);
                linearBack.setVisibility(View.GONE);
            } else {
                txtSkipnow.setVisibility(View.GONE);
                linearBack.setVisibility(View.VISIBLE);
            }

            if (GlobalMethods.isNetworkAvailable(context)) {
                // A code is requested as soon as the screen opens; with no network only a toast
                // appears, and the user can tap resend later.
                callResendOtpMethod();
            } else {
                GlobalMethods.Toast(context, getResources().getString(R.string.internet));
            }


        }
    }

    /**
     * ButterKnife routes all four ids to this method, and the view id picks the branch.
     */
    @OnClick({R.id.img_back, R.id.txt_resend_otp, R.id.img_next,R.id.txt_skipnow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_resend_otp:
                if (GlobalMethods.isNetworkAvailable(context)) {
                    callResendOtpMethod();
                } else {
                    GlobalMethods.Toast(context, getResources().getString(R.string.internet));
                }
                break;
            case R.id.img_next:
                otp1 = edtOne.getText().toString();
                otp2 = edtTwo.getText().toString();
                otp3 = edtThree.getText().toString();
                otp4 = edtFour.getText().toString();
                // An empty box adds "", so filling only two boxes gives a two-character string
                // that validator rejects.
                enter_otp = otp1 + otp2 + otp3 + otp4;

                if (validator()) {
                    // The code is compared on the device; only a match reaches the server, and the
                    // request carries the user id and type but not the code.
                    if (enter_otp.equals(pref_email_otp)) {
                        if (GlobalMethods.isNetworkAvailable(context)) {
                            callVerifyOtpMethod();
                        } else {
                            GlobalMethods.Toast(context, getResources().getString(R.string.internet));
                        }
                    } else {
                        Toast.makeText(context, getResources().getString(R.string.otp_not_verified), Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.txt_skipnow:
                // Declared final and local so the anonymous listener can dismiss it; it hides the
                // dialog field inside this case.
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_signup_success);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

                RelativeLayout relative_go = dialog.findViewById(R.id.relative_go);
                relative_go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        if (GlobalMethods.isNetworkAvailable(context)) {
                            // The completion update starts only after the dialog is closed; on
                            // success it opens PhotoAddressActivity.
                            setUpdateCompleteion();
                        } else {
                            GlobalMethods.Toast(context, getString(R.string.internet));
                        }
                    }
                });

                break;
        }
    }

    /**
     * Sends the language, user id and type; the server's status decides whether the email is
     * marked verified locally.
     */
    private void callVerifyOtpMethod() {

        Log.e("VerifyOtpRequest", "\nLanguage:" + language
                + "\nUserid:" + user_id
                +"\nType:"+type);

        // Indeterminate progress dialog whose default content is swapped for a custom layout on a
        // transparent window.
        progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.loading), true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);

        Call<StatusMessageResp> call=apiService.callVerifyOtpAPI(language,user_id,type);
        call.enqueue(new Callback<StatusMessageResp>() {
            @Override
            public void onResponse(Call<StatusMessageResp> call, Response<StatusMessageResp> response) {

                Log.e("OTRresp",new Gson().toJson(response.body()));
                // Dismissed before the result is checked, so it also closes on HTTP errors and
                // empty bodies, which then do nothing else.
                progressDialog.dismiss();

                if (response.isSuccessful()){
                    StatusMessageResp statusMessageResp=response.body();

                    if (statusMessageResp!=null){

                        // Status "1" means success; any other status only shows the server message
                        // and leaves the screen open.
                        if (statusMessageResp.getStatus().equals("1")) {
                            GlobalMethods.Toast(context,statusMessageResp.getMessage());

                            // EMAIL_VERIFY is written before the mode check, so both modes record
                            // the verified state.
                            PrefConnect.writeString(EmailVerificationActivity.this,PrefConnect.EMAIL_VERIFY,"1");
                            if (email_verify_status.equalsIgnoreCase("signup")){
                                dialog = new Dialog(EmailVerificationActivity.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.dialog_signup_success);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.show();

                                RelativeLayout relative_go = dialog.findViewById(R.id.relative_go);
                                relative_go.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        // Saves step "3" only in preferences here, while the skip
                                        // path first sends "3" to the server.
                                        PrefConnect.writeString(context, PrefConnect.COMPLETE_PROGRAM, "3");
                                        Intent intent_emailverification = new Intent(EmailVerificationActivity.this, PhotoAddressActivity.class);
                                        startActivity(intent_emailverification);
                                        finish();
                                    }
                                });
                            }else{
                                // Outside signup mode the activity just closes and returns to the
                                // screen that opened it.
                                finish();
                            }
                        }else{
                            GlobalMethods.Toast(context,statusMessageResp.getMessage());
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<StatusMessageResp> call, Throwable t) {
                // Covers network and parsing failures with the same internet toast used for the
                // offline check.
                progressDialog.dismiss();
                GlobalMethods.Toast(context, getResources().getString(R.string.internet));
            }
        });

    }

    /**
     * For the skip path, reports completion step "3" to the server, then saves the same step
     * locally and moves on.
     */
    private void setUpdateCompleteion() {
        progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.loading), true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);

        Call<CommonResponse> updateCompleteionCall = apiService.callCompletionUpdate(language, user_id, "3");
        updateCompleteionCall.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                Log.e("UpdateCompletionResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();

                if (response.isSuccessful()) {
                    CommonResponse commonResponse = response.body();

                    // The body's status is not read; any non-null body counts as success.
                    if (commonResponse != null) {

                        PrefConnect.writeString(context, PrefConnect.COMPLETE_PROGRAM, "3");
                        Intent intent_photo_adderess = new Intent(EmailVerificationActivity.this, PhotoAddressActivity.class);
                        startActivity(intent_photo_adderess);
                        finish();

                    }
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                progressDialog.dismiss();
                GlobalMethods.Toast(context, getResources().getString(R.string.internet));
            }
        });
    }

    /**
     * Asks the server to send a fresh code; the response is only shown as a toast and is not
     * stored.
     */
    private void callResendOtpMethod() {

        Log.e("ResendOtpRequest", "\nLanguage:" + language
                + "\nUserid:" + user_id
                +"\nType:"+type);

        progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.loading), true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);

        Call<ResendOtpResponse> call=apiService.callResendOtpAPI(language,user_id,type);
        call.enqueue(new Callback<ResendOtpResponse>() {
            @Override
            public void onResponse(Call<ResendOtpResponse> call, Response<ResendOtpResponse> response) {

                Log.e("ResendOtpReSP",new Gson().toJson(response.body()));

                progressDialog.dismiss();

                if (response.isSuccessful()) {
                    ResendOtpResponse resendOtpResponse = response.body();

                    if (resendOtpResponse != null) {

                        // Both branches show the server's message, so the status does not change
                        // what happens.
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
                GlobalMethods.Toast(context, getResources().getString(R.string.internet));
            }
        });

    }

    /**
     * Shows a prompt and returns false unless exactly four characters were entered; it reads
     * enter_otp, so onViewClicked must set that first.
     */
    public boolean validator() {

        if (enter_otp.length() != 4) {
            GlobalMethods.Toast(context, getResources().getString(R.string.enter_otp));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Makes four single-character boxes act as one input. Typing a character moves focus forward,
     * and clearing one moves it back. Pressing delete in an empty box also clears the box before
     * it. Backgrounds switch between a filled and an empty drawable to mark the boxes in use.
     */
    private void callTextwatcher() {
        // The first box starts with the filled background as the active box.
        edtOne.setBackgroundResource(R.drawable.btn_bg_otp_filltxt);

        edtOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Length 1 means a digit was typed, so focus moves to the next box and highlights
                // it; length 0 leaves this box with the empty background.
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

                if (s.length() == 1) {
                    edtThree.requestFocus();
                    edtThree.setBackgroundResource(R.drawable.btn_bg_otp_filltxt);

                } else {
                    // Clearing the second box moves focus back to the first box.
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

                // The last box has no next box, so only the cleared case is handled.
                if (s.length() != 1) {

                    edtThree.requestFocus();
                    edtFour.setBackgroundResource(R.drawable.btn_bg_otp_emptytxt);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The key listener catches delete presses, which a TextWatcher does not see when the box
        // is already empty.
        edtTwo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_DEL)) {


                    edtOne.requestFocus();
                    edtOne.setBackgroundResource(R.drawable.btn_bg_otp_filltxt);
                    // If the second box is empty, the delete is meant for the digit before it, so
                    // the first box is cleared too.
                    if (edtTwo.getText().length() == 0) edtOne.setText("");
                    edtTwo.setBackgroundResource(R.drawable.btn_bg_otp_emptytxt);

                    // Otherwise this box's own digit is cleared; returning true consumes the key
                    // so the field does not also apply the delete.
                    if (edtTwo.getText().length() == 1) {
                        edtTwo.setText("");
                    }

                    return true;
                }
                return false;
            }
        });


        edtThree.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_DEL)) {


                    edtTwo.requestFocus();
                    edtThree.setBackgroundResource(R.drawable.btn_bg_otp_emptytxt);
                    // Same rule one box later: an empty third box clears the second box.
                    if (edtThree.getText().length() == 0) edtTwo.setText("");

                    if (edtThree.getText().length() == 1) {
                        edtThree.setText("");
                    }

                    return true;
                }
                return false;
            }
        });


        edtFour.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_DEL)) {


                    edtThree.requestFocus();
                    edtFour.setBackgroundResource(R.drawable.btn_bg_otp_emptytxt);
                    // An empty fourth box clears the third box, in the same way as the boxes
                    // before it.
                    if (edtFour.getText().length() == 0) edtThree.setText("");

                    if (edtFour.getText().length() == 1) {
                        edtFour.setText("");
                    }

                    return true;
                }
                return false;
            }
        });


    }

}
