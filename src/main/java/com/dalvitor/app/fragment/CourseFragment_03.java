/*
 * Shows a scrollable strip of eleven episode-range tabs above a list of courses fetched from a
 * course-list endpoint, and opens the search screen when the search area is tapped. initView fills
 * TopList, builds the tabs from it through initTopList and loads the first range. Each tab
 * selection maps the tab's title to a start index, calls initRVList with it and stores the same
 * index in pageNum. initRVList posts a JSON query, keeps the call in mCall, and on a successful
 * response passes the parsed course list to setAdapter, which builds a fresh adapter that numbers
 * rows from pageNum. The pull-to-refresh and load-more gestures only close their indicators and
 * fetch nothing.
 */
package com.dalvitor.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.dalvitor.app.R;
import com.dalvitor.app.activity.PsVideoDetailsActivity2;
import com.dalvitor.app.activity.ResourceDetailActivity;
import com.dalvitor.app.activity.SearchActivity;
import com.dalvitor.app.adapter.PSListAdapter;
import com.dalvitor.app.data.PSlistBean;
import com.dalvitor.app.data.PsListInfo;
import com.dalvitor.app.net.APi;
import com.dalvitor.app.net.Constant;
import com.dalvitor.common.base.BaseFragment;
import com.dalvitor.common.base.BaseRecyclerHolder;
import com.dalvitor.common.bean.LeftListBean;
import com.dalvitor.common.bean.PPT_Rmjc_bean;
import com.dalvitor.common.view.RoundCornerImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CourseFragment_03 extends BaseFragment {

    private View rootView;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Tab titles in tab order; initTopList copies each title onto a tab, and onTabSelected
     * compares against these same strings, so a title changed here without its matching branch
     * leaves that tab issuing no request.
     */
    private ArrayList<LeftListBean> TopList = new ArrayList<>();
    private RecyclerView mRecyclerView_left;
    private RecyclerView mRecyclerView_right;
    private String search = "";
    private ArrayList<LeftListBean> mList_left = new ArrayList<LeftListBean>();
    private ArrayList mList_right = new ArrayList();
    private int page = 1;
    TabLayout mTabLayout;
    String mType = "";
    PSListAdapter mPSListAdapter;
    ArrayList<PPT_Rmjc_bean.DataBean.SearchListsBean> mData = new ArrayList<>();
    /**
     * Index of the first episode in the chosen range; setAdapter reads it when a response arrives,
     * so under pageNum 100 the row at position 0 is labelled episode 101.
     */
    int pageNum = 0;
    /**
     * Latest request queued by initRVList, kept so the next call can cancel it first.
     */
    Call<ResponseBody> mCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root the attach flag has no effect, so the layout's own root view is
        // returned without layout params from a parent.
        rootView = inflater.inflate(R.layout.frgment_course_jc, null, true);
        return rootView;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {

        CommonTitleBar titleBar = rootView.findViewById(org.devio.hi.ui.R.id.titleBar);

        mRefreshLayout = rootView.findViewById(R.id.mRefreshLayout);
        mTabLayout = rootView.findViewById(R.id.tablayout);
        mTabLayout.setVisibility(View.VISIBLE);

        mRecyclerView_right = rootView.findViewById(R.id.mRecyclerView_right);

        // Eleven ranges of 100 episodes each, except the last, which covers 1001 to 1051; only the
        // first entry is flagged true.
        TopList.add(new LeftListBean("天天足球教学001-100","SALON",true));
        TopList.add(new LeftListBean("天天足球教学101-200","SALON",false));
        TopList.add(new LeftListBean("天天足球教学201-300","SALON",false));
        TopList.add(new LeftListBean("天天足球教学301-400","SALON",false));
        TopList.add(new LeftListBean("天天足球教学401-500","SALON",false));
        TopList.add(new LeftListBean("天天足球教学501-600","SALON",false));
        TopList.add(new LeftListBean("天天足球教学601-700","SALON",false));
        TopList.add(new LeftListBean("天天足球教学701-800","SALON",false));
        TopList.add(new LeftListBean("天天足球教学801-900","SALON",false));
        TopList.add(new LeftListBean("天天足球教学901-1000","SALON",false));
        TopList.add(new LeftListBean("天天足球教学1001-1051","SALON",false));
        rootView.findViewById(R.id.ll_sousuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });
        initTopList();
        // Tabs are added before the selection listener is attached, so the first tab's automatic
        // selection fires no callback; this call loads the first range directly while pageNum is
        // still 0.
        initRVList("0", "100");
    }

    //右边的列表
    private void initRVList(String start, String count) {
        // A new Retrofit instance is built per request with no converter factory, so the API
        // yields a raw ResponseBody and the JSON is parsed by hand with Gson in onResponse.
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(Constant.PS_URL)
                .build();
        APi api = mRetrofit.create(APi.class);
        PsListInfo mPsListInfo = new PsListInfo();
        // Type, classify, count and cid are fixed, so each tab's request differs only in start,
        // for example "200" for the 201-300 tab.
        mPsListInfo.setType("ALL");
        mPsListInfo.setClassify("SALON");
        mPsListInfo.setStart(start);
        mPsListInfo.setCount("100");
        mPsListInfo.setCid("005");

        // The query object is serialized with Gson and sent as a UTF-8 JSON body.
        Call<ResponseBody> call = api.getPS_List(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(mPsListInfo)));
        // Only the newest request may fill the list.
        if (mCall != null) {
            mCall.cancel();
        }
        mCall = call;
        // On Android, Retrofit delivers these callbacks on the main thread, so onResponse may
        // touch views and read pageNum directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Both indicators are closed on every response, including error statuses, before
                // the body is checked.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();

                // Retrofit leaves body() null for non-2xx responses, so an error status skips
                // parsing and the list shown before stays in place.
                if (response != null && response.body() != null) {
                    try {
                        // string() reads the whole body in one pass and closes it; a failed read
                        // throws the IOException handled below.
                        String json = response.body().string();
                        Log.e("jsonlly2", json);

                        PSlistBean mDataBean = new Gson().fromJson(json, PSlistBean.class);
                        List<PSlistBean.CourseListBean> courseListBeans = mDataBean.getCourseList();
                        setAdapter(courseListBeans);
                        mRefreshLayout.finishRefresh();
                    } catch (IOException e) {
                        Log.e("jsonlly2", e.toString());

                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Pull-to-refresh reloads nothing and only hides the header after 500 ms; a
                // Handler built without a looper binds to the calling thread, here the main thread
                // that delivers the gesture.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.finishRefresh();
                    }
                }, 500);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more closes at once; another range loads only when a different tab is
                // selected.
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Replaces the list's adapter on every response instead of updating the existing one; offset
     * copies pageNum at that moment, and each row is bound from list, the same list handed to
     * updateData.
     */
    private void setAdapter(List<PSlistBean.CourseListBean> list) {
        int offset = pageNum;
        mPSListAdapter = new PSListAdapter(getActivity()) {
            @Override
            public void onBindView(BaseRecyclerHolder holder, int position) {
                PSlistBean.CourseListBean bean = list.get(position);

                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                RoundCornerImageView iv_image = (RoundCornerImageView) holder.getView(R.id.iv_image);
                TextView tv_page = (TextView) holder.getView(R.id.tv_page);
                // Worked example: position 4 under offset 200 gives episode 4 + 1 + 200 = 205,
                // shown as 205 of the fixed total 1051.
                tv_page.setText("天天足球教学第（" + (position + 1 + offset) + "/1051）集");
                tv_title.setText(bean.getCoursename());
                // Every row shows the same bundled logo rather than an image taken from the bean.
                Glide.with(getActivity()).load(R.mipmap.logo).into(iv_image);

                holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //详情页
                        PsVideoDetailsActivity2.launch(getActivity(), "" + bean.getCourseid());
                    }
                });
            }
        };
        mPSListAdapter.updateData(list);
        // The layout manager is replaced together with the adapter on each response.
        mRecyclerView_right.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView_right.setAdapter(mPSListAdapter);

        mPSListAdapter.notifyDataSetChanged();

    }


    /**
     * Returns true only when an active network exists and reports connected; getActivity() must be
     * non-null, so the fragment has to be attached when this runs.
     */
    private boolean isOnline() {

        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        if (netInfo != null && netInfo.isConnected()) {

            return true;

        } else {

            return false;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frgment_template;
    }

    /**
     * Opens the resource detail screen, passing the given JSON text unchanged under the extra key
     * "json".
     */
    public void startAct(String json) {
        Intent intent = new Intent(getActivity(), ResourceDetailActivity.class);
        intent.putExtra("json", json);
        startActivity(intent);
    }

    private void initTopList() {
        // Each tab gets its index as its tag and the title found at that same index in TopList.
        for (int i = 0; i < TopList.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setTag(i);
            tab.setText(TopList.get(i).getTitle());
            mTabLayout.addTab(tab);
        }
        //去除Tab下划线
        mTabLayout.setSelectedTabIndicatorHeight(0);

        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);//滑动模式

        mTabLayout.setOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The title is compared against every branch in turn; a title matching none sends
                // no request and leaves pageNum unchanged.
                String name = tab.getText().toString();

                if (name.equals("天天足球教学001-100"))
                {
                    initRVList("0", "100");
                    // pageNum changes right after the request is queued but before its response
                    // arrives. Each adapter keeps the offset it was built with.
                    pageNum = 0;
                }
                if (name.equals("天天足球教学101-200"))
                {
                    // Worked example: the 101-200 tab sends start "100" and sets pageNum to 100,
                    // so its first row reads episode 101.
                    initRVList("100", "200");
                    pageNum = 100;
                }

                if (name.equals("天天足球教学201-300"))
                {
                    initRVList("200", "300");
                    pageNum = 200;
                }
                if (name.equals("天天足球教学301-400"))
                {
                    initRVList("300", "300");
                    pageNum = 300;
                }
                if (name.equals("天天足球教学401-500"))
                {
                    initRVList("400", "300");
                    pageNum = 400;
                }

                if (name.equals("天天足球教学501-600"))
                {
                    initRVList("500", "300");
                    pageNum = 500;
                }
                if (name.equals("天天足球教学601-700"))
                {
                    initRVList("600", "300");
                    pageNum = 600;
                }

                if (name.equals("天天足球教学701-800"))
                {
                    initRVList("700", "300");
                    pageNum = 700;
                }
                if (name.equals("天天足球教学801-900"))
                {
                    initRVList("800", "300");
                    pageNum = 800;
                }
                if (name.equals("天天足球教学901-1000"))
                {
                    initRVList("900", "300");
                    pageNum = 900;
                }
                if (name.equals("天天足球教学1001-1051"))
                {
                    // Last range: rows are numbered from 1001, and the label total stays 1051.
                    initRVList("1000", "300");
                    pageNum = 1000;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
