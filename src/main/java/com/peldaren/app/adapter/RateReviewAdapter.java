/*
 * Fills a RecyclerView with review rows, each showing the reviewer's picture, name, comment, star
 * rating and how long ago the review was added. onCreateViewHolder inflates the row layout, and
 * DataObjectHolder looks up the row's views once. onBindViewHolder then reads the review at the
 * given position from the list handed to the constructor and writes it into those cached views.
 * setTimeString turns the stored timestamp into relative text against the current clock. The
 * adapter reads the list but never changes it, so the caller must notify the adapter after editing
 * the list.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.apiModel.FitnessTrainerResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RateReviewAdapter extends RecyclerView.Adapter<RateReviewAdapter.DataObjectHolder> {

    Context context;
    /**
     * Kept as the caller's own list, not a copy; getItemCount and every bind read it directly.
     */
    List<FitnessTrainerResponse.Datum.Review> mData;

    public interface CallBack {
        void call(String s);
    }


    public RateReviewAdapter(Context context, List<FitnessTrainerResponse.Datum.Review> mData) {

        this.context = context;
        this.mData = mData;

    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup paParent, int paViewType) {
        View view = LayoutInflater.from(paParent.getContext()).inflate(R.layout.adapter_rating_review,
                paParent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        // Even positions are painted white; odd positions get back the layout's background, which is
        // none.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));

        } else {
            holder.itemView.setBackground(null);
        }
        // An empty picture string clears the image view, so no earlier picture remains.
        if (!mData.get(position).getPicture().equals("")) {
            Glide.with(context)
                    .load(mData.get(position).getPicture()).into(holder.img_user);
        } else {
            Glide.with(context).load((String) null).into(holder.img_user);
        }

        holder.txt_name.setText(mData.get(position).getFirstName() + " " + mData.get(position).getLastName() + " - ");
        holder.txt_description.setText(mData.get(position).getComments());
        holder.txt_time_ago.setText(setTimeString(mData.get(position).getDateAdded()));
        // The rating arrives as a string and must parse as a float, such as "3.5"; a null or
        // non-numeric value throws here.
        holder.ratingbar.setRating(Float.parseFloat(mData.get(position).getRating()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class DataObjectHolder extends RecyclerView.ViewHolder {
        CircleImageView img_user;
        TextView txt_name, txt_time_ago, txt_description;
        RatingBar ratingbar;

        public DataObjectHolder(View view) {
            super(view);
            img_user = view.findViewById(R.id.img_user);
            txt_name = view.findViewById(R.id.txt_name);
            txt_time_ago = view.findViewById(R.id.txt_time_ago);
            txt_description = view.findViewById(R.id.txt_description);
            ratingbar = view.findViewById(R.id.ratingbar);

        }
    }

    // Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a relative "x minutes ago" text
    private String setTimeString(String date){

        // Stays 0 if parsing fails, so the relative span is then measured from the start of the
        // epoch rather than from the review's time.
        long datetime = 0;

        // The pattern is parsed in the device's default time zone, so the stored timestamp is read
        // as local time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");



        try {

            Date mDate = sdf.parse(date);

            datetime = mDate.getTime();
            Log.e("Date in milli",date + " ");

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // MINUTE_IN_MILLIS sets the finest unit. A review 90 minutes old gives "1 hour ago", one
        // 30 seconds old gives "0 minutes ago", and a time in the future reads as "in N minutes".
        String str= String.valueOf(DateUtils.getRelativeTimeSpanString(datetime, Calendar.getInstance().getTimeInMillis(), DateUtils.MINUTE_IN_MILLIS));
        Log.e("TIME",str + " nan ");

        return str;

    }


}
