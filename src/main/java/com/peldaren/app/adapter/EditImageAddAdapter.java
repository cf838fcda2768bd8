/*
 * Shows each item's thumbnail and handles its delete icon. Removing a new upload touches only the
 * list passed in. Removing an existing item first calls the delete-media API. Only when the server
 * answers with status "1" is that item removed from this list and also from the medias of the post
 * at `position` in the static list of the screen named by the "from" extra. Every removal changes
 * the list object given to the constructor.
 */
package com.peldaren.app.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.activity.OtherUserDetailActivity;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.CommonResponse;
import com.peldaren.app.apiModel.SocialListResponse;
import com.peldaren.app.fragment.SocialFragment;
import com.peldaren.app.model.NewPostModel;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Media of the post being written or edited, each with a delete icon. Items already on the post
 * (status "1") are deleted on the server and from the post at `position` in the list the edit
 * screen came from ("from" extra); new uploads (status "0") are only dropped from the list.
 */
public class EditImageAddAdapter extends RecyclerView.Adapter<EditImageAddAdapter.MyViewHolder> {

    /**
     * The activity supplies the Glide context, the toasts, the language preference and the "from"
     * extra read after a delete.
     */
    Activity activity;
    List<NewPostModel> mData;
    /**
     * Index of the edited post within SocialFragment.social_list or
     * OtherUserDetailActivity.social_list_others, not an adapter position.
     */
    int position;

    public EditImageAddAdapter(Activity activity, List<NewPostModel> mData, int position) {
        this.activity = activity;
        this.mData = mData;
        this.position = position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_image, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int pos) {
        final NewPostModel item = mData.get(pos);
        // Items on the post hold full URLs; new uploads hold file names under the upload folder.
        String thumb = item.getType().equals("1") ? item.getFile_name() : item.getThumbnail();
        // Only new uploads get the upload-folder prefix. For example, a status "0" item of type
        // "1" named "a.jpg" loads the folder address followed by "a.jpg", while any other type
        // uses its thumbnail name instead.
        if (item.getStatus().equals("0")) {
            thumb = "https://media.example/uploads/" + thumb;
        }
        Glide.with(activity).load(thumb).into(holder.img_media);

        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status "0" items exist only locally, so no network call is made for them. Any
                // other status goes to the server, and only when a network is available.
                if (item.getStatus().equals("0")) {
                    mData.remove(item);
                    // notifyDataSetChanged rebinds every row, which also renews the item captured
                    // by each delete listener.
                    notifyDataSetChanged();
                } else if (GlobalMethods.isNetworkAvailable(activity)) {
                    deleteMedia(item);
                } else {
                    GlobalMethods.Toast(activity, activity.getString(R.string.internet));
                }
            }
        });
    }

    private void deleteMedia(final NewPostModel item) {
        // The language id defaults to "1" when none is stored.
        String language = PrefConnect.readString(activity, PrefConnect.LANGUAGE_ID, "1");
        ApiService apiService = RetrofitSingleton.createService(ApiService.class);
        apiService.callDeleteMediaAPI(language, item.getId()).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                CommonResponse commonResponse = response.body();
                // A non-success response or an empty body is ignored without any message. The
                // server's message is toasted even when its status is not "1".
                if (response.isSuccessful() && commonResponse != null) {
                    GlobalMethods.Toast(activity, commonResponse.getMessage());
                    if (commonResponse.getStatus().equals("1")) {
                        mData.remove(item);
                        notifyDataSetChanged();
                        // Only "home" and "others" lead to a post list. For any other value medias
                        // stays null and the loop below is skipped.
                        String from = activity.getIntent().getStringExtra("from");
                        List<SocialListResponse.Datum.Media> medias = null;
                        if ("home".equals(from)) {
                            medias = SocialFragment.social_list.get(position).getMedias();
                        } else if ("others".equals(from)) {
                            medias = OtherUserDetailActivity.social_list_others.get(position).getMedias();
                        }
                        // Removes the first media whose id equals the deleted item's id, then
                        // stops.
                        for (int i = 0; medias != null && i < medias.size(); i++) {
                            if (medias.get(i).getId().equals(item.getId())) {
                                medias.remove(i);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Any transport failure is reported with the same no-internet message.
                GlobalMethods.Toast(activity, activity.getString(R.string.internet));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_media, img_delete;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_media = itemView.findViewById(R.id.img_media);
            img_delete = itemView.findViewById(R.id.img_delete);
        }
    }
}
