/*
 * Runs a full-screen, three-page intro in a ViewPager with a page indicator below it. onCreate
 * builds matching title and description lists from string resources and hands them to
 * WalkthroughAdapter. ButterKnife fills the view fields and sends button taps to onViewClicked.
 * Each tap moves one page forward, and a tap on the last page opens LoginActivity and closes this
 * one. currentPage is static, so every instance of the activity shares it.
 */
package com.peldaren.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidpagecontrol.PageControl;
import com.peldaren.app.R;
import com.peldaren.app.adapter.WalkthroughAdapter;

import java.util.ArrayList;

public class WalkthroughActivity extends AppCompatActivity {
    Context context;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.page_control)
    PageControl pageControl;
    @BindView(R.id.btn_get_started)
    Button btnGetStarted;
    /**
     * Static, so it outlives this activity instance and sets the page onCreate opens on.
     * onViewClicked puts it back to 0 before leaving, so the next walkthrough starts at the first
     * page.
     */
    private static int currentPage = 0;
    ArrayList<String> title;
    ArrayList<String> description;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_walkthrough);
        // Must come after setContentView, because the binding looks the views up by id in the
        // window's decor view and throws if they are not there yet.
        ButterKnife.bind(this);
        context = this;
        title = new ArrayList<>();
        description = new ArrayList<>();
        // Both lists get three entries in the same order, so index i of each belongs to the same
        // page. title.size() is also the count that onViewClicked compares against.
        title.add(getString(R.string.set_your_goal));
        title.add(getString(R.string.walk_title_two));
        title.add(getString(R.string.walk_title_three));

        description.add(getString(R.string.walk_one));
        description.add(getString(R.string.wal_two));
        description.add(getString(R.string.walk_three));

        // With clipping turned off, page content can draw outside the pager's padding box.
        viewPager.setClipChildren(false);
        viewPager.setClipToPadding(false);
        viewPager.setAdapter(new WalkthroughAdapter(context, title, description));
        pageControl.setViewPager(viewPager);

        viewPager.setCurrentItem(currentPage, true);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @OnClick(R.id.btn_get_started)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_started:
                // Worked case with three pages: on the last page getCurrentItem() is 2, so
                // currentPage becomes 3, which equals title.size() and takes the exit below. On
                // page 0 it becomes 1 and the pager only scrolls.
                currentPage = viewPager.getCurrentItem();
                currentPage = currentPage + 1;
                viewPager.setCurrentItem(currentPage, true);
                // Past the last page: reset and go to login
                if (currentPage == title.size()) {
                    currentPage = 0;
                    startActivity(new Intent(context, LoginActivity.class));
                    finish();
                }
                break;

        }
    }
}
