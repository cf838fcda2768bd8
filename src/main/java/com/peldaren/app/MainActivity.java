/*
 * Hosts the app's main screen: a side drawer, four bottom navigation bars and a header, with one
 * content frame whose fragment is swapped through beginTransction. onCreate binds the views,
 * stores the last known location in preferences, attaches every listener and then picks the first
 * screen from the "page" intent extra. From then on the drawer's onItemClick and the bar listeners
 * switch screens by replacing the fragment and setting the title, logo, badge, bar visibility and
 * four flags by hand. The flags is_support, is_fitness and is_expert tell the keyboard watcher in
 * init which bar to bring back, and is_cart_visible decides whether the shared badge shows the
 * cart count from setCartCount or the notification count from setClasses. onResume sends these
 * Retrofit requests again each time, and their callbacks only write preferences, fields and views.
 */
package com.peldaren.app;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.peldaren.app.activity.NotificationActivity;
import com.peldaren.app.activity.PhotoAddressActivity;
import com.peldaren.app.activity.ProfileActivity;
import com.peldaren.app.adapter.LeftNavAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.ClassDetailResponse;
import com.peldaren.app.apiModel.CommonResponse;
import com.peldaren.app.apiModel.MyExpertResponse;
import com.peldaren.app.apiModel.MyTrainerResponse;
import com.peldaren.app.fragment.BlogFragment;
import com.peldaren.app.fragment.DietPlanFragment;
import com.peldaren.app.fragment.ExpertSecheduleFragment;
import com.peldaren.app.fragment.FitnessPlanFragment;
import com.peldaren.app.fragment.FoodFragment;
import com.peldaren.app.fragment.FootTrackOrderFragment;
import com.peldaren.app.fragment.ProfileFragment;
import com.peldaren.app.fragment.MessageFragment;
import com.peldaren.app.fragment.MyExpertFragment;
import com.peldaren.app.fragment.MyFitnessFragmentSideMenu;
import com.peldaren.app.fragment.MyServiceFragmentSideMenu;
import com.peldaren.app.fragment.MyTrainerFragment;
import com.peldaren.app.fragment.OrdersFragment;
import com.peldaren.app.fragment.SecheduleFragment;
import com.peldaren.app.fragment.ShopsOffersFragment;
import com.peldaren.app.fragment.SocialFragment;
import com.peldaren.app.fragment.SupportNewFragment;
import com.peldaren.app.model.ClassLeftDrawer;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.testfairy.TestFairy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnItemClickListener so the drawer ListView reports taps straight to onItemClick,
 * where the row position selects the screen.
 */
public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Drawer labels, loaded from the mainmenu_small array in onCreate and also used by index as
     * screen titles, for example titles[5] on the shop screen. Being static, it holds the most
     * recently loaded array for every instance.
     */
    public static String[] titles;
    /**
     * Drawer icons, paired with titles by position. setupnavigation reads images[i] for each
     * title, so the string array must not have more entries than this array, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final Integer[] images = {R.drawable.nav_icon1_3x, R.drawable.nav_icon2_3x,
            R.drawable.nav_icon3_3x, R.drawable.expert_icon, R.drawable.nav_icon4_3x,
            R.drawable.nav_icon5_3x, R.drawable.nav_icon6_3x, R.drawable.nav_icon7_3x,
            R.drawable.profile_orders, R.drawable.nav_icon8_3x};

    Context context;
    @BindView(R.id.drawer_layout_new)
    DrawerLayout drawerLayoutNew;
    @BindView(R.id.btn_menu_open)
    Button btnMenuOpen;
    /**
     * Right-hand header container holding imgCart and txtCartCount. It is looked up with
     * findViewById in onCreate rather than bound, and each screen switch sets its visibility
     * explicitly.
     */
    public RelativeLayout imgRight;
    @BindView(R.id.txv_title)
    TextView txvTitle;
    @BindView(R.id.bottom_navigation_myfitness)
    BottomNavigationView bottomNavigationMyfitness;

    @BindView(R.id.bottom_navigation_expert)
    BottomNavigationView bottomNavigationExpert;

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.linear_header)
    LinearLayout linearHeader;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.lst_nave)
    ListView lstNave;
    @BindView(R.id.navlayout)
    LinearLayout navlayout;
    /**
     * Home bar, shown with the profile screen. Its items are made uncheckable when the home screen
     * opens so none is drawn as selected, and setHomeListener makes the tapped item checkable
     * again.
     */
    @BindView(R.id.navigation)
    public BottomNavigationView navigation;
    @BindView(R.id.frame_container)
    FrameLayout frameContainer;
    @BindView(R.id.relative_content)
    LinearLayout relativeContent;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.txt_cart_count)
    TextView txtCartCount;
    @BindView(R.id.my_toolbar)
    public Toolbar myToolbar;
    @BindView(R.id.bottom_nav_diet_plan)
    BottomNavigationView bottomNavDietPlan;
    /**
     * Built in setupDrawer. Its open and close callbacks hide the keyboard on older API levels and
     * refresh the header.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    LeftNavAdapter leftNavAdapter;
    List<ClassLeftDrawer> rowItems;
    /**
     * page holds the "page" intent extra and content_invite holds the share text for drawer
     * position 7. language and user_id are read from preferences once in onCreate and sent with
     * each API call, while trainer_id only gates the trainer and expert lookups in onResume.
     */
    String str_first_name, str_last_name, str_picture, page, not_complete_program, content_invite,
            user_id, trainer_id, language, user_name;
    /**
     * Signup dialog created and shown by setDialog when the stored PROGRAM value is "0".
     */
    Dialog dialog;

    /**
     * Each flag records whether a bottom bar belongs on screen. init's layout listener hides all
     * three bars while the keyboard is up and, once it is gone, shows only those whose flag is
     * true: is_support for navigation, is_fitness for bottomNavigationMyfitness and is_expert for
     * bottomNavigationExpert.
     */
    boolean is_support = false;
    boolean is_fitness = false;
    boolean is_expert = false;

    /**
     * Last cart count reported by setCartCount, kept as the server's string; "0" hides the badge.
     * It stays "0" until the first successful response, so a shop screen opened before then shows
     * no count.
     */
    String cart_count = "0";
    /**
     * True on the shop screens, where the badge shows the cart count; elsewhere it shows the
     * notification count.
     */
    boolean is_cart_visible = false;

    /**
     * Built once in onCreate. Every request below goes through enqueue, so Retrofit delivers the
     * callbacks later on the main thread, where they may touch views.
     */
    ApiService apiService;

    // Map
    private LocationManager locationManager;
    /**
     * Static, so the last fix outlives a recreated activity and can be read through
     * getCurrentLocation. It stays at (0, 0) until fetchCurrentLocation finds a last known
     * location.
     */
    private static LatLng currentLocation = new LatLng(0, 0);
    /**
     * Starts false in each instance, so the first detectCurrentLocation call always goes through
     * getLocationPermission, which checks the real grant.
     */
    private boolean locationPermissionGranted = false;
    /**
     * Request code passed to requestPermissions and compared again in onRequestPermissionsResult
     * to recognise the answer.
     */
    public final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;

    /**
     * Text forms of the coordinates stored in preferences. String.valueOf turns the default
     * location into "0.0" for both.
     */
    String current_latitude, current_longitude;

    /**
     * The order of steps matters. ButterKnife.bind must run before any bound view is used. titles
     * must be loaded before setupnavigation and the page branches index it. The bar listeners must
     * be attached before the page branches, because setSelectedItemId in branches "2" and "3"
     * relies on them to load a fragment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // A null tint list makes the fitness bar draw its icons in their own colors instead of one
        // tint.
        bottomNavigationMyfitness.setItemIconTintList(null);

        context = MainActivity.this;

        // Language defaults to "1", and both ids default to empty strings when nothing is stored.
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        trainer_id = PrefConnect.readString(context, PrefConnect.TRAINER_ID, "");

        apiService = RetrofitSingleton.createService(ApiService.class);
        imgRight = findViewById(R.id.img_right);

        //google location
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }

        // Either fetches the fix now or asks for permission. When the permission is still missing,
        // the prompt answers later in onRequestPermissionsResult, so the read just below sees the
        // previous static value, which is (0, 0) in a fresh process.
        detectCurrentLocation();

        // This local shadows the static field of the same name and refers to the same LatLng that
        // getCurrentLocation returns.
        LatLng currentLocation = getCurrentLocation();
        current_latitude = String.valueOf(currentLocation.latitude);
        current_longitude = String.valueOf(currentLocation.longitude);

        // These preferences are written once per onCreate with whatever currentLocation held at
        // that moment, possibly "0.0" and "0.0". A grant from the permission prompt rewrites them.
        PrefConnect.writeString(context, PrefConnect.CURRENT_LAT, current_latitude);
        PrefConnect.writeString(context, PrefConnect.CURRENT_LONG, current_longitude);

        Log.e("OnLocationReceived", current_latitude + " " + current_longitude);

        TestFairy.begin(this, "YOUR_TESTFAIRY_APP_TOKEN");

        // Registers the keyboard watcher. It reads the three bar flags that the page branch below
        // sets.
        init();

        // Loaded here so that setupnavigation and the title lookups in the branches below find the
        // array.
        titles = getResources().getStringArray(R.array.mainmenu_small);

        str_first_name = PrefConnect.readString(context, PrefConnect.FIRSTNAME, "");
        str_last_name = PrefConnect.readString(context, PrefConnect.LASTNAME, "");
        str_picture = PrefConnect.readString(context, PrefConnect.USERIMAGE, "");
        // A stored "0" shows the signup dialog. Any other value, including the empty default,
        // skips it and only logs.
        not_complete_program = PrefConnect.readString(context, PrefConnect.PROGRAM, "");
        Log.e("not_program_complete", not_complete_program);
        if (not_complete_program.equals("0")) {
            setDialog();
        } else {
            Log.e("program_complete", not_complete_program);
        }

        // When no names are stored, the header shows a single space.
        txtName.setText(str_first_name + " " + str_last_name);
        // Glide loads the picture only when a non-empty value is stored; otherwise the layout's
        // own image stays in place.
        if (!TextUtils.isEmpty(str_picture))
            Glide.with(context).load(str_picture).into(profileImage);
        user_name = str_first_name + " " + str_last_name;
        // Share text used by drawer position 7: two localized strings around the user's full name,
        // followed by the store address.
        content_invite = getString(R.string.inivitation_des_one) + " " + user_name + " " + getString(R.string.invitation_des_two)
                + " https://play.google.com/store/apps/details?id=com.peldaren.app";

        // Attached before the page branch so that selecting items programmatically below runs
        // these listeners.
        setDietPlanListener();
        setHomeListener();
        setMyFitnessListener();
        setMyExpertListener();
        setupDrawer();
        setupnavigation();


        // Callers must supply the "page" extra, because page.equals runs on it directly below.
        // Exact values are tested before the "6-" and "7-" prefixes, so "6" opens the plain
        // schedule, while "6-42" is not equal to "6", contains "6-", and is passed whole to the
        // fragment. Any unmatched value falls through to the home screen.
        if (getIntent() != null)
            page = getIntent().getStringExtra("page");
        Log.e("Page", page + " main");
        // Shop screen. is_cart_visible puts the badge in cart mode, and because cart_count is
        // still "0" during onCreate, the count stays hidden until setCartCount answers after
        // onResume.
        if (page.equals("4")) {
            Fragment shopsOffersFragment = new ShopsOffersFragment();
            beginTransction(shopsOffersFragment);
            is_support = false;
            is_expert = false;
            is_cart_visible = true;
            navigation.setVisibility(View.GONE);
            bottomNavDietPlan.setVisibility(View.GONE);
            txvTitle.setVisibility(View.VISIBLE);
            txvTitle.setText(titles[5]);
            imgRight.setVisibility(View.VISIBLE);
            imgLogo.setVisibility(View.GONE);
            imgCart.setImageResource(R.drawable.shopdtls);
            imgCart.setVisibility(View.VISIBLE);
            if (cart_count.equals("0"))
                txtCartCount.setVisibility(View.GONE);
            else {
                txtCartCount.setVisibility(View.VISIBLE);
                txtCartCount.setText(cart_count);
            }
            bottomNavigationMyfitness.setVisibility(View.GONE);
        } else if (page.equals("2")) {
            // Only item 3 is left checkable before navigation_orders is selected; the listener's
            // orders case then marks item 1 checkable too.
            bottomNavDietPlan.setVisibility(View.VISIBLE);
            bottomNavDietPlan.getMenu().getItem(0).setCheckable(false);
            bottomNavDietPlan.getMenu().getItem(1).setCheckable(false);
            bottomNavDietPlan.getMenu().getItem(2).setCheckable(false);
            bottomNavDietPlan.getMenu().getItem(3).setCheckable(true);
            // Because the listener is already attached, selecting this item also runs its branch
            // and replaces the fragment.
            bottomNavDietPlan.setSelectedItemId(R.id.navigation_orders);
            is_support = false;
            is_fitness = false;
            is_expert = false;
            is_cart_visible = false;
            navigation.setVisibility(View.GONE);
            txvTitle.setVisibility(View.VISIBLE);
            txvTitle.setText(getString(R.string.order_caps));
            imgRight.setVisibility(View.INVISIBLE);
            imgLogo.setVisibility(View.GONE);
            bottomNavigationMyfitness.setVisibility(View.GONE);
        } else if (page.equals("3")) {
            // Diet plan entry: only item 0 stays checkable. Selecting navigation_diet_plan makes
            // the listener load DietPlanFragment and set the my_diet_plan title, which the
            // titles[2] assignment below then overwrites.
            bottomNavDietPlan.setVisibility(View.VISIBLE);
            bottomNavDietPlan.getMenu().getItem(0).setCheckable(true);
            bottomNavDietPlan.getMenu().getItem(1).setCheckable(false);
            bottomNavDietPlan.getMenu().getItem(2).setCheckable(false);
            bottomNavDietPlan.getMenu().getItem(3).setCheckable(false);
            bottomNavDietPlan.setSelectedItemId(R.id.navigation_diet_plan);
            is_support = false;
            is_fitness = false;
            is_expert = false;
            is_cart_visible = false;
            navigation.setVisibility(View.GONE);
            txvTitle.setVisibility(View.VISIBLE);
            txvTitle.setText(titles[2]);
            imgRight.setVisibility(View.INVISIBLE);
            imgLogo.setVisibility(View.GONE);
            bottomNavigationMyfitness.setVisibility(View.GONE);
        } else if (page.equals("5")) {
            // Fitness overview entry. All three fitness items are made uncheckable so none is
            // drawn as selected, and is_fitness lets the keyboard watcher restore the bar.
            is_fitness = true;
            is_expert = false;
            bottomNavigationMyfitness.getMenu().getItem(0).setCheckable(false);
            bottomNavigationMyfitness.getMenu().getItem(1).setCheckable(false);
            bottomNavigationMyfitness.getMenu().getItem(2).setCheckable(false);
            Fragment fragment = new MyFitnessFragmentSideMenu();
            beginTransction(fragment);
            is_support = false;
            is_cart_visible = false;
            navigation.setVisibility(View.GONE);
            bottomNavDietPlan.setVisibility(View.GONE);
            txvTitle.setVisibility(View.VISIBLE);
            txvTitle.setText(titles[1]);
            imgRight.setVisibility(View.GONE);
            imgLogo.setVisibility(View.GONE);
            bottomNavigationMyfitness.setVisibility(View.VISIBLE);
        } else if (page.equals("6")) {
            // Plain schedule entry: the fragment gets "not_fcm" and "0", unlike the "6-" branch,
            // which passes the whole page string.
            is_fitness = true;
            is_expert = false;
            bottomNavigationMyfitness.getMenu().getItem(0).setCheckable(false);
            bottomNavigationMyfitness.getMenu().getItem(1).setCheckable(true);
            bottomNavigationMyfitness.getMenu().getItem(2).setCheckable(false);
            beginTransction(SecheduleFragment.newInstance("not_fcm", "0"));
            is_support = false;
            is_cart_visible = false;
            navigation.setVisibility(View.GONE);
            bottomNavDietPlan.setVisibility(View.GONE);
            txvTitle.setVisibility(View.VISIBLE);
            txvTitle.setText(getString(R.string.schedule));
            imgRight.setVisibility(View.INVISIBLE);
            imgLogo.setVisibility(View.GONE);
            bottomNavigationMyfitness.setVisibility(View.VISIBLE);
        } else if (page.equals("7")) {
            // Expert schedule, the counterpart of page "6" on the expert bar, with is_expert set
            // so the keyboard watcher restores that bar.
            is_fitness = false;
            is_expert = true;
            beginTransction(ExpertSecheduleFragment.newInstance("not_fcm", "0"));
            is_support = false;
            is_cart_visible = false;
            navigation.setVisibility(View.GONE);
            bottomNavDietPlan.setVisibility(View.GONE);
            txvTitle.setVisibility(View.VISIBLE);
            txvTitle.setText(getString(R.string.schedule));
            imgRight.setVisibility(View.INVISIBLE);
            bottomNavigationExpert.setVisibility(View.VISIBLE);
            imgLogo.setVisibility(View.GONE);
            bottomNavigationMyfitness.setVisibility(View.GONE);
        } else if (page.equals("8")) {
            // Orders screen with no bottom bar. All three bar flags are false, so the keyboard
            // watcher brings none back.
            beginTransction(new OrdersFragment());
            is_support = false;
            is_expert = false;
            is_fitness = false;
            is_cart_visible = false;
            navigation.setVisibility(View.GONE);
            bottomNavDietPlan.setVisibility(View.GONE);
            txvTitle.setVisibility(View.VISIBLE);
            txvTitle.setText(getString(R.string.orders));
            imgRight.setVisibility(View.INVISIBLE);
            imgLogo.setVisibility(View.GONE);
            bottomNavigationMyfitness.setVisibility(View.GONE);
            bottomNavigationExpert.setVisibility(View.GONE);
        } else if (page.equals("9")) {
            // Same setup as drawer position 3: the expert service fragment with the expert bar
            // visible.
            is_fitness = false;
            is_expert = true;
            beginTransction(new MyServiceFragmentSideMenu());
            is_support = false;
            is_cart_visible = false;
            navigation.setVisibility(View.GONE);
            bottomNavDietPlan.setVisibility(View.GONE);
            bottomNavigationExpert.setVisibility(View.VISIBLE);
            txvTitle.setVisibility(View.VISIBLE);
            txvTitle.setText(titles[3]);
            imgRight.setVisibility(View.GONE);
            imgLogo.setVisibility(View.GONE);
            bottomNavigationMyfitness.setVisibility(View.GONE);
        } else if (page.equals("10")) {
            // Messages screen with no bottom bar, titled by titles[6] as in drawer position 6.
            beginTransction(new MessageFragment());
            is_support = false;
            is_fitness = false;
            is_expert = false;
            is_cart_visible = false;
            navigation.setVisibility(View.GONE);
            bottomNavDietPlan.setVisibility(View.GONE);
            txvTitle.setVisibility(View.VISIBLE);
            txvTitle.setText(titles[6]);
            imgRight.setVisibility(View.INVISIBLE);
            imgLogo.setVisibility(View.GONE);
            bottomNavigationMyfitness.setVisibility(View.GONE);
            bottomNavigationExpert.setVisibility(View.GONE);
        } else if (page.contains("6-")) {
            is_fitness = true;
            is_expert = false;
            bottomNavigationMyfitness.getMenu().getItem(0).setCheckable(false);
            bottomNavigationMyfitness.getMenu().getItem(1).setCheckable(true);
            bottomNavigationMyfitness.getMenu().getItem(2).setCheckable(false);
            beginTransction(SecheduleFragment.newInstance("fcm", page));
            is_support = false;
            is_cart_visible = false;
            navigation.setVisibility(View.GONE);
            bottomNavDietPlan.setVisibility(View.GONE);
            txvTitle.setVisibility(View.VISIBLE);
            txvTitle.setText(getString(R.string.schedule));
            imgRight.setVisibility(View.INVISIBLE);
            imgLogo.setVisibility(View.GONE);
            bottomNavigationMyfitness.setVisibility(View.VISIBLE);
        } else if (page.contains("7-")) {
            is_fitness = false;
            is_expert = true;
            beginTransction(ExpertSecheduleFragment.newInstance("fcm", page));
            is_support = false;
            is_cart_visible = false;
            navigation.setVisibility(View.GONE);
            bottomNavDietPlan.setVisibility(View.GONE);
            txvTitle.setVisibility(View.VISIBLE);
            txvTitle.setText(getString(R.string.schedule));
            imgRight.setVisibility(View.INVISIBLE);
            bottomNavigationExpert.setVisibility(View.VISIBLE);
            imgLogo.setVisibility(View.GONE);
            bottomNavigationMyfitness.setVisibility(View.GONE);
        } else if (page.equals("11")) {
            // Notifications open as a separate activity on top, while the home screen is still set
            // up underneath, so leaving that activity returns to home.
            startActivity(new Intent(context, NotificationActivity.class));
            navigation.getMenu().getItem(0).setCheckable(false);
            navigation.getMenu().getItem(1).setCheckable(false);
            navigation.getMenu().getItem(2).setCheckable(false);
            navigation.getMenu().getItem(3).setCheckable(false);
            beginTransction(new ProfileFragment());
            is_cart_visible = false;
            navigation.setVisibility(View.VISIBLE);
            bottomNavDietPlan.setVisibility(View.GONE);
            txvTitle.setVisibility(View.GONE);
            imgRight.setVisibility(View.VISIBLE);
            imgLogo.setVisibility(View.VISIBLE);
            bottomNavigationMyfitness.setVisibility(View.GONE);
            // Without a connection only a toast appears, and the badge keeps its current state.
            if (GlobalMethods.isNetworkAvailable(context)) {
                setClasses();
            } else {
                GlobalMethods.Toast(context, getString(R.string.internet));
            }
        } else if (page.equals("12")) {
            // Help screen, set up the same way as drawer position 9.
            beginTransction(new SupportNewFragment());
            is_support = false;
            is_fitness = false;
            is_expert = false;
            is_cart_visible = false;
            navigation.setVisibility(View.GONE);
            bottomNavDietPlan.setVisibility(View.GONE);
            txvTitle.setVisibility(View.VISIBLE);
            txvTitle.setText(getString(R.string.help));
            imgRight.setVisibility(View.INVISIBLE);
            imgLogo.setVisibility(View.GONE);
            bottomNavigationMyfitness.setVisibility(View.GONE);
            bottomNavigationExpert.setVisibility(View.GONE);
        } else {
            // Home screen, used for any page value not matched above. All four home items are made
            // uncheckable so none is drawn as selected, and setClasses fills the badge with the
            // notification count.
            navigation.getMenu().getItem(0).setCheckable(false);
            navigation.getMenu().getItem(1).setCheckable(false);
            navigation.getMenu().getItem(2).setCheckable(false);
            navigation.getMenu().getItem(3).setCheckable(false);
            beginTransction(new ProfileFragment());
            is_cart_visible = false;
            navigation.setVisibility(View.VISIBLE);
            bottomNavDietPlan.setVisibility(View.GONE);
            txvTitle.setVisibility(View.GONE);
            imgRight.setVisibility(View.VISIBLE);
            imgLogo.setVisibility(View.VISIBLE);
            bottomNavigationMyfitness.setVisibility(View.GONE);
            if (GlobalMethods.isNetworkAvailable(context)) {
                setClasses();
            } else {
                GlobalMethods.Toast(context, getString(R.string.internet));
            }
        }
    }

    /**
     * The menu button opens the drawer from the start edge, and the drawer header opens
     * ProfileActivity.
     */
    @OnClick({R.id.btn_menu_open, R.id.linear_header, 2131362316})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_menu_open:
                drawerLayoutNew.openDrawer(Gravity.START);
                break;
            case R.id.linear_header:
                startActivity(new Intent(MainActivity.this, ProfileActivity.class));
                break;
        }
    }

    /**
     * position is the row index in the drawer list, so it follows the order of titles and images
     * built in setupnavigation. Each branch except position 7 replaces the fragment and sets the
     * title, header views, bar visibility and bar flags by hand. A new drawer row needs its own
     * branch here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            Fragment fragment = new ProfileFragment();
            beginTransction(fragment);
            // The profile screen's badge shows notifications, so their count is requested again
            // whenever this row is chosen.
            if (GlobalMethods.isNetworkAvailable(context)) {
                setClasses();
            } else {
                GlobalMethods.Toast(context, getString(R.string.internet));
            }
            navigation.getMenu().getItem(0).setCheckable(false);
            navigation.getMenu().getItem(1).setCheckable(false);
            navigation.getMenu().getItem(2).setCheckable(false);
            navigation.getMenu().getItem(3).setCheckable(false);
            is_support = false;
            is_fitness = false;
            is_expert = false;
            is_cart_visible = false;
            navigation.setVisibility(View.VISIBLE);
            bottomNavDietPlan.setVisibility(View.GONE);
            txvTitle.setVisibility(View.GONE);
            imgRight.setVisibility(View.VISIBLE);
            // The shop screen may have left the cart icon and count in place, so the icon is reset
            // to notifications and the count hidden until setClasses answers.
            imgCart.setImageResource(R.drawable.notification);
            txtCartCount.setVisibility(View.GONE);
            navigation.getMenu().getItem(0).setChecked(true);
            imgLogo.setVisibility(View.VISIBLE);
            bottomNavigationMyfitness.setVisibility(View.GONE);
            bottomNavigationExpert.setVisibility(View.GONE);
        } else if (position == 1) {
            // Fitness from the drawer: the same setup as page "5", and it also hides the expert
            // bar in case an expert screen was showing.
            is_fitness = true;
            is_expert = false;
            bottomNavigationMyfitness.getMenu().getItem(0).setCheckable(false);
            bottomNavigationMyfitness.getMenu().getItem(1).setCheckable(false);
            bottomNavigationMyfitness.getMenu().getItem(2).setCheckable(false);
            Fragment fragment = new MyFitnessFragmentSideMenu();
            beginTransction(fragment);
            is_support = false;
            is_cart_visible = false;
            navigation.setVisibility(View.GONE);
            bottomNavDietPlan.setVisibility(View.GONE);
            txvTitle.setVisibility(View.VISIBLE);
            txvTitle.setText(titles[1]);
            imgRight.setVisibility(View.GONE);
            imgLogo.setVisibility(View.GONE);
            bottomNavigationExpert.setVisibility(View.GONE);
            bottomNavigationMyfitness.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            // Food tab of the diet bar. Its listener loads FoodFragment and sets titles[2], the
            // same title set below.
            bottomNavDietPlan.setVisibility(View.VISIBLE);
            bottomNavDietPlan.getMenu().getItem(0).setCheckable(true);
            bottomNavDietPlan.getMenu().getItem(1).setCheckable(false);
            bottomNavDietPlan.getMenu().getItem(2).setCheckable(false);
            bottomNavDietPlan.getMenu().getItem(3).setCheckable(false);
            bottomNavDietPlan.setSelectedItemId(R.id.navigation_food);
            is_support = false;
            is_fitness = false;
            is_expert = false;
            is_cart_visible = false;
            navigation.setVisibility(View.GONE);
            txvTitle.setVisibility(View.VISIBLE);
            txvTitle.setText(titles[2]);
            imgRight.setVisibility(View.INVISIBLE);
            imgLogo.setVisibility(View.GONE);
            bottomNavigationExpert.setVisibility(View.GONE);
            bottomNavigationMyfitness.setVisibility(View.GONE);
        } else if (position == 3) {
            // is_expert keeps the expert bar coming back after the keyboard closes on the service
            // screen.
            is_fitness = false;
            is_expert = true;
            beginTransction(new MyServiceFragmentSideMenu());
            is_support = false;
            is_cart_visible = false;
            navigation.setVisibility(View.GONE);
            bottomNavDietPlan.setVisibility(View.GONE);
            bottomNavigationExpert.setVisibility(View.VISIBLE);
            txvTitle.setVisibility(View.VISIBLE);
            txvTitle.setText(titles[3]);
            imgRight.setVisibility(View.GONE);
            imgLogo.setVisibility(View.GONE);
            bottomNavigationMyfitness.setVisibility(View.GONE);
        } else if (position == 4) {
            // Social from the drawer leaves is_support false, while the home bar's social tab sets
            // it true.
            Fragment fragment = SocialFragment.newInstance("main");
            beginTransction(fragment);
            is_support = false;
            is_fitness = false;
            is_expert = false;
            is_cart_visible = false;
            navigation.setVisibility(View.GONE);
            bottomNavDietPlan.setVisibility(View.GONE);
            txvTitle.setVisibility(View.VISIBLE);
            txvTitle.setText(titles[4]);
            imgRight.setVisibility(View.GONE);
            imgLogo.setVisibility(View.GONE);
            bottomNavigationMyfitness.setVisibility(View.GONE);
            bottomNavigationExpert.setVisibility(View.GONE);
        } else if (position == 5) {
            // Same badge rule as page "4": hidden while cart_count is "0", otherwise showing it,
            // for example "3".
            beginTransction(new ShopsOffersFragment());
            is_support = false;
            is_fitness = false;
            is_expert = false;
            is_cart_visible = true;
            navigation.setVisibility(View.GONE);
            bottomNavDietPlan.setVisibility(View.GONE);
            txvTitle.setVisibility(View.VISIBLE);
            txvTitle.setText(titles[5]);
            imgRight.setVisibility(View.VISIBLE);
            imgCart.setImageResource(R.drawable.shopdtls);
            if (cart_count.equals("0"))
                txtCartCount.setVisibility(View.GONE);
            else {
                txtCartCount.setVisibility(View.VISIBLE);
                txtCartCount.setText(cart_count);
            }
            imgLogo.setVisibility(View.GONE);
            bottomNavigationMyfitness.setVisibility(View.GONE);
            bottomNavigationExpert.setVisibility(View.GONE);
        } else if (position == 6) {
            beginTransction(new MessageFragment());
            is_support = false;
            is_fitness = false;
            is_expert = false;
            is_cart_visible = false;
            navigation.setVisibility(View.GONE);
            bottomNavDietPlan.setVisibility(View.GONE);
            txvTitle.setVisibility(View.VISIBLE);
            txvTitle.setText(titles[6]);
            imgRight.setVisibility(View.INVISIBLE);
            imgLogo.setVisibility(View.GONE);
            bottomNavigationMyfitness.setVisibility(View.GONE);
            bottomNavigationExpert.setVisibility(View.GONE);
        } else if (position == 7) {
            // Opens a share sheet through createChooser with the invite text and subject. No
            // fragment is replaced and beginTransction is not called, so the previous content
            // stays and the drawer is not closed by this branch.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, content_invite);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.inviting_for_peldaren));
            startActivity(Intent.createChooser(sendIntent, getString(R.string.inviting_for_peldaren)));

            is_support = false;
            is_fitness = false;
            is_expert = false;
            is_cart_visible = false;
            navigation.setVisibility(View.GONE);
            bottomNavDietPlan.setVisibility(View.GONE);
            imgRight.setVisibility(View.INVISIBLE);
            imgLogo.setVisibility(View.GONE);
            bottomNavigationMyfitness.setVisibility(View.GONE);
            bottomNavigationExpert.setVisibility(View.GONE);
        } else if (position == 9) {
            // Position 9 is tested before 8; the order has no effect because each branch compares
            // for equality.
            beginTransction(new SupportNewFragment());
            is_support = false;
            is_fitness = false;
            is_expert = false;
            is_cart_visible = false;
            navigation.setVisibility(View.GONE);
            bottomNavDietPlan.setVisibility(View.GONE);
            txvTitle.setVisibility(View.VISIBLE);
            txvTitle.setText(getString(R.string.help));
            imgRight.setVisibility(View.INVISIBLE);
            imgLogo.setVisibility(View.GONE);
            bottomNavigationMyfitness.setVisibility(View.GONE);
            bottomNavigationExpert.setVisibility(View.GONE);
        } else if (position == 8) {
            // Orders screen, set up the same way as page "8".
            beginTransction(new OrdersFragment());
            is_support = false;
            is_expert = false;
            is_fitness = false;
            is_cart_visible = false;
            navigation.setVisibility(View.GONE);
            bottomNavDietPlan.setVisibility(View.GONE);
            txvTitle.setVisibility(View.VISIBLE);
            txvTitle.setText(getString(R.string.orders));
            imgRight.setVisibility(View.INVISIBLE);
            imgLogo.setVisibility(View.GONE);
            bottomNavigationMyfitness.setVisibility(View.GONE);
            bottomNavigationExpert.setVisibility(View.GONE);
        }
    }

    /**
     * Each case makes its own item checkable again, since the entry points may have disabled it,
     * then sets the title, hides the logo and swaps the fragment. Returning true for every id lets
     * the bar draw the tapped item as selected.
     */
    private void setDietPlanListener() {
        bottomNavDietPlan.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_food:
                        bottomNavDietPlan.getMenu().getItem(0).setCheckable(true);
                        txvTitle.setVisibility(View.VISIBLE);
                        txvTitle.setText(titles[2]);
                        imgLogo.setVisibility(View.GONE);
                        beginTransction(new FoodFragment());
                        break;
                    case R.id.navigation_orders:
                        bottomNavDietPlan.getMenu().getItem(1).setCheckable(true);
                        txvTitle.setVisibility(View.VISIBLE);
                        txvTitle.setText(getString(R.string.orders));
                        imgLogo.setVisibility(View.GONE);
                        beginTransction(new FootTrackOrderFragment());
                        break;
                    case R.id.navigation_blog:
                        bottomNavDietPlan.getMenu().getItem(2).setCheckable(true);
                        txvTitle.setVisibility(View.VISIBLE);
                        txvTitle.setText(getString(R.string.blog));
                        imgLogo.setVisibility(View.GONE);
                        beginTransction(new BlogFragment());
                        break;
                    case R.id.navigation_diet_plan:
                        bottomNavDietPlan.getMenu().getItem(3).setCheckable(true);
                        txvTitle.setVisibility(View.VISIBLE);
                        txvTitle.setText(getString(R.string.my_diet_plan));
                        imgLogo.setVisibility(View.GONE);
                        beginTransction(new DietPlanFragment());
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Every fitness tab keeps is_fitness true, so the bar returns after the keyboard closes on any
     * of them.
     */
    private void setMyFitnessListener() {
        bottomNavigationMyfitness.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.star:
                        is_fitness = true;
                        is_expert = false;
                        bottomNavigationMyfitness.getMenu().getItem(2).setCheckable(true);
                        txvTitle.setVisibility(View.VISIBLE);
                        txvTitle.setText(getString(R.string.plans));
                        imgLogo.setVisibility(View.GONE);
                        imgRight.setVisibility(View.INVISIBLE);
                        // The star tab clears the right-hand header area along with loading the
                        // plans fragment.
                        beginTransction(new FitnessPlanFragment());
                        break;
                    case R.id.clock:
                        is_fitness = true;
                        is_expert = false;
                        bottomNavigationMyfitness.getMenu().getItem(1).setCheckable(true);
                        txvTitle.setVisibility(View.VISIBLE);
                        txvTitle.setText(getString(R.string.schedule));
                        imgLogo.setVisibility(View.GONE);
                        imgRight.setVisibility(View.INVISIBLE);
                        // The same arguments as the plain schedule entry for page "6".
                        beginTransction(SecheduleFragment.newInstance("not_fcm",
                                "0"));
                        break;
                    case R.id.user:
                        is_fitness = true;
                        is_expert = false;
                        bottomNavigationMyfitness.getMenu().getItem(0).setCheckable(true);
                        txvTitle.setVisibility(View.VISIBLE);
                        txvTitle.setText(getString(R.string.my_trainer));
                        imgLogo.setVisibility(View.GONE);
                        imgRight.setVisibility(View.INVISIBLE);
                        beginTransction(new MyTrainerFragment());
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Only the expert tab sets is_expert true. The schedule and user tabs set it false, so init's
     * watcher does not restore the expert bar after the keyboard closes on those two.
     */
    private void setMyExpertListener() {
        bottomNavigationExpert.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    // The clock and user ids also appear in the fitness bar's menu. Each bar has
                    // its own listener, so the same id leads to a different fragment here.
                    case R.id.clock:
                        is_fitness = false;
                        is_expert = false;
                        imgRight.setVisibility(View.INVISIBLE);
                        txvTitle.setVisibility(View.VISIBLE);
                        txvTitle.setText(getString(R.string.schedule));
                        imgLogo.setVisibility(View.GONE);
                        beginTransction(ExpertSecheduleFragment.newInstance("not_fcm",
                                "0"));
                        break;
                    // Repeats the full drawer position 3 setup, including hiding the other bars
                    // and clearing is_cart_visible.
                    case R.id.expert:
                        is_fitness = false;
                        is_expert = true;
                        Fragment fragment = new MyServiceFragmentSideMenu();
                        beginTransction(fragment);
                        is_support = false;
                        is_cart_visible = false;
                        navigation.setVisibility(View.GONE);
                        bottomNavDietPlan.setVisibility(View.GONE);
                        bottomNavigationExpert.setVisibility(View.VISIBLE);
                        txvTitle.setVisibility(View.VISIBLE);
                        txvTitle.setText(titles[3]);
                        imgRight.setVisibility(View.GONE);
                        imgLogo.setVisibility(View.GONE);
                        bottomNavigationMyfitness.setVisibility(View.GONE);
                        break;
                    case R.id.user:
                        is_fitness = false;
                        is_expert = false;
                        txvTitle.setVisibility(View.VISIBLE);
                        txvTitle.setText(getString(R.string.my_expert));
                        imgLogo.setVisibility(View.GONE);
                        imgRight.setVisibility(View.INVISIBLE);
                        beginTransction(new MyExpertFragment());
                        break;
                }
                return true;
            }
        });
    }

    /**
     * On the home bar, the social and support tabs set is_support true so the bar returns after
     * the keyboard. The shop tab turns the badge to cart mode through is_cart_visible and the cart
     * icon.
     */
    private void setHomeListener() {
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.nav_my_shop:
                        is_support = false;
                        is_cart_visible = true;
                        navigation.getMenu().getItem(1).setCheckable(true);
                        imgRight.setVisibility(View.VISIBLE);
                        imgCart.setImageResource(R.drawable.shopdtls);
                        // The badge uses the cached cart_count right away, so it shows the last
                        // count received rather than waiting for a new request.
                        if (cart_count.equals("0"))
                            txtCartCount.setVisibility(View.GONE);
                        else {
                            txtCartCount.setVisibility(View.VISIBLE);
                            txtCartCount.setText(cart_count);
                        }
                        beginTransction(new ShopsOffersFragment());
                        txvTitle.setVisibility(View.VISIBLE);
                        txvTitle.setText(getString(R.string.my_shop));
                        imgLogo.setVisibility(View.GONE);
                        break;
                    case R.id.nav_fitness:
                        is_support = false;
                        is_cart_visible = false;
                        navigation.getMenu().getItem(0).setCheckable(true);
                        txvTitle.setVisibility(View.VISIBLE);
                        txvTitle.setText(getString(R.string.my_fitness));
                        imgLogo.setVisibility(View.GONE);
                        imgRight.setVisibility(View.INVISIBLE);
                        beginTransction(new MyFitnessFragmentSideMenu());
                        break;
                    case R.id.nav_social:
                        is_support = true;
                        is_cart_visible = false;
                        navigation.getMenu().getItem(2).setCheckable(true);
                        txvTitle.setVisibility(View.VISIBLE);
                        txvTitle.setText(getString(R.string.social));
                        imgLogo.setVisibility(View.GONE);
                        imgRight.setVisibility(View.GONE);
                        beginTransction(SocialFragment.newInstance("main"));
                        break;
                    case R.id.nav_support:
                        is_support = true;
                        is_cart_visible = false;
                        navigation.getMenu().getItem(3).setCheckable(true);
                        txvTitle.setVisibility(View.VISIBLE);
                        txvTitle.setText(getString(R.string.support));
                        imgLogo.setVisibility(View.GONE);
                        imgRight.setVisibility(View.INVISIBLE);
                        beginTransction(new SupportNewFragment());
                        break;
                }
                return true;
            }
        });
    }

    /**
     * replace removes whatever fragment is in frame_container and adds the new one. commit
     * schedules the change rather than running it at once, and it throws IllegalStateException if
     * called after the activity state has been saved. Closing the drawers here is why each drawer
     * choice that swaps content also closes the drawer.
     */
    public void beginTransction(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment);
        fragmentTransaction.commit();
        drawerLayoutNew.closeDrawers();
    }

    /**
     * Creates the drawer toggle with the drawer_open and drawer_close accessibility strings and
     * registers it, so its overrides run on each open and close.
     */
    private void setupDrawer() {
        mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayoutNew, R.string.drawer_open,
                R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // On API 26 and below the keyboard is hidden and the options menu rebuilt; on
                // newer versions only the header refresh below runs.
                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.O) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    invalidateOptionsMenu();
                }
                // Names and picture are read again on each open, so values stored in preferences
                // after onCreate appear in the header.
                str_first_name = PrefConnect.readString(context, PrefConnect.FIRSTNAME, "");
                str_last_name = PrefConnect.readString(context, PrefConnect.LASTNAME, "");
                str_picture = PrefConnect.readString(context, PrefConnect.USERIMAGE, "");

                txtName.setText(str_first_name + " " + str_last_name);
                if (!TextUtils.isEmpty(str_picture))
                    Glide.with(context).load(str_picture).into(profileImage);
            }

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);

                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.O) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    invalidateOptionsMenu();
                }
            }
        };
        mDrawerToggle.setDrawerIndicatorEnabled(true);
        // Registering the toggle as the drawer listener is what makes onDrawerOpened and
        // onDrawerClosed above run.
        drawerLayoutNew.setDrawerListener(mDrawerToggle);
    }

    /**
     * Builds one row per title, taking the icon at the same index in images, and makes this
     * activity the row click listener.
     */
    private void setupnavigation() {

        rowItems = new ArrayList<>();

        for (int i = 0; i < titles.length; i++) {
            ClassLeftDrawer items = new ClassLeftDrawer(images[i], titles[i], "0");
            rowItems.add(items);
        }

        leftNavAdapter = new LeftNavAdapter(this, R.layout.activity_main_left_drawer_menu, rowItems);
        lstNave.setAdapter(leftNavAdapter);
        lstNave.setOnItemClickListener(this);
    }

    /**
     * Runs after onCreate and on every return to the activity, so both badge counts are requested
     * again each time. When offline, only a toast is shown and nothing is sent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (GlobalMethods.isNetworkAvailable(context)) {
            setCartCount();
            setClasses();
            // trainer_id is read from preferences only in onCreate, so an id written by
            // setMyTrainer does not change this check until the activity is created again; until
            // then both lookups repeat on each resume.
            if (trainer_id.equals("")) {
                setMyTrainer();
                setMyExpert();
            }
        } else {
            GlobalMethods.Toast(context, getString(R.string.internet));
        }
    }


    /**
     * Shows the signup success dialog. Its go button dismisses it, stores PROGRAM_TYPE "1" and
     * opens PhotoAddressActivity. Cancelling with back or an outside tap only dismisses it.
     */
    private void setDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_signup_success);
        dialog.setCancelable(true);
        // A transparent window background means only the layout's own shape is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // findViewById on the dialog works only after setContentView, which ran above.
        RelativeLayout relative_go = dialog.findViewById(R.id.relative_go);
        relative_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Written before startActivity, so the value is already in preferences when
                // PhotoAddressActivity opens.
                PrefConnect.writeString(context, PrefConnect.PROGRAM_TYPE, "1");
                Intent intent = new Intent(MainActivity.this, PhotoAddressActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Stores the trainer id only when the HTTP call succeeds, the body is present, the status is
     * "1" and the trainer image is non-empty. Every other outcome, including a network failure,
     * leaves TRAINER_ID as it was.
     */
    private void setMyTrainer() {
        Log.e("MyTrainerReq", "Language: " + language + "\nuser_id: " + user_id);
        apiService.callMyTrainerAPI(language, user_id).enqueue(new Callback<MyTrainerResponse>() {
            @Override
            public void onResponse(Call<MyTrainerResponse> call, Response<MyTrainerResponse> response) {
                Log.e("MyTrainerResp", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    MyTrainerResponse respGet = response.body();
                    if (respGet != null) {
                        if (respGet.getStatus().equals("1")) {
                            if (!respGet.getData().getImage().equals("")) {
                                PrefConnect.writeString(context, PrefConnect.TRAINER_ID, respGet.getData().getId());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MyTrainerResponse> call, Throwable t) {

            }
        });
    }

    /**
     * A status of "1" stores the returned id, and any other status stores "0", overwriting an
     * earlier id. An HTTP error, a missing body or a network failure writes nothing.
     */
    private void setMyExpert() {
        Log.e("MyExpertReq", "Language: " + language + "\nuser_id: " + user_id);
        apiService.callMyExpertAPI(language, user_id).enqueue(new Callback<MyExpertResponse>() {
            @Override
            public void onResponse(Call<MyExpertResponse> call, Response<MyExpertResponse> response) {
                Log.e("MyExpertResp", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    MyExpertResponse respGet = response.body();
                    if (respGet != null) {
                        if (respGet.getStatus().equals("1")) {
                            PrefConnect.writeString(context, PrefConnect.EXPERT_ID, respGet.getData().getId());
                        } else {
                            PrefConnect.writeString(context, PrefConnect.EXPERT_ID, "0");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MyExpertResponse> call, Throwable t) {

            }
        });
    }

    /**
     * cart_count is updated on every status "1" response, even off the shop screens, but the badge
     * is touched only when is_cart_visible is true when the response arrives. Example: a count of
     * "3" received on home leaves the notification badge alone, and opening the shop later shows
     * "3" from cart_count.
     */
    private void setCartCount() {
        Log.e("CourtCountReq", "Language:" + language + "\nuser_id:" + user_id);
        // Runs alongside setClasses from onResume. Both callbacks write txtCartCount, each only on
        // its own screens.
        apiService.callCartCountAPI(language, user_id).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.e("CourtCountResp", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    CommonResponse respCartCount = response.body();
                    if (respCartCount != null) {
                        if (respCartCount.getStatus().equals("1")) {
                            cart_count = respCartCount.getCount();
                            if (is_cart_visible && respCartCount.getCount().equals("0")) {
                                txtCartCount.setVisibility(View.GONE);
                            } else if (is_cart_visible) {
                                txtCartCount.setVisibility(View.VISIBLE);
                                txtCartCount.setText(cart_count);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Back closes an open drawer first. With the drawer closed, it runs the default handling and
     * then finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayoutNew.isDrawerOpen(Gravity.START)) {
            drawerLayoutNew.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
            finish();
        }
    }

    /**
     * Watches every layout pass of the content view to detect the soft keyboard, hiding the bottom
     * bars while it is up and restoring the flagged ones afterwards.
     */
    private void init() {
        relativeContent.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    public void onGlobalLayout() {
                        int heightDiff = 0;
                        try {
                            // The difference is root height minus content height. If it throws, it
                            // stays 0 and counts as no keyboard. The threshold is 200 dp in
                            // pixels: at density 3.0 that is 600, so a 2400 px root over a 1600 px
                            // content area gives 800 and hides the bars.
                            heightDiff = relativeContent.getRootView().getHeight() - relativeContent.getHeight();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A large height difference means the soft keyboard is showing
                        if (heightDiff > dpToPx(context, 200)) {
                            navigation.setVisibility(View.GONE);
                            bottomNavigationMyfitness.setVisibility(View.GONE);
                            bottomNavigationExpert.setVisibility(View.GONE);
                        } else {
                            // Only bars whose flag is set come back; the others keep whatever
                            // visibility the current screen gave them.
                            if (is_support)
                                navigation.setVisibility(View.VISIBLE);
                            if (is_fitness)
                                bottomNavigationMyfitness.setVisibility(View.VISIBLE);
                            if (is_expert)
                                bottomNavigationExpert.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * applyDimension with COMPLEX_UNIT_DIP multiplies by the display density, so 200 dp at density
     * 2.0 gives 400 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Prompts the user for permission to use the device location.
     */
    private void getLocationPermission() {
        /*
         * Request location permission, so that we can get the location of the
         * device.
         */
        if (ContextCompat.checkSelfPermission(this.getApplicationContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // Permission already granted, so the fix is fetched at once and the read in onCreate
            // sees it.
            locationPermissionGranted = true;
            fetchCurrentLocation();
        } else {
            // The request is asynchronous. Its answer arrives in onRequestPermissionsResult, after
            // onCreate has already stored the old coordinates.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since a single permission is requested. A denial, or
        // an empty result when the prompt is dismissed, leaves the location and preferences
        // unchanged.
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locationPermissionGranted = true;
            fetchCurrentLocation();
            // Read from the static field after the fetch, so the preferences get the new fix, or
            // the old value when no provider had a last known location.
            current_latitude = String.valueOf(currentLocation.latitude);
            current_longitude = String.valueOf(currentLocation.longitude);
            PrefConnect.writeString(context, PrefConnect.CURRENT_LAT, current_latitude);
            PrefConnect.writeString(context, PrefConnect.CURRENT_LONG, current_longitude);
        }
    }

    /**
     * Fetches the device location when permission is granted, otherwise asks for it.
     */
    private void detectCurrentLocation() {
        // Decides between fetching now and asking first. A grant from the prompt leads to
        // fetchCurrentLocation through onRequestPermissionsResult instead.
        if (locationPermissionGranted) {
            fetchCurrentLocation();
        } else {
            getLocationPermission();
        }
    }

    /**
     * Uses the most recent last known location of the network and GPS providers,
     * which may be missing when no location is available.
     */
    private void fetchCurrentLocation() {
        // Each provider read sits in its own try block, so a SecurityException from one still lets
        // the other be read.
        Location net_loc = null, gps_loc = null, finalLoc = null;
        try {
            net_loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        try {
            gps_loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // When both providers have a fix, the one with the later getTime wins, and a tie goes to
        // the network. Example: network at 1000 ms and GPS at 900 ms picks the network fix.
        if (gps_loc != null && net_loc != null) {
            if (net_loc.getTime() >= gps_loc.getTime())
                finalLoc = net_loc;
            else
                finalLoc = gps_loc;
        } else {

            if (gps_loc != null) {
                finalLoc = gps_loc;
            } else if (net_loc != null) {
                finalLoc = net_loc;
            }
        }

        // With no fix from either provider, the previous value is kept, which is (0, 0) in a fresh
        // process.
        if (finalLoc != null) {
            currentLocation = new LatLng(finalLoc.getLatitude(), finalLoc.getLongitude());
        }
    }

    /**
     * Returns the shared static LatLng as it stands, without fetching; callers get (0, 0) until a
     * fix has been found.
     */
    public static LatLng getCurrentLocation() {
        return currentLocation;
    }

    /**
     * Here the home class detail call is used only for the notification count. The badge is
     * written only when the status is "1" and is_cart_visible is false when the reply arrives, so
     * a reply landing on a shop screen leaves the cart count alone.
     */
    private void setClasses() {
        apiService.callHomeClassDetailAPI(language, user_id).enqueue(new Callback<ClassDetailResponse>() {
            @Override
            public void onResponse(Call<ClassDetailResponse> call, Response<ClassDetailResponse> response) {
                Log.e("FitnessScheduleResp", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    ClassDetailResponse respClassDetail = response.body();
                    if (respClassDetail != null) {
                        if (respClassDetail.getStatus().equals("1") && !is_cart_visible) {

                            // The same badge view carries the notification count off the shop
                            // screens. Any value other than "0" is shown as given.
                            if (!respClassDetail.getData().getNotification().equals("0")) {
                                // For example, a notification value of "5" shows "5" on the badge.
                                txtCartCount.setText(respClassDetail.getData().getNotification());
                                txtCartCount.setVisibility(View.VISIBLE);
                            } else {
                                txtCartCount.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ClassDetailResponse> call, Throwable t) {
                // String.valueOf turns a null message into "null", because Log rejects a null
                // message.
                Log.e("FitnessScheduleRespFail", String.valueOf(t.getMessage()));
            }
        });
    }
}
