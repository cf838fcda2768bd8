/*
 * Shows saved addresses as striped cards. Each card has delete, edit and select actions. Delete
 * calls the server and, if it succeeds, removes the row locally. Edit opens EditAddressActivity
 * with the address fields as extras. Select marks one address with a tick, but only when the
 * screen was opened from one of four flows. previous_select is shared between the select handler
 * and the delete callback, and it tracks the one address this adapter has ticked.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldaren.app.R;
import com.peldaren.app.activity.EditAddressActivity;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.Addresslistresponse;
import com.peldaren.app.apiModel.DeleteAddressresponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.MyViewHolder> {

    Context context;
    ProgressDialog progressDialog;
    /**
     * The caller's list is used as it is. Deletions here remove items from that same list object.
     */
    List<Addresslistresponse.Datum> arrayList = new ArrayList<>();
     /**
      * Index of the address this adapter last ticked, or -1 when none is ticked. The delete
      * callback shifts it when rows move up.
      */
     int previous_select = -1;
     ApiService apiService;
     /**
      * from names the screen that opened the list and decides whether tapping a card selects it.
      * language is sent with API calls and defaults to "1".
      */
     String from,language;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView date_added,deleted,first_name,last_name,address_line1,address_line2,state,country
                ,landmark,mobile_number,txtDelete,txtedit,txtLetter;
        ImageView img_tick;
        LinearLayout layout_messageadapter;

        public MyViewHolder(View view) {
            super(view);
            img_tick=view.findViewById(R.id.img_tick);
            first_name=view.findViewById(R.id.txt_name);
            last_name=view.findViewById(R.id.txt_name1);
            address_line1=view.findViewById(R.id.txt_addres);
            address_line2=view.findViewById(R.id.txt_addres1);
            state=view.findViewById(R.id.txt_state);
            country=view.findViewById(R.id.txt_country);
            landmark=view.findViewById(R.id.txt_landmark);
            mobile_number=view.findViewById(R.id.txt_no);
            txtDelete=view.findViewById(R.id.txt_delete);
            txtedit=view.findViewById(R.id.txt_edit);
            txtLetter=view.findViewById(R.id.txt_letter);
            layout_messageadapter=view.findViewById(R.id.layout_messageadapter);
        }
    }


    public AddressListAdapter(Context context, List<Addresslistresponse.Datum> arrayList, String from) {
        this.arrayList = arrayList;
        this.context = context;
        this.from=from;
        apiService = RetrofitSingleton.createService(ApiService.class);
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_addresslist, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Even rows get a white background and odd rows a light gray one, so rows 0, 2, 4 are
        // white.
        if (position%2 == 0)
            holder.layout_messageadapter.setBackgroundResource(R.color.colorWhite);
        else
            holder.layout_messageadapter.setBackgroundResource(R.color.graylight);

        // select_status "0" hides the tick, and any other value shows it.
        if (arrayList.get(position).getSelect_status().equals("0")) {
            holder.img_tick.setVisibility(View.GONE);
        }else {
            holder.img_tick.setVisibility(View.VISIBLE);
        }
        holder.first_name.setText(arrayList.get(position).getFirstName());
        holder.last_name.setText(arrayList.get(position).getLastName());
        holder.address_line1.setText(arrayList.get(position).getAddressLine1());
        holder.address_line2.setText(arrayList.get(position).getAddressLine2());
        holder.state.setText(arrayList.get(position).getState());
        holder.country.setText(arrayList.get(position).getCountry());
        holder.landmark.setText(arrayList.get(position).getLandmark());
        // A stored number such as "91_5550100" is shown as "+91 5550100". Numbers without an
        // underscore are shown unchanged.
        if (arrayList.get(position).getMobileNumber().contains("_"))
            holder.mobile_number.setText("+"+arrayList.get(position).getMobileNumber().replace("_"," "));
        else
            holder.mobile_number.setText(arrayList.get(position).getMobileNumber());
        // The first name must not be empty, since charAt(0) throws on an empty string.
        String firstLetter = String.valueOf(arrayList.get(position).getFirstName().charAt(0));
        holder.txtLetter.setText(firstLetter.toUpperCase());

        holder.txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network a toast is shown and the server is not called.
                if (GlobalMethods.isNetworkAvailable(context)) {
                    // position is the one captured at bind time. notifyDataSetChanged after each
                    // delete rebinds every row, so later rows pick up their new positions.
                    callDeleteAddressAPI(arrayList.get(position).getId(),position);
                } else {
                    GlobalMethods.Toast(context, context.getString(R.string.internet));
                }

            }
        });


        holder.layout_messageadapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection only happens for these four from values. Worked case: tapping row 2
                // with nothing ticked sets 2 to "1" and previous_select to 2. Tapping row 3 then
                // ticks 3, clears 2 and stores 3. Tapping row 3 again sets it to "1", then clears
                // it as the previous row, and stores -1, so the second tap unticks it.
                if (from.equals("cart") || from.equals("food_order")||from.equals("fitness")||from.equals("expert")) {
                    arrayList.get(position).setSelect_status("1");
                    if (previous_select != -1) {
                        arrayList.get(previous_select).setSelect_status("0");
                    }
                    if (previous_select != position) {
                        previous_select = position;
                    } else {
                        previous_select = -1;
                    }
                    notifyDataSetChanged();
                }
            }
        });

        holder.txtedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // EditAddressActivity reads these extra keys, so renaming one here means renaming
                // it there too.
                Intent intent = new Intent(context, EditAddressActivity.class);
                intent.putExtra("id",arrayList.get(position).getId());
                intent.putExtra("firstname",arrayList.get(position).getFirstName());
                intent.putExtra("lastname",arrayList.get(position).getLastName());
                intent.putExtra("address1",arrayList.get(position).getAddressLine1());
                intent.putExtra("address2",arrayList.get(position).getAddressLine2());
                intent.putExtra("state",arrayList.get(position).getState());
                intent.putExtra("country",arrayList.get(position).getCountry());
                intent.putExtra("landmark",arrayList.get(position).getLandmark());
                intent.putExtra("mobile",arrayList.get(position).getMobileNumber());
                intent.putExtra("lat",arrayList.get(position).getLat());
                intent.putExtra("lon",arrayList.get(position).getLon());

                context.startActivity(intent);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Shows a modal progress dialog with a custom layout on a transparent background. It then
     * posts the delete request asynchronously, and Retrofit runs the callbacks on the main thread.
     * The dialog is dismissed on every response and on failure.
     */
    private void callDeleteAddressAPI(String id,int position) {
        Log.e("DeleteAddressReq", "\nlanguage: "+language+"\naddress_id: "+id);
        progressDialog = ProgressDialog.show(context, "", context.getResources().getString(R.string.loading), true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);
        apiService.callDeleteAddressAPI(language, id).enqueue(new Callback<DeleteAddressresponse>() {
            @Override
            public void onResponse(Call<DeleteAddressresponse> call, Response<DeleteAddressresponse> response) {
                Log.e("DeleteAddressResp", new Gson().toJson(response.body()));
                progressDialog.dismiss();
                // An HTTP error response only dismisses the dialog and shows no message.
                if (response.isSuccessful()) {
                    DeleteAddressresponse addressresponse = response.body();
                    // The server reports success with status "1". Any other status only shows the
                    // server's message, and the list is left as it was.
                    if (addressresponse.getStatus().equals("1")) {
                        GlobalMethods.Toast(context, addressresponse.getMessage());
                        arrayList.remove(position);
                        // Keeps previous_select pointing at the same address after removal. Worked
                        // case: if row 4 is ticked and row 1 is deleted, the ticked address moves
                        // up to index 3. Deleting the ticked row itself sets the index to -1.
                        if (previous_select == position) {
                            previous_select = -1;
                        } else if (previous_select > position) {
                            previous_select--;
                        }
                        notifyDataSetChanged();
                    } else {
                        GlobalMethods.Toast(context, addressresponse.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<DeleteAddressresponse> call, Throwable t) {
                Log.e("DeleteAddressRespFail", String.valueOf(t.getMessage()));
                progressDialog.dismiss();
            }
        });
    }

}
