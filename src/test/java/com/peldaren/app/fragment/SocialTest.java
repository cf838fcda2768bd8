/*
 * Robolectric tests drive the app's social screens from MainActivity against a test server that
 * call() reaches directly and that server.requests counts. Each test logs in through home(), opens
 * the feed from the drawer, then taps rows and follows the activities they start. It checks the
 * shown texts, the toasts, and what the server holds afterwards. Helpers lay out the window at a
 * fixed 720x1280 and idle the main looper so lists bind their rows. row() scrolls before reading a
 * row because only laid-out positions have view holders.
 */
package com.peldaren.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peldaren.app.AppTestBase;
import com.peldaren.app.MainActivity;
import com.peldaren.app.R;
import com.peldaren.app.activity.ChatMessaageActivity;
import com.peldaren.app.activity.CommentsActivity;
import com.peldaren.app.activity.EditPostActivity;
import com.peldaren.app.activity.LikeListActivity;
import com.peldaren.app.activity.OtherUserDetailActivity;
import com.peldaren.app.activity.PostDetailsActivity;
import com.peldaren.app.activity.VideoViewActivity;
import com.peldaren.app.activity.ZoomImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The social feed, posts, comments, likes, authors' pages, media viewers and messages, from MainActivity. */
public class SocialTest extends AppTestBase {
    /**
     * Texts of two posts the tests expect the server's feed to hold already. Later assertions tie
     * MEAL to Pablo Soto's Barcelona post.
     */
    private static final String RUN = "Morning run done: 8 km around Retiro before work!", MEAL = "Meal prep for the week: quinoa bowls and grilled chicken.";
    /**
     * User id from logIn, null until a test or home() logs in. JUnit makes a new instance for each
     * test, so every test starts with it null.
     */
    private String me;

    /** A user at stage "12" (logged in unless already) starts the app and lands on MainActivity. */
    private MainActivity home() throws Exception {
        // Skipped when the test has logged in itself to post as that user first, so the user is
        // not logged in twice.
        if (me == null) me = logIn("12");
        MainActivity m = fromSplash();
        waitFor(() -> ((TextView) m.findViewById(R.id.txt_completed)).length() > 0); // the home screen has loaded
        return m;
    }

    /** Drawer row 4, "Social": the feed's first page, laid out on a phone screen. */
    private static RecyclerView feed(MainActivity m) throws Exception {
        drawer(m, 4);
        return list(m, R.id.recycleSocialPost);
    }

    /**
     * Waits for an adapter with at least one item, then lays out the window so rows exist. A list
     * that is meant to stay empty cannot be opened through this.
     */
    protected static RecyclerView list(Activity a, int id) throws Exception {
        RecyclerView rv = a.findViewById(id);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return show(a, rv);
    }

    /**
     * Measures and lays out the whole decor view at exactly 720x1280 px, so RecyclerView and
     * ViewPager create their child views. v is returned unchanged so calls can chain.
     */
    private static <T extends View> T show(Activity a, T v) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 720, 1280);
        // Runs the work that layout and adapter updates posted to the main thread before the
        // caller inspects the views.
        ShadowLooper.idleMainLooper();
        return v;
    }

    /** Scrolls the row into view, as a user does. */
    private static View row(RecyclerView rv, int position) {
        // scrollToPosition only asks for the scroll; the layout in show() performs it. A position
        // past the item count leaves no view holder, and the next line then throws
        // NullPointerException.
        rv.scrollToPosition(position);
        show((Activity) rv.getContext(), rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Every visible text of the window after a fresh layout, for checking a whole screen at once.
     */
    private static List<String> texts(Activity a) {
        return visibleTexts(show(a, a.getWindow().getDecorView()));
    }

    private static void click(View row, int id) {
        // Throws NullPointerException if the row has no view with that id; idling afterwards lets
        // the click's posted work finish.
        row.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }


    /**
     * Adds a post for the given user at fixed Madrid coordinates; date is epoch milliseconds as
     * text, and mediaId "" adds no media. For example, dates 1800000000001 to 1800000000012 make
     * "Post 12" the newest.
     */
    private static JsonObject post(String user, String text, String mediaId, String date) throws Exception {
        return call("AddPost", "language", "1", "id", "0", "user_id", user, "description", text, "medias", mediaId,
                "latitude", "40.4", "longitude", "-3.7", "date_posted", date, "location", "Madrid");
    }

    @Test
    public void feedPagesThroughEveryPostAndOpensTheOneTapped() throws Exception {
        // Twelve new posts on top of the three the feed already holds give 15 in all. The first
        // page shows 10, so page 2 brings the last 5.
        for (int i = 1; i <= 12; i++) post("1", "Post " + i, "", "" + (1800000000000L + i));
        MainActivity m = home();
        RecyclerView feed = feed(m);
        assertEquals(10, feed.getAdapter().getItemCount());
        assertEquals(1, Collections.frequency(visibleTexts(row(feed, 0)), "Post 12")); // a text-only post shows its text once
        row(feed, 9); // the end of page 1 asks for page 2
        // 10 from page 1 plus 5 from page 2.
        waitFor(() -> feed.getAdapter().getItemCount() == 15);
        assertTrue(visibleTexts(row(feed, 14)).contains(RUN));
        row(feed, 0).performClick();
        // The activity the tap starts shows the tapped post's text.
        assertTrue(texts(follow(m)).contains("Post 12"));
    }

    @Test
    public void searchAndSortReplaceTheFeedAndAShortFeedAsksForNoMore() throws Exception {
        MainActivity m = home();
        RecyclerView feed = feed(m);
        // The request count is taken before scrolling, so any page-2 request would raise it.
        int requests = server.requests;
        row(feed, 2); // three posts fit page 1: its end asks for no page 2
        // A request that never comes gives nothing to wait for, so a fixed 300 ms gives one time
        // to arrive before the counts are compared.
        Thread.sleep(300);
        assertEquals(requests, server.requests);
        // Of the three posts, only MEAL's matches "barcelona".
        type(m, R.id.edit_search, "barcelona");
        waitFor(() -> feed.getAdapter().getItemCount() == 1);
        assertTrue(visibleTexts(row(feed, 0)).contains(MEAL));
        // Clearing the search brings back all three posts, with the deadlift post on top in the
        // default order.
        type(m, R.id.edit_search, "");
        waitFor(() -> feed.getAdapter().getItemCount() == 3);
        assertTrue(visibleTexts(row(feed, 0)).contains("New personal best on deadlift today."));
        shadowOf(m).clickMenuItem(R.id.action_by_rating);
        // Sorting by rating reorders the same three posts and puts RUN first.
        waitFor(() -> visibleTexts(row(feed, 0)).contains(RUN));
        assertEquals(3, feed.getAdapter().getItemCount());
    }

    @Test
    public void newPostNeedsTextAndMediaThenTheRefreshedFeedShowsIt() throws Exception {
        MainActivity m = home();
        RecyclerView feed = feed(m);
        tap(m, R.id.img_newpost);
        EditPostActivity p = follow(m);
        // The first submit has no text and the second has no media; each is refused with its own
        // toast.
        tap(p, R.id.btn_submit);
        assertEquals(p.getString(R.string.enter_description), ShadowToast.getTextOfLatestToast());
        type(p, R.id.edit_description, "Sunday hike");
        tap(p, R.id.btn_submit);
        assertEquals(p.getString(R.string.add_photo_video_dialog), ShadowToast.getTextOfLatestToast());
        // Counted after the refused submits, so only the real submit's requests are compared.
        int requests = server.requests;
        tap(p, R.id.img_one);
        // Picks "gallery" in the chooser dialog; the picking activity it starts is then answered
        // with a temp file's URI, as a gallery would answer.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_gallery).performClick();
        File f = File.createTempFile("hike", ".jpg");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        shadowOf(p).receiveResult(nextStarted(p), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        RecyclerView media = list(p, R.id.recycleImage);
        assertEquals(1, media.getAdapter().getItemCount());
        tap(p, R.id.btn_submit);
        waitFor(p::isFinishing);
        assertEquals(requests + 3, server.requests); // Upload, AddMedia, AddPost
        // pull to refresh: Robolectric draws no frames, so the spinner's animation, whose end calls the listener, never ends
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(m.findViewById(R.id.swipe_refresh_layout), "mListener")).onRefresh();
        // Three seconds of looper time lets delayed tasks run while the feed reloads.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // The three earlier posts plus the new one.
        waitFor(() -> feed.getAdapter().getItemCount() == 4);
        assertTrue(visibleTexts(row(feed, 0)).contains("Sunday hike"));
        JsonObject mine = call("UserPostList", "language", "1", "user_id", me).getAsJsonArray("data").get(0).getAsJsonObject();
        // The server stored an uploaded URL for the media rather than the local file path.
        assertTrue(mine.getAsJsonArray("medias").get(0).getAsJsonObject().get("file").getAsString().startsWith("https://media.example/uploads/"));
    }

    @Test
    public void ownPostIsEditedThenDeleted() throws Exception {
        // Logs in first to get the user's own id to post under; home() then skips logging in.
        me = logIn("12");
        post(me, "Leg day", "77", "1800000000000");
        // Two images under media id 77, the id the post was given, so the edit screen starts with
        // two.
        call("AddMedia", "language", "1", "media_id", "77", "file", "legs1.jpg", "thumb", "legs1.jpg", "type", "1");
        call("AddMedia", "language", "1", "media_id", "77", "file", "legs2.jpg", "thumb", "legs2.jpg", "type", "1");
        MainActivity m = home();
        row(feed(m), 0).performClick();
        ActivityController<PostDetailsActivity> shown = open(m);
        PostDetailsActivity details = shown.get();
        // The user's own post shows the edit and delete controls and hides chat.
        assertTrue(details.findViewById(R.id.linear_edit_delete).isShown());
        assertFalse(details.findViewById(R.id.img_chat).isShown());
        tap(details, R.id.img_edit);
        EditPostActivity edit = follow(details);
        assertEquals("Leg day", ((EditText) edit.findViewById(R.id.edit_description)).getText().toString());
        RecyclerView media = list(edit, R.id.recycleImage);
        click(media.getChildAt(0), R.id.img_delete);
        // Deleting the first image leaves one, and the server later confirms one.
        waitFor(() -> media.getAdapter().getItemCount() == 1);
        type(edit, R.id.edit_description, "Leg day, 5x5 squats");
        tap(edit, R.id.btn_submit);
        waitFor(edit::isFinishing);
        shown.pause().resume(); // back on the details
        assertTrue(texts(details).contains("Leg day, 5x5 squats"));
        JsonObject post = call("UserPostList", "language", "1", "user_id", me).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Leg day, 5x5 squats", post.get("description").getAsString());
        assertEquals(1, post.getAsJsonArray("medias").size());
        tap(details, R.id.img_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        waitFor(details::isFinishing);
        // The user had only this post, and after deleting it the server answers this user's list
        // with status "0".
        assertEquals("0", call("UserPostList", "language", "1", "user_id", me).get("status").getAsString());
    }

    @Test
    public void postDetailsShareAndLikeThenOpenTheLikeList() throws Exception {
        MainActivity m = home();
        row(feed(m), 1).performClick();
        PostDetailsActivity details = follow(m);
        List<String> shown = texts(details);
        assertTrue(shown.toString(), shown.contains("Pablo Soto") && shown.contains(MEAL));
        assertFalse(details.findViewById(R.id.linear_edit_delete).isShown());
        tap(details, R.id.linear_share);
        // The share goes through a chooser, whose EXTRA_INTENT carries the actual share intent.
        Intent share = nextStarted(details).getParcelableExtra(Intent.EXTRA_INTENT);
        // Name, location, like and comment counts, image URL and description, one per line.
        assertEquals("Pablo Soto\nBarcelona\n0 likes,0 comments\nhttps://media.example/posts/mealprep.jpg\n" + MEAL, share.getStringExtra(Intent.EXTRA_TEXT));
        tap(details, R.id.txt_like); // no likes yet: nothing to list
        assertNull(nextStarted(details));
        tap(details, R.id.btn_like);
        waitFor(() -> texts(details).contains("1 Likes"));
        assertEquals("Liked", ShadowToast.getTextOfLatestToast());
        tap(details, R.id.txt_like);
        LikeListActivity likes = follow(details);
        // Ana Diaz is the name the like list shows for the logged-in user, the only one who liked.
        waitFor(() -> texts(likes).contains("Ana Diaz"));
        assertTrue(texts(likes).contains("Ana Diaz"));
    }

    @Test
    public void likeInTheFeedCountsAndListsTheUser() throws Exception {
        MainActivity m = home();
        RecyclerView feed = feed(m);
        click(row(feed, 1), R.id.btn_like);
        waitFor(() -> visibleTexts(row(feed, 1)).contains("1 Likes"));
        click(row(feed, 1), R.id.txt_like);
        LikeListActivity likes = follow(m);
        waitFor(() -> texts(likes).contains("Ana Diaz"));
        // A second tap on the same like button takes the like back, and the count returns to 0.
        click(row(feed, 1), R.id.btn_like);
        waitFor(() -> visibleTexts(row(feed, 1)).contains("0 Likes"));
        // Post 2, the post in row 1, has no likes left on the server.
        assertEquals("0", call("LikeList", "language", "1", "post_id", "2").get("status").getAsString());
    }

    @Test
    public void commentIsAddedEditedAndDeleted() throws Exception {
        MainActivity m = home();
        // Row 2 holds post 1, whose comments the final server check counts.
        click(row(feed(m), 2), R.id.linear_comment);
        ActivityController<CommentsActivity> comments = open(m);
        RecyclerView list = list(comments.get(), R.id.recycler_notification);
        assertTrue(visibleTexts(list).contains("Great pace, keep it up!"));
        assertFalse(list.getChildAt(0).findViewById(R.id.txt_edit).isShown()); // not the user's own
        tap(comments.get(), R.id.img_comment);
        Activity add = follow(comments.get());
        tap(add, R.id.btn_submit);
        assertEquals(add.getString(R.string.enter_comment), ShadowToast.getTextOfLatestToast());
        type(add, R.id.edt_comment, "Nice route");
        tap(add, R.id.btn_submit);
        waitFor(add::isFinishing);
        // Pausing and resuming the comments screen makes it reload the list, which brings in the
        // new comment.
        comments.pause().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Row 1 is the user's new comment, so it offers edit and delete.
        click(row(list, 1), R.id.txt_edit);
        Activity edit = follow(comments.get());
        assertEquals("Nice route", ((EditText) edit.findViewById(R.id.edt_comment)).getText().toString());
        type(edit, R.id.edt_comment, "Nice route, which park?");
        tap(edit, R.id.btn_submit);
        waitFor(edit::isFinishing);
        comments.pause().resume();
        waitFor(() -> visibleTexts(row(list, 1)).contains("Nice route, which park?"));
        click(row(list, 1), R.id.txt_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Only the comment that was there before remains.
        assertEquals(1, call("CommentList", "language", "1", "post_id", "1").getAsJsonArray("data").size());
    }

    @Test
    public void authorsPageListsPostsThenReportAndBlock() throws Exception {
        MainActivity m = home();
        RecyclerView feed = feed(m);
        // Tapping the author's picture on row 1 opens Pablo Soto's page.
        click(row(feed, 1), R.id.circle_image);
        OtherUserDetailActivity other = follow(m);
        RecyclerView posts = list(other, R.id.recyclePosts);
        assertTrue(texts(other).containsAll(List.of("Pablo Soto", "Barcelona")));
        assertEquals(1, posts.getAdapter().getItemCount());
        posts.getChildAt(0).performClick();
        assertTrue(texts(follow(other)).contains(MEAL));
        tap(other, R.id.btn_report);
        // An empty report is refused with the same "enter comment" message the comment screen
        // uses.
        assertEquals(other.getString(R.string.enter_comment), ShadowToast.getTextOfLatestToast());
        type(other, R.id.edt_report, "Spam links");
        tap(other, R.id.btn_report);
        // The report field is emptied once the report is sent.
        waitFor(() -> ((EditText) other.findViewById(R.id.edt_report)).getText().length() == 0);
        tap(other, R.id.btn_block);
        waitFor(() -> "User blocked".equals(ShadowToast.getTextOfLatestToast()));
        // After the block, the server's feed for this user counts 2 posts: the three minus the
        // blocked author's one.
        assertEquals("2", call("SocialPost", "language", "1", "user_id", me, "page", "1", "sort", "1", "search", "").get("total_count").getAsString());
    }

    @Test
    public void postMediaOpenInTheImageAndVideoViewers() throws Exception {
        // A video (type "2") under the media id of the post in row 1, giving it a second page, as
        // the count of 2 confirms.
        call("AddMedia", "language", "1", "media_id", "1717484400000", "file", "prep.mp4", "thumb", "prep.jpg", "type", "2");
        MainActivity m = home();
        row(feed(m), 1).performClick();
        PostDetailsActivity details = follow(m);
        ViewPager pager = show(details, details.findViewById(R.id.viewPage));
        assertEquals(2, pager.getAdapter().getCount());
        Intent[] opened = new Intent[2];
        // The test does not rely on the page order: each page counts as a video when its play icon
        // shows, and its intent goes to slot 1, otherwise to slot 0.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            boolean video = page.findViewById(R.id.img_play).isShown();
            click(page, video ? R.id.img_play : R.id.img_slide);
            opened[video ? 1 : 0] = nextStarted(details);
        }
        Intent zoom = opened[0], video = opened[1];
        assertEquals(ZoomImageActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals("https://media.example/posts/mealprep.jpg", zoom.getStringExtra("image"));
        assertEquals("https://media.example/uploads/prep.mp4", video.getStringExtra("video"));
        // Starting both viewers with the captured intents checks that they accept those extras;
        // the player shows its video view.
        launch(ZoomImageActivity.class, zoom);
        VideoViewActivity player = launch(VideoViewActivity.class, video);
        assertTrue(player.findViewById(R.id.video_view).isShown());
    }

    @Test
    public void messageFromAPostShowsInTheChatListAndConversation() throws Exception {
        MainActivity m = home();
        row(feed(m), 1).performClick();
        PostDetailsActivity details = follow(m);
        tap(details, R.id.img_chat);
        ChatMessaageActivity chat = follow(details);
        assertTrue(texts(chat).contains("Pablo Soto"));
        // An empty message is refused with a toast before anything is sent.
        tap(chat, R.id.btn_send);
        assertEquals(chat.getString(R.string.enter_message), ShadowToast.getTextOfLatestToast());
        type(chat, R.id.edt_text_msg, "Hi Pablo, share the recipe?");
        tap(chat, R.id.btn_send);
        assertTrue(visibleTexts(list(chat, R.id.rv_chat)).contains("Hi Pablo, share the recipe?"));
        drawer(m, 6); // "Messages"
        RecyclerView chats = list(m, R.id.recycleViewMesage);
        assertTrue(visibleTexts(chats).containsAll(List.of("Pablo Soto", "Hi Pablo, share the recipe?")));
        // The first chat row is the conversation with Pablo Soto just started.
        chats.getChildAt(0).performClick();
        ChatMessaageActivity again = follow(m);
        assertTrue(visibleTexts(list(again, R.id.rv_chat)).contains("Hi Pablo, share the recipe?"));
        call("BlockUnblock", "language", "1", "user_id", "2", "reported_user", me); // Pablo blocks the user
        type(again, R.id.edt_text_msg, "Still there?");
        tap(again, R.id.btn_send);
        assertEquals("You can't message this user", ShadowToast.getTextOfLatestToast());
        // The blocked send shows a toast and leaves the message out of the conversation.
        assertFalse(visibleTexts(list(again, R.id.rv_chat)).contains("Still there?"));
    }
}
