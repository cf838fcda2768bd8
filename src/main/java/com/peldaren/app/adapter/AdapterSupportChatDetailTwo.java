/*
 * Lists support-chat messages in a RecyclerView and tells own messages from others by comparing
 * each message's user id with the stored id of the logged-in user. getItemViewType chooses between
 * the item_to and item_from rows and also leaves a 300/400 flag in SELFTWO. onBindViewHolder reads
 * that flag when it fills the row. The adapter shows the caller's own list object, so edits to it
 * appear after a notify call.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldaren.app.R;
import com.peldaren.app.apiModel.UserDetailsOther;
import com.peldaren.app.utils.PrefConnect;

import java.util.ArrayList;
import java.util.List;

public class AdapterSupportChatDetailTwo extends RecyclerView.Adapter<AdapterSupportChatDetailTwo.ViewHolder> {
    String my_id="";
    /**
     * SELF and OTHRES are the two view-type codes. SELFTWO starts at 0 and is changed only by
     * getItemViewType.
     */
    private int SELF = 100,SELFTWO;
    private int OTHRES = 200;
    List<UserDetailsOther> userDetailsOthers = new ArrayList<>();
    Context context;
    public AdapterSupportChatDetailTwo(Context context, List<UserDetailsOther> userDetailsOthers)
    {
        this.context=context;
        // Fetched once at construction, so it does not follow later changes to the stored user id.
        my_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        this.userDetailsOthers=userDetailsOthers;
    }
    // Define the view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtMsg,txt_time;
        public ViewHolder(View v) {
            super(v);
            txtMsg= v.findViewById(R.id.txtMsg);
            txt_time=v.findViewById(R.id.txt_time);
        }
    }

    // Return a new holder instance
    @Override
    public AdapterSupportChatDetailTwo.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the view based on the viewType provided.
        View v ;
        // SELF selects the item_to layout, and every other code falls through to item_from.
        if (viewType == SELF ) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_to, parent, false);
        }
        else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_from, parent, false);
        }
        return new ViewHolder(v);

    }

    @Override
    public int getItemViewType(int position) {
        // A null user id on a message throws here. The SELFTWO assignment is the state that the
        // next bind relies on.
        if(userDetailsOthers.get(position).getUserid().equals(my_id)) {
            SELFTWO=300;
            return SELF;
        }
        else {
            SELFTWO=400;
            return OTHRES;
        }
    }
    // Populate the view with data
    @Override
    public void onBindViewHolder(AdapterSupportChatDetailTwo.ViewHolder holder, int position) {
        // Get the data model based on position
        if(SELFTWO==300) {
            // Whether this runs depends on the last getItemViewType call. Both branches set the
            // same text, time and visibility, so the layout alone separates own from other
            // messages. With SELFTWO at 0, the row is left as inflated.
            holder.txtMsg.setVisibility(View.VISIBLE);
            holder.txt_time.setText(userDetailsOthers.get(position).getTime());
            holder.txtMsg.setText(userDetailsOthers.get(position).getUserMessage());
        }
        else if(SELFTWO==400) {
            holder.txtMsg.setVisibility(View.VISIBLE);
            holder.txt_time.setText(userDetailsOthers.get(position).getTime());
            holder.txtMsg.setText(userDetailsOthers.get(position).getUserMessage());
        }

    }
    @Override
    public int getItemCount() {
        return userDetailsOthers.size();
    }
}
