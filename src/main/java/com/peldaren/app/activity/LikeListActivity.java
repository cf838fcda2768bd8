/*
 * Fetches the likes of the post given by the "post_id" extra and adds one inflated row per user to
 * a plain LinearLayout. Nothing is cached, and the list is loaded once in onCreate.
 */
package com.peldaren.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.LikeListResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The users who liked post_id, one item_like row each.
 */
public class LikeListActivity extends AppCompatActivity {

    Context context;
    /**
     * Rows are added directly, not through an adapter, so each successful load appends to what is
     * already there.
     */
    LinearLayout linearLikes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like_list);
        context = this;
        linearLikes = findViewById(R.id.linear_likes);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The extra is passed on as is; offline, the screen stays empty apart from the toast.
        if (GlobalMethods.isNetworkAvailable(context))
            callLikeList(getIntent().getStringExtra("post_id"));
        else
            GlobalMethods.Toast(context, getString(R.string.internet));
    }

    private void callLikeList(String post_id) {
        String language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        RetrofitSingleton.createService(ApiService.class).callLikeList(language, post_id).enqueue(new Callback<LikeListResponse>() {
            @Override
            public void onResponse(Call<LikeListResponse> call, Response<LikeListResponse> response) {
                Log.e("LikeListResp", new Gson().toJson(response.body()));
                LikeListResponse body = response.body();
                // Only status "1" fills the list; any other reply leaves it empty with no message.
                if (response.isSuccessful() && body != null && body.getStatus().equals("1")) {
                    for (LikeListResponse.Datum datum : body.getData()) {
                        // Inflated against linearLikes for its layout params but not attached,
                        // since addView below attaches it.
                        View row = getLayoutInflater().inflate(R.layout.item_like, linearLikes, false);
                        ((TextView) row.findViewById(R.id.txt_name)).setText(datum.getFirstName() + " " + datum.getLastName());
                        // An empty picture skips Glide, and the row keeps its layout's default
                        // image.
                        if (!datum.getPicture().equals(""))
                            Glide.with(context).load(datum.getPicture()).into((ImageView) row.findViewById(R.id.img_user));
                        linearLikes.addView(row);
                    }
                }
            }

            @Override
            public void onFailure(Call<LikeListResponse> call, Throwable t) {
                // Logs the throwable with its stack trace before telling the user.
                Log.e("LikeListResp", "failure", t);
                GlobalMethods.Toast(context, getString(R.string.internet));
            }
        });
    }
}
