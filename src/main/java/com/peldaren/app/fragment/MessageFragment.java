/*
 * Shows the signed-in user's chat list. onCreateView binds the views through ButterKnife and reads
 * the user id and language id from preferences. Each onResume, if the network is up, it requests
 * the list through the Retrofit ApiService and, on a status of "1", fills the RecyclerView with a
 * fresh MessageAdapter. Without a connection only a toast is shown, and any list already on screen
 * stays. The fields set in onCreateView must exist before onResume uses them, and the fragment
 * lifecycle runs them in that order.
 */
package com.peldaren.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peldaren.app.R;
import com.peldaren.app.adapter.MessageAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.ChatListResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * A simple {@link Fragment} subclass.
 */
public class MessageFragment extends Fragment {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.recycleViewMesage)
    RecyclerView recycleViewMesage;
    /**
     * Rebuilt from scratch on each successful response, so the adapter never holds rows from an
     * earlier request.
     */
    MessageAdapter messageAdapter;
    List<ChatListResponse.Datum> messageList;

    Context context;
    ApiService apiService;
    String language;
    Unbinder unbinder;
    String user_id;

    public MessageFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getContext();
        txtTitle.setText(getString(R.string.messages));
        imgBack.setVisibility(View.GONE);

        apiService = RetrofitSingleton.createService(ApiService.class);
        // Language defaults to "1" and the user id to an empty string when the preferences hold no
        // value; both go unchanged into the request.
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen fetches the list again.
        if (GlobalMethods.isNetworkAvailable(context)) {
            callChatListResp();
        } else {
            GlobalMethods.Toast(context, getString(R.string.internet) );
        }
    }

    private void callChatListResp() {
        Log.e("chatlistREQ","\nuserid:"+user_id+"\nLanguage:"+language);
        apiService.callChatList(user_id,language).enqueue(new Callback<ChatListResponse>() {
            @Override
            public void onResponse(Call<ChatListResponse> call, Response<ChatListResponse> response) {
                Log.e("chatlistResp",""+new Gson().toJson(response.body()));
                // Only an HTTP success with a non-null body and status "1" changes the list; any
                // other status leaves the screen as it was.
                if (response.isSuccessful())
                {
                    ChatListResponse response1=response.body();
                    if (response1 != null) {
                        if (response1.getStatus().equals("1")) {
                            messageList=new ArrayList<>();
                            messageList=response1.getData();

                            messageAdapter=new MessageAdapter(getContext(),messageList);
                            recycleViewMesage.setAdapter(messageAdapter);
                            // A new LinearLayoutManager is attached with each new adapter, giving
                            // a vertical list.
                            recycleViewMesage.setLayoutManager(new LinearLayoutManager(getContext()));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ChatListResponse> call, Throwable t) {

            }
        });
    }
}
