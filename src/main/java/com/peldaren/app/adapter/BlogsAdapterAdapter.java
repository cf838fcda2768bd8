/*
 * Binds a list of blog entries to recycler rows that show a title, a description, a thumbnail
 * loaded with Glide and a date formatted by GlobalMethods.DateTime12. The list is kept by
 * reference, so the row count follows the caller's list each time the recycler asks. Tapping a row
 * copies that entry's fields into string extras and opens BlogsDetailActivity, so the detail
 * screen receives the values themselves rather than an index.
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
import com.peldaren.app.activity.BlogsDetailActivity;
import com.peldaren.app.apiModel.BlogListResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class BlogsAdapterAdapter extends RecyclerView.Adapter<BlogsAdapterAdapter.DataObjectHolder> {
    Context context;
    List<BlogListResponse.Datum> mData;

    public BlogsAdapterAdapter(Context context, List<BlogListResponse.Datum> mData) {
        this.context = context;
        this.mData = mData;
    }

    /**
     * Looks up the four child views once when a row is inflated, so rebinding a recycled row only
     * has to set their contents.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        TextView txt_title, txt_description, txt_date;

        public DataObjectHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_description = itemView.findViewById(R.id.txt_description);
            txt_date = itemView.findViewById(R.id.txt_date);
        }
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the recycler adds the row itself; the parent is still
        // passed so the item layout's params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_blogs_item, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {

        holder.txt_title.setText(mData.get(position).getTitle());
        holder.txt_description.setText(mData.get(position).getDescription());
        Glide.with(context).load(mData.get(position).getThumbnail()).into(holder.imageView);

        // Only the shown text is formatted; the date extra put on the intent below is the raw
        // getDateAdded value.
        holder.txt_date.setText(GlobalMethods.DateTime12(mData.get(position).getDateAdded()));


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =  new Intent(context, BlogsDetailActivity.class);
                intent.putExtra("title",mData.get(position).getTitle());
                intent.putExtra("description",mData.get(position).getDescription());
                intent.putExtra("type",mData.get(position).getType());
                intent.putExtra("url",mData.get(position).getUrl());
                intent.putExtra("thumb",mData.get(position).getThumbnail());
                intent.putExtra("date",mData.get(position).getDateAdded());

                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface CallBack {
        public void call(String id);

    }
}
