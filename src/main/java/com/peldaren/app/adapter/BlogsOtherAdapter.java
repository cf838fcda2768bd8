/*
 * Shows social posts as recycler rows. Each row has a banner from the post's first media or, when
 * the post has no media, its description text, plus like and comment counts. The list comes from
 * the constructor by reference. Tapping a row opens PostDetailsActivity with only the row index
 * and the from string given at construction, not the post's own data.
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
import com.peldaren.app.activity.PostDetailsActivity;
import com.peldaren.app.apiModel.SocialListResponse;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class BlogsOtherAdapter extends RecyclerView.Adapter<BlogsOtherAdapter.DataObjectHolder> {
    Context context;
    List<SocialListResponse.Datum> mData;
    /**
     * Not used in binding; it is only forwarded as the from extra when a row is opened.
     */
    String from;

    public BlogsOtherAdapter(Context context, List<SocialListResponse.Datum> mData, String from) {
        this.context = context;
        this.mData = mData;
        this.from = from;
    }

    public static class DataObjectHolder extends RecyclerView.ViewHolder {
        RoundedImageView img_banner;
        TextView txt_like_count, txt_comment_count, txt_without_imge_des;

        public DataObjectHolder(View itemView) {
            super(itemView);
            img_banner = itemView.findViewById(R.id.img_banner);
            txt_like_count = itemView.findViewById(R.id.txt_like_count);
            txt_comment_count = itemView.findViewById(R.id.txt_comment_count);
            txt_without_imge_des = itemView.findViewById(R.id.txt_without_imge_des);
        }
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_user_social_posting, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {

        // Both branches set the visibility of both the banner and the text, so a holder recycled
        // from the other kind of post is reset. For example, a post with two medias shows the
        // thumb of index 0 and hides the text, while a post with none hides the banner and shows
        // its description.
        if (mData.get(position).getMedias().size() != 0) {
            Glide.with(context).load(mData.get(position).getMedias().get(0).getThumb()).into(holder.img_banner);
            holder.txt_without_imge_des.setVisibility(View.GONE);
            holder.img_banner.setVisibility(View.VISIBLE);
        } else {
            holder.txt_without_imge_des.setVisibility(View.VISIBLE);
            holder.txt_without_imge_des.setText(mData.get(position).getDescription());
            holder.img_banner.setVisibility(View.GONE);
        }

        // Prefixing an empty string turns the count into text; an int passed straight to setText
        // would be read as a string resource id.
        holder.txt_like_count.setText("" + mData.get(position).getLikesCount());
        holder.txt_comment_count.setText("" + mData.get(position).getCommentsCount());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PostDetailsActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("from", from);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
