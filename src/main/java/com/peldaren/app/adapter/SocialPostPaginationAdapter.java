/*
 * Lists social posts in a RecyclerView, with one optional footer row after the last post that
 * shows either a progress bar or a retry error layout. Post rows are filled from mData by
 * position, and their taps open the comments, like list, post details, author profile and share
 * screens, passing the adapter's from value along. The like button sends a toggle request through
 * Retrofit. On a status of "1", the response flips the liked flag and count on the post and
 * redraws every row. Pages are appended with add or addAll. The footer is switched with
 * addLoadingFooter, removeLoadingFooter and showRetry, which change flags and notify the index
 * just past the last post.
 */
package com.peldaren.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.peldaren.app.pagination.PaginationAdapterCallback;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocialPostPaginationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes. getItemViewType returns only ITEM or LOADING, and onCreateViewHolder
     * inflates a layout for those two.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private static final int HERO = 2;

    /**
     * The context is used for Glide loads, string lookups, toasts and for starting every activity
     * opened from a row.
     */
    private Context context;
    ApiService apiService;
    String share_content;
    /**
     * Both are read once in the constructor and sent with every like request; later preference
     * changes are not seen by this adapter.
     */
    String language, user_id;
    /**
     * The posts in display order; a row's index equals its index here, and the footer, when
     * present, is index mData.size().
     */
    private List<SocialListResponse.Datum> mData;

    /**
     * When true, getItemCount adds one row and the row at index mData.size() is the footer.
     */
    private boolean isLoadingAdded = false;
    /**
     * Chooses what the footer shows: the error layout when true, the progress bar when false.
     */
    private boolean retryPageLoad = false;
    /**
     * Forwarded unchanged as the "from" extra to the comments, post details and author profile
     * screens.
     */
    String from;

    private String errorMsg;

    private PaginationAdapterCallback mCallback;

    /**
     * Starts with an empty list, so rows appear only after add, addAll or setMovies; language
     * falls back to "1" and user_id to an empty string when not stored.
     */
    public SocialPostPaginationAdapter(Context context, String from) {
        this.context = context;
        this.from = from;
        mData = new ArrayList<>();
        apiService = RetrofitSingleton.createService(ApiService.class);
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
    }

    /**
     * Returns the live list, so changes made through it also change what the adapter shows.
     */
    public List<SocialListResponse.Datum> getMovies() {
        return mData;
    }

    /**
     * Stores the given list itself rather than a copy and sends no change notification.
     */
    public void setMovies(List<SocialListResponse.Datum> movieResults) {
        this.mData = movieResults;
    }


    /**
     * Any view type other than ITEM or LOADING leaves the holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                View viewItem = inflater.inflate(R.layout.adapter_social_list, parent, false);
                viewHolder = new MovieVH(viewItem);
                break;
            case LOADING:
                View viewLoading = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(viewLoading);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        // The loading footer sits after the last entry and has none of its own.
        final SocialListResponse.Datum result = position < mData.size() ? mData.get(position) : null;

        // Logs the position being bound, not the view type.
        Log.e("onBindViewHolder", "viewtype" + position);
        switch (getItemViewType(position)) {
            case ITEM:
                final MovieVH movieVH = (MovieVH) viewHolder;

                // The image is cleared for a blank picture so that a recycled holder does not keep
                // the previous author's avatar.
                if (!mData.get(position).getPicture().equals("")) {
                    Glide.with(context).load(mData.get(position).getPicture()).into(movieVH.circle_image);
                } else {
                    movieVH.circle_image.setImageDrawable(null);
                }

                movieVH.txt_name.setText(mData.get(position).getFirstName() + " " + mData.get(position).getLastName());

                // Only the first media entry is used. With media, the picture box is shown and the
                // plain text view hidden; without media, the text-only description view is shown
                // instead.
                if (mData.get(position).getMedias().size() != 0) {
                    movieVH.relative_item.setVisibility(View.VISIBLE);
                    movieVH.txt_without_imge_des.setVisibility(View.GONE);
                    if (!mData.get(position).getMedias().get(0).getThumb().equals("")) {
                        Glide.with(context).load(mData.get(position).getMedias().get(0).getThumb()).into(movieVH.img_bg);
                    } else {
                        movieVH.img_bg.setImageDrawable(null);
                    }
                } else {
                    movieVH.relative_item.setVisibility(View.GONE);
                    movieVH.txt_without_imge_des.setVisibility(View.VISIBLE);
                }

                // Both description views get the same text, since only one of them is visible at a
                // time.
                movieVH.txt_description.setText(mData.get(position).getDescription());

                movieVH.txt_without_imge_des.setText(mData.get(position).getDescription());

                movieVH.txt_address.setText(mData.get(position).getLocation());

                // Counts are strings from the response and are joined with the localized label,
                // e.g. "12 likes".
                movieVH.txt_like.setText(mData.get(position).getLikesCount() + " " + context.getString(R.string.likes));

                movieVH.txt_comment.setText(mData.get(position).getCommentsCount() + " " + context.getString(R.string.comments));

                // Only the exact value "0" shows the unliked icon; any other value is treated as
                // liked.
                if (mData.get(position).getLiked().equals("0")) {
                    movieVH.img_like.setImageResource(R.drawable.un_like);
                } else {
                    movieVH.img_like.setImageResource(R.drawable.like_new);
                }

                // Posts with a blank date show no time text.
                if (!mData.get(position).getDatePosted().trim().equals("")) {
                    // The date is compared with Calendar millis, so it is read as milliseconds
                    // since the epoch; if parsing fails, time stays 0 and the text is computed
                    // from the epoch.
                    long time = 0;
                    try {
                        time = Long.parseLong(mData.get(position).getDatePosted());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    String timeAgo = "";
                    // Minute resolution: a post 30 seconds old would read zero minutes, so it is
                    // shown below as the just-now string, in any language.
                    long now = Calendar.getInstance().getTimeInMillis();
                    // For example, with now minus time at 300000 ms the span string reads about
                    // five minutes ago. A time in the future gives a negative difference, which
                    // skips the just-now branch and uses this string.
                    timeAgo = String.valueOf(DateUtils.getRelativeTimeSpanString(
                            time, now,
                            DateUtils.MINUTE_IN_MILLIS));

                    if (now - time >= 0 && now - time < DateUtils.MINUTE_IN_MILLIS) {
                        movieVH.txt_time_ago.setText(context.getString(R.string.just_now));
                    } else {
                        movieVH.txt_time_ago.setText(timeAgo);
                    }
                } else {
                    movieVH.txt_time_ago.setText("");
                }

                // The request is sent only when a network is available; otherwise a toast is shown
                // and nothing changes.
                movieVH.btn_like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (GlobalMethods.isNetworkAvailable(context)) {
                            callAddRemoveLikeAPI(mData.get(position).getId(), position);
                        } else {
                            GlobalMethods.Toast(context, context.getString(R.string.internet));
                        }
                    }
                });

                // The like list opens only when the count string is not "0".
                movieVH.txt_like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!mData.get(position).getLikesCount().equals("0")) {
                            Intent likeListIntent = new Intent(context, LikeListActivity.class);
                            likeListIntent.putExtra("post_id", mData.get(position).getId());
                            context.startActivity(likeListIntent);
                        }
                    }
                });

                // The comments screen gets the post id together with this row's position and the
                // from value.
                movieVH.linear_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent purchaseIntent = new Intent(context, CommentsActivity.class);
                        purchaseIntent.putExtra("post_id", mData.get(position).getId());
                        purchaseIntent.putExtra("position", position);
                        purchaseIntent.putExtra("from", from);
                        context.startActivity(purchaseIntent);
                    }
                });

                // A tap anywhere else on the row opens the details screen with only the position
                // and from value, no post id.
                movieVH.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent detailIntent = new Intent(context, PostDetailsActivity.class);
                        detailIntent.putExtra("position", position);
                        detailIntent.putExtra("from", from);
                        context.startActivity(detailIntent);
                    }
                });

                // The avatar opens the author's profile, passing the author's id, picture, full
                // name and location.
                movieVH.circle_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, OtherUserDetailActivity.class);
                        intent.putExtra("user_id", mData.get(position).getUserId());
                        intent.putExtra("image", mData.get(position).getPicture());
                        intent.putExtra("name", mData.get(position).getFirstName() + " " + mData.get(position).getLastName());
                        intent.putExtra("address", mData.get(position).getLocation());
                        intent.putExtra("from", from);
                        context.startActivity(intent);
                    }
                });

                // The share text is name, location, counts, the first media thumb address when
                // there is media, and the description, one per line.
                movieVH.img_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (mData.get(position).getMedias().size() != 0) {
                            share_content = mData.get(position).getFirstName() + " " + mData.get(position).getLastName() + "\n" +
                                    mData.get(position).getLocation() + "\n" +
                                    mData.get(position).getLikesCount() + " likes," + mData.get(position).getCommentsCount() + " comments\n" +
                                    mData.get(position).getMedias().get(0).getThumb() + "\n" +
                                    mData.get(position).getDescription();
                        } else {
                            share_content = mData.get(position).getFirstName() + " " + mData.get(position).getLastName() + "\n" +
                                    mData.get(position).getLocation() + "\n" +
                                    mData.get(position).getLikesCount() + " likes," + mData.get(position).getCommentsCount() + " comments\n" +
                                    mData.get(position).getDescription();
                        }

                        // Sent as plain text through a chooser titled with the post string, so the
                        // user picks the receiving app.
                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(android.content.Intent.EXTRA_TEXT, share_content);
                        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getString(R.string.peldaren_post));
                        context.startActivity(Intent.createChooser(intent, context.getString(R.string.peldaren_post)));
                    }
                });
                break;
            case LOADING:
                // The footer is rebound whenever showRetry notifies its index, which switches its
                // content.
                LoadingVH loadingVH = (LoadingVH) viewHolder;

                // In the non-retry branch the progress bar is shown again.
                if (retryPageLoad) {
                    loadingVH.mErrorLayout.setVisibility(View.VISIBLE);
                    loadingVH.mProgressBar.setVisibility(View.GONE);
                } else {
                    loadingVH.mErrorLayout.setVisibility(View.GONE);
                    loadingVH.mProgressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null list set through setMovies; the loading footer adds one row.
        return mData == null ? 0 : mData.size() + (isLoadingAdded ? 1 : 0);
    }

    /**
     * For example, with 10 posts and the footer on, position 10 is LOADING and positions 0 to 9
     * are ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        // While isLoadingAdded is set, the row after the last entry of mData is the loading footer.
        return (position == mData.size() && isLoadingAdded) ? LOADING : ITEM;
    }

    /*
   Helpers
   _________________________________________________________________________________________________
    */

    public void add(SocialListResponse.Datum r) {
        // Notifies the new last post index; with the footer present, the footer moves down one
        // row.
        mData.add(r);
        notifyItemInserted(mData.size() - 1);
    }


    /**
     * Each post is inserted and notified one at a time through add.
     */
    public void addAll(List<SocialListResponse.Datum> moveResults) {
        Log.e("list size", moveResults.size() + "size");
        for (SocialListResponse.Datum result : moveResults) {
            add(result);
        }
    }

    /**
     * indexOf finds the first equal entry; a post not in the list is ignored, and only one match
     * is removed.
     */
    public void remove(SocialListResponse.Datum r) {
        int position = mData.indexOf(r);
        if (position > -1) {
            mData.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // The footer is removed first, so that only entries remain while rows are removed.
        removeLoadingFooter();
        // Removes index 0 repeatedly, notifying each removal, until no rows remain.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        // The footer counts as a row, so a list with no posts but the footer on is not empty.
        return getItemCount() == 0;
    }

    /**
     * This only sets a flag and adds nothing to mData; the footer is the row after the last item.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        notifyItemInserted(mData.size());
    }

    public void removeLoadingFooter() {
        // A second call does nothing, because the flag is already off.
        if (!isLoadingAdded) return;
        isLoadingAdded = false;
        // Notifies the index just past the last post, which is where the footer row was.
        notifyItemRemoved(mData.size());
    }

    public SocialListResponse.Datum getItem(int position) {
        // The footer index is not in mData, so asking for it makes List.get throw
        // IndexOutOfBoundsException.
        return mData.get(position);
    }


    /**
     * Shows or hides the pagination retry footer and keeps the given errorMsg
     *
     * @param show     whether the retry footer is shown
     * @param errorMsg stored if not null
     */
    public void showRetry(boolean show, @Nullable String errorMsg) {
        retryPageLoad = show;
        // The footer is the row after the last entry, so that index is the one rebound.
        notifyItemChanged(mData.size());

        // A null errorMsg keeps the message stored earlier.
        if (errorMsg != null) this.errorMsg = errorMsg;
    }

    /**
     * Looks up every view of a post row once when the holder is created, so binding reuses the
     * found views.
     */
    protected class MovieVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        Button btn_like;
        TextView txt_name, txt_address, txt_title, txt_description, txt_time_ago, txt_like, txt_comment, txt_without_imge_des;
        ImageView img_bg, img_like, img_share;
        CircleImageView circle_image;
        RelativeLayout relative_item;
        LinearLayout linear_comment;

        public MovieVH(View itemView) {
            super(itemView);
            circle_image = itemView.findViewById(R.id.circle_image);

            relative_item = itemView.findViewById(R.id.relative_item);

            img_like = itemView.findViewById(R.id.img_like);

            img_share = itemView.findViewById(R.id.img_share);

            img_bg = itemView.findViewById(R.id.img_bg);

            linear_comment = itemView.findViewById(R.id.linear_comment);

            btn_like = itemView.findViewById(R.id.btn_like);

            txt_name = itemView.findViewById(R.id.txt_name);

            txt_address = itemView.findViewById(R.id.txt_address);

            txt_title = itemView.findViewById(R.id.txt_title);

            txt_description = itemView.findViewById(R.id.txt_description);

            txt_time_ago = itemView.findViewById(R.id.txt_time_ago);

            txt_like = itemView.findViewById(R.id.txt_like);

            txt_comment = itemView.findViewById(R.id.txt_comment);

            txt_without_imge_des = itemView.findViewById(R.id.txt_without_imge_des);
        }

        @Override
        public void onClick(View v) {

        }
    }


    /**
     * Looks up the progress bar and error views of the footer; the holder itself is registered as
     * the click listener of the retry button and the error layout.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ProgressBar mProgressBar;
        private ImageButton mRetryBtn;
        private TextView mErrorTxt;
        private LinearLayout mErrorLayout;

        public LoadingVH(View itemView) {
            super(itemView);

            mProgressBar = itemView.findViewById(R.id.loadmore_progress);
            mRetryBtn = itemView.findViewById(R.id.loadmore_retry);
            mErrorTxt = itemView.findViewById(R.id.loadmore_errortxt);
            mErrorLayout = itemView.findViewById(R.id.loadmore_errorlayout);
            mRetryBtn.setOnClickListener(this);
            mErrorLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * The item at the position is taken when the request is sent, and that same item is updated
     * when the response arrives.
     */
    private void callAddRemoveLikeAPI(String post_id, final int position) {
        // The current time in milliseconds as a decimal string, sent as the date of the like.
        String date = Calendar.getInstance().getTimeInMillis() + "";
        // The post object is kept, not the index, so the reply updates that post even if rows
        // moved meanwhile.
        final SocialListResponse.Datum item = mData.get(position);
        Log.e("Addremovelikeapi", "Language:" + language + "\nuser_id:" + user_id + "\npost_id:" + post_id + "\ndate_added:" + date);
        // The request runs asynchronously; nothing on the post changes until a reply arrives.
        apiService.callAddRemoveLikeAPI(language, user_id, post_id, date).enqueue(new Callback<Addremovelikeresponse>() {
            @Override
            public void onResponse(Call<Addremovelikeresponse> call, Response<Addremovelikeresponse> response) {
                Log.e("AddremovelikeResp", new Gson().toJson(response.body()));
                // An unsuccessful HTTP reply or an empty body leaves the post unchanged and shows
                // no message.
                if (response.isSuccessful()) {
                    Addremovelikeresponse addremovelikeresponse = response.body();
                    if (addremovelikeresponse != null) {
                        if (addremovelikeresponse.getStatus().equals("1")) {
                            GlobalMethods.Toast(context, addremovelikeresponse.getMessage());
                            // The toggle follows the post's own liked flag, not a value in the
                            // reply. For example, liked "0" with count "4" becomes liked "1" with
                            // count "5".
                            if (item.getLiked().equals("0")) {
                                item.setLiked("1");
                                int likecount = Integer.parseInt(item.getLikesCount());
                                item.setLikesCount("" + (likecount + 1));
                                // Every row is rebound because the post's current position is not
                                // looked up.
                                notifyDataSetChanged();
                            } else {
                                item.setLiked("0");
                                int likecount = Integer.parseInt(item.getLikesCount());
                                item.setLikesCount("" + (likecount - 1));
                                notifyDataSetChanged();
                            }
                        } else {
                            // Any status other than "1" shows the server's message and leaves the
                            // like state and count as they were.
                            GlobalMethods.Toast(context, addremovelikeresponse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Addremovelikeresponse> call, Throwable t) {
                // A network failure is only logged; the post's liked flag and count stay as
                // before.
                Log.e("onFailure: ", String.valueOf(t.getMessage()));
            }
        });
    }
}
