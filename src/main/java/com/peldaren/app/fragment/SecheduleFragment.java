/*
 * Shows the user's scheduled classes in a list with two tabs, pending and completed, and reloads
 * the list from the server whenever the screen resumes or a tab is picked. newInstance puts the
 * origin and appointment id into the arguments, and onAttach keeps the hosting MainActivity.
 * onCreateView binds the views, reads those arguments and the stored user settings, and creates
 * the API service. The shared type field, "1" for pending and "2" for completed, is set by the tab
 * clicks and sent by setMyClasses, whose asynchronous callback replaces the static list and
 * installs a fresh adapter. When opened from a push message, the fragment also launches the
 * appointment detail screen once.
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
import com.peldaren.app.activity.PhotoAddressActivity;
import com.peldaren.app.activity.ScheduleDetilsActivity;
import com.peldaren.app.adapter.ScheduleAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.MyClassesResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class SecheduleFragment extends Fragment {
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which nulls the bound view
     * fields below.
     */
    Unbinder unbinder;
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
    @BindView(R.id.linearNewAppoinment)
    LinearLayout linearNewAppoinment;
    Dialog dialog;
    /**
     * Static, so the latest loaded list is reachable through the class rather than one instance;
     * each successful load replaces it.
     */
    public static List<MyClassesResponse.Datum> my_classes_list;
    /**
     * Selects which tab is loaded: "1" for pending (the starting tab) or "2" for completed. It is
     * passed as the type parameter of the classes request.
     */
    String type = "1";
    String from_where;
    String language, appt_id;
    String user_id;
    ApiService apiService;
    String plan_buy_or_not, fitness_buy_or_not, trainer_id, not_complete_program;
    Context context;
    ScheduleAdapter scheduleAdapter;
    MainActivity mainActivity;

    public SecheduleFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sechedule, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getContext();

        // Arguments must come from newInstance; without them, or without a "from" value, the lines
        // below throw.
        from_where = getArguments().getString("from");
        appt_id = getArguments().getString("appt_id");

        // mainActivity is set in onAttach, which runs before onCreateView. This empties the shared
        // toolbar's menu while this screen is shown.
        mainActivity.myToolbar.getMenu().clear();

        // The fcm_opened flag is written into the arguments, which are kept with the fragment's
        // state, so a recreated view does not open the detail screen again. For example, a second
        // onCreateView after returning from the detail screen finds the flag true and skips the
        // launch.
        if (from_where.equals("fcm") && !getArguments().getBoolean("fcm_opened", false)) {
            getArguments().putBoolean("fcm_opened", true);
            Intent intent = new Intent(context, ScheduleDetilsActivity.class);
            intent.putExtra("position", 0);
            intent.putExtra("from", from_where);
            intent.putExtra("appt_id", appt_id);
            context.startActivity(intent);
        }

        // Stored settings supply the request parameters. If nothing is saved, the language falls
        // back to "1" and the user id to an empty string.
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        trainer_id = PrefConnect.readString(context, PrefConnect.TRAINER_ID, "");
        plan_buy_or_not = PrefConnect.readString(context, PrefConnect.DIET_PLAN_ID, "0");
        fitness_buy_or_not = PrefConnect.readString(context, PrefConnect.FITNESS_PLAN_ID, "0");
        not_complete_program = PrefConnect.readString(context, PrefConnect.PROGRAM, "");
        apiService = RetrofitSingleton.createService(ApiService.class);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen refetches the current tab.
        if (GlobalMethods.isNetworkAvailable(context)) {
            setMyClasses();
        } else {
            GlobalMethods.Toast(context, getString(R.string.internet));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. Callbacks still in flight then see recycleSechedule as null,
        // which is why setMyClasses checks it.
        unbinder.unbind();
    }


    @OnClick({R.id.linearNewAppoinment, R.id.linear_pending, R.id.linear_completed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearNewAppoinment:
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("page", "5");
                // NEW_TASK with CLEAR_TASK finishes every activity in the task and starts
                // MainActivity fresh as its root, with page "5" as its extra.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case R.id.linear_pending:
                // type is updated before the reload so the request asks for this tab. The selected
                // tab gets the pink background and white text, and the other tab gets the outlined
                // background and black text.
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
                PrefConnect.writeString(context, PrefConnect.PROGRAM_TYPE, "1");
                Intent intent = new Intent(context, PhotoAddressActivity.class);

                startActivity(intent);
            }
        });

    }

    private void setMyClasses() {
        Log.e("MyclassesReq", "Language: " + language + "\n" + "user_id: " + user_id + "\n" + "type: " + type);
        // enqueue runs the request off the main thread and calls back on it, so the callbacks may
        // run after the view is gone; hence the null checks on recycleSechedule.
        apiService.callMyClassesAPI(language, user_id, type).enqueue(new Callback<MyClassesResponse>() {
            @Override
            public void onResponse(Call<MyClassesResponse> call, Response<MyClassesResponse> response) {
                Log.e("MyClassesResp", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    MyClassesResponse myClassesResponse = response.body();
                    if (myClassesResponse != null) {
                        // Only status "1" fills the list, and any other status hides it. An
                        // unsuccessful HTTP code or a missing body leaves the list as it was.
                        if (myClassesResponse.getStatus().equals("1")) {
                            my_classes_list = new ArrayList<>();
                            my_classes_list = myClassesResponse.getData();
                            if (recycleSechedule != null) {
                                recycleSechedule.setVisibility(View.VISIBLE);
                                // A new adapter is built on each load rather than updating the old
                                // one, so the list shows exactly the last response.
                                scheduleAdapter = new ScheduleAdapter(getContext(), my_classes_list);
                                recycleSechedule.setAdapter(scheduleAdapter);
                                recycleSechedule.setLayoutManager(new LinearLayoutManager(getContext()));
                            }

                        } else {
                            if (recycleSechedule != null) {
                                recycleSechedule.setVisibility(View.GONE);
                            }

                        }
                    }


                }

            }

            @Override
            public void onFailure(Call<MyClassesResponse> call, Throwable t) {
                // A network failure hides the list and shows the same no-internet message used
                // when the device is offline. If the view is already gone, nothing happens.
                if (recycleSechedule != null) {
                    recycleSechedule.setVisibility(View.GONE);
                    GlobalMethods.Toast(context, context.getString(R.string.internet));
                }
            }
        });
    }

    /**
     * Use this factory rather than the empty constructor, since onCreateView reads both arguments.
     */
    public static SecheduleFragment newInstance(String from_where, String appt_id) {
        SecheduleFragment secheduleFragment = new SecheduleFragment();
        Bundle args = new Bundle();
        args.putString("from", from_where);
        args.putString("appt_id", appt_id);
        secheduleFragment.setArguments(args);
        return secheduleFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the fragment is attached to any other activity.
        mainActivity = (MainActivity) context;
    }
}
