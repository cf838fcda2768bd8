/*
 * Lets the user change their password and turn notifications on or off, with all taps handled by
 * one onClick method. A password change passes local checks in a fixed order before calling the
 * API; on success the new password is stored in preferences and the three fields are cleared. Each
 * switch tap sends the switch's new state and flips it back if the device is offline, the server
 * rejects it or the call fails. The NOTIFICATION preference changes only after the server accepts.
 * Both requests show their spinner through showProgress and the shared progressDialog field.
 */
package com.peldaren.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.peldaren.app.R;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.NotificationResponse;
import com.peldaren.app.apiModel.StatusMessageResp;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Settings from the profile: change the password (ChangePassword) and turn notifications on or
 * off (NotificationUpdate, "1" on / "0" off, kept in the NOTIFICATION pref).
 */
public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;
    ApiService apiService;
    ProgressDialog progressDialog;
    /**
     * Found with findViewById in onCreate; onClick and the callbacks read and reset them.
     */
    EditText edtOldPassword, edtNewPassword, edtConfirmPassword;
    Switch switchNotification;
    String language, user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        context = this;
        apiService = RetrofitSingleton.createService(ApiService.class);
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        edtOldPassword = findViewById(R.id.edt_old_password);
        edtNewPassword = findViewById(R.id.edt_new_password);
        edtConfirmPassword = findViewById(R.id.edt_confirm_password);
        switchNotification = findViewById(R.id.switch_notification);
        // The preference defaults to "1", so a user with no stored value sees notifications as on.
        switchNotification.setChecked(PrefConnect.readString(context, PrefConnect.NOTIFICATION, "1").equals("1"));
        // A click (not a checked change) so that restoring the state after a failure sends nothing.
        switchNotification.setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_change_password).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_change_password:
                String old_password = edtOldPassword.getText().toString();
                String new_password = edtNewPassword.getText().toString();
                String confirm_password = edtConfirmPassword.getText().toString();
                // Only the first failing check shows its message. Example: old "a" and new "12345"
                // gives enter_valid_password, because 5 is below 6. The old password has no length
                // check, and the confirm field is checked only once the new password passes.
                if (old_password.equals("") || new_password.equals("")) {
                    GlobalMethods.Toast(context, getString(R.string.enter_password));
                } else if (new_password.length() < 6) {
                    GlobalMethods.Toast(context, getString(R.string.enter_valid_password));
                } else if (confirm_password.equals("")) {
                    GlobalMethods.Toast(context, getString(R.string.enter_confirm_password));
                } else if (!confirm_password.equals(new_password)) {
                    GlobalMethods.Toast(context, getString(R.string.password_miss_match));
                } else if (GlobalMethods.isNetworkAvailable(context)) {
                    callChangePassword(old_password, new_password, confirm_password);
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;
            case R.id.switch_notification:
                if (GlobalMethods.isNetworkAvailable(context)) {
                    // The Switch has already toggled when onClick runs, so isChecked is the state
                    // the user chose: switching off sends "0".
                    callNotificationUpdate(switchNotification.isChecked() ? "1" : "0");
                } else {
                    // Offline, the switch goes back to where it was before the tap, and the
                    // preference is left untouched.
                    switchNotification.setChecked(!switchNotification.isChecked());
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;
        }
    }

    private void showProgress() {
        // Overwrites the progressDialog field, which the callbacks dismiss when the request ends.
        progressDialog = ProgressDialog.show(context, "", getString(R.string.loading), true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
    }

    /**
     * new_password is final so the callback can store it once the server accepts the change.
     */
    private void callChangePassword(String old_password, final String new_password, String confirm_password) {
        showProgress();
        apiService.callChangepasswordAPI(language, user_id, old_password, new_password, confirm_password)
                .enqueue(new Callback<StatusMessageResp>() {
                    @Override
                    public void onResponse(Call<StatusMessageResp> call, Response<StatusMessageResp> response) {
                        Log.e("ChangePasswordResp", new Gson().toJson(response.body()));
                        progressDialog.dismiss();
                        StatusMessageResp resp = response.body();
                        // On a non-2xx reply or an empty body the spinner closes and nothing else
                        // happens.
                        if (response.isSuccessful() && resp != null) {
                            if (resp.getStatus().equals("1")) {
                                // The login screen fills in the remembered password.
                                PrefConnect.writeString(context, PrefConnect.LOGIN_PASSWORD, new_password);
                                edtOldPassword.setText("");
                                edtNewPassword.setText("");
                                edtConfirmPassword.setText("");
                            }
                            // The server message is shown whatever the status, so a rejected old
                            // password is reported here.
                            GlobalMethods.Toast(context, resp.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusMessageResp> call, Throwable t) {
                        // Network failure is only logged; the fields keep their text and the user
                        // gets no message.
                        Log.e("ChangePasswordFail", "" + t.getMessage());
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * notification is "1" for on or "0" for off and is final so both callbacks can use it.
     */
    private void callNotificationUpdate(final String notification) {
        showProgress();
        apiService.callNotificationUpdateAPI(language, user_id, notification).enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                Log.e("NotificationUpdateResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                NotificationResponse resp = response.body();
                // The preference is written only on status "1", so it keeps the last state the
                // server accepted.
                if (response.isSuccessful() && resp != null && resp.getStatus().equals("1")) {
                    PrefConnect.writeString(context, PrefConnect.NOTIFICATION, notification);
                } else {
                    // Any other outcome sets the switch opposite to the request; a request for "1"
                    // puts it back to off.
                    switchNotification.setChecked(!notification.equals("1"));
                    // The server message is shown only when a body came back.
                    if (resp != null) GlobalMethods.Toast(context, resp.getMessage());
                }
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                Log.e("NotificationUpdateFail", "" + t.getMessage());
                progressDialog.dismiss();
                // A network failure gets the same rollback as a rejection, but no message.
                switchNotification.setChecked(!notification.equals("1"));
            }
        });
    }
}
