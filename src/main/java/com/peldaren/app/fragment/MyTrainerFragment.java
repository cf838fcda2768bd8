/*
 * Shows the signed-in user's assigned trainer inside MainActivity and sends the user on to the
 * scheduling, meeting and plan screens. onCreateView reads the language, user id, fitness plan and
 * program flags from PrefConnect. If the network is up, it then sends one asynchronous trainer
 * request; the answer either reveals the trainer card or leaves the placeholder layout in place.
 * That answer fills plan_buyed, appt_id, class_cost and trainer_id, which onViewClicked later
 * passes as intent extras. Views are bound by ButterKnife in onCreateView and released in
 * onDestroyView.
 */
package com.peldaren.app.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.peldaren.app.MainActivity;
import com.peldaren.app.R;
import com.peldaren.app.activity.AddNewMeetingActivity;
import com.peldaren.app.activity.AddressListActivity;
import com.peldaren.app.activity.PhotoAddressActivity;
import com.peldaren.app.activity.PlanListActivity;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.MyTrainerResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyTrainerFragment extends Fragment {
    Unbinder unbinder;

    /**
     * Attaches an empty arguments Bundle; nothing in this class reads the arguments back.
     */
    public static MyTrainerFragment newInstance() {
        MyTrainerFragment fragment = new MyTrainerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_email)
    TextView txtEmail;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.txt_schedule_visit)
    Button txtScheduleVisit;
    @BindView(R.id.header)
    LinearLayout header;

    @BindView(R.id.img_profile)
    CircleImageView imgProfile;
    @BindView(R.id.txt_mobile)
    TextView txtMobile;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.btn_schedule_meeting)
    Button btnScheduleMeeting;
    @BindView(R.id.linear_before_trainer)
    LinearLayout linearBeforeTrainer;
    /**
     * The binding casts this id to ScrollView, so the layout element must be a ScrollView despite
     * the field's name.
     */
    @BindView(R.id.linear_after_trainer)
    ScrollView linearAfterTrainer;
    @BindView(R.id.btn_fitess_plan)
    Button btnFitessPlan;

    ApiService apiService;
    Context context;
    /**
     * Read once in onCreateView; preference changes made later are not seen until the view is
     * created again.
     */
    String language, user_id, not_complete_program;
    MainActivity mainActivity;
    /**
     * Filled only by a status "1" trainer reply, so until one arrives these stay null and any
     * intent extras built from them are null too.
     */
    String plan_buy_or_not, fitness_buy_or_not, trainer_id, plan_buyed, appt_id, class_cost;
    ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException under any other host activity; onCreateView needs
        // mainActivity to reach the toolbar.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears whatever menu items the previous page left, so this screen shows an empty toolbar
        // menu.
        mainActivity.myToolbar.getMenu().clear();
        View view = inflater.inflate(R.layout.fragment_my_trainer, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getContext();
        // Defaults are language "1", an empty user id, and "0" for both plan ids, which the checks
        // below treat as the no-plan case.
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        apiService = RetrofitSingleton.createService(ApiService.class);
        plan_buy_or_not = PrefConnect.readString(context, PrefConnect.DIET_PLAN_ID, "0");
        fitness_buy_or_not = PrefConnect.readString(context, PrefConnect.FITNESS_PLAN_ID, "0");
        // An unset PROGRAM reads as "", so the "0" dialog branch in onViewClicked is only taken
        // when "0" was actually stored.
        not_complete_program = PrefConnect.readString(context, PrefConnect.PROGRAM, "");
        // Any fitness plan id other than "0" relabels the button, e.g. "12" shows the
        // fitness_trainer text, and the same check later decides where the button leads.
        if (!fitness_buy_or_not.equals("0")) {
            btnFitessPlan.setText(getString(R.string.fitness_trainer));
        }
        // Without a network only a toast is shown; the layout keeps its inflated state and nothing
        // in this class retries the request.
        if (GlobalMethods.isNetworkAvailable(context)) {
            setMyTrainer();
        } else {
            GlobalMethods.Toast(context, getString(R.string.internet));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * header and img_profile are routed here as well but match no case, so tapping them does
     * nothing.
     */
    @OnClick({R.id.txt_schedule_visit, R.id.header, R.id.img_profile, R.id.btn_schedule_meeting, R.id.btn_fitess_plan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_schedule_visit: {
                // With PROGRAM "0" the dialog opens instead of the address list.
                if (not_complete_program.equals("0")) {
                    setDialog();
                    break;
                }
                // Passes empty strings for times, notes and date and the trainer reply's values
                // for the rest; this key is spelled "trainner_id" while the meeting screen gets
                // "trainer_id", so each receiver reads its own spelling.
                Intent intent = new Intent(context, AddressListActivity.class);
                intent.putExtra("from", "fitness");
                intent.putExtra("start_time_24", "");
                intent.putExtra("end_time_24", "");
                intent.putExtra("trainner_id", trainer_id);
                intent.putExtra("appt_id", appt_id);
                intent.putExtra("notes", "");
                intent.putExtra("date_str", "");
                intent.putExtra("total_amount", class_cost);
                intent.putExtra("plan_buyed", plan_buyed);
                startActivity(intent);
                break;
            }
            case R.id.btn_schedule_meeting: {
                Intent intent = new Intent(context, AddNewMeetingActivity.class);
                intent.putExtra("trainer_id", trainer_id);
                intent.putExtra("from", "new");
                intent.putExtra("plan_buyed", plan_buyed);
                startActivity(intent);
                break;
            }
            case R.id.btn_fitess_plan:
                if (!fitness_buy_or_not.equals("0")) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("page", "5");
                    // NEW_TASK with CLEAR_TASK empties the back stack, so MainActivity starts
                    // fresh on page "5" and Back does not return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                } else {
                    // Stores FITNESS_PLAN_TYPE "0" before starting the plan list, so the value is
                    // already saved when that screen opens.
                    PrefConnect.writeString(context, PrefConnect.FITNESS_PLAN_TYPE, "0");
                    startActivity(new Intent(getContext(), PlanListActivity.class));

                }
                break;
        }
    }

    /**
     * Holds the dialog most recently built by setDialog so its click listener can dismiss it; each
     * call replaces it.
     */
    Dialog dialog;

    /**
     * Builds a cancelable dialog with no title and a transparent window background, so only the
     * layout's own shapes show; dialog_signup_success must contain relative_go or the listener
     * setup fails on a null view.
     */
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
            public void onClick(View v) {
                dialog.dismiss();
                // PROGRAM_TYPE "1" is written before PhotoAddressActivity starts, so the value is
                // stored by the time that screen runs.
                PrefConnect.writeString(context, PrefConnect.PROGRAM_TYPE, "1");
                Intent intent=new Intent(context,PhotoAddressActivity.class);
                startActivity(intent);
            }
        });
    }

    private void setMyTrainer() {
        Log.e("MyTrainerReq","Language: "+language+"\nuser_id: "+user_id);
        apiService.callMyTrainerAPI(language, user_id).enqueue(new Callback<MyTrainerResponse>() {
            @Override
            public void onResponse(Call<MyTrainerResponse> call, Response<MyTrainerResponse> response) {
                // The body is serialized before the success check, so an error response logs the
                // text "null".
                Log.e("MyTrainerResp",new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    MyTrainerResponse myTrainerResponse = response.body();
                    if (myTrainerResponse != null) {
                        // Any other status, e.g. "0", takes the else branch: the placeholder stays
                        // visible and the trainer card is hidden.
                        if (myTrainerResponse.getStatus().equals("1")) {
                            // unbind nulls the view fields, so an answer that comes after the
                            // view is destroyed is dropped.
                            if (linearBeforeTrainer == null) return;
                            linearBeforeTrainer.setVisibility(View.GONE);
                            linearAfterTrainer.setVisibility(View.VISIBLE);
                            plan_buyed = myTrainerResponse.getData().getPlanBuyed();
                            appt_id = myTrainerResponse.getData().getId();
                            class_cost = myTrainerResponse.getData().getCost();
                            // An empty image URL skips Glide and keeps the layout's default
                            // picture.
                            if (!myTrainerResponse.getData().getImage().equals("")) {
                                Glide.with(context).load(myTrainerResponse.getData().getImage()).into(imgProfile);
                            }
                            // First and last name are joined with one space, e.g. "Ana" and "Ruiz"
                            // become "Ana Ruiz".
                            txtName.setText(myTrainerResponse.getData().getFirstName() + " " + myTrainerResponse.getData().getLastName());
                            txtEmail.setText(myTrainerResponse.getData().getEmail());
                            trainer_id = myTrainerResponse.getData().getId();
                            if (!myTrainerResponse.getData().getRating().equals("")) {
                                // A rating of "4.5" becomes 4.5f; an empty rating leaves the bar
                                // at its layout value.
                                ratingbar.setRating(Float.parseFloat(myTrainerResponse.getData().getRating()));
                            }
                            txtMobile.setText(myTrainerResponse.getData().getMobile());
                            txtAddress.setText(myTrainerResponse.getData().getAddress());
                        } else {
                            // Same destroyed-view check as the success branch, but here it guards
                            // the state change instead of returning early.
                            if (linearBeforeTrainer != null) {
                                linearBeforeTrainer.setVisibility(View.VISIBLE);
                                linearAfterTrainer.setVisibility(View.GONE);
                            }

                        }
                    }
                }
            }

            // A network failure leaves the layout unchanged and shows nothing to the user.
            @Override
            public void onFailure(Call<MyTrainerResponse> call, Throwable t) {
            }
        });
    }
}
