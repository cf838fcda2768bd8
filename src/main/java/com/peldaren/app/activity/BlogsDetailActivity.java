/*
 * Shows one blog entry passed in by the launching intent: its thumbnail, title, description and a
 * formatted date. The "type" extra decides what the image does. With "2", a play overlay is shown
 * and tapping it opens the url with ACTION_VIEW; with "1", tapping the image opens the url in
 * ZoomImageActivity.
 */
package com.peldaren.app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.utils.GlobalMethods;

public class BlogsDetailActivity extends AppCompatActivity {

    Context context;
    @BindView(R.id.btn_menu_open)
    Button btnMenuOpen;
    @BindView(R.id.title)
    TextView title;
    String type, url, thumb, description, title_str, date;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.img_blog)
    ImageView imgBlog;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.txt_time)
    TextView txtTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blogs_detail);
        ButterKnife.bind(this);
        context = BlogsDetailActivity.this;


        // All six values come from intent extras; nothing is loaded from the server on this
        // screen.
        if (getIntent() != null) {
            description = getIntent().getStringExtra("description");
            title_str = getIntent().getStringExtra("title");
            type = getIntent().getStringExtra("type");
            url = getIntent().getStringExtra("url");
            thumb = getIntent().getStringExtra("thumb");
            date = getIntent().getStringExtra("date");
        }

        // Any type other than "2" hides the play icon. A GONE view takes no clicks, so the play
        // branch below is reachable only for type "2".
        if (type.equals("2")) {
            imgPlay.setVisibility(View.VISIBLE);
        } else {
            imgPlay.setVisibility(View.GONE);
        }

        // Glide loads the thumbnail asynchronously and ties the request to this activity's
        // lifecycle.
        Glide.with(context).load(thumb).into(imgBlog);
        txtDesc.setText(description);
        txtTitle.setText(title_str);
        // The raw date extra is reformatted by GlobalMethods.DateTime12 before it is shown.
        txtTime.setText(GlobalMethods.DateTime12(date));
    }

    @OnClick({R.id.btn_menu_open, R.id.img_blog, R.id.img_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // On this screen the menu button acts as back.
            case R.id.btn_menu_open:
                finish();
                break;
            case R.id.img_blog:
                // Image taps do nothing unless type is "1".
                if (type.equals("1")) {
                    Intent intent = new Intent(context, ZoomImageActivity.class);
                    intent.putExtra("image", url);
                    startActivity(intent);
                }

                break;
            case R.id.img_play:
                // ACTION_VIEW lets the system choose an app to open the url.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
                Log.e("Video","Video Playing....");
                break;
        }
    }
}
