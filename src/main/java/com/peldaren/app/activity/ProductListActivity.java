/*
 * Shows a two-column grid of products from the product list API, filtered by the category and
 * offer mode passed in the intent and by the search box, which triggers a new query on every edit.
 * Language and user id are read from preferences once, in onCreate. Each query replaces
 * productListCall, and its callbacks give up unless their call is still that latest one. The
 * adapter calls back into addtoCart, and a successful add or a return to this screen reloads the
 * cart count badge.
 */
package com.peldaren.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldaren.app.R;
import com.peldaren.app.adapter.ProductListAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.CommonResponse;
import com.peldaren.app.apiModel.ProductListResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Products of a category (category_id) or of an offer list (category_id "0", offer_id "1" special,
 * "2" recent), searchable, with add to cart and the cart badge.
 */
public class ProductListActivity extends AppCompatActivity implements ProductListAdapter.callbackAddToCart {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recycleViewCategory)
    RecyclerView recycleViewCategory;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.txt_cart_count)
    TextView txtCartCount;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    /**
     * Set to this activity in onCreate before any request is made; callbacks use it for toasts and
     * the adapter.
     */
    Context context;
    ApiService apiService;
    ProgressDialog progressDialog;
    /**
     * search starts empty, so the first load is unfiltered; offer_id falls back to "0" when the
     * intent has no such extra.
     */
    String language, user_id, category_id, offer_id, search = "";
    /**
     * Holds the most recent product list request; responses from any other call are treated as
     * stale.
     */
    Call<ProductListResponse> productListCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        ButterKnife.bind(this);
        context = this;
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        apiService = RetrofitSingleton.createService(ApiService.class);
        category_id = getIntent().getStringExtra("category_id");
        offer_id = getIntent().getStringExtra("offer_id");
        if (offer_id == null)
            offer_id = "0";
        // Two columns: each row of the grid holds two products from the adapter.
        recycleViewCategory.setLayoutManager(new GridLayoutManager(context, 2));
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, deletions included, and starts a new request each time
                // without waiting for the previous one.
                search = s.toString();
                setProductList();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Only this first load checks connectivity; later loads started by search edits go
        // straight to the API.
        if (GlobalMethods.isNetworkAvailable(context))
            setProductList();
        else
            GlobalMethods.Toast(context, getString(R.string.internet));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate and on return from CartListActivity, so the badge
        // picks up cart changes made there.
        if (GlobalMethods.isNetworkAvailable(context))
            setCartCount();
    }

    @OnClick({R.id.btn_back, R.id.img_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.img_cart:
                startActivity(new Intent(context, CartListActivity.class));
                break;
        }
    }

    private void setProductList() {
        Log.e("ProductListReq", "Language:" + language + "\ncategory_id:" + category_id + "\nsearch:" + search + "\noffer:" + offer_id + "\nuser_id:" + user_id);
        // The new call replaces productListCall before it is enqueued; earlier calls still
        // complete but their callbacks return early.
        productListCall = apiService.callProductListAPI(language, category_id, search, offer_id, user_id);
        productListCall.enqueue(new Callback<ProductListResponse>() {
            @Override
            public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                // Example: typing "s" then "sh" starts two calls; if the "s" reply arrives last it
                // no longer matches productListCall and is dropped, so the grid keeps the "sh"
                // results.
                if (call != productListCall)
                    return;
                Log.e("ProductListResp", new Gson().toJson(response.body()));
                ProductListResponse body = response.body();
                // A non-2xx reply or an empty body leaves the current grid as it is and shows
                // nothing.
                if (response.isSuccessful() && body != null) {
                    // Status "1" replaces the adapter with the returned offers; any other status
                    // empties the grid and shows the server's message.
                    if (body.getStatus().equals("1"))
                        recycleViewCategory.setAdapter(new ProductListAdapter(context, body.getOffers(), ProductListActivity.this));
                    else {
                        recycleViewCategory.setAdapter(null);
                        GlobalMethods.Toast(context, body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ProductListResponse> call, Throwable t) {
                if (call != productListCall)
                    return;
                GlobalMethods.Toast(context, getString(R.string.internet));
            }
        });
    }

    /**
     * Called by the adapter for products without colours: one piece, no colour or size.
     */
    @Override
    public void addtoCart(String offer_id) {
        // Shows a modal spinner with a custom layout on a transparent background; both callbacks
        // dismiss it.
        progressDialog = ProgressDialog.show(context, "", "", true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        // The parameter offer_id shadows the field, so the adapter's product id is sent, not the
        // list's offer mode; the fixed arguments carry the one-piece, no-colour, no-size case
        // described above.
        apiService.callAddToCartAPI(language, offer_id, "1", user_id, "", "", "1").enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.e("AddToCartResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                CommonResponse body = response.body();
                if (response.isSuccessful() && body != null) {
                    // The server message is shown for any status, but the badge reloads only when
                    // status is "1".
                    GlobalMethods.Toast(context, body.getMessage());
                    if (body.getStatus().equals("1"))
                        setCartCount();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // A failed request only closes the spinner; the user gets no message.
                progressDialog.dismiss();
            }
        });
    }

    private void setCartCount() {
        apiService.callCartCountAPI(language, user_id).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                CommonResponse body = response.body();
                // The badge changes only on status "1"; any other outcome, or a failure, leaves
                // the last count shown.
                if (response.isSuccessful() && body != null && body.getStatus().equals("1")) {
                    txtCartCount.setText(body.getCount());
                    // A count of "0" hides the badge; "3", for example, shows it with that text.
                    txtCartCount.setVisibility(body.getCount().equals("0") ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
            }
        });
    }
}
