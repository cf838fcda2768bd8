/*
 * Fetches the user's diet plans from the server and shows one plan per page in a ViewPager with a
 * linked page indicator, then hands a chosen plan to CardDetailActivity for payment. onCreate
 * reads the language and user id from preferences, creates the API client and the payment
 * callback, and starts the list request only when a network is available. The list request's
 * callback builds the adapter. The plan type from the launching intent is kept in a field and
 * passed to both the adapter and the payment screen. A second request method reports a completion
 * value to the server and, on success, restarts MainActivity in a fresh task.
 */
package com.peldaren.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidpagecontrol.PageControl;
import com.peldaren.app.MainActivity;
import com.peldaren.app.R;
import com.peldaren.app.adapter.AppPlanAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.CommonResponse;
import com.peldaren.app.apiModel.DietPlanListResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppPlanActivity extends AppCompatActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.page_control)
    PageControl pageControl;
    @BindView(R.id.img_back)
    ImageView imgBack;
    GridLayoutManager gridLayoutManager;
    Context context;
    AppPlanAdapter.PaymentCallback paymentCallback;
    ApiService apiService, apiServiceMercado;
    AppPlanAdapter dietPlanListAdapter;
    /**
     * type holds the launching intent's "type" extra; diet_plan_id holds the last plan id passed
     * to the payment callback.
     */
    String pay_id, diet_plan_id, type;
    ProgressDialog progressDialog;
    List<DietPlanListResponse.Datum> diet_plan_list;
    String language, user_id;
    private static int currentPage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_app_plan);
        // Binding has to follow setContentView, because it looks up the annotated views in the
        // inflated layout and throws on any required view that is missing.
        ButterKnife.bind(this);
        context = AppPlanActivity.this;

        // Both values fall back to "1" when the preference was never saved, and both are sent with
        // every request made here.
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "1");

        apiService = RetrofitSingleton.createService(ApiService.class);

        // The adapter calls this when a plan's pay action is used. It reads the type field at
        // click time, so the value assigned further down is already in place by then.
        paymentCallback = new AppPlanAdapter.PaymentCallback() {
            @Override
            public void paymentMercado(String diet_id, String totalAmount) {
                diet_plan_id = diet_id;

                // Type "2", together with the plan id, the plan type and the amount, are the
                // extras CardDetailActivity receives for this plan.
                Intent intent = new Intent(context, CardDetailActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("diet_plan_id", diet_plan_id);
                intent.putExtra("diet_plan_type", type);
                intent.putExtra("total_amount", totalAmount);
                startActivity(intent);
            }
        };

        // A missing "type" extra leaves type null, and that null is then passed on to the adapter
        // and the payment intent.
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
        }

        // Without a network only a toast is shown, the pager stays empty and no retry follows.
        if (GlobalMethods.isNetworkAvailable(context)) {
            setDietPlanList();
        } else {
            GlobalMethods.Toast(context, getString(R.string.internet));
        }

    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    private void setDietPlanList() {
        Log.e("DietPlanListReq", "Language:" + language + " user_id:" + user_id);

        // The call runs asynchronously; on Android, Retrofit delivers onResponse and onFailure on
        // the main thread, so the views can be changed directly inside them.
        apiService.callDietPlanAPI(language, user_id).enqueue(new Callback<DietPlanListResponse>() {
            @Override
            public void onResponse(Call<DietPlanListResponse> call, Response<DietPlanListResponse> response) {
                Log.e("DietPlanListResp", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    DietPlanListResponse dietPlanResponse = response.body();
                    if (dietPlanResponse != null) {
                        // Only status "1" fills the pager. Any other status, a null body or an
                        // HTTP error leaves the pager empty and shows nothing.
                        if (dietPlanResponse.getStatus().equals("1")) {
                            diet_plan_list = new ArrayList<>();
                            diet_plan_list = dietPlanResponse.getData();
                            Log.e("DietPlanListResp", diet_plan_list.size() + " ");

                            // With clipping off, pages can draw into the pager's padding, so
                            // neighbouring plans can show at the edges when the layout gives the
                            // pager padding.
                            viewPager.setClipChildren(false);
                            viewPager.setClipToPadding(false);

                            viewPager.setAdapter(new AppPlanAdapter(context, diet_plan_list, type, paymentCallback));
                            pageControl.setViewPager(viewPager);
                            // currentPage is a private static that this class never writes, so it
                            // stays at 0 and the pager opens on the first plan.
                            viewPager.setCurrentItem(currentPage, true);
                        }
                    }

                }
            }

            // A network failure leaves the screen without plans and shows no message.
            @Override
            public void onFailure(Call<DietPlanListResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Reports completion value "12" for this user. On status "1" it stores the same value as
     * COMPLETE_PROGRAM and opens MainActivity on page "0".
     */
    private void setUpdateCompleteion() {
        Call<CommonResponse> call = apiService.callCompletionUpdate(language, user_id, "12");
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.e("UpdateCompletionResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    CommonResponse qMessageResp = response.body();
                    if (qMessageResp != null) {
                        if (qMessageResp.getStatus().equals("1")) {
                            PrefConnect.writeString(context, PrefConnect.COMPLETE_PROGRAM, "12");

                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("page", "0");
                            // NEW_TASK combined with CLEAR_TASK removes every activity in the
                            // current task, so pressing back cannot return to this screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);

                        } else {
                            // Any other status shows the server's message and keeps the user on
                            // this screen.
                            GlobalMethods.Toast(context, qMessageResp.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }
}
