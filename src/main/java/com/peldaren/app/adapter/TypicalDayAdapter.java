/*
 * Shows a single-choice list in which the row whose status is "1" is drawn selected, with a dark
 * green background and white text, and other rows get a black outline and black text. The
 * constructor finds the starting selection, and onBindViewHolder styles each row from its status.
 * A click moves the "1" from the old row to the clicked one and redraws the list. Selection is
 * stored both in the models' status strings and in selectposition, which must stay in step.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldaren.app.R;
import com.peldaren.app.apiModel.TypicalDayModel;

import java.util.List;

public class TypicalDayAdapter extends RecyclerView.Adapter<TypicalDayAdapter.DataObjectHolder> {

    Context context;
    public static class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView txtOption;
        LinearLayout linearOption;

        public DataObjectHolder(View itemView) {
            super(itemView);
            linearOption=itemView.findViewById(R.id.linearOption);
            txtOption =  itemView.findViewById(R.id.txt_option);

        }
    }
    String types;
    List<TypicalDayModel> mData ;
    /**
     * Stays 0 when no row has status "1"; if several do, the last one wins, e.g. statuses
     * ["1","0","1"] give 2.
     */
    int selectposition=0;
    public TypicalDayAdapter(Context activity, List<TypicalDayModel> mData) {
        this.context=activity;
        this.mData=mData;
        for(int i=0;i<mData.size();i++){
            // Every row's getStatus() must be non-null, since equals is called on it here and in
            // onBindViewHolder.
            if (mData.get(i).getStatus().equals("1")){
                selectposition=i;
            }
        }
    }


    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_choose_option, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        holder.txtOption.setText(mData.get(position).getName());
        if (mData.get(position).getStatus().equals("1")){
            holder.linearOption.setBackgroundResource(R.drawable.btn_bg_darkgreen);
            holder.txtOption.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            holder.linearOption.setBackgroundResource(R.drawable.btn_bg_black_line);
            holder.txtOption.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound. Clicking the selected
                // row only re-sets its status. Otherwise, with selectposition 1 and a click on row
                // 2, row 1 becomes "0", row 2 becomes "1" and selectposition becomes 2.
                if (selectposition==position){
                    mData.get(position).setStatus("1");
                }else {
                    mData.get(selectposition).setStatus("0");
                    mData.get(position).setStatus("1");
                    selectposition=position;
                }
                // Rebinds every row so that both the old and the new selection pick up their new
                // background and text colour.
                notifyDataSetChanged();
            }
        });
    }
    @Override
    public int getItemCount() {
        return mData.size();
    }
    public interface CallBack {
        public void call(String value);
    }
}
