/*
 * Shows cart lines with a name, a category, color and size line, stock status, a dollar amount, a
 * quantity and an image, and lets each line be increased, decreased or removed through API calls.
 * Each change shows a progress dialog and sends the request with the language and user id read
 * from preferences at construction. Only when the reply has a status of "1" does it update the
 * shared list, redraw every row and call the host's MenuItemClickListener with the position. The
 * list is held by reference, so removals here also change the caller's list. Network availability
 * is checked before every call, and a toast is shown instead when offline.
 */
package com.peldaren.app.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.CartListResponse;
import com.peldaren.app.apiModel.CommonResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.MyViewHolder> {

    List<CartListResponse.Datum> arrayList = new ArrayList<>();
    Context context;

    ApiService apiService;
    /**
     * Read once in the constructor, with language falling back to "1" and user id to an empty
     * string; later preference changes are not seen by this adapter.
     */
    String language, user_id;
    /**
     * Holds only the dialog of the latest request; each callback dismisses whatever this field
     * points to.
     */
    ProgressDialog progressDialog;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_offer;
        ImageView img_close;
        public TextView txt_name, txt_cost, txt_in_stock, txt_color;
        Button btn_incres, btn_decrese, btn_number;

        public MyViewHolder(View convertView) {
            super(convertView);

            img_offer = convertView.findViewById(R.id.img_offers);
            img_close = convertView.findViewById(R.id.img_close);
            txt_name = convertView.findViewById(R.id.txt_name);
            txt_color = convertView.findViewById(R.id.txt_color);
            txt_cost = convertView.findViewById(R.id.txt_cost);
            txt_in_stock = convertView.findViewById(R.id.txt_in_stock);
            btn_incres = convertView.findViewById(R.id.btn_incres);
            btn_decrese = convertView.findViewById(R.id.btn_dec);
            btn_number = convertView.findViewById(R.id.btn_number);
        }
    }

    /**
     * The listener must be non-null, since both successful add and remove responses call it
     * without a check.
     */
    public CartListAdapter(Context context, List<CartListResponse.Datum> arrayList, MenuItemClickListener menuItemClickListener) {
        this.arrayList = arrayList;
        this.context = context;
        this.menuItemClickListener = menuItemClickListener;
        apiService = RetrofitSingleton.createService(ApiService.class);
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_cart_list, parent, false);
        return new MyViewHolder(itemView);
    }

    MenuItemClickListener menuItemClickListener;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.txt_name.setText(arrayList.get(position).getOfferName());

        // A non-empty size shows category, color name and size joined by commas, such as "Shirts,
        // Red, M"; an empty size shows the category alone.
        if (!arrayList.get(position).getSize().equals("")){
            holder.txt_color.setText(arrayList.get(position).getCategoryName()+", "+arrayList.get(position).getColor_name()+", "+arrayList.get(position).getSize());
        }else {
            holder.txt_color.setText(arrayList.get(position).getCategoryName());
        }


        // Both branches set visibility, so a recycled row that showed a stock note is hidden again
        // for a line without one.
        if (arrayList.get(position).getQuantity_status().equals("")) {
            holder.txt_in_stock.setVisibility(View.GONE);
        } else {
            holder.txt_in_stock.setVisibility(View.VISIBLE);
            holder.txt_in_stock.setText(arrayList.get(position).getQuantity_status());
        }
        holder.txt_cost.setText("$" + GlobalMethods.setFormatPrices(context, arrayList.get(position).getAmount()));
        holder.btn_number.setText("" + arrayList.get(position).getQuantity());

        Glide.with(context).load(arrayList.get(position).getImage()).into(holder.img_offer);

        holder.btn_decrese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus only works while quantity is above 1, so a line at 1 ignores it and must
                // be removed with the close icon. Quantity "3" sends type "2" and becomes "2" on
                // success. The quantity string must parse as an integer.
                if (Integer.parseInt(arrayList.get(position).getQuantity()) > 1) {
                    int number_increase = Integer.parseInt(arrayList.get(position).getQuantity()) - 1;
                    if (GlobalMethods.isNetworkAvailable(context)) {
                        setAddToCart(arrayList.get(position).getOfferId(), arrayList.get(position).getColorId(), arrayList.get(position).getSizeId(), "" + number_increase, position, "2");
                    } else {
                        GlobalMethods.Toast(context, context.getString(R.string.internet));
                    }
                }
            }
        });


        holder.btn_incres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int number_increase = Integer.parseInt(arrayList.get(position).getQuantity());
                // Plus is allowed only below the available quantity: 4 of 5 available goes to 5
                // with type "1", while 5 of 5 shows the out-of-stock toast without a request.
                if(number_increase < Integer.parseInt(arrayList.get(position).getAvailable_quantity())) {
                    number_increase++;
                    if (GlobalMethods.isNetworkAvailable(context)) {
                        setAddToCart(arrayList.get(position).getOfferId(), arrayList.get(position).getColorId(), arrayList.get(position).getSizeId(), "" + number_increase, position, "1");
                    } else {
                        GlobalMethods.Toast(context, context.getString(R.string.internet));
                    }
                }else {
                    GlobalMethods.Toast(context, context.getString(R.string.out_of_stock));
                }
            }
        });

        holder.img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalMethods.isNetworkAvailable(context)) {
                    // Removal is by cart id; the position is used only to drop the row locally
                    // after success.
                    setRemoveCart(arrayList.get(position).getCartId(), position);
                } else {
                    GlobalMethods.Toast(context, context.getString(R.string.internet));
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * number_increase is the new total the row should show; type "1" comes from plus and "2" from
     * minus.
     */
    private void setAddToCart(String offer_id, String color_id, String size_id, String number_increase, final int position, String type) {
        progressDialog = ProgressDialog.show(context, "", "", true);
        // ColorDrawable(0) is fully transparent, so only the custom dialog_progress layout is
        // visible.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        progressDialog.setContentView(R.layout.dialog_progress);

        Log.e("AddToCartReq", "\nLanguage: " + language + "\noffer_id: " + offer_id + "\nnumber_increase: " + number_increase + "\nuser_id: " + user_id+"\ncolor_id: " + color_id + "\nsize_id: " + size_id + "\ntype: " + type);
        // The request carries a fixed quantity of "1" with the type; the new total is not sent and
        // is only logged here and stored locally after success.
        apiService.callAddToCartAPI(language, offer_id, "1", user_id, color_id, size_id, type).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                // Gson serialises the body before any success check, so a null body is logged as
                // null.
                Log.e("AddToCartResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                // A non-2xx reply or a null body only closes the dialog, with no message and no
                // change to the row.
                if (response.isSuccessful()) {
                    CommonResponse model = response.body();
                    if (model != null) {
                        if (model.getStatus().equals("1")) {
                            // The local quantity is set only after the server reports status "1",
                            // then every row is redrawn and the listener is called with the
                            // position.
                            arrayList.get(position).setQuantity(number_increase);
                            notifyDataSetChanged();
                            menuItemClickListener.ItemClick(position);
                        } else {
                            GlobalMethods.Toast(context, model.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // A network failure closes the dialog, logs and shows the connection message.
                progressDialog.dismiss();
                Log.e("AddToCartResp", String.valueOf(t.getMessage()));
                GlobalMethods.Toast(context, context.getString(R.string.internet));
            }
        });
    }

    /**
     * Removes by cart id and, on success, drops the row at the captured position and, like quantity
     * changes, calls the listener so the totals are fetched again.
     */
    private void setRemoveCart(final String cart_id, final int position) {
        progressDialog = ProgressDialog.show(context, "", "", true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        progressDialog.setContentView(R.layout.dialog_progress);

        Log.e("RemoveCartReq", "\nLanguage: " + language + "\ncart_id: " + cart_id + "\nuser_id: " + user_id);
        apiService.callRemoveCartAPI(language, cart_id, user_id).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.e("RemoveResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    CommonResponse model = response.body();
                    if (model != null) {
                        if (model.getStatus().equals("1")) {
                            GlobalMethods.Toast(context,model.getMessage());
                            // remove shifts later rows down; rebinding every row with
                            // notifyDataSetChanged gives their click listeners the new positions
                            // they capture at bind time.
                            arrayList.remove(position);
                            notifyDataSetChanged();
                            menuItemClickListener.ItemClick(position);
                        } else {
                            GlobalMethods.Toast(context, model.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Unlike the add failure, nothing is logged here; the dialog closes and the
                // connection message is shown.
                progressDialog.dismiss();
                GlobalMethods.Toast(context, context.getString(R.string.internet));
            }
        });
    }

    public interface MenuItemClickListener {
        public void ItemClick(int position);
    }


}
