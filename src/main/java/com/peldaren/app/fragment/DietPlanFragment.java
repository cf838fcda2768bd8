/*
 * Shows either a purchase prompt or the user's bought diet plans by toggling linearBeforeBuy and
 * linearAfterBuy. onCreateView first picks the state from the stored diet plan id, where "0" means
 * none is bought. If online, it also asks the server for the user's bought plans. Because that
 * reply arrives later on the main thread, it always comes after the stored-id choice and may
 * override it. A status "1" reply fills recyclerDiet and shows the bought layout, and any other
 * status shows the prompt. The buy button either opens a dialog leading to PhotoAddressActivity or
 * opens AppPlanActivity, depending on the stored program flag. The change button always opens
 * AppPlanActivity.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidpagecontrol.PageControl;
import com.peldaren.app.R;
import com.peldaren.app.activity.AppPlanActivity;
import com.peldaren.app.activity.PhotoAddressActivity;
import com.peldaren.app.adapter.BuyedDietAdapter;
import com.peldaren.app.adapter.DietPlanAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.BuyedDietPlanResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DietPlanFragment extends Fragment {


    @BindView(R.id.btn_diet_plan)
    Button btnDietPlan;
    @BindView(R.id.linear_before_buy)
    LinearLayout linearBeforeBuy;
    @BindView(R.id.txt_plan_title)
    TextView txtPlanTitle;
    @BindView(R.id.txt_plan_price)
    TextView txtPlanPrice;
    @BindView(R.id.txt_breakfast)
    TextView txtBreakfast;
    @BindView(R.id.txt_morning_snacks)
    TextView txtMorningSnacks;
    @BindView(R.id.txt_meals)
    TextView txtMeals;
    @BindView(R.id.txt_lunch)
    TextView txtLunch;
    @BindView(R.id.txt_evening_snacks)
    TextView txtEveningSnacks;
    @BindView(R.id.txt_dinner)
    TextView txtDinner;
    @BindView(R.id.txt_no_days)
    TextView txtNoDays;
    @BindView(R.id.btn_change_plan)
    Button btnChangePlan;
    @BindView(R.id.linear_after_buy)
    LinearLayout linearAfterBuy;
    @BindView(R.id.txt_exp_date)
    TextView txt_exp_date;
    @BindView(R.id.img_hotel)
    CircleImageView imgHotel;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.page_control)
    PageControl pageControl;
    @BindView(R.id.recycler_diet)
    RecyclerView recyclerDiet;


    Context context;
    ApiService apiService;
    String type;
    String diet_plan_title;
    String diet_plan_cost;
    String diet_plan_validity;
    String morning_snacks;
    String evening_snacks;
    String dinner;
    String meals;
    String breakfast;
    Dialog dialog;
    Unbinder unbinder;
    String user_id;
    String plan_buy_or_not;
    /**
     * Static, so it is shared by every instance, stays after the fragment is destroyed and is
     * reachable from other classes. It is replaced by the server's list on each status "1" reply.
     */
    public static List<BuyedDietPlanResponse.Datum> diet_plan_list;
    BuyedDietAdapter buyedDietAdapter;
    String count;
    private static int currentPage = 0;
    String exp_date;
    DietPlanAdapter.PaymentCallback paymentCallback;
    String language;
    String not_complete_program;

    /**
     * Attaches an empty arguments Bundle; no values are passed to the fragment this way.
     */
    public static DietPlanFragment newInstance() {
        DietPlanFragment fragment = new DietPlanFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diet_plan, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getContext();
        // Empty string when no user id is stored; the request is still sent with it.
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        apiService = RetrofitSingleton.createService(ApiService.class);
        // Stored diet plan id. "0", which is also the default when nothing is stored, selects the
        // purchase prompt below.
        plan_buy_or_not = PrefConnect.readString(context, PrefConnect.DIET_PLAN_ID, "0");
        // Empty when nothing is stored. Only an exact "0" makes the buy button show the dialog, so
        // the empty default sends the user straight to AppPlanActivity.
        not_complete_program = PrefConnect.readString(context, PrefConnect.PROGRAM, "");
        if (GlobalMethods.isNetworkAvailable(context)) {
            setBuyedDietPlan();
        } else {
            GlobalMethods.Toast(context, getString(R.string.internet));
        }
        paymentCallback = new DietPlanAdapter.PaymentCallback() {
            @Override
            public void paymentMercado(String exp_dates, String count) {

            }
        };

        // Initial state from preferences alone. For example, a stored id "5" shows the bought
        // layout at once, but a later reply with a status other than "1" switches back to the
        // prompt.
        if (!plan_buy_or_not.equals("0")) {
            linearAfterBuy.setVisibility(View.VISIBLE);
            linearBeforeBuy.setVisibility(View.GONE);
        } else {
            linearAfterBuy.setVisibility(View.GONE);
            linearBeforeBuy.setVisibility(View.VISIBLE);

        }


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; the linearAfterBuy check in the reply callback depends on this.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_diet_plan, R.id.btn_change_plan})
    public void onViewClicked(View view) {
        // Both buttons are routed here by the binding class and told apart by view id.
        switch (view.getId()) {
            case R.id.btn_diet_plan:
                if (not_complete_program.equals("0")) {
                    setDialog();
                } else {
                    Intent intent = new Intent(getContext(), AppPlanActivity.class);
                    // The two buttons open the same activity and differ only in the "type" extra:
                    // "0" from the buy path, "1" from the change button.
                    intent.putExtra("type", "0");
                    startActivity(intent);
                }

                break;
            case R.id.btn_change_plan:
                Intent intent = new Intent(getContext(), AppPlanActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
        }
    }

    private void setBuyedDietPlan() {
        Log.e("BuyedDietPlanReq", "Language: " + language + "\nuser_id: " + user_id);
        apiService.callBuyedDietPlanListAPI(language, user_id).enqueue(new Callback<BuyedDietPlanResponse>() {
            @Override
            public void onResponse(Call<BuyedDietPlanResponse> call, Response<BuyedDietPlanResponse> response) {
                Log.e("BuyedDietPlanResp", new Gson().toJson(response.body()));
                // Null after onDestroyView has unbound the views, so a reply that arrives once the
                // view is gone returns before any view is touched.
                if (linearAfterBuy == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    BuyedDietPlanResponse buyedDietPlanResponse = response.body();
                    if (buyedDietPlanResponse != null) {
                        // Status "1" shows the bought list; any other status shows the purchase
                        // prompt, whatever the stored plan id said. A null body or a non-2xx code
                        // leaves the state chosen in onCreateView.
                        if (buyedDietPlanResponse.getStatus().equals("1")) {

                            diet_plan_list = new ArrayList<>();
                            // Replaces the shared static list with the server's data before the
                            // adapter is built on it.
                            diet_plan_list = buyedDietPlanResponse.getData();
                            buyedDietAdapter = new BuyedDietAdapter(context, diet_plan_list);
                            recyclerDiet.setAdapter(buyedDietAdapter);
                            recyclerDiet.setLayoutManager(new LinearLayoutManager(context));
                            linearAfterBuy.setVisibility(View.VISIBLE);
                            linearBeforeBuy.setVisibility(View.GONE);

                        } else {
                            linearAfterBuy.setVisibility(View.GONE);
                            linearBeforeBuy.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // A network or parsing failure changes nothing, so the layout chosen from preferences
            // stays visible.
            @Override
            public void onFailure(Call<BuyedDietPlanResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Builds a new untitled, cancelable dialog on each call. The transparent window background
     * means only the layout's own drawing is visible.
     */
    private void setDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_signup_success);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
        RelativeLayout relativeGo = dialog.findViewById(R.id.relative_go);

        relativeGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog, records PROGRAM_TYPE "1" in preferences, then opens
                // PhotoAddressActivity, in that order.
                dialog.dismiss();
                PrefConnect.writeString(context, PrefConnect.PROGRAM_TYPE, "1");
                Intent intent = new Intent(context, PhotoAddressActivity.class);
                startActivity(intent);
            }
        });
    }

}
