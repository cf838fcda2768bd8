/*
 * Shows the fitness plans the user has bought or, when there are none, a panel offering to buy
 * one. onCreateView binds the views, reads language, user id and plan flags from preferences,
 * starts the bought-plan request and picks a first panel from the stored FITNESS_PLAN_ID. The
 * response then decides again: status "1" shows the after-buy panel with the returned list in a
 * new adapter, and any other status shows the before-buy panel. The two buttons store
 * FITNESS_PLAN_TYPE, "0" to buy and "1" to upgrade, before opening PlanListActivity. When PROGRAM
 * is "0", the buy button shows a dialog instead.
 */
package com.peldaren.app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidpagecontrol.PageControl;
import com.peldaren.app.R;
import com.peldaren.app.activity.PhotoAddressActivity;
import com.peldaren.app.activity.PlanListActivity;
import com.peldaren.app.adapter.BuyedFitnessAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.BuyedFitnessPlanResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FitnessPlanFragment extends Fragment {

    ApiService apiService;
    String language, user_id, fitness_plan_cost, fitness_plan_title, sub_title, plan_image, total_classes, completed_classes, remaining_classes, fitness_buy_or_not,not_complete_program, description, exp_date, fitness_plan_validity;
    Context context;
    Dialog dialog;
    /**
     * Static, so the latest list belongs to the class rather than to one fragment, and it is
     * replaced on each successful load.
     */
    public static List<BuyedFitnessPlanResponse.Datum> fitness_plan_list;
    BuyedFitnessAdapter buyedFitnessAdapter;
    String plan_buy_or_not;

    @BindView(R.id.btn_fitess_plan)
    Button btnFitessPlan;
    @BindView(R.id.btn_upgrade_plan)
    Button btn_upgrade_plan;
    @BindView(R.id.linear_before_buy)
    LinearLayout linearBeforeBuy;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.page_control)
    PageControl pageControl;
    @BindView(R.id.txt_classes)
    TextView txtClasses;
    @BindView(R.id.txt_validity)
    TextView txtValidity;
    @BindView(R.id.txt_validity_below)
    TextView txtValidityBelow;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_description)
    TextView txtDescription;
    @BindView(R.id.txt_plan)
    TextView txtPlan;
    @BindView(R.id.txt_plan_title)
    TextView txtPlanTitle;
    @BindView(R.id.txt_sub_title)
    TextView txtSubTitle;
    @BindView(R.id.img_banner)
    ImageView imgBanner;
    @BindView(R.id.recycler_buyed)
    RecyclerView recyclerBuyed;
    @BindView(R.id.linear_after_buy)
    LinearLayout linearAfterBuy;
    private Unbinder unbinder;
    private static int currentPage = 0;

    /**
     * The arguments are an empty Bundle; onCreateView reads none of them.
     */
    public static FitnessPlanFragment newInstance() {
        FitnessPlanFragment myFragment = new FitnessPlanFragment();
        Bundle bundle = new Bundle();
        myFragment.setArguments(bundle);
        return myFragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fitness_plan, container, false);
        unbinder = ButterKnife.bind(this, view);

        context = getContext();
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");


        apiService = RetrofitSingleton.createService(ApiService.class);

        // FITNESS_PLAN_ID defaults to "0", which selects the before-buy panel below; PROGRAM
        // defaults to "", which is not "0", so buying goes straight to the plan list.
        fitness_buy_or_not = PrefConnect.readString(context, PrefConnect.FITNESS_PLAN_ID, "0");
        not_complete_program = PrefConnect.readString(context, PrefConnect.PROGRAM, "");
        plan_buy_or_not = PrefConnect.readString(context, PrefConnect.DIET_PLAN_ID, "0");
        // The request is only enqueued here; its callback arrives later on the main thread, so the
        // visibility set just below is shown first and the server answer replaces it.
        if (GlobalMethods.isNetworkAvailable(context)) {
            setBuyedTrainerPlan();
        } else {
            GlobalMethods.Toast(context, getString(R.string.internet));
        }

        // Example: a stored "0" shows linearBeforeBuy; "12" or any other value shows
        // linearAfterBuy until the response says otherwise.
        if (!fitness_buy_or_not.equals("0")) {
            linearAfterBuy.setVisibility(View.VISIBLE);
            linearBeforeBuy.setVisibility(View.GONE);
        } else {
            linearAfterBuy.setVisibility(View.GONE);
            linearBeforeBuy.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @OnClick({R.id.btn_fitess_plan, R.id.btn_upgrade_plan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_fitess_plan:
                if (not_complete_program.equals("0"))
                {
                    setDialog();
                }

                else {
                    // FITNESS_PLAN_TYPE is written before the activity starts, so "0" is stored
                    // when PlanListActivity opens for a new purchase; the upgrade button below
                    // writes "1".
                    PrefConnect.writeString(context, PrefConnect.FITNESS_PLAN_TYPE, "0");
                    startActivity(new Intent(getContext(), PlanListActivity.class));
                }
                break;
            case R.id.btn_upgrade_plan:
                PrefConnect.writeString(context, PrefConnect.FITNESS_PLAN_TYPE, "1");
                startActivity(new Intent(getContext(), PlanListActivity.class));
                break;
        }
    }



    private void setBuyedTrainerPlan() {

        Log.e("BuyedTrainerPlanReq", "Language: " + language + "\nuser_id: " + user_id);

        apiService.callBuyedTrainerPlanListAPI(language, user_id).enqueue(new Callback<BuyedFitnessPlanResponse>() {
            @Override
            public void onResponse(Call<BuyedFitnessPlanResponse> call, Response<BuyedFitnessPlanResponse> response) {
                Log.e("BuyedTrainerPlanResp", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {

                    BuyedFitnessPlanResponse fitnessPlanResponse = response.body();
                    // linearAfterBuy is null once onDestroyView has unbound the views, so a
                    // response arriving after the view is gone is dropped; a failed HTTP call or a
                    // null body leaves the panels as set from preferences.
                    if (fitnessPlanResponse != null && linearAfterBuy != null) {

                        // Status "1" overrides the stored flag and shows the bought plans; any
                        // other status shows the offer panel, even if FITNESS_PLAN_ID indicated a
                        // bought plan.
                        if (fitnessPlanResponse.getStatus().equals("1")) {

                            fitness_plan_list = new ArrayList<>();
                            fitness_plan_list = fitnessPlanResponse.getData();
                            linearAfterBuy.setVisibility(View.VISIBLE);
                            linearBeforeBuy.setVisibility(View.GONE);

                            buyedFitnessAdapter = new BuyedFitnessAdapter(context, fitness_plan_list);
                            recyclerBuyed.setAdapter(buyedFitnessAdapter);
                            recyclerBuyed.setLayoutManager(new LinearLayoutManager(context));

                        } else {

                            linearAfterBuy.setVisibility(View.GONE);
                            linearBeforeBuy.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }

            // On failure nothing changes, and the panel chosen from preferences stays.
            @Override
            public void onFailure(Call<BuyedFitnessPlanResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets every bound view field to null, which the check in the response callback
        // relies on.
        unbinder.unbind();
    }

    private void setDialog() {
        // Built anew on each call; back or an outside tap closes it, and only the go button stores
        // PROGRAM_TYPE "1" and opens PhotoAddressActivity.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_signup_success);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        RelativeLayout relative_go = dialog.findViewById(R.id.relative_go);


        relative_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                PrefConnect.writeString(context,PrefConnect.PROGRAM_TYPE,"1");
                Intent intent = new Intent(context, PhotoAddressActivity.class);
                startActivity(intent);
            }
        });

    }

}
