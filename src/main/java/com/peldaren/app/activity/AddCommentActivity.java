/*
 * Lets the user type one comment for a post and submit it through a single add/edit API call,
 * whose mode comes from the "from" intent extra. onCreate reads the ids, and in edit mode it also
 * reads the old text and date. onClick checks for non-blank text and for a connection before
 * callAddEditComment sends it.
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

import com.peldaren.app.R;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.AddEditCommentresponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Writes a comment on post_id: from "add" a new one (id ""), from "edit" the comment comment_id,
 * keeping its date. On success it closes; CommentsActivity reloads in onResume.
 */
public class AddCommentActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;
    ApiService apiService;
    ProgressDialog progressDialog;
    EditText edtComment;
    /**
     * comment_id stays "" unless edit mode sets it; date_added is set either from the intent or at
     * submit time.
     */
    String language, user_id, post_id, from, comment_id = "", date_added;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_comment);
        context = this;
        apiService = RetrofitSingleton.createService(ApiService.class);
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        edtComment = findViewById(R.id.edt_comment);
        post_id = getIntent().getStringExtra("post_id");
        from = getIntent().getStringExtra("from");
        // Written constant-first, so a missing "from" extra simply means add mode.
        if ("edit".equals(from)) {
            comment_id = getIntent().getStringExtra("comment_id");
            date_added = getIntent().getStringExtra("date");
            edtComment.setText(getIntent().getStringExtra("comment"));
            // Puts the cursor after the existing text so typing continues it.
            edtComment.setSelection(edtComment.getText().length());
        }
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit:
                // Whitespace-only input counts as empty; the text sent is trimmed too.
                if (edtComment.getText().toString().trim().equals(""))
                    GlobalMethods.Toast(context, getString(R.string.enter_comment));
                else if (GlobalMethods.isNetworkAvailable(context))
                    callAddEditComment();
                else
                    GlobalMethods.Toast(context, getString(R.string.internet));
                break;
        }
    }

    private void callAddEditComment() {
        // A new comment is stamped with the current epoch milliseconds at each submit, so a retry
        // after a failure gets a fresh time.
        if (!"edit".equals(from))
            date_added = "" + Calendar.getInstance().getTimeInMillis();
        progressDialog = ProgressDialog.show(context, "", "", true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        apiService.callAddEditCommentAPI(language, user_id, edtComment.getText().toString().trim(), date_added, post_id, comment_id).enqueue(new Callback<AddEditCommentresponse>() {
            @Override
            public void onResponse(Call<AddEditCommentresponse> call, Response<AddEditCommentresponse> response) {
                Log.e("AddEditCommentResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                AddEditCommentresponse body = response.body();
                if (response.isSuccessful() && body != null) {
                    // The server message is shown whether or not it succeeded; only status "1"
                    // closes the screen, so a refused edit keeps the typed text.
                    GlobalMethods.Toast(context, body.getMessage());
                    if (body.getStatus().equals("1"))
                        finish();
                }
            }

            @Override
            public void onFailure(Call<AddEditCommentresponse> call, Throwable t) {
                progressDialog.dismiss();
                // The dialog is closed first so the user can retry from the same screen.
                Log.e("AddEditCommentResp", "request failed", t);
                GlobalMethods.Toast(context, getString(R.string.internet));
            }
        });
    }
}
