/*
 * Lists specialities as rows with a name and a checkbox. The checkbox mirrors each item's
 * selected_status, where "1" means checked and anything else, including null, means unchecked.
 * Toggling writes "1" or "0" back into the same list objects the caller passed in, so the caller
 * reads the selections straight from its own list.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.peldaren.app.R;
import com.peldaren.app.apiModel.SpecialityResponse;

import java.util.ArrayList;
import java.util.List;

public class SpecialityAdapter extends RecyclerView.Adapter<SpecialityAdapter.DataObjectHolder> {
    Context context;

    List<SpecialityResponse.Datum> mData = new ArrayList<SpecialityResponse.Datum>();

    public interface CallBack {
        void call(String value);
    }

    public SpecialityAdapter(Context con,final List<SpecialityResponse.Datum> myDataset) {
        this.mData = myDataset;
        this.context = con;
    }

    public static class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView txt_name;
        CheckBox check_box;

        public DataObjectHolder(View itemView) {
            super(itemView);
            
            check_box= itemView.findViewById(R.id.check_box);
            txt_name = itemView.findViewById(R.id.txt_name);
            
        }
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.item_speciality, parent, false);

        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {

        holder.txt_name.setText(mData.get(position).getName());

        // The listener is removed before setChecked. Otherwise a recycled row's old listener would
        // fire and write the new row's state into the previous item.
        holder.check_box.setOnCheckedChangeListener(null);
        holder.check_box.setChecked("1".equals(mData.get(position).getSelected_status()));
        holder.check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Writes the new state back into the item, so the state survives recycling and the
                // next bind restores it.
                if(b){
                    mData.get(position).setSelected_status("1");
                }else {
                    mData.get(position).setSelected_status("0");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

}
