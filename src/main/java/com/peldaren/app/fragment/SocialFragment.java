/*
 * Shows a paged feed of social posts in a RecyclerView, loading ten-item pages from the social
 * list API through Retrofit. loadFirstPage resets to page 1 and replaces the adapter contents. The
 * scroll listener calls loadNextPage as the user nears the end, appending results until the
 * running item count reaches the server's total count. Typing a search, choosing a sort in the
 * options menu and swiping to refresh each restart from page 1, and every request reads the
 * current sort and search. A response is applied only while its call is still the latest one
 * stored, so superseded or cancelled requests leave the list alone.
 */
package com.peldaren.app.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peldaren.app.MainActivity;
import com.peldaren.app.R;
import com.peldaren.app.activity.NewPostActivity;
import com.peldaren.app.adapter.SocialPostPaginationAdapter;
import com.peldaren.app.adapter.SocialPostViewAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.SocialListResponse;
import com.peldaren.app.pagination.PaginationAdapterCallback;
import com.peldaren.app.pagination.PaginationScrollListener;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SocialFragment extends Fragment implements ActionBar.OnMenuVisibilityListener, PaginationAdapterCallback {
    /**
     * Static, so it is shared by every instance. It is the adapter's list, the accumulated feed
     * that the adapter's positions index.
     */
    public static List<SocialListResponse.Datum> social_list;
    /**
     * These five fields are set by ButterKnife.bind in onCreateView and set back to null by
     * unbinder.unbind in onDestroyView.
     */
    @BindView(R.id.recycleSocialPost)
    RecyclerView recycleSocialPost;

    @BindView(R.id.relative_content)
    LinearLayout relativeContent;
    @BindView(R.id.img_newpost)
    ImageView imgAddPost;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.liear_search)
    LinearLayout liearSearch;

    ProgressDialog progressDialog;
    SocialPostViewAdapter socialPostViewAdapter;

    // Pagination implementation
    private static final int PAGE_START = 1;

    Unbinder unbinder;
    LinearLayoutManager linearLayoutManager;

    /**
     * Read by the scroll listener to decide whether to ask for more. It is set while a next-page
     * request is in flight, cleared when that request answers or fails, and cleared by
     * loadFirstPage.
     */
    private boolean isLoading = false;
    /**
     * Recomputed after each page by comparing total_count with TOTAL_PAGES; once it is true,
     * loadMoreItems stops requesting pages.
     */
    private boolean isLastPage = false;

    /**
     * Holds the value from this instance's most recent first-page response. It
     * is set from the response's total count.
     */
    private int TOTAL_PAGES;
    /**
     * Number of items loaded so far. The first page counts as 10, and each later page adds its
     * actual result size.
     */
    private int total_count;
    /**
     * The most recently started request of each kind. Callbacks compare their own call with these
     * fields and drop responses from any older call.
     */
    private Call<SocialListResponse> firstPageCall, nextPageCall;

    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Page number sent by callcandidates. loadMoreItems increments it before loadNextPage, and
     * loadFirstPage resets it to 1.
     */
    private int currentPage = PAGE_START;
    private SocialPostPaginationAdapter jobsAdapter;

    ApiService apiService;
    String user_id, language, current_lat, current_long;
    Context context;
    /**
     * Sort code sent with every request: 1 newest, 2 my city, 3 by rating, 4 by comments, as set
     * in onOptionsItemSelected.
     */
    String sort = "1";
    /**
     * Search text sent with every request; it stays empty until the user types.
     */
    String search = "";

    MainActivity mainActivity;
    String from_where;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is a MainActivity; mainActivity supplies the
        // toolbar that onCreateView installs.
        mainActivity = (MainActivity) context;
    }


    public SocialFragment() {

    }

    /**
     * Stores the from argument that onCreateView reads; the value "home" hides the search row and
     * the options menu.
     */
    public static SocialFragment newInstance(String from) {
        SocialFragment fragment = new SocialFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_social, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        context = getContext();
        // Stored preferences with fallbacks: language "1", both coordinates "0" and an empty user
        // id. They are read once per view creation and reused by every request.
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        current_lat = PrefConnect.readString(context, PrefConnect.CURRENT_LAT, "0");
        current_long = PrefConnect.readString(context, PrefConnect.CURRENT_LONG, "0");
        user_id = PrefConnect.readString(context, PrefConnect.USER_ID, "");
        apiService = RetrofitSingleton.createService(ApiService.class);
        // Requires the arguments that newInstance sets, with a non-null "from" value;
        // from_where.equals would throw otherwise.
        from_where = getArguments().getString("from");
        Log.e("SocialFragment", from_where);
        liearSearch.setVisibility(View.GONE);
        // Outside "home", the fragment adds its own sort menu, installs the activity's toolbar as
        // the action bar and shows the search row.
        if (!from_where.equals("home")) {
            setHasOptionsMenu(true);
            mainActivity.setSupportActionBar(mainActivity.myToolbar);
            liearSearch.setVisibility(View.VISIBLE);
        }

        imgAddPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), NewPostActivity.class);
                startActivity(intent);

            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Every text change stores the query and requests page 1 again, so typing sends
                // one request per character change. loadFirstPage replaces the adapter's list.
                search = s.toString();
                loadFirstPage();


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // jobsAdapter owns the list the feed displays; loadFirstPage and loadNextPage change that
        // list only through this adapter.
        jobsAdapter = new SocialPostPaginationAdapter(getContext(), "home");

        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycleSocialPost.setLayoutManager(linearLayoutManager);

        recycleSocialPost.setItemAnimator(new DefaultItemAnimator());

        recycleSocialPost.setAdapter(jobsAdapter);
        recycleSocialPost.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // currentPage must be raised before loadNextPage because callcandidates reads it.
                // It is raised even when isLastPage is true; loadFirstPage later sets it back to
                // 1.
                currentPage += 1;
                Log.e("current page", " " + currentPage);
                Log.e("isLastPage page", " " + isLastPage);

                if (!isLastPage) {
                    isLoading = true;
                    loadNextPage();
                } else {
                    isLoading = false;
                }
            }

            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        // Initial load. The search watcher registered above fires only when the user edits the
        // text, not when it is registered.
        loadFirstPage();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 2500 ms on the main thread before refreshing, so the spinner stays up at
                // least that long; doRefresh then stops it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefresh();
                    }
                }, 2500);

            }
        });

        return rootView;
    }

    private Call<SocialListResponse> callcandidates() {
        Log.e("SocialListReq", "Language:" + language + "\nCurrentLat:" + current_lat + "\nCurrentLong:" + current_long + "\nUserId:" + user_id + "\nSort:" + sort + "\nSearch:" + search);
        // Builds a fresh Call on each use, with the current page, sort and search fixed at this
        // moment, so later changes do not affect a request already sent.
        return this.apiService.callSocialListAPI(language, current_lat, current_long, user_id, currentPage, sort, search);
    }

    /**
     * Resets to page 1. The page is the last one when its 10 items reach the parsed total count;
     * for example, a total count of "4" marks page 1 as last.
     */
    private void loadFirstPage() {
        Log.e("loadfirstpage", "loadFirstPage: ");
        currentPage = PAGE_START;
        // Cancelling both calls and nulling nextPageCall makes any late callback fail the identity
        // checks here and in loadNextPage, so a page from the old query cannot be appended to the
        // new list.
        if (firstPageCall != null) firstPageCall.cancel();
        if (nextPageCall != null) nextPageCall.cancel();
        nextPageCall = null;
        // Clears the flag that a cancelled next-page call would otherwise leave set, which would
        // block any further loading.
        isLoading = false;

        firstPageCall = callcandidates();
        firstPageCall.enqueue(new Callback<SocialListResponse>() {
            @Override
            public void onResponse(Call<SocialListResponse> call, Response<SocialListResponse> response) {
                // Drops responses from a first-page call that a later search, sort or refresh has
                // replaced.
                if (call != firstPageCall) return;
                // An error status or an empty body leaves the current list and the paging state
                // unchanged.
                if (!response.isSuccessful() || response.body() == null) return;
                social_list = new ArrayList<>();
                social_list = jobsAdapter.getMovies();
                List<SocialListResponse.Datum> results = response.body().getData();

                Log.e("CandidateResponse", new Gson().toJson(response.body()));
                // parseInt throws on a non-numeric or null total count, before the list is
                // touched.
                TOTAL_PAGES = Integer.parseInt(response.body().getTotalCount());

                // clear followed by addAll replaces the whole feed, whatever pages were shown
                // before.
                jobsAdapter.clear();
                jobsAdapter.addAll(results);
                // Page 1 counts as 10 items whatever results.size() is, so the sums in
                // loadNextPage start from a full first page.
                total_count = 10;
                if (total_count >= TOTAL_PAGES) isLastPage = true;
                else isLastPage = false;

            }

            @Override
            public void onFailure(Call<SocialListResponse> call, Throwable t) {
                t.printStackTrace();
                Log.e("fail", String.valueOf(t.getMessage()));

            }
        });
    }

    private void loadNextPage() {
        Log.e("Constraints", "loadNextPage: " + currentPage);
        // Uses currentPage as loadMoreItems has already raised it, or unchanged when called from
        // retryPageLoad.
        nextPageCall = callcandidates();
        nextPageCall.enqueue(new Callback<SocialListResponse>() {
            @Override
            public void onResponse(Call<SocialListResponse> call, Response<SocialListResponse> response) {
                // Once loadFirstPage or another load has started, nextPageCall is null or newer,
                // so this response is ignored.
                if (call != nextPageCall) return;

                Log.e("Constraints", "onResponse: " + currentPage + (response.raw().cacheResponse() != null ? "Cache" : "Network"));
                social_list = new ArrayList<>();
                social_list = jobsAdapter.getMovies();
                // The adapter's footer takes the place of the last item, so no footer follows a page.
                jobsAdapter.removeLoadingFooter();
                isLoading = false;

                List<SocialListResponse.Datum> results = response.body().getData();
                jobsAdapter.addAll(results);
                // Worked example with a total count of 25: page 1 sets the count to 10, page 2
                // with 10 items gives 20 and is not last, and page 3 with 5 items gives 25, which
                // sets isLastPage.
                total_count = total_count + results.size();
                if (total_count >= TOTAL_PAGES) isLastPage = true;
                else isLastPage = false;


            }

            @Override
            public void onFailure(Call<SocialListResponse> call, Throwable t) {
                t.printStackTrace();
                // Cancelled calls also report here; the identity check keeps them from clearing
                // isLoading or showing the toast.
                if (call != nextPageCall) return;
                isLoading = false;
                GlobalMethods.Toast(context, context.getString(R.string.internet));
            }
        });
    }

    private void doRefresh() {

        if (firstPageCall != null && firstPageCall.isExecuted()) {
            firstPageCall.cancel();
        }
        // Clears the adapter's own list and redraws at once, so the feed stays empty until
        // loadFirstPage answers.
        jobsAdapter.getMovies().clear();
        jobsAdapter.notifyDataSetChanged();
        loadFirstPage();
        // Stops the spinner as soon as the request is queued, not when it completes.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void retryPageLoad() {
        // Repeats the request for the current page number, because currentPage is not changed
        // here.
        loadNextPage();
    }

    private void setSocialList() {
        Log.e("SocialListReq", "Language:" + language + "\nCurrentLat:" + current_lat + "\nCurrentLong:" + current_long + "\nUserId:" + user_id + "\nSort:" + sort + "\nSearch:" + search);
        apiService.callSocialListAPI(language, current_lat, current_long, user_id, 1, sort, search).enqueue(new Callback<SocialListResponse>() {
            @Override
            public void onResponse(Call<SocialListResponse> call, Response<SocialListResponse> response) {
                Log.e("SocialListResp", new Gson().toJson(response.body()));
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    SocialListResponse socialListResponse = response.body();
                    if (socialListResponse != null) {
                        if (socialListResponse.getStatus().equals("1")) {

                            social_list = new ArrayList<>();
                            social_list = socialListResponse.getData();
                            if (recycleSocialPost != null) {
                                recycleSocialPost.setVisibility(View.VISIBLE);
                                socialPostViewAdapter = new SocialPostViewAdapter(context, social_list, "home");
                                recycleSocialPost.setAdapter(socialPostViewAdapter);
                                recycleSocialPost.setLayoutManager(new LinearLayoutManager(getContext()));
                            }

                        } else {
                            if (recycleSocialPost != null)
                                recycleSocialPost.setVisibility(View.GONE);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<SocialListResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.social_filter_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each sort choice restarts at page 1 with its new code. Items that match no case are also
        // reported as handled, because true is returned for every item.
        switch (item.getItemId()) {

            case R.id.action_my_city:

                sort = "2";
                loadFirstPage();
                break;
            case R.id.action_newest:

                sort = "1";
                loadFirstPage();

                break;

            case R.id.action_by_rating:

                sort = "3";
                loadFirstPage();

                break;
            case R.id.action_by_comments:
                sort = "4";
                loadFirstPage();
                break;
        }
        return true;
    }

    private void callSocial() {
        if (GlobalMethods.isNetworkAvailable(context)) {
            setSocialList();

        } else {
            GlobalMethods.Toast(context, getString(R.string.internet));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Sets the bound view fields back to null, as SocialFragment_ViewBinding.unbind shows.
        unbinder.unbind();
    }

    @Override
    public void onMenuVisibilityChanged(boolean isVisible) {
        // Acts only while the fragment is visible and only on API levels up to O: it hides the
        // soft keyboard from the focused view's window and rebuilds the options menu.
        if (isVisible()) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                getActivity().invalidateOptionsMenu();
            }
        }
    }

}
