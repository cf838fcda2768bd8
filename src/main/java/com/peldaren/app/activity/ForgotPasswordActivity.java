/*
 * Lets a user request a password reset by email. On submit the address is checked locally, then
 * network availability is checked, and then setForgotPassword sends the address and the stored
 * language id through the Retrofit ApiService. A blocking progress dialog stays up until a
 * callback arrives. A reply with status "1" shows the server message and closes the screen, while
 * any other status only shows the message. onCreate must run first, because it prepares the
 * context, language and service that the request uses.
 */
package com.peldaren.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldaren.app.R;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.CommonResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.edit_email_address)
    EditText editEmailAddress;


    Context context;

    ProgressDialog progressDialog;

    /**
     * Created once in onCreate from RetrofitSingleton and reused for every submit.
     */
    ApiService apiService;
    /**
     * Language id read from preferences, with "1" when none is stored. It is read only once in
     * onCreate, so a change made while this screen is open is not sent.
     */
    String language;
    String emailId;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);

        context = ForgotPasswordActivity.this;

        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");

        apiService = RetrofitSingleton.createService(ApiService.class);

    }


    @OnClick({R.id.btn_submit, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Validation runs before the network check, so an empty or malformed address never
                // starts a request, even when offline.
                if (validate()) {
                    if (GlobalMethods.isNetworkAvailable(context)) {
                        setForgotPassword();
                    }else {
                        GlobalMethods.Toast(context,getString(R.string.internet));
                    }
                }
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }


    /**
     * Only two checks are made: the field must not be empty and must contain an @ somewhere, so an
     * input such as a@ passes. The first failing check shows its own toast and returns false.
     */
    public boolean validate() {
        if (editEmailAddress.getText().toString().equals("")) {
            GlobalMethods.Toast(context, getResources().getString(R.string.enter_email));
            return false;
        } else if (!editEmailAddress.getText().toString().contains("@")) {
            GlobalMethods.Toast(context, getResources().getString(R.string.enter_valid_email));
            return false;
        }

        return true;
    }


    private void setForgotPassword() {

        // The address is sent exactly as typed, with no trimming of spaces.
        emailId = editEmailAddress.getText().toString();

        Log.e("ForgotPasswordReq","Language:" + language + "EmailId:" + emailId);

        // The dialog is shown with an empty title and message, then given a custom layout on a
        // transparent background. It cannot be cancelled, so the user waits until a callback
        // dismisses it.
        progressDialog = ProgressDialog.show(context, "", "", true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);

        Call<CommonResponse> call = apiService.callForgotPasswordAPI(emailId, language);

        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so the dialog and toasts can be used directly.
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                // Logs the parsed body; for an HTTP error response the body is null and logs as
                // null.
                Log.e("ForgotPasswordResp",new Gson().toJson(response.body()));

                // Dismissed before any branch, so the dialog also closes on an HTTP error or an
                // empty body, and in those cases no message is shown.
                progressDialog.dismiss();

                if(response.isSuccessful()){
                    CommonResponse data = response.body();
                    if(data!=null){

                        // Status is compared as the string "1". Both outcomes show the server
                        // message, but only success finishes this screen.
                        if(data.getStatus().equals("1")){
                            GlobalMethods.Toast(context,data.getMessage());
                            finish();
                        }else{
                            GlobalMethods.Toast(context,data.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // A network failure dismisses the dialog, logs the error and shows the connection message.
                progressDialog.dismiss();
                Log.e("ForgotPasswordResp", "Request failed", t);
                GlobalMethods.Toast(context, getString(R.string.internet));
            }
        });




    }
}
