/*
 * Shows the nutrition facts of a single food, taken by index from a static list that a food picker
 * filled. The "lunch" extra picks the list and also sets AddFoodLunchActivity's shared flags. On
 * create in_order becomes "yes", and an order tap sets it back to "no" and stores the position.
 * Every tap on either button then finishes the screen.
 */
package com.peldaren.app.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldaren.app.R;
import com.peldaren.app.adapter.NutritionMainAdapter;
import com.peldaren.app.apiModel.FoodListResponse;
import com.peldaren.app.utils.GlobalMethods;

/**
 * Nutrition of the food at "position" of the food picker's list: the lunch order's when "lunch",
 * else the day planner's. Back returns to the picker (AddFoodLunchActivity keeps its dialog open
 * on in_order "yes"); on the lunch screen the order button picks this food there (in_order "no"
 * with order_position).
 */
public class NutritionDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Index into the chosen food list; it must be in range for that list, or the get below throws.
     */
    int position;
    boolean lunch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nutrition_details);
        // Without the extra the position defaults to 0, the first food.
        position = getIntent().getIntExtra("position", 0);
        lunch = getIntent().getBooleanExtra("lunch", false);
        if (lunch) {
            // Set before anything else, so the lunch picker sees "yes" on return unless the order
            // button changes it.
            AddFoodLunchActivity.in_order = "yes";
        }
        // The static lists must already be filled by the picker screen that opened this one.
        FoodListResponse.Datum food = (lunch ? AddFoodLunchActivity.food_list : AddFoodActivity.food_list).get(position);

        // Special price "0.0" means there is no special, so the normal price shows. Example: price
        // "12.5" with special "0.0" shows "$" plus the formatted 12.5; a special of "9.0" shows
        // 9.0 instead.
        Glide.with(this).load(food.getImage()).into((ImageView) findViewById(R.id.img_food));
        ((TextView) findViewById(R.id.txt_name)).setText(food.getFoodName());
        ((TextView) findViewById(R.id.txt_price)).setText("$" + GlobalMethods.setFormatPrices(this, food.getSpecial_price().equals("0.0") ? food.getPrice() : food.getSpecial_price()));
        ((TextView) findViewById(R.id.txt_carbohydrates)).setText(food.getCarbohydrates());
        ((TextView) findViewById(R.id.txt_proteins)).setText(food.getProteins());
        ((TextView) findViewById(R.id.txt_fats)).setText(food.getFats());
        // The nutrition list is filled only when the food has nutrition data; otherwise the
        // RecyclerView stays empty.
        if (food.getNutrition() != null) {
            RecyclerView recycleNutrition = findViewById(R.id.recycleNutrition);
            recycleNutrition.setLayoutManager(new LinearLayoutManager(this));
            recycleNutrition.setAdapter(new NutritionMainAdapter(this, food.getNutrition()));
        }
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_order).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The order button acts only on the lunch screen; otherwise it just closes this screen
        // like back.
        if (lunch && view.getId() == R.id.btn_order) {
            AddFoodLunchActivity.in_order = "no";
            AddFoodLunchActivity.order_position = position;
        }
        // Both buttons finish the screen; the picker reads the shared flags when it regains focus.
        finish();
    }
}
