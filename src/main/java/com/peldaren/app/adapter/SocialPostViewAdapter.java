/*
 * Binds a list of social posts into feed rows showing the author avatar and name, an optional
 * first-media thumbnail, the description, location, like and comment counts, the like state and a
 * relative posted time. Each row's listeners open other screens with the post's id or list
 * position plus the `from` tag, or build plain-text share content. The like button sends an
 * add/remove-like request. On a status "1" reply, the callback flips the item's liked flag, moves
 * its like count by one in the same list and redraws every row. The list is kept by reference, so
 * the caller and this adapter see each other's edits. Language and user id are read from
 * preferences once, in the constructor.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.activity.CommentsActivity;
import com.peldaren.app.activity.LikeListActivity;
import com.peldaren.app.activity.OtherUserDetailActivity;
import com.peldaren.app.activity.PostDetailsActivity;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.Addremovelikeresponse;
import com.peldaren.app.apiModel.SocialListResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocialPostViewAdapter extends RecyclerView.Adapter<SocialPostViewAdapter.DataObjectHolder> {

    Context context;
    List<SocialListResponse.Datum> mData;

    ApiService apiService;
    /**
     * Read once in the constructor with defaults "1" and "" and sent on every like request, so
     * later preference changes are not picked up by this instance.
     */
    String language, user_id;
    /**
     * Rebuilt on every share tap before the share intent is started.
     */
    String share_content;
    /**
     * Passed unchanged to the comments, post details and profile screens.
     */
    String from;

    public interface CallBack {
        void call(String str);
    }

    public SocialPostViewAdapter(Context con, List<SocialListResponse.Datum> myData, String from) {
        this.mData = myData;
        this.context = con;
        this.from = from;
        apiService = RetrofitSingleton.createService(ApiService.class);
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
    }

    /**
     * Looks up every row view once per inflated layout, so rebinding a recycled row does not
     * repeat the findViewById calls.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder {

        CircleImageView circle_image;
        TextView txt_name, txt_address, txt_title, txt_description, txt_time_ago,
                txt_like, txt_comment, txt_without_imge_des;
        ImageView img_like, img_share, img_bg;
        Button btn_like;
        LinearLayout linear_comment;
        RelativeLayout relative_item;

        public DataObjectHolder(View itemView) {
            super(itemView);
            circle_image = itemView.findViewById(R.id.circle_image);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_address = itemView.findViewById(R.id.txt_address);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_description = itemView.findViewById(R.id.txt_description);
            txt_time_ago = itemView.findViewById(R.id.txt_time_ago);
            txt_like = itemView.findViewById(R.id.txt_like);
            txt_without_imge_des = itemView.findViewById(R.id.txt_without_imge_des);
            txt_comment = itemView.findViewById(R.id.txt_comment);
            img_like = itemView.findViewById(R.id.img_like);
            img_share = itemView.findViewById(R.id.img_share);
            img_bg = itemView.findViewById(R.id.img_bg);

            btn_like = itemView.findViewById(R.id.btn_like);
            relative_item = itemView.findViewById(R.id.relative_item);
            linear_comment = itemView.findViewById(R.id.linear_comment);
        }
    }

    @Override
    public SocialPostViewAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_social_list, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(final SocialPostViewAdapter.DataObjectHolder holder, final int position) {

        // An empty picture string means no avatar. Loading null clears any image a recycled row
        // still shows from its previous post.
        if (!mData.get(position).getPicture().equals("")) {
            Glide.with(context)
                    .load(mData.get(position).getPicture())
                    .into(holder.circle_image);
        } else {
            Glide.with(context).load((String) null).into(holder.circle_image);
        }
        holder.txt_name.setText(mData.get(position).getFirstName() + " " + mData.get(position).getLastName());
        // With at least one media item, the image block shows the first thumbnail and the plain
        // description is hidden. Without media the reverse applies. Both description views are
        // filled below so that whichever one is visible has text.
        if (mData.get(position).getMedias().size() != 0) {
            holder.relative_item.setVisibility(View.VISIBLE);
            holder.txt_without_imge_des.setVisibility(View.GONE);
            if (!mData.get(position).getMedias().get(0).getThumb().equals("")) {
                Glide.with(context)
                        .load(mData.get(position).getMedias().get(0).getThumb())
                        .into(holder.img_bg);
            } else {
                // A null load clears a recycled row's old thumbnail when the first media item has
                // no thumb.
                Glide.with(context).load((String) null).into(holder.img_bg);
            }

        } else {
            holder.relative_item.setVisibility(View.GONE);
            holder.txt_without_imge_des.setVisibility(View.VISIBLE);
        }
        holder.txt_description.setText(mData.get(position).getDescription());
        holder.txt_without_imge_des.setText(mData.get(position).getDescription());
        holder.txt_address.setText(mData.get(position).getLocation());
        // Counts are strings joined to the localized word, e.g. "12" becomes "12 likes".
        holder.txt_like.setText(mData.get(position).getLikesCount() + " " + context.getString(R.string.likes));
        holder.txt_comment.setText(mData.get(position).getCommentsCount() + " " + context.getString(R.string.comments));

        //For changing the Image of like and unlike
     /* 1 - like
        0 - not like*/

        if (mData.get(position).getLiked().equals("0")) {
            holder.img_like.setImageResource(R.drawable.un_like);
        } else {
            // Only "0" counts as not liked, so any other value gets the liked icon.
            holder.img_like.setImageResource(R.drawable.like_new);
        }

        // datePosted is treated as epoch milliseconds in a string. A blank value clears the
        // label. An unparsable value falls back to 0, the epoch, and is still formatted.
        if (!mData.get(position).getDatePosted().trim().equals("")) {

            final long convertDateFinal;
            // Starts at 0 so that a parse failure leaves the epoch value.
            long newDate = 0;
            try {
                newDate = Long.parseLong(mData.get(position).getDatePosted());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            convertDateFinal = newDate;
            // Resolution is one minute, so anything under a minute old would come out as zero
            // minutes. It is shown as the just-now string instead, e.g. a post 30 s old shows
            // just_now and one 3 min old shows "3 minutes ago".
            long now = Calendar.getInstance().getTimeInMillis();
            // If the difference is negative, meaning a time ahead of the device clock, the
            // just-now check fails and the DateUtils string is shown. If the difference is 60,000
            // ms or more, the minute-resolution string is shown.
            String timeAgo = String.valueOf(DateUtils.getRelativeTimeSpanString(convertDateFinal, now, DateUtils.MINUTE_IN_MILLIS));
            if (now - convertDateFinal >= 0 && now - convertDateFinal < DateUtils.MINUTE_IN_MILLIS) {
                holder.txt_time_ago.setText(context.getString(R.string.just_now));

            } else {
                holder.txt_time_ago.setText(timeAgo);
            }
        } else {
            // Clears a label left over from a recycled row.
            holder.txt_time_ago.setText("");
        }
        holder.btn_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is only sent when GlobalMethods reports a network. Otherwise a toast
                // is shown and nothing changes.
                if (GlobalMethods.isNetworkAvailable(context)) {
                    // The bound position is handed on, and the response callback indexes mData
                    // with it to update that item.
                    callAddRemoveLikeAPI(mData.get(position).getId(), position);
                } else {
                    GlobalMethods.Toast(context, context.getString(R.string.internet));
                }
            }
        });

        holder.txt_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts are compared as strings, and "0" makes the tap do nothing, so the likes
                // list only opens when there is someone to show.
                if (!mData.get(position).getLikesCount().equals("0")) {
                    Intent intent = new Intent(context, LikeListActivity.class);
                    intent.putExtra("post_id", mData.get(position).getId());
                    context.startActivity(intent);
                }
            }
        });


        holder.linear_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, CommentsActivity.class);

                intent.putExtra("post_id", mData.get(position).getId());
                // The comments screen gets the post id plus the row position and origin tag.
                intent.putExtra("position", position);
                intent.putExtra("from", from);
                context.startActivity(intent);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, PostDetailsActivity.class);

                // The details screen gets only the position and origin tag, with no post id.
                intent.putExtra("position", position);
                intent.putExtra("from", from);
                context.startActivity(intent);
            }
        });

        holder.circle_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile screen receives the author's id along with the avatar, full name and
                // location already held here.
                Intent intent = new Intent(context, OtherUserDetailActivity.class);
                intent.putExtra("user_id", mData.get(position).getUserId());
                intent.putExtra("image", mData.get(position).getPicture());
                intent.putExtra("name", mData.get(position).getFirstName() + " " +
                        mData.get(position).getLastName());
                intent.putExtra("address", mData.get(position).getLocation());
                intent.putExtra("from", from);
                context.startActivity(intent);
            }
        });

        holder.img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share text has these lines: full name, location, then "N likes,M comments",
                // then the first thumbnail URL when media exists, then the description. For
                // example, 3 likes and 2 comments give the line "3 likes,2 comments".
                if (mData.get(position).getMedias().size() != 0) {
                    share_content = mData.get(position).getFirstName() + " " + mData.get(position).getLastName() + "\n" +
                            mData.get(position).getLocation() + "\n" + mData.get(position).getLikesCount()
                            + " likes,"
                            + mData.get(position).getCommentsCount() + " comments\n"
                            +mData.get(position).getMedias().get(0).getThumb()
                            + "\n"
                            + mData.get(position).getDescription();
                } else {
                    share_content = mData.get(position).getFirstName() + " " + mData.get(position).getLastName() + "\n" +
                            mData.get(position).getLocation() + "\n" + mData.get(position).getLikesCount()
                            + " likes,"
                            + mData.get(position).getCommentsCount() + " comments\n"
                            + mData.get(position).getDescription();
                }

                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, share_content);
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getString(R.string.peldaren_post));
                // Wrapped in a chooser so the user picks the receiving app, with the same string
                // used as subject and chooser title.
                context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.peldaren_post)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * One endpoint serves both liking and unliking. It is sent the language, user id, post id and
     * the current time in milliseconds as date_added. The local update direction comes from the
     * item's current liked flag, not from the reply.
     */
    private void callAddRemoveLikeAPI(String post_id, final int position) {

        String date_time = String.valueOf(Calendar.getInstance().getTimeInMillis());
        Log.e("Addremovelikeapi", "Language:" + language +
                "\nuser_id:" + user_id +
                "\npost_id:" + post_id +
                "\ndate_added:" + date_time);
        apiService.callAddRemoveLikeAPI(language, user_id, post_id, date_time).enqueue(new Callback<Addremovelikeresponse>() {
            @Override
            public void onResponse(Call<Addremovelikeresponse> call, Response<Addremovelikeresponse> response) {
                Log.e("AddremovelikeResp", new Gson().toJson(response.body()));
                // A failed HTTP status or an empty body shows nothing and leaves the item
                // unchanged.
                if (response.isSuccessful()) {
                    Addremovelikeresponse model = response.body();
                    if (model != null) {
                        // On status "1" the local state is toggled. For example, liked "0" with
                        // count "4" becomes "1" with count "5", and tapping again returns it to
                        // "0" and "4". The count must be numeric for Integer.parseInt.
                        if (model.getStatus().equals("1")) {
                            GlobalMethods.Toast(context, model.getMessage());
                            if (mData.get(position).getLiked().equals("0")) {
                                mData.get(position).setLiked("1");
                                int like_count = Integer.parseInt(mData.get(position).getLikesCount()) + 1;
                                mData.get(position).setLikesCount(like_count + "");
                                // Redraws all rows rather than just this one, so the icon and
                                // count text pick up the new values.
                                SocialPostViewAdapter.this.notifyDataSetChanged();
                            } else {
                                mData.get(position).setLiked("0");
                                int like_count = Integer.parseInt(mData.get(position).getLikesCount()) - 1;
                                mData.get(position).setLikesCount(like_count + "");
                                SocialPostViewAdapter.this.notifyDataSetChanged();
                            }
                        } else {
                            // Any other status only shows the server message, and the liked flag
                            // and count stay as they were.
                            GlobalMethods.Toast(context, model.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Addremovelikeresponse> call, Throwable t) {
                // Transport failures are only logged; the user sees no message and no state
                // changes.
                Log.e("onFailure: ", String.valueOf(t.getMessage()));
            }
        });
    }
}
