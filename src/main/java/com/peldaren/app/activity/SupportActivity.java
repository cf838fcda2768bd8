/*
 * Runs a support chat backed by Firebase. onCreate reads the user id and language from
 * preferences, sends a chat-detail API request whose reply is only logged, and attaches a child
 * listener to the message list at "0_" plus the user id. Each child the listener receives becomes
 * a UserDetailsOther in the shared list, and the RecyclerView is rebuilt from that list. Sending
 * pushes a message map to the same reference, so the new message is displayed through the
 * listener, and then sends an API call. onDestroy detaches the listener.
 */
package com.peldaren.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.peldaren.app.R;
import com.peldaren.app.adapter.AdapterSupportChatDetailTwo;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.CommonResponse;
import com.peldaren.app.apiModel.StatusMessageResp;
import com.peldaren.app.apiModel.UserDetailsOther;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportActivity extends AppCompatActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.edt_text_msg)
    EditText edtTextMsg;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.relativeHeader)
    RelativeLayout relativeParent;
    List<UserDetailsOther> userDetailsOthers = new ArrayList<>();
    Context context;
    /**
     * time holds the millisecond timestamp of the last pushed message; SendMessage reads it for
     * its log.
     */
    String other_user_id = "0", user_id, language_id, edtMessage, type = "1", time, chat_else ="0";

    /**
     * The listener is kept so onDestroy can detach it from this same reference.
     */
    Firebase reference1;
    ChildEventListener chatListener;
    ApiService apiService;

    AdapterSupportChatDetailTwo adapterSupportChatDetailTwo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_chat);
        ButterKnife.bind(this);
        relativeParent.setVisibility(View.VISIBLE);
        context = this;
        // The Firebase context must be set before any Firebase reference is constructed below.
        Firebase.setAndroidContext(context);
        apiService = RetrofitSingleton.createService(ApiService.class);
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        language_id = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");

        if (GlobalMethods.isNetworkAvailable(context))
            ChatDetail();
        else
            GlobalMethods.Toast(context, getString(R.string.internet));

        // The path ends in "0_" plus the user id, and both sending and listening use this one
        // reference.
        reference1 = new Firebase("https://fitapp-chat.example/messages/" + "0" + "_" +user_id);
        setFirebaseChatDetail();
    }

    @Override
    protected void onDestroy() {
        if (chatListener != null)
            reference1.removeEventListener(chatListener);
        super.onDestroy();
    }

    @OnClick({R.id.btn_back, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_send:
                // The text is trimmed, so input that is only whitespace counts as empty and shows
                // a toast instead.
                edtMessage = edtTextMsg.getText().toString().trim();
                if (!edtMessage.equals("")) {
                    setFirebaseSenMesg(edtMessage);
                }
                else
                    GlobalMethods.Toast(context, getString(R.string.enter_message));
                break;
        }
    }

    /**
     * Formats epoch milliseconds with the given pattern in the device's default time zone and
     * locale, using a new formatter on each call.
     */
    public static String getDate(long milliSeconds, String dateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    private void setFirebaseChatDetail() {
        // Firebase calls onChildAdded once for each existing child when the listener attaches,
        // then once for each child added later, including ones pushed from this device.
        chatListener = reference1.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
                // Each child must have "message", "user_id", "type" and "time" entries, with time
                // stored as a millisecond string.
                Map map = dataSnapshot.getValue(Map.class);
                String message = map.get("message").toString();
                String userName = map.get("user_id").toString();
                String typeSend = map.get("type").toString();
                String timeFirebase = map.get("time").toString();
                String time = getDate(Long.parseLong(timeFirebase), "dd MMM yy hh:mm a");
                UserDetailsOther userDetailsOther = new UserDetailsOther();
                userDetailsOther.setUserid(userName);
                userDetailsOther.setUserMessage(message);
                userDetailsOther.setTime(time);

                userDetailsOther.setType(typeSend);

                userDetailsOthers.add(userDetailsOther);

                // A new layout manager and adapter are built for every message. stackFromEnd
                // anchors the list at the bottom so the newest message stays visible. When rvChat
                // is null, the message is still kept in the list.
                if (rvChat != null) {
                    LinearLayoutManager ll = new LinearLayoutManager(context);
                    rvChat.setLayoutManager(ll);
                    ll.setStackFromEnd(true);
                    adapterSupportChatDetailTwo = new AdapterSupportChatDetailTwo(context, userDetailsOthers);
                    rvChat.setAdapter(adapterSupportChatDetailTwo);
                }
            }

            // Edits, removals and moves on the server are ignored, so the displayed list only ever
            // grows.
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

    private void ChatDetail() {
        Log.e("ChatDetailsReq", "\notheruserid: " + other_user_id
                + "\nuserid: " + user_id
                + "\nlanguageid: " + language_id);
        // The reply is only logged; the displayed chat comes entirely from the Firebase listener.
        apiService.callChatDetail(language_id, user_id, other_user_id).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.e("ChatDetailsResp", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {

                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                Log.e("ChatDetailsRespFail", String.valueOf(t.getMessage()));
            }
        });
    }

    private void setFirebaseSenMesg(String edtMessage) {
        // Uses the same four keys that onChildAdded reads, and type is always "1" for messages
        // sent from here.
        Map map = new HashMap<>();
        time = String.valueOf(Calendar.getInstance().getTimeInMillis());
        map.put("message", edtMessage);
        map.put("user_id", user_id);
        map.put("type", "1");
        map.put("time", time);
        // push() creates a new child with a unique key, which makes the listener add this message
        // to the list.
        reference1.push().setValue(map);

        if (chat_else.equals("1"))
            setFirebaseChatDetail();

        // The input is cleared after the push, so the next send starts empty.
        edtTextMsg.setText("");
        if (GlobalMethods.isNetworkAvailable(context))
            SendMessage();
        else
            GlobalMethods.Toast(context, getString(R.string.internet));
    }

    private void SendMessage() {
        Log.e("SendMessageReq", "\nuserid: " + user_id
                + "\notheruserid: " + other_user_id
                + "\nmessage: " + edtMessage
                + "\ntime: " + time
                + "\nlanguage: " + language_id
                + "\ntype: " + type);
        // The request carries only the language id, the user id and the fixed value "3".
        apiService.callSupportSendMessage(language_id, user_id, "3").enqueue(new Callback<StatusMessageResp>() {
            @Override
            public void onResponse(Call<StatusMessageResp> call, Response<StatusMessageResp> response) {
                Log.e("SendMessageResp", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    // A status of "1" triggers nothing more, because the message is already shown
                    // through the listener.
                    if (response.body().getStatus().equalsIgnoreCase("1")) {

                    }
                }
            }

            @Override
            public void onFailure(Call<StatusMessageResp> call, Throwable t) {
                Log.e("SendMessageRespFail", String.valueOf(t.getMessage()));
            }
        });
    }
}
