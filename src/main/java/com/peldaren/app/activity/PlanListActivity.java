/*
 * Shows the fitness plans of one trainer as a carousel. onCreate reads the language and user id
 * from preferences and the trainer id from the launching intent. Only when a network is available
 * does it start an asynchronous request for the plan list. The Retrofit callback fills a
 * CarouselPagerAdapter with the returned plans and attaches it to the ViewPager as both adapter
 * and page-change listener. It also gives the pages a negative margin so neighbouring plans show
 * at the sides. The public static count field holds the size of the last list loaded, so it is
 * readable outside this activity.
 */
package com.peldaren.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldaren.app.R;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.FitnessPlanListResponse;
import com.peldaren.app.carosalView.CarouselPagerAdapter;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlanListActivity extends AppCompatActivity {
    public static final int LOOPS = 1000;
    /**
     * Set in onResponse; being static, it keeps the size of the most recently loaded list across
     * activity instances.
     */
    public static int count;
    public static int FIRST_PAGE;
    public CarouselPagerAdapter adapter;
    public ViewPager pager;
    @BindView(R.id.btn_back_arrow)
    Button btnBackArrow;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    Context context;
    ApiService apiService;
    String language, user_id, trainer_id;
    List<FitnessPlanListResponse.Datum> fitness_plan_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_list);
        ButterKnife.bind(this);
        pager = findViewById(R.id.myviewpager);
        context = this;

        // Both preference reads fall back to "1" when nothing is stored.
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "1");
        apiService = RetrofitSingleton.createService(ApiService.class);

        // trainer_id stays null when the intent carries no "trainer_id" extra, and it is passed to
        // the request as it is.
        if (getIntent() != null) {
            trainer_id = getIntent().getStringExtra("trainer_id");
        }

        // Without a network the request is skipped entirely, so the pager never gets an adapter
        // and only a toast is shown.
        if (GlobalMethods.isNetworkAvailable(context)) {
            setFitnessPlanList();
        } else {
            GlobalMethods.Toast(context, getString(R.string.internet));
        }
    }


    @OnClick(R.id.btn_back_arrow)
    public void onViewClicked() {
        onBackPressed();
    }

    private void setFitnessPlanList() {
        Log.e("FitnessPlanListReq", "Language:" + language + " user_id:" + user_id + " language:" + language);

        // enqueue runs the call off the main thread and delivers onResponse or onFailure back on
        // it, which is why the views can be touched inside the callback.
        apiService.callFitnessPlanAPI(language, user_id, trainer_id).enqueue(new Callback<FitnessPlanListResponse>() {
            @Override
            public void onResponse(Call<FitnessPlanListResponse> call, Response<FitnessPlanListResponse> response) {
                Log.e("FitnessPlanListResp", new Gson().toJson(response.body()));

                if (response.isSuccessful()) {
                    FitnessPlanListResponse FitnessPlanListResponse = response.body();
                    // An empty body or any status other than "1" leaves the pager without an
                    // adapter; getStatus() is dereferenced directly, so the body must carry a
                    // status.
                    if (FitnessPlanListResponse != null && FitnessPlanListResponse.getStatus().equals("1")) {
                        fitness_plan_list = new ArrayList<>();
                        fitness_plan_list = FitnessPlanListResponse.getData();
                        count = fitness_plan_list.size();

                        // To get Screen width
                        DisplayMetrics metrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        // Division happens before multiplication: on a 1080-pixel-wide screen 1080
                        // / 4 = 270, times 2 = 540, so pages overlap by 540 pixels and the plans
                        // on either side stay partly visible.
                        int pageMargin = ((metrics.widthPixels / 4) * 2);
                        pager.setPageMargin(-pageMargin);

                        adapter = new CarouselPagerAdapter(PlanListActivity.this, getSupportFragmentManager(), fitness_plan_list);
                        pager.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        // Registering the adapter as a listener lets it see every scroll and page
                        // selection of this pager.
                        pager.addOnPageChangeListener(adapter);
                        // Selects the index equal to the list size; with 3 plans that is index 3,
                        // so which page opens depends on how many items the adapter reports.
                        pager.setCurrentItem(fitness_plan_list.size());
                        // With a limit equal to the number of plans on each side, every plan page
                        // is kept alive, so swiping back does not rebuild them.
                        pager.setOffscreenPageLimit(fitness_plan_list.size());
                    }
                }
            }

            @Override
            public void onFailure(Call<FitnessPlanListResponse> call, Throwable t) {
                Log.e("FitnessPlanListFail", String.valueOf(t.getMessage()));
                // Any network or conversion failure ends here and only shows the connectivity
                // toast.
                GlobalMethods.Toast(context, getString(R.string.internet));
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
