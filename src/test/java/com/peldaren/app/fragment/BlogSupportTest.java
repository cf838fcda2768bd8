/*
 * Covers the blog reached from the diet bar and the support chat. The support test writes a
 * message from the help page, adds a staff reply straight into the same Firebase node, then opens
 * the profile's contact chat and checks that both show with different row types. rowType finds a
 * row by its visible text and reports the view type its holder was bound with.
 */
package com.peldaren.app.fragment;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.firebase.client.Firebase;
import com.peldaren.app.AppTestBase;
import com.peldaren.app.MainActivity;
import com.peldaren.app.R;
import com.peldaren.app.activity.ZoomImageActivity;
import com.peldaren.app.utils.PrefConnect;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The blog from the diet bar, and the support chat shared by the help page and the profile's contact row. */
public class BlogSupportTest extends AppTestBase {

    /** A user at stage "12" starts the app and lands on MainActivity. */
    private MainActivity home() throws Exception {
        logIn("12");
        return fromSplash();
    }

    @Test
    public void blogListOpensAPostWithItsVideoAndImage() throws Exception {
        MainActivity main = home();
        // Drawer entry 2 opens the diet screen, whose bottom bar holds the blog tab.
        drawer(main, 2);
        tap(main, R.id.navigation_blog);
        RecyclerView blogs = list(main, R.id.recycleBlogs);
        assertTrue(visibleTexts(blogs).contains("A 10-minute mobility routine"));
        // The first post has a video and opens the video page; the second opens the image page.
        blogs.getChildAt(0).performClick();
        Activity video = follow(main);
        assertTrue(visibleTexts(video.getWindow().getDecorView()).contains("A 10-minute mobility routine"));
        tap(video, R.id.img_play);
        // Play starts a view intent whose data is the post's video address.
        assertEquals("https://media.example/blog/mobility.mp4", nextStarted(video).getDataString());
        blogs.getChildAt(1).performClick();
        Activity image = follow(main);
        tap(image, R.id.img_blog);
        Activity zoom = follow(image);
        assertEquals(ZoomImageActivity.class, zoom.getClass());
        // The zoom screen gets the post's image address in the "image" extra.
        assertEquals("https://media.example/blog/run.jpg", zoom.getIntent().getStringExtra("image"));
    }

    private static int rowType(RecyclerView chat, String text) {
        for (int i = 0; i < chat.getChildCount(); i++) {
            // Returns the view type of the first visible row showing the text; -1 means no visible
            // row shows it.
            if (visibleTexts(chat.getChildAt(i)).contains(text)) return chat.getChildViewHolder(chat.getChildAt(i)).getItemViewType();
        }
        return -1;
    }

    @Test
    public void supportMessageFromHelpShowsInProfileContactChatWithStaffReply() throws Exception {
        MainActivity main = home();
        // Drawer entry 9 is the help page with the support chat.
        drawer(main, 9);
        ((EditText) main.findViewById(R.id.edt_text_msg)).setText("  Where is my order?  ");
        tap(main, R.id.btn_send);
        // The sent message shows without its leading and trailing spaces.
        assertTrue(visibleTexts(list(main, R.id.rv_chat)).contains("Where is my order?"));
        // support staff answer in the same node, as their console would
        Map<String, String> reply = new HashMap<>();
        reply.put("message", "It ships today");
        // user_id "0" and type "1" mark the entry as a staff reply rather than the user's own
        // message.
        reply.put("user_id", "0");
        reply.put("type", "1");
        reply.put("time", "1717225200000");
        // The node path joins "0_" with the stored user id, so the reply lands in the same
        // conversation that the message was sent to.
        new Firebase("https://fitapp-chat.example/messages/0_" + PrefConnect.readString(main, PrefConnect.USER_ID, "")).push().setValue(reply);
        tap(main, R.id.linear_header);
        Activity profile = follow(main);
        tap(profile, R.id.contact);
        RecyclerView chat = list(follow(profile), R.id.rv_chat);
        // The user's own message is bound as row type 100 and the staff reply as 200.
        assertEquals(100, rowType(chat, "Where is my order?"));
        assertEquals(200, rowType(chat, "It ships today"));
    }

    @Test
    public void emptySupportMessageIsRefusedAndNotSent() throws Exception {
        MainActivity main = home();
        tap(main, R.id.nav_support);
        EditText text = main.findViewById(R.id.edt_text_msg);
        // A message of only spaces counts as empty.
        text.setText("   ");
        tap(main, R.id.btn_send);
        assertEquals(main.getString(R.string.enter_message), ShadowToast.getTextOfLatestToast());
        // The refused text stays in the field unchanged.
        assertEquals("   ", text.getText().toString());
    }
}
