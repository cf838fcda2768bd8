/*
 * Lists class entries, one row per item, with the trainer's name and mobile number, the meeting's
 * date and time span, and a status line. onBindViewHolder reads each item's trainer and meeting
 * details from the list given to the constructor, and GlobalMethods helpers format the date and
 * times. Tapping a row opens ScheduleDetilsActivity with the row's index. Tapping the call area
 * opens the phone dialer with the trainer's number. The list is read here but never changed.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldaren.app.R;
import com.peldaren.app.activity.ScheduleDetilsActivity;
import com.peldaren.app.apiModel.MyClassesResponse;
import com.peldaren.app.utils.GlobalMethods;

import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.DataObjectHolder> {

    Context context;
    /**
     * Held by reference; the index sent on a row tap is a position in this list.
     */
    List<MyClassesResponse.Datum> mData;

    public interface CallBack {
        void call(String s);
    }


    public ScheduleAdapter(Context context, List<MyClassesResponse.Datum> mData) {

        this.context = context;
        this.mData = mData;

    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup paParent, int paViewType) {
        View view = LayoutInflater.from(paParent.getContext()).inflate(R.layout.adapter_schedult_item,
                paParent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {


        // getTrainerDetail and getMeetingDetail are used without null checks, so every item must
        // carry both or binding the row throws.
        holder.txt_name.setText(mData.get(position).getTrainerDetail().getFirstName() + " " + mData.get(position).getTrainerDetail().getLastName());

        // A date of "0000-00-00" means no date is set, so the start and end texts are cleared.
        if(!mData.get(position).getMeetingDetail().getDate().equals("0000-00-00")){
            holder.txt_start.setText(GlobalMethods.DateConverdion(mData.get(position).getMeetingDetail().getDate()) + " " + GlobalMethods.TimeConversionHome(mData.get(position).getMeetingDetail().getStartTime()));
            holder.txt_end.setText(" - " + GlobalMethods.TimeConversionHome(mData.get(position).getMeetingDetail().getEndTime()));
        } else {
            holder.txt_start.setText("");
            holder.txt_end.setText("");
        }


        holder.txt_mobile_new.setText(mData.get(position).getTrainerDetail().getMobile());

        // Status codes "1" to "7" each pick a status string. Any other value sets no text, so a
        // reused row keeps the status it showed for its previous item.
        if(mData.get(position).getMeetingDetail().getAppoinmentStatus().equals("1")){
            holder.txt_status.setText(context.getString(R.string.request_send));
        }else if(mData.get(position).getMeetingDetail().getAppoinmentStatus().equals("2")){
            holder.txt_status.setText(context.getString(R.string.approve_class));
        }else if(mData.get(position).getMeetingDetail().getAppoinmentStatus().equals("3")){
            holder.txt_status.setText(context.getString(R.string.class_fixed));
        }else if(mData.get(position).getMeetingDetail().getAppoinmentStatus().equals("4")){
            holder.txt_status.setText(context.getString(R.string.class_rejected));
        }else if(mData.get(position).getMeetingDetail().getAppoinmentStatus().equals("5")){
            holder.txt_status.setText(context.getString(R.string.meeting_started));
        }else if(mData.get(position).getMeetingDetail().getAppoinmentStatus().equals("6")){
            holder.txt_status.setText(context.getString(R.string.rate_class));
        }else if(mData.get(position).getMeetingDetail().getAppoinmentStatus().equals("7")){
            holder.txt_status.setText(context.getString(R.string.class_completed));
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the index travels in the Intent, and the item itself is not attached. The
                // index is the position captured when the row was bound, so if the list changes
                // without a rebind it can refer to a different item.
                Intent intent = new Intent(context, ScheduleDetilsActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("from", "not_fcm");
                context.startActivity(intent);
            }
        });

        holder.linear_call_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number is read from the list at tap time, not from the text shown in the
                // row.
                intent.setData(Uri.parse("tel:" + mData.get(position).getTrainerDetail().getMobile()));
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView txt_status, txt_end, txt_start, txt_name,txt_mobile_new;
        LinearLayout linear_call_new;

        /**
         * Looks up each row view once, so binding does not search the layout again.
         */
        public DataObjectHolder(View view) {
            super(view);
            txt_status = view.findViewById(R.id.txt_status);
            txt_end = view.findViewById(R.id.txt_end);
            txt_start = view.findViewById(R.id.txt_start);
            txt_name = view.findViewById(R.id.txt_name);
            txt_mobile_new = view.findViewById(R.id.txt_mobile_new);
            linear_call_new = view.findViewById(R.id.linear_call_new);

        }
    }
}
