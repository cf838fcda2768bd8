/*
 * Shows a vertical list of meal entries starting with today in a RecyclerView. onCreateView
 * inflates and binds the layout, then builds date strings for today and the next six days. It
 * blanks every date whose midnight is already past, so only future days survive. It then puts an
 * entry for today, flagged true, at the head of the list and appends the remaining days before
 * handing the list to FoodAdapter. onDestroyView releases the bindings.
 */
package com.peldaren.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peldaren.app.R;
import com.peldaren.app.adapter.FoodAdapter;
import com.peldaren.app.model.FoodModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FoodFragment extends Fragment {

    @BindView(R.id.recycler_food)
    RecyclerView recyclerFood;
    @BindView(R.id.linear_header)
    LinearLayout linearHeader;
    View root_view;
    Context context;
    Unbinder unbinder;
    List<FoodModel> food_list;
    FoodAdapter adapter;
    /**
     * Today's date as "MM/dd/yyyy"; it labels the first entry.
     */
    String current_date;

    int foodImage[] = {R.drawable.food1,R.drawable.food2,
            R.drawable.food3,R.drawable.food4,R.drawable.food5,R.drawable.food6,R.drawable.food7};

    /**
     * Picture URLs indexed by day offset: index 0 is used for today's entry, and indexes 1 to 6
     * for the following days.
     */
    String foodUrl[] = {"https://meals.example/images/super_admin1.jpg",
            "https://meals.example/images/trainer1.png","https://meals.example/images/salad1.jpg",
            "https://meals.example/uploads/1560333347748.jpg",
            "https://meals.example/uploads/1560333404361.jpg",
            "https://meals.example/uploads/1560333436303.jpg",
    "https://meals.example/uploads/1560333494600.jpeg",
    "https://meals.example/uploads/1560333527268.jpeg"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root_view = inflater.inflate(R.layout.fragment_food, container, false);
        // Binding must follow inflation and come before linearHeader is used below; it fills the
        // @BindView fields from root_view.
        unbinder = ButterKnife.bind(FoodFragment.this,root_view);
        context = getContext();

        // The header row from the shared layout is hidden in this list.
        linearHeader.setVisibility(View.GONE);
        DateFormat df = new SimpleDateFormat("MM/dd/yyyy");
        Calendar cal = Calendar.getInstance();
        String[] dates = new String[7];
        // Each pass formats the calendar's current day and moves it forward one day. dates[0] is
        // today and dates[6] is six days later.
        for(int i=0; i<7; i++){
            dates[i] = df.format(cal.getTime());
            cal.add(Calendar.DATE, 1);
        }
        DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
        Date d = new Date();

        current_date = dateFormat.format(d);
        // A date parsed from "MM/dd/yyyy" is midnight of that day. For today this midnight is
        // before the present moment, so dates[0] is blanked, while days 1 to 6 lie in the future
        // and are kept.
        for(int i=0;i<7;i++){
            Date date_format = null;
            try {
                date_format = dateFormat.parse(dates[i]);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if(new Date().after(date_format))
            {
                dates[i] = "";
            }

        }
        food_list = new ArrayList<>();
        // Today's entry is added first with the true flag and the first URL. It takes the place of
        // dates[0], which the loop above blanked.
        food_list.add(new FoodModel(current_date,foodUrl[0],true));
        // The blank strings are skipped. In the usual case this appends six entries, each using
        // foodUrl at its own day index.
        for(int i=0;i<7;i++){
        if(!dates[i].equals("")) {
            food_list.add(new FoodModel(dates[i], foodUrl[i],false));
        }}

        adapter = new FoodAdapter(context,food_list);
        recyclerFood.setAdapter(adapter);
        // The layout manager gives the vertical, one-column arrangement of the entries.
        recyclerFood.setLayoutManager(new LinearLayoutManager(context));

        return root_view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views so the fragment holds nothing from the destroyed layout.
        unbinder.unbind();
    }
}
