/*
 * Shows one user's profile page: a profile header, a tab header and a pull-to-refresh list whose
 * adapter can show works, favorites, followed users or fans. onCreate injects views, then
 * initDimensions registers with EventBus and reads the profile's numeric id from the intent. Then
 * initViews inflates both headers, creates the four item lists and their adapters, fills them with
 * placeholder rows and requests the first page of news. Each load or action method builds a query
 * path from the page counters and state fields, encrypts it with DesEncryptor and appends it to a
 * base URL. It then runs the request through RequestExecutor with a parser and a callback that
 * both receive this activity. EventBus events then patch matching entries in the item lists in
 * place and refresh their adapters.
 */
package com.dorsarex.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.dhutils.DesEncryptor;
import com.dorsarex.dhutils.DialogUtils;
import com.dorsarex.dhutils.DimenUtils;
import com.dorsarex.dhutils.ImageLoaderHelper;
import com.dorsarex.entity.ConcernBean;
import com.dorsarex.entity.FansBean;
import com.dorsarex.entity.MessageBean;
import com.dorsarex.entity.MyListEvent;
import com.dorsarex.entity.ShouCangBean;
import com.dorsarex.entity.WorkBean;
import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;
import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestExecutor;
import com.dorsarex.framework.util.StringUtils;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshListView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.dorsarex.xutils.view.ViewUtils;
import com.dorsarex.xutils.view.annotation.ViewInject;
import com.dorsarex.yinzldemo.VehicleActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class PersonalNewActivity extends VehicleActivity {
    private static String pageTag = "";

    @ViewInject(R.id.work_count)
    TextView workCount;
    @ViewInject(R.id.concern_count)
    TextView concernCount;
    @ViewInject(R.id.favorite_count)
    TextView favoriteCount;
    @ViewInject(R.id.fans_count)
    TextView fansCount;
    /**
     * Counterparts of the injected count views above, looked up by initTabHeader inside the
     * inflated tabHeader rather than in the activity's content view.
     */
    TextView fansCountHeader;
    TextView workCountHeader;
    TextView concernCountHeader;
    TextView favoriteCountHeader;
    /**
     * The single list that hosts every tab; switching tabs means calling setAdapter with another
     * of the adapters below.
     */
    @ViewInject(R.id.head_layout)
    PullToRefreshListView listView;
    /**
     * Each adapter is bound to exactly one of the lists below in initViews and receives this
     * activity twice, once as Context and once as its owner.
     */
    WorkAdapter2 workAdapter;
    FavoriteAdapter favoriteAdapter;
    ConcernListAdapter concernAdapter;
    FansAdapter2 fansAdapter;
    private PersonalNewHeaderAdapter messageAdapter;
    /**
     * Created in initViews; every change made through these fields is followed by
     * notifyDataSetChanged on the matching adapter so the visible rows follow the data.
     */
    ArrayList<WorkBean> works;
    ArrayList<FansBean> fans;
    ArrayList<ConcernBean> concerns;
    private ArrayList<MessageBean> messages;
    ArrayList<ShouCangBean> favorites;

    int savedPosition;
    int savedTop;
    /**
     * Id of the profile being shown, parsed from the "userId" intent extra; compared with the
     * logged-in user's id to decide whether the follow button appears.
     */
    int userId;

    @ViewInject(R.id.work_label)
    TextView workTabCount;

    @ViewInject(R.id.concern_label)
    TextView concernTabCount;

    @ViewInject(R.id.favorite_label)
    TextView favoriteTabCount;

    @ViewInject(R.id.fans_label)
    TextView fansTabCount;

    /**
     * News id used by togglePraise both for praising this profile's news and for the delete
     * branch.
     */
    String bizNewsId;
    String unusedId;
    int unusedOffset;
    String unusedText;

    int unusedLimit;
    private CircleImageView avatarView;
    SimpleDraweeView coverView;
    TextView nameView;
    TextView followView;
    ImageView concernIconHeader;
    ImageView workIconHeader;
    ImageView extraIconHeader;
    ImageView fansIconHeader;
    @ViewInject(R.id.concern_count_icon)
    ImageView concernIconView;
    @ViewInject(R.id.work_count_icon)
    ImageView workIconView;
    @ViewInject(R.id.favorite_count_icon)
    ImageView favoriteIconView;
    @ViewInject(R.id.fans_count_icon)
    ImageView fansIconView;

    @ViewInject(R.id.ll_top_title)
    private RelativeLayout titleBarLayout;
    @ViewInject(R.id.centerViewPager)
    TextView titleView;
    RelativeLayout messageRow;
    TextView signatureView;
    int contentWidth;
    TextView workCountTab;
    TextView concernCountTab;
    TextView favoriteCountTab;
    TextView fansCountTab;
    private Button actionButton;
    private LayoutInflater inflater;
    View profileHeader;
    View tabHeader;
    private LinearLayout workHeaderLayout;
    private LinearLayout concernHeaderLayout;
    @ViewInject(R.id.work_count_layout)
    private LinearLayout workTabLayout;
    @ViewInject(R.id.concern_count_layout)
    private LinearLayout concernTabLayout;
    private LinearLayout favoriteHeaderLayout;
    private LinearLayout fansHeaderLayout;
    @ViewInject(R.id.favorite_count_layout)
    private LinearLayout favoriteTabLayout;
    @ViewInject(R.id.fans_count_layout)
    private LinearLayout fansTabLayout;
    @ViewInject(R.id.tab_container)
    LinearLayout tabContainer;
    @ViewInject(R.id.mall_fragment_title_layout)
    RelativeLayout titleBar;
    LinearLayout footerLayout;

    private String cachedText = "";

    String pendingName = "";
    String pendingCity = "";
    String pendingJob = "";
    String pendingNote = "";
    private String pendingTag = "";
    private String pendingRemark = "";
    int maxScrollDistance = 600;
    /**
     * Set in initDimensions to 167dp and 50dp; scrollRange is their difference, e.g. at density
     * 2.0 that is 334 - 100 = 234 pixels.
     */
    int topBarHeight = 0;
    int stickyHeaderHeight = 0;
    int scrollRange = 0;
    private String pendingExtra = "";
    private int unusedNumber1 = 0;
    private int unusedNumber2 = 0;
    private int unusedNumber3 = 0;

    private int unusedNumber4 = 0;

    private String pendingKeyword = "";
    /**
     * The praise fields are read only by togglePraise; the two flag fields choose its branch by
     * comparing against the literal "true".
     */
    String praiseTypeUser = "";
    String unusedFlag = "";
    String praiseUserFlag = "";
    String newsId = "";
    String praiseNewsFlag = "";
    String praiseType = "";
    String praiseToId = "";
    String praiseNewsId = "";
    private String unusedState = "";
    private String unusedState2 = "";
    String unusedText2 = "";
    String collectType = "0"; //收藏类型
    String unusedText3 = "";
    String unusedText4 = "";
    String unusedText5 = "";
    private String unusedText6 = "";
    private String unusedText7 = "";
    String unusedText8 = "";
    String unusedText9 = "";
    /**
     * Selects which branch of saveAttention builds the path; only "1" to "4" set a path, and any
     * other value leaves it as the empty string before encryption.
     */
    String attentionType = "";
    String attentionUserId = "";
    String attentionAuserId = "";
    /**
     * Page counters start at 1 and are sent as the page parameter by the matching load method,
     * together with pageRows as the page size.
     */
    int newsPage = 1; //新闻页
    int collectPage = 1; //收藏页
    int concernPage = 1; //关注页
    int fansPage = 1; //粉丝页
    boolean isLoadingNews = false;
    boolean isLoadingCollect = false;
    boolean isLoadingConcern = false;
    boolean isLoadingFans = false;
    /**
     * Works is the first tab shown, which matches showPlaceholderData putting workAdapter on the
     * list.
     */
    String currentTab = "works";// 打开时显示作品
    /**
     * Kept as a string because it is only concatenated into query paths as the rows parameter.
     */
    private String pageRows = "10"; //分页

    /**
     * Receives message codes 1 to 4 from onEventMainThread(MyListEvent); created in a field
     * initializer, so it is bound to the thread that builds the activity.
     */
    Handler uiHandler = new PersonalNewHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_personal_center);
        ViewUtils.inject(this);
        super.initTitleBar();
        setTitleText("个人中心");
        titleView.setText("个人中心");

        initDimensions();
        initViews();

    }

    /**
     * Unregistering first lets this method run again without a second registration, which
     * greenrobot EventBus rejects for the same subscriber.
     */
    public void initDimensions() {
        if (EventBus.getDefault() != null) {
            EventBus.getDefault().unregister(this);
        }

        EventBus.getDefault().register(this);

        topBarHeight = DimenUtils.dipToPx(this, 167.0F);
        stickyHeaderHeight = DimenUtils.dipToPx(this, 50.0F);
        scrollRange = topBarHeight - stickyHeaderHeight;
        // parseInt throws NumberFormatException when the extra is missing or not numeric, so
        // callers must always pass a numeric "userId" string.
        userId = Integer.parseInt(getIntent().getStringExtra("userId"));
        LogUtils.debug("--->>", "传递过来的数据" + userId);
        // Usable content width: screen width in pixels minus 10dp, e.g. 1080 - 20 = 1060 at
        // density 2.0.
        contentWidth = VehicleApp.getInstance().getApplicationContext().getResources().getDisplayMetrics().widthPixels - DimenUtils.dipToPx(this, 10.0F);
    }

    /**
     * Requires profileHeader to be inflated already, which initViews does just before calling
     * this.
     */
    public void initProfileHeader() {
        avatarView = (CircleImageView) profileHeader.findViewById(R.id.avatar);//头像
        coverView = (SimpleDraweeView) profileHeader.findViewById(R.id.cover_image);
        nameView = (TextView) profileHeader.findViewById(R.id.name);//姓名
        signatureView = (TextView) profileHeader.findViewById(R.id.signature); //个性签名
        followView = (TextView) profileHeader.findViewById(R.id.btn_follow); //关注按钮
        // The profile request starts before the follow button state is set; its result is handled
        // by PersonalNewPersonInfoCallback.
        loadUserInfo();
        //如果当前用户不为空且它的id不为空，且传递过来的用户id是当前登录用户的id
        if (VehicleApp.getInstance().getUser() != null && !TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
            // Both ids are compared as integers, so a non-numeric logged-in id throws here. With
            // no logged-in user, the button keeps the visibility from the header layout.
            if (userId == Integer.parseInt(VehicleApp.getInstance().getUser().getId())) {
                followView.setVisibility(View.GONE);
            } else {
                followView.setVisibility(View.VISIBLE);
            }
        }
        messageRow = (RelativeLayout) profileHeader.findViewById(R.id.mydetail_edit_profile);
        messageRow.setOnClickListener(new BackClickListener2(this));

        titleBarLayout.setOnClickListener(new BackClickListener3(this));
    }

    /**
     * Gives every tab two rows before any server data arrives: each list gets the same empty bean
     * twice, so both rows share one object and a change to it shows in both.
     */
    private void showPlaceholderData() {
        final FansBean mockFan = new FansBean();
        fans.clear();
        fans.add(mockFan);
        fans.add(mockFan);
        fansAdapter.notifyDataSetChanged();

        final WorkBean mockWork = new WorkBean();
        works.clear();
        works.add(mockWork);
        works.add(mockWork);
        workAdapter.notifyDataSetChanged();

        final ShouCangBean mockFav = new ShouCangBean();
        favorites.clear();
        favorites.add(mockFav);
        favorites.add(mockFav);
        favoriteAdapter.notifyDataSetChanged();

        final ConcernBean mockConcern = new ConcernBean();
        concerns.clear();
        concerns.add(mockConcern);
        concerns.add(mockConcern);
        concernAdapter.notifyDataSetChanged();

        // Starts on the works tab, then positions the list as the comments below describe before
        // requesting real news.
        listView.setAdapter(workAdapter);
        // 拿到实际的ListView
        ListView actualListView = (ListView) listView.getRefreshableView();
        // 调用ListView的setSelectionFromTop()方法，让它从第2个item开始显示
        actualListView.setSelectionFromTop(2, DimenUtils.dipToPx(this, 50.0F));

        // Real works replace the placeholders only when PersonalNewWorkListCallback handles the
        // response.
        loadNews();

        workAdapter.notifyDataSetChanged();
    }

    /**
     * Reads from tabHeader, except actionButton, which comes from profileHeader, so both headers
     * must be inflated before this runs.
     */
    public void initTabHeader() {
        workIconHeader = (ImageView) tabHeader.findViewById(R.id.work_count_icon);
        concernIconHeader = (ImageView) tabHeader.findViewById(R.id.concern_count_icon);
        extraIconHeader = (ImageView) tabHeader.findViewById(R.id.tags);
        fansIconHeader = (ImageView) tabHeader.findViewById(R.id.fans_count_icon);

        workCountTab = (TextView) tabHeader.findViewById(R.id.work_label);
        concernCountTab = (TextView) tabHeader.findViewById(R.id.concern_label);
        favoriteCountTab = (TextView) tabHeader.findViewById(R.id.favorite_label);
        fansCountTab = (TextView) tabHeader.findViewById(R.id.fans_label);
        fansCountHeader = (TextView) tabHeader.findViewById(R.id.fans_count);
        workCountHeader = (TextView) tabHeader.findViewById(R.id.work_count);
        concernCountHeader = (TextView) tabHeader.findViewById(R.id.concern_count);
        favoriteCountHeader = (TextView) tabHeader.findViewById(R.id.favorite_count);
        actionButton = (Button) profileHeader.findViewById(R.id.btn_action);

    }

    /**
     * Mode.BOTH enables both pull-down and pull-up gestures, and both are handled by
     * PersonalNewPullRefreshListener.
     */
    public void initRefreshListener() {
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        listView.setOnRefreshListener(new PersonalNewPullRefreshListener(this));

        listView.setOnScrollListener(new PersonalScrollListener(this));
    }

    public void initViews() {
        // The injected title view is hidden, so the text set on it in onCreate is not visible.
        titleView.setVisibility(View.GONE);
        titleView.setOnClickListener(new EmptyClickListener2(this));
        titleBar.setOnClickListener(new EmptyClickListenerSecond(this));
        titleBar.setBackgroundResource(R.drawable.my_app_background5);

        if (inflater == null) {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        // The injected tab layouts in the activity content and the matching layouts inside
        // tabHeader each get their own listener instance.
        workTabLayout.setOnClickListener(new StickyCollectionTabListener(this));
        concernTabLayout.setOnClickListener(new StickyWorksTabListener(this));
        favoriteTabLayout.setOnClickListener(new StickyConcernTabListener(this));
        fansTabLayout.setOnClickListener(new StickyFansTabListener(this));

        // Inflated with no parent, so the layout's root attributes are not resolved against a
        // container.
        profileHeader = inflater.inflate(R.layout.layout_personal_center_header, null);
        initProfileHeader();

        LogUtils.debug("devlog", "ll_top_title height" + titleBar.getHeight());

        tabHeader = inflater.inflate(R.layout.layout_personal_center_tab, null);

        initTabHeader();

        workHeaderLayout = (LinearLayout) tabHeader.findViewById(R.id.work_count_layout);
        workHeaderLayout.setOnClickListener(new CollectionTabListener(this));

        concernHeaderLayout = (LinearLayout) tabHeader.findViewById(R.id.concern_count_layout);
        concernHeaderLayout.setOnClickListener(new WorksTabListener(this));

        favoriteHeaderLayout = (LinearLayout) tabHeader.findViewById(R.id.favorite_count_layout);
        favoriteHeaderLayout.setOnClickListener(new ConcernTabListener(this));

        fansHeaderLayout = (LinearLayout) tabHeader.findViewById(R.id.fans_count_layout);
        fansHeaderLayout.setOnClickListener(new FansTabListener(this));

        listView.setMode(PullToRefreshBase.Mode.BOTH);
        initRefreshListener();

        // Each adapter is given its list right after creation; the placeholder fills below go
        // through these same fields.
        works = new ArrayList<WorkBean>();
        favorites = new ArrayList<ShouCangBean>();
        fans = new ArrayList<FansBean>();
        concerns = new ArrayList<ConcernBean>();
        messages = new ArrayList<MessageBean>();

        workAdapter = new WorkAdapter2(this, this);
        favoriteAdapter = new FavoriteAdapter(this, this);
        concernAdapter = new ConcernListAdapter(this, this);
        fansAdapter = new FansAdapter2(this, this);
        messageAdapter = new PersonalNewHeaderAdapter(this, this);

        workAdapter.setItems(works);
        favoriteAdapter.setItems(favorites);
        fansAdapter.setItems(fans);
        concernAdapter.setItems(concerns);
        messageAdapter.setItems(messages);

        // Two references to a single empty MessageBean serve as the message rows.
        final MessageBean mockMessage = new MessageBean();
        messages.add(mockMessage);
        messages.add(mockMessage);

        showPlaceholderData();

        // 给ListView设置滑动监听事件

        listView.setOnScrollListener(new PersonalScrollListener(this));
    }

    /**
     * Requests the profile's data. A logged-in user sends its own id as user_id; otherwise
     * DialogUtils.getDeviceId is sent as user_name. The timestamp makes every query path
     * different.
     */
    public void loadUserInfo() {
        Request request = new Request<String>();
        request.setMethod(4);
        request.setParser(new PersonalNewPersonInfoParser(this));

        String param = "";
        //如果当前用户不为空且它的id不为空
        if (VehicleApp.getInstance().getUser() != null && !TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
            param = "/app/vuser/getVUserById.do?id=" + userId + "&user_id=" + VehicleApp.getInstance().getUser().getId() + "&timestamp=" + System.currentTimeMillis();
        } else {
            param = "/app/vuser/getVUserById.do?id=" + userId + "&user_name=" + DialogUtils.getDeviceId(this) + "&timestamp=" + System.currentTimeMillis();
        }

        // If encryption throws, the stack trace is printed and the executor still runs a request
        // on which setUrl was never called.
        try {
            String urlPic = "http://service.example/";
            String mm = DesEncryptor.encrypt(param);
            urlPic += mm;
            request.setUrl(urlPic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestExecutor mRequestExecutor = new RequestExecutor(this);
        // This is the only request here that shows loading and error UI; the other methods below
        // turn both off.
        mRequestExecutor.setShowLoading(true);
        mRequestExecutor.setShowError(true);
        mRequestExecutor.execute(request, new PersonalNewPersonInfoCallback(this));
    }

    /**
     * Saves a favorite using the newsId and collectType fields, which must be set before the call.
     * getUser() is used without a null check, so a logged-in user is required.
     */
    public void collectNews() {
        Request request = new Request<String>();
        request.setMethod(1);
        request.setParser(new CollectNewsParser(this));
        String param = "";
        param = "/app/bizCollect/collect.do?user_id=" + VehicleApp.getInstance().getUser().getId() + "&col_user_id=" + userId + "&news_id=" + newsId + "&type=" + collectType +
                "&remark=" + "备注" + "&timestamp=" + System.currentTimeMillis();
        Log.e("测试数据", param);
        try {
            String urlPic = "http://service.example/";
            String mm = DesEncryptor.encrypt(param);
            request.setUrl(urlPic + mm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestExecutor mRequestExecutor = new RequestExecutor(this);
        mRequestExecutor.setShowLoading(false);
        mRequestExecutor.setShowError(false);
        mRequestExecutor.execute(request, new CollectNewsCallback(this));
    }

    //请求个人新闻
    public void loadNews() {
        Request request = new Request<String>();
        request.setMethod(4);
        request.setParser(new PersonalNewWorkListParser(this));

        String param = "";
        //如果当前用户不为空且它的id不为空
        if (VehicleApp.getInstance().getUser() != null && !TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
            param = "/app/bizNews/queryBizNewsByUserIdPage.do?rows=" + pageRows + "&page=" + newsPage + "&user_id=" + VehicleApp.getInstance().getUser().getId() +
                    "&other_user_id=" + userId + "&timestamp=" + System.currentTimeMillis();
        } else {
            param = "/app/bizNews/queryBizNewsByUserIdPage.do?rows=" + pageRows + "&page=" + newsPage + "&user_name=" + DialogUtils.getDeviceId(this) +
                    "&other_user_name=" + userId + "&timestamp=" + System.currentTimeMillis();
        }

        try {
            String urlPic = "http://service.example/";
            String mm = DesEncryptor.encrypt(param);
            urlPic += mm;
            request.setUrl(urlPic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestExecutor mRequestExecutor = new RequestExecutor(this);
        mRequestExecutor.setShowLoading(false);
        mRequestExecutor.setShowError(false);
        mRequestExecutor.execute(request, new PersonalNewWorkListCallback(this));
    }

    //点赞
    public void togglePraise() {
        Request request = new Request<String>();
        request.setMethod(4);
        request.setParser(new SimpleBaseParser2(this));

        String param = "";
        if (praiseNewsFlag.equals("true")) {
            param = "/app/praise/praise.do?praise_from_id=" + VehicleApp.getInstance().getUser().getId() + "&praise_to_id=" + praiseToId + "&praise_news_id=" + praiseNewsId +
                    "&type=" + praiseType + "&remark=" + "备注" + "&timestamp=" + System.currentTimeMillis();
            Log.e("马上登陆", param);
        } else
            if (praiseUserFlag.equals("true")) {
                param = "/app/praise/praise.do?praise_from_id=" + VehicleApp.getInstance().getUser().getId() + "&praise_to_id=" + userId + "&praise_news_id=" + bizNewsId +
                        "&type=" + praiseTypeUser + "&remark=" + "备注" + "&timestamp=" + System.currentTimeMillis();
            } else {
                param = "/app/bizNews/deleteBizNews.do?id=" + bizNewsId + "&user_id=" + VehicleApp.getInstance().getUser().getId() + "&timestamp=" + System.currentTimeMillis();
            }
        try {
            String urlPic = "http://service.example/";
            String mm = DesEncryptor.encrypt(param);
            request.setUrl(urlPic + mm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestExecutor mRequestExecutor = new RequestExecutor(this);
        mRequestExecutor.setShowLoading(false);
        mRequestExecutor.setShowError(false);
        mRequestExecutor.execute(request, new SimpleBaseCallback(this));
    }

    /**
     * Pages through the profile's favorites with collectPage. The profile id goes as user_id and
     * the viewer as id, or as user_name from the device id when nobody is logged in.
     */
    final void loadFavoritesPage() {
        Request request = new Request<String>();
        request.setMethod(1);
        request.setParser(new ShouCangListParser(this));

        String param = "";
        //如果当前用户不为空且它的id不为空
        if (VehicleApp.getInstance().getUser() != null && !TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
            param = "/app/bizCollect/queryBizCollectPage.do?rows=" + pageRows + "&page=" + collectPage + "&user_id=" + userId + "&id=" + VehicleApp.getInstance().getUser().getId() + "&timestamp=" + System.currentTimeMillis();
        } else {
            param = "/app/bizCollect/queryBizCollectPage.do?rows=" + pageRows + "&page=" + collectPage + "&user_id=" + userId + "&user_name=" + DialogUtils.getDeviceId(this) + "&timestamp=" + System.currentTimeMillis();
        }

        try {
            String urlPic = "http://service.example/";
            String mm = DesEncryptor.encrypt(param);
            urlPic += mm;
            request.setUrl(urlPic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestExecutor mRequestExecutor = new RequestExecutor(this);
        mRequestExecutor.setShowLoading(false);
        mRequestExecutor.setShowError(false);
        mRequestExecutor.execute(request, new ShouCangListCallback(this));
    }

    /**
     * Lists the users this profile follows: the profile id goes as user_id, and an anonymous
     * viewer is sent as id=0.
     */
    public void loadAttentions() {
        Request request = new Request<String>();
        request.setMethod(4);
        request.setParser(new PersonalNewConcernListParser(this));

        String param = "";
        //如果当前用户不为空且它的id不为空
        if (VehicleApp.getInstance().getUser() != null && !TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
            param = "/app/bizAttention/queryBizAttentionPage.do?rows=" + pageRows + "&page=" + concernPage + "&user_id=" + userId + "&id=" + VehicleApp.getInstance().getUser().getId() + "&timestamp=" + System.currentTimeMillis();
        } else {
            param = "/app/bizAttention/queryBizAttentionPage.do?rows=" + pageRows + "&page=" + concernPage + "&user_id=" + userId + "&id=0&timestamp=" + System.currentTimeMillis();
        }
        try {
            String urlPic = "http://service.example/";
            String mm = DesEncryptor.encrypt(param);
            request.setUrl(urlPic + mm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestExecutor mRequestExecutor = new RequestExecutor(this);
        mRequestExecutor.setShowLoading(false);
        mRequestExecutor.setShowError(false);
        mRequestExecutor.execute(request, new PersonalNewConcernListCallback(this));
    }

    /**
     * Maps attentionState 0 to type "1" and any other value to type "2", e.g. 0 gives type=1 and 1
     * gives type=2. The callback receives the original state and id so it can update the matching
     * rows.
     */
    public void saveAttention(String attentionId, int attentionState) {
        Request request = new Request<String>();
        request.setMethod(4);
        request.setParser(new FollowResultParser(this));

        String state = "1";
        if (attentionState == 0) {
            state = "1";
        } else {
            state = "2";
        }

        String param = "";
        if (attentionType.equals("1")) {
            param = "/app/bizAttention/saveBizAttention.do?user_id=" + VehicleApp.getInstance().getUser().getId() + "&auser_id=" + attentionId + "&type=" + state + "&timestamp=" + System.currentTimeMillis();
            Log.e("简单册书", param);
        } else if (attentionType.equals("2")) {
            param = "/app/bizAttention/saveBizAttention.do?user_id=" + VehicleApp.getInstance().getUser().getId() + "&auser_id=" + attentionId + "&type=" + state + "&timestamp=" + System.currentTimeMillis();
            Log.e("2222222222aaaa", param);
        } else if (attentionType.equals("3")) {
            param = "/app/bizAttention/saveBizAttention.do?user_id=" + VehicleApp.getInstance().getUser().getId() + "&auser_id=" + attentionId + "&type=" + state + "&timestamp=" + System.currentTimeMillis();
            Log.e("111111aaaa", param);
        } else if (attentionType.equals("4")) {
            param = "/app/bizAttention/saveBizAttention.do?user_id=" + VehicleApp.getInstance().getUser().getId() + "&auser_id=" + attentionId + "&type=" + state + "&timestamp=" + System.currentTimeMillis();
            Log.e("111111aaaa", param);
        }
        try {
            String urlPic = "http://service.example/";
            String mm = DesEncryptor.encrypt(param);
            request.setUrl(urlPic + mm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestExecutor mRequestExecutor = new RequestExecutor(this);
        mRequestExecutor.setShowLoading(false);
        mRequestExecutor.setShowError(false);
        mRequestExecutor.execute(request, new FollowResultCallback(this, attentionState, attentionId));
    }

    /**
     * Uses the same endpoint as loadAttentions, but sends the profile id as auser_id, which
     * selects the users following this profile instead of those it follows.
     */
    public void loadFollowers() {
        Request request = new Request<String>();
        request.setMethod(4);
        request.setParser(new PersonalNewFansListParser(this));

        String param = "";
        //如果当前用户不为空且它的id不为空
        if (VehicleApp.getInstance().getUser() != null && !TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
            param = "/app/bizAttention/queryBizAttentionPage.do?rows=" + pageRows + "&page=" + fansPage + "&auser_id=" + userId + "&id=" + VehicleApp.getInstance().getUser().getId() + "&timestamp=" + System.currentTimeMillis();
        } else {
            param = "/app/bizAttention/queryBizAttentionPage.do?rows=" + pageRows + "&page=" + fansPage + "&auser_id=" + userId + "&id=0&timestamp=" + System.currentTimeMillis();
        }

        try {
            String urlPic = "http://service.example/";
            String mm = DesEncryptor.encrypt(param);
            request.setUrl(urlPic + mm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestExecutor mRequestExecutor = new RequestExecutor(this);
        mRequestExecutor.setShowLoading(false);
        mRequestExecutor.setShowError(false);
        mRequestExecutor.execute(request, new PersonalNewFansListCallback(this));
    }

    /**
     * A non-empty URL is displayed with defaultImage as fallback and also loaded as a bitmap for
     * AvatarImageCallback together with the same view; an empty URL shows only the default
     * resource.
     */
    final void loadImage(ImageView imageView, int defaultImage, String picUrl) {
        if (!StringUtils.isEmpty(picUrl)) {
            ImageLoaderHelper.getInstance().displayImage(picUrl, imageView, defaultImage);
            ImageLoaderHelper.getInstance().loadBitmap(picUrl, new AvatarImageCallback(this, imageView));
        } else {
            imageView.setImageResource(defaultImage);
        }
    }



    /**
     * EventBus calls this on the main thread, so the lists and adapters can be changed directly.
     * Types 1, 2 and 4 are checked separately; any other type changes nothing.
     */
    public void onEventMainThread(EventMessage event) {
        if (event.getType() == 2) {
            if (event != null) {
                // Type 2 is an attention change for event.getUserId(): favorites match on
                // col_user_id, fans on user_id and concerns on auser_id. Favorites and concerns
                // store the state as an int, fans as the raw string.
                for (int i = 0; i < favorites.size(); i++) {
                    if (!TextUtils.isEmpty(favorites.get(i).getCol_user_id()) && event.getUserId().equals(favorites.get(i).getCol_user_id())) {
                        favorites.get(i).setIs_attention(Integer.parseInt(event.getState()));
                        favoriteAdapter.notifyDataSetChanged();
                        LogUtils.debug("devlog", "关注后刷新收藏");
                    }
                }
                for (int i = 0; i < fans.size(); i++) {
                    LogUtils.debug("devlog", "关注后刷新粉丝");
                    if (!TextUtils.isEmpty(fans.get(i).getUser_id())) {
                        if (event.getUserId().equals(fans.get(i).getUser_id())) {
                            fans.get(i).setIs_attention(event.getState());

                            fansAdapter.notifyDataSetChanged();
                        }
                    }
                }
                for (int i = 0; i < concerns.size(); i++) {
                    LogUtils.debug("devlog", "关注后刷新关注");
                    if (!TextUtils.isEmpty(concerns.get(i).getAuser_id())) {
                        if (event.getUserId().equals(concerns.get(i).getAuser_id())) {
                            concerns.get(i).setIs_attention(Integer.parseInt(event.getState()));
                            concernAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
        if (event.getType() == 1) {
            // Type 1 is a praise change. State "0" lowers the count by one and any other state
            // raises it, e.g. a count of 5 becomes 4 for "0" and 6 for "1". Ids are parsed as
            // integers, so a non-numeric id throws.
            for (int i = 0; i < works.size(); i++) {
                if (!TextUtils.isEmpty(works.get(i).getId())) {
                    if (event.getNewsId() == Integer.parseInt(works.get(i).getId())) {
                        works.get(i).setIs_praise(event.getState());
                        if (event.getState().equals("0")) {
                            works.get(i).setPraise_count(works.get(i).getPraise_count() - 1);
                        } else {
                            works.get(i).setPraise_count(works.get(i).getPraise_count() + 1);
                        }
                        workAdapter.notifyDataSetChanged();
                    }
                }
            }
            for (int i = 0; i < favorites.size(); i++) {
                if (!TextUtils.isEmpty(favorites.get(i).getNews_id())) {
                    if (event.getNewsId() == Integer.parseInt(favorites.get(i).getNews_id())) {
                        favorites.get(i).setIs_praise(event.getState());
                        if (event.getState().equals("0")) {
                            favorites.get(i).setPraise_count(favorites.get(i).getPraise_count() - 1);
                        } else {
                            favorites.get(i).setPraise_count(favorites.get(i).getPraise_count() + 1);
                        }
                        LogUtils.debug("devlog", "攒攒赞赞赞赞赞collection：");
                        favoriteAdapter.notifyDataSetChanged();
                    }
                }

            }
        }
        if (event.getType() == 4)

        {
            // Type 4 replaces the comment count of every work and favorite whose news id equals
            // the event's news id.
            for (int i = 0; i < works.size(); i++) {
                if (!TextUtils.isEmpty(works.get(i).getId())) {
                    if (event.getNewsId() == Integer.parseInt(works.get(i).getId())) {
                        works.get(i).setComment_count(event.getCommentCount());
                        workAdapter.notifyDataSetChanged();
                    }
                }
            }
            for (int i = 0; i < favorites.size(); i++) {
                if (!TextUtils.isEmpty(favorites.get(i).getNews_id())) {
                    if (event.getNewsId() == Integer.parseInt(favorites.get(i).getNews_id())) {
                        favorites.get(i).setComment_count(event.getCommentCount());
                        favoriteAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }

    /**
     * Forwards list-refresh requests as message codes 1 to 4 to uiHandler, so the work runs later
     * from the handler's queue instead of inside the event dispatch; any other type is ignored.
     */
    public void onEventMainThread(MyListEvent event)
    {
        if (event.getType() == 1) {
            uiHandler.sendEmptyMessage(1);
        } else if (event.getType() == 2) {
            LogUtils.debug("--->>", "刷新收藏");
            uiHandler.sendEmptyMessage(2);
        } else if (event.getType() == 3) {
            LogUtils.debug("--->>", "刷新关注");
            uiHandler.sendEmptyMessage(3);
        } else if (event.getType() == 4)

        {
            uiHandler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Umeng analytics session calls must be paired: onResume here and onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps events from being delivered to this activity
        // once it is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
