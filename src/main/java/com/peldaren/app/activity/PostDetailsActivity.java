/*
 * Shows one social post in detail, taking it from one of two static shared lists, the home feed
 * list or another user's post list, chosen by the "from" extra and indexed by the "position"
 * extra. onCreate copies the post id, like count and author data into fields, and init, run on
 * each resume, redraws the views from the list entry so that changes made by the edit screen
 * appear on return. Tapping like sends a toggle request and, on a status "1" reply, flips the
 * liked flag and the count in the shared list entry and on screen. A Timer started on the first
 * resume pages through the post's images every two seconds through a main-thread Handler, and a
 * confirmed delete calls the server and finishes the activity.
 */
package com.peldaren.app.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidpagecontrol.PageControl;
import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.adapter.ImageSliderAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.Addremovelikeresponse;
import com.peldaren.app.apiModel.CommonResponse;
import com.peldaren.app.apiModel.SocialListResponse;
import com.peldaren.app.fragment.SocialFragment;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostDetailsActivity extends AppCompatActivity {

    @BindView(R.id.btn_back_arrow)
    Button btnBackArrow;
    @BindView(R.id.user_image)
    CircleImageView userImage;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_location)
    TextView txtLocation;
    @BindView(R.id.txt_time_ago)
    TextView txtTimeAgo;
    @BindView(R.id.linear_edit_delete)
    LinearLayout linearEditDelete;
    @BindView(R.id.txt_description)
    TextView txtDescription;
    @BindView(R.id.txt_like)
    TextView txtLike;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.txt_comment)
    TextView txtComment;
    @BindView(R.id.viewPage)
    ViewPager viewPager;
    @BindView(R.id.page_control)
    PageControl pageControl;
    @BindView(R.id.linear_viewpager)
    RelativeLayout linearViewpager;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.img_chat)
    ImageView imgChat;
    @BindView(R.id.linear_like)
    LinearLayout linearLike;
    @BindView(R.id.linear_comment)
    LinearLayout linearComment;
    @BindView(R.id.linear_share)
    LinearLayout linearShare;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_like)
    Button btnLike;
    @BindView(R.id.img_unlike)
    ImageView imgUnlike;

    Context context;
    ApiService apiService;
    String user_id, language;
    /**
     * Index into whichever shared list "from" selects; it defaults to 0 when the extra is missing,
     * and the same index is passed on to the edit screen.
     */
    int position;
    /**
     * Expected to be "home" or "others"; onCreate and init call equals on it, so it must be
     * non-null, and any other value leaves the post fields unset.
     */
    String from;
    /**
     * The media list of the list entry, handed to the slider adapter; the auto-pager wraps back to
     * the first page when it reaches this list's size.
     */
    List<SocialListResponse.Datum.Media> post_image_list;
    ImageSliderAdapter imageSliderAdapter;
    /**
     * Plain text built in init and sent by the share action; it is rebuilt on each resume so it
     * carries the current counts.
     */
    String share_content;
    Dialog delete_dialog;
    /**
     * Index of the next page the timer will show; the pager's scroll callback also writes it, so
     * the timer carries on from the page the user swiped to.
     */
    int currentPage = 0;
    /**
     * Created only on the first init and cancelled in onDestroy.
     */
    Timer timer;
    final long DELAY_MS = 300;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 2000; // time in milliseconds between successive task executions.


    /**
     * Author data captured once in onCreate and used by the chat and profile intents.
     */
    String other_user_id;
    String other_user_name;
    String other_user_image;
    String other_user_location;
    /**
     * Both are strings read from the list entry; like_count is rewritten after each successful
     * toggle so that the like-list click tests the current value.
     */
    String post_id, like_count;
    String like_status = "1";
    /**
     * True until the first init finishes, so the timer and its Handler are set up once even though
     * init runs on every resume.
     */
    boolean is_first = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to follow setContentView because it looks up the @BindView ids in
        // the inflated layout; before that the bound fields are null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_details);
        ButterKnife.bind(this);
        context = this;
        apiService = RetrofitSingleton.createService(ApiService.class);
        // The user id defaults to an empty string and the language to "1"; both values go into
        // each API request this screen makes.
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        if (getIntent() != null) {
            position = getIntent().getIntExtra("position", 0);
            from = getIntent().getStringExtra("from");
        }

        // Ownership test: when the signed-in user wrote the post, the edit and delete row is shown
        // and the chat icon is hidden; otherwise the row is gone and chat keeps its layout
        // visibility.
        if (from.equals("home")) {
            if ((user_id).equals(SocialFragment.social_list.get(position).getUserId())) {
                linearEditDelete.setVisibility(View.VISIBLE);
            } else {
                linearEditDelete.setVisibility(View.GONE);
            }
            if ((user_id).equals(SocialFragment.social_list.get(position).getUserId())) {
                imgChat.setVisibility(View.GONE);
            }
            // post_id and like_count are read once here. Later toggles write to the list entry and
            // to like_count.
            post_id = SocialFragment.social_list.get(position).getId();
            like_count = SocialFragment.social_list.get(position).getLikesCount();


            // The author name is first and last name joined by a single space, the same form init
            // puts on screen.
            other_user_id = SocialFragment.social_list.get(position).getUserId();
            other_user_name = SocialFragment.social_list.get(position).getFirstName() + " " + SocialFragment.social_list.get(position).getLastName();
            other_user_image = SocialFragment.social_list.get(position).getPicture();
            // The home branch takes the author location from getUser_location and the others
            // branch from getLocation; both end up in the profile intent's "address" extra.
            other_user_location = SocialFragment.social_list.get(position).getUser_location();
        } else if (from.equals("others")) {
            if ((user_id).equals(OtherUserDetailActivity.social_list_others.get(position).getUserId())) {
                linearEditDelete.setVisibility(View.VISIBLE);
            } else {
                linearEditDelete.setVisibility(View.GONE);
            }
            if ((user_id).equals(OtherUserDetailActivity.social_list_others.get(position).getUserId())) {
                imgChat.setVisibility(View.GONE);
            }
            post_id = OtherUserDetailActivity.social_list_others.get(position).getId();
            like_count = OtherUserDetailActivity.social_list_others.get(position).getLikesCount();


            other_user_id = OtherUserDetailActivity.social_list_others.get(position).getUserId();
            other_user_name = OtherUserDetailActivity.social_list_others.get(position).getFirstName() + " " + OtherUserDetailActivity.social_list_others.get(position).getLastName();
            other_user_image = OtherUserDetailActivity.social_list_others.get(position).getPicture();
            other_user_location = OtherUserDetailActivity.social_list_others.get(position).getLocation();
            Log.e("Other user location", other_user_location + " nan");
        }
    }


    /**
     * One handler for all the ButterKnife-bound clickable views, dispatched by view id; the like
     * row id is bound but does nothing.
     */
    @OnClick({R.id.btn_back_arrow, R.id.btn_like, R.id.linear_comment, R.id.linear_share, R.id.img_edit, R.id.img_delete, R.id.img_chat, R.id.txt_like, R.id.user_image, R.id.linear_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_arrow:
                onBackPressed();
                break;
            case R.id.btn_like:
                // The like request goes out only while the network is available; otherwise a toast
                // appears and neither the list entry nor the views change.
                if (GlobalMethods.isNetworkAvailable(context)) {
                    callAddRemoveLikeAPI();
                } else {
                    GlobalMethods.Toast(context, getString(R.string.internet));
                }
                break;
            case R.id.linear_comment:
                // The comments screen receives only the post id.
                Intent commentsIntent = new Intent(context, CommentsActivity.class);
                commentsIntent.putExtra("post_id", post_id);
                context.startActivity(commentsIntent);
                break;
            case R.id.linear_share:
                // Shares share_content through the system chooser as plain text; init has already
                // built it because onResume runs before any click is possible.
                Intent shareo = new Intent(android.content.Intent.ACTION_SEND);
                shareo.setType("text/plain");
                shareo.putExtra(android.content.Intent.EXTRA_TEXT, share_content);
                shareo.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.peldaren_post));
                startActivity(Intent.createChooser(shareo, getString(R.string.peldaren_post)));
                break;
            case R.id.img_edit:
                // The edit screen gets the same position and source, so it works on the same
                // shared list entry; the init that follows on return shows its changes.
                Intent intent = new Intent(context, EditPostActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("from", from);
                startActivity(intent);
                break;
            case R.id.img_delete:
                setDeleteDialog();
                break;
            case R.id.img_chat:
                // Opens a chat with the post's author using the name and picture captured in
                // onCreate.
                Intent chatIntent = new Intent(context, ChatMessaageActivity.class);
                chatIntent.putExtra("other_user_id", other_user_id);
                chatIntent.putExtra("other_user_name", other_user_name);
                chatIntent.putExtra("other_user_image", other_user_image);
                startActivity(chatIntent);
                break;
            case R.id.txt_like:
                // The like list opens only when the current count isn't "0".
                if (!like_count.equals("0")) {
                    Intent likeListIntent = new Intent(context, LikeListActivity.class);
                    likeListIntent.putExtra("post_id", post_id);
                    context.startActivity(likeListIntent);
                }
                break;
            case R.id.user_image:
                // Opens the author's profile with the data captured in onCreate.
                Intent otherUserIntent = new Intent(context, OtherUserDetailActivity.class);
                otherUserIntent.putExtra("user_id", other_user_id);
                otherUserIntent.putExtra("image", other_user_image);
                otherUserIntent.putExtra("name", other_user_name);
                otherUserIntent.putExtra("address", other_user_location);
                startActivity(otherUserIntent);
                break;
            case R.id.linear_like:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Redrawing on every resume picks up changes other screens made to the shared list entry,
        // such as edits or like counts.
        super.onResume();
        init();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer thread, so its task no longer posts page changes to a Handler
        // whose views are gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Fills every view from the selected list entry, builds share_content, attaches a fresh slider
     * adapter, and on the first call only starts the auto-paging timer; both branches follow the
     * same steps against different lists.
     */
    private void init() {
        if (from.equals("home")) {
            // The picture is loaded only when its URL is non-empty; otherwise the circle image
            // keeps whatever it already showed.
            if (!SocialFragment.social_list.get(position).getPicture().equals("")) {
                Glide.with(context).load(SocialFragment.social_list.get(position).getPicture()).into(userImage);
            }
            txtName.setText(SocialFragment.social_list.get(position).getFirstName() + " " + SocialFragment.social_list.get(position).getLastName());
            txtLocation.setText(SocialFragment.social_list.get(position).getLocation());
            txtDescription.setText(SocialFragment.social_list.get(position).getDescription());
            // Counts are stored as strings and shown with the localized likes and comments words.
            txtLike.setText(SocialFragment.social_list.get(position).getLikesCount() + " " + getString(R.string.likes));
            txtComment.setText(SocialFragment.social_list.get(position).getCommentsCount() + " " + getString(R.string.comments));
            if (!SocialFragment.social_list.get(position).getDatePosted().trim().equals("")) {
                // The posted date is an epoch-millisecond string; for example posted 330000 ms
                // before now gives "5 minutes ago" at minute resolution, while a future time gives
                // a negative gap and falls through to the relative string. A non-numeric value
                // would throw NumberFormatException from parseLong.
                long posted = Long.parseLong(SocialFragment.social_list.get(position).getDatePosted()), now = Calendar.getInstance().getTimeInMillis();
                String ago = String.valueOf(DateUtils.getRelativeTimeSpanString(posted, now, DateUtils.MINUTE_IN_MILLIS));
                // Under a minute old, the text would come out as zero minutes; in any language the
                // just-now string is shown instead.
                if (now - posted >= 0 && now - posted < DateUtils.MINUTE_IN_MILLIS) {
                    txtTimeAgo.setText(getString(R.string.just_now));
                } else {
                    txtTimeAgo.setText(ago);
                }
            }
            // A liked flag of "0" means not liked; any other value shows the liked icon.
            if (SocialFragment.social_list.get(position).getLiked().equals("0")) {
                imgLike.setImageResource(R.drawable.un_like);
            } else {
                imgLike.setImageResource(R.drawable.like_new);
            }

            // The image pager container is hidden when the post has no media.
            if (SocialFragment.social_list.get(position).getMedias().size() == 0) {
                linearViewpager.setVisibility(View.GONE);
            } else {
                linearViewpager.setVisibility(View.VISIBLE);
            }
            post_image_list = SocialFragment.social_list.get(position).getMedias();

            // A new adapter is built on each resume so that media changed in the edit screen
            // appear.
            imageSliderAdapter = new ImageSliderAdapter(this, post_image_list);
            viewPager.setAdapter(imageSliderAdapter);
            pageControl.setViewPager(viewPager);
            if (post_image_list.size() == 0) {
                pageControl.setVisibility(View.GONE);
            }
            // The share text holds lines for the name, the location, counts such as "3 likes,2
            // comments", then the first media thumbnail when there is one, then the description.
            if (post_image_list.size() == 0) {
                share_content = SocialFragment.social_list.get(position).getFirstName() + " " + SocialFragment.social_list.get(position).getLastName() + "\n" +
                        SocialFragment.social_list.get(position).getLocation() + "\n" +
                        SocialFragment.social_list.get(position).getLikesCount() + " likes," + SocialFragment.social_list.get(position).getCommentsCount() + " comments" + "\n" +
                        SocialFragment.social_list.get(position).getDescription();
            } else {
                share_content = SocialFragment.social_list.get(position).getFirstName() + " " + SocialFragment.social_list.get(position).getLastName() + "\n" +
                        SocialFragment.social_list.get(position).getLocation() + "\n" +
                        SocialFragment.social_list.get(position).getLikesCount() + " likes," + SocialFragment.social_list.get(position).getCommentsCount() + " comments" + "\n" +
                        post_image_list.get(0).getThumb() + "\n" +
                        SocialFragment.social_list.get(position).getDescription();
            }

        } else if (from.equals("others")) {
            // Same steps as the home branch, read from the other user's post list.
            if (!OtherUserDetailActivity.social_list_others.get(position).getPicture().equals("")) {
                Glide.with(context).load(OtherUserDetailActivity.social_list_others.get(position).getPicture()).into(userImage);
            }
            txtName.setText(OtherUserDetailActivity.social_list_others.get(position).getFirstName() + " " + OtherUserDetailActivity.social_list_others.get(position).getLastName());
            txtLocation.setText(OtherUserDetailActivity.social_list_others.get(position).getLocation());
            txtDescription.setText(OtherUserDetailActivity.social_list_others.get(position).getDescription());
            txtLike.setText(OtherUserDetailActivity.social_list_others.get(position).getLikesCount() + " " + getString(R.string.likes));
            txtComment.setText(OtherUserDetailActivity.social_list_others.get(position).getCommentsCount() + " " + getString(R.string.comments));
            // Same rules as the home branch: epoch-millisecond string, blank skipped, under a
            // minute shown as just now.
            if (!OtherUserDetailActivity.social_list_others.get(position).getDatePosted().trim().equals("")) {
                long posted = Long.parseLong(OtherUserDetailActivity.social_list_others.get(position).getDatePosted()), now = Calendar.getInstance().getTimeInMillis();
                String ago = String.valueOf(DateUtils.getRelativeTimeSpanString(posted, now, DateUtils.MINUTE_IN_MILLIS));
                if (now - posted >= 0 && now - posted < DateUtils.MINUTE_IN_MILLIS) {
                    txtTimeAgo.setText(getString(R.string.just_now));
                } else {
                    txtTimeAgo.setText(ago);
                }
            }
            if (OtherUserDetailActivity.social_list_others.get(position).getLiked().equals("0")) {
                imgLike.setImageResource(R.drawable.un_like);
            } else {
                imgLike.setImageResource(R.drawable.like_new);
            }
            if (OtherUserDetailActivity.social_list_others.get(position).getMedias().size() == 0) {
                linearViewpager.setVisibility(View.GONE);
            } else {
                linearViewpager.setVisibility(View.VISIBLE);
            }
            post_image_list = OtherUserDetailActivity.social_list_others.get(position).getMedias();
            imageSliderAdapter = new ImageSliderAdapter(this, post_image_list);
            viewPager.setAdapter(imageSliderAdapter);
            pageControl.setViewPager(viewPager);
            if (post_image_list.size() == 0) {
                pageControl.setVisibility(View.GONE);
            }
            if (post_image_list.size() == 0) {
                share_content = OtherUserDetailActivity.social_list_others.get(position).getFirstName() + " " + OtherUserDetailActivity.social_list_others.get(position).getLastName() + "\n" +
                        OtherUserDetailActivity.social_list_others.get(position).getLocation() + "\n" +
                        OtherUserDetailActivity.social_list_others.get(position).getLikesCount() + " likes," + OtherUserDetailActivity.social_list_others.get(position).getCommentsCount() + " comments" + "\n" +
                        OtherUserDetailActivity.social_list_others.get(position).getDescription();
            } else {
                share_content = OtherUserDetailActivity.social_list_others.get(position).getFirstName() + " " + OtherUserDetailActivity.social_list_others.get(position).getLastName() + "\n" +
                        OtherUserDetailActivity.social_list_others.get(position).getLocation() + "\n" +
                        OtherUserDetailActivity.social_list_others.get(position).getLikesCount() + " likes," + OtherUserDetailActivity.social_list_others.get(position).getCommentsCount() + " comments" + "\n" +
                        post_image_list.get(0).getThumb() + "\n" +
                        OtherUserDetailActivity.social_list_others.get(position).getDescription();
            }

        }
        // onPageScrolled's first argument is the index of the leftmost visible page, so a manual
        // swipe moves currentPage and the timer continues from that page; a listener is added on
        // each init call.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

                currentPage = arg0;

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // The timer is set up only on the first call; later resumes reuse it, and it keeps reading
        // post_image_list, which init has just replaced.
        if (is_first) {
            // The Handler is created on the main thread inside onResume, so Update runs there even
            // though the Timer fires on its own thread.
            final Handler handler = new Handler();
            final Runnable Update = new Runnable() {
                public void run() {
                    // Wrap-around example with three images: currentPage shows 0, 1 and 2, then
                    // reaches 3 and is reset to 0. With no images the size is 0, so each tick
                    // resets to 0 and selects item 0.
                    if (currentPage == post_image_list.size()) {
                        currentPage = 0;
                    }
                    String pageNumber = String.valueOf(currentPage + 1);
                    try {
                        // Shows the current page with animation, then moves the index on for the
                        // next tick; errors are printed and the next tick tries again.
                        viewPager.setCurrentItem(currentPage++, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            // First tick after DELAY_MS (300 ms), then one every PERIOD_MS (2000 ms); each tick
            // only posts Update to the main thread.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(Update);
                }
            }, DELAY_MS, PERIOD_MS);
        }

        is_first = false;
    }


    /**
     * The request carries language, user, post and the current time; the reply's status alone
     * decides whether the local flip happens, and the flip direction comes from the list entry's
     * liked flag, not from the reply.
     */
    private void callAddRemoveLikeAPI() {
        /*
        toggle the current user's like on this post
        */
        String dateAdded;
        // The current time in epoch milliseconds, as a string.
        dateAdded = "" + Calendar.getInstance().getTimeInMillis();
        Log.e("AddRemoveLikeReq", "Language:" + language + "\n" +
                "user_id:" + user_id + "\n" +
                "post_id:" + post_id + "\n" +
                "date_added:" + dateAdded);

        apiService.callAddRemoveLikeAPI(language,
                user_id,
                post_id,
                dateAdded)
                .enqueue(new Callback<Addremovelikeresponse>() {
                    @Override
                    public void onResponse(Call<Addremovelikeresponse> call, retrofit2.Response<Addremovelikeresponse> response) {
                        // Logged before the success check; when the body is null, Gson writes
                        // "null".
                        Log.e("AddremovelikeResp", new Gson().toJson(response.body()));
                        // A non-success HTTP code or a null body leaves everything unchanged and
                        // shows no message.
                        if (response.isSuccessful()) {
                            Addremovelikeresponse addremovelikeresponse = response.body();
                            if (addremovelikeresponse != null) {
                                if (addremovelikeresponse.getStatus().equals("1")) {
                                    GlobalMethods.Toast(context, addremovelikeresponse.getMessage());
                                    // This local like_count shadows the field; the field, which
                                    // the like-list click checks, is set from it below.
                                    int like_count = 0;
                                    String liked = "";
                                    // The current state is read from the shared list entry so that
                                    // this screen and the list screen agree after the flip.
                                    if (from.equals("home")) {
                                        liked = SocialFragment.social_list.get(position).getLiked();
                                    } else if (from.equals("others")) {
                                        liked = OtherUserDetailActivity.social_list_others.get(position).getLiked();
                                    }
                                    // Example: liked "0" with count "4" becomes liked "1" with
                                    // count "5", the text "5 likes" and the liked icon; the else
                                    // branch turns liked "1" with count "5" back into "0" and "4".
                                    if (liked.equals("0")) {
                                        if (from.equals("home")) {
                                            SocialFragment.social_list.get(position).setLiked("1");
                                            // The stored count must parse as an integer, or
                                            // parseInt throws inside this callback.
                                            like_count = Integer.parseInt(SocialFragment.social_list.get(position).getLikesCount()) + 1;
                                            SocialFragment.social_list.get(position).setLikesCount(like_count + "");
                                        } else if (from.equals("others")) {
                                            OtherUserDetailActivity.social_list_others.get(position).setLiked("1");
                                            like_count = Integer.parseInt(OtherUserDetailActivity.social_list_others.get(position).getLikesCount()) + 1;
                                            OtherUserDetailActivity.social_list_others.get(position).setLikesCount(like_count + "");
                                        }
                                        txtLike.setText(like_count + " " + getString(R.string.likes));
                                        imgLike.setImageResource(R.drawable.like_new);
                                    } else {
                                        if (from.equals("home")) {
                                            SocialFragment.social_list.get(position).setLiked("0");
                                            like_count = Integer.parseInt(SocialFragment.social_list.get(position).getLikesCount()) - 1;
                                            SocialFragment.social_list.get(position).setLikesCount(like_count + "");
                                        } else if (from.equals("others")) {
                                            OtherUserDetailActivity.social_list_others.get(position).setLiked("0");
                                            like_count = Integer.parseInt(OtherUserDetailActivity.social_list_others.get(position).getLikesCount()) - 1;
                                            OtherUserDetailActivity.social_list_others.get(position).setLikesCount(like_count + "");
                                        }
                                        txtLike.setText(like_count + " " + getString(R.string.likes));
                                        imgLike.setImageResource(R.drawable.un_like);


                                    }
                                    // Keeping the field in step controls the like-list click;
                                    // dropping from 1 to 0 likes means the list no longer opens.
                                    PostDetailsActivity.this.like_count = like_count + "";
                                } else {
                                    // A status other than "1" shows the server's message and
                                    // changes nothing.
                                    GlobalMethods.Toast(context, addremovelikeresponse.getMessage());
                                }
                            }
                        }


                    }

                    @Override
                    public void onFailure(Call<Addremovelikeresponse> call, Throwable t) {
                        // A network failure is only logged; the user sees no message and the like
                        // state stays as it was.
                        Log.e("onFailure: ", String.valueOf(t.getMessage()));
                    }
                });
    }

    /**
     * Builds a title-less confirmation dialog from its own layout: yes dismisses it and then
     * starts the delete, while no and the close icon only dismiss it.
     */
    private void setDeleteDialog() {
        delete_dialog = new Dialog(context);
        delete_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        delete_dialog.setContentView(R.layout.dialog_delete);
        delete_dialog.show();
        // A transparent window background lets only the shape drawn by the dialog layout show.
        delete_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The buttons are found through the dialog because they belong to its content view, not to
        // the activity layout.
        final Button btn_no = delete_dialog.findViewById(R.id.btn_no);
        Button btn_yes = delete_dialog.findViewById(R.id.btn_yes);
        ImageView imgClose = delete_dialog.findViewById(R.id.img_close);

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete_dialog.dismiss();
            }
        });

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete_dialog.dismiss();
                setDeletePost();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete_dialog.dismiss();
            }
        });

    }

    /**
     * Sends only the language and post id; on status "1" it shows the message and finishes the
     * activity, leaving the shared lists for other screens to refresh.
     */
    private void setDeletePost() {
        Log.e("DeletePostReq: ", "\nLanguage: " + language + "\npost_id: " + post_id
        );
        apiService.callDeletePostAPI(language, post_id).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.e("DeletePostResp: ", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    CommonResponse commonResponse = response.body();
                    // A status other than "1" keeps the activity open and shows the server's
                    // message.
                    if (commonResponse.getStatus().equals("1")) {
                        GlobalMethods.Toast(context, commonResponse.getMessage());
                        finish();
                    } else {
                        GlobalMethods.Toast(context, commonResponse.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // A failure is only logged and the post detail screen stays open.
                Log.e("DeletePostFail: ", String.valueOf(t.getMessage()));
            }
        });
    }
}
