/*
 * Shows a one-to-one chat whose messages are read from and written to a Firebase node shared by
 * both users. The server is told about the chat when the screen opens and must accept each message
 * before it is written. onCreate sets up the views, calls ChatDetail, and attaches a child
 * listener that rebuilds the list for every stored message. onClick builds the message map, which
 * SendMessage pushes to Firebase only after the server replies with status "1". So the sender's
 * own message shows up through the same listener as incoming ones. onDestroy detaches that
 * listener.
 */
package com.peldaren.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.peldaren.app.R;
import com.peldaren.app.adapter.AdapterChatDetailTwo;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.CommonResponse;
import com.peldaren.app.apiModel.UserDetailsOther;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Chat with one user, as the support chat: messages live in Firebase under
 * messages/<lower id>_<higher id> (support is "0"_<user_id>), and the server gets ChatDetail on
 * opening and SendMessage for each message.
 */
public class ChatMessaageActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;
    ApiService apiService;
    RecyclerView rvChat;
    EditText edtTextMsg;
    /**
     * Grows by one entry for each Firebase child and is never cleared, so it holds the whole
     * history for the life of the screen.
     */
    List<UserDetailsOther> userDetailsOthers = new ArrayList<>();
    Firebase reference1;
    ChildEventListener childListener;
    String user_id, language, other_user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_message);
        context = this;
        // Must run before any Firebase reference is created.
        Firebase.setAndroidContext(context);
        apiService = RetrofitSingleton.createService(ApiService.class);
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        other_user_id = getIntent().getStringExtra("other_user_id");
        String name = getIntent().getStringExtra("other_user_name");
        String image = getIntent().getStringExtra("other_user_image");
        ((TextView) findViewById(R.id.txt_name)).setText(name);
        if (image != null && !image.equals(""))
            Glide.with(context).load(image).into((ImageView) findViewById(R.id.img_user));
        rvChat = findViewById(R.id.rv_chat);
        LinearLayoutManager ll = new LinearLayoutManager(context);
        // Keeps the list anchored at the bottom, so the newest messages are the ones visible.
        ll.setStackFromEnd(true);
        rvChat.setLayoutManager(ll);
        edtTextMsg = findViewById(R.id.edt_text_msg);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_send).setOnClickListener(this);

        // Offline, only the server notice is skipped; the Firebase listener below is still
        // attached.
        if (GlobalMethods.isNetworkAvailable(context))
            ChatDetail();
        else
            GlobalMethods.Toast(context, getString(R.string.internet));

        // Both users open the same node whatever side they start from.
        String key = user_id.compareTo(other_user_id) < 0 ? user_id + "_" + other_user_id : other_user_id + "_" + user_id;
        // compareTo orders the ids as strings, character by character, so ids "10" and "9" give
        // "10_9", not "9_10".
        reference1 = new Firebase("https://fitapp-chat.example/messages/" + key);
        // Firebase calls onChildAdded once for each message already stored and then once for each
        // new one, so history and live messages take the same path.
        childListener = reference1.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
                // Expects the four keys that onClick writes; "time" is epoch milliseconds stored
                // as a string and parsed back to a long for formatting.
                Map map = dataSnapshot.getValue(Map.class);
                UserDetailsOther userDetailsOther = new UserDetailsOther();
                userDetailsOther.setUserid(map.get("user_id").toString());
                userDetailsOther.setUserMessage(map.get("message").toString());
                userDetailsOther.setTime(SupportActivity.getDate(Long.parseLong(map.get("time").toString()), "dd MMM yy hh:mm a"));
                userDetailsOther.setType(map.get("type").toString());
                userDetailsOthers.add(userDetailsOther);
                // A new adapter is set for every child, so the first load rebuilds the list once
                // per stored message.
                rvChat.setAdapter(new AdapterChatDetailTwo(context, userDetailsOthers, language));
            }

            // Changes, removals and moves are ignored, so an edited or deleted message stays as
            // first shown.
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops Firebase from calling into this activity after it is gone.
        if (reference1 != null && childListener != null)
            reference1.removeEventListener(childListener);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_send:
                String message = edtTextMsg.getText().toString().trim();
                if (message.equals("")) {
                    GlobalMethods.Toast(context, getString(R.string.enter_message));
                    break;
                }
                // The same timestamp goes to the server and into the Firebase record.
                String time = String.valueOf(Calendar.getInstance().getTimeInMillis());
                Map<String, String> map = new HashMap<>();
                map.put("message", message);
                map.put("user_id", user_id);
                map.put("type", "1");
                map.put("time", time);
                if (GlobalMethods.isNetworkAvailable(context)) {
                    // The field is cleared at once; onFailure puts the text back.
                    edtTextMsg.setText("");
                    SendMessage(message, time, map);
                } else
                    GlobalMethods.Toast(context, getString(R.string.internet));
                break;
        }
    }

    private void ChatDetail() {
        // The reply is only logged; nothing on screen depends on it.
        apiService.callChatDetail(language, user_id, other_user_id).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.e("ChatDetailsResp", new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
            }
        });
    }

    private void SendMessage(String message, String time, Map<String, String> map) {
        apiService.callSendMessage(user_id, other_user_id, message, time, language).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.e("SendMessageResp", new Gson().toJson(response.body()));
                CommonResponse commonResponse = response.body();
                // The Firebase write happens only on status "1"; a refused message shows the
                // server text and is not restored to the field.
                if (commonResponse != null && commonResponse.getStatus().equals("1"))
                    reference1.push().setValue(map);
                else if (commonResponse != null)
                    GlobalMethods.Toast(context, commonResponse.getMessage());
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Restores the text only when the field is still empty, so anything typed since is
                // not overwritten.
                if (edtTextMsg.getText().toString().trim().equals(""))
                    edtTextMsg.setText(message);
                GlobalMethods.Toast(context, getString(R.string.internet));
            }
        });
    }
}
