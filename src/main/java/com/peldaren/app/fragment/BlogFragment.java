/*
 * Shows a list of blog entries in a RecyclerView. When the view is created it reads the saved
 * language id and builds the API client. If a network is available it requests the blogs for that
 * language; otherwise it only shows a toast. The Retrofit callback fills the list only when the
 * reply's status is "1" and the view still exists. ButterKnife binds recycleBlogs in onCreateView
 * and nulls it in onDestroyView, so a late reply sees null and is dropped.
 */
package com.peldaren.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peldaren.app.R;
import com.peldaren.app.adapter.BlogsAdapterAdapter;
import com.peldaren.app.api.ApiService;
import com.peldaren.app.api.RetrofitSingleton;
import com.peldaren.app.apiModel.BlogListResponse;
import com.peldaren.app.utils.GlobalMethods;
import com.peldaren.app.utils.PrefConnect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlogFragment extends Fragment {

    /**
     * Handle returned by ButterKnife.bind; it must be released in onDestroyView so the bound views
     * are not kept after the view is gone.
     */
    Unbinder unbinder;
    Context context;
    /**
     * Language id from preferences, "1" when nothing is stored, and the only parameter of the blog
     * request.
     */
    String language;

    @BindView(R.id.recycleBlogs)
    RecyclerView recycleBlogs;

    BlogsAdapterAdapter blogsAdapterAdapter;
    List<BlogListResponse.Datum> blog_list;
    ApiService apiService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blog, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getContext();
        language = PrefConnect.readString(context, PrefConnect.LANGUAGE_ID, "1");
        apiService = RetrofitSingleton.createService(ApiService.class);
        // Without a network no request is made, so the list stays empty and the toast is the only
        // feedback.
        if (GlobalMethods.isNetworkAvailable(context)) {
            setBlogList();
        } else {
            GlobalMethods.Toast(context, getString(R.string.internet));
        }
        return view;
    }

    private void setBlogList() {
        Log.e("BlogReq", "Language:" + language);
        // enqueue runs the call in the background and Retrofit delivers onResponse or onFailure on
        // the Android main thread, so the callback can touch views directly.
        apiService.callBlogAPI(language).enqueue(new Callback<BlogListResponse>() {
            @Override
            public void onResponse(Call<BlogListResponse> call, Response<BlogListResponse> response) {
                // Logged before the success check; for a non-2xx reply the body is null and Gson
                // writes "null".
                Log.e("BlogResp", new Gson().toJson(response.body()));
                if (response.isSuccessful()) {
                    BlogListResponse blog_list_response = response.body();
                    // recycleBlogs is null once onDestroyView has unbound the view, so a reply
                    // that arrives after the fragment left the screen is ignored here. Only status
                    // "1" fills the list; any other value leaves it empty.
                    if (recycleBlogs != null && blog_list_response != null && blog_list_response.getStatus().equals("1")) {
                        blog_list = new ArrayList<>();
                        blog_list = blog_list_response.getData();
                        blogsAdapterAdapter = new BlogsAdapterAdapter(context, blog_list);
                        recycleBlogs.setAdapter(blogsAdapterAdapter);
                        recycleBlogs.setLayoutManager(new LinearLayoutManager(getContext()));

                    }
                }
            }

            // A network or parsing failure shows nothing and the list stays empty.
            @Override
            public void onFailure(Call<BlogListResponse> call, Throwable t) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is what the null check in the response callback relies on.
        unbinder.unbind();
    }


}
