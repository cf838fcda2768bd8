/*
 * Lists products in a RecyclerView, showing name, currency-prefixed formatted price and first
 * image per row. Tapping a row converts its ProductListResponse.Offer into an
 * OfferPageDummyResponse.Offer. It then stores that offer as the sole entry of the static
 * ShopsOffersFragment.dummy_shop_list and opens OffersDetailActivity. The add-to-cart button goes
 * to that same detail screen when the product has colors. Otherwise it hands the offer id to the
 * callbackAddToCart the host supplies. A private method can also post one unit to the cart itself,
 * using the language and user id read from preferences at construction.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.activity.OffersDetailActivity;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.CommonResponse;
import com.peldaren.app.apiModel.OfferPageDummyResponse;
import com.peldaren.app.apiModel.ProductListResponse;
import com.peldaren.app.fragment.ShopsOffersFragment;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.MyViewHolder> {

    /**
     * Replaced by the constructor with the caller's list reference.
     */
    List<ProductListResponse.Offer> arrayList = new ArrayList<>();
    Context context;
    String language, user_id;
    ImageView image;
    ProgressDialog progressDialog;
    ApiService apiService;
    /**
     * Supplied by the host; it must be non-null, since a tap on add-to-cart for a product without
     * colors calls it directly.
     */
    callbackAddToCart callbackAddToCart;

    public ProductListAdapter(Context context, List<ProductListResponse.Offer> arrayList, callbackAddToCart callbackAddToCart) {
        this.arrayList = arrayList;
        this.context = context;
        this.callbackAddToCart = callbackAddToCart;
        // Language defaults to "1" and user id to an empty string when not stored; both are read
        // only once here.
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        apiService = RetrofitSingleton.createService(ApiService.class);
    }

    @Override
    public ProductListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_product_list, parent, false);
        return new ProductListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ProductListAdapter.MyViewHolder holder, final int position) {

        holder.txt_modelname.setText(arrayList.get(position).getName());
        holder.txt_amt.setText(context.getResources().getString(R.string.currency_symbol) + GlobalMethods.setFormatPrices(context, arrayList.get(position).getPrice()));
        // Precondition: each offer needs at least one image, or get(0) throws.
        Glide.with(context).load(arrayList.get(position).getImages().get(0).getImg()).into(holder.img_offer);

        // The whole row opens the detail screen; the add-to-cart view inside it has its own
        // listener below.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDummy(position);
            }
        });

        holder.relative_add_to_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A product with any colors goes to the detail screen; with zero colors its id
                // goes straight to the host. Example: 0 colors calls addtoCart(id), 2 colors calls
                // setDummy(position).
                if (arrayList.get(position).getColors().size() > 0) {
                    setDummy(position);
                } else
                    callbackAddToCart.addtoCart(arrayList.get(position).getId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_amt, txt_modelname;
        ImageView img_offer;
        RelativeLayout relative_add_to_cart;

        public MyViewHolder(View view) {
            super(view);
            img_offer = view.findViewById(R.id.img_offers);
            txt_modelname = view.findViewById(R.id.txt_modelname);
            txt_amt = view.findViewById(R.id.txt_amt);
            relative_add_to_cart = view.findViewById(R.id.relative_add_to_cart);
        }
    }

    /**
     * Implemented by the host so it decides how the add-to-cart request for a colorless product is
     * made and reported.
     */
    public interface callbackAddToCart {
        void addtoCart(String offer_id);
    }

    private void setAddToCart(String offer_id) {
        // Indeterminate dialog with empty text; its window is made transparent and given
        // dialog_progress as content after show().
        progressDialog = ProgressDialog.show(context, "", "", true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);

        // Fixed values: one unit, empty color and size, transaction id "1".
        String num_add = "1";
        String color_id = "";
        String size_id = "";
        String transaction_id = "1";

        Log.e("AddToCartReq", "\nLanguage: " + language + "\noffer_id: " + offer_id + "\nnumber_increase: " + num_add + "\nuser_id: " + user_id + "\ncolor_id: " + color_id + "\nsize_id: " + size_id);
        Call<CommonResponse> call = apiService.callAddToCartAPI(language, offer_id, num_add, user_id, color_id, size_id, transaction_id);
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.e("AddToCartResp", new Gson().toJson(response.body()));
                // Dismissed first so the dialog closes on every HTTP outcome.
                progressDialog.dismiss();
                // Nothing is shown for a non-2xx response or a null body.
                if (response.isSuccessful()) {
                    CommonResponse commonResponse = response.body();
                    if (commonResponse != null) {
                        // The server's message is toasted for any status value.
                        if (commonResponse.getStatus().equals("1")) {
                            GlobalMethods.Toast(context, commonResponse.getMessage());
                        } else {
                            GlobalMethods.Toast(context, commonResponse.getMessage());
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // On network or parse failure the dialog closes and the generic internet message
                // is shown.
                progressDialog.dismiss();
                Log.e("AddToCartResp", String.valueOf(t.getMessage()));
                GlobalMethods.Toast(context, context.getString(R.string.internet));
            }
        });


    }


    /**
     * Replaces the static list with a new one holding only the tapped product.
     */
    private void setDummy(int position) {
        ShopsOffersFragment.dummy_shop_list = new ArrayList<>();

        List<OfferPageDummyResponse.Offer.Color> colorArrayList = new ArrayList<>();
        List<OfferPageDummyResponse.Offer.Color.Size> sizeArrayList = new ArrayList<>();
        // For each color, builds Size copies with an extra "0" argument. Example: colors with 2
        // and 4 sizes yield two Colors holding 2 and 4 sizes.
        for (int i = 0; i < arrayList.get(position).getColors().size(); i++) {
            for (int j = 0; j < arrayList.get(position).getColors().get(i).getSizes().size(); j++) {
                sizeArrayList.add(new OfferPageDummyResponse.Offer.Color.Size(arrayList.get(position).getColors().get(i).getSizes().get(j).getSizeId(),
                        arrayList.get(position).getColors().get(i).getSizes().get(j).getSizeName(),
                        arrayList.get(position).getColors().get(i).getSizes().get(j).getQuantity(), "0"));
            }
            colorArrayList.add(new OfferPageDummyResponse.Offer.Color(arrayList.get(position).getColors().get(i).getColorId(), arrayList.get(position).getColors().get(i).getQuantity(),
                    arrayList.get(position).getColors().get(i).getName(),
                    arrayList.get(position).getColors().get(i).getColorCode(),
                    sizeArrayList, "0"));
            // A fresh list per color keeps each Color from sharing one accumulating size list.
            sizeArrayList = new ArrayList<>();
        }

        List<OfferPageDummyResponse.Offer.Specification> specificationArrayList = new ArrayList<>();
        List<OfferPageDummyResponse.Offer.Specification.SpecificationSub> specificationSubArrayList = new ArrayList<>();
        // Specification groups are copied the same way, each with its own sub-specification list.
        for (int i = 0; i < arrayList.get(position).getSpecification().size(); i++) {
            for (int j = 0; j < arrayList.get(position).getSpecification().get(i).getSubSpecifications().size(); j++) {
                specificationSubArrayList.add(new OfferPageDummyResponse.Offer.Specification.SpecificationSub(arrayList.get(position).getSpecification().get(i).getSubSpecifications().get(j).getSpecificationId(),
                        arrayList.get(position).getSpecification().get(i).getSubSpecifications().get(j).getName(),
                        arrayList.get(position).getSpecification().get(i).getSubSpecifications().get(j).getText()));
            }
            specificationArrayList.add(new OfferPageDummyResponse.Offer.Specification(arrayList.get(position).getSpecification().get(i).getGroupId(),
                    arrayList.get(position).getSpecification().get(i).getName(), specificationSubArrayList));
            // New list per group for the same reason as with sizes.
            specificationSubArrayList = new ArrayList<>();
        }

        List<OfferPageDummyResponse.Offer.Image> imageArrayList = new ArrayList<>();
        // Copies all image URLs in order.
        for (int i = 0; i < arrayList.get(position).getImages().size(); i++) {
            imageArrayList.add(new OfferPageDummyResponse.Offer.Image(arrayList.get(position).getImages().get(i).getImg()));
        }

        // Copies the scalar fields in the Offer constructor's order, together with the three lists
        // built above.
        OfferPageDummyResponse.Offer offer = new OfferPageDummyResponse.Offer(arrayList.get(position).getId(),
                arrayList.get(position).getCategoryId(), arrayList.get(position).getCategoryName(),
                arrayList.get(position).getName(), arrayList.get(position).getDescription(),
                arrayList.get(position).getQuantity(), arrayList.get(position).getPrice(),
                arrayList.get(position).getDiscountPrice(), arrayList.get(position).getShippingPrice(), imageArrayList,
                colorArrayList, specificationArrayList);

        ShopsOffersFragment.dummy_shop_list.add(offer);

        Intent intent = new Intent(context, OffersDetailActivity.class);
        // No position extra is added here, unlike in OtherListAdapter; the single offer sits at
        // index 0 of the static list.
        context.startActivity(intent);
    }

}
