/*
 * Lists orders, each row showing the order number, a nested list of that order's products and a
 * details link. Each bind builds a new OrderAdapter from the order's product list and order id and
 * attaches it, with a fresh vertical LinearLayoutManager, to the row's inner RecyclerView. The
 * details link starts OrderDeatailMainActivity with the row's index.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldaren.app.R;
import com.peldaren.app.activity.OrderDeatailMainActivity;
import com.peldaren.app.apiModel.MyOrderResponse;

import java.util.ArrayList;
import java.util.List;

public class OrdersMainAdapter extends RecyclerView.Adapter<OrdersMainAdapter.DataObjectHolder> {

    Context context;
    List<MyOrderResponse.Datum> mData;

    public OrdersMainAdapter(Context context, List<MyOrderResponse.Datum> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_order, parent, false);
        DataObjectHolder holder = new DataObjectHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        // getOderDetail must be non-null. The same order id is passed to the inner adapter below,
        // so this label and every product row's label show the same number.
        holder.txt_order_id.setText(context.getString(R.string.order_no) + " ORD" + mData.get(position).getOderDetail().getOrderId());

        List<MyOrderResponse.Datum.OrderedProduct> mDataSub = new ArrayList<>();
        mDataSub = mData.get(position).getOrderedProducts();

        // A new inner adapter is created on every bind, so a recycled row never shows the previous
        // order's products.
        OrderAdapter orderAdapter = new OrderAdapter(context, mDataSub, mData.get(position).getOderDetail().getOrderId());
        holder.recycler_main.setAdapter(orderAdapter);
        holder.recycler_main.setLayoutManager(new LinearLayoutManager(context));

        holder.txt_view_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OrderDeatailMainActivity.class);
                // Only the row's index in this list is sent under "position", with no order id, so
                // the order is identified only by its place in the list at bind time.
                intent.putExtra("position", position);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public static class DataObjectHolder extends RecyclerView.ViewHolder {

        TextView txt_order_id, txt_view_details;
        RecyclerView recycler_main;


        public DataObjectHolder(View itemView) {
            super(itemView);

            txt_order_id = itemView.findViewById(R.id.txt_order_id);
            txt_view_details = itemView.findViewById(R.id.txt_view_details);
            recycler_main = itemView.findViewById(R.id.recycler_main);
        }
    }

    public interface CallBack {
        void call(String str);
    }
}
