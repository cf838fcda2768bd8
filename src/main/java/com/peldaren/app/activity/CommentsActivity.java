/*
 * Shows the comments of one post in a vertical list and opens a separate screen to add a new one.
 * onCreate binds the views and reads the language from preferences. It also reads the post id and
 * a position from the launching Intent. onResume starts an asynchronous Retrofit fetch whenever
 * the network is available. A status "1" reply with data builds a new CommentsAdapter and attaches
 * it to the RecyclerView. The comment icon hands the same post id and position on to
 * AddCommentActivity.
 */
package com.peldaren.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldaren.app.R;
import com.peldaren.app.adapter.CommentsAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.CommentlistResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentsActivity extends AppCompatActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.img_comment)
    ImageView imgComment;
    @BindView(R.id.recycler_notification)
    RecyclerView recyclerNotification;

    /**
     * Set to this activity in onCreate and reused for preference reads, toasts and the adapter.
     */
    Context context;
    ApiService apiService;
    /**
     * language falls back to "1" when no preference is stored, and post_id comes from the
     * "post_id" extra. Both are sent with the list request, and post_id is also given to the
     * adapter and the add screen.
     */
    String user_id, language,post_id;
    List<CommentlistResponse.Datum> datumList;
    Unbinder unbinder;
    CommentsAdapter commentsAdapter;
    /**
     * Read from the "position" extra with a default of 0, and only passed on to
     * AddCommentActivity.
     */
    int position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_comments);
        // Binding has to follow setContentView so the annotated fields find their views; the
        // txtTitle call below depends on it.
        ButterKnife.bind(this);
        context = this;
        apiService = RetrofitSingleton.createService(ApiService.class);
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        post_id=getIntent().getStringExtra("post_id");
        position = getIntent().getIntExtra("position",0);
        txtTitle.setText(getString(R.string.comments));
    }

    /**
     * One handler serves all three views and branches on the id: back closes the screen, and the
     * comment icon opens the add screen.
     */
    @OnClick({R.id.btn_back, R.id.img_setting, R.id.img_comment})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.img_setting:
                break;
            case R.id.img_comment:
                    intent = new Intent(CommentsActivity.this, AddCommentActivity.class);
                    intent.putExtra("post_id",post_id);
                    // The literal "add" goes under the "from" key next to the post id and
                    // position, so the add screen receives everything it needs about which post to
                    // attach to.
                    intent.putExtra("from","add");
                    intent.putExtra("position",position);
                    startActivity(intent);

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload the list each time so comments added elsewhere show up
        if (GlobalMethods.isNetworkAvailable(context)) {
            callcommentlistAPI();
        } else {
            GlobalMethods.Toast(context, getString(R.string.internet));
        }
    }

    /**
     * Loads asynchronously. The adapter is replaced whenever the server answers status "1", even
     * with no comments, so only a failed or non-"1" reply leaves the list as it was.
     */
    private void callcommentlistAPI() {
        Log.e("callcommentlistapi:", "\nlanguage:" + language + "\npost_id:" + post_id);
        // The list is reset to empty before each request; it only takes the server's data once a
        // status "1" reply arrives.
        datumList = new ArrayList<>();
        apiService.callcommentlistAPI(language, post_id).enqueue(new Callback<CommentlistResponse>() {
            @Override
            public void onResponse(Call<CommentlistResponse> call,
                                   Response<CommentlistResponse> response) {
                Log.e("commentlistresp: ", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    CommentlistResponse commentsresponse = response.body();
                    // The status is compared as the string "1"; any other value leaves whatever
                    // adapter was already attached.
                    if (commentsresponse.getStatus().equals("1")) {
                        datumList = commentsresponse.getData();
                        if (datumList != null) {
                            // A fresh adapter is built per successful reply, so every resume
                            // rebuilds the list from the server's full answer rather than
                            // appending to the old one.
                            commentsAdapter = new CommentsAdapter(context, datumList,post_id);
                            recyclerNotification.setAdapter(commentsAdapter);
                            // A plain LinearLayoutManager gives a vertical list; it is set again
                            // on every successful reply together with the new adapter.
                            recyclerNotification.setLayoutManager(new LinearLayoutManager(CommentsActivity.this));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommentlistResponse> call, Throwable t) {
                // A failed call is only logged, and the screen keeps showing its previous list.
                Log.e("onFailure: ", String.valueOf(t.getMessage()));

            }
        });
    }
}
