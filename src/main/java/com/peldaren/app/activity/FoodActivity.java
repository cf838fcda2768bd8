/*
 * Builds a list of upcoming days for a food screen and shows it in a vertical RecyclerView through
 * FoodLunchAdapter. onCreate first formats seven days in a row starting today, then blanks any
 * date whose start has already passed. It then wraps each remaining date with the image URL at the
 * same offset in foodUrl. The back arrow and the system back button both end the activity.
 */
package com.peldaren.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.peldaren.app.R;
import com.peldaren.app.adapter.FoodLunchAdapter;
import com.peldaren.app.model.FoodModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FoodActivity extends AppCompatActivity {

    View root_view;
    @BindView(R.id.recycler_food)
    RecyclerView recyclerFood;
    @BindView(R.id.btn_back_arrow)
    ImageView btnBackArrow;


    FoodLunchAdapter adapter;
    Context context;

    List<FoodModel> food_list;
    int[] foodImage = {R.drawable.food1, R.drawable.food2, R.drawable.food3, R.drawable.food4
            , R.drawable.food5, R.drawable.food6, R.drawable.food7};
    /**
     * Entries are picked by day offset, so index i pairs with the date i days from today. Only the
     * first seven entries can be reached by the loop below.
     */
    String[] foodUrl = {"https://media.example/images/super_admin1.jpg","https://media.example/images/trainer1.png","https://media.example/images/salad1.jpg","https://media.example/uploads/1560333347748.jpg"
                        ,"https://media.example/uploads/1560333404361.jpg",
                "https://media.example/uploads/1560333436303.jpg","https://media.example/uploads/1560333494600.jpeg",
                "https://media.example/uploads/1560333527268.jpeg"};
    Unbinder unbinder;

    String current_date;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_food);
        ButterKnife.bind(this);
        context = FoodActivity.this;

        // The same formatter writes and parses the dates, so each string comes back as midnight of
        // its day in the default time zone.
        DateFormat df=new SimpleDateFormat("MM/dd/yyyy");
        Calendar cal = Calendar.getInstance();
        String date_ar[] = new String[7];
        // Offset 0 is today and each pass adds one calendar day, so Calendar handles month and
        // year rollovers.
        for(int i=0; i<7; i++){
            date_ar[i] = (df.format(cal.getTime()));
            cal.add(Calendar.DATE, 1);
        }


        current_date = df.format(new Date());

        // blank out dates that are already before the current moment
        for (int i = 0; i <7 ; i++) {
            Date date = null;
            try {

                // Parsing drops the time of day, so date is that day's midnight. Today's midnight
                // has already passed unless this runs exactly at midnight, so offset 0 is normally
                // blanked while offsets 1 to 6 are kept.
                date = df.parse(date_ar[i]);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            if(new Date().after(date)) {

                date_ar[i]="";

            }


        }

        food_list=new ArrayList<>();

        for (int i = 0; i <7 ; i++) {

            // Blanked days are skipped, so the list usually holds six entries, using foodUrl[1] to
            // foodUrl[6].
            if (!date_ar[i].equals(""))
                food_list.add(new FoodModel(date_ar[i],foodUrl[i],false));
        }


        adapter = new FoodLunchAdapter(context,food_list);
        recyclerFood.setAdapter(adapter);
        recyclerFood.setLayoutManager(new LinearLayoutManager(context));
    }

    @OnClick(R.id.btn_back_arrow)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_back_arrow) {
            onBackPressed();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
