/*
 * Shows the details of one offer read from the static list ShopsOffersFragment.dummy_shop_list,
 * always the entry at index 0, and lets the user add it to a cart. onCreate binds the views and
 * reads the offer id, language and user id. Each onResume calls setInt, which fills the color and
 * size pickers, prices, specifications and an auto-scrolling image pager. The available stock
 * lives in stock_quatity and changes as the color and size listeners fire, and the quantity and
 * add-to-cart clicks check the displayed count against it. setAddToCart reads the selected_status
 * flags from colorList and sizeList and sends the request through Retrofit, with a progress dialog
 * shown until a reply or failure arrives.
 */
package com.peldaren.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidpagecontrol.PageControl;
import com.peldaren.app.R;
import com.peldaren.app.adapter.ColorAdapter;
import com.peldaren.app.adapter.ImageSliderAdapterOffer;
import com.peldaren.app.adapter.SizeAdapter;
import com.peldaren.app.adapter.SpecificationAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.CommonResponse;
import com.peldaren.app.apiModel.OfferPageDummyResponse;
import com.peldaren.app.fragment.ShopsOffersFragment;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OffersDetailActivity extends AppCompatActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.img_profile)
    ImageView imgProfile;
    @BindView(R.id.viewPage)
    ViewPager viewPager;
    @BindView(R.id.page_control)
    PageControl pageControl;
    @BindView(R.id.btn_decrease)
    Button btnDecrease;
    @BindView(R.id.btn_number)
    Button btnNumber;
    @BindView(R.id.btn_increase)
    Button btnIncrease;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.recycleViewcolors)
    RecyclerView recycleViewcolors;
    @BindView(R.id.recycleViewsize)
    RecyclerView recycleViewsize;
    @BindView(R.id.txt_category_name)
    TextView txtCategoryName;
    @BindView(R.id.txt_sub_category)
    TextView txtSubCategory;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_product_price)
    TextView txtProductPrice;
    @BindView(R.id.txt_special_price)
    TextView txtSpecialPrice;
    @BindView(R.id.txt_description)
    TextView txtDescription;
    @BindView(R.id.linear_specification)
    LinearLayout linearSpecification;
    ImageView imgGreen;
    @BindView(R.id.txt_msg)
    TextView txtMsg;
    @BindView(R.id.linear_add_to_cart)
    LinearLayout linearAddToCart;
    @BindView(R.id.recycler_specification)
    RecyclerView recyclerSpecification;
    @BindView(R.id.btn_add_to_cart)
    Button btnAddToCart;
    @BindView(R.id.txt_shipping_price)
    TextView txtShippingPrice;
    ImageSliderAdapterOffer imageSliderAdapter;
    List<OfferPageDummyResponse.Offer.Image> imageList;
    Timer timer;
    List<OfferPageDummyResponse.Offer.Color.Size> sizeList;
    SizeAdapter detailOfferListSizeAdapter;
    List<OfferPageDummyResponse.Offer.Specification> specificationList;
    SpecificationAdapter specificationAdapter;
    /**
     * Requested quantity, starting at 1; the plus and minus clicks reload it from btnNumber's text
     * before changing it, and add-to-cart sends it as a string.
     */
    int number_increase = 1;
    /**
     * Set to false at the end of the first setInt, so the slider timer is scheduled once however
     * many times onResume runs.
     */
    boolean is_first = true;
    Context context;
    /**
     * Index of the shown offer in ShopsOffersFragment.dummy_shop_list; onCreate sets it to 0 and
     * every lookup in setInt uses it.
     */
    int position;
    /**
     * Next page the slider will show; both the swipe listener and the timer's Runnable write it.
     */
    int currentPage = 0;
    final long DELAY_MS = 300;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 2000;//time in milliseconds between successive task executions.
    ColorAdapter colorAdapter;
    ColorAdapter.MenuItemClickListener menuItemClickListener;
    List<OfferPageDummyResponse.Offer.Color> colorList;
    SizeAdapter.SizeItemClickListener sizeItemClickListener;
    String offer_id;
    String language;
    ApiService apiService;
    String user_id;
    ProgressDialog progressDialog;
    /**
     * Filled only when setAddToCart finds a color flagged "1"; otherwise the empty default or the
     * previously found id is sent.
     */
    String color_id = "";
    String size_id = "";
    /**
     * Upper bound for the quantity; setInt sets it from the offer, first color and first size, and
     * the color and size listeners overwrite it.
     */
    int stock_quatity = 0;

    /**
     * Runs once per instance; the offer id, language (default "1") and user id (default empty)
     * read here are reused by every add-to-cart request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_details);
        // Binding has to come before any bound view is touched, such as txtTitle on the next
        // lines.
        ButterKnife.bind(this);
        context = this;
        apiService = RetrofitSingleton.createService(ApiService.class);
        txtTitle.setText(getString(R.string.details));
        position = 0;
        // Reads index 0 of the shared static list, so that list must be filled before this screen
        // starts or get throws.
        offer_id = ShopsOffersFragment.dummy_shop_list.get(position).getId();
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
    }


    /**
     * Handles the quantity, back and add-to-cart clicks; the cart row and the cart button run
     * identical checks.
     */
    @OnClick({R.id.btn_increase, R.id.btn_decrease, R.id.btn_back, R.id.btn_add_to_cart, R.id.linear_add_to_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_increase:
                // The count is re-read from the button text so it follows values written by the
                // listeners; with text "3" and stock 5 it becomes 4, with stock 3 a stock toast is
                // shown and the text stays "3".
                number_increase = Integer.parseInt(btnNumber.getText().toString());

                if (number_increase < stock_quatity) {
                    number_increase = number_increase + 1;
                    btnNumber.setText(number_increase + "");
                } else {
                    GlobalMethods.Toast(context, getString(R.string.out_of_stock));
                }

                break;
            case R.id.btn_decrease:

                // Never goes below 1 from a positive count; text "2" becomes "1" and "1" stays
                // "1", while "0" is written back as "0".
                number_increase = Integer.parseInt(btnNumber.getText().toString());

                if (number_increase > 1) {
                    number_increase = number_increase - 1;
                }
                btnNumber.setText(number_increase + "");

                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.linear_add_to_cart:

                // Order of checks: connectivity first, then a zero count, then the count must not
                // exceed stock_quatity; only when all pass is setAddToCart called.
                if (GlobalMethods.isNetworkAvailable(context)) {
                    if (number_increase == 0) {
                        GlobalMethods.Toast(context, getString(R.string.add_quantity));
                    } else if (number_increase <= stock_quatity) {
                        setAddToCart();
                    } else {
                        GlobalMethods.Toast(context, getString(R.string.out_of_stock));
                    }
                } else {
                    GlobalMethods.Toast(context, context.getString(R.string.internet));
                }


                break;
            case R.id.btn_add_to_cart:

                if (GlobalMethods.isNetworkAvailable(context)) {
                    if (number_increase == 0) {
                        GlobalMethods.Toast(context, getString(R.string.add_quantity));
                    } else if (number_increase <= stock_quatity) {
                        setAddToCart();
                    } else {
                        GlobalMethods.Toast(context, getString(R.string.out_of_stock));
                    }
                } else {
                    GlobalMethods.Toast(context, context.getString(R.string.internet));
                }


                break;
        }
    }


    /**
     * Collects the selected color and size ids, shows a blocking progress dialog and posts the
     * add-to-cart call asynchronously; the dialog is dismissed in both callbacks.
     */
    private void setAddToCart() {


        // The first color whose selected_status equals "1" wins and the loop stops there; setInt
        // and the color listener mark entry 0 so one is normally found.
        if (colorList.size() > 0) {
            for (int colorPos = 0; colorPos < colorList.size(); colorPos++) {

                if (colorList.get(colorPos).getSelected_status().equals("1")) {
                    color_id = colorList.get(colorPos).getColorId();
                    break;
                }
            }
        }

        // Same first-match rule for sizes, using whatever list the color listener last assigned to
        // sizeList.
        if (sizeList.size() > 0) {
            for (int sizePos = 0; sizePos < sizeList.size(); sizePos++) {

                if (sizeList.get(sizePos).getSelected_status().equals("1")) {
                    size_id = sizeList.get(sizePos).getSizeId();
                    break;
                }
            }
        }

        // Indeterminate dialog with empty title and message, then given a transparent window and
        // the custom progress layout.
        progressDialog = ProgressDialog.show(context, "", "", true);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.dialog_progress);

        Log.e("AddToCartReq", "\nLanguage: " + language + "\noffer_id: " + offer_id + "\nnumber_increase: " + number_increase +
                "\nuser_id: " + user_id + "\ncolor_id: " + color_id + "\nsize_id: " + size_id + "\nType: " + "1");
        // The quantity goes as text and the last argument is always "1"; Retrofit runs the call
        // off the main thread and delivers the callbacks on it on Android.
        apiService.callAddToCartAPI(language, offer_id, number_increase + "", user_id, color_id, size_id, "1").enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {

                Log.e("AddToCartResp", new Gson().toJson(response.body()));

                // Dismissed before the result is examined so the dialog closes for every HTTP
                // status.
                progressDialog.dismiss();

                if (response.isSuccessful()) {

                    CommonResponse commonResponse = response.body();

                    if (commonResponse != null) {
                        // Status "1" and any other status both toast the server's message; an
                        // unsuccessful response or empty body shows nothing.
                        if (commonResponse.getStatus().equals("1")) {
                            GlobalMethods.Toast(context, commonResponse.getMessage());
                        } else {

                            GlobalMethods.Toast(context, commonResponse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

                // Network or conversion failures close the dialog and show the connectivity
                // message.
                progressDialog.dismiss();
                GlobalMethods.Toast(context, context.getString(R.string.internet));

            }
        });


    }

    /**
     * setInt runs on every resume, so adapters, texts and stock are rebuilt each time the screen
     * returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setInt();
    }

    /**
     * Fills every view from the offer at position and sets the starting stock; later assignments
     * narrow it, e.g. offer quantity 10, first color 6, first size 2 leaves stock_quatity at 2.
     */
    private void setInt() {

        stock_quatity = Integer.parseInt(ShopsOffersFragment.dummy_shop_list.get(position).getQuantity());

        // Size taps replace the stock with the tapped size's quantity and update the stock
        // message.
        sizeItemClickListener = new SizeAdapter.SizeItemClickListener() {
            @Override
            public void ItemClick(int position, int quantity) {

                stock_quatity = quantity;
                if (stock_quatity == 0) {
                    txtMsg.setText(getString(R.string.out_of_stock));
                } else {
                    txtMsg.setText(getString(R.string.in_stock));
                }


                // When the current count exceeds the new stock only the text is reset, e.g. count
                // 4 and a size quantity of 3 shows "0"; number_increase itself is unchanged.
                if (number_increase > stock_quatity) {
                    btnNumber.setText("0");
                }


            }
        };

        // Color taps apply the same stock handling, then swap the size picker to the sizes of the
        // tapped color.
        menuItemClickListener = new ColorAdapter.MenuItemClickListener() {
            @Override
            public void ItemClick(int position, int quantity) {

                stock_quatity = quantity;
                if (stock_quatity == 0) {
                    txtMsg.setText(getString(R.string.out_of_stock));
                } else {
                    txtMsg.setText(getString(R.string.in_stock));
                }

                if (number_increase > stock_quatity) {
                    btnNumber.setText("0");
                }

                sizeList = new ArrayList<>();
                // Here position is the tapped color's index, which shadows the field, so the offer
                // index is reached through OffersDetailActivity.this.position.
                sizeList = ShopsOffersFragment.dummy_shop_list.get(OffersDetailActivity.this.position).getColors().get(position).getSizes();
                if (sizeList.size() > 0) {
                    // Marking the first size of the tapped color lets setAddToCart find a size id
                    // even if no size is tapped afterwards.
                    ShopsOffersFragment.dummy_shop_list.get(OffersDetailActivity.this.position).getColors().get(position).getSizes().get(0).setSelected_status("1");
                }
                detailOfferListSizeAdapter = new SizeAdapter(context, sizeList, sizeItemClickListener);
                recycleViewsize.setAdapter(detailOfferListSizeAdapter);
                // A new adapter and layout manager are attached on every color tap.
                recycleViewsize.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

            }
        };

        colorList = new ArrayList<>();
        colorList = ShopsOffersFragment.dummy_shop_list.get(position).getColors();

        // The first color becomes the default selection and its quantity replaces the offer-level
        // stock.
        if (colorList.size() > 0) {
            stock_quatity = Integer.parseInt(ShopsOffersFragment.dummy_shop_list.get(position).getColors().get(0).getQuantity());
        }
        if (colorList.size() > 0) {
            ShopsOffersFragment.dummy_shop_list.get(position).getColors().get(0).setSelected_status("1");
        }

        colorAdapter = new ColorAdapter(context, colorList, menuItemClickListener);
        recycleViewcolors.setAdapter(colorAdapter);
        recycleViewcolors.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        sizeList = new ArrayList<>();
        // get(0) throws when the offer has no colors; the catch keeps sizeList as the empty list
        // built just above.
        try {
            sizeList = ShopsOffersFragment.dummy_shop_list.get(position).getColors().get(0).getSizes();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first size becomes the default selection and its quantity is the final starting
        // stock.
        if (sizeList.size() > 0) {
            ShopsOffersFragment.dummy_shop_list.get(position).getColors().get(0).getSizes().get(0).setSelected_status("1");

            stock_quatity = Integer.parseInt(ShopsOffersFragment.dummy_shop_list.get(position).getColors().get(0).getSizes().get(0).getQuantity());
            Log.e("QUANTITY", stock_quatity + " nan");
        }

        // The message reflects whichever quantity was assigned last: offer, first color or first
        // size.
        if (stock_quatity == 0) {
            txtMsg.setText(getString(R.string.out_of_stock));
        } else {
            txtMsg.setText(getString(R.string.in_stock));
        }


        detailOfferListSizeAdapter = new SizeAdapter(context, sizeList, sizeItemClickListener);
        recycleViewsize.setAdapter(detailOfferListSizeAdapter);
        recycleViewsize.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        specificationList = new ArrayList<>();
        specificationList = ShopsOffersFragment.dummy_shop_list.get(position).getSpecification();
        // The specification block is made visible only when the list has entries; with none its
        // visibility is left as is.
        if (specificationList.size() != 0) {
            linearSpecification.setVisibility(View.VISIBLE);

            specificationAdapter = new SpecificationAdapter(context, specificationList);
            recyclerSpecification.setLayoutManager(new LinearLayoutManager(context));
            recyclerSpecification.setAdapter(specificationAdapter);

        }


        txtCategoryName.setText(ShopsOffersFragment.dummy_shop_list.get(position).getName());
        txtSubCategory.setText(ShopsOffersFragment.dummy_shop_list.get(position).getCategoryName());

        // Regular price appears in two views and the discount price in a third, each formatted by
        // GlobalMethods.setFormatPrices and prefixed with "$".
        txtPrice.setText("$" + GlobalMethods.setFormatPrices(context, ShopsOffersFragment.dummy_shop_list.get(position).getPrice()));
        txtProductPrice.setText("$" + GlobalMethods.setFormatPrices(context, ShopsOffersFragment.dummy_shop_list.get(position).getPrice()));
        txtSpecialPrice.setText("$" + GlobalMethods.setFormatPrices(context, ShopsOffersFragment.dummy_shop_list.get(position).getDiscountPrice()));


        // Shipping text is set only when the offer has a shipping price; otherwise the view keeps
        // its layout text.
        if (ShopsOffersFragment.dummy_shop_list.get(position).getShippingPrice() != null) {
            txtShippingPrice.setText("$" + GlobalMethods.setFormatPrices(context, ShopsOffersFragment.dummy_shop_list.get(position).getShippingPrice()));
        }

        txtDescription.setText(ShopsOffersFragment.dummy_shop_list.get(position).getDescription());


        // This list both feeds the pager and sets the wrap-around point of the auto-advance.
        imageList = ShopsOffersFragment.dummy_shop_list.get(position).getImages();

        imageSliderAdapter = new ImageSliderAdapterOffer(context, imageList);
        viewPager.setAdapter(imageSliderAdapter);

        pageControl.setViewPager(viewPager);


        // Recording the scrolled position lets automatic advancing continue from the page the user
        // swiped to.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int i1) {
                currentPage = position;
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // Only the first resume creates the timer; later resumes reuse it, and its Runnable reads
        // the currentPage and imageList fields as they are at each tick.
        if (is_first) {
            //Create handler for invoking the method
            final Handler handler = new Handler();
            // Wraps to page 0 once currentPage reaches the image count, then shows currentPage and
            // moves it on; with 3 images the pages go 0, 1, 2, 0.
            final Runnable Update = new Runnable() {
                public void run() {
                    if (currentPage == imageList.size()) {
                        currentPage = 0;
                    }

                    String value = String.valueOf(currentPage + 1);
                    try {

                        viewPager.setCurrentItem(currentPage++, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };

            // The timer first fires after DELAY_MS and then every PERIOD_MS on its own thread;
            // posting to a Handler created in onResume runs the page change on the main thread,
            // where ViewPager must be touched.
            timer = new Timer(); // This will create a new Thread
            timer.schedule(new TimerTask() { // task to be scheduled

                @Override
                public void run() {
                    handler.post(Update);
                }
            }, DELAY_MS, PERIOD_MS);
        }
        is_first = false;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from posting page changes after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back button in the layout also routes here through onViewClicked.
        finish();
    }
}
