/*
 * Logs a user in with e-mail and password, then opens the onboarding screen that matches the stage
 * the server reports. onCreate reads the language and push token and refills both fields from
 * preferences. A login tap is checked in onClick and then sent by callLoginApi. That call's
 * success callback saves the credentials and the login data before handing the stage to openStage.
 * STAGES and SCREENS are parallel arrays: the stage's position in STAGES picks the activity at the
 * same position in SCREENS, so the two must keep the same length and order.
 */
package com.peldaren.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.peldaren.app.MainActivity;
import com.peldaren.app.R;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.LoginResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * E-mail login. The typed e-mail and password are remembered (logout keeps them), and a user who
 * logs in resumes at the stored onboarding stage, mapped to screens as SplashActivity maps them.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Stage codes as the server sends them; a code's index here is also its index into SCREENS.
     */
    static final String[] STAGES = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    /**
     * Indexes 7 to 9 (stages "8", "9" and "10") all open ActiveYouAreActivity, and only stage "12"
     * reaches MainActivity.
     */
    static final Class[] SCREENS = {MobileVerificationActivity.class, EmailVerificationActivity.class,
            PhotoAddressActivity.class, GenderDOBActivity.class, GoalActivity.class, PersonDetailsActivity.class,
            TypicalDayActivity.class, ActiveYouAreActivity.class, ActiveYouAreActivity.class,
            ActiveYouAreActivity.class, FirstVisitActivity.class, MainActivity.class};

    Context context;
    ApiService apiService;
    ProgressDialog progressDialog;
    EditText edtEmail, edtPassword;
    /**
     * email and password hold the values of the last login tap, so the async callback saves
     * exactly what was sent.
     */
    String language, email, password, token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        context = this;
        apiService = RetrofitSingleton.createService(ApiService.class);
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        try {
            // If getting the token throws, token stays null and is passed to the login call as
            // null.
            token = FirebaseInstanceId.getInstance().getToken();
        } catch (Exception e) {
            e.printStackTrace();
        }
        edtEmail = findViewById(R.id.edt_email);
        edtPassword = findViewById(R.id.edt_password);
        // Refilled from what the last successful login saved, so a returning user only has to tap
        // the button.
        edtEmail.setText(PrefConnect.readString(context, PrefConnect.LOGIN_EMAIL, ""));
        edtPassword.setText(PrefConnect.readString(context, PrefConnect.LOGIN_PASSWORD, ""));
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.txt_forgot_password).setOnClickListener(this);
        findViewById(R.id.txt_signup).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_forgot_password:
                startActivity(new Intent(context, ForgotPasswordActivity.class));
                break;
            case R.id.txt_signup:
                startActivity(new Intent(context, SignupActivity.class));
                break;
            case R.id.btn_login:
                // The e-mail is trimmed but the password is not, so spaces typed in a password are
                // sent as part of it.
                email = edtEmail.getText().toString().trim();
                password = edtPassword.getText().toString();
                // The checks run in order (e-mail, then password, then network), and only the
                // first failing one shows a toast.
                if (email.equals("")) {
                    GlobalMethods.Toast(context, getString(R.string.enter_email));
                } else if (password.equals("")) {
                    GlobalMethods.Toast(context, getString(R.string.enter_password));
                } else if (GlobalMethods.isNetworkAvailable(context)) {
                    callLoginApi();
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;
        }
    }

    private void callLoginApi() {
        // The dialog is indeterminate and stays up until the callback runs on either path.
        progressDialog = ProgressDialog.show(context, "", getString(R.string.loading), true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        apiService.callLoginAPI(language, email, password, "1", token).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                Log.e("LoginResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                LoginResponse loginBody = response.body();
                // A non-2xx reply or an empty body closes the dialog and shows nothing.
                if (!response.isSuccessful() || loginBody == null) return;
                // Status "1" is success; any other status shows the server's message and leaves
                // the user on this screen.
                if (!loginBody.getStatus().equals("1")) {
                    GlobalMethods.Toast(context, loginBody.getMessage());
                    return;
                }
                // Credentials are stored only after the server accepts them, so onCreate never
                // refills a rejected pair.
                PrefConnect.writeString(context, PrefConnect.LOGIN_EMAIL, email);
                PrefConnect.writeString(context, PrefConnect.LOGIN_PASSWORD, password);
                SignupActivity.storeLogin(context, loginBody);
                // The server's completion status decides where the user resumes, and it is stored
                // for later launches.
                String complete_program = loginBody.getUserDetail().getCompletion_status();
                PrefConnect.writeString(context, PrefConnect.COMPLETE_PROGRAM, complete_program);
                openStage(complete_program);
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                Log.e("LoginFail", "" + t.getMessage());
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Opens the screen of the stage; any other value stays here, as the splash stays.
     */
    private void openStage(String complete_program) {
        // Example: "4" is at index 3, which opens GenderDOBActivity; a value not in STAGES gives
        // -1 and the method returns.
        int i = Arrays.asList(STAGES).indexOf(complete_program);
        if (i < 0) return;
        Intent intent = new Intent(context, SCREENS[i]);
        // CLEAR_TASK with NEW_TASK removes this activity together with the rest of the task, so no
        // finish() is needed on this path.
        if (SCREENS[i] == MainActivity.class) {
            intent.putExtra("page", "0");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            startActivity(intent);
            // Earlier stages finish the login screen, so pressing back from the opened step does
            // not return here.
            finish();
        }
    }
}
