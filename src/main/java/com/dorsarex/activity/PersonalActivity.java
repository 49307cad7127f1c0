/*
 * Shows one user's profile: a header with that user's details and a follow control, and one
 * pull-to-refresh list that switches between works, collections, followed users and fans. onCreate
 * reads the target user id, inflates and binds the header and tab views, and ties four adapters to
 * their lists. It then fills the lists with starter entries and sends the profile request and the
 * first works page. Each loader builds a query path, passes it through DesEncryptor and hands it
 * to a RequestExecutor. The parser and callback objects each get this activity and write results
 * back into the shared lists, page counters and flags. EventBus events patch follow state and
 * praise and comment counts in rows already loaded, and list events are passed on to a Handler.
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
import com.dorsarex.entity.PersonInfoBean;
import com.dorsarex.entity.ShouCangBean;
import com.dorsarex.entity.WorkBean;
import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;
import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestExecutor;
import com.dorsarex.framework.util.StringUtils;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshListView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.dorsarex.xutils.view.ViewUtils;
import com.dorsarex.xutils.view.annotation.ViewInject;
import com.dorsarex.yinzldemo.VehicleActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 个人中心 个人资料
 *
 */
public class PersonalActivity extends VehicleActivity {
    private static String EMPTY = "";

    /**
     * The resource tv_top_works is bound twice: here from the activity layout by injection, and in
     * bindTabViews as tvTopFans from tabsView, so the two fields point at separate views.
     */
    @ViewInject(R.id.tv_top_works)
    private TextView tvTopWorks;
    /**
     * These four are filled in bindTabViews from tabsView by resource id, not by matching names:
     * tvTopFans is tv_top_works, tvTopConcern is tv_fans, tvTopCollect is tv_concern and tvTopNews
     * is tv_news_count.
     */
    private TextView tvTopFans;
    private TextView tvTopConcern;
    private TextView tvTopCollect;
    private TextView tvTopNews;

    /**
     * Each adapter receives this activity twice in its constructor and gets its backing list in
     * initViews; rows change only through those lists followed by notifyDataSetChanged.
     */
    WorkAdapter workAdapter;
    CollectionAdapter favoriteAdapter;
    ConcernAdapter concernAdapter;
    FansAdapter fansAdapter;
    private PersonalHeaderAdapter messageAdapter;

    /**
     * Backing lists for the four content tabs. They are created in initViews, so any code that
     * touches them must run after initViews.
     */
    ArrayList<WorkBean> workList;
    ArrayList<FansBean> fansList;
    ArrayList<ConcernBean> concernList;
    /**
     * Gets two entries in initViews, both the same MessageBean object.
     */
    private ArrayList<MessageBean> messageList;
    ArrayList<ShouCangBean> favoriteList;

    int savedPosition;
    int praiseCount;
    int savedTop;
    /**
     * Id of the profile being viewed. It is parsed from the "userId" Intent extra in initParams
     * and sent as id, other_user_id, user_id or auser_id, depending on the request.
     */
    int targetUserId;
    private CircleImageView headerAvatar;
    SimpleDraweeView headerPhoto;
    TextView headerName;
    TextView headerFollowText;
    int totalPages;
    /**
     * One list view serves every tab; the tab shown depends on which adapter is set on it, and
     * resetLists sets workAdapter.
     */
    @ViewInject(R.id.lv_content)
    PullToRefreshListView contentList;
    private Button sendMessageButton;
    private ImageView indicatorNews;
    private ImageView indicatorWorks;
    private ImageView indicatorCollect;
    private ImageView indicatorAttention;
    /**
     * The iv_* icons injected here come from the activity layout, while the views with the same
     * ids in tabsView are the indicator* fields; each selectXTab method toggles both sets
     * together.
     */
    @ViewInject(R.id.iv_news)
    private ImageView iconNews;
    @ViewInject(R.id.iv_works)
    private ImageView iconWorks;
    @ViewInject(R.id.iv_collect)
    private ImageView iconCollect;
    @ViewInject(R.id.iv_attention)
    private ImageView iconAttention;

    @ViewInject(R.id.title_back)
    private RelativeLayout titleBackLayout;
    @ViewInject(R.id.title_text)
    TextView titleText;

    RelativeLayout avatarLayout;
    TextView headerSubtitle;
    /**
     * Screen width in pixels minus 10 dp, set in initParams.
     */
    int contentWidth;
    TextView tvWorksTab;
    TextView tvNewsTab;
    TextView tvCollectTab;
    TextView tvAttentionTab;
    @ViewInject(R.id.tv_works)
    TextView tvWorksLabel;
    @ViewInject(R.id.tv_news)
    TextView tvNewsLabel;
    @ViewInject(R.id.tv_collect)
    TextView tvCollectLabel;
    @ViewInject(R.id.tv_attention)
    TextView tvAttentionLabel;

    /**
     * News id used by sendPraiseOrDelete in every branch except the delete-mode branch without a
     * logged-in user, which sends praiseNewsId instead.
     */
    String newsId;

    private LayoutInflater inflater;

    View headerView;
    View tabsView;

    private LinearLayout worksTabLayout;

    private LinearLayout newsTabLayout;
    @ViewInject(R.id.ll_works)
    private LinearLayout worksHeaderLayout;
    @ViewInject(R.id.ll_news)
    private LinearLayout newsHeaderLayout;

    private LinearLayout collectTabLayout;
    private LinearLayout attentionTabLayout;
    @ViewInject(R.id.ll_collect)
    private LinearLayout collectHeaderLayout;
    @ViewInject(R.id.ll_attention)
    private LinearLayout attentionHeaderLayout;
    @ViewInject(R.id.rl_foot_layout)
    LinearLayout headerLayout;

    @ViewInject(R.id.ll_top_title)
    RelativeLayout topBarLayout;
    LinearLayout bottomLayout;
    @ViewInject(R.id.tv_fans)
    private TextView tvFansLabel;
    @ViewInject(R.id.tv_concern)
    private TextView tvConcernLabel;
    @ViewInject(R.id.tv_news_count)
    private TextView tvNewsCountLabel;
    String bioText = "";
    String nickText = "";
    private String placeholder = "";
    int scrollThreshold = 600;
    /**
     * Pixel sizes computed in initParams; scrollRangePx is the header height minus the title bar
     * height.
     */
    int headerHeightPx = 0;
    int titleHeightPx = 0;
    int scrollRangePx = 0;
    /**
     * Inputs for sendPraiseOrDelete. isDeleteMode and isPraised are compared with the string
     * "true", so any other value, including the starting empty string, falls through to the next
     * branch.
     */
    String praiseType = "";
    String isPraised = "";
    String isCollected = "";
    String isDeleteMode = "";
    String praiseFromType = "";
    String praiseNewsId = "";
    String remarkText = "";
    String lastState = "0";
    /**
     * saveAttention only builds a request path when this is "1", "2", "3" or "4", and it clears
     * the field to "" once the path is built, so it must be set again before each call.
     */
    String attentionOp = "";

    /**
     * Current page for each list, starting at 1; resetLists puts worksPage back to 1.
     * loadAttentions pages with fansPage and loadFollowers pages with followPage.
     */
    int worksPage = 1;
    int collectPage = 1;
    int fansPage = 1;
    int followPage = 1;
    /**
     * Whether more pages exist; resetLists uses hasMoreWorks to turn pull-up loading on or off. On
     * first entry these are all false.
     */
    boolean hasMoreWorks = false;
    boolean hasMoreCollects = false;
    boolean hasMoreFans = false;
    boolean hasMoreFollows = false;
    /**
     * Which tab's data the list shows; resetLists sets it to "works".
     */
    String currentTab = "";
    /**
     * Sent as rows in every paged query, so each page asks for ten items.
     */
    private String pageSize = "10";
    /**
     * Starts as an empty bean rather than null, so EventMessage handling can read its id before
     * any profile response arrives.
     */
    PersonInfoBean userInfo = new PersonInfoBean();

    // 在Activity中或Fragment的View中初始化Handler
    Handler handler = new PersonalHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_main);
        ViewUtils.inject(this);
        super.initTitleBar();

        setTitleText("个人中心");
        titleText.setText("个人中心");
        initParams();
        initViews();

    }

    /**
     * 初始化参数
     */
    public void initParams() {
        // Unregistering first means a repeated call does not register the same subscriber twice,
        // which EventBus rejects with an exception.
        if (EventBus.getDefault() != null) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
        //初始化header布局高度，标题栏高度，header与其头部的相对高度。
        headerHeightPx = DimenUtils.dipToPx(this, 179.0F);
        // For example, at 3 pixels per dp the header is 537 px and the title bar 150 px, so
        // scrollRangePx comes to 387.
        titleHeightPx = DimenUtils.dipToPx(this, 50.0F);
        scrollRangePx = headerHeightPx - titleHeightPx;
        //获取Intent，得到要访问的userId
        targetUserId = Integer.parseInt(getIntent().getStringExtra("userId"));

        LogUtils.debug("--->>", "传递过来的数据"+targetUserId);
        //获取屏幕的宽度，然后赋值给contentWidth
        contentWidth = VehicleApp.getInstance().getApplicationContext().getResources()
                .getDisplayMetrics().widthPixels
                - DimenUtils.dipToPx(this, 10.0F);
    }

    /**
     * 绑定头布局的各种View
     */
    public void bindHeaderViews() {
        //头像，照片，昵称，二级标题，关注 等按钮
        headerAvatar = (CircleImageView) headerView.findViewById(R.id.civ_header_avatar);
        // Every lookup here is on headerView, so initViews must inflate it before calling this
        // method.
        headerPhoto =  (SimpleDraweeView) headerView.findViewById(R.id.civ_user_photo);
        headerName = (TextView) headerView.findViewById(R.id.tv_name);
        headerSubtitle = (TextView) headerView.findViewById(R.id.tv_sub_name);
        headerFollowText = (TextView) headerView.findViewById(R.id.btn_user_attention);

        // The profile request starts here, so this method must run after initParams has set
        // targetUserId; headerFollowText is bound just above because onEventMainThread later
        // changes its background.
        loadUserInfo();
        //设置布局是否可见
        if(VehicleApp.getInstance().getUser()!=null&&!TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())){
            if(targetUserId==Integer.parseInt(VehicleApp.getInstance().getUser().getId())){
                headerFollowText.setVisibility(View.GONE);
            }else {
                headerFollowText.setVisibility(View.VISIBLE);
            }
        }


        avatarLayout = (RelativeLayout) headerView.findViewById(R.id.rl_header_avatar);

        avatarLayout.setOnClickListener(new BackClickListener(this));
        // titleBackLayout comes from the activity layout by injection, so it exists before
        // headerView does.
        titleBackLayout.setOnClickListener(new CloseClickListener(this)
        );
    }

    /**
     * Clears all four lists down to two entries each, using the same bean object twice per list.
     * It then puts the works adapter on the list, scrolls and requests the first works page. It
     * must run after initViews has created the lists and adapters, since it calls clear on them
     * directly.
     */
    private  void  resetLists(){
        // 每个列表先放两个占位项
        FansBean mFansBean=new FansBean();
        fansList.clear();
        fansList.add(mFansBean);
        fansList.add(mFansBean);
        fansAdapter.notifyDataSetChanged();
        WorkBean mWorkBean=new WorkBean();
        workList.clear();
        workList.add(mWorkBean);
        workList.add(mWorkBean);
        workAdapter.notifyDataSetChanged();
        ShouCangBean mShouCangBean=new ShouCangBean();
        favoriteList.clear();
        favoriteList.add(mShouCangBean);
        favoriteList.add(mShouCangBean);
        favoriteAdapter.notifyDataSetChanged();
        ConcernBean mConcernBean=new ConcernBean();
        concernList.clear();
        concernList.add(mConcernBean);
        concernList.add(mConcernBean);
        concernAdapter.notifyDataSetChanged();
        contentList.setAdapter(workAdapter);
        // Position 2 is the first row after the two entries just added; the 50 dp offset equals
        // the title bar height used for titleHeightPx.
        contentList.getRefreshableView().setSelectionFromTop(2, DimenUtils.dipToPx(this, 50.0F));
        currentTab = "works";
        worksPage = 1;
        // hasMoreWorks is not changed here, so pull-up loading follows whatever was last stored;
        // on first entry it is false and pull-up stays off.
        if (hasMoreWorks) {
            contentList.setPullLoadEnabled(true);
        }
        else {
            contentList.setPullLoadEnabled(false);
        }
        // loadNews reads worksPage and currentTab is already "works", so both must be set before
        // this call.
        loadNews();

        workAdapter.notifyDataSetChanged();

    }

    /**
     * 绑定头布局
     */
    public void bindTabViews() {
        // Every lookup except sendMessageButton is on tabsView, so tabsView must be inflated
        // first; sendMessageButton is looked up in headerView.
        indicatorWorks = (ImageView) tabsView.findViewById(R.id.iv_works);
        indicatorNews = (ImageView) tabsView.findViewById(R.id.iv_news);
        indicatorCollect = (ImageView) tabsView.findViewById(2131230894);
        indicatorAttention = (ImageView) tabsView.findViewById(R.id.iv_attention);
        //粉丝，关注，作品，文章 ，收藏，次数，等按钮。
        tvWorksTab = (TextView) tabsView.findViewById(R.id.tv_works);
        tvNewsTab = (TextView) tabsView.findViewById(R.id.tv_news);
        tvCollectTab = (TextView) tabsView.findViewById(R.id.tv_collect);
        tvAttentionTab = (TextView) tabsView.findViewById(R.id.tv_attention);

        // Each of these ids also exists in the activity layout, which is why the selectXTab
        // methods color both copies of the same id.
        tvTopFans = (TextView) tabsView.findViewById(R.id.tv_top_works);
        tvTopConcern = (TextView) tabsView.findViewById(R.id.tv_fans);
        tvTopCollect = (TextView) tabsView.findViewById(R.id.tv_concern);
        tvTopNews = (TextView) tabsView.findViewById(R.id.tv_news_count);

        sendMessageButton = (Button) headerView.findViewById(R.id.btn_send_message);
    }

    /**
     * 设置下拉刷新和滑动监听
     */
    public void setupRefresh() {
        // BOTH allows pull-down refresh and pull-up loading; resetLists may later turn pull-up off
        // through setPullLoadEnabled.
        contentList.setMode(Mode.BOTH);

        // Both listeners get this activity, so refresh and scroll handling work on its fields.
        contentList.setOnRefreshListener(new PersonalPullRefreshListener(this));
        contentList.setOnScrollListener(new ProfileScrollListener(this));
    }

    /**
     * 四个页面用于显示tab的状态，指示条，是否显示等
     */
    public void selectWorksTab() {
        // Highlights the works tab: only the works indicator and icon stay visible. The views with
        // ids tv_fans and tv_works, in both the activity layout and tabsView, get text_color_main,
        // and every other label gets actionbar_title_color.
        indicatorNews.setVisibility(View.GONE);
        indicatorWorks.setVisibility(View.VISIBLE);
        indicatorCollect.setVisibility(View.GONE);
        indicatorAttention.setVisibility(View.GONE);
        iconNews.setVisibility(View.GONE);
        iconWorks.setVisibility(View.VISIBLE);
        iconCollect.setVisibility(View.GONE);
        iconAttention.setVisibility((View.GONE));
        tvTopWorks.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvFansLabel.setTextColor(getResources().getColor(R.color.text_color_main));
        tvConcernLabel.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvWorksLabel.setTextColor(getResources().getColor(R.color.text_color_main));
        tvNewsLabel.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvCollectLabel.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvAttentionLabel.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvNewsCountLabel.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvAttentionTab.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvWorksTab.setTextColor(getResources().getColor(R.color.text_color_main));
        tvNewsTab.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvTopNews.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvTopFans.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvTopConcern.setTextColor(getResources().getColor(R.color.text_color_main));
        tvTopCollect.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvCollectTab.setTextColor(getResources().getColor(R.color.actionbar_title_color));
    }

    /**
     * Same pattern for the news tab, where the highlighted ids are tv_concern and tv_news.
     */
    public void selectNewsTab() {
        indicatorNews.setVisibility(View.VISIBLE);
        indicatorWorks.setVisibility(View.GONE);
        indicatorCollect.setVisibility(View.GONE);
        indicatorAttention.setVisibility(View.GONE);
        iconNews.setVisibility(View.VISIBLE);
        iconWorks.setVisibility(View.GONE);
        iconCollect.setVisibility(View.GONE);
        iconAttention.setVisibility((View.GONE));
        tvTopWorks.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvFansLabel.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvConcernLabel.setTextColor(getResources().getColor(R.color.text_color_main));
        tvWorksLabel.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvNewsLabel.setTextColor(getResources().getColor(R.color.text_color_main));
        tvCollectLabel.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvAttentionLabel.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvNewsCountLabel.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvAttentionTab.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvWorksTab.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvNewsTab.setTextColor(getResources().getColor(R.color.text_color_main));
        tvTopNews.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvTopFans.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvTopConcern.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvTopCollect.setTextColor(getResources().getColor(R.color.text_color_main));
        tvCollectTab.setTextColor(getResources().getColor(R.color.actionbar_title_color));
    }

    /**
     * Same pattern for the collect tab, where the highlighted ids are tv_collect and
     * tv_news_count.
     */
    public void selectCollectTab() {
        indicatorNews.setVisibility(View.GONE);
        indicatorWorks.setVisibility(View.GONE);
        indicatorCollect.setVisibility(View.VISIBLE);
        indicatorAttention.setVisibility(View.GONE);
        iconNews.setVisibility(View.GONE);
        iconWorks.setVisibility(View.GONE);
        iconCollect.setVisibility(View.VISIBLE);
        iconAttention.setVisibility((View.GONE));
        tvTopWorks.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvFansLabel.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvConcernLabel.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvWorksLabel.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvNewsLabel.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvCollectLabel.setTextColor(getResources().getColor(R.color.text_color_main));
        tvAttentionLabel.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvNewsCountLabel.setTextColor(getResources().getColor(R.color.text_color_main));
        tvAttentionTab.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvWorksTab.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvNewsTab.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvTopNews.setTextColor(getResources().getColor(R.color.text_color_main));
        tvTopFans.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvTopConcern.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvTopCollect.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvCollectTab.setTextColor(getResources().getColor(R.color.text_color_main));
    }

    /**
     * Same pattern for the attention tab, where the highlighted ids are tv_top_works and
     * tv_attention.
     */
    public void selectAttentionTab() {
        indicatorNews.setVisibility(View.GONE);
        indicatorWorks.setVisibility(View.GONE);
        indicatorCollect.setVisibility(View.GONE);
        indicatorAttention.setVisibility(View.VISIBLE);
        iconNews.setVisibility(View.GONE);
        iconWorks.setVisibility(View.GONE);
        iconCollect.setVisibility(View.GONE);
        iconAttention.setVisibility((View.VISIBLE));
        tvTopWorks.setTextColor(getResources().getColor(R.color.text_color_main));
        tvFansLabel.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvConcernLabel.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvWorksLabel.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvNewsLabel.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvCollectLabel.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvAttentionLabel.setTextColor(getResources().getColor(R.color.text_color_main));
        tvNewsCountLabel.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvAttentionTab.setTextColor(getResources().getColor(R.color.text_color_main));
        tvWorksTab.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvNewsTab.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvTopNews.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvTopFans.setTextColor(getResources().getColor(R.color.text_color_main));
        tvTopConcern.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvTopCollect.setTextColor(getResources().getColor(R.color.actionbar_title_color));
        tvCollectTab.setTextColor(getResources().getColor(R.color.actionbar_title_color));
    }

    /**
     * Builds everything below the title bar in a fixed order. The header and tab views are
     * inflated and bound first, and the lists and adapters are created and linked next. resetLists
     * then fills the lists and starts the first works request.
     */
    public void initViews() {
        titleText.setVisibility(View.GONE);
        titleText.setOnClickListener(new NoOpClickListener(this));
        topBarLayout.setOnClickListener(new EmptyClickListener(this));
        topBarLayout.setBackgroundResource(2130837656);
        // The inflater is fetched once and kept in the field for later use.
        if (inflater == null) {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        // These four rows belong to the activity layout; the rows with the same ids inside
        // tabsView get their own listeners below.
        worksHeaderLayout.setOnClickListener(new StickyWorksTabClickListener(this));
        newsHeaderLayout.setOnClickListener(new StickyCollectionTabClickListener(this));
        collectHeaderLayout.setOnClickListener(new ConcernTabClickListener(this));
        attentionHeaderLayout.setOnClickListener(new FansTabClickListener(this));
        // Inflated with no parent, so this call does not apply any layout params from the root of
        // the header layout.
        headerView = inflater.inflate(R.layout.layout_userhome_header, null);
        //将R.layout.layout_userhome_header转换为View
        bindHeaderViews();//绑定header标题
        // This runs inside onCreate, before the first layout pass, so the logged height is 0.
        LogUtils.debug("devtag", "ll_top_title height" + topBarLayout.getHeight());
        //将R.layout.layout_userhome_header_tab转换为View
        tabsView = inflater.inflate(R.layout.layout_userhome_header_tab, null);
        bindTabViews();//绑定各个tab标题

        //选择不同的页面用于显示
        worksTabLayout = (LinearLayout) tabsView.findViewById(R.id.ll_works);
        worksTabLayout.setOnClickListener(new CollectionTabClickListener(this));
        newsTabLayout = (LinearLayout) tabsView.findViewById(R.id.ll_news);
        newsTabLayout.setOnClickListener(new WorksTabClickListener(this));
        collectTabLayout = (LinearLayout) tabsView.findViewById(R.id.ll_collect);
        collectTabLayout.setOnClickListener(new ConcernTabSwitchListener(this));
        attentionTabLayout = (LinearLayout) tabsView.findViewById(R.id.ll_attention);
        attentionTabLayout.setOnClickListener(new FansTabSwitchListener(this));

        contentList.setMode(Mode.BOTH);
        setupRefresh(); //刷新图征
        // The lists must exist before setItems and before resetLists, both of which use them.
        workList = new ArrayList<WorkBean>();
        favoriteList = new ArrayList<>();
        fansList = new ArrayList<>();
        concernList = new ArrayList<>();
        messageList = new ArrayList<>();
        workAdapter = new WorkAdapter(this, this);
        favoriteAdapter = new CollectionAdapter(this, this);
        concernAdapter = new ConcernAdapter(this, this);
        fansAdapter = new FansAdapter(this, this);

        messageAdapter = new PersonalHeaderAdapter(this, this);
        workAdapter.setItems(workList);
        favoriteAdapter.setItems(favoriteList);
        fansAdapter.setItems(fansList);
        concernAdapter.setItems(concernList);

        messageAdapter.setItems(messageList);

        // messageList gets the same bean twice, like the four lists in resetLists.
        MessageBean mMessageBean=new MessageBean();
        messageList.add(mMessageBean);
        messageList.add(mMessageBean);
        // resetLists calls loadNews, so with loadUserInfo from bindHeaderViews, two requests are
        // under way once onCreate returns.
        resetLists();
        contentList.setOnScrollListener(new ProfileScrollListener(this));
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        // Asks for the viewed user's profile. A logged-in viewer is identified by user_id;
        // otherwise the device id is sent as user_name.
        Request request = new Request();
        request.setMethod(4);
        request.setParser(new PersonInfoParser(this));
        String urlString = null;

        // The loaders below use the same logged-in test: the user object is present and its id is
        // non-empty. The current time in milliseconds goes at the end so that repeated calls
        // produce different paths.
        if (VehicleApp.getInstance().getUser()!=null&&!TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
            //登录的状态下
            urlString = "/app/vuser/getVUserById.do?id=" + targetUserId + "&user_id="
                    + VehicleApp.getInstance().getUser().getId() + "&timestamp=" + System.currentTimeMillis();
        } else {
            //没有登录的状态下
            urlString = "/app/vuser/getVUserById.do?id=" + targetUserId + "&user_name="
                    + DialogUtils.getDeviceId(PersonalActivity.this) + "&timestamp=" + System.currentTimeMillis();
        }
        // The whole path, query included, goes through DesEncryptor.encrypt and is appended to the
        // base address. If encryption throws, the error is only printed and execution goes on to
        // the executor.
        try {
            request.setUrl("http://app-server.example/" + DesEncryptor.encrypt(urlString));

        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestExecutor uiDataLoader = new RequestExecutor(this);
        // Only this loader shows a loading indicator and cannot be cancelled; all the others use
        // the opposite settings.
        uiDataLoader.setShowLoading(true);
        uiDataLoader.setCancelable(false);
        uiDataLoader.execute(request, new PersonInfoCallback(this));
    }

    /**
     * 切换收藏状态
     *
     * @param newsId
     * @param currentState
     */
    public void toggleCollect(String newsId, String currentState) {
        // Flips the collect flag: currentState "0" sends type=1, and any other value, such as "1",
        // sends type=0. currentState must not be null, since equals is called on it, and the user
        // id is read without the logged-in test, so a logged-in user is required.
        Request request = new Request();
        // loadCollects uses method 1 like this one, while every other loader here uses 4.
        request.setMethod(1);
        request.setParser(new SimpleBaseParser(this));
        String urlString = null;

        String targetState = "";
        if (currentState.equals("0")) {
            targetState = "1";
        } else {
            targetState = "0";
        }
        urlString = "/app/bizCollect/collect.do?user_id="
                + VehicleApp.getInstance().getUser().getId() + "&col_user_id=" + targetUserId + "&news_id="
                + newsId + "&type=" + targetState + "&remark=备注&timestamp="
                + System.currentTimeMillis();
        Log.e("测试数据", urlString);
        try {
            request.setUrl("http://app-server.example/" + DesEncryptor.encrypt(urlString));

        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestExecutor uiDataLoader = new RequestExecutor(this);
        uiDataLoader.setShowLoading(false);
        uiDataLoader.setCancelable(true);
        // The callback receives newsId and the state before the flip, not the new one.
        uiDataLoader.execute(request, new CollectResultCallback(PersonalActivity.this, newsId, currentState));
    }

    /**
     * Requests one page of the viewed user's works, pageSize rows at a time. Called from
     * resetLists, it sends rows=10&page=1.
     */
    public void loadNews() {
        Request request = new Request();
        request.setMethod(4);
        request.setParser(new WorkListParser(this));
        String urlString = null;

        if (VehicleApp.getInstance().getUser()!=null&&!TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
            urlString = "/app/bizNews/queryBizNewsByUserIdPage.do?rows=" + pageSize + "&page=" + worksPage
                    + "&user_id=" + VehicleApp.getInstance().getUser().getId()
                    + "&other_user_id=" + targetUserId + "&timestamp=" + System.currentTimeMillis();
        } else {
            urlString = "/app/bizNews/queryBizNewsByUserIdPage.do?rows=" + pageSize + "&page=" + worksPage
                    + "&user_name=" + DialogUtils.getDeviceId(PersonalActivity.this)
                    + "&other_user_id=" + targetUserId + "&timestamp=" + System.currentTimeMillis();
        }

        try {
            request.setUrl("http://app-server.example/" + DesEncryptor.encrypt(urlString));

        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestExecutor uiDataLoader = new RequestExecutor(this);

        uiDataLoader.setShowLoading(false);
        uiDataLoader.setCancelable(true);
        uiDataLoader.execute(request, new WorkListCallback(this));
    }

    /**
     * Picks one of three requests. If isDeleteMode is "true" or isPraised is "true", it sends a
     * praise request. Otherwise it deletes the news item with id newsId on behalf of the logged-in
     * user. The result goes to FlagResetCallback.
     */
    public void sendPraiseOrDelete() {
        Request request = new Request();
        request.setMethod(4);
        request.setParser(new ActionStateParser(this));
        String urlString = null;

        // Without a logged-in user, this branch takes praiseNewsId and praiseFromType, while the
        // isPraised branch keeps newsId and praiseType and only swaps in the device id.
        if (isDeleteMode.equals("true")) {
            if (VehicleApp.getInstance().getUser()!=null&&!TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
                urlString = "/app/praise/praise.do?praise_from_id="
                        + VehicleApp.getInstance().getUser().getId() + "&praise_news_id=" + newsId
                        + "&type=" + praiseType + "&remark=备注&timestamp="
                        + System.currentTimeMillis();
            } else {
                urlString = "/app/praise/praise.do?praise_from_id="
                        + DialogUtils.getDeviceId(PersonalActivity.this) + "&praise_news_id="
                        + praiseNewsId + "&type=" + praiseFromType + "&remark=备注&timestamp="
                        + System.currentTimeMillis();
            }
        } else if (isPraised.equals("true")) {
            if (VehicleApp.getInstance().getUser()!=null&&!TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
                urlString = "/app/praise/praise.do?praise_from_id="
                        + VehicleApp.getInstance().getUser().getId() + "&praise_news_id=" + newsId
                        + "&type=" + praiseType + "&remark=备注&timestamp="
                        + System.currentTimeMillis();

            } else {
                urlString = "/app/praise/praise.do?praise_from_id="
                        + DialogUtils.getDeviceId(PersonalActivity.this) + "&praise_news_id=" + newsId
                        + "&type=" + praiseType + "&remark=备注&timestamp="
                        + System.currentTimeMillis();
            }
        } else {
            // 删除
            urlString = "/app/bizNews/deleteBizNews.do?id=" + newsId + "&user_id=" + VehicleApp.getInstance().getUser().getId()
                    + "&timestamp=" + System.currentTimeMillis();
        }

        try {
            request.setUrl("http://app-server.example/" + DesEncryptor.encrypt(urlString));

        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestExecutor uiDataLoader = new RequestExecutor(this);
        uiDataLoader.setShowLoading(false);
        uiDataLoader.setCancelable(true);
        uiDataLoader.execute(request, new FlagResetCallback(this));

    }

    /**
     * 获取收藏列表
     */
    final void loadCollects() {
        // Pages the viewed user's collections by collectPage. Here user_id holds the viewed user
        // and the viewer goes in id, the reverse of loadNews, where the viewer is user_id.
        Request cloudRequest = new Request();
        cloudRequest.setMethod(1);
        cloudRequest.setParser(new FavoriteListParser(this));
        String urlString = null;

        if (VehicleApp.getInstance().getUser()!=null&&!TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
            urlString = "/app/bizCollect/queryBizCollectPage.do?rows=" + pageSize + "&page=" + collectPage + "&user_id=" + targetUserId + "&id=" + VehicleApp.getInstance().getUser().getId()
                    + "&timestamp=" + System.currentTimeMillis();
        } else {
            urlString = "/app/bizCollect/queryBizCollectPage.do?rows=" + pageSize + "&page=" + collectPage + "&user_id=" + targetUserId + "&user_name=" + DialogUtils.getDeviceId(PersonalActivity.this)
                    + "&timestamp=" + System.currentTimeMillis();
        }
        try {
            cloudRequest.setUrl("http://app-server.example/" + DesEncryptor.encrypt(urlString));

        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestExecutor uiDataLoader = new RequestExecutor(this);
        uiDataLoader.setShowLoading(false);
        uiDataLoader.setCancelable(true);
        uiDataLoader.execute(cloudRequest, new FavoriteListCallback(this));
    }

    /**
     * 加载我关注的
     */
    public void loadAttentions() {
        // Lists the users the viewed user follows (user_id=targetUserId), paged by fansPage;
        // without a logged-in user, id=0 is sent.
        Request cloudRequest = new Request();
        cloudRequest.setMethod(4);
        cloudRequest.setParser(new ConcernListParser(this));
        String urlString = null;

        if (VehicleApp.getInstance().getUser()!=null&&!TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
            urlString = "/app/bizAttention/queryBizAttentionPage.do?rows=" + pageSize + "&page=" + fansPage + "&user_id=" + targetUserId + "&id=" + VehicleApp.getInstance().getUser().getId()
                    + "&timestamp=" + System.currentTimeMillis();
        } else {
            urlString = "/app/bizAttention/queryBizAttentionPage.do?rows=" + pageSize + "&page=" + fansPage + "&user_id=" + targetUserId + "&id=0&timestamp=" + System.currentTimeMillis();
        }
        try {
            cloudRequest.setUrl("http://app-server.example/" + DesEncryptor.encrypt(urlString));

        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestExecutor uiDataLoader = new RequestExecutor(this);
        uiDataLoader.setShowLoading(false);
        uiDataLoader.setCancelable(true);
        uiDataLoader.execute(cloudRequest, new ConcernListCallback(this));
    }

    /**
     * 切换关注状态
     *
     * @param id
     * @param currentState
     */
    public void saveAttention(String id, int currentState) {
        // currentState 0 sends type=1, and any other value sends type=2, so 1 becomes 2. Every
        // allowed attentionOp value builds the same path, and each branch resets attentionOp
        // afterwards.
        Request request = new Request();
        request.setMethod(4);
        request.setParser(new DetailDataParser(this));
        String urlString = null;

        String targetState = "";
        if (currentState == 0) {
            targetState = "1";
        } else {
            targetState = "2";
        }
        if (attentionOp.equals("1")) {
            urlString = "/app/bizAttention/saveBizAttention" +
                    ".do?user_id="
                    + VehicleApp.getInstance().getUser().getId() + "&auser_id=" + id
                    + "&type=" + targetState + "&timestamp="
                    + System.currentTimeMillis();
            attentionOp = "";
        } else if (attentionOp.equals("2")) {
            urlString = "/app/bizAttention/saveBizAttention" +
                    ".do?user_id="
                    + VehicleApp.getInstance().getUser().getId() + "&auser_id=" + id
                    + "&type=" + targetState + "&timestamp="
                    + System.currentTimeMillis();
            attentionOp = "";
        } else if (attentionOp.equals("3")) {
            urlString = "/app/bizAttention/saveBizAttention" +
                    ".do?user_id="
                    + VehicleApp.getInstance().getUser().getId() + "&auser_id=" + id
                    + "&type=" + targetState + "&timestamp="
                    + System.currentTimeMillis();
            attentionOp = "";
        } else if (attentionOp.equals("4")) {
            urlString = "/app/bizAttention/saveBizAttention" +
                    ".do?user_id="
                    + VehicleApp.getInstance().getUser().getId() + "&auser_id=" + id
                    + "&type=" + targetState + "&timestamp="
                    + System.currentTimeMillis();
            attentionOp = "";
        } else {
            urlString = "";
        }
        try {
            request.setUrl("http://app-server.example/" + DesEncryptor.encrypt(urlString));

        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestExecutor uiDataLoader = new RequestExecutor(this);
        uiDataLoader.setShowLoading(false);
        uiDataLoader.setCancelable(true);
        // The callback receives the state before the change and the target id.
        uiDataLoader.execute(request, new DetailDataCallback(PersonalActivity.this, currentState, id));
    }

    /**
     * 加载粉丝
     */
    public void loadFollowers() {
        // Lists the viewed user's fans (auser_id=targetUserId), paged by followPage; without a
        // logged-in user, id=0 is sent.
        Request cloudRequest = new Request();

        cloudRequest.setMethod(4);
        cloudRequest.setParser(new FansListParser(this));
        String urlString = null;
        if (VehicleApp.getInstance().getUser()!=null&&!TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
            urlString = "/app/bizAttention/queryBizAttentionPage" +
                    ".do?rows=" + pageSize + "&page=" + followPage + "&auser_id=" + targetUserId
                    + "&id=" + VehicleApp.getInstance().getUser().getId() + "&timestamp=" + System.currentTimeMillis();
        } else {
            urlString = "/app/bizAttention/queryBizAttentionPage.do?rows=" + pageSize + "&page=" + followPage + "&auser_id=" + targetUserId + "&id=0&timestamp=" + System.currentTimeMillis();
        }
        try {
            cloudRequest.setUrl("http://app-server.example/" + DesEncryptor.encrypt(urlString));

        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestExecutor uiDataLoader = new RequestExecutor(this);
        uiDataLoader.setShowLoading(false);
        uiDataLoader.setCancelable(true);
        uiDataLoader.execute(cloudRequest, new FansListCallback(this));
    }

    /**
     * 加载图片
     *
     * @param view
     * @param placeholderResId
     * @param url
     */
    final void loadImage(ImageView view, int placeholderResId, String url) {
        // With a non-empty url, the image is both displayed with the placeholder and loaded as a
        // bitmap through AvatarLoadCallback for the same view; an empty url shows the placeholder
        // only.
        if (!StringUtils.isEmpty(url)) {
            ImageLoaderHelper.getInstance().displayImage(url, view, placeholderResId);
            ImageLoaderHelper.getInstance().loadBitmap(url, new AvatarLoadCallback(this, view));
        } else {
            view.setImageResource(placeholderResId);
        }
    }

    // 界面数据刷新
    public void onEventMainThread(EventMessage event) {
        // Type 2 carries a new follow state for one user id, and that state is parsed as an int
        // for everything except fans rows, so it must be numeric.
        if (event.getType() == 2) {
            if (event != null) {
                // The profile id is compared as a string. A state of 0 sets the b_has_attention
                // background, and any other value sets b_has_attention_more.
                if(userInfo!=null&&String.valueOf(userInfo.getId()).equals(event.getUserId())){
                    userInfo.setIs_attention(Integer.parseInt(event.getState()));
                    if (userInfo.getIs_attention() == 0) {
                        headerFollowText.setBackgroundResource(com.dorsarex.R.drawable.b_has_attention);
                    } else {
                        headerFollowText.setBackgroundResource(com.dorsarex.R.drawable.b_has_attention_more);
                    }
                }

                // Every row whose id matches is updated, and the adapter is notified once per
                // match. Rows with an empty id are skipped. Fans rows store the state as a string;
                // the other lists store it as an int.
                for (int i = 0; i < favoriteList.size(); i++) {
                    if (!TextUtils.isEmpty(favoriteList.get(i).getCol_user_id())) {
                        if (event.getUserId().equals(favoriteList.get(i).getCol_user_id())) {
                            favoriteList.get(i).setIs_attention(Integer.parseInt(event.getState()));
                            favoriteAdapter.notifyDataSetChanged();
                        }
                    }
                }
                for (int i = 0; i < fansList.size(); i++) {
                    if (!TextUtils.isEmpty(fansList.get(i).getUser_id())) {
                        if (event.getUserId().equals(fansList.get(i).getUser_id())) {
                            fansList.get(i).setIs_attention(event.getState());
                            fansAdapter.notifyDataSetChanged();
                        }
                    }
                }
                for (int i = 0; i < concernList.size(); i++) {
                    if (!TextUtils.isEmpty(concernList.get(i).getAuser_id())) {
                        if (event.getUserId().equals(concernList.get(i).getAuser_id())) {
                            concernList.get(i).setIs_attention(Integer.parseInt(event.getState()));
                            concernAdapter.notifyDataSetChanged();
                        }
                    }
                }

            }

        }
        // Type 1 is a praise change: matching works and collection rows take the new state, and
        // their count goes down by one when the state is "0", otherwise up by one. For example, a
        // count of 5 becomes 4 on "0" and 6 on "1".
        if (event.getType() == 1) {
            for (int i = 0; i < workList.size(); i++) {
                if (!TextUtils.isEmpty(workList.get(i).getId())) {
                    // Row ids are parsed as ints to compare with the event's numeric news id, so a
                    // non-empty, non-numeric id would throw here.
                    if (event.getNewsId() == Integer.parseInt(workList.get(i).getId())) {
                        workList.get(i).setIs_praise(event.getState());
                        if (event.getState().equals("0")) {
                            workList.get(i).setPraise_count(workList.get(i).getPraise_count() - 1);
                        } else {
                            workList.get(i).setPraise_count(workList.get(i).getPraise_count() + 1);
                        }
                        workAdapter.notifyDataSetChanged();
                    }
                }

            }
            for (int i = 0; i < favoriteList.size(); i++) {
                if (!TextUtils.isEmpty(favoriteList.get(i).getNews_id())) {
                    if (event.getNewsId() == Integer.parseInt(favoriteList.get(i).getNews_id())) {
                        favoriteList.get(i).setIs_praise(event.getState());
                        if (event.getState().equals("0")) {
                            favoriteList.get(i).setPraise_count(favoriteList.get(i).getPraise_count() - 1);
                        } else {
                            favoriteList.get(i).setPraise_count(favoriteList.get(i).getPraise_count() + 1);
                        }
                        favoriteAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        // Type 4 replaces the comment count of matching works and collection rows with the count
        // carried by the event.
        if (event.getType() == 4) {
            for (int i = 0; i < workList.size(); i++) {
                if (!TextUtils.isEmpty(workList.get(i).getId())) {
                    if (event.getNewsId() == Integer.parseInt(workList.get(i).getId())) {
                        workList.get(i).setComment_count(event.getCommentCount());
                        workAdapter.notifyDataSetChanged();
                    }
                }
            }
            for (int i = 0; i < favoriteList.size(); i++) {
                if (!TextUtils.isEmpty(favoriteList.get(i).getNews_id())) {
                    if (event.getNewsId() == Integer.parseInt(favoriteList.get(i).getNews_id())) {
                        favoriteList.get(i).setComment_count(event.getCommentCount());
                        favoriteAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }

    /**
     * Passes types 1 to 4 to the handler as the same message code; any other type is ignored.
     */
    public void onEventMainThread(MyListEvent event) {
        if (event.getType() == 1) {
            handler.sendEmptyMessage(1);
        } else if (event.getType() == 2) {
            handler.sendEmptyMessage(2);
        } else if (event.getType() == 3) {
            handler.sendEmptyMessage(3);
        } else if (event.getType() == 4) {
            handler.sendEmptyMessage(4);
        }

    }

    /**
     * Reports the page resume and pause to MobclickAgent, keeping each resume paired with a pause.
     */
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
        // Matches the registration in initParams, so the destroyed activity stops receiving
        // events; it runs before super.onDestroy.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
