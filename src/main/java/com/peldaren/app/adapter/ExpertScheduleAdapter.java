/*
 * Binds each meeting to a row: the expert's full name, a date with start and end time, the
 * expert's mobile number and a status label. A row tap opens ExpertScheduleDetilsActivity with the
 * row position and a fixed "from" value of "not_fcm". A tap on the call area opens the dialer with
 * the expert's number already filled in.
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
import com.peldaren.app.activity.ExpertScheduleDetilsActivity;
import com.peldaren.app.apiModel.ExpertClassesResponse;
import com.peldaren.app.utils.GlobalMethods;

import java.util.List;

/**
 * Lists the user's expert meetings with expert name, meeting time, expert mobile and status, like
 * ScheduleAdapter does for classes. A row opens its details; the call area dials the expert.
 */
public class ExpertScheduleAdapter extends RecyclerView.Adapter<ExpertScheduleAdapter.DataObjectHolder> {

    Context context;
    /**
     * Meetings in display order. A row passes its index in this list to the details screen.
     */
    List<ExpertClassesResponse.Datum> mData;

    public ExpertScheduleAdapter(Context context, List<ExpertClassesResponse.Datum> mData) {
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
        holder.txt_name.setText(mData.get(position).getExpertDetail().getFirstName() + " " + mData.get(position).getExpertDetail().getLastName());

        // A date of "0000-00-00" means no date is set, so both time fields are blanked. This
        // branch also clears text left over from a recycled row.
        if (!mData.get(position).getMeetingDetail().getDate().equals("0000-00-00")) {
            // The start field holds the converted date and the start time separated by a space.
            // The end field starts with " - ", so the two fields read as one range.
            holder.txt_start.setText(GlobalMethods.DateConverdion(mData.get(position).getMeetingDetail().getDate()) + " " + GlobalMethods.TimeConversionHome(mData.get(position).getMeetingDetail().getStartTime()));
            holder.txt_end.setText(" - " + GlobalMethods.TimeConversionHome(mData.get(position).getMeetingDetail().getEndTime()));
        } else {
            holder.txt_start.setText("");
            holder.txt_end.setText("");
        }

        holder.txt_mobile_new.setText(mData.get(position).getExpertDetail().getMobile());

        String status = mData.get(position).getMeetingDetail().getAppoinmentStatus();
        // Codes "1" to "7" each select one string resource. Any other code sets no text, so a
        // recycled row keeps the status label of the item it showed before.
        if (status.equals("1")) {
            holder.txt_status.setText(context.getString(R.string.request_send));
        } else if (status.equals("2")) {
            holder.txt_status.setText(context.getString(R.string.approve_class));
        } else if (status.equals("3")) {
            holder.txt_status.setText(context.getString(R.string.class_fixed));
        } else if (status.equals("4")) {
            holder.txt_status.setText(context.getString(R.string.class_rejected));
        } else if (status.equals("5")) {
            holder.txt_status.setText(context.getString(R.string.meeting_started));
        } else if (status.equals("6")) {
            holder.txt_status.setText(context.getString(R.string.rate_class));
        } else if (status.equals("7")) {
            holder.txt_status.setText(context.getString(R.string.class_completed));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The details screen reads expert_classes_list at this position.
                Intent intent = new Intent(context, ExpertScheduleDetilsActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("from", "not_fcm");
                context.startActivity(intent);
            }
        });

        holder.linear_call_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only fills the number into the dialer and the user still places the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mData.get(position).getExpertDetail().getMobile()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The holder caches the six views so that binding does not search the row each time.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView txt_status, txt_end, txt_start, txt_name, txt_mobile_new;
        LinearLayout linear_call_new;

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
