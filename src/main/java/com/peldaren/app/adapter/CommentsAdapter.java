/*
 * Lists the comments on one post, each with the author's name, text, relative time and picture.
 * Edit and delete controls are shown only on comments whose author id matches the stored user id.
 * The post id comes from the constructor, while the user id and language id are read once from
 * stored preferences and sent with the delete request. A delete goes through a confirmation
 * dialog, then a network check, then an asynchronous API call whose success removes the row.
 * Editing is handed to another screen, which gets the comment's data through intent extras.
 */
package com.peldaren.app.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.activity.AddCommentActivity;
import com.peldaren.app.activity.OtherUserDetailActivity;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.CommentlistResponse;
import com.peldaren.app.apiModel.CommonResponse;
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

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.MyViewHolder> {

    List<CommentlistResponse.Datum> arrayList = new ArrayList<>();
    Context context;
    String post_id, user_id,language;
    /**
     * Holds the dialog currently showing. Each delete tap replaces it with a new dialog, and the
     * button listeners dismiss whatever this field holds at that moment.
     */
    Dialog delete_dialog;
    ApiService apiService;


    public CommentsAdapter(Context context, List<CommentlistResponse.Datum> arrayList, String post_id) {
        this.arrayList = arrayList;
        this.context = context;
        this.post_id = post_id;
        // The user id is read once here, so a later change of the stored id is not seen by this
        // adapter.
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        // The language id defaults to "1" when none is stored.
        language = PrefConnect.readString(context,PrefConnect.LANGUAGE_ID,"1");
         apiService = RetrofitSingleton.createService(ApiService.class);
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_coments, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A null entry leaves the recycled row showing whatever it was last bound to.
        if (arrayList.get(position) != null) {

            holder.description.setText(arrayList.get(position).getComment());
            holder.request.setText(arrayList.get(position).getFirstName()+" "+arrayList.get(position).getLastName());
            holder.description.setText(arrayList.get(position).getComment());

            // The comparison is an exact string match between the comment's author id and the
            // stored user id.
            if(arrayList.get(position).getUserId().equals(user_id)){
                holder.lienar_edit_delete.setVisibility(View.VISIBLE);
            } else {
                holder.lienar_edit_delete.setVisibility(View.GONE);
            }

            // The date is parsed as epoch milliseconds. A blank value clears the date text,
            // and a non-numeric one throws NumberFormatException.
            if (!arrayList.get(position).getDateAdded().trim().equals("")) {
                long added = Long.parseLong(arrayList.get(position).getDateAdded()), now = Calendar.getInstance().getTimeInMillis();
                // DateUtils rounds to whole minutes and uses the device language. For example, a
                // comment added 300000 ms before now reads as five minutes ago.
                CharSequence charSequence = DateUtils.getRelativeTimeSpanString(added,
                        now, DateUtils.MINUTE_IN_MILLIS);
                String timeText = String.valueOf(charSequence);
                // The age is checked, not the text, so the just-now string shows in every language.
                if (now - added >= 0 && now - added < DateUtils.MINUTE_IN_MILLIS) {
                    holder.date.setText(context.getString(R.string.just_now));
                } else {
                    // This branch is reached for ages of one minute or more. It is also reached
                    // for times in the future, where the difference is negative.
                    holder.date.setText(timeText);
                }
            } else {
                holder.date.setText("");
            }

            // With no image, nothing is loaded and img_user is cleared.
            if(!arrayList.get(position).getImage().equals("")){
                Glide.with(context).load(arrayList.get(position).getImage()).into(holder.img_user);
            } else {
                holder.img_user.setImageDrawable(null);
            }

            // Tapping the avatar opens the author's profile, passing the id, picture, full name
            // and location as extras.
            holder.img_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OtherUserDetailActivity.class);
                    intent.putExtra("user_id",arrayList.get(position).getUserId());
                    intent.putExtra("image",arrayList.get(position).getImage());
                    intent.putExtra("name",arrayList.get(position).getFirstName()+" "+arrayList.get(position).getLastName());
                    intent.putExtra("address",arrayList.get(position).getLocation());
                    context.startActivity(intent);
                }
            });

            holder.txt_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The comment id is what the server needs. The position is carried along so
                    // the row can be removed once the server confirms.
                    setDeleteDialog(arrayList.get(position).getId(),position);
                }
            });

            holder.txt_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Editing is handed to AddCommentActivity with the post id, current text,
                    // date, comment id and a "from" value of "edit". Nothing in this adapter
                    // updates the row afterwards.
                    Intent intent = new Intent(context, AddCommentActivity.class);
                    intent.putExtra("post_id", post_id);
                    intent.putExtra("comment", arrayList.get(position).getComment());
                    intent.putExtra("date", arrayList.get(position).getDateAdded());
                    intent.putExtra("comment_id",arrayList.get(position).getId());
                    intent.putExtra("from", "edit");
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
       TextView request,description,date,txt_edit,txt_delete;
        CircleImageView img_user;
        LinearLayout lienar_edit_delete;

        public MyViewHolder(View itemView) {
            super(itemView);

            request = itemView.findViewById(R.id.txt_offer_request);
            description = itemView.findViewById(R.id.txt_offer_details);
            date = itemView.findViewById(R.id.txt_offer_time);
            txt_edit = itemView.findViewById(R.id.txt_edit);
            txt_delete = itemView.findViewById(R.id.txt_delete);
            img_user = itemView.findViewById(R.id.img_user);
            lienar_edit_delete = itemView.findViewById(R.id.lienar_edit_delete);

        }

    }

    /**
     * Builds and shows a new confirmation dialog for one comment on each call. The no button and
     * the close icon only dismiss it.
     */
    private void setDeleteDialog(String comment_id,int position) {
        delete_dialog = new Dialog(context);
        delete_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        delete_dialog.setContentView(R.layout.dialog_delete);
        delete_dialog.show();
        // Replaces the default window background with a transparent one, so only the inflated
        // dialog layout is visible.
        delete_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btn_no = delete_dialog.findViewById(R.id.btn_no);
        Button btn_yes = delete_dialog.findViewById(R.id.btn_yes);
        ImageView img_close = delete_dialog.findViewById(R.id.img_close);

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete_dialog.dismiss();
            }
        });

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the network check, so it closes even when
                // offline. In that case only a toast appears and nothing is deleted.
                delete_dialog.dismiss();
                if (GlobalMethods.isNetworkAvailable(context)) {
                    setDeleteComment(comment_id,position);
                } else {
                    GlobalMethods.Toast(context,context.getString(R.string.internet));
                }
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete_dialog.dismiss();
            }
        });

    }

    /**
     * Sends the delete request asynchronously. Nothing in the list changes until the server
     * replies with status "1".
     */
    private void setDeleteComment(String comment_id, int position) {

        Log.e("DeleteCommentReq: ","\nLanguage: "+language+"\nUser_id: "+user_id+"\npost_id: "+post_id+"\ncommentId: "+comment_id);
        // Retrofit on Android delivers these callbacks on the main thread, so the list and the
        // adapter are changed on the UI thread.
        apiService.callDeletecommentAPI(language,user_id,post_id, comment_id).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.e("DeleteCommentResp: ", new Gson().toJson(response.body()));
                // A reply outside the 2xx range shows nothing to the user. Only the log line above
                // records it, with a null body.
                if (response.isSuccessful()) {
                    CommonResponse commonResponse = response.body();
                    if (commonResponse.getStatus().equals("1")) {

                        GlobalMethods.Toast(context,commonResponse.getMessage());
                        // The whole list is rebound rather than one row removed. Every row's click
                        // listeners captured their index at bind time, so rows after the removed
                        // one need fresh indices.
                        arrayList.remove(position);
                        notifyDataSetChanged();

                    } else {
                        GlobalMethods.Toast(context, commonResponse.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Network failures are only logged. The user sees no message and the row stays in
                // the list.
                Log.e("onFailure: ",String.valueOf(t.getMessage()));
            }
        });
    }


}
