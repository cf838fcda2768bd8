/*
 * Loads the product categories for the stored language and shows them in a three-column grid.
 * onCreate binds the views and, only when a network is available, makes one asynchronous request.
 * A status "1" reply installs a new adapter over the returned list. Any other status, an
 * unsuccessful reply or a null body leaves the grid empty with no message, while a transport
 * failure shows the internet toast. Back, from the button or the system key, finishes the
 * activity.
 */
package com.peldaren.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldaren.app.R;
import com.peldaren.app.adapter.CategoryListNewAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.CategoryListResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryListActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recycleViewCategory)
    RecyclerView recycleViewCategory;
    /**
     * Set only from a status "1" reply and null until then.
     */
    List<CategoryListResponse.Datum> categoryList;
    Context context;
    ApiService apiService;
    String language;
    CategoryListNewAdapter categoryListNewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categorylist);
        ButterKnife.bind(this);
        txtTitle.setText(getString(R.string.category_list));

        context = this;
        // Falls back to language "1" when none has been stored.
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        apiService = RetrofitSingleton.createService(ApiService.class);
        if (GlobalMethods.isNetworkAvailable(context))
            setCategoryList();
        else
            GlobalMethods.Toast(context, getString(R.string.internet));

    }

    private void setCategoryList() {
        Log.e("Language", language);
        Call<CategoryListResponse> categoryListCall = apiService.callCategoryListAPI(language);
        categoryListCall.enqueue(new Callback<CategoryListResponse>() {
            @Override
            public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
                // Serialized only for the log. body() is null for an unsuccessful reply, and that
                // is logged as "null".
                String resp = new Gson().toJson(response.body());
                Log.e("CategoryListResp", resp);
                if (response.isSuccessful()) {
                    CategoryListResponse categoryListResponse = response.body();
                    if (categoryListResponse != null) {
                        if (categoryListResponse.getStatus().equals("1")) {
                            // The next line replaces this list with the reply's own list, so the
                            // adapter works directly on the server's list object.
                            categoryList = new ArrayList<>();
                            categoryList = categoryListResponse.getData();
                            categoryListNewAdapter = new CategoryListNewAdapter(context, categoryList);
                            recycleViewCategory.setAdapter(categoryListNewAdapter);
                            // Three items per row. For example, seven categories fill rows of 3, 3
                            // and 1.
                            recycleViewCategory.setLayoutManager(new GridLayoutManager(CategoryListActivity.this, 3));
                        }
                    }
                }
            }

            // A failed request is logged and a toast is shown; the grid stays empty.
            @Override
            public void onFailure(Call<CategoryListResponse> call, Throwable t) {
                Log.e("CategoryListResp", "Category list request failed", t);
                GlobalMethods.Toast(context, getString(R.string.internet));
            }
        });

    }

    /**
     * Only btn_back is bound to this method. img_back has no click handler in this activity.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
