/*
 * Binds each conversation to a row, and a tap opens ChatMessaageActivity with the other user's id,
 * full name and picture. The time is shown relative to now, and a blank time string leaves the
 * field empty. A blank picture clears the image view.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.activity.ChatMessaageActivity;
import com.peldaren.app.apiModel.ChatListResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.List;

/**
 * The user's conversations: the other user's photo and name, the last message and its time
 * (epoch milliseconds). A row opens the chat with that user.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyViewHolder> {

    Context context;
    List<ChatListResponse.Datum> mData;

    public MessageAdapter(Context context, List<ChatListResponse.Datum> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final ChatListResponse.Datum item = mData.get(position);
        holder.txt_name.setText(item.getFirstName() + " " + item.getLastName());
        holder.txt_message.setText(item.getMessage());
        // A blank or whitespace-only time shows nothing. Otherwise the string must parse as a
        // long, or parseLong throws NumberFormatException.
        if (!item.getTime().trim().equals("")) {
            // Shown relative to the current time at minute resolution. For example, a time three
            // minutes before now reads as "3 minutes ago".
            holder.txt_time.setText(DateUtils.getRelativeTimeSpanString(Long.parseLong(item.getTime()),
                    Calendar.getInstance().getTimeInMillis(), DateUtils.MINUTE_IN_MILLIS));
        } else {
            holder.txt_time.setText("");
        }
        // The picture is compared with "" exactly. Loading null makes Glide replace any image left
        // from the recycled row's previous user.
        if (!item.getPicture().equals("")) {
            Glide.with(context).load(item.getPicture()).into(holder.img_user);
        } else {
            Glide.with(context).load((String) null).into(holder.img_user);
        }

        // item is captured at bind time, so a tap opens the conversation shown in that row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ChatMessaageActivity.class);
                intent.putExtra("other_user_id", item.getOtherUserId());
                // The name is built the same way as the row title so the chat screen shows the
                // same text.
                intent.putExtra("other_user_name", item.getFirstName() + " " + item.getLastName());
                intent.putExtra("other_user_image", item.getPicture());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView img_user;
        TextView txt_name, txt_message, txt_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_user = itemView.findViewById(R.id.img_user);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_message = itemView.findViewById(R.id.txt_message);
            txt_time = itemView.findViewById(R.id.txt_time);
        }
    }
}
