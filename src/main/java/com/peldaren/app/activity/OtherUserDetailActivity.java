/*
 * Shows another user's profile from intent extras and a grid of that user's posts, with block and
 * report actions. The post list is reloaded in onResume and kept in the static social_list_others,
 * which the post screens read back. Block and report both go through one shared callback that
 * toasts the server's reply. When the profile is the signed-in user's own, the block/report row is
 * hidden.
 */
package com.peldaren.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.adapter.BlogsOtherAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.CommonResponse;
import com.peldaren.app.apiModel.SocialListResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A post author's page: name, picture and address from the extras, the author's posts
 * (UserPostList, opened as "others"), block/unblock and report.
 */
public class OtherUserDetailActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The posts shown here; PostDetailsActivity and EditPostActivity index it with "others".
     */
    public static List<SocialListResponse.Datum> social_list_others;
    /**
     * Set in onCreate before any call, since the callbacks and adapter use it.
     */
    Context context;
    ApiService apiService;
    RecyclerView recyclePosts;
    EditText edtReport;
    /**
     * user_id is the signed-in user from preferences; other_user_id is the profile owner from the
     * "user_id" extra.
     */
    String language, user_id, other_user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_user_detail);
        context = this;
        apiService = RetrofitSingleton.createService(ApiService.class);
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        // A missing extra leaves other_user_id null, which the own-profile check below treats as a
        // different user.
        other_user_id = getIntent().getStringExtra("user_id");
        String image = getIntent().getStringExtra("image");
        // Only a non-empty picture URL is loaded; otherwise the layout's image stays.
        if (image != null && !image.equals(""))
            Glide.with(context).load(image).into((ImageView) findViewById(R.id.img_user));
        ((TextView) findViewById(R.id.txt_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.txt_address)).setText(getIntent().getStringExtra("address"));
        edtReport = findViewById(R.id.edt_report);
        recyclePosts = findViewById(R.id.recyclePosts);
        // Posts are laid out three per row.
        recyclePosts.setLayoutManager(new GridLayoutManager(context, 3));
        // Block and report are for other users only.
        if (user_id.equals(other_user_id))
            findViewById(R.id.linear_block_report).setVisibility(View.GONE);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_block).setOnClickListener(this);
        findViewById(R.id.btn_report).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so edits and deletes from the post screens show.
        if (GlobalMethods.isNetworkAvailable(context))
            callUserPostList();
        else
            GlobalMethods.Toast(context, getString(R.string.internet));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_block:
                // Sent without a progress dialog; the shared callback toasts the server's message.
                if (GlobalMethods.isNetworkAvailable(context))
                    apiService.callBlockUnblock(user_id, language, other_user_id).enqueue(toastCallback);
                else
                    GlobalMethods.Toast(context, getString(R.string.internet));
                break;
            case R.id.btn_report:
                // The report text is trimmed, so a comment of only spaces counts as empty.
                String comments = edtReport.getText().toString().trim();
                if (comments.equals(""))
                    GlobalMethods.Toast(context, getString(R.string.enter_comment));
                else if (GlobalMethods.isNetworkAvailable(context))
                    apiService.callReport(user_id, language, other_user_id, comments).enqueue(toastCallback);
                else
                    GlobalMethods.Toast(context, getString(R.string.internet));
                break;
        }
    }

    /**
     * Shared by block and report. A status "1" reply clears the report box on either action, while
     * a non-2xx reply or empty body shows nothing.
     */
    Callback<CommonResponse> toastCallback = new Callback<CommonResponse>() {
        @Override
        public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
            Log.e("BlockReportResp", new Gson().toJson(response.body()));
            CommonResponse body = response.body();
            if (response.isSuccessful() && body != null) {
                GlobalMethods.Toast(context, body.getMessage());
                if (body.getStatus().equals("1"))
                    edtReport.setText("");
            }
        }

        @Override
        public void onFailure(Call<CommonResponse> call, Throwable t) {
            // Every transport failure shows the no-internet message, whatever its cause.
            GlobalMethods.Toast(context, getString(R.string.internet));
        }
    };

    private void callUserPostList() {
        // Unlike the other calls this one sends no user_id of the viewer, only the profile owner's
        // id.
        apiService.callUserPostListAPI(language, other_user_id).enqueue(new Callback<SocialListResponse>() {
            @Override
            public void onResponse(Call<SocialListResponse> call, Response<SocialListResponse> response) {
                Log.e("UserPostListResp", new Gson().toJson(response.body()));
                SocialListResponse body = response.body();
                // A failed or empty reply leaves the grid and the static list as they were.
                if (response.isSuccessful() && body != null && body.getStatus().equals("1")) {
                    // The static list is replaced before the adapter is built, so the post screens
                    // index the same list the grid shows.
                    social_list_others = body.getData();
                    recyclePosts.setAdapter(new BlogsOtherAdapter(context, social_list_others, "others"));
                }
            }

            // Failures are silent here; the grid keeps its previous contents.
            @Override
            public void onFailure(Call<SocialListResponse> call, Throwable t) {
            }
        });
    }
}
