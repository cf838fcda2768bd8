/*
 * Collects a free-text comment about an order and posts it to the help endpoint. The order id and
 * type come from the launching Intent's "order_id" and "type" extras; the user id and language
 * come from preferences. Submit rejects empty text and checks the network, then shows a progress
 * dialog and sends the request. On status "1" it shows the server message and closes; otherwise it
 * shows the message and stays open.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class HelpActivity extends AppCompatActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.txt_tittle)
    TextView txtTittle;
    @BindView(R.id.relativeHeader)
    RelativeLayout relativeHeader;
    @BindView(R.id.linear_header)
    LinearLayout linearHeader;
    @BindView(R.id.edt_experiance)
    EditText edtExperiance;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * type and order_id stay null if the Intent lacks those extras, and are then sent as null.
     */
    String user_id, language, type, order_id, comment;
    ApiService apiService;
    Context context;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpdes);
        ButterKnife.bind(this);
        context = HelpActivity.this;
        apiService = RetrofitSingleton.createService(ApiService.class);
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        // Language falls back to "1" when none is stored.
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            order_id = getIntent().getStringExtra("order_id");
        }
    }


    @OnClick({R.id.btn_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit:
                // Only completely empty text is rejected; text of spaces alone passes and is sent.
                if (edtExperiance.getText().toString().equals("")) {
                    GlobalMethods.Toast(context, getString(R.string.enter_comment));
                } else {
                    if (GlobalMethods.isNetworkAvailable(context)) {
                        setHelp();
                    } else {
                        GlobalMethods.Toast(context, getString(R.string.internet));
                    }
                }
                break;
        }
    }

    private void setHelp() {
        // Title and message are empty because the content is replaced by dialog_progress right
        // after.
        progressDialog = ProgressDialog.show(context, "", "", true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        // Read again here, after the emptiness check in onViewClicked, so the text sent is what
        // the field holds at send time.
        comment = edtExperiance.getText().toString();
        Log.e("HelpReq", "Language: " + language + "\nUserId: " + user_id + "\nId: " + order_id + "\nType: " + type + "\nComment: " + comment);
        apiService.callHelpOnOrderAPI(language, user_id, order_id, type, comment).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.e("HelpRsp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    CommonResponse response1 = response.body();
                    if (response1 != null) {
                        // On success the message is shown and the screen closes. On any other
                        // status the message is shown and the text stays for editing.
                        if (response1.getStatus().equals("1")) {
                            GlobalMethods.Toast(context, response1.getMessage());
                            finish();
                        } else {
                            GlobalMethods.Toast(context, response1.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // A transport failure only closes the dialog; no message appears and the comment
                // stays so the user can resubmit.
                progressDialog.dismiss();
            }
        });
    }
}
