/*
 * Lists the coupons available to the user and applies one, either from a tap on its row or by
 * typing its code and pressing apply. onCreate creates the API client, reads the language and user
 * id, defines the row callback and loads the list. The row callback and the typed-code path both
 * end in setApplyCoupon. That request blocks the screen with a progress dialog; on status "1" it
 * records the coupon's id, value and type in preferences and closes the screen. A typed code is
 * matched only against the loaded list, so it can succeed only after the list request has
 * succeeded.
 */
package com.peldaren.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldaren.app.R;
import com.peldaren.app.adapter.CouponListAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.CouponListResponse;
import com.peldaren.app.apiModel.StatusMessageResp;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyCouponCode extends AppCompatActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edt_coupon_code)
    EditText edtCouponCode;
    @BindView(R.id.txt_apply)
    TextView txtApply;
    @BindView(R.id.recycler_coupon)
    RecyclerView recyclerCoupon;
    Context context;
    ApiService apiService;
    ProgressDialog progressDialog;
    /**
     * Filled by setCouponList and null until a response arrives. The row callback reads it by
     * position and the apply handler searches it by code.
     */
    List<CouponListResponse.Datum> coupon_list;
    /**
     * coupon_id_edit holds the trimmed code typed by the user.
     */
    String user_id, language_id, coupon_id_edit;
    CouponListAdapter couponListAdapter;
    CouponListAdapter.CouponCallback couponCallback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_coupon_code);
        ButterKnife.bind(this);
        context = ApplyCouponCode.this;

        apiService = RetrofitSingleton.createService(ApiService.class);

        language_id = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        // The user id defaults to empty here when it was never saved.
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");

        // Always applies with type "1". The position indexes coupon_list, which is the same list
        // the adapter was built from.
        couponCallback = new CouponListAdapter.CouponCallback() {
            @Override
            public void applyCoupon(int position) {
                if(GlobalMethods.isNetworkAvailable(context)) {
                    setApplyCoupon("1", coupon_list.get(position).getId(), coupon_list.get(position).getValue(), coupon_list.get(position).getCouponType());
                }else {
                    GlobalMethods.Toast(context, context.getString(R.string.internet));
                }
            }
        };

        if(GlobalMethods.isNetworkAvailable(context)) {
            setCouponList();
        }else {
            GlobalMethods.Toast(context, getString(R.string.internet));
        }

    }

    @OnClick({R.id.btn_back, R.id.txt_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.txt_apply:
                // Only a completely empty field is rejected here; any other text is trimmed and
                // looked up below.
                if (edtCouponCode.getText().toString().equals("")) {
                    GlobalMethods.Toast(context, getString(R.string.enter_coupon_code));
                } else {
                    if(GlobalMethods.isNetworkAvailable(context)) {
                        coupon_id_edit = edtCouponCode.getText().toString().trim();
                        // Applies the listed coupon with this code, as a tap on its row does.
                        for (int i = 0; coupon_list != null && i < coupon_list.size(); i++) {
                            // Matching ignores case, so "save10" finds a coupon listed as
                            // "SAVE10". The first match wins and returns before the invalid-code
                            // toast.
                            if (coupon_list.get(i).getCode().equalsIgnoreCase(coupon_id_edit)) {
                                couponCallback.applyCoupon(i);
                                return;
                            }
                        }
                        // Reached when no listed code matches, including when the list never
                        // loaded.
                        GlobalMethods.Toast(context, getString(R.string.invalid_coupon_code));
                    }else {
                        GlobalMethods.Toast(context, context.getString(R.string.internet));
                    }
                }
                break;
        }
    }

    /**
     * Type "1" applies the coupon and any other type removes it. value and coupon_type are only
     * stored locally, not sent to the server.
     */
    private void setApplyCoupon(String type, String coupon_id, String value,String coupon_type) {
        // The dialog is indeterminate and cannot be cancelled, so the screen stays blocked until
        // onResponse or onFailure dismisses it.
        progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.loading), true);
        // A transparent window background plus the custom layout replace the standard dialog
        // appearance.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        Log.e("ApplyCouponReq", "\nuser_d: " + user_id + "\nlanguage_id: " + language_id + "\ncoupon_id: " + coupon_id + "\ntype: " + type);
        Call<StatusMessageResp> call = apiService.callApplyRemovecoupon(language_id, user_id, coupon_id, type);
        call.enqueue(new Callback<StatusMessageResp>() {
            @Override
            public void onResponse(Call<StatusMessageResp> call, Response<StatusMessageResp> response) {
                Log.e("ApplyCouponResp", new Gson().toJson(response.body()));
                // Dismissing first closes the dialog on every response, whether it succeeded or
                // not.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    StatusMessageResp qMessageResp = response.body();
                    if (qMessageResp != null) {
                        if (qMessageResp.getStatus().equals("1")) {
                            GlobalMethods.Toast(context, qMessageResp.getMessage());
                            // Type "1" saves the coupon's id, value and type. Any other type
                            // resets all three entries to empty strings.
                            if (type.equals("1")) {
                                PrefConnect.writeString(context, PrefConnect.COUPON_ID, coupon_id);
                                PrefConnect.writeString(context, PrefConnect.COUPON_VALUE, value);
                                PrefConnect.writeString(context, PrefConnect.COUPON_TYPE, coupon_type);
                            } else {
                                PrefConnect.writeString(context, PrefConnect.COUPON_ID, "");
                                PrefConnect.writeString(context, PrefConnect.COUPON_VALUE, "");
                                PrefConnect.writeString(context, PrefConnect.COUPON_TYPE, "");
                            }
                            // The screen closes only on success, so after a rejection the user
                            // stays on the list and can try another coupon.
                            finish();
                        } else {
                            GlobalMethods.Toast(context,qMessageResp.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<StatusMessageResp> call, Throwable t) {
                // On failure the dialog closes, nothing else changes and no message is shown.
                progressDialog.dismiss();
            }
        });

    }

    private void setCouponList() {
        Log.e("CouponListReq", "\nuser_d: " + user_id + "\nlanguage_id: " + language_id);
        Call<CouponListResponse> call = apiService.callCouponList(language_id, user_id);
        call.enqueue(new Callback<CouponListResponse>() {
            @Override
            public void onResponse(Call<CouponListResponse> call, Response<CouponListResponse> response) {
                Log.e("CouponListResp", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    CouponListResponse qMessageResp = response.body();
                    if (qMessageResp != null) {
                        // The list is reset before the status check, so a non-"1" status leaves it
                        // empty rather than null, and typed codes then find no match.
                        coupon_list = new ArrayList<>();
                        if (qMessageResp.getStatus().equals("1")) {
                            coupon_list = qMessageResp.getData();
                            // An empty list leaves the RecyclerView without an adapter, so no rows
                            // are drawn.
                            if(coupon_list.size()>0) {
                                couponListAdapter = new CouponListAdapter(context, coupon_list, couponCallback);
                                recyclerCoupon.setAdapter(couponListAdapter);
                                recyclerCoupon.setLayoutManager(new LinearLayoutManager(context));
                            }
                        }
                    }
                }
            }

            // A failed request leaves coupon_list null, and the typed-code loop treats that as no
            // coupons.
            @Override
            public void onFailure(Call<CouponListResponse> call, Throwable t) {

            }
        });

    }
}
