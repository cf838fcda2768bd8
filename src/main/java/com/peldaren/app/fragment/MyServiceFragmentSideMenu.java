/*
 * Shows a two-column grid of fitness experts and filters it by search text, by a menu sort code,
 * or by specialities chosen in a dialog. It reuses the trainer layout and menu, but sets its own
 * search hint and calls the expert endpoints. Every filter change writes a shared field and goes
 * through callTrainer, which sends one request with all current values. A new request cancels the
 * one before it, so older answers cannot overwrite newer results. The speciality dialog is built
 * once per view and dismissed when the view is destroyed.
 */
package com.peldaren.app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peldaren.app.MainActivity;
import com.peldaren.app.R;
import com.peldaren.app.adapter.MyExpertAdapter;
import com.peldaren.app.adapter.SpecialityAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.FitnessTrainerResponse;
import com.peldaren.app.apiModel.SpecialityResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyServiceFragmentSideMenu extends Fragment {

    Context context;
    String language, user_id;
    @BindView(R.id.edit_search)
    EditText editSearch;

    @BindView(R.id.recycleFitness)
    RecyclerView recycleFitness;
    ApiService apiService;
    /**
     * Static, so the last successful expert list stays reachable after this instance is gone; each
     * successful response replaces it.
     */
    public static List<FitnessTrainerResponse.Datum> expert_list;
    /**
     * Holds the MyExpertAdapter currently set on the grid.
     */
    MyExpertAdapter myFitnessAdapter;

    /**
     * Filter values sent with every expert request; empty means unset. sort takes "1" to "4" from
     * the menu, and speciality a comma-joined id list.
     */
    String sort = "";
    String lat = "";
    String lon = "";
    String search = "";
    /**
     * Never changed in this class, so every request asks for page "1".
     */
    String page = "1";
    String speciality = "";

    Unbinder unbinder;
    Dialog dialog_speciality;
    RecyclerView recycler_speciality;
    /**
     * Stays null until the expert speciality request succeeds; submit reads it.
     */
    List<SpecialityResponse.Datum> speciality_list;
    SpecialityAdapter specialityAdapter;

    MainActivity mainActivity;

    /**
     * Newest expert request; setTrainer cancels it before issuing the next.
     */
    Call<FitnessTrainerResponse> expertsCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_my_fitness_side_menu, container, false);
        unbinder = ButterKnife.bind(this, v);
        context = getContext();
        apiService = RetrofitSingleton.createService(ApiService.class);
        // Missing preferences fall back to language "1" and empty user id and coordinates, which
        // are sent unchanged.
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        lat = PrefConnect.readString(context, PrefConnect.CURRENT_LAT, "");
        lon = PrefConnect.readString(context, PrefConnect.CURRENT_LONG, "");

        editSearch.setHint(getString(R.string.search_fitness_expert));
        setHasOptionsMenu(true);
        // Requires onAttach to have set mainActivity first, which the fragment lifecycle
        // guarantees.
        mainActivity.setSupportActionBar(mainActivity.myToolbar);

        // First load uses empty sort, search and speciality, before the dialog is built.
        callTrainer();
        SpecialityDialog();

        // Each keystroke sends a request; cancelling in setTrainer keeps only the newest one in
        // flight.
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                search = "" + s;
                callTrainer();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return v;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.my_fitness_trainner_filter_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu items map to sort codes: nearest "1", my city "2", rating "3", speciality "4". All
        // but speciality reload immediately.
        switch (item.getItemId()) {

            case R.id.action_by_rating:
                sort = "3";
                callTrainer();
                break;
            case R.id.action_by_speciality:
                // Shows the dialog only; the reload happens on submit, and closing with the X
                // sends nothing.
                sort = "4";
                dialog_speciality.show();
                break;
            case R.id.action_my_city:
                sort = "2";
                callTrainer();
                break;
            case R.id.action_nearest:
                sort = "1";
                callTrainer();
                break;
        }
        // Reports every item as handled, even ids the switch does not match.
        return true;
    }

    /**
     * Offline, the user sees a toast and the grid keeps its current contents.
     */
    private void callTrainer(){
        if(GlobalMethods.isNetworkAvailable(context)){
            setTrainer();
        } else {
            GlobalMethods.Toast(context,getString(R.string.internet));
        }
    }


    private void setTrainer(){
        Log.e("ExpertReq","language: "+language +"\nuser_id: "+user_id +"\nlat: "+lat+"\nlon: "+lon
                +"\nsort: "+sort +"\nsearch: "+search+"\nspeciality: "+speciality+"\npage: "+page);

        // Stops the previous request so a slow older answer cannot replace newer results; Retrofit
        // reports a cancelled call through onFailure, which does nothing here.
        if(expertsCall != null){
            expertsCall.cancel();
        }
        expertsCall = apiService.callFitnessExpertsAPI(language,lat,lon,sort,search,speciality,user_id,page);
        expertsCall.enqueue(new Callback<FitnessTrainerResponse>() {
            @Override
            public void onResponse(Call<FitnessTrainerResponse> call, Response<FitnessTrainerResponse> response) {
                // body() is null on an HTTP error, so the log then shows null.
                Log.e("ExpertResp",new Gson().toJson(response.body()));
                // HTTP errors and null bodies leave the grid as it is; status "1" shows the list,
                // any other status hides the grid.
                if(response.isSuccessful()){
                    FitnessTrainerResponse fitnessTrainerResponse = response.body();
                    if(fitnessTrainerResponse != null){
                        if(fitnessTrainerResponse.getStatus().equals("1")){
                            expert_list = new ArrayList<>();
                            expert_list = fitnessTrainerResponse.getData();

                            // Null once onDestroyView has unbound the views, so late responses
                            // skip the update.
                            if(recycleFitness != null){
                                recycleFitness.setVisibility(View.VISIBLE);
                                // Each response gets a new adapter and a two-column vertical grid
                                // layout.
                                myFitnessAdapter = new MyExpertAdapter(context,expert_list);
                                recycleFitness.setAdapter(myFitnessAdapter);
                                recycleFitness.setLayoutManager(new GridLayoutManager(getContext(),2,GridLayoutManager.VERTICAL,false));
                            }

                        } else {
                            if(recycleFitness != null){
                                recycleFitness.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FitnessTrainerResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Loads expert specialities into recycler_speciality, which must already be looked up in
     * SpecialityDialog.
     */
    private void setSpeciality(){
        Log.e("ExpertSpecialityReq","language: "+language);

        apiService.callExpertSpecialityListAPI(language).enqueue(new Callback<SpecialityResponse>() {
            @Override
            public void onResponse(Call<SpecialityResponse> call, Response<SpecialityResponse> response) {

                Log.e("ExpertSpecialityResp",new Gson().toJson(response.body()));
                if(response.isSuccessful()){
                    SpecialityResponse specialityResponse = response.body();
                    if(specialityResponse != null){
                        if(specialityResponse.getStatus().equals("1")){
                            speciality_list = new ArrayList<>();
                            speciality_list = specialityResponse.getData();
                            // Every option starts unselected at "0"; submit collects only the ones
                            // marked "1".
                            for(int i=0;i<speciality_list.size();i++){
                                speciality_list.get(i).setSelected_status("0");
                            }
                            specialityAdapter = new SpecialityAdapter(context,speciality_list);
                            recycler_speciality.setAdapter(specialityAdapter);
                            recycler_speciality.setLayoutManager(new LinearLayoutManager(context));
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<SpecialityResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the speciality dialog without a title and with a transparent background, wires its
     * buttons, and starts fetching its options.
     */
    private void SpecialityDialog(){
        dialog_speciality = new Dialog(context);
        dialog_speciality.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_speciality.setContentView(R.layout.dialog_speciality);
        dialog_speciality.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button submit = dialog_speciality.findViewById(R.id.btn_submit);
        ImageView close = dialog_speciality.findViewById(R.id.img_close);
        recycler_speciality = dialog_speciality.findViewById(R.id.recycler_speciality);

        // With no network here the options never load, speciality_list stays null, and submit
        // sends an empty speciality.
        if(GlobalMethods.isNetworkAvailable(context)){
            setSpeciality();
        } else {
            GlobalMethods.Toast(context,getString(R.string.internet));
        }

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_speciality.dismiss();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the ids of items marked "1" with commas. Example: ids "3" and "7" selected
                // give "3,7"; nothing selected gives "" and clears the filter.
                dialog_speciality.dismiss();
                speciality = "";
                // The list stays null until the speciality request has succeeded
                for(int i=0;speciality_list != null && i<speciality_list.size();i++){
                    if(speciality_list.get(i).getSelected_status().equals("1")){
                        if(speciality.equals("")){
                            speciality = speciality_list.get(i).getId();
                        } else {
                            speciality = speciality+","+speciality_list.get(i).getId();
                        }
                    }
                }
                // Uses the sort already set, which is "4" when the menu opened the dialog.
                callTrainer();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting fails with ClassCastException if the host is not a MainActivity.
        mainActivity = (MainActivity)context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the dialog if it is open, so it does not outlive the view it filters.
        if(dialog_speciality != null){
            dialog_speciality.dismiss();
        }
        // Unbinding nulls recycleFitness and editSearch, which is why callbacks test
        // recycleFitness first.
        unbinder.unbind();
    }
}
