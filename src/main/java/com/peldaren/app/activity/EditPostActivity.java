/*
 * Edits an existing post picked by index from one of two shared static post lists: it pre-fills
 * the description and media, lets the user add photos or videos, uploads each new file, and on
 * submit registers the new media and saves the post. onCreate copies the post's fields and media
 * into imageAddModelList, and setImageList shows that list. A pick in the chooser dialog returns
 * through onActivityResult to UploadImage, whose callback appends a status "0" entry; for videos
 * it then chains a second upload for the thumbnail. Submit calls setAddMedia for every status "0"
 * entry and then setAddPost, and successful responses write their changes back into the shared
 * list item at the same index. The type field and the progressDialog field are shared across these
 * asynchronous callbacks.
 */
package com.peldaren.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldaren.app.R;
import com.peldaren.app.adapter.EditImageAddAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.CommonResponse;
import com.peldaren.app.apiModel.ImageUploadResponse;
import com.peldaren.app.apiModel.SocialListResponse;
import com.peldaren.app.fragment.SocialFragment;
import com.peldaren.app.model.NewPostModel;
import com.peldaren.app.utils.FilePath;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no state across restarts; every field is rebuilt from the intent extras and the static
 * lists in onCreate.
 */
public class EditPostActivity extends AppCompatActivity {
    @BindView(R.id.btn_back_arrow)
    Button btnBackArrow;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.plus_one)
    ImageView plusOne;
    @BindView(R.id.relativeOne)
    RelativeLayout relativeOne;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.edit_description)
    EditText editDescription;
    @BindView(R.id.recycleImage)
    RecyclerView recycleImage;
    @BindView(R.id.horizantalSCroll)
    HorizontalScrollView horizantalSCroll;
    @BindView(R.id.img_back)
    ImageView imgBack;
    Context context;
    Dialog camera_dialog;
    String thumbnailPath;
    /**
     * post_id, date_posted and description keep these defaults unless onCreate finds a matching
     * "from" value; date_posted is overwritten with the current time on submit anyway.
     */
    String user_id, post_id = "0", date_posted = "", description = "", current_lat, current_long, location, media_id;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell the
     * four picker results apart.
     */
    private int REQUEST_CAMERA = 0, SELECT_FILE = 1, SELECT_VIDEO = 2, REQUEST_VIDEO = 3;
    /**
     * Projection used by setThumb to read the file path of a video thumbnail.
     */
    public static String[] thumbColumns = {MediaStore.Video.Thumbnails.DATA};
    /**
     * Set by setThumb and sent as the type "3" upload once the video itself has uploaded.
     */
    File thumb_file;
    /**
     * Index into whichever static list "from" selects; also handed to the adapter.
     */
    int position;
    private Uri uri;
    /**
     * type is the current upload stage: "1" image, "2" video, "3" video thumbnail. The upload
     * callback reads it when the response arrives, not when the call was enqueued.
     */
    String type, from, language;
    /**
     * Each entry carries file name, status, type, thumbnail and id; status "1" marks media already
     * stored on the post, "0" marks an uploaded file not yet registered through setAddMedia.
     */
    List<NewPostModel> imageAddModelList;
    EditImageAddAdapter newImageAddAdapter;
    ApiService apiService;
    ProgressDialog progressDialog;
    Button btn_cancel;
    TextView txt_gallery, txt_take_photo, txt_upload_video, txt_take_video;
    private Bitmap bitmap;

    /**
     * Set to 1 by both add-media taps before the chooser dialog opens.
     */
    int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_post);
        ButterKnife.bind(this);
        context = this;
        // Empty string when no user id is stored.
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");

        apiService = RetrofitSingleton.createService(ApiService.class);
        // Falls back to language "1" when none is stored.
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        imageAddModelList = new ArrayList<>();
        Intent i = getIntent();

        if (i != null) {
            // Without a "position" extra this edits the first post of the list.
            position = getIntent().getIntExtra("position", 0);
            from = getIntent().getStringExtra("from");
        }
        // "from" chooses the source list; with any other value nothing is pre-filled and the media
        // list stays empty.
        if (from.equals("home")) {
            // All post fields come from the item at index position, e.g. position 2 reads the
            // third post of the list.
            current_lat = SocialFragment.social_list.get(position).getLatitude();
            current_long = SocialFragment.social_list.get(position).getLongitude();
            location = SocialFragment.social_list.get(position).getLocation();
            media_id = SocialFragment.social_list.get(position).getMediaId();
            date_posted = SocialFragment.social_list.get(position).getDatePosted();
            description = SocialFragment.social_list.get(position).getDescription();
            post_id = SocialFragment.social_list.get(position).getId();

            editDescription.setText(description);
            // Puts the cursor after the pre-filled text.
            editDescription.setSelection(editDescription.getText().length());

            // Existing media enter with status "1", so submit never registers them again through
            // setAddMedia.
            for (int j = 0; j < SocialFragment.social_list.get(position).getMedias().size(); j++) {
                imageAddModelList.add(new NewPostModel(SocialFragment.social_list.get(position).getMedias().get(j).getFile(), "1",
                        SocialFragment.social_list.get(position).getMedias().get(j).getType(), SocialFragment.social_list.get(position).getMedias().get(j).getThumb(), SocialFragment.social_list.get(position).getMedias().get(j).getId()));
            }

        } else if (from.equals("others")) {
            current_lat = OtherUserDetailActivity.social_list_others.get(position).getLatitude();
            current_long = OtherUserDetailActivity.social_list_others.get(position).getLongitude();
            location = OtherUserDetailActivity.social_list_others.get(position).getLocation();
            media_id = OtherUserDetailActivity.social_list_others.get(position).getMediaId();
            date_posted = OtherUserDetailActivity.social_list_others.get(position).getDatePosted();
            description = OtherUserDetailActivity.social_list_others.get(position).getDescription();
            post_id = OtherUserDetailActivity.social_list_others.get(position).getId();

            editDescription.setText(description);
            editDescription.setSelection(editDescription.getText().length());

            for (int j = 0; j < OtherUserDetailActivity.social_list_others.get(position).getMedias().size(); j++) {
                imageAddModelList.add(new NewPostModel(OtherUserDetailActivity.social_list_others.get(position).getMedias().get(j).getFile(), "1",
                        OtherUserDetailActivity.social_list_others.get(position).getMedias().get(j).getType(), OtherUserDetailActivity.social_list_others.get(position).getMedias().get(j).getThumb(), OtherUserDetailActivity.social_list_others.get(position).getMedias().get(j).getId()));
            }
        }
        // Shows the pre-filled media; nothing changes on screen when the post had none.
        setImageList();
    }

    /**
     * Butter Knife routes clicks from all five bound views to this one handler.
     */
    @OnClick({R.id.btn_back_arrow, R.id.img_one, R.id.relativeOne, R.id.btn_submit, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_arrow:
                finish();
                break;
            // The image and its container both open the same chooser dialog.
            case R.id.img_one:
                status = 1;
                setVerifiedDialog();
                break;
            case R.id.relativeOne:
                status = 1;
                setVerifiedDialog();
                break;
            case R.id.btn_submit:
                // Nothing is sent and no dialog is shown unless the description and the media list
                // are both non-empty.
                if (validator()) {
                    // This dialog is dismissed by the add-post callbacks or when offline, not by
                    // the add-media calls.
                    progressDialog = ProgressDialog.show(context, "", "", true);
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    progressDialog.setContentView(R.layout.dialog_progress);

                    // The media calls are only enqueued; setAddPost is enqueued right after
                    // without waiting, so their responses may arrive in any order relative to the
                    // post response.
                    for (int i = 0; i < imageAddModelList.size(); i++) {
                        if (GlobalMethods.isNetworkAvailable(context)) {
                            if (imageAddModelList.get(i).getStatus().equals("0"))
                                setAddMedia(i);
                        } else {
                            // The toast fires once per list entry, whatever its status, so three
                            // entries while offline give three toasts.
                            GlobalMethods.Toast(context, getString(R.string.internet));
                        }
                    }

                    // Connectivity is checked again here because the loop above does not stop the
                    // submit when offline.
                    if (GlobalMethods.isNetworkAvailable(context))
                        setAddPost();
                    else {
                        progressDialog.dismiss();
                        GlobalMethods.Toast(context, getString(R.string.internet));
                    }
                }
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Checks the description before the media, so only the first failing rule is toasted; text
     * made only of spaces passes.
     */
    public boolean validator() {
        if (editDescription.getText().toString().equals("")) {
            GlobalMethods.Toast(context, getString(R.string.enter_description));
            return false;
        } else if (imageAddModelList.size() == 0) {
            GlobalMethods.Toast(context, getString(R.string.add_photo_video_dialog));
            return false;
        }
        return true;
    }

    private void setAddPost() {
        // The stored date_posted is replaced with the current time in epoch milliseconds, as a
        // string.
        long time = Calendar.getInstance().getTimeInMillis();
        date_posted = "" + time;
        // Reads the field at submit time so the latest edit is the one sent and later copied into
        // the shared list.
        description = editDescription.getText().toString();

        Log.e("AddPostReq", "Language:" + language
                + "\nPostId:" + post_id
                + "\nUserId:" + user_id
                + "\nDescription:" + description
                + "\nMediaId:" + media_id
                + "\nLatitude:" + current_lat
                + "\nLongitude:" + current_long
                + "\nDatePosted:" + date_posted
                + "\nLocation:" + location);
        // Sends the post's original id, media id, coordinates and location as loaded in onCreate,
        // with only the description and date changed.
        apiService.callAddPostAPI(language, post_id, user_id, description, media_id, current_lat, current_long, date_posted, location).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.e("AddPostResp", new Gson().toJson(response.body()));
                // Dismissed before any check, so the dialog closes for every response, including
                // HTTP errors and empty bodies, which show no message.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    CommonResponse commonResponse = response.body();
                    if (commonResponse != null) {
                        // On status "1" the new description is written into the shared list item
                        // so the calling screen shows it without reloading, then this screen
                        // closes; any other status toasts the server message and stays open.
                        if (commonResponse.getStatus().equals("1")) {
                            if (from.equals("home"))
                                SocialFragment.social_list.get(position).description = description;
                            else if (from.equals("others"))
                                OtherUserDetailActivity.social_list_others.get(position).description = description;
                            GlobalMethods.Toast(context, commonResponse.getMessage());
                            finish();
                        } else {
                            GlobalMethods.Toast(context, commonResponse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // A failed call closes the dialog without a message and leaves the screen open for
                // another submit.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * For images the file name also serves as the thumbnail; for videos the thumbnail name stored
     * by the type "3" upload is sent. Any other type sends a null file and an empty thumbnail.
     */
    private void setAddMedia(int pos) {
        String file = null;
        String thump = "";
        if (imageAddModelList.get(pos).getType().equals("1")) {
            file = imageAddModelList.get(pos).getFile_name();
            thump = imageAddModelList.get(pos).getFile_name();
        } else if (imageAddModelList.get(pos).getType().equals("2")) {
            file = imageAddModelList.get(pos).getFile_name();
            thump = imageAddModelList.get(pos).getThumbnail();
        }

        Log.e("AddMediaReq", "Language:" + language
                + "\nMediaId:" + media_id
                + "\nFile:" + file
                + "\nThumb:" + thump
                + "\nType:" + imageAddModelList.get(pos).getType());
        // Registers one uploaded file under media_id; pos is the list index used again in the
        // callback.
        apiService.callAddMediaAPI(language, media_id, file, thump, imageAddModelList.get(pos).getType()).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.e("AddMediaResp", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    CommonResponse commonResponse = response.body();
                    if (commonResponse != null) {
                        if (commonResponse.getStatus().equals("1")) {
                            Log.e("IMAGE", "https://media.example/uploads/" + imageAddModelList.get(pos).getFile_name() + "\nTHUMP:https://media.example/uploads/" + imageAddModelList.get(pos).getThumbnail());
                            if (imageAddModelList.get(pos).getType().equals("1")) {
                                if (from.equals("home")) {
                                    // On success a Media item with the returned id and full upload
                                    // addresses is appended to the shared post, so the calling
                                    // screen shows the new media; for images the file address is
                                    // used for both file and thumbnail.
                                    SocialFragment.social_list.get(position).medias.add(new SocialListResponse.Datum.Media(commonResponse.getId(), "https://media.example/uploads/" + imageAddModelList.get(pos).getFile_name(), "https://media.example/uploads/" + imageAddModelList.get(pos).getFile_name(), imageAddModelList.get(pos).getType()));
                                } else if (from.equals("others")) {
                                    OtherUserDetailActivity.social_list_others.get(position).medias.add(new SocialListResponse.Datum.Media(commonResponse.getId(), "https://media.example/uploads/" + imageAddModelList.get(pos).getFile_name(), "https://media.example/uploads/" + imageAddModelList.get(pos).getFile_name(), imageAddModelList.get(pos).getType()));
                                }
                            } else if (imageAddModelList.get(pos).getType().equals("2")) {
                                if (from.equals("home")) {
                                    SocialFragment.social_list.get(position).medias.add(new SocialListResponse.Datum.Media(commonResponse.getId(), "https://media.example/uploads/" + imageAddModelList.get(pos).getFile_name(), "https://media.example/uploads/" + imageAddModelList.get(pos).getThumbnail(), imageAddModelList.get(pos).getType()));
                                } else if (from.equals("others")) {
                                    OtherUserDetailActivity.social_list_others.get(position).medias.add(new SocialListResponse.Datum.Media(commonResponse.getId(), "https://media.example/uploads/" + imageAddModelList.get(pos).getFile_name(), "https://media.example/uploads/" + imageAddModelList.get(pos).getThumbnail(), imageAddModelList.get(pos).getType()));
                                }
                            }
                            // The entry is replaced by a status "1" copy with full addresses and
                            // the returned id, so a second submit does not register it again. For
                            // an image "a.jpg" both file and thumbnail become the upload prefix
                            // plus "a.jpg".
                            NewPostModel added = imageAddModelList.get(pos);
                            String addedThumb = added.getType().equals("1") ? added.getFile_name() : added.getThumbnail();
                            imageAddModelList.set(pos, new NewPostModel("https://media.example/uploads/" + added.getFile_name(), "1", added.getType(), "https://media.example/uploads/" + addedThumb, String.valueOf(commonResponse.getId())));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // Only a toast; the entry keeps status "0" and is retried on the next submit.
                GlobalMethods.Toast(context, getString(R.string.internet));
            }
        });
    }

    /**
     * Builds a fresh chooser each time; every option dismisses it before launching its picker, and
     * since it is not cancelable only the cancel button closes it otherwise.
     */
    private void setVerifiedDialog() {
        camera_dialog = new Dialog(this);
        camera_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        camera_dialog.setContentView(R.layout.dialog_camera_video);
        camera_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        camera_dialog.show();
        camera_dialog.setCancelable(false);
        txt_gallery = camera_dialog.findViewById(R.id.txt_gallery);
        txt_take_photo = camera_dialog.findViewById(R.id.txt_take_photo);
        txt_upload_video = camera_dialog.findViewById(R.id.txt_upload_video);
        txt_take_video = camera_dialog.findViewById(R.id.txt_take_video);
        btn_cancel = camera_dialog.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                camera_dialog.dismiss();
            }
        });
        txt_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                camera_dialog.dismiss();
                galleryIntent();
            }
        });
        txt_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                camera_dialog.dismiss();
                cameraIntent();
            }
        });
        txt_upload_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                camera_dialog.dismiss();
                // Picks an existing video from external media; the result arrives as SELECT_VIDEO.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, SELECT_VIDEO);
            }
        });
        txt_take_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                camera_dialog.dismiss();
                // Opens the system video recorder; the result arrives as REQUEST_VIDEO.
                Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
                startActivityForResult(intent, REQUEST_VIDEO);
            }
        });
    }

    /**
     * A failure to start the camera, for example when no app handles the intent, is printed and
     * ignored.
     */
    private void cameraIntent() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks an existing image from external media; the result arrives as SELECT_FILE.
     */
    private void galleryIntent() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, SELECT_FILE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, and every branch runs inside one try, so any exception,
        // such as one from a null intent, is printed and the pick is dropped.
        if (resultCode == Activity.RESULT_OK) {
            try {
                if (requestCode == SELECT_FILE) {
                    uri = data.getData();

                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);

                        // The upload sends the file at the resolved filesystem path of the picked
                        // image.
                        String real_path = GlobalMethods.getRealPathFromURIPath(uri, EditPostActivity.this);
                        Log.e("SELECT_FILE", real_path);
                        File file = new File(real_path);
                        if (GlobalMethods.isNetworkAvailable(context)) {
                            type = "1";
                            UploadImage(file);
                        } else {
                            GlobalMethods.Toast(context, getString(R.string.internet));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (requestCode == REQUEST_CAMERA) {
                    Bitmap bm = null;
                    // The camera result carries a small bitmap under "data"; getImageUri saves it
                    // to the media store so it gets a path that can be uploaded.
                    bm = (Bitmap) data.getExtras().get("data");
                    uri = getImageUri(getApplicationContext(), bm);
                    String real_path = GlobalMethods.getRealPathFromURIPath(uri, EditPostActivity.this);
                    Log.e("REQUEST_CAMERA", real_path);

                    File file = new File(real_path);

                    if (GlobalMethods.isNetworkAvailable(context)) {
                        type = "1";
                        UploadImage(file);
                    } else {
                        GlobalMethods.Toast(context, getString(R.string.internet));
                    }
                } else if (requestCode == SELECT_VIDEO) {
                    uri = data.getData();

                    ContentResolver cR = getContentResolver();
                    String type_ = cR.getType(uri);
                    String getPath = FilePath.getPath(EditPostActivity.this, data.getData());

                    Log.e("SELECT_VIDEO", getPath);

                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(getPath,
                            MediaStore.Images.Thumbnails.MINI_KIND);

                    final File file = new File(getPath);

                    String[] uriThumbColumns = {MediaStore.Video.Thumbnails.DATA};
                    String selection = null;
                    String[] selectionArgs = null;
                    // Reads the thumbnail data column for the picked video into thumbnailPath; the
                    // finally block closes the cursor even when the read throws.
                    Cursor cursor = context.getContentResolver().query(
                            uri, uriThumbColumns, selection, selectionArgs, null);

                    try {
                        cursor.moveToFirst();

                        int fileUriIdx = cursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA);

                        thumbnailPath = cursor.getString(fileUriIdx);
                    } finally {
                        cursor.close();
                    }

                    // Resolves thumb_file first, because the type "2" upload callback sends it
                    // right after the video upload succeeds.
                    setThumb(uri);

                    if (GlobalMethods.isNetworkAvailable(context)) {
                        type = "2";
                        UploadImage(file);
                    } else {
                        GlobalMethods.Toast(context, getString(R.string.internet));
                    }
                } else if (requestCode == REQUEST_VIDEO) {
                    uri = data.getData();
                    String getPath = FilePath.getPath(EditPostActivity.this, data.getData());

                    Log.e("REQUEST_VIDEO", getPath);

                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(getPath,
                            MediaStore.Images.Thumbnails.MINI_KIND);

                    final File file = new File(getPath);

                    // A recorded video follows the same path as a picked one, minus the cursor
                    // step.
                    setThumb(uri);

                    if (GlobalMethods.isNetworkAvailable(context)) {
                        type = "2";
                        UploadImage(file);
                    } else {
                        GlobalMethods.Toast(context, getString(R.string.internet));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resolves the media store id of the video, then looks up its thumbnail row by VIDEO_ID; when
     * no row matches, thumb_file keeps whatever it held before.
     */
    private void setThumb(Uri uri_) {
        long videoId = GlobalMethods.getFileId(EditPostActivity.this, uri_);
        Bitmap curThumb = MediaStore.Video.Thumbnails.getThumbnail(
                getContentResolver(), videoId, MediaStore.Video.Thumbnails.MICRO_KIND,
                null);

        try {
            Cursor thumbCursor = managedQuery(
                    MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbColumns,
                    MediaStore.Video.Thumbnails.VIDEO_ID + " = " + videoId, null, null);
            if (thumbCursor.moveToFirst()) {
                String thumbPath = thumbCursor.getString(thumbCursor
                        .getColumnIndex(MediaStore.Video.Thumbnails.DATA));

                Log.e("value", thumbPath);
                thumb_file = new File(thumbPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the bitmap into the media store under the title "Title" and returns the content URI
     * parsed from the string that insertImage returns.
     */
    public Uri getImageUri(Context context, Bitmap image) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), image, "Title", null);
        return Uri.parse(path);
    }

    private void UploadImage(File file) {
        // Types "1" and "2" open the dialog; a type "3" upload runs under the dialog still open
        // from its video upload, which its own callback then closes.
        if (type.equals("1") || type.equals("2")) {
            progressDialog = ProgressDialog.show(context, "", "", true);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setContentView(R.layout.dialog_progress);
        }
        Map<String, RequestBody> params = null;
        try {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

            // This upload always sends language "1", independent of the language field.
            RequestBody LANGUAGE = RequestBody.create(MediaType.parse("text/plain"), "1");

            params = new HashMap<String, RequestBody>();
            // The key carries the multipart filename for the file part
            params.put("file_name" + "\"; filename=\"" + file.getName(), requestFile);
            params.put("language", LANGUAGE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        apiService.callUploadImageAPI(params).enqueue(new Callback<ImageUploadResponse>() {
            @Override
            public void onResponse(Call<ImageUploadResponse> call, Response<ImageUploadResponse> response) {
                Log.e("UploadImageResp", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    ImageUploadResponse imageUploadResponse = response.body();
                    // Status "1" branches on the stage: images are added right away, videos are
                    // added and then trigger the thumbnail upload, and thumbnails complete the
                    // last entry.
                    if (imageUploadResponse.getStatus().equals("1")) {
                        if (type.equals("2")) {
                            // The video enters with status "0" and an empty thumbnail until the
                            // type "3" response fills it in.
                            imageAddModelList.add(new NewPostModel(imageUploadResponse.getFileName(), "0", type, "", "0"));

                            // After a video, upload its thumbnail
                            if (GlobalMethods.isNetworkAvailable(context)) {
                                // Example: pick a video, type "2" upload, response adds [name,
                                // "0", "2", "", "0"], then type "3" uploads thumb_file, and its
                                // response sets that entry's thumbnail.
                                type = "3";
                                UploadImage(thumb_file);
                            } else {
                                // Offline after the video upload, the video stays in the list
                                // without a thumbnail and the dialog closes.
                                progressDialog.dismiss();
                                setImageList();
                                GlobalMethods.Toast(context, getString(R.string.internet));
                            }
                        } else if (type.equals("1")) {
                            progressDialog.dismiss();
                            imageAddModelList.add(new NewPostModel(imageUploadResponse.getFileName(), "0", type, "", "0"));
                            setImageList();
                        } else if (type.equals("3")) {
                            progressDialog.dismiss();
                            // The thumbnail goes to the last entry, which is the video added by
                            // the preceding type "2" response.
                            imageAddModelList.get(imageAddModelList.size() - 1).setThumbnail(imageUploadResponse.getFileName());
                            setImageList();
                        }
                    } else {
                        // A status other than "1" toasts the server message and adds nothing.
                        progressDialog.dismiss();
                        Toast.makeText(context, imageUploadResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Non-2xx responses close the dialog without a message.
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ImageUploadResponse> call, Throwable t) {
                Log.e("UploadImageFail", String.valueOf(t.getMessage()));
                // A failed thumbnail upload leaves its video entry with an empty thumbnail.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Builds a new adapter on every call; with an empty list nothing is changed, so the view keeps
     * its previous visibility.
     */
    private void setImageList() {
        Log.e("ImageSize", imageAddModelList.size() + " nan");
        if (imageAddModelList.size() > 0) {
            recycleImage.setVisibility(View.VISIBLE);
            newImageAddAdapter = new EditImageAddAdapter(EditPostActivity.this, imageAddModelList, position);
            recycleImage.setAdapter(newImageAddAdapter);
            // A horizontal grid with span 1 lays the items out in a single scrolling row.
            recycleImage.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false));
            // Scrolls to the last item so the newest added media is visible, e.g. index 3 for four
            // items.
            recycleImage.smoothScrollToPosition(newImageAddAdapter.getItemCount() - 1);
            horizantalSCroll.fullScroll(View.FOCUS_RIGHT);
        }
    }
}
