/*
 * Collects payment for one of seven purchase kinds picked by the "type" intent extra, either
 * through an embedded payment web page or through a card form sent to a charge API, then records
 * the purchase with a matching API call. onCreate reads the extras for that kind into fields,
 * clears any stored coupon and loads the payment page; onResume reads a coupon back from
 * preferences, works out the discounted total and reloads the page when the coupon changes. Once
 * the page reaches a URL with ref_payco, or the charge API succeeds, the payment reference lands
 * in pay_id and one type switch starts the booking call. All booking calls share one progress
 * dialog and finish by opening MainActivity with a "page" extra or by showing a success dialog.
 * The card number field is reformatted as the user types by the TextWatcher methods at the end.
 */
package com.peldaren.app.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldaren.app.MainActivity;
import com.peldaren.app.R;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.ChargeResponse;
import com.peldaren.app.apiModel.CommonResponse;
import com.peldaren.app.apiModel.CouponListResponse;
import com.peldaren.app.apiModel.DietPlanResponse;
import com.peldaren.app.apiModel.FitnessPlanResponse;
import com.peldaren.app.apiModel.StatusMessageResp;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements TextWatcher itself so the card number field can be reformatted to the
 * 0000-0000-0000-0000 pattern as the user types; only edtCardNumber is registered as a source in
 * onCreate.
 */
public class CardDetailActivity extends AppCompatActivity implements TextWatcher {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_Ppay)
    Button btnPpay;
    @BindView(R.id.edt_card_number)
    EditText edtCardNumber;
    @BindView(R.id.edt_edit_month)
    EditText edtEditMonth;
    @BindView(R.id.edt_year)
    EditText edtYear;
    @BindView(R.id.edt_cvv)
    EditText edtCvv;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.txt_total_calories)
    TextView txtTotalCalories;
    @BindView(R.id.progressBar_cyclic)
    ProgressBar progressBarCyclic;
    @BindView(R.id.linear_coupon)
    LinearLayout linearCoupon;
    @BindView(R.id.linear_parent_coupon)
    LinearLayout linearParentCoupon;
    @BindView(R.id.linear_applied_coupon)
    LinearLayout linearAppliedCoupon;
    @BindView(R.id.txt_remove)
    TextView txtRemove;
    @BindView(R.id.txt_coupon_amount)
    TextView txtCouponAmount;
    @BindView(R.id.linear_web)
    LinearLayout linearWeb;

    private static final char CARD_NUMBER_DIVIDER = '-';
    private static final char CARD_DATE_DIVIDER = '/';

    private static final int CARD_NUMBER_TOTAL_SYMBOLS = 19; // size of pattern 0000-0000-0000-0000
    private static final int CARD_NUMBER_TOTAL_DIGITS = 16; // max numbers of digits in pattern: 0000 x 4
    private static final int CARD_NUMBER_DIVIDER_MODULO = 5; // means divider position is every 5th symbol beginning with 1
    private static final int CARD_NUMBER_DIVIDER_POSITION = CARD_NUMBER_DIVIDER_MODULO - 1; // means divider position is given for <i>each cycled</i> 5 symbols

    private static final int CARD_DATE_TOTAL_SYMBOLS = 5; // size of pattern MM/YY
    private static final int CARD_DATE_TOTAL_DIGITS = 4; // max numbers of digits
    private static final int CARD_DATE_DIVIDER_MODULO = 3; // means divider position is every 3rd symbol beginning with 1
    private static final int CARD_DATE_DIVIDER_POSITION = CARD_DATE_DIVIDER_MODULO - 1; // means divider position is given for <i>each cycled</i> 3 symbols

    private static final int CARD_CVC_TOTAL_SYMBOLS = 3; // max number of cvc digits
    /**
     * Screen state shared by onCreate, onResume and the booking calls; each purchase type fills
     * only its own subset from the intent, and the rest stay null. coupon_amount holds the total
     * after any coupon, and it is what the charge and checkout calls send.
     */
    String card_number, exp_month, exp_year, card_cvv, language, shipping_cost, expert_id,
            user_id, type, amount, addrress_id, diet_plan_type, diet_plan_id, fitness_plan_id, fitness_plan_type,
            date_str, start_time, end_time, total_amount, start_time_24, end_time_24, trainner_id, appt_id, notes,
            coupon_id, coupon_type, coupon_value, food_ids, date, address_id, food_type, coupon_amount = "", fitness_buy_or_not;
    Context context;
    ApiService apiService;
    ProgressDialog progressDialog;
    Dialog dialog;
    Dialog firstvisit;
    /**
     * Overwritten with the payment reference before any booking call, either from the ref_payco
     * part of the web page URL or from the charge API's data field.
     */
    String pay_id = "12345";
    /**
     * Discount amount passed to the booking APIs next to coupon_id; onResume fills it and a coupon
     * removal resets it to empty.
     */
    String coupon_amount_api = "";
    /**
     * Id of the coupon whose discounted total is currently loaded in the payment page; onResume
     * compares against it so the page reloads only when the coupon actually changes, not on every
     * resume.
     */
    String loaded_coupon_id = "";

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_card_detail);
        ButterKnife.bind(this);
        // Only the card number field is given this watcher, so afterTextChanged reformats that
        // field alone.
        edtCardNumber.addTextChangedListener(this);
        context = this;
        // Read once here and used later by setScheduleClass to choose between "1" and "2"; the
        // fallback "0" is the value that picks "1".
        fitness_buy_or_not = PrefConnect.readString(context, PrefConnect.FITNESS_PLAN_ID, "0");
        apiService = RetrofitSingleton.createService(ApiService.class);
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        // Clears all three coupon prefs so the onResume that runs right after onCreate starts this
        // screen without a coupon and sets coupon_amount to the full total.
        PrefConnect.writeString(context, PrefConnect.COUPON_ID, "");
        PrefConnect.writeString(context, PrefConnect.COUPON_VALUE, "");
        PrefConnect.writeString(context, PrefConnect.COUPON_TYPE, "");
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            Log.e("TYPE", type);
            // Appointment type "4" never shows the coupon section; setCouponList applies the same
            // rule again once the coupon list response arrives.
            if (type.equals("4")) {
                linearParentCoupon.setVisibility(View.GONE);
            } else {
                linearParentCoupon.setVisibility(View.VISIBLE);
            }
            // Each branch copies only the extras its booking call needs; every branch reads
            // total_amount, which is shown below and used to build the payment page URL.
            if (type.trim().equals("1")) {
                amount = getIntent().getStringExtra("amount");
                shipping_cost = getIntent().getStringExtra("shipping_cost");
                total_amount = getIntent().getStringExtra("total_amount");
                addrress_id = getIntent().getStringExtra("addrress_id");

            } else if (type.trim().equals("2")) {
                diet_plan_id = getIntent().getStringExtra("diet_plan_id");
                diet_plan_type = getIntent().getStringExtra("diet_plan_type");
                total_amount = getIntent().getStringExtra("total_amount");

            } else if (type.trim().equals("3")) {
                fitness_plan_id = getIntent().getStringExtra("fitness_plan_id");
                // The fitness plan type comes from preferences rather than from the intent.
                fitness_plan_type = PrefConnect.readString(context, PrefConnect.FITNESS_PLAN_TYPE, "0");
                total_amount = getIntent().getStringExtra("total_amount");

            } else if (type.trim().equals("4")) {
                notes = getIntent().getStringExtra("notes");
                expert_id = getIntent().getStringExtra("expert_id");
                date_str = getIntent().getStringExtra("date_str");
                start_time = getIntent().getStringExtra("start_time");
                end_time = getIntent().getStringExtra("end_time");
                total_amount = getIntent().getStringExtra("total_amount");

            } else if (type.trim().equals("5")) {
                notes = getIntent().getStringExtra("notes");
                start_time_24 = getIntent().getStringExtra("start_time_24");
                end_time_24 = getIntent().getStringExtra("end_time_24");
                trainner_id = getIntent().getStringExtra("trainner_id");
                appt_id = getIntent().getStringExtra("appt_id");
                date_str = getIntent().getStringExtra("date_str");
                total_amount = getIntent().getStringExtra("total_amount");
                address_id = getIntent().getStringExtra("address_id");

            } else if (type.trim().equals("6")) {
                addrress_id = getIntent().getStringExtra("addrress_id");
                food_ids = getIntent().getStringExtra("food_ids");
                food_type = getIntent().getStringExtra("food_type");
                date = getIntent().getStringExtra("date");
                total_amount = getIntent().getStringExtra("total_amount");

            } else if (type.trim().equals("7")) {
                notes = getIntent().getStringExtra("notes");
                start_time_24 = getIntent().getStringExtra("start_time_24");
                end_time_24 = getIntent().getStringExtra("end_time_24");
                trainner_id = getIntent().getStringExtra("trainner_id");
                appt_id = getIntent().getStringExtra("appt_id");
                date_str = getIntent().getStringExtra("date_str");
                total_amount = getIntent().getStringExtra("total_amount");
                address_id = getIntent().getStringExtra("address_id");

            }
            // Shows the full price from the intent; the coupon discount is displayed separately in
            // txtCouponAmount by onResume.
            txtTotalCalories.setText("$" + total_amount);
        }

        // The coupon list only toggles the coupon section's visibility, so without a network the
        // section keeps the state set above.
        if (GlobalMethods.isNetworkAvailable(context)) {
            setCouponList();
        } else {
            GlobalMethods.Toast(context, getString(R.string.internet));
        }
        Log.e("TotalAmount", total_amount + " " + user_id);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setSupportZoom(true);
        webView.setClickable(true);
        webView.setWebChromeClient(new WebChromeClient());
        // First load of the payment page with the full total; onResume loads it again with the
        // discounted total when a new coupon is found.
        webView.loadUrl("https://payments.example/api/epayco?amount=" + total_amount + "&user_id=" + user_id);
        progressBarCyclic.setMax(100);
        progressBarCyclic.setProgress(1);
        // Drives the progress bar from the page's 0 to 100 load progress; the bar starts at 1 so
        // it does not look empty before the first callback.
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                progressBarCyclic.setProgress(progress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBarCyclic.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("load", "yes");
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.e("finish", "yes");
                progressBarCyclic.setVisibility(View.GONE);

            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBarCyclic.setVisibility(View.VISIBLE);
            }

            // Watches every finished page for the payment result, which arrives as a URL that
            // carries ref_payco followed by a status code after "#".
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBarCyclic.setVisibility(View.GONE);
                Log.e("finished", url);
                // Once the result URL is reached, the web area is hidden whatever the status turns
                // out to be.
                if (url.contains("ref_payco")) {
                    linearWeb.setVisibility(View.GONE);

                    // Takes the text after "ref_payco=" and splits it on "#": for a URL ending
                    // "ref_payco=ABC#1" this gives ["ABC", "1"], so index 0 is the reference and
                    // index 1 the status code.
                    String[] ref_payco = url.split("ref_payco=")[1].split("#");
                    // Status "1" is the only code that proceeds to a booking call; it stores the
                    // reference as pay_id and opens the shared progress dialog, which the booking
                    // callbacks dismiss.
                    if (ref_payco[1].equals("1")) {
                        pay_id = ref_payco[0];
                        Log.e("Paymentid", pay_id + "  nan");
                        progressDialog = ProgressDialog.show(context, "", "", true);
                        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        progressDialog.setContentView(R.layout.dialog_progress);
                        // Same type-to-call mapping as in callChargeAPI: 1 checkout, 2 diet plan,
                        // 3 fitness plan, 4 first visit, 5 class, 6 food order, 7 expert class.
                        if (type.equals("1")) {
                            callCheckoutAPI();
                        } else if (type.equals("2")) {
                            setDietPlan();
                        } else if (type.equals("3")) {
                            setBuyFitnessPlan();
                        } else if (type.equals("4")) {
                            setScheduleFirstVisit();
                        } else if (type.equals("5")) {
                            setScheduleClass();
                        } else if (type.equals("6")) {
                            callFoodOrderAPI();
                        } else if (type.equals("7")) {
                            setExpertScheduleClass();
                        }
                    } else if (ref_payco[1].equals("2")) {
                        GlobalMethods.Toast(context, getString(R.string.rejected));
                        finish();
                    } else if (ref_payco[1].equals("3")) {
                        GlobalMethods.Toast(context, getString(R.string.pending));
                        finish();
                    } else if (ref_payco[1].equals("4")) {
                        GlobalMethods.Toast(context, getString(R.string.failed));
                        finish();
                    } else if (ref_payco[1].equals("6")) {
                        GlobalMethods.Toast(context, getString(R.string.reverse));
                        finish();
                    } else if (ref_payco[1].equals("7")) {
                        GlobalMethods.Toast(context, getString(R.string.held));
                        finish();
                    } else if (ref_payco[1].equals("8")) {
                        GlobalMethods.Toast(context, getString(R.string.started));
                        finish();
                    } else if (ref_payco[1].equals("9")) {
                        GlobalMethods.Toast(context, getString(R.string.exhausted));
                        finish();
                    } else if (ref_payco[1].equals("10")) {
                        GlobalMethods.Toast(context, getString(R.string.abandoned));
                        finish();
                    } else if (ref_payco[1].equals("11")) {
                        GlobalMethods.Toast(context, getString(R.string.canceled));
                        finish();
                    } else if (ref_payco[1].equals("12")) {
                        GlobalMethods.Toast(context, getString(R.string.text_new));
                        finish();
                    } else if (ref_payco[1].equals("0")) {
                        GlobalMethods.Toast(context, getString(R.string.failed));
                        finish();
                    }


                }
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The coupon prefs are cleared in onCreate, so a non-empty id here means one was stored
        // while this screen was open, by the apply path of setApplyCoupon or by another screen
        // that writes them.
        coupon_id = PrefConnect.readString(context, PrefConnect.COUPON_ID, "");
        coupon_value = PrefConnect.readString(context, PrefConnect.COUPON_VALUE, "");
        coupon_type = PrefConnect.readString(context, PrefConnect.COUPON_TYPE, "");
        if (!coupon_id.equals("")) {
            // Coupon type "2" is a fixed amount: total 50 with value 10 gives coupon_amount "40.0"
            // and shows "$10". Any other type is a percentage: total 50 with value 10 gives a 5.0
            // discount, coupon_amount "45.0" and coupon_amount_api "5.0 " with a trailing space.
            if (coupon_type.equals("2")) {
                coupon_amount_api = coupon_value;
                // Double.parseDouble throws NumberFormatException if total_amount or coupon_value
                // is null or not numeric.
                coupon_amount = String.valueOf(Double.parseDouble(total_amount) - Double.parseDouble(coupon_value));
                txtCouponAmount.setText("$" + coupon_value);
            } else {

                Double amount_percent = (Double.parseDouble(total_amount) * Double.parseDouble(coupon_value)) / 100;
                coupon_amount_api = amount_percent + " ";
                Log.e("PercentAmount", amount_percent + " nan ");
                coupon_amount = String.valueOf(Double.parseDouble(total_amount) - amount_percent);
                txtCouponAmount.setText("$" + amount_percent);
            }
            // Reloads the payment page with the discounted total only when the coupon differs from
            // the one already loaded, so coming back to the screen does not restart the payment
            // page.
            if (!coupon_id.equals(loaded_coupon_id)) {
                loaded_coupon_id = coupon_id;
                webView.loadUrl("https://payments.example/api/epayco?amount=" + coupon_amount + "&user_id=" + user_id);
            }
            // Swaps the "apply coupon" row for the "applied coupon" row that holds the remove
            // link.
            linearAppliedCoupon.setVisibility(View.VISIBLE);
            linearCoupon.setVisibility(View.GONE);
        } else {
            // With no coupon the amount charged stays the full total.
            coupon_amount = total_amount;
        }
    }

    /**
     * Handles back, the pay button, the coupon row and the remove link; the coupon row opens
     * ApplyCouponCode, and onResume reads the coupon prefs again when this screen comes back.
     */
    @OnClick({R.id.img_back, R.id.btn_Ppay, R.id.linear_coupon, R.id.txt_remove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.linear_coupon:
                startActivity(new Intent(context, ApplyCouponCode.class));
                break;
            case R.id.btn_Ppay:
                if (GlobalMethods.isNetworkAvailable(context)) {
                    if (validation()) {
                        // The card charge runs only when every field check in validation passes;
                        // validation shows the reason for the first check that fails.
                        callChargeAPI();
                    }
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }


                break;
            case R.id.txt_remove:
                if (GlobalMethods.isNetworkAvailable(context)) {
                    // Passes "2" as the action so setApplyCoupon takes its clearing branch on
                    // success; the current coupon id and value come from the fields onResume
                    // filled.
                    setApplyCoupon("2", coupon_id, coupon_value);
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }

                break;
        }
    }

    /**
     * Asks the server for the user's coupons only to decide whether the coupon section is shown:
     * status "1" shows it except for type "4", any other status hides it, and a failed call
     * changes nothing.
     */
    private void setCouponList() {
        Log.e("CouponListReq", "\nuser_d: " + user_id +
                "\nlanguage_id: " + language);
        apiService.callCouponList(language, user_id).enqueue(new Callback<CouponListResponse>() {
            @Override
            public void onResponse(Call<CouponListResponse> call, Response<CouponListResponse> response) {
                Log.e("CouponListResp", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    CouponListResponse couponListResponse = response.body();
                    if (couponListResponse != null) {
                        if (couponListResponse.getStatus().equals("1")) {
                            if (type.equals("4")) {
                                linearParentCoupon.setVisibility(View.GONE);
                            } else {
                                linearParentCoupon.setVisibility(View.VISIBLE);
                            }

                        } else {
                            linearParentCoupon.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CouponListResponse> call, Throwable t) {

            }
        });
    }

    /**
     * The parameters shadow the fields of the same names, so inside the callback type is the
     * action ("1" or "2") and not the purchase type, and the field coupon_id has to be reached
     * through CardDetailActivity.this.
     */
    private void setApplyCoupon(String type, String coupon_id, String coupon_value) {
        progressDialog = ProgressDialog.show(context, "", getResources().getString(R.string.loading), true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        Log.e("RemoveCouponReq", "\nuser_d: " + user_id +
                "\nlanguage_id: " + language +
                "\ncoupon_id: " + coupon_id +
                "\ntype: " + type);
        // On success the payment page always goes back to the full total and the "apply coupon"
        // row is shown again, whichever action was sent.
        apiService.callApplyRemovecoupon(language, user_id, coupon_id, type).enqueue(new Callback<StatusMessageResp>() {
            @Override
            public void onResponse(Call<StatusMessageResp> call, Response<StatusMessageResp> response) {
                Log.e("RemoveCouponResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    StatusMessageResp removecouponResponse = response.body();
                    if (removecouponResponse != null) {
                        if (removecouponResponse.getStatus().equals("1")) {
                            GlobalMethods.Toast(context, removecouponResponse.getMessage());
                            webView.loadUrl("https://payments.example/api/epayco?amount=" + total_amount + "&user_id=" + user_id);
                            linearAppliedCoupon.setVisibility(View.GONE);
                            linearCoupon.setVisibility(View.VISIBLE);
                            // Action "1" stores the coupon in prefs, with the action itself as the
                            // coupon type, for onResume to pick up; any other action clears the
                            // prefs and every coupon field.
                            if (type.equals("1")) {
                                PrefConnect.writeString(context, PrefConnect.COUPON_ID, coupon_id);
                                PrefConnect.writeString(context, PrefConnect.COUPON_VALUE, coupon_value);
                                PrefConnect.writeString(context, PrefConnect.COUPON_TYPE, type);
                            } else {
                                PrefConnect.writeString(context, PrefConnect.COUPON_ID, "");
                                PrefConnect.writeString(context, PrefConnect.COUPON_VALUE, "");
                                PrefConnect.writeString(context, PrefConnect.COUPON_TYPE, "");
                                CardDetailActivity.this.coupon_id = "";
                                // Resetting loaded_coupon_id lets onResume reload the page if the
                                // same coupon is applied again later.
                                loaded_coupon_id = "";
                                // Without this, the charge and checkout calls would keep sending
                                // the discounted amount after the coupon is gone.
                                coupon_amount = total_amount;
                                coupon_amount_api = "";
                            }
                        } else {
                            GlobalMethods.Toast(context, removecouponResponse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<StatusMessageResp> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }


    /**
     * Checks run in field order and stop at the first failure, which shows a toast and returns
     * false.
     */
    public boolean validation() {
        if (edtCardNumber.getText().toString().equals("")) {
            GlobalMethods.Toast(context, "Enter card number");
            return false;
        }
        // 19 is the full formatted length, 16 digits plus three dividers, so only a complete
        // number passes.
        if (edtCardNumber.getText().toString().length() < 19) {
            GlobalMethods.Toast(context, "Enter card number");
            return false;
        }

        if (edtEditMonth.getText().toString().equals("")) {
            GlobalMethods.Toast(context, "Enter expiry month");
            return false;
        }
        if (edtEditMonth.getText().toString().length() < 2) {
            GlobalMethods.Toast(context, "Enter expiry month");
            return false;
        }
        // Integer.parseInt throws NumberFormatException if the month text holds anything other
        // than digits.
        if (Integer.parseInt(edtEditMonth.getText().toString()) > 12) {
            GlobalMethods.Toast(context, "Enter valid month");
            return false;
        }
        if (edtYear.getText().toString().equals("")) {
            GlobalMethods.Toast(context, "Enter expiry year");
            return false;
        }

        // The year must be at least four characters long.
        if (edtYear.getText().toString().length() < 4) {
            GlobalMethods.Toast(context, "Enter expiry year");
            return false;
        }
        if (edtCvv.getText().toString().equals("")) {
            GlobalMethods.Toast(context, "Enter cvv number");
            return false;
        }
        if (edtCvv.getText().toString().length() < 3) {
            GlobalMethods.Toast(context, "Enter cvv number");
            return false;
        }
        return true;
    }

    /**
     * Sends the raw card fields straight to the charge API, as an alternative to paying through
     * the web page.
     */
    public void callChargeAPI() {
        card_number = edtCardNumber.getText().toString();
        exp_month = edtEditMonth.getText().toString();
        exp_year = edtYear.getText().toString();
        card_cvv = edtCvv.getText().toString();
        // Removes the dividers that afterTextChanged inserts, so the API gets 16 bare digits.
        card_number = card_number.replace("-", "");
        progressDialog = ProgressDialog.show(context, "", "", true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        Log.e("ChargeReq", "\nlanguage: " + language +
                "\nuser_id: " + user_id +
                "\namount: " + total_amount +
                "\nexp_year: " + exp_year +
                "\nexp_month: " + exp_month);

        // Charges coupon_amount, which onResume sets to the discounted total or to the full total
        // when there is no coupon.
        apiService.callChargeApi(language, user_id, coupon_amount, card_number, exp_year, exp_month, card_cvv).enqueue(new Callback<ChargeResponse>() {
            @Override
            public void onResponse(Call<ChargeResponse> call, Response<ChargeResponse> response) {
                Log.e("ChargeResp", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    ChargeResponse chargeResponse = response.body();
                    // On status "1" the progress dialog stays open, because the booking call
                    // started next dismisses it in its own callbacks.
                    if (chargeResponse.getStatus().equals("1")) {
                        // Concatenating with "" turns the data field into a String, so a null data
                        // field becomes the text "null".
                        pay_id = "" + chargeResponse.getData();
                        if (type.equals("1")) {
                            callCheckoutAPI();
                        } else if (type.equals("2")) {
                            setDietPlan();
                        } else if (type.equals("3")) {
                            setBuyFitnessPlan();
                        } else if (type.equals("4")) {
                            setScheduleFirstVisit();
                        } else if (type.equals("5")) {
                            setScheduleClass();
                        } else if (type.equals("6")) {
                            callFoodOrderAPI();
                        } else if (type.equals("7")) {
                            setExpertScheduleClass();
                        }
                    } else {
                        progressDialog.dismiss();
                        GlobalMethods.Toast(context, chargeResponse.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ChargeResponse> call, Throwable t) {
                Log.e("ChargeRespFail", String.valueOf(t.getMessage()));
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Records a food order once payment is done; called from both payment paths when type is "6".
     */
    private void callFoodOrderAPI() {
        Log.e("FoodOrderReq", "\nlanguage: " + language +
                "\nuser_id: " + user_id +
                "\nfood_ids: " + food_ids +
                "\nfood_type: " + food_type +
                "\naddrress_id: " + addrress_id +
                "\ndate: " + date +
                "\npay_id: " + pay_id);

        // Sends the full total_amount, not coupon_amount, together with the coupon id and
        // discount, so the server receives both the price and the discount.
        apiService.callOrderFoodsAPI(user_id, language, food_ids, food_type, addrress_id, date, "1", pay_id, total_amount, coupon_id, coupon_amount_api, "").enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.e("FoodOrderResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    CommonResponse foodOrderResponse = response.body();
                    if (foodOrderResponse.getStatus().equals("1")) {
                        GlobalMethods.Toast(context, foodOrderResponse.getMessage());
                        Intent intent = new Intent(CardDetailActivity.this, MainActivity.class);
                        // Clearing the task removes this screen and the ones under it, so Back
                        // cannot come back to the payment form after the order is placed.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("page", "2");
                        startActivity(intent);
                    } else {

                        GlobalMethods.Toast(context, foodOrderResponse.getMessage());

                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                Log.e("AddressListRespFail", String.valueOf(t.getMessage()));
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Books a class for type "5". It first overwrites the type field with "1" or "2" from the
     * stored fitness plan id, so after this call type no longer holds the purchase type.
     */
    private void setScheduleClass() {
        if (fitness_buy_or_not.equals("0")) {
            type = "1";
        } else {
            type = "2";
        }
        Log.e("ScheduleClassReq", "language: " + language +
                "\nuser_id: " + user_id +
                "\ntrainner_id: " + trainner_id +
                "\ndate_str: " + date_str +
                "\nstart_time: " + start_time_24 +
                "\nend_time: " + end_time_24 +
                "\napptId: " + appt_id +
                "\nnotes: " + notes +
                "\ntype: " + type +
                "\npayment_id: " + pay_id);
        // The type chosen above only goes into the log; the request sends the fixed "1" in that
        // slot.
        apiService.callScheduleClassAPI(language, trainner_id, appt_id, user_id, date_str, notes, "1", pay_id, coupon_id, coupon_amount_api, address_id).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.e("ScheduleClassResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    CommonResponse scheduleResponse = response.body();
                    if (scheduleResponse != null) {
                        if (scheduleResponse.getStatus().equals("1")) {
                            GlobalMethods.Toast(context, scheduleResponse.getMessage());
                            setSuccessDialog();
                        } else {
                            GlobalMethods.Toast(context, scheduleResponse.getMessage());

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                Log.e("FitnessScheduleRespFail", String.valueOf(t.getMessage()));
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Shows a cancelable success dialog whose button opens MainActivity on page "6" in a fresh
     * task; cancelling it leaves the user on this screen.
     */
    private void setSuccessDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_signup_success);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        RelativeLayout relativeLayout = dialog.findViewById(R.id.relative_go);
        TextView txt_title = dialog.findViewById(R.id.txt_title);
        TextView txt_description = dialog.findViewById(R.id.txt_description);
        txt_title.setText(getString(R.string.class_success_title));
        txt_description.setText(getString(R.string.class_success_description));
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("page", "6");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * Books an expert class for type "7", sending the 24-hour start and end times read from the
     * intent.
     */
    private void setExpertScheduleClass() {
        Log.e("ExpertScheduleClassReq", "language: " + language +
                "\nuser_id: " + user_id +
                "\ntrainner_id: " + trainner_id +
                "\ndate_str: " + date_str +
                "\nstart_time: " + start_time_24 +
                "\nend_time: " + end_time_24 +
                "\napptId: " + appt_id +
                "\nnotes: " + notes +
                "\ntype: " + type +
                "\npayment_id: " + pay_id);
        apiService.callScheduleFirstVisitNewAPI(language, trainner_id, appt_id, user_id, date_str, start_time_24, end_time_24, notes, pay_id, coupon_id, coupon_amount_api, address_id).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.e("ExpertScheduleClassResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    CommonResponse scheduleResponse = response.body();
                    if (scheduleResponse != null) {
                        if (scheduleResponse.getStatus().equals("1")) {
                            GlobalMethods.Toast(context, scheduleResponse.getMessage());
                            setSuccessExpert();
                        } else {
                            GlobalMethods.Toast(context, scheduleResponse.getMessage());

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                Log.e("FitnessScheduleRespFail", String.valueOf(t.getMessage()));
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Same dialog as setSuccessDialog, except the button opens MainActivity on page "7".
     */
    private void setSuccessExpert() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_signup_success);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        RelativeLayout relativeLayout = dialog.findViewById(R.id.relative_go);
        TextView txt_title = dialog.findViewById(R.id.txt_title);
        TextView txt_description = dialog.findViewById(R.id.txt_description);
        txt_title.setText(getString(R.string.class_success_title));
        txt_description.setText(getString(R.string.class_success_description));
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("page", "7");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }


    /**
     * Books the first visit for type "4"; a success does not end the flow but chains into
     * setUpdateCompleteionFirst, so the progress dialog stays open until that second call answers.
     */
    private void setScheduleFirstVisit() {
        Log.e("ScheduleClassReq", "language: " + language +
                "\nuser_id: " + user_id +
                "\nexpert_id: " + expert_id +
                "\ndate_str: " + date_str +
                "\nstart_time: " + start_time +
                "\nend_time: " + end_time +
                "\nnotes: " + notes);
        // Only end_time is sent to the API; start_time appears only in the log above.
        apiService.callScheduleFirstVisitAPI(language, expert_id, user_id, date_str, end_time, notes, pay_id).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.e("ScheduleClassResp", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    CommonResponse scheduleResponse = response.body();
                    if (scheduleResponse != null) {
                        if (scheduleResponse.getStatus().equals("1")) {
                            GlobalMethods.Toast(context, scheduleResponse.getMessage());
                            // The network is checked again before the chained call; if it is down,
                            // the dialog is dismissed here because no callback will do it.
                            if (GlobalMethods.isNetworkAvailable(context)) {
                                setUpdateCompleteionFirst();
                            } else {
                                progressDialog.dismiss();
                                GlobalMethods.Toast(context, getString(R.string.internet));
                            }

                        } else {
                            progressDialog.dismiss();
                            GlobalMethods.Toast(context, scheduleResponse.getMessage());
                        }
                    }
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                Log.e("FitnessScheduleRespFail", String.valueOf(t.getMessage()));
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Second step of the first-visit flow; on status "1" it records "12" as the completed program
     * in prefs and then shows the first-visit dialog.
     */
    private void setUpdateCompleteionFirst() {
        apiService.callCompletionUpdate(language, user_id, "12").enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.e("UpdateCompletionResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    CommonResponse commonResponse = response.body();
                    if (commonResponse != null) {
                        if (commonResponse.getStatus().equals("1")) {
                            PrefConnect.writeString(context, PrefConnect.COMPLETE_PROGRAM, "12");
                            opendialog();
                        } else {
                            GlobalMethods.Toast(context, commonResponse.getMessage());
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
     * Not cancelable, so the dialog can only be left through its button, which opens MainActivity
     * on page "0" in a fresh task.
     */
    private void opendialog() {
        firstvisit = new Dialog(this);
        firstvisit.requestWindowFeature(Window.FEATURE_NO_TITLE);
        firstvisit.setCancelable(false);
        firstvisit.setContentView(R.layout.dialog_first_visit_success);
        firstvisit.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        firstvisit.show();
        RelativeLayout relativeLayout = firstvisit.findViewById(R.id.relative_go);

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstvisit.dismiss();
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("page", "0");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * Places the shop order for type "1" once payment is done.
     */
    public void callCheckoutAPI() {
        // Overwrites total_amount with the discounted total, so the total sent to checkout, and
        // any later use of total_amount, is the post-coupon figure while amount and shipping_cost
        // keep their intent values.
        total_amount = coupon_amount;
        Log.e("CheckoutReq", "\nlanguage: " + language +
                "\nuser_id: " + user_id +
                "\namount: " + amount +
                "\nshipping_cost: " + shipping_cost +
                "\ntotal_amount: " + total_amount +
                "\npay_id: " + pay_id +
                "\naddrress_id: " + addrress_id +
                "\ncoupon_id: " + coupon_id +
                "\ncoupon_amount_api: " + coupon_amount_api);
        apiService.callCheckoutAPI(language, user_id, amount, shipping_cost, total_amount, pay_id, addrress_id, coupon_id, coupon_amount_api).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.e("CheckoutResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    CommonResponse checkoutResponse = response.body();
                    if (checkoutResponse.getStatus().equals("1")) {
                        dialogOrderSuccess();
                    } else {
                        GlobalMethods.Toast(context, checkoutResponse.getMessage());

                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                Log.e("AddressListRespFail", String.valueOf(t.getMessage()));
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Success dialog for checkout; its button opens MainActivity on page "8" in a fresh task.
     */
    private void dialogOrderSuccess() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_order_success);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // Made non-cancelable after show, so Back cannot dismiss it and the button is the only way
        // out.
        dialog.setCancelable(false);
        RelativeLayout relativeLayout = dialog.findViewById(R.id.relative_go);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("page", "8");
                startActivity(intent);
            }
        });

    }


    /**
     * Buys a diet plan for type "2"; on success it stores the returned plan id and chains into
     * setUpdateCompleteion, keeping the progress dialog open across both calls.
     */
    private void setDietPlan() {
        Log.e("BuyDietPlanReq", "Language: " + language +
                "\nuser_id: " + user_id +
                "\n diet_plan_id: " + diet_plan_id +
                "\nType: " + diet_plan_type);
        apiService.callBuyDietPlanAPI(language, user_id, diet_plan_id, diet_plan_type, pay_id, coupon_id, coupon_amount_api).enqueue(new Callback<DietPlanResponse>() {
            @Override
            public void onResponse(Call<DietPlanResponse> call, Response<DietPlanResponse> response) {
                Log.e("BuyDietPlanResp", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    DietPlanResponse dietPlanResponse = response.body();
                    if (dietPlanResponse != null) {
                        if (dietPlanResponse.getStatus().equals("1")) {
                            GlobalMethods.Toast(context, dietPlanResponse.getMessage());
                            // getData() is used without a null check, so a status "1" response
                            // without data throws here.
                            PrefConnect.writeString(context, PrefConnect.DIET_PLAN_ID, dietPlanResponse.getData().getPlanId());
                            if (GlobalMethods.isNetworkAvailable(context)) {
                                setUpdateCompleteion();
                            } else {
                                progressDialog.dismiss();
                                GlobalMethods.Toast(context, context.getResources().getString(R.string.internet));
                            }
                        } else {
                            // A non-"1" status only dismisses the dialog; no message is shown to
                            // the user.
                            progressDialog.dismiss();
                        }
                    }
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DietPlanResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Second step of the diet plan purchase: on status "1" it records "12" as the completed
     * program and opens MainActivity on page "0" in a fresh task.
     */
    private void setUpdateCompleteion() {
        apiService.callCompletionUpdate(language, user_id, "12").enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.e("UpdateCompletionResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    CommonResponse commonResponse = response.body();
                    if (commonResponse != null) {
                        if (commonResponse.getStatus().equals("1")) {
                            PrefConnect.writeString(context, PrefConnect.COMPLETE_PROGRAM, "12");
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("page", "0");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        } else {
                            GlobalMethods.Toast(context, commonResponse.getMessage());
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
     * Buys a fitness plan for type "3"; the request uses the plan type read in onCreate, and on
     * success it stores the returned plan id and opens MainActivity on page "0".
     */
    private void setBuyFitnessPlan() {
        // Overwrites the type field with the stored fitness plan type; it is not used again in
        // this method.
        type = PrefConnect.readString(context, PrefConnect.FITNESS_PLAN_TYPE, "0");
        Log.e("BuyFitnessPlanReq", "Language: " + language +
                "\nuser_id: " + user_id +
                "\nfitness_plan_id: " + fitness_plan_id +
                "\nType: " + fitness_plan_type);
        apiService.callBuyFitnessPlanAPI(language, user_id, fitness_plan_id, fitness_plan_type, pay_id, coupon_id, coupon_amount_api).enqueue(new Callback<FitnessPlanResponse>() {
            @Override
            public void onResponse(Call<FitnessPlanResponse> call, Response<FitnessPlanResponse> response) {
                Log.e("BuyFitnessPlanResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    FitnessPlanResponse dietPlanResponse = response.body();
                    if (dietPlanResponse != null) {
                        if (dietPlanResponse.getStatus().equals("1")) {
                            GlobalMethods.Toast(context, dietPlanResponse.getMessage());
                            // FITNESS_PLAN_ID in prefs is the same key onCreate reads into
                            // fitness_buy_or_not, so a later visit to this screen sees the plan as
                            // bought.
                            PrefConnect.writeString(context, PrefConnect.FITNESS_PLAN_ID, dietPlanResponse.getData().getPlanId());
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("page", "0");
                            startActivity(intent);
                        } else {
                            progressDialog.dismiss();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<FitnessPlanResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence source, int start, int count, int after) {
        /* Nothing need to do here... */
    }

    @Override
    public void onTextChanged(CharSequence source, int start, int before, int count) {
        /* Nothing need to do here... */
    }

    /**
     * Reformats the field only when its text breaks the pattern. The replace call makes Android
     * call this method again, and on that second pass the text already matches, so the rewriting
     * stops.
     */
    @Override
    public void afterTextChanged(Editable source) {

        // check if source is card number editable
        if (source == edtCardNumber.getEditableText()) {
            // For "12345" the check fails because position 4 holds '5' instead of '-'; the digits
            // are pulled out and rebuilt as "1234-5".
            if (!isInputCorrect(source, CARD_NUMBER_TOTAL_SYMBOLS, CARD_NUMBER_DIVIDER_MODULO, CARD_NUMBER_DIVIDER)) {
                // Digits beyond 16 are dropped by getDigitArray, so pasted or extra input is cut
                // to a full card number.
                source.replace(0, source.length(), concatString(getDigitArray(source, CARD_NUMBER_TOTAL_DIGITS), CARD_NUMBER_DIVIDER_POSITION, CARD_NUMBER_DIVIDER));
            }
        }
        // check if source is date editable
        else if (source == edtEditMonth.getEditableText()) {
            if (!isInputCorrect(source, CARD_DATE_TOTAL_SYMBOLS, CARD_DATE_DIVIDER_MODULO, CARD_DATE_DIVIDER)) {
                source.replace(0, source.length(), concatString(getDigitArray(source, CARD_DATE_TOTAL_DIGITS), CARD_DATE_DIVIDER_POSITION, CARD_DATE_DIVIDER));
            }
            // check if source is cvc editable
            else if (source == edtCvv.getEditableText() && source.length() > CARD_CVC_TOTAL_SYMBOLS) {
                source.delete(CARD_CVC_TOTAL_SYMBOLS, source.length());
            }
        }
    }

    /**
     * Checks length and pattern together: every symbol index i with (i + 1) divisible by
     * dividerPosition must be the divider and all others digits. With 5 that means indexes 4, 9
     * and 14 for the card pattern; for "1234-56" every check passes and the result is true.
     */
    private boolean isInputCorrect(Editable s, int size, int dividerPosition, char divider) {
        boolean isCorrect = s.length() <= size;
        for (int i = 0; i < s.length(); i++) {
            // Here dividerPosition counts symbols including dividers, while concatString is given
            // the same spacing counted in digits (4); the two must stay one apart for the pattern
            // to agree.
            if (i > 0 && (i + 1) % dividerPosition == 0) {
                isCorrect &= divider == s.charAt(i);
            } else {
                isCorrect &= Character.isDigit(s.charAt(i));
            }
        }
        return isCorrect;
    }

    /**
     * Builds the formatted text from the digit array, adding the divider after every
     * dividerPosition-th digit. With position 4 the digits "12345678" become "1234-5678-".
     */
    private String concatString(char[] digits, int dividerPosition, char divider) {
        final StringBuilder formatted = new StringBuilder();

        for (int i = 0; i < digits.length; i++) {
            // Unfilled slots of the array are char 0 and are skipped; getDigitArray fills slots
            // from index 0 onward, so only the tail is empty.
            if (digits[i] != 0) {
                formatted.append(digits[i]);
                // i < digits.length - 1 keeps a divider off the end of a full number: for 16
                // digits no divider follows index 15, giving exactly 19 symbols. After exactly 4
                // digits, "1234-" is produced, which isInputCorrect then accepts.
                if ((i > 0) && (i < (digits.length - 1)) && (((i + 1) % dividerPosition) == 0)) {
                    formatted.append(divider);
                }
            }
        }

        return formatted.toString();
    }

    /**
     * Copies the digits of s in order into a fixed array of size slots, ignoring dividers and any
     * other characters; later slots stay char 0 when there are fewer digits, and once size digits
     * are taken the rest of the input is ignored.
     */
    private char[] getDigitArray(final Editable s, final int size) {
        char[] digits = new char[size];
        int index = 0;
        for (int i = 0; i < s.length() && index < size; i++) {
            char current = s.charAt(i);
            if (Character.isDigit(current)) {
                digits[index] = current;
                index++;
            }
        }
        return digits;
    }

}
