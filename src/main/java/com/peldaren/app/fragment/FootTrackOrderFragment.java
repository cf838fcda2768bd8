/*
 * Shows the current user's food orders in one list with two tabs: pending (type "1") and completed
 * (type "2"). onCreateView binds the views, creates the API service, reads the language and user
 * id from preferences, and requests the pending tab if a network is available. A tab click
 * restyles both tabs, stores the new type and requests again. The response callback drops any
 * reply whose request type no longer matches the current tab, so a late reply cannot fill the list
 * for the wrong tab. The order list is a static field, shared by every instance and replaced on
 * each request.
 */
package com.peldaren.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldaren.app.R;
import com.peldaren.app.adapter.FoodTrackOrderAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.FoodOrderResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FootTrackOrderFragment extends Fragment {

    @BindView(R.id.txt_pending)
    TextView txtPending;
    @BindView(R.id.linear_pending)
    LinearLayout linearPending;
    @BindView(R.id.txt_completed)
    TextView txtCompleted;
    @BindView(R.id.linear_completed)
    LinearLayout linearCompleted;
    @BindView(R.id.recycleSechedule)
    RecyclerView recycleSechedule;
    Unbinder unbinder;
    /**
     * This list is static, so every instance sees the same one. It is reset to empty when a
     * request starts and replaced by the server's list when a reply is accepted.
     */
    public static List<FoodOrderResponse.Datum> foodOrderlist;

    FoodTrackOrderAdapter footTrackOrderAdapter;
    /**
     * The selected tab: "1" for pending, "2" for completed. Callbacks compare their own request
     * type against it.
     */
    String type = "1";

    ApiService apiService;
    String language, user_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_foot_track_order, container, false);
        unbinder = ButterKnife.bind(FootTrackOrderFragment.this, rootView);
        //Retrofit Instance
        apiService = RetrofitSingleton.createService(ApiService.class);
        // The language defaults to "1" and the user id to an empty string when nothing is stored.
        language = PrefConnect.readString(getContext(),PrefConnect.LANGUAGE_ID,"1");
        user_id = PrefConnect.readString(getContext(),PrefConnect.USER_ID,"");

        // Without a network no request is sent; only the connection message is shown.
        if (GlobalMethods.isNetworkAvailable(getContext())) {
            callOrderApi(type);
        } else {
            GlobalMethods.Toast(getContext(),getString(R.string.internet));
        }

        return rootView;
    }

    /**
     * Sends an order request for one tab type and puts the reply into the RecyclerView.
     */
    private void callOrderApi(String type) {

        // The static list is emptied before the request, so code reading it during the call sees
        // no orders.
        foodOrderlist = new ArrayList<>();
        // Captures the type of this request so the callback can check it against the tab selected
        // when the reply arrives. For example, if the user switches to completed ("2") while a
        // pending ("1") request is still running, the pending reply is discarded.
        final String requestType = type;
        Log.e("Request",type+"::"+language);
        apiService.callFoodOrderAPI(user_id, type, language).enqueue(new Callback<FoodOrderResponse>() {
            @Override
            public void onResponse(Call<FoodOrderResponse> call, Response<FoodOrderResponse> response) {
                if (!requestType.equals(FootTrackOrderFragment.this.type)) {
                    return;
                }
                // The body is logged as JSON. For an unsuccessful HTTP response the body is null
                // and logs as "null".
                Log.e("succes",new Gson().toJson(response.body()));

                // The list changes only for an HTTP success with a non-null body. A status of "1",
                // compared case-insensitively, fills the list; any other status hides it. An HTTP
                // error or a null body leaves the view as it was.
                if(response.isSuccessful()){
                    FoodOrderResponse response_model = response.body();
                    if(response_model!=null){
                        if (response_model.getStatus().equalsIgnoreCase("1")) {

                            foodOrderlist= response_model.getData();

                            // The view is null once the bindings are cleared, so a reply that
                            // arrives after the view is destroyed touches nothing.
                            if (recycleSechedule != null) {
                                recycleSechedule.setVisibility(View.VISIBLE);
                                // An empty list leaves the list visible with no adapter.
                                if (foodOrderlist.size() > 0) {
                                    footTrackOrderAdapter = new FoodTrackOrderAdapter(getContext(), foodOrderlist);
                                    recycleSechedule.setAdapter(footTrackOrderAdapter);
                                    // The layout manager is installed together with each new
                                    // adapter.
                                    recycleSechedule.setLayoutManager(new LinearLayoutManager(getContext()));
                                } else {
                                    // Removing the adapter clears rows left from the previous tab.
                                    recycleSechedule.setAdapter(null);
                                }
                            }
                        } else if (recycleSechedule != null) {
                            recycleSechedule.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FoodOrderResponse> call, Throwable t) {
                // Failures are logged; the current tab's list is hidden and the connection message
                // shown.
                Log.e("failure",String.valueOf(t.getMessage()));
                // The list is hidden and the message shown only when the failed request still
                // matches the selected tab and the view is still bound.
                if (requestType.equals(FootTrackOrderFragment.this.type) && recycleSechedule != null) {
                    recycleSechedule.setVisibility(View.GONE);
                    GlobalMethods.Toast(getContext(), getString(R.string.internet));
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. Pending callbacks rely on this through their null checks.
        unbinder.unbind();
    }

    /**
     * The binding class wires both tab containers to this method. The tab is told apart by view
     * id.
     */
    @OnClick({R.id.linear_pending, R.id.linear_completed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_pending:
                // The chosen tab gets the pink selected background and white text; the other gets
                // the green-outlined background and black text.
                linearPending.setBackground(getResources().getDrawable(R.drawable.bg_sch_pending_select_pink));
                linearCompleted.setBackground(getResources().getDrawable(R.drawable.bg_sch_complete_unselect_greenline));
                txtPending.setTextColor(getResources().getColor(R.color.white));
                txtCompleted.setTextColor(getResources().getColor(R.color.black));
                // The type is set before the request so that the callback's comparison sees the
                // newly selected tab.
                type = "1";
                if (GlobalMethods.isNetworkAvailable(getContext())) {
                    callOrderApi(type);
                } else {
                    GlobalMethods.Toast(getContext(),getString(R.string.internet));
                }
                break;
            case R.id.linear_completed:
                linearPending.setBackground(getResources().getDrawable(R.drawable.bg_sch_pending_unselect_greenline));
                linearCompleted.setBackground(getResources().getDrawable(R.drawable.bg_sch_complete_select_pink));
                txtPending.setTextColor(getResources().getColor(R.color.black));
                txtCompleted.setTextColor(getResources().getColor(R.color.white));
                // Selecting completed works the same way with type "2"; any pending reply still
                // running is then ignored.
                type = "2";
                if (GlobalMethods.isNetworkAvailable(getContext())) {
                    callOrderApi(type);
                } else {
                    GlobalMethods.Toast(getContext(),getString(R.string.internet));
                }
                break;
        }
    }
}
