/*
 * Runs a support chat backed by a Firebase node. onCreateView reads the user and language from
 * preferences and asks the server for chat details when a network is available. It then attaches a
 * child listener that turns each stored message into a UserDetailsOther and redraws the list.
 * Sending writes a new child to the same node, so the message appears through that listener rather
 * than being added locally, and then calls the support send endpoint. onDestroyView detaches the
 * listener before unbinding the views.
 */
package com.peldaren.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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

/**
 * Support chat screen. Messages live under a Firebase node keyed by "0_" plus the user id and are
 * shown through AdapterSupportChatDetailTwo. Sending also notifies the server.
 */
public class SupportNewFragment extends Fragment {
  @BindView(R.id.rv_chat)
  RecyclerView rvChat;
  @BindView(R.id.edt_text_msg)
  EditText edtTextMsg;
  @BindView(R.id.btn_send)
  Button btnSend;
  @BindView(R.id.relativeHeader)
  RelativeLayout relativeParent;
  @BindView(R.id.btn_back)
  Button btnBack;
  @BindView(R.id.bottom_layout)
  LinearLayout bottomLayout;
  Unbinder unbinder;
  Context context;
  String user_id, language_id;

  /**
   * Grows with every child event and is cleared before the listener is attached again.
   */
  List<UserDetailsOther> userDetailsOthers = new ArrayList<UserDetailsOther>();

  AdapterSupportChatDetailTwo adapterSupportChatDetailTwo;
  View root_view;


  /**
   * Sent as the other user id in the chat detail request; nothing here changes it.
   */
  String other_user_id="0";
  String type="1";

  ApiService apiService;

  String chat_else="0";

   Firebase reference1;
  ChildEventListener childEventListener;
  String edtMessage,time;
  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    root_view = inflater.inflate(R.layout.activity_support_chat, container, false);
    unbinder=ButterKnife.bind(this,root_view);
    relativeParent.setVisibility(View.GONE);

    context = getContext();
    // The legacy Firebase client needs the Android context set before the reference below is
    // created.
    Firebase.setAndroidContext(context);
    apiService= RetrofitSingleton.createService(ApiService.class);

    user_id = PrefConnect.readString(context,PrefConnect.USER_ID,"");
    language_id = PrefConnect.readString(context,PrefConnect.LANGUAGE_ID,"1");

    if(GlobalMethods.isNetworkAvailable(context)){
      ChatDetail();
    }else {
      GlobalMethods.Toast(context,getString(R.string.internet));
    }

    // Assigned after the view is built and before setFirebaseChatDetail, which attaches to it, and
    // before any send, which writes to it.
    reference1 = new Firebase("https://fitapp-chat.example/messages/" +"0_"+user_id);
    userDetailsOthers.clear();
    setFirebaseChatDetail();
    return root_view;
  }

  @OnClick({R.id.btn_back, R.id.btn_send})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_back:
        break;
      case R.id.btn_send:

        // Trimmed, so whitespace-only text counts as empty and only shows the toast; the trimmed
        // text stays in edtMessage for SendMessage's log.
        edtMessage = edtTextMsg.getText().toString().trim();
        if(!edtMessage.equals("")){
          setFirebaseSenMesg(edtMessage);
        }else {
          GlobalMethods.Toast(context,getString(R.string.enter_message));
        }

        break;
    }
  }
  /**
   * Formats epoch milliseconds in the device's default time zone and locale; onChildAdded passes
   * "dd MMM yy hh:mm a", a 12-hour clock with an AM/PM marker.
   */
  public static String getDate(long milliSeconds, String dateFormat) {
    // Create a DateFormatter object for displaying date in specified format.
    SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

    // Create a calendar object that will convert the date and time value in milliseconds to date.
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(milliSeconds);
    return formatter.format(calendar.getTime());
  }

  private void setFirebaseChatDetail() {
    // The listener gets onChildAdded once for each message already stored and then once for each
    // new one. The returned listener is kept so that onDestroyView can remove it.
    childEventListener = reference1.addChildEventListener(new ChildEventListener() {
      @Override
      public void onChildAdded(DataSnapshot dataSnapshot, String s) {

        // Each child must carry message, user_id, type and time, as setFirebaseSenMesg writes
        // them. A missing key makes toString throw, and time must hold decimal milliseconds for
        // parseLong.
        Map map  = dataSnapshot.getValue(Map.class);
        String message = map.get("message").toString();
        String userName = map.get("user_id").toString();
        String type = map.get("type").toString();


        String time_value = map.get("time").toString();
        long  timestamps= Long.parseLong(time_value);

        String date = getDate(timestamps,"dd MMM yy hh:mm a");

        UserDetailsOther userDetailsOther = new UserDetailsOther();
        userDetailsOther.setUserid(userName);
        userDetailsOther.setUserMessage(message);
        userDetailsOther.setTime(date);
        userDetailsOther.setType(type);

        // Appended in arrival order, which for pushed children is the order they were written.
        userDetailsOthers.add(userDetailsOther);

        // rvChat is null after onDestroyView. The layout manager
        // and adapter are rebuilt for each message, and stackFromEnd keeps the newest message at
        // the bottom.
        if(rvChat!=null) {
          LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
          rvChat.setLayoutManager(linearLayoutManager);
          linearLayoutManager.setStackFromEnd(true);


          // A new adapter over the same growing list is set each time, so the whole list is
          // redrawn for every message.
          adapterSupportChatDetailTwo = new AdapterSupportChatDetailTwo(context, userDetailsOthers);
          rvChat.setAdapter(adapterSupportChatDetailTwo);

        }

      }

      @Override
      public void onChildChanged(DataSnapshot dataSnapshot, String s) {

      }

      @Override
      public void onChildRemoved(DataSnapshot dataSnapshot) {

      }

      @Override
      public void onChildMoved(DataSnapshot dataSnapshot, String s) {

      }

      @Override
      public void onCancelled(FirebaseError firebaseError) {

      }
    });
  }
  private void ChatDetail() {
    Log.e("ChatDetailsReq",
            "\notheruserid: " + other_user_id +
                    "\nuserid: " + user_id  +
                    "\nlanguageid: " + language_id);
    apiService.callChatDetail(language_id,user_id,other_user_id).enqueue(new Callback<CommonResponse>() {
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
  private void setFirebaseSenMesg(String message) {

    Map<String, String> map = new HashMap<String, String>();
    // Milliseconds as a decimal string; onChildAdded parses it back with Long.parseLong.
    time = Calendar.getInstance().getTimeInMillis()+"";

    map.put("message", message);
    map.put("user_id", user_id);
    map.put("type","1");
    map.put("time",time);
    // push() makes a child with a unique, time-ordered key. The listener then delivers this
    // message back through onChildAdded, which adds it to the list.
    reference1.push().setValue(map);




    if(chat_else.equals("1")) {
      setFirebaseChatDetail();

    }
    // Cleared only after the text has been read into edtMessage and written to Firebase.
    edtTextMsg.setText("");
    if (GlobalMethods.isNetworkAvailable(context)) {

      SendMessage();
    } else {
      GlobalMethods.Toast(context, getString(R.string.internet));
    }

  }

  private void SendMessage() {
    Log.e("SendMessageReq",
            "\nuserid: " + user_id +
                    "\notheruserid: " + other_user_id +
                    "\nmessage: " + edtMessage +
                    "\ntime: " + time +
                    "\nlanguage: " + language_id +
                    "\ntype: " + type);
    // The request sends the language, the user id and the constant "3"; the message text and time
    // appear only in the log above.
    apiService.callSupportSendMessage(language_id,user_id, "3").enqueue(new Callback<StatusMessageResp>() {
      @Override
      public void onResponse(Call<StatusMessageResp> call, Response<StatusMessageResp> response) {
        Log.e("SendMessageResp", new Gson().toJson(response.body()));
        if (response.isSuccessful()) {
          String status = response.body().getStatus();
          if (status.equalsIgnoreCase("1")) {


          } else {


          }

        }
      }

      @Override
      public void onFailure(Call<StatusMessageResp> call, Throwable t) {
        Log.e("SendMessageRespFail", String.valueOf(t.getMessage()));

      }
    });
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Removing the listener stops onChildAdded from running after the view is gone. It happens
    // before unbind, which sets rvChat and the other bound views to null.
    if (reference1 != null && childEventListener != null) {
      reference1.removeEventListener(childEventListener);
    }
    unbinder.unbind();
  }
}
