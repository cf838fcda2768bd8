/*
 * Shows the signed-in user's notifications in a simple vertical list. onCreate wires the back
 * button and makes one NotificationList request, and only if a network is available. The callback
 * inflates one row for each returned item and appends it to the container.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldaren.app.R;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.NotificationListResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's notifications from NotificationList, one item_notification row each.
 */
public class NotificationActivity extends AppCompatActivity {

    Context context;
    ProgressDialog progressDialog;
    /**
     * A plain LinearLayout, not a RecyclerView: every row is inflated up front and kept.
     */
    LinearLayout linearNotifications;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        context = this;
        linearNotifications = findViewById(R.id.linear_notifications);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The network is checked once, on create; with no connection a toast is shown and the list
        // stays empty until the screen is reopened.
        if (GlobalMethods.isNetworkAvailable(context)) {
            callNotificationList();
        } else {
            GlobalMethods.Toast(context, getString(R.string.internet));
        }
    }

    private void callNotificationList() {
        // The dialog covers the screen until the callback closes it on success or failure.
        progressDialog = ProgressDialog.show(context, "", getString(R.string.loading), true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        // User id and language come from preferences; the user id defaults to an empty string.
        RetrofitSingleton.createService(ApiService.class).callNotificationList(
                PrefConnect.readString(context, PrefConnect.USER_ID, ""),
                PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1"))
                .enqueue(new Callback<NotificationListResponse>() {
                    @Override
                    public void onResponse(Call<NotificationListResponse> call, Response<NotificationListResponse> response) {
                        Log.e("NotificationListResp", new Gson().toJson(response.body()));
                        progressDialog.dismiss();
                        NotificationListResponse resp = response.body();
                        // The dialog is already closed before this check, so a non-2xx reply or an
                        // empty body just leaves the list empty.
                        if (!response.isSuccessful() || resp == null) return;
                        if (!resp.getStatus().equals("1")) {
                            GlobalMethods.Toast(context, resp.getMessage());
                            return;
                        }
                        for (NotificationListResponse.Datum datum : resp.getData()) {
                            // Inflating with the container but attachToRoot false gives the row
                            // the container's layout params; addView below attaches it.
                            View row = getLayoutInflater().inflate(R.layout.item_notification, linearNotifications, false);
                            ((TextView) row.findViewById(R.id.txt_title)).setText(datum.getTitle());
                            ((TextView) row.findViewById(R.id.txt_message)).setText(datum.getMessage());
                            ((TextView) row.findViewById(R.id.txt_date)).setText(datum.getDateAdded());
                            // Rows are appended in the order the server returns them.
                            linearNotifications.addView(row);
                        }
                    }

                    @Override
                    public void onFailure(Call<NotificationListResponse> call, Throwable t) {
                        Log.e("NotificationListFail", "" + t.getMessage());
                        progressDialog.dismiss();
                    }
                });
    }
}
