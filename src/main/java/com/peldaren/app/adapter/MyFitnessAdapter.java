/*
 * Binds each person found by the search to a grid cell with photo, full name and address. A tap
 * starts the details activity class held by the adapter and passes only the position. The public
 * constructor targets TrainerDetailsActivity. The package-private constructor lets a subclass such
 * as MyExpertAdapter choose another screen while keeping the same binding.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.activity.TrainerDetailsActivity;
import com.peldaren.app.apiModel.FitnessTrainerResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Grid of trainers found by the search: photo, name and address. A tap opens the trainer's
 * details, which read MyFitnessFragmentSideMenu.trainer_list at the same position.
 */
public class MyFitnessAdapter extends RecyclerView.Adapter<MyFitnessAdapter.MyViewHolder> {

    Context context;
    List<FitnessTrainerResponse.Datum> mData;
    /**
     * Activity started on a tap. It receives only "position", so it must read a list in the same
     * order as the list shown here.
     */
    Class<?> details;

    public MyFitnessAdapter(Context context, List<FitnessTrainerResponse.Datum> mData) {
        this(context, mData, TrainerDetailsActivity.class);
    }

    /**
     * Package-private, so only classes in this package can choose the details screen.
     */
    MyFitnessAdapter(Context context, List<FitnessTrainerResponse.Datum> mData, Class<?> details) {
        this.context = context;
        this.mData = mData;
        this.details = details;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_fitness, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txt_name.setText(mData.get(position).getFirstName() + " " + mData.get(position).getLastName());
        holder.txt_address.setText(mData.get(position).getAddress());
        // An empty image string loads null instead, so a recycled cell drops its previous photo.
        if (!mData.get(position).getImage().equals("")) {
            Glide.with(context).load(mData.get(position).getImage()).into(holder.img_user);
        } else {
            Glide.with(context).load((String) null).into(holder.img_user);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, details);
                // The position is captured at bind time and indexes the list that the details
                // screen reads.
                intent.putExtra("position", position);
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
        TextView txt_name, txt_address;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_user = itemView.findViewById(R.id.img_user);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_address = itemView.findViewById(R.id.txt_address);
        }
    }
}
