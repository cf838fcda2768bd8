/*
 * Shows the user's meetings in a list that switches between a pending and a completed view, and
 * offers a way to book a new one. onAttach keeps the host activity, then onCreateView binds the
 * views, reads the arguments and stored preferences and builds the API service. If the fragment
 * was opened with "fcm", onCreateView also starts the details screen at once. onResume and each
 * tab click call setMyClasses, which sends language, user_id and the current type and, on status
 * "1", puts the returned list into a fresh adapter. The type field is the state the tabs share
 * with the request: "1" for pending, "2" for completed.
 */
package com.peldaren.app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldaren.app.MainActivity;
import com.peldaren.app.R;
import com.peldaren.app.activity.ExpertScheduleDetilsActivity;
import com.peldaren.app.activity.PhotoAddressActivity;
import com.peldaren.app.adapter.ExpertScheduleAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.ExpertClassesResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpertSecheduleFragment extends Fragment {


    ApiService apiService;
    String language, user_id, trainer_id, remaining_classes, fitness_buy_or_not,not_complete_program,appt_id;
    Context context;
    /**
     * Static, so the last loaded list is held by the class rather than by one fragment instance,
     * and it is replaced on each successful load.
     */
    public static List<ExpertClassesResponse.Datum> expert_classes_list;
    ExpertScheduleAdapter scheduleAdapter;
    /**
     * type starts at "1", so the first load after onResume asks for pending meetings; from_where
     * holds the "from" argument.
     */
    String type = "1", from_where;
    /**
     * Kept in a field so the click listener inside setDialog can dismiss the dialog it shows.
     */
    Dialog dialog;
    /**
     * Set in onAttach, which runs before onCreateView, so it is ready when the toolbar menu is
     * cleared there.
     */
    MainActivity mainActivity;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which sets the bound view fields
     * back to null.
     */
    private Unbinder unbinder;
    String plan_buy_or_not;

    @BindView(R.id.linear_completed)
    LinearLayout linearCompleted;
    @BindView(R.id.linearNewAppoinment)
    LinearLayout linearNewAppoinment;
    @BindView(R.id.linear_pending)
    LinearLayout linearPending;
    @BindView(R.id.txt_pending)
    TextView txtPending;
    @BindView(R.id.txt_completed)
    TextView txtCompleted;
    @BindView(R.id.recycleSechedule)
    RecyclerView recycleSechedule;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sechedule, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getContext();
        // Removes any menu items left in the host toolbar, since this screen adds none of its own.
        mainActivity.myToolbar.getMenu().clear();

        // Both keys are put in by newInstance; from_where must be non-null here because equals is
        // called on it directly.
        from_where =getArguments().getString("from");
        appt_id = getArguments().getString("appt_id");
        // Opened from a push notification: go straight to the appointment details
        if(from_where.equals("fcm")){
            Intent intent = new Intent(context,ExpertScheduleDetilsActivity.class);
            intent.putExtra("position",0);
            intent.putExtra("from",from_where);
            intent.putExtra("appt_id",appt_id);
            context.startActivity(intent);
        }


        // Language defaults to "1" and the ids to empty strings when nothing is stored.
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        trainer_id = PrefConnect.readString(context, PrefConnect.EXPERT_ID, "");
        // With no stored value this is "", which is not "0", so a tap on the new-appointment
        // button restarts MainActivity instead of showing the dialog.
        not_complete_program = PrefConnect.readString(context, PrefConnect.PROGRAM, "");




        // Built here, so setMyClasses can only work after onCreateView; onResume and the clicks
        // both come after it in the lifecycle.
        apiService = RetrofitSingleton.createService(ApiService.class);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads every time the fragment resumes, including on return from the details screen or
        // any other activity started from here; without a network only a toast is shown and the
        // current list stays.
        if (GlobalMethods.isNetworkAvailable(context)) {
            setMyClasses();
        } else {
            GlobalMethods.Toast(context, getString(R.string.internet));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.linearNewAppoinment, R.id.linear_pending, R.id.linear_completed})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.linearNewAppoinment:
                // Only a stored value of exactly "0" shows the dialog; any other value, including
                // an empty one, takes the else branch.
                if (not_complete_program.equals("0"))
                {
                    setDialog();
                }
                else
                {
                    Intent intent1 = new Intent(context, MainActivity.class);
                    intent1.putExtra("page","9");
                    // NEW_TASK together with CLEAR_TASK removes the current task's activities, so
                    // MainActivity starts fresh as the only one, carrying page "9".
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent1);
                }
                break;

            case R.id.linear_pending:
                // Selects the pending view: type "1" is what the request will send, the pending
                // tab gets the selected background and white text, and the list is reloaded with
                // the new type.
                type = "1";
                linearPending.setBackground(getResources().getDrawable(R.drawable.bg_sch_pending_select_pink));
                linearCompleted.setBackground(getResources().getDrawable(R.drawable.bg_sch_complete_unselect_greenline));
                txtPending.setTextColor(getResources().getColor(R.color.white));
                txtCompleted.setTextColor(getResources().getColor(R.color.black));
                if (GlobalMethods.isNetworkAvailable(context)) {
                    setMyClasses();
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;

            case R.id.linear_completed:
                // Mirror of the pending case, with type "2" and the backgrounds and text colours
                // swapped.
                type = "2";
                linearPending.setBackground(getResources().getDrawable(R.drawable.bg_sch_pending_unselect_greenline));
                linearCompleted.setBackground(getResources().getDrawable(R.drawable.bg_sch_complete_select_pink));
                txtPending.setTextColor(getResources().getColor(R.color.black));
                txtCompleted.setTextColor(getResources().getColor(R.color.white));
                if (GlobalMethods.isNetworkAvailable(context)) {
                    setMyClasses();
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;
        }
    }

    private void setDialog() {
        // A new dialog is built on each call; setCancelable(true) lets back or an outside tap
        // close it without the button, and the transparent window background leaves only the
        // layout's own drawing visible.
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
                // Dismisses first, then stores PROGRAM_TYPE as "1", so the value is already
                // written when PhotoAddressActivity starts.
                dialog.dismiss();
                PrefConnect.writeString(context,PrefConnect.PROGRAM_TYPE,"1");
                Intent intent = new Intent(context, PhotoAddressActivity.class);
                startActivity(intent);
            }
        });

    }

    private void setMyClasses() {

        Log.e("ExpertClassesReq", "Language: " + language + "\nuser_id: " + user_id+"\ntype: "+type);

        // enqueue runs the call in the background and delivers the callback later, when the user
        // may already have left this screen; the view fields can be null by then, hence the checks
        // below.
        apiService.callMyMeetingsAPI(language, user_id,type).enqueue(new Callback<ExpertClassesResponse>() {
            @Override
            public void onResponse(Call<ExpertClassesResponse> call, Response<ExpertClassesResponse> response) {
                Log.e("ExpertClassesResp", new Gson().toJson(response.body()));
                // Only a successful HTTP response with a non-null body changes the screen;
                // otherwise the current list stays as it is.
                if (response.isSuccessful()) {

                    ExpertClassesResponse classesResponse = response.body();
                    if (classesResponse != null) {

                        // Status "1" replaces the static list with the server data and attaches a
                        // new adapter; any other status hides the list.
                        if (classesResponse.getStatus().equals("1")) {
                            expert_classes_list =new ArrayList<>();
                            expert_classes_list = classesResponse.getData();
                                // recycleSechedule is null once onDestroyView has unbound the
                                // views, so a late response is ignored.
                                if (recycleSechedule!=null) {
                                    recycleSechedule.setVisibility(View.VISIBLE);
                                    scheduleAdapter = new ExpertScheduleAdapter(getContext(), expert_classes_list);
                                    recycleSechedule.setAdapter(scheduleAdapter);
                                    recycleSechedule.setLayoutManager(new LinearLayoutManager(getContext()));
                                }
                        }
                        else {
                            if (recycleSechedule!=null) {
                                recycleSechedule.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ExpertClassesResponse> call, Throwable t) {
                GlobalMethods.Toast(context, context.getString(R.string.internet));
            }
        });
    }

    /**
     * Sets the arguments that onCreateView reads: from decides whether the details screen opens at
     * once, and appt_id is passed on to it.
     */
    public static ExpertSecheduleFragment newInstance(String from, String appt_id) {
        ExpertSecheduleFragment myFragment = new ExpertSecheduleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("appt_id", appt_id);

        myFragment.setArguments(bundle);
        return myFragment;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not MainActivity; onAttach runs before
        // onCreateView, which relies on this field.
        mainActivity = (MainActivity) context;
    }
}
