/*
 * Shows one booked class with its trainer and lets the user approve or reject it, rate it, or dial
 * the trainer. onCreate reads the launch extras and takes one of two paths. With "not_fcm" it
 * fills the screen at once from SecheduleFragment's shared list at the given position. Otherwise
 * it fetches the same details through setDetail and fills them in the network callback. Both paths
 * set appt_id, trainer_id and trainer_mobile_number, which the click handler, setStatusUpdate and
 * setRateTrainer read later. Both update calls send their change for appt_id and close the screen
 * when the server answers with status "1".
 */
package com.peldaren.app.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldaren.app.R;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.CommonResponse;
import com.peldaren.app.apiModel.TrainerClassDetail;
import com.peldaren.app.fragment.SecheduleFragment;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScheduleDetilsActivity extends AppCompatActivity {
    @BindView(R.id.btn_back_arrow)
    Button btnBackArrow;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_start)
    TextView txtStart;
    @BindView(R.id.txt_end)
    TextView txtEnd;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_email)
    TextView txtEmail;
    @BindView(R.id.txt_mobile)
    TextView txtMobile;
    @BindView(R.id.txt_mobile_new)
    TextView txtMobileNew;
    @BindView(R.id.btn_approve)
    Button btnApprove;
    @BindView(R.id.btn_reject)
    Button btnReject;
    @BindView(R.id.linear_approve_reject)
    LinearLayout linearApproveReject;
    @BindView(R.id.linear_request_detail)
    LinearLayout linearRequestDetail;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.txt_trainer_comment)
    TextView txtTrainerComment;
    @BindView(R.id.txt_your_comment)
    TextView txtYourComment;
    @BindView(R.id.btn_rate_class)
    Button btnRateClass;
    @BindView(R.id.linear_rate)
    LinearLayout linearRate;
    @BindView(R.id.linear_call)
    LinearLayout linearCall;
    @BindView(R.id.linear_meeting_detail)
    LinearLayout linearMeetingDetail;
    @BindView(R.id.linear_trainer_comment)
    LinearLayout linearTrainerComment;
    @BindView(R.id.linear_completed_detail)
    LinearLayout linearCompletedDetail;
    @BindView(R.id.linear_call_new)
    LinearLayout linearCallNew;
    /**
     * Set to this in onCreate and used for preferences, toasts and progress dialogs.
     */
    Context context;
    /**
     * Holds the rate dialog's star value as text, for example 4.5 stars becomes "4.5". It stays
     * empty until the rating bar reports a change, and submit refuses while it is empty. Being a
     * field, it keeps its value when the dialog is closed and opened again.
     */
    String rating="";
    /**
     * Shared by both update calls; each call replaces it, and its callback dismisses the current
     * one.
     */
    ProgressDialog progressDialog;
    ApiService apiService;
    /**
     * The most recently built rate dialog; setRateTrainer's response dismisses it.
     */
    Dialog dialog_rate;
    /**
     * language and user_id come from preferences. appt_id comes from the intent or the list.
     * trainer_id is set only from the list entry or from the detail response, so on the network
     * path it is null until that response arrives.
     */
    String language,user_id,appt_id,trainer_id;
    /**
     * Index into SecheduleFragment.my_classes_list; it defaults to 0 when the extra is absent.
     */
    int position;
    /**
     * The value of from selects the data path. trainer_mobile_number stays "" until details load,
     * so dialing earlier opens the dialer with no number.
     */
    String from,trainer_mobile_number="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_detils);
        ButterKnife.bind(this);
        context=this;
        if (getIntent()!=null){
            // The position extra matters only on the "not_fcm" path, where it picks the list
            // entry.
            position=getIntent().getIntExtra("position",0);
            // The launch must carry a "from" extra. This class only compares it with "fcm" and
            // "not_fcm".
            from=getIntent().getStringExtra("from");
            if (from.equals("fcm")){
                appt_id=getIntent().getStringExtra("appt_id");
                // A notification appt_id must contain a dash, and only the piece after the first
                // dash is kept. For example, "abc-42" gives "42", and "abc-42-x" also gives "42".
                String arry[]=appt_id.split("-");
                appt_id=arry[1];
            }
        }
        // The service must exist before either path or any click issues a request.
        apiService= RetrofitSingleton.createService(ApiService.class);
        // Language defaults to "1" and user id to "" when nothing is stored.
        language= PrefConnect.readString(context,PrefConnect.LANGUAGE_ID,"1");
        user_id= PrefConnect.readString(context,PrefConnect.USER_ID,"");
        // Only "not_fcm" reads the static list, which must still hold an entry at position. Every
        // other value of from, "fcm" included, goes to the network branch below.
        if (from.equals("not_fcm")) {
            // This overwrites any appt_id from the intent with the list entry's meeting id, which
            // both update calls then send.
            appt_id = SecheduleFragment.my_classes_list.get(position).getMeetingDetail().getId();
            trainer_id = SecheduleFragment.my_classes_list.get(position).getTrainerDetail().getTrainerId();
            txtName.setText(SecheduleFragment.my_classes_list.get(position).getTrainerDetail().getFirstName() + " " + SecheduleFragment.my_classes_list.get(position).getTrainerDetail().getLastName());
            // A date of "0000-00-00" means no date is set, so the start and end texts keep their
            // layout values.
            if (!SecheduleFragment.my_classes_list.get(position).getMeetingDetail().getDate().equals("0000-00-00")) {
                // The start view shows the converted date and start time, and the end view adds "
                // - " and the end time, so together they read as one range.
                txtStart.setText(GlobalMethods.DateConverdion(SecheduleFragment.my_classes_list.get(position).getMeetingDetail().getDate()) + " " + GlobalMethods.TimeConversionHome(SecheduleFragment.my_classes_list.get(position).getMeetingDetail().getStartTime()));
                txtEnd.setText(" - " + GlobalMethods.TimeConversionHome(SecheduleFragment.my_classes_list.get(position).getMeetingDetail().getEndTime()));
            }
            if (from.equals("fcm")) {
                setRatedialog();
            }
            Log.e("STATUS",SecheduleFragment.my_classes_list.get(position).getMeetingDetail().getAppoinmentStatus()+"\nApptId: "+appt_id);
            // Status codes "1" to "7" choose the label and which sections show; only "2" shows
            // approve/reject, only "6" the rate section, and only "1" also hides the meeting details. An unlisted code leaves
            // the label and sections as the layout sets them.
            if (SecheduleFragment.my_classes_list.get(position).getMeetingDetail().getAppoinmentStatus().equals("1")) {
                txtStatus.setText(getString(R.string.request_send));
                linearApproveReject.setVisibility(View.GONE);
                linearRate.setVisibility(View.GONE);
                linearMeetingDetail.setVisibility(View.GONE);
            } else if(SecheduleFragment.my_classes_list.get(position).getMeetingDetail().getAppoinmentStatus().equals("2")) {
                txtStatus.setText(getString(R.string.approve_class));
                linearApproveReject.setVisibility(View.VISIBLE);
                linearRate.setVisibility(View.GONE);
            }
            else if(SecheduleFragment.my_classes_list.get(position).getMeetingDetail().getAppoinmentStatus().equals("3")){
                txtStatus.setText(getString(R.string.class_fixed));
                linearApproveReject.setVisibility(View.GONE);
                linearRate.setVisibility(View.GONE);
            }
            else if(SecheduleFragment.my_classes_list.get(position).getMeetingDetail().getAppoinmentStatus().equals("4")){
                txtStatus.setText(getString(R.string.class_rejected));
                linearApproveReject.setVisibility(View.GONE);
                linearRate.setVisibility(View.GONE);
                txtStatus.setTextColor(getResources().getColor(R.color.pink));
            }
            else if(SecheduleFragment.my_classes_list.get(position).getMeetingDetail().getAppoinmentStatus().equals("5")){
                txtStatus.setText(getString(R.string.meeting_started));
                linearApproveReject.setVisibility(View.GONE);
                linearRate.setVisibility(View.GONE);
            }
            else if(SecheduleFragment.my_classes_list.get(position).getMeetingDetail().getAppoinmentStatus().equals("6")){
                txtStatus.setText(getString(R.string.rate_class));
                linearApproveReject.setVisibility(View.GONE);
                linearRate.setVisibility(View.VISIBLE);
            }
            else if(SecheduleFragment.my_classes_list.get(position).getMeetingDetail().getAppoinmentStatus().equals("7")){
                txtStatus.setText(getString(R.string.class_completed));
                linearApproveReject.setVisibility(View.GONE);
                linearRate.setVisibility(View.GONE);
            }
            // The trainer's mobile fills two views and is kept for the dial intents of both call
            // buttons.
            txtAddress.setText(SecheduleFragment.my_classes_list.get(position).getMeetingDetail().getAddress());
            txtEmail.setText(SecheduleFragment.my_classes_list.get(position).getTrainerDetail().getEmail());
            txtMobile.setText(SecheduleFragment.my_classes_list.get(position).getTrainerDetail().getMobile());
            txtMobileNew.setText(SecheduleFragment.my_classes_list.get(position).getTrainerDetail().getMobile());
            trainer_mobile_number=SecheduleFragment.my_classes_list.get(position).getTrainerDetail().getMobile();
            // Any comment status other than "0" shows the trainer's comment block.
            if (!SecheduleFragment.my_classes_list.get(position).getMeetingDetail().getTriner_comment_status().equals("0")){
                Log.e("I am in","training11111");
                linearTrainerComment.setVisibility(View.VISIBLE);
                txtTrainerComment.setText(SecheduleFragment.my_classes_list.get(position).getMeetingDetail().getTrainer_comments());
            } else {
                linearTrainerComment.setVisibility(View.GONE);
            }
            // A non-blank comment of the user's own means the class was already rated. The
            // completed block then shows and the rate section is hidden, which overrides the "6"
            // case above, so this check must stay after the status chain. The stored rating must
            // be numeric: "3.5" gives three and a half stars.
            if (!SecheduleFragment.my_classes_list.get(position).getMeetingDetail().getComments().trim().equals("")){
                linearCompletedDetail.setVisibility(View.VISIBLE); linearRate.setVisibility(View.GONE);
                txtYourComment.setText(SecheduleFragment.my_classes_list.get(position).getMeetingDetail().getComments());
                ratingbar.setRating(Float.parseFloat(SecheduleFragment.my_classes_list.get(position).getMeetingDetail().getRating()));
                Log.e("I am in",""+"training"+SecheduleFragment.my_classes_list.get(position).getMeetingDetail().getComments()+" "+SecheduleFragment.my_classes_list.get(position).getMeetingDetail().getRating());
            } else {
                linearCompletedDetail.setVisibility(View.GONE);
            }
        } else {
            //Call API
            if(GlobalMethods.isNetworkAvailable(context)) {
                setDetail();
            } else {
                GlobalMethods.Toast(context,getString(R.string.internet));
            }
        }
    }

    /**
     * The back-arrow button also routes here, so both ways out close the screen the same way.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * A single handler serves every bound view and branches on the view id. Approve sends "3" and
     * reject sends "4", the codes the status chain shows as class fixed and class rejected.
     */
    @OnClick({2131362283, R.id.btn_approve,R.id.linear_call_new, R.id.linear_call, R.id.btn_rate_class,R.id.btn_reject, R.id.btn_back_arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_arrow:
                onBackPressed();
                break;

            case R.id.btn_rate_class:
                // Each tap builds a new dialog. Because the rating field keeps its old value, a
                // second dialog can pass the rating check without the bar being touched.
                setRatedialog();
                break;

            case R.id.btn_approve:
                // Both status buttons check the network first; when offline they only toast and
                // send nothing.
                if(GlobalMethods.isNetworkAvailable(context)) {
                    setStatusUpdate("3");
                } else {
                    GlobalMethods.Toast(context,getString(R.string.internet));
                }
                break;

            case R.id.btn_reject:
                if(GlobalMethods.isNetworkAvailable(context)) {
                    setStatusUpdate("4");
                } else {
                    GlobalMethods.Toast(context,getString(R.string.internet));
                }
                break;

            case R.id.linear_call_new:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent calls = new Intent(Intent.ACTION_DIAL);
                calls.setData(Uri.parse("tel:" + trainer_mobile_number));
                startActivity(calls);
                break;

            case R.id.linear_call:
                Intent call = new Intent(Intent.ACTION_DIAL);
                call.setData(Uri.parse("tel:" + trainer_mobile_number));
                startActivity(call);
                break;
        }
    }

    /**
     * Sends a new status for appt_id behind a modal progress dialog. Status "1" shows the server
     * message and closes the screen. Any other status only shows the message and leaves the screen
     * open. An unsuccessful HTTP reply, a null body or a network failure only hide the progress
     * dialog, with no message.
     */
    private void setStatusUpdate(String status)
    {
        Log.e("StatusUpdateReq","Language: "+language+"\n UserId: "+ user_id+"\nAppt_id: "+ appt_id+"\nStatus: "+status);
        // The indeterminate progress dialog is shown first; its window is then made transparent
        // and its content replaced with the app's own progress layout.
        progressDialog = ProgressDialog.show(context,"", getResources().getString(R.string.loading), true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        Call<CommonResponse> call = apiService.callClassStatusUpdatesAPI(language,appt_id,user_id,status);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // The body is serialised for the log before any checks, so a null body logs as
                // "null".
                Log.e("StatusUpdateResp", new Gson().toJson(response.body()));
                // The progress dialog is dismissed before the result is inspected, so it closes on
                // every reply.
                progressDialog.dismiss();
                if (response.isSuccessful())
                {
                    CommonResponse responseBody=response.body();
                    if (responseBody!=null)
                    {
                        if (responseBody.getStatus().equals("1"))
                        {
                            GlobalMethods.Toast(context,responseBody.getMessage());
                            finish();
                        } else {
                            GlobalMethods.Toast(context,responseBody.getMessage());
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

    /**
     * Builds a fresh rating dialog and wires its listeners. Its views are looked up inside the
     * dialog, so the local ratingbar here is the dialog's input bar. The activity's ratingbar
     * field is the display bar on the page and is not changed. Submitting passes the trimmed
     * comment to setRateTrainer, which reads the rating field.
     */
    private void setRatedialog() {
        dialog_rate = new Dialog(this);
        dialog_rate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_rate.setContentView(R.layout.dialog_rate_class);
        dialog_rate.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button btnSubmitReport = dialog_rate.findViewById(R.id.btn_submit_report);
        ImageView imgClose = dialog_rate.findViewById(R.id.img_close);
        RatingBar ratingbar=dialog_rate.findViewById(R.id.ratingbar);
        EditText edtReportComment = dialog_rate.findViewById(R.id.edt_report_comments);
        // The dialog is shown before the listeners are attached; nothing can be submitted until
        // the user acts, so the order has no effect on input.
        dialog_rate.show();
        ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating_bar, boolean fromUser) {
                // The float is turned into text at once, for example 3.0 becomes "3.0", and it is
                // sent as that text.
                rating=rating_bar+"";
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog; the rating chosen so far stays in the field.
                dialog_rate.dismiss();
            }
        });
        btnSubmitReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment is trimmed, so a comment of only spaces counts as empty.
                String comments = edtReportComment.getText().toString().trim();
                // The rating is checked before the comment, so with both missing only the rating
                // prompt appears.
                if (rating.equals("")) {
                    GlobalMethods.Toast(context, getString(R.string.enter_rating));
                } else if (comments.equals("")) {
                    GlobalMethods.Toast(context, getString(R.string.enter_comment));
                } else {
                    if (GlobalMethods.isNetworkAvailable(context)) {
                        setRateTrainer(comments);
                    } else {
                        GlobalMethods.Toast(context, getString(R.string.internet));
                    }
                }
            }
        });
    }

    /**
     * Posts the rating and comment for appt_id and trainer_id. On any reply both the progress and
     * rate dialogs close before the result is read. A server status other than "1" leaves the
     * screen open with its message, and the user must reopen the dialog to try again. On a network
     * failure only the progress dialog closes, so the rate dialog stays open for another submit.
     */
    private void setRateTrainer(String comment)
    {
        Log.e("RateClassReq","Language: "+language+"\n UserId: "+ user_id+"\nAppt_id: "+ appt_id+"\nTrainerId: "+trainer_id+"\nRating: "+rating+"\nComment: "+comment);
        // The same progress setup as setStatusUpdate; this replaces the shared progressDialog
        // field.
        progressDialog = ProgressDialog.show(context,"", getResources().getString(R.string.loading), true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        Call<CommonResponse> call = apiService.callRateTrainersAPI(language,appt_id,user_id,trainer_id,rating,comment);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.e("RateClassResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                dialog_rate.dismiss();
                if (response.isSuccessful())
                {
                    CommonResponse responseBody=response.body();
                    if (responseBody!=null)
                    {
                        if (responseBody.getStatus().equals("1"))
                        {
                            GlobalMethods.Toast(context,responseBody.getMessage());
                            finish();
                        } else {
                            GlobalMethods.Toast(context,responseBody.getMessage());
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

    /**
     * Loads the class details when the screen was not started from the list. No progress dialog is
     * shown. The views and the shared fields are filled only when the reply succeeds, has a body
     * and carries status "1"; any other reply leaves the layout defaults in place.
     */
    private void setDetail() {
        Log.e("ApptDetailReq","Language: "+language+"\nuser_id: "+user_id+"\nappt_id: "+appt_id);
        Call<TrainerClassDetail> call = apiService.callTrainerDetail(language,user_id,appt_id);
        call.enqueue(new Callback<TrainerClassDetail>() {
            @Override
            public void onResponse(Call<TrainerClassDetail> call, Response<TrainerClassDetail> response) {
                Log.e("ApptDetailResp",new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    TrainerClassDetail responseBody = response.body();
                    if (responseBody != null) {
                        if (responseBody.getStatus().equals("1")) {
                            // trainer_id is first set here on this path, so a rating can carry a
                            // trainer id only after this response.
                            trainer_id = responseBody.getData().getTrainerDetail().getTrainerId();
                            txtName.setText(responseBody.getData().getTrainerDetail().getFirstName()+" "+responseBody.getData().getTrainerDetail().getLastName());
                            // The same "0000-00-00" rule as the list path keeps the layout times
                            // when no date is set.
                            if (!responseBody.getData().getMeetingDetail().getDate().equals("0000-00-00")) {
                                txtStart.setText(GlobalMethods.DateConverdion(responseBody.getData().getMeetingDetail().getDate()) + " " + GlobalMethods.TimeConversionHome(responseBody.getData().getMeetingDetail().getStartTime()));
                                txtEnd.setText(" - " + GlobalMethods.TimeConversionHome(responseBody.getData().getMeetingDetail().getEndTime()));
                            }
                            // For a notification launch on a finished class ("6") the rate dialog
                            // opens by itself as soon as the details arrive, unless the screen is
                            // already closing.
                            if (from.equals("fcm") && responseBody.getData().getMeetingDetail().getAppoinmentStatus().equals("6") && !isFinishing()) {
                                setRatedialog();
                            }
                            Log.e("STATUS",responseBody.getData().getMeetingDetail().getAppoinmentStatus()+"\nApptId: "+appt_id);
                            // This chain repeats the list path's status handling, so a new status
                            // code must be added to both chains.
                            if (responseBody.getData().getMeetingDetail().getAppoinmentStatus().equals("1")) {
                                txtStatus.setText(getString(R.string.request_send));
                                linearApproveReject.setVisibility(View.GONE);
                                linearRate.setVisibility(View.GONE);
                                linearMeetingDetail.setVisibility(View.GONE);
                            } else if(responseBody.getData().getMeetingDetail().getAppoinmentStatus().equals("2")) {
                                txtStatus.setText(getString(R.string.approve_class));
                                linearApproveReject.setVisibility(View.VISIBLE);
                                linearRate.setVisibility(View.GONE);
                            }
                            else if(responseBody.getData().getMeetingDetail().getAppoinmentStatus().equals("3")){
                                txtStatus.setText(getString(R.string.class_fixed));
                                linearApproveReject.setVisibility(View.GONE);
                                linearRate.setVisibility(View.GONE);
                            }
                            else if(responseBody.getData().getMeetingDetail().getAppoinmentStatus().equals("4")){
                                txtStatus.setText(getString(R.string.class_rejected));
                                linearApproveReject.setVisibility(View.GONE);
                                linearRate.setVisibility(View.GONE);
                                txtStatus.setTextColor(getResources().getColor(R.color.pink));
                            }
                            else if(responseBody.getData().getMeetingDetail().getAppoinmentStatus().equals("5")){
                                txtStatus.setText(getString(R.string.meeting_started));
                                linearApproveReject.setVisibility(View.GONE);
                                linearRate.setVisibility(View.GONE);
                            }
                            else if(responseBody.getData().getMeetingDetail().getAppoinmentStatus().equals("6")){
                                txtStatus.setText(getString(R.string.rate_class));
                                linearApproveReject.setVisibility(View.GONE);
                                linearRate.setVisibility(View.VISIBLE);
                            }
                            else if(responseBody.getData().getMeetingDetail().getAppoinmentStatus().equals("7")){
                                txtStatus.setText(getString(R.string.class_completed));
                                linearApproveReject.setVisibility(View.GONE);
                                linearRate.setVisibility(View.GONE);
                            }
                            txtAddress.setText(responseBody.getData().getMeetingDetail().getAddress());
                            txtEmail.setText(responseBody.getData().getTrainerDetail().getEmail());
                            txtMobile.setText(responseBody.getData().getTrainerDetail().getMobile());
                            txtMobileNew.setText(responseBody.getData().getTrainerDetail().getMobile());
                            // Until this line runs, both call buttons dial an empty number.
                            trainer_mobile_number=responseBody.getData().getTrainerDetail().getMobile();
                            // The getters here are spelled differently from the list model's,
                            // though they hold the same meaning: any value other than "0" shows
                            // the trainer comment.
                            if (!responseBody.getData().getMeetingDetail().getTrinerCommentStatus().equals("0")){
                                linearTrainerComment.setVisibility(View.VISIBLE);
                                txtTrainerComment.setText(responseBody.getData().getMeetingDetail().getTrainerComments());
                            } else {
                                linearTrainerComment.setVisibility(View.GONE);
                            }
                            // A non-blank own comment shows the completed block, and its rating
                            // must parse as a float.
                            if (!responseBody.getData().getMeetingDetail().getComments().trim().equals("")){
                                linearCompletedDetail.setVisibility(View.VISIBLE);
                                txtYourComment.setText(responseBody.getData().getMeetingDetail().getComments());
                                ratingbar.setRating(Float.parseFloat(responseBody.getData().getMeetingDetail().getRating()));
                            } else {
                                linearCompletedDetail.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            // A network failure does nothing, so the screen keeps its layout content, trainer_id
            // stays null and no message is shown.
            @Override
            public void onFailure(Call<TrainerClassDetail> call, Throwable t) {
            }
        });
    }
}
