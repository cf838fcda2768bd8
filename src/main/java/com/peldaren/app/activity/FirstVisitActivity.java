/*
 * Shows three selectable option tiles and acts on whichever one is selected when Done is tapped.
 * Tapping a tile writes 1, 2 or 3 into the shared status field and repaints all three tiles, and
 * Done reads status to pick its action. Only option three sends a request: it reuses the user id
 * and language read from PrefConnect once in onCreate. On success it stores the completed-program
 * value locally and restarts at MainActivity on a cleared task.
 */
package com.peldaren.app.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldaren.app.MainActivity;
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

/**
 * Lets the user pick one of three options, with exactly one highlighted at a time. Done opens the
 * first-visit booking (1) or the diet-plan dialog (2), whose purchases end the program in
 * CardDetailActivity, or (3) posts the completion update and restarts at MainActivity.
 */
public class FirstVisitActivity extends AppCompatActivity {
    /**
     * Each option has an icon, a tick, a label and a container. The container is the tap target,
     * and the other three are recoloured or shown by onViewClicked(View).
     */
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_one_tick)
    ImageView imgOneTick;
    @BindView(R.id.txt_one)
    TextView txtOne;
    @BindView(R.id.linear_one)
    LinearLayout linearOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_two_tick)
    ImageView imgTwoTick;
    @BindView(R.id.txt_two)
    TextView txtTwo;
    @BindView(R.id.linearTwo)
    LinearLayout linearTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.img_three_tick)
    ImageView imgThreeTick;
    @BindView(R.id.txt_three)
    TextView txtThree;
    @BindView(R.id.linearThree)
    LinearLayout linearThree;
    @BindView(R.id.btn_done)
    Button btnDone;
    /**
     * The current selection, from 1 to 3. It starts at 1, so tapping Done without touching any
     * tile opens the scheduling screen.
     */
    int status = 1;
    /**
     * Both are read in onCreate: user_id is empty and language is "1" when the preferences hold
     * nothing.
     */
    String user_id, language;
    ProgressDialog progressDialog;

    Context context;
    ApiService apiService;
    /**
     * Replaced by a new Dialog each time option 2 is confirmed.
     */
    Dialog firstvisit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_visit);
        // Binding after setContentView matters, because the generated binding searches the decor
        // view and throws if a required id is not yet inflated.
        ButterKnife.bind(this);
        context = this;
        apiService = RetrofitSingleton.createService(ApiService.class);
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
    }

    @OnClick(R.id.btn_done)
    public void onViewClicked() {
        if (status == 1) {
            startActivity(new Intent(context, ScheduleFirstVisitActivity.class));
        } else if (status == 2) {
            opendialog();
        } else if (GlobalMethods.isNetworkAvailable(context)) {
            setUpdateCompleteion();
        } else GlobalMethods.Toast(context, getString(R.string.internet));
    }

    private void setUpdateCompleteion() {
        // The indeterminate loader is shown before the request and dismissed in both callbacks,
        // which Retrofit delivers on the main thread on Android.
        progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.loading), true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        // Sends the stored language and user id with the fixed value "12", the same value that is
        // saved locally below on success.
        apiService.callCompletionUpdate(language, user_id, "12").enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // Logs the body as JSON. Gson writes "null" when the body is absent, as it is on
                // an HTTP error.
                Log.e("UpdateCompletionResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                // An unsuccessful HTTP status or a null body ends with only the loader dismissed
                // and no message to the user.
                if (response.isSuccessful()) {
                    CommonResponse completeResp = response.body();
                    if (completeResp != null) {
                        // The server reports its outcome in status, with "1" meaning success. Any
                        // other value shows the server's message and leaves the user on this
                        // screen to retry.
                        if (completeResp.getStatus().equals("1")) {
                            GlobalMethods.Toast(context,completeResp.getMessage());
                            PrefConnect.writeString(context, PrefConnect.COMPLETE_PROGRAM, "12");
                            Intent intent = new Intent(FirstVisitActivity.this, MainActivity.class);
                            intent.putExtra("page", "0");
                            // CLEAR_TASK together with NEW_TASK removes this screen and every
                            // earlier one from the task, so Back from MainActivity cannot return
                            // to the options.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            GlobalMethods.Toast(context, completeResp.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // A network failure closes the loader and tells the user the request did not go through.
                progressDialog.dismiss();
                GlobalMethods.Toast(context, getString(R.string.internet));
            }
        });
    }

    private void opendialog() {
        // Creates a fresh dialog on each call. The findViewById calls below work only because
        // setContentView ran first.
        firstvisit = new Dialog(FirstVisitActivity.this);
        firstvisit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        firstvisit.setContentView(R.layout.dialog_first_visit_success);
        firstvisit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        firstvisit.show();

        TextView txt_description = firstvisit.findViewById(R.id.txt_description);
        TextView txt_thankyou = firstvisit.findViewById(R.id.txt_thankyou);
        // The shared success layout is reused: its thank-you text is hidden and its description is
        // replaced.
        txt_description.setText(getString(R.string.buy_plan_click_here));
        txt_thankyou.setVisibility(View.GONE);
        RelativeLayout relative_go = firstvisit.findViewById(R.id.relative_go);
        relative_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first so the dialog is not left showing over this screen when the user
                // returns.
                firstvisit.dismiss();
                Intent intent = new Intent(context, AppPlanActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        });

    }

    @OnClick({R.id.linear_one, R.id.linearThree, R.id.linearTwo})
    public void onViewClicked(View view) {
        // Each case writes status and repaints all three tiles. Exactly one tile gets the filled
        // background, white label and icon tint and a visible tick, while the other two get the
        // outlined background, black colours and no tick. Adding a tile means updating every case,
        // or two tiles could look selected at once. For example, tapping linearTwo sets status to
        // 2, so the next Done opens the dialog.
        switch (view.getId()) {
            case R.id.linear_one:
                status = 1;
                linearOne.setBackground(getResources().getDrawable(R.drawable.bg_darkgree_smallrd_one));
                linearTwo.setBackground(getResources().getDrawable(R.drawable.btn_bg_black_line_one));
                linearThree.setBackground(getResources().getDrawable(R.drawable.btn_bg_black_line_one));
                txtOne.setTextColor(getResources().getColor(R.color.white));
                txtTwo.setTextColor(getResources().getColor(R.color.black));
                txtThree.setTextColor(getResources().getColor(R.color.black));
                imgOne.setColorFilter(ContextCompat.getColor(this, R.color.white));
                imgTwo.setColorFilter(ContextCompat.getColor(this, R.color.black));
                imgThree.setColorFilter(ContextCompat.getColor(this, R.color.black));
                imgOneTick.setVisibility(View.VISIBLE);
                imgTwoTick.setVisibility(View.GONE);
                imgThreeTick.setVisibility(View.GONE);
                break;
            case R.id.linearTwo:
                status = 2;
                linearOne.setBackground(getResources().getDrawable(R.drawable.btn_bg_black_line_one));
                linearTwo.setBackground(getResources().getDrawable(R.drawable.bg_darkgree_smallrd_one));
                linearThree.setBackground(getResources().getDrawable(R.drawable.btn_bg_black_line_one));
                txtOne.setTextColor(getResources().getColor(R.color.black));
                txtTwo.setTextColor(getResources().getColor(R.color.white));
                txtThree.setTextColor(getResources().getColor(R.color.black));
                imgOne.setColorFilter(ContextCompat.getColor(this, R.color.black));
                imgTwo.setColorFilter(ContextCompat.getColor(this, R.color.white));
                imgThree.setColorFilter(ContextCompat.getColor(this, R.color.black));
                imgOneTick.setVisibility(View.GONE);
                imgTwoTick.setVisibility(View.VISIBLE);
                imgThreeTick.setVisibility(View.GONE);
                break;
            case R.id.linearThree:
                status = 3;
                linearOne.setBackground(getResources().getDrawable(R.drawable.btn_bg_black_line_one));
                linearTwo.setBackground(getResources().getDrawable(R.drawable.btn_bg_black_line_one));
                linearThree.setBackground(getResources().getDrawable(R.drawable.bg_darkgree_smallrd_one));
                txtOne.setTextColor(getResources().getColor(R.color.black));
                txtTwo.setTextColor(getResources().getColor(R.color.black));
                txtThree.setTextColor(getResources().getColor(R.color.white));
                imgOne.setColorFilter(ContextCompat.getColor(this, R.color.black));
                imgTwo.setColorFilter(ContextCompat.getColor(this, R.color.black));
                imgThree.setColorFilter(ContextCompat.getColor(this, R.color.white));
                imgOneTick.setVisibility(View.GONE);
                imgTwoTick.setVisibility(View.GONE);
                imgThreeTick.setVisibility(View.VISIBLE);
                break;
        }
    }
}
