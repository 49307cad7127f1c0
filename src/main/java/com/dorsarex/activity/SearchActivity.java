/*
 * Drives the news search screen. It has a row of hot words loaded from the server, a search
 * history read from the local database, and a pull-up-to-load result list. The result list is
 * backed by resultData, which searchNews fills one 20-row page at a time through
 * SearchResultCallback. EventBus messages from other screens update comment, follow, collect and
 * praise state in resultData in place. sendActionRequest posts praise or follow actions for a
 * single item. Both URL builders share one StringBuffer and encrypt the finished path with
 * DesEncryptor.
 */
package com.dorsarex.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.dhutils.DesEncryptor;
import com.dorsarex.dhutils.DialogUtils;
import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.entity.SearchHisBean;
import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;
import com.dorsarex.framework.db.DatabaseHelper;
import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestExecutor;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorsarex.xutils.view.ViewUtils;
import com.dorsarex.xutils.view.annotation.ViewInject;
import com.dorsarex.yinzldemo.VehicleActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.dorsarex.dhutils.DimenUtils;

public class SearchActivity extends VehicleActivity {

    /**
     * Screen width in pixels minus dipToPx(10), computed once in onCreate.
     */
    int searchWidth = 0;
    private LinearLayout emptyLayout;
    LinearLayout historyLayout;
    RelativeLayout contentLayout;

    EditText searchEdit;

    private LayoutInflater inflater;

    @ViewInject(R.id.top_cancel)
    private TextView cancelText;

    @ViewInject(R.id.hotword_1)
    TextView hotWord1;

    @ViewInject(R.id.hotword_2)
    TextView hotWord2;

    @ViewInject(R.id.hotword_3)
    TextView hotWord3;

    @ViewInject(R.id.hotword_4)
    TextView hotWord4;

    @ViewInject(R.id.hotword_5)
    TextView hotWord5;

    @ViewInject(R.id.hotword_6)
    TextView hotWord6;

    private Button searchButton;
    ArrayList<SearchHisBean> historyList;
    SearchHistoryAdapter historyAdapter;
    DatabaseHelper historyDb;

    @ViewInject(R.id.search_fresh)
    PullToRefreshListView resultList;// 结果列表控件
    private ListView historyListView;
    ArrayList<HomeDataDetailBean> resultData;
    HomeDataAdapter searchAdapter;
    /**
     * Page number sent with each search request; searchNews reads it but does not change it.
     */
    int page = 1;
    boolean hasMore = true;
    String keyword = "";// 搜索关键字

    /**
     * Shared by searchNews and sendActionRequest; each clears it with setLength(0) before
     * appending, so one build must finish before the other starts.
     */
    private StringBuffer urlBuilder = new StringBuffer();

    private String newsUrl = "/app/bizNews/queryBizNewsPage.do?timestamp=";

    private final String praiseUrl = "/app/praise/praise.do?timestamp=";
    private final String attentionUrl = "/app/bizAttention/saveBizAttention.do?timestamp=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ViewUtils.inject(this);
        super.initTitleBar();
        setTitleText("搜索");
        DisplayMetrics displayMetrics = VehicleApp.getInstance().getApplicationContext().getResources().getDisplayMetrics();
        searchWidth = displayMetrics.widthPixels - DimenUtils.dipToPx(this, 10.0F);
        historyDb = VehicleApp.getInstance().getDbHelper();
        // Falls back to opening a local database of its own when the application holds none, so
        // loadHistory always has a helper to query.
        if (historyDb == null) {
            historyDb = DatabaseHelper.create(this, "DH_HGM.db", true);
        }
        historyList = new ArrayList<SearchHisBean>();
        // loadHistory returns null when the table is empty, so historyList stays the empty list
        // created above. The database is queried twice when it is not empty.
        if (loadHistory() != null) {
            historyList = (ArrayList) loadHistory();
        }
        initViews();
        registerEventBus();
        loadHotWords();// 加载热门搜索词
    }

    private void initViews() {

        if (inflater == null) {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        historyLayout = (LinearLayout) findViewById(R.id.search_history);
        // The initial state shows the content area with history and empty views hidden.
        // showResults below then switches to the empty view, since resultData starts with no
        // items.
        historyLayout.setVisibility(View.GONE);

        contentLayout = (RelativeLayout) findViewById(R.id.home_content_layout);
        contentLayout.setVisibility(View.VISIBLE);
        // 初始化空页
        emptyLayout = (LinearLayout) findViewById(R.id.search_empty_layout);
        emptyLayout.setVisibility(View.GONE);

        historyListView = (ListView) findViewById(R.id.history_list);
        historyAdapter = new SearchHistoryAdapter(this, this);
        historyAdapter.setItems(historyList);
        historyListView.setAdapter(historyAdapter);
        // Each hot word view gets its own listener instance, all bound to this activity.
        hotWord1.setOnClickListener(new HotWordClickListener(this));
        hotWord2.setOnClickListener(new HotWordClickListener(this));
        hotWord3.setOnClickListener(new HotWordClickListener(this));
        hotWord4.setOnClickListener(new HotWordClickListener(this));
        hotWord5.setOnClickListener(new HotWordClickListener(this));
        hotWord6.setOnClickListener(new HotWordClickListener(this));
        if (historyList != null) {
            LogUtils.debug("yinzl", "历史数据条数：" + historyList.size());
        }
        historyAdapter.notifyDataSetChanged();
        emptyLayout.setVisibility(View.GONE);

        searchEdit = (EditText) findViewById(R.id.top_search);
        searchEdit.setOnEditorActionListener(new SearchInputActionListener(this));

        cancelText.setOnClickListener(new SearchClearHistoryListener(this));
        searchEdit.setOnClickListener(new SearchResetListener(this));

        searchButton = (Button) findViewById(R.id.top_search_button);
        searchButton.setOnClickListener(new SearchSubmitListener(this));
        // 结果列表初始化
        resultList.setMode(PullToRefreshBase.Mode.PULL_FROM_END); // 只有上拉加载才会出现“正在加载更多”

        resultData = new ArrayList<HomeDataDetailBean>();
        searchAdapter = new HomeDataAdapter(this, this);
        searchAdapter.setItems(resultData);
        resultList.setAdapter(searchAdapter);
        resultList.setOnScrollListener(new SearchScrollListener(this));

        resultList.setOnRefreshListener(new SearchRefreshListener(this));
        showResults(resultData);
    }

    /**
     * 加载历史记录数据ArrayList<SearchHisBean>
     */
    final List<SearchHisBean> loadHistory() {
        // Removes duplicate history strings, keeping the first occurrence; the inner loop walks
        // backwards so removals do not shift indices it has yet to visit. The list is then
        // reversed and cut to the first 10 entries. For example, [a, b, a, c] becomes [a, b, c],
        // then [c, b, a].
        List<SearchHisBean> fdata = new ArrayList<SearchHisBean>();
        List<SearchHisBean> data = new ArrayList<SearchHisBean>();
        data = historyDb.findAll(SearchHisBean.class);
        if (data.size() > 0) {
            LogUtils.debug("yinzl", "读取数据库中的搜索历史：" + data.size());
            for (int i = 0; i < data.size(); i++) {
                for (int j = data.size() - 1; j > i; j--) {
                    if (data.get(i).getStr_his().equals(data.get(j).getStr_his())) {
                        data.remove(j);
                    }
                }
            }
            Collections.reverse(data);// 逆序
            if (data.size() > 10) {
                for (int i = 0; i < 10; i++) {
                    fdata.add(data.get(i));
                }
                return fdata;
            } else {
                fdata.addAll(data);
                return fdata;
            }
        } else {
            return null;
        }
    }

    /**
     * 搜索动态新闻
     */
    void searchNews(String kword, int mode) {

        // Builds the path with a timestamp, rows=20, the current page and the keyword as given. A
        // logged-in user with a non-empty id is sent as user_id; otherwise the device id is sent
        // as user_name.
        Request request = new Request();
        request.setMethod(4);
        request.setParser(new SearchHomeParser(this));
        try {
            urlBuilder.setLength(0);
            urlBuilder.append(newsUrl);
            urlBuilder.append(System.currentTimeMillis());

            urlBuilder.append("&rows=").append(20);
            urlBuilder.append("&page=").append(page);
            urlBuilder.append("&news_content=").append(kword);
            if (VehicleApp.getInstance().getUser() != null && !TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
                urlBuilder.append("&user_id=").append(VehicleApp.getInstance().getUser().getId());
            } else {
                urlBuilder.append("&user_name=").append(DialogUtils.getDeviceId(this));
            }

            LogUtils.debug("yinzl", "search=" + urlBuilder.toString());

            String finalUrl = "http://app.example/" + DesEncryptor.encrypt(urlBuilder.toString());
            request.setUrl(finalUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestExecutor executor = new RequestExecutor(this);
        // Only mode 1 shows the executor's loading indicator; any other value searches silently.
        if (mode == 1) {
            executor.setShowLoading(true);
        } else {
            executor.setShowLoading(false);
        }
        executor.setShowError(true);
        executor.execute(request, new SearchResultCallback(this));
    }

    /**
     * 根据结果判断是否显示结果页面
     */
    void showResults(List<HomeDataDetailBean> d) {

        // A null or empty list hides the result list and shows the empty layout while keeping the
        // content area visible. Any non-empty list reverses this.
        if (d == null || d.size() <= 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            View vi = View.inflate(this, R.layout.include_list_empty, null);
            TextView text = (TextView) vi.findViewById(R.id.empty_main);
            text.setText("暂无数据");
            resultList.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            resultList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 注册事件 接收通知
     */
    private void registerEventBus() {
        // Unregistering first means a repeated call does not register the activity twice with
        // EventBus.
        if (EventBus.getDefault() != null) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
    }

    /**
     * 当数据有变化时接收到通知
     */
    public void onEventMainThread(EventMessage event) {
        // EventBus delivers this on the main thread, because of the method name, so resultData and
        // the adapter are changed on the UI thread. Each type updates only items whose id matches.
        // Type 4 sets the comment count by news id; type 2 sets follow state on every item by that
        // author; type 3 sets collect state; type 1 sets praise state. The adapter is refreshed
        // for any non-null event.
        if (event == null) {
            return;
        }
        if (event.getType() == 4) {
            for (int i = 0; i < resultData.size(); i++) {
                if (event.getNewsId() == resultData.get(i).getId()) {
                    resultData.get(i).setComment_count(event.getCommentCount());
                }
            }
        }
        if (event.getType() == 2) {
            for (int i = 0; i < resultData.size(); i++) {
                LogUtils.debug("yinzl", "关注状态刷新：" + resultData.get(i).getNews_content());
                if (event.getUserId().equals(resultData.get(i).getUser_id())) {
                    resultData.get(i).setIs_attention(event.getState());
                }
            }
        }
        if (event.getType() == 3) {
            for (int i = 0; i < resultData.size(); i++) {
                if (event.getNewsId() == resultData.get(i).getId()) {
                    resultData.get(i).setIs_collect(event.getState());
                }
            }
        }
        if (event.getType() == 1) {
            for (int i = 0; i < resultData.size(); i++) {
                if (event.getNewsId() == resultData.get(i).getId()) {
                    resultData.get(i).setIs_praise(event.getState());
                    if (event.getState().equals("0")) {
                        // The praise count is held as a string, so it is parsed, adjusted and
                        // turned back into text. With a count of '5', state '0' gives '4' and any
                        // other state gives '6'.
                        resultData.get(i).setPraise_count(Integer.parseInt(resultData.get(i).getPraise_count()) - 1 + "");
                    } else {
                        resultData.get(i).setPraise_count(Integer.parseInt(resultData.get(i).getPraise_count()) + 1 + "");
                    }
                }
            }
        }

        searchAdapter.notifyDataSetChanged();
    }

    /**
     * 加载热门搜索词
     */
    private void loadHotWords() {
        Request request = new Request();
        request.setMethod(4);
        request.setParser(new HotSearchParser(this));
        String serverUrl = "/app/bizHotWord/getHotWord.do?timestamp=" + System.currentTimeMillis();
        try {
            String finalUrl = "http://app.example/" + DesEncryptor.encrypt(serverUrl);
            request.setUrl(finalUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestExecutor executor = new RequestExecutor(this);
        executor.setShowLoading(false);
        // Hot word failures show no error; the hot word views simply stay as the layout defines
        // them.
        executor.setShowError(false);
        executor.execute(request, new HotSearchCallback(this));
    }

    /**
     * actionType 2点赞，3关注；dataBean 点赞需要用到id,关注需要用到userId
     */
    void sendActionRequest(String actionType, HomeDataDetailBean dataBean) {
        // The request type comes from the item's current state. A praise sends type 1 when
        // is_praise is '0' and type 0 otherwise. A follow sends type 1 when is_attention is '0'
        // and type 2 otherwise.
        Request request = new Request();
        request.setMethod(4);
        request.setParser(new SearchDetailParser(this));
        try {
            urlBuilder.setLength(0);
            if (actionType.equals("2")) {
                urlBuilder.append(praiseUrl + System.currentTimeMillis());
                if (VehicleApp.getInstance().getUser() != null && !TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
                    urlBuilder.append("&praise_from_id=").append(VehicleApp.getInstance().getUser().getId());
                } else {
                    urlBuilder.append("&praise_from_id=").append(DialogUtils.getDeviceId(this));
                }
                if (dataBean.getIs_praise().equals("0")) {
                    urlBuilder.append("&type=").append("1");// 1表示点赞，0表示取消点赞
                } else {
                    urlBuilder.append("&type=").append("0");// 1表示点赞，0表示取消点赞
                }
                urlBuilder.append("&praise_to_id=").append(dataBean.getUser_id());
                urlBuilder.append("&praise_news_id=").append(dataBean.getId());
            } else if (actionType.equals("3")) {
                urlBuilder.append(attentionUrl + System.currentTimeMillis());
                // Unlike the praise branch, follow sends the logged-in user's id with no device-id
                // fallback, so it needs getUser() to be non-null.
                urlBuilder.append("&user_id=").append(VehicleApp.getInstance().getUser().getId());// 当前用户id
                if (dataBean.getIs_attention().equals("0")) {
                    urlBuilder.append("&type=").append("1");// 1表示关注2表示取消关注
                } else {
                    urlBuilder.append("&type=").append("2");// 1表示关注2表示取消关注
                }
                urlBuilder.append("&auser_id=").append(dataBean.getUser_id());// 被关注的用户id
            }

            LogUtils.debug("wang", "request=" + urlBuilder.toString());

            String finalUrl = "http://app.example/" + DesEncryptor.encrypt(urlBuilder.toString());
            request.setUrl(finalUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestExecutor executor = new RequestExecutor(this);
        executor.setShowLoading(false);
        executor.setShowError(false);
        // Errors are shown only for follow requests; praise failures stay silent.
        if (actionType.equals("3")) {
            executor.setShowError(true);
        }
        // The callback gets the action type and the item, so the result can be applied to that
        // same bean.
        executor.execute(request, new FollowCallback(this, actionType, dataBean));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so that no later EventBus post reaches this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
