/*
 * Shows an offers screen with three horizontal lists (special offers, popular categories and
 * recent offers), all filled from a single offer-page API response, plus three "view all" rows
 * that open full list screens. onAttach stores the host MainActivity, and onCreateView then binds
 * the views, points the host's right image at the cart screen, and reads the user id and language
 * from preferences. If a network is available, onCreateView sends the request. The asynchronous
 * callback fills each list only while its view is still bound, because onDestroyView clears the
 * bound fields through the Unbinder kept from binding.
 */
package com.peldaren.app.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldaren.app.MainActivity;
import com.peldaren.app.R;
import com.peldaren.app.activity.CartListActivity;
import com.peldaren.app.activity.CategoryListActivity;
import com.peldaren.app.activity.ProductListActivity;
import com.peldaren.app.adapter.OtherListAdapter;
import com.peldaren.app.adapter.PopularCategoryListAdapter;
import com.peldaren.app.adapter.SpecialOfferListAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.OfferPageDummyResponse;
import com.peldaren.app.apiModel.OfferPageResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopsOffersFragment extends Fragment
{

    /**
     * Assigned in onCreateView rather than onAttach, and used later by the adapters and toasts
     * inside the response callbacks.
     */
    Context context;
    Unbinder unbinder;
   @BindView(R.id.recycleViewoffers)
    RecyclerView recycleViewoffers;
    @BindView(R.id.recycleViewother)
    RecyclerView recycleViewother;
    @BindView(R.id.recycleViewpopular)
    RecyclerView recycleViewpopular;
    @BindView(R.id.relative_viewall)
    RelativeLayout relativeViewall;
    @BindView(R.id.relative_viewall1)
    RelativeLayout relativeViewall1;
    @BindView(R.id.relative_viewall2)
    RelativeLayout relativeViewall2;
    @BindView(R.id.linear_special_offer)
    LinearLayout linearSpecialOffer;
    @BindView(R.id.linear_popular)
    LinearLayout linearPopular;
    @BindView(R.id.linear_recent_offer)
    LinearLayout linearRecentOffer;
    /**
     * Set by casting the attached context, so attaching this fragment to any other activity type
     * throws ClassCastException.
     */
    MainActivity mainActivity;
    /**
     * When the preferences hold no value, user_id falls back to "" and language to "1". Both are
     * passed unchanged as the request arguments.
     */
    String user_id, language;
    ApiService apiService;
    ProgressDialog progressDialog;

    public static List<OfferPageDummyResponse.Offer> dummy_shop_list;


    /**
     * Static, so the list from the last successful response stays reachable after this fragment
     * instance is gone.
     */
    public static List<OfferPageResponse.Offer> specialOfferList;
    List<OfferPageResponse.Category> categoryList;
    List<OfferPageResponse.RecentOffer> recentOfferList;

    SpecialOfferListAdapter specialOfferListAdapter;
    PopularCategoryListAdapter popularCategoryListAdapter;
    OtherListAdapter otherListAdapter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        mainActivity = (MainActivity) context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_offers, container, false);
        // Binding must run before any bound field is read, and the returned Unbinder is kept so
        // that onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        // Replaces whatever click listener the host's imgRight had, so while this view exists, a
        // tap opens the cart.
        mainActivity.imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent cart = new Intent(getContext(), CartListActivity.class);
                startActivity(cart);
            }
        });
        context = getContext();
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        language = PrefConnect.readString(context,PrefConnect.LANGUAGE_ID,"1");
        apiService = RetrofitSingleton.createService(ApiService.class);
        // The request is sent only when a network is available; otherwise the user gets a toast
        // and no list is ever set up.
        if (GlobalMethods.isNetworkAvailable(context)) {
            setOfferPageList();
        } else {
            GlobalMethods.Toast(context,getString(R.string.internet));
        }
        return view;
    }

    @OnClick({R.id.relative_viewall, R.id.relative_viewall1, R.id.relative_viewall2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_viewall:

               // The first "view all" opens the category list with no extras.
               startActivity(new Intent(getContext(), CategoryListActivity.class));
                break;


            case R.id.relative_viewall1:
                Intent offer1 = new Intent(getContext(), ProductListActivity.class);
                // The two offer rows differ only in offer_id ("1" here, "2" below); both pass
                // category_id "0" and send every value as a string.
                offer1.putExtra("category_id", "0");
                offer1.putExtra("offer_id", "1");
                startActivity(offer1);

                break;
            case R.id.relative_viewall2:
                Intent offer = new Intent(getContext(), ProductListActivity.class);
                offer.putExtra("category_id", "0");
                offer.putExtra("offer_id", "2");
                startActivity(offer);
                break;
        }
    }


    // get Latest Offer List Data
    private void setOfferPageList() {

        Log.e("OfferPageListReq", "Language:" + language+ " " + "user_id:" +user_id);
        // enqueue returns at once, and Retrofit on Android delivers the callback on the main
        // thread, so the views can be touched there.
        apiService.callOfferPageAPI(language,user_id).enqueue(new Callback<OfferPageResponse>() {
            @Override
            public void onResponse(Call<OfferPageResponse> call, final Response<OfferPageResponse> response) {
                // Logs the serialized body before the success check. On a non-2xx reply the body
                // is null and the log shows "null".
                Log.e("OfferPageListResp", new Gson().toJson(response.body()));


                if (response.isSuccessful()) {

                    OfferPageResponse offerPageResponse = response.body();
                    // Only a present body whose status equals "1" fills the screen; any other
                    // reply leaves every section as it is.
                    if (offerPageResponse !=null && offerPageResponse.getStatus().equals("1")) {
                        specialOfferList = new ArrayList<>();
                        // The adapter below receives the response's own list reference, not a
                        // copy.
                        specialOfferList = offerPageResponse.getOffers();
                        // Bound fields become null after onDestroyView, so a response that arrives
                        // after the view is torn down skips the UI work. Each section is made
                        // visible only here, once its list is attached.
                        if(recycleViewoffers!=null){
                            linearSpecialOffer.setVisibility(View.VISIBLE);
                            specialOfferListAdapter = new SpecialOfferListAdapter(context, specialOfferList);
                            recycleViewoffers.setAdapter(specialOfferListAdapter);
                            // Horizontal and not reversed, so the first offer appears at the left.
                            recycleViewoffers.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        }
                        categoryList = new ArrayList<>();
                        categoryList = offerPageResponse.getCategories();
                        if(recycleViewpopular!=null){
                            linearPopular.setVisibility(View.VISIBLE);
                            popularCategoryListAdapter = new PopularCategoryListAdapter(context, categoryList);
                            recycleViewpopular.setAdapter(popularCategoryListAdapter);
                            recycleViewpopular.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                        }

                        recentOfferList = new ArrayList<>();
                        recentOfferList = offerPageResponse.getRecentOffers();
                        if(recycleViewother!=null){
                            linearRecentOffer.setVisibility(View.VISIBLE);
                            otherListAdapter = new OtherListAdapter(context, recentOfferList);
                            recycleViewother.setAdapter(otherListAdapter);
                            recycleViewother.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<OfferPageResponse> call, Throwable t) {
                // String.valueOf turns a null message into "null" instead of failing inside the
                // log call.
                Log.e("OfferPageListErr", String.valueOf(t.getMessage()));
                // Failure shows the same internet message as the offline case in onCreateView.
                GlobalMethods.Toast(context, context.getString(R.string.internet));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and the row click listeners. Unbinding a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
