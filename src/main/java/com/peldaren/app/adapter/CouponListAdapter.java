/*
 * Lists discount coupons with their code, expiry date and amount. A tap on a coupon's apply button
 * is reported by index to the callback given to the constructor. The amount text depends on the
 * coupon type: a fixed amount gets a dollar sign in front, and a percentage gets a percent sign
 * after.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldaren.app.R;
import com.peldaren.app.apiModel.CouponListResponse;
import com.peldaren.app.utils.GlobalMethods;

import java.util.ArrayList;
import java.util.List;

public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.MyViewHolder> {

    List<CouponListResponse.Datum> arrayList = new ArrayList<>();
    Context context;
    /**
     * This field is shared by all bindings and overwritten on each bind. After binding it holds
     * the last bound entry, not any particular row's entry.
     */
    CouponListResponse.Datum obj;
    CouponCallback couponCallback;

    public CouponListAdapter(Context context, List<CouponListResponse.Datum> arrayList, CouponCallback couponCallback) {
        this.arrayList = arrayList;
        this.context = context;
        this.couponCallback = couponCallback;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_code, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (arrayList.get(position) != null) {
            obj = arrayList.get(position);

            holder.txt_coupon_code.setText(obj.getCode());
            holder.txt_expiry_date.setText(GlobalMethods.DateConverdion(obj.getExpiryDate()));

            String value = "";
            // Only a trailing ".0" is cut, so "10.0" shows as "10". Values such as "10.50" or "10"
            // are kept as they are.
            if(obj.getValue().endsWith(".0")){
                value = obj.getValue().substring(0, obj.getValue().length() - 2);
            } else {
                value = obj.getValue();
            }

            // Type "2" shows "$10" and type "1" shows "10%". Any other type leaves the amount text
            // from the row's previous binding.
            if(obj.getCouponType().equals("2")){
                holder.txt_amount.setText("$"+value);
            } else if(obj.getCouponType().equals("1")){
                holder.txt_amount.setText(value+"%");
            }


            holder.txt_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the index captured at bind time is passed, not the coupon itself.
                    couponCallback.applyCoupon(position);
                }
            });

                }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_coupon_code, txt_apply, txt_amount,txt_expiry_date;

        public MyViewHolder(View itemView) {
            super(itemView);

            txt_coupon_code = itemView.findViewById(R.id.txt_coupon_code);
            txt_apply = itemView.findViewById(R.id.txt_apply);
            txt_amount = itemView.findViewById(R.id.txt_amount);
            txt_expiry_date = itemView.findViewById(R.id.txt_expiry_date);
        }
    }

    public interface CouponCallback {
        void applyCoupon(int position);
    }
}
