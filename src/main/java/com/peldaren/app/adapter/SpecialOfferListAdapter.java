/*
 * Shows offers as rows with a name, a currency-prefixed formatted price and the first image.
 * Tapping the image copies the offer at that position into an OfferPageDummyResponse.Offer: its
 * colors with their sizes, its specification groups with their sub-specifications, and its image
 * URLs. It then stores the copy as the only entry of the static
 * ShopsOffersFragment.dummy_shop_list and opens OffersDetailActivity with the position. The static
 * list is filled before the activity starts, because the intent itself carries only the position.
 * A separate add-to-cart request method shows a progress dialog and reports the server message as
 * a toast.
 */
package com.peldaren.app.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.activity.OffersDetailActivity;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.CommonResponse;
import com.peldaren.app.apiModel.OfferPageDummyResponse;
import com.peldaren.app.apiModel.OfferPageResponse;
import com.peldaren.app.fragment.ShopsOffersFragment;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecialOfferListAdapter extends RecyclerView.Adapter<SpecialOfferListAdapter.MyViewHolder> {
    /**
     * The empty initial list is replaced by the caller's list reference in the constructor.
     */
    List<OfferPageResponse.Offer> arrayList = new ArrayList<>();
    Context context;
    ApiService apiService;
    ProgressDialog progressDialog;
    /**
     * Read once at construction with defaults "1" and "" and used for the add-to-cart request.
     */
    String language,user_id;

    public SpecialOfferListAdapter(Context context, List<OfferPageResponse.Offer> catBeanList) {
        this.arrayList = catBeanList;
        this.context = context;
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id= PrefConnect.readString(context, PrefConnect.USER_ID,"");
        this.apiService = RetrofitSingleton.createService(ApiService.class);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_modelname, txt_amt;
        ImageView img_offer;

        public MyViewHolder(View view) {
            super(view);
            txt_amt = view.findViewById(R.id.txt_amt);
            txt_modelname = view.findViewById(R.id.txt_modelname);
            img_offer = view.findViewById(R.id.img_offers);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_special_offers, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.txt_modelname.setText(arrayList.get(position).getName());
        // The currency symbol string is put in front, and number formatting is left to
        // GlobalMethods.setFormatPrices.
        holder.txt_amt.setText(context.getResources().getString(R.string.currency_symbol) + GlobalMethods.setFormatPrices(context, arrayList.get(position).getPrice()));
        // Each offer is expected to have at least one image; only the first is shown in the row.
        Glide.with(context)
                .load(arrayList.get(position).getImages().get(0).getImg())
                .into(holder.img_offer);

        // Only the image opens the detail screen; the rest of the row has no click handler here.
        holder.img_offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDummy(position);
            }
        });
    }

    /**
     * Shows a modal progress dialog, then sends an add-to-cart request for a quantity of "1" with
     * the user id and empty strings for the remaining arguments. Both callbacks dismiss the dialog
     * first, so it closes whether the call succeeds or fails.
     */
    private void setAddToCart(String offer_id) {
        progressDialog = ProgressDialog.show(context, "",
                "", true);
        // The dialog window only exists after show(), which is why the transparent background and
        // custom layout are applied after it.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        Log.e("AddToCartReq", "\nLanguage: " + language +
                "\noffer_id: " + offer_id +
                "\nnumber_increase: " + 1 +
                "\nuser_id: " + user_id +
                "\ncolor_id: " + "" +
                "\nsize_id: " + "");
        apiService.callAddToCartAPI(language, offer_id, "1",
                user_id, "", "", "").enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.e("AddToCartResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                // Either status shows the server's message. An unsuccessful HTTP response or an
                // empty body only closes the dialog.
                if (response.isSuccessful()) {
                    CommonResponse model = response.body();
                    if (model != null) {
                        if (model.getStatus().equals("1")) {
                            GlobalMethods.Toast(context, model.getMessage());

                        } else {
                            GlobalMethods.Toast(context, model.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                progressDialog.dismiss();
                Log.e("AddToCartResp", String.valueOf(t.getMessage()));
                // Any transport failure is reported to the user with the generic internet message.
                GlobalMethods.Toast(context, context.getString(R.string.internet));
            }
        });
    }

    private void setDummy(int pos) {
        // A fresh list is assigned on every tap, so it only ever holds the offer just tapped and
        // anything stored earlier is dropped.
        ShopsOffersFragment.dummy_shop_list = new ArrayList<>();

        List<OfferPageDummyResponse.Offer.Color> colorList = new ArrayList<OfferPageDummyResponse.Offer.Color>();

        // Each color becomes a new object carrying its id, quantity, name and code, its copied
        // sizes, and "0" as its last constructor value.
        for (int i = 0; i < arrayList.get(pos).getColors().size(); i++) {

            // each color keeps only its own sizes
            List<OfferPageDummyResponse.Offer.Color.Size> sizeList = new ArrayList<OfferPageDummyResponse.Offer.Color.Size>();

            for (int j = 0; j < arrayList.get(pos).getColors().get(i).getSizes().size(); j++) {

                // Each size is copied with its id, name and quantity, and "0" as its last
                // constructor value.
                sizeList.add(new OfferPageDummyResponse.Offer.Color.Size(arrayList.get(pos).getColors().get(i).getSizes().get(j).getSizeId(),
                        arrayList.get(pos).getColors().get(i).getSizes().get(j).getSizeName(),
                        arrayList.get(pos).getColors().get(i).getSizes().get(j).getQuantity(),
                        "0"));
            }
            colorList.add(new OfferPageDummyResponse.Offer.Color(arrayList.get(pos).getColors().get(i).getColorId(),
                    arrayList.get(pos).getColors().get(i).getQuantity(),
                    arrayList.get(pos).getColors().get(i).getName(),
                    arrayList.get(pos).getColors().get(i).getColorCode(), sizeList, "0"));
        }

        List<OfferPageDummyResponse.Offer.Specification> specificationList =
                new ArrayList<OfferPageDummyResponse.Offer.Specification>();

        for (int i = 0; i < arrayList.get(pos).getSpecification().size(); i++) {

            // each specification group keeps only its own sub-specifications
            List<OfferPageDummyResponse.Offer.Specification.SpecificationSub> subspecificationList =
                    new ArrayList<OfferPageDummyResponse.Offer.Specification.SpecificationSub>();

            for (int j = 0; j < arrayList.get(pos).getSpecification().get(i).getSubSpecifications().size(); j++) {

                subspecificationList.add(new OfferPageDummyResponse.Offer.Specification.SpecificationSub(
                        arrayList.get(pos).getSpecification().get(i).getSubSpecifications().get(j).getSpecificationId(),
                        arrayList.get(pos).getSpecification().get(i).getSubSpecifications().get(j).getName(),
                        arrayList.get(pos).getSpecification().get(i).getSubSpecifications().get(j).getText())
                );
            }

            // Each group is rebuilt from its id and name together with its copied
            // sub-specifications.
            specificationList.add(new OfferPageDummyResponse.Offer.Specification(
                    arrayList.get(pos).getSpecification().get(i).getGroupId(),
                    arrayList.get(pos).getSpecification().get(i).getName(),
                    subspecificationList));

        }

        List<OfferPageDummyResponse.Offer.Image> imageList =
                new ArrayList<OfferPageDummyResponse.Offer.Image>();

        // Only image URLs are carried over.
        for (int j = 0; j < arrayList.get(pos).getImages().size(); j++) {

            imageList.add(new OfferPageDummyResponse.Offer.Image(
                    arrayList.get(pos).getImages().get(j).getImg()));

        }
        // The top-level copy takes the offer's scalar fields as they are and the three rebuilt
        // lists.
        OfferPageDummyResponse.Offer model = new OfferPageDummyResponse.Offer(
                arrayList.get(pos).getId(),
                arrayList.get(pos).getCategoryId(),
                arrayList.get(pos).getCategoryName(),
                arrayList.get(pos).getName(),
                arrayList.get(pos).getDescription(),
                arrayList.get(pos).getQuantity(),
                arrayList.get(pos).getPrice(),
                arrayList.get(pos).getDiscountPrice(),
                arrayList.get(pos).getShippingPrice(),
                imageList,
                colorList,
                specificationList
        );
        ShopsOffersFragment.dummy_shop_list.add(model);

        Intent intent = new Intent(context, OffersDetailActivity.class);
        // The offer itself travels through the static list; the intent carries only this adapter
        // position.
        intent.putExtra("position", pos);
        context.startActivity(intent);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
