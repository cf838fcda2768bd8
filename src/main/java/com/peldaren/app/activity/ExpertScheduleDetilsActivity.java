/*
 * Shows one scheduled class with an expert and lets the user approve it, reject it, call the
 * expert or rate the class. onCreate reads the "from" extra. With "not_fcm" it fills the views
 * straight from the shared expert_classes_list entry at the given position; with any other value
 * it calls setDetail, which fetches the record using the appt_id taken from the "appt_id" extra
 * when "from" is "fcm". Both paths turn the status code into a label and a set of visible rows,
 * and they store appt_id, trainer_id and trainer_mobile_number in fields that the click handlers
 * read later. Approve and reject go through setStatusUpdate, and rating goes through setRatedialog
 * and then setRateTrainer; a server status of "1" from either call closes the screen.
 */
package com.peldaren.app.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.peldaren.app.apiModel.ExpertClassDetail;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.peldaren.app.fragment.ExpertSecheduleFragment.expert_classes_list;

public class ExpertScheduleDetilsActivity extends AppCompatActivity {

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_start)
    TextView txtStart;
    @BindView(R.id.txt_end)
    TextView txtEnd;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.txt_your_comment)
    TextView txtYourComment;
    @BindView(R.id.linear_completed_detail)
    LinearLayout linearCompletedDetail;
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
    @BindView(R.id.txt_trainer_comment)
    TextView txtTrainerComment;
    @BindView(R.id.linear_trainer_comment)
    LinearLayout linearTrainerComment;
    @BindView(R.id.linear_meeting_detail)
    LinearLayout linearMeetingDetail;
    @BindView(R.id.linear_call)
    LinearLayout linearCall;
    @BindView(R.id.linear_call_new)
    LinearLayout linearCallNew;
    @BindView(R.id.btn_rate_class)
    Button btnRateClass;
    @BindView(R.id.linear_rate)
    LinearLayout linearRate;
    @BindView(R.id.btn_back_arrow)
    Button btnBackArrow;
    /**
     * These are the request parameters shared by the three API calls. appt_id and trainer_id come
     * from the list entry or the fetched detail, and language and user_id come from preferences.
     */
    String appt_id, user_id, language, trainer_id;
    Context context;
    /**
     * Index into expert_classes_list; it is read only on the "not_fcm" path and is 0 when the
     * intent carries no "position" extra.
     */
    int position;
    /**
     * Reassigned on every request. Each callback dismisses whatever dialog the field holds when
     * the response arrives.
     */
    ProgressDialog progressDialog;
    ApiService apiService;
    /**
     * Kept as a field so that the rating request's callback can close the dialog after the
     * response.
     */
    Dialog dialog_rate;
    /**
     * An empty string means no rating has been chosen; the submit check relies on this. It is not
     * cleared when the dialog is opened again, so a value chosen earlier still passes that check.
     */
    String rating = "", from;
    /**
     * Filled in onCreate or in setDetail. Until then both call rows dial "tel:" with nothing after
     * it.
     */
    String trainer_mobile_number = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_detils_expert);
        // Must run after setContentView, because binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);

        context = this;

        if (getIntent() != null) {
            position = getIntent().getIntExtra("position", 0);
            from = getIntent().getStringExtra("from");
           if(from.equals("fcm")){
               appt_id = getIntent().getStringExtra("appt_id");
               // Keeps only the text between the first and second hyphen; for example "ab-42"
               // becomes "42". The extra must contain at least one hyphen, because without one the
               // array has no element 1.
               appt_id = appt_id.split("-")[1];
           }
        }
        apiService = RetrofitSingleton.createService(ApiService.class);

        // If nothing is stored, language falls back to "1" and user_id to an empty string.
        language = PrefConnect.readString(context,PrefConnect.LANGUAGE_ID,"1");
        user_id = PrefConnect.readString(context,PrefConnect.USER_ID,"");

        // On this path nothing is fetched. The screen shows the list row as it was when the list
        // was loaded, and later status changes are not seen until that list is reloaded.
        if (from.equals("not_fcm")) {

            // appt_id and trainer_id are taken here so that the approve, reject and rate requests
            // can use them.
            appt_id = expert_classes_list.get(position).getMeetingDetail().getId();
            trainer_id = expert_classes_list.get(position).getExpertDetail().getExpertId();

            txtName.setText(expert_classes_list.get(position).getExpertDetail().getFirstName() + " " + expert_classes_list.get(position).getExpertDetail().getLastName());

            // "0000-00-00" is treated as no date, so the start and end views keep their layout
            // text.
            if (!expert_classes_list.get(position).getMeetingDetail().getDate().equals("0000-00-00")) {
                txtStart.setText(GlobalMethods.DateConverdion(expert_classes_list.get(position).getMeetingDetail().getDate()) + " " + GlobalMethods.TimeConversionHome(expert_classes_list.get(position).getMeetingDetail().getStartTime()));
                txtEnd.setText(GlobalMethods.TimeConversionHome(" - " + expert_classes_list.get(position).getMeetingDetail().getEndTime()));
            }

            Log.e("STATUS", expert_classes_list.get(position).getMeetingDetail().getAppoinmentStatus() + "\nApptId: " + appt_id);

            // Status codes "1" to "7" are mapped here and again in setDetail, so keep both chains
            // the same. Only "2" shows the approve/reject row and only "6" shows the rate
            // button. An unlisted code leaves text and visibility as the layout sets them.
            if (expert_classes_list.get(position).getMeetingDetail().getAppoinmentStatus().equals("1")) {
                txtStatus.setText(getString(R.string.request_send));
                linearApproveReject.setVisibility(View.GONE);
                linearRate.setVisibility(View.GONE);
                // This is the only branch that changes the meeting-detail block; the other codes
                // leave it as the layout sets it.
                linearMeetingDetail.setVisibility(View.GONE);
            } else if (expert_classes_list.get(position).getMeetingDetail().getAppoinmentStatus().equals("2")) {
                txtStatus.setText(getString(R.string.approve_class));
                linearApproveReject.setVisibility(View.VISIBLE);
                linearRate.setVisibility(View.GONE);
            } else if (expert_classes_list.get(position).getMeetingDetail().getAppoinmentStatus().equals("3")) {
                txtStatus.setText(getString(R.string.class_fixed));
                linearApproveReject.setVisibility(View.GONE);
                linearRate.setVisibility(View.GONE);
            } else if (expert_classes_list.get(position).getMeetingDetail().getAppoinmentStatus().equals("4")) {
                txtStatus.setText(getString(R.string.class_rejected));
                linearApproveReject.setVisibility(View.GONE);
                linearRate.setVisibility(View.GONE);
                // Only code "4" changes the text colour, and no branch sets it back.
                txtStatus.setTextColor(getResources().getColor(R.color.pink));
            } else if (expert_classes_list.get(position).getMeetingDetail().getAppoinmentStatus().equals("5")) {
                txtStatus.setText(getString(R.string.meeting_started));
                linearApproveReject.setVisibility(View.GONE);
                linearRate.setVisibility(View.GONE);
            } else if (expert_classes_list.get(position).getMeetingDetail().getAppoinmentStatus().equals("6")) {
                txtStatus.setText(getString(R.string.rate_class));
                linearApproveReject.setVisibility(View.GONE);
                linearRate.setVisibility(View.VISIBLE);
            } else if (expert_classes_list.get(position).getMeetingDetail().getAppoinmentStatus().equals("7")) {
                txtStatus.setText(getString(R.string.class_completed));
                linearApproveReject.setVisibility(View.GONE);
                linearRate.setVisibility(View.GONE);
            }

            txtAddress.setText(expert_classes_list.get(position).getMeetingDetail().getAddress());
            txtEmail.setText(expert_classes_list.get(position).getExpertDetail().getEmail());
            txtMobile.setText(expert_classes_list.get(position).getExpertDetail().getMobile());
            txtMobileNew.setText(expert_classes_list.get(position).getExpertDetail().getMobile());
            // Stored for the two dial handlers in onViewClicked.
            trainer_mobile_number = expert_classes_list.get(position).getExpertDetail().getMobile();

            // Any expert comment status other than "0", including an empty string, shows the
            // expert's comment row.
            if (!expert_classes_list.get(position).getMeetingDetail().getExpertCommentStatus().equals("0")) {
                linearTrainerComment.setVisibility(View.VISIBLE);
                txtTrainerComment.setText(expert_classes_list.get(position).getMeetingDetail().getExpertComments());
            } else {
                linearTrainerComment.setVisibility(View.GONE);
            }

            // A non-empty own comment shows the completed block. The rating must then parse as a
            // float: "4.5" fills four and a half stars, while a non-numeric value throws
            // NumberFormatException.
            if (!expert_classes_list.get(position).getMeetingDetail().getComments().equals("")) {
                linearCompletedDetail.setVisibility(View.VISIBLE);
                txtYourComment.setText(expert_classes_list.get(position).getMeetingDetail().getComments());
                ratingbar.setRating(Float.parseFloat(expert_classes_list.get(position).getMeetingDetail().getRating()));
            } else {
                linearCompletedDetail.setVisibility(View.GONE);
            }

        } else {
            // This branch runs for any "from" value other than "not_fcm". When offline only a
            // toast appears and every view keeps its layout defaults, because setDetail is never
            // called.
            if (GlobalMethods.isNetworkAvailable(context)) {
                setDetail();
            } else {
                GlobalMethods.Toast(context, getString(R.string.internet));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The switch below matches six of the listed ids. A click from a view whose id matches none of
     * the cases does nothing.
     */
    @OnClick({2131362283, R.id.btn_approve, R.id.btn_back_arrow, R.id.btn_rate_class, R.id.btn_reject, R.id.linear_call, R.id.linear_call_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Approve sends "3" and reject sends "4", the same codes the status mapping shows as
            // fixed and rejected.
            case R.id.btn_approve:
                if (GlobalMethods.isNetworkAvailable(context)) {
                    setStatusUpdate("3");
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;
            case R.id.btn_reject:
                if (GlobalMethods.isNetworkAvailable(context)) {
                    setStatusUpdate("4");
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;
            case R.id.btn_back_arrow:
                onBackPressed();
                break;
            case R.id.btn_rate_class:
                setRatedialog();
                break;
            // Both call rows open the dialer with the stored number already filled in. ACTION_DIAL
            // only opens the dialer; it does not place the call.
            case R.id.linear_call:
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + trainer_mobile_number));
                startActivity(callIntent);
                break;
            case R.id.linear_call_new:
                Intent newIntent = new Intent(Intent.ACTION_DIAL);
                newIntent.setData(Uri.parse("tel:" + trainer_mobile_number));
                startActivity(newIntent);
                break;
        }
    }

    /**
     * Sends appt_id, user_id and the requested status code, showing a blocking progress dialog
     * while the request runs. A server status of "1" shows the server message and closes the
     * screen; any other status shows the message and leaves the screen open.
     */
    private void setStatusUpdate(String req_status) {

        Log.e("StatusUpdateReq", "Language: " + language + "\n UserId: " + user_id + "\nAppt_id: " + appt_id + "\nStatus: " + req_status);


        // The dialog is shown first and only then given the custom layout and a transparent
        // background, so the "loading" text passed here is replaced by that layout.
        progressDialog = ProgressDialog.show(context,"",getResources().getString(R.string.loading),true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);

        apiService.callMeetingStatusUpdatesAPI(language,appt_id,user_id,req_status).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                Log.e("StatusUpdateResp",new Gson().toJson(response.body()));

                // Dismissed before any check, so an HTTP error or a null body still clears the
                // dialog. Those paths then show nothing more.
                progressDialog.dismiss();

                if (response.isSuccessful()){
                    CommonResponse commonResponse = response.body();

                    if (commonResponse != null){
                        if (commonResponse.getStatus().equals("1")){
                            GlobalMethods.Toast(context,commonResponse.getMessage());
                           finish();
                        }else {
                            GlobalMethods.Toast(context,commonResponse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // A network or parse failure only removes the progress dialog; no message is shown
                // and the screen stays open.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Builds a new dialog on each call and points dialog_rate at it. It can be opened from the
     * rate button or automatically from setDetail.
     */
    private void setRatedialog() {

        dialog_rate = new Dialog(this);
        dialog_rate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_rate.setContentView(R.layout.dialog_rate_class);
        dialog_rate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button btnSubmitReport = dialog_rate.findViewById(R.id.btn_submit_report);
        ImageView imgClose = dialog_rate.findViewById(R.id.img_close);
        // This is the dialog's own rating bar, found in the dialog layout, not the bound ratingbar
        // field that shows an earlier rating on the screen.
        RatingBar ratingBar = dialog_rate.findViewById(R.id.ratingbar);

        EditText edtReportComment = dialog_rate.findViewById(R.id.edt_report_comments);

        dialog_rate.show();

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // v is a float, so a rating of three and a half stars is stored as "3.5". Zero
                // becomes "0.0", which is not empty and passes the submit check.
                rating = "" + v;
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_rate.dismiss();
            }
        });

        btnSubmitReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String comment = edtReportComment.getText().toString().trim();
                // The rating is checked before the comment, so only one toast appears at a time.
                // The comment is trimmed, so an entry made only of spaces counts as empty.
                if (rating.equals("")) {
                    GlobalMethods.Toast(context, getString(R.string.enter_rating));
                } else if (comment.equals("")) {
                    GlobalMethods.Toast(context, getString(R.string.enter_comment));
                } else {
                    if (GlobalMethods.isNetworkAvailable(context)) {
                        // The dialog stays open while the request runs; setRateTrainer's response
                        // callback closes it.
                        setRateTrainer(comment);
                    } else {
                        GlobalMethods.Toast(context, getString(R.string.internet));
                    }
                }
            }
        });
    }

    /**
     * Besides the ids and language, this request sends trainer_id together with the rating string
     * and comment. It follows the same progress and finish handling as setStatusUpdate.
     */
    private void setRateTrainer(String comment) {

        Log.e("ExpertRateClassReq", "Language: " + language + "\n UserId: " + user_id + "\nAppt_id: " + appt_id + "\nTrainerId: " + trainer_id + "\nRating: " + rating + "\nComment: " + comment);


        progressDialog = ProgressDialog.show(context,"",getResources().getString(R.string.loading),true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);

        apiService.callExpertRatingAPI(language,appt_id,user_id,trainer_id,rating,comment).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.e("ExpertRateClassResp",new Gson().toJson(response.body()));

                progressDialog.dismiss();
                // The rating dialog closes on every response, whatever the status. On failure it
                // stays open, so the user can submit again.
                dialog_rate.dismiss();

                // If the HTTP response is not successful, both dialogs are already closed and no
                // message is shown.
                if (response.isSuccessful()){
                    CommonResponse commonResponse = response.body();

                    if (commonResponse != null){
                        if (commonResponse.getStatus().equals("1")){
                            GlobalMethods.Toast(context,commonResponse.getMessage());
                            finish();
                        }else {
                            GlobalMethods.Toast(context,commonResponse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Only the progress dialog is closed here, so the rating dialog and its entered
                // values remain for another try.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Fetches one appointment by appt_id and fills the same views as the list path in onCreate. No
     * progress dialog is shown while it loads.
     */
    private void setDetail() {
        Log.e("ApptDetailReq", "Language: " + language + "\nuser_id: " + user_id + "\nappt_id: " + appt_id);

        apiService.callExpertDetail(language, user_id, appt_id).enqueue(new Callback<ExpertClassDetail>() {
            @Override
            public void onResponse(Call<ExpertClassDetail> call, Response<ExpertClassDetail> response) {
                Log.e("ApptDetailResp", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    ExpertClassDetail classDetail = response.body();
                    // A null body, a non-success HTTP code or a status other than "1" leaves every
                    // view at its layout defaults.
                    if (classDetail != null) {

                        if (classDetail.getStatus().equals("1")) {

                            // Saved for setRateTrainer. Without a successful fetch, trainer_id
                            // stays null on this path.
                            trainer_id = classDetail.getData().getExpertDetail().getExpertId();

                            txtName.setText(classDetail.getData().getExpertDetail().getFirstName() + " " + classDetail.getData().getExpertDetail().getLastName());

                            if (!classDetail.getData().getMeetingDetail().getDate().equals("0000-00-00")) {
                                txtStart.setText(GlobalMethods.DateConverdion(classDetail.getData().getMeetingDetail().getDate()) + " " + GlobalMethods.TimeConversionHome(classDetail.getData().getMeetingDetail().getStartTime()));
                                txtEnd.setText(GlobalMethods.TimeConversionHome(" - " + classDetail.getData().getMeetingDetail().getEndTime()));
                            }

                            // Status "6" opens the rating dialog at once, as well as showing the
                            // rate button below. The isFinishing check stops a dialog being shown
                            // for an activity that is already closing, which would fail to attach
                            // its window.
                            if (classDetail.getData().getMeetingDetail().getAppoinmentStatus().equals("6") && !isFinishing()) {
                                setRatedialog();
                            }

                            Log.e("STATUS", classDetail.getData().getMeetingDetail().getAppoinmentStatus() + "\nApptId: " + appt_id);

                            if (classDetail.getData().getMeetingDetail().getAppoinmentStatus().equals("1")) {
                                txtStatus.setText(getString(R.string.request_send));
                                linearApproveReject.setVisibility(View.GONE);
                                linearRate.setVisibility(View.GONE);
                                linearMeetingDetail.setVisibility(View.GONE);
                            } else if (classDetail.getData().getMeetingDetail().getAppoinmentStatus().equals("2")) {
                                txtStatus.setText(getString(R.string.approve_class));
                                linearApproveReject.setVisibility(View.VISIBLE);
                                linearRate.setVisibility(View.GONE);
                            } else if (classDetail.getData().getMeetingDetail().getAppoinmentStatus().equals("3")) {
                                txtStatus.setText(getString(R.string.class_fixed));
                                linearApproveReject.setVisibility(View.GONE);
                                linearRate.setVisibility(View.GONE);
                            } else if (classDetail.getData().getMeetingDetail().getAppoinmentStatus().equals("4")) {
                                txtStatus.setText(getString(R.string.class_rejected));
                                linearApproveReject.setVisibility(View.GONE);
                                linearRate.setVisibility(View.GONE);
                                txtStatus.setTextColor(getResources().getColor(R.color.pink));
                            } else if (classDetail.getData().getMeetingDetail().getAppoinmentStatus().equals("5")) {
                                txtStatus.setText(getString(R.string.meeting_started));
                                linearApproveReject.setVisibility(View.GONE);
                                linearRate.setVisibility(View.GONE);
                            } else if (classDetail.getData().getMeetingDetail().getAppoinmentStatus().equals("6")) {
                                txtStatus.setText(getString(R.string.rate_class));
                                linearApproveReject.setVisibility(View.GONE);
                                linearRate.setVisibility(View.VISIBLE);
                            } else if (classDetail.getData().getMeetingDetail().getAppoinmentStatus().equals("7")) {
                                txtStatus.setText(getString(R.string.class_completed));
                                linearApproveReject.setVisibility(View.GONE);
                                linearRate.setVisibility(View.GONE);
                            }

                            txtAddress.setText(classDetail.getData().getMeetingDetail().getAddress());
                            txtEmail.setText(classDetail.getData().getExpertDetail().getEmail());
                            txtMobile.setText(classDetail.getData().getExpertDetail().getMobile());
                            txtMobileNew.setText(classDetail.getData().getExpertDetail().getMobile());
                            // Replaces the empty default, so the call rows dial the expert only
                            // after this response arrives.
                            trainer_mobile_number = classDetail.getData().getExpertDetail().getMobile();

                            if (!classDetail.getData().getMeetingDetail().getExpertCommentStatus().equals("0")) {
                                linearTrainerComment.setVisibility(View.VISIBLE);
                                txtTrainerComment.setText(classDetail.getData().getMeetingDetail().getExpertComments());
                            } else {
                                linearTrainerComment.setVisibility(View.GONE);
                            }

                            if (!classDetail.getData().getMeetingDetail().getComments().equals("")) {
                                linearCompletedDetail.setVisibility(View.VISIBLE);
                                txtYourComment.setText(classDetail.getData().getMeetingDetail().getComments());
                                // Uses the same float parse as the list path, so a non-numeric
                                // rating from the server throws here as well.
                                ratingbar.setRating(Float.parseFloat(classDetail.getData().getMeetingDetail().getRating()));
                            } else {
                                linearCompletedDetail.setVisibility(View.GONE);
                            }

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ExpertClassDetail> call, Throwable t) {

            }
        });
    }
}
