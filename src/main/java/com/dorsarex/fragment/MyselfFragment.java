/*
 * Drives the user's own profile screen: a pull-to-refresh list under a profile header, plus four
 * tabs (works, collections, followed users, fans) whose counts appear both in the list's tab
 * header and in tab views in the fragment's own layout. onCreateView injects views, makes sure a
 * user object exists and registers with EventBus; initContent then inflates both headers, builds
 * the four lists and their adapters, and loads the first page of works. Each server call builds a
 * query path from this fragment's fields, encrypts it with DesEncryptor, appends it to a base
 * address and runs it through RequestExecutor with a parser and callback that each hold this
 * fragment. Package-private fields such as page numbers, flags and ids are shared state: callers
 * set them before calling the send methods, and the three onEventMainThread overloads patch rows,
 * counts and the active tab when events are posted.
 */
package com.dorsarex.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.activity.LoginActivity;
import com.dorsarex.dhutils.DesEncryptor;
import com.dorsarex.dhutils.DimenUtils;
import com.dorsarex.entity.ConcernBean;
import com.dorsarex.entity.FansBean;
import com.dorsarex.entity.MessageBean;
import com.dorsarex.entity.MyListEvent;
import com.dorsarex.entity.PersonEvent;
import com.dorsarex.entity.ShouCangBean;
import com.dorsarex.entity.UserBean;
import com.dorsarex.entity.WorkBean;
import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;
import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestExecutor;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshListView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.dorsarex.xutils.view.ViewUtils;
import com.dorsarex.xutils.view.annotation.ViewInject;
import com.dorsarex.yinzldemo.VehicleFragment;

import java.util.ArrayList;

public class MyselfFragment extends VehicleFragment  {
	private static String cachedValue = "";
	View topHeaderView;  
	View tabHeaderView;
	@ViewInject(R.id.iv_mine_works)
	ImageView iconWorks;
	@ViewInject(R.id.iv_mine_sc)
	ImageView iconCollects;
	@ViewInject(R.id.iv_mine_gz)
	ImageView iconAttention;
	@ViewInject(R.id.iv_mine_fans)
	ImageView iconFans;
	@ViewInject(R.id.tv_works)
	TextView labelWorks;
	@ViewInject(R.id.tv_mine_sc)
	TextView labelCollects;
	@ViewInject(R.id.tv_mine_gz)
	TextView labelAttention;
	 @ViewInject(R.id.tv_fans)
	TextView labelFans;
	 
	/**
	 * Count views inside the inflated tab header; bindTabHeaderViews assigns them and the
	 * MyListEvent handler recolours them when the works tab is chosen.
	 */
	TextView headerWorksCount;
	TextView headerCollectCount;
	TextView headerAttentionCount;
	TextView headerFansCount;


	@ViewInject(R.id.ll_top_tabs)
	LinearLayout topTabWorks;

	@ViewInject(R.id.ll_top_title)
	LinearLayout titleBar;

	
	@ViewInject(R.id.fgv_mine)
	PullToRefreshListView  listView;
 
	 
	LinearLayout headerLayout;
    MyWorkListAdapter worksAdapter;
	CollectAdapter collectAdapter;
	FollowListAdapter attentionAdapter;
	FansAdapter fansAdapter;
	
	
	/**
	 * Created in initContent over messageList, which starts with the same placeholder MessageBean
	 * added twice.
	 */
	private MessageHeaderAdapter messageAdapter;

	
	ArrayList<WorkBean> worksList;
	
	
	 
	ArrayList<FansBean> fansList;
	ArrayList<ConcernBean> attentionList;
	
	private ArrayList<MessageBean> messageList;
	
	/**
	 * itemWidthPx is the screen width minus 10dp, set once in initSizes.
	 */
	int collectPage, attentionPage,itemWidthPx,fansPage;
	String attentionSourceId,attentionUserId;
	
	int fansPageTotal;

	/**
	 * Count views found in tabHeaderView by bindTabHeaderViews; fillUserInfo writes them, so they
	 * must be bound before it runs.
	 */
	TextView topWorksCount, topCollectCount, topAttentionCount, topFansCount;
	@ViewInject(R.id.tv_mine_works)
	TextView titleWorksCount;
	@ViewInject(R.id.tv_collect_count)
	TextView titleCollectCount;
	@ViewInject(R.id.tv_follow_count)
	TextView titleAttentionCount;
	@ViewInject(R.id.tv_fans_count)
	TextView titleFansCount;
	
	

	/**
	 * Saved scroll state of the works list; reset to 0 whenever the works adapter is attached in
	 * resetLists or on a MyListEvent of type 1.
	 */
	int worksScrollPosition, worksScrollOffset;

	ArrayList<ShouCangBean> collectList;

	private UserBean currentUser;

	/**
	 * News id used by sendPraiseOrDelete when the like flag is set, and as the id to delete
	 * otherwise.
	 */
	String targetId;

	private CircleImageView avatarView;
	private SimpleDraweeView avatarImage;

	Button attentionButton;
	Button followButton;
	TextView nameView;
	TextView numberView;
	RelativeLayout userInfoLayout;
	TextView labelView;
	@ViewInject(R.id.tv_login_title)
	TextView headerTitleView;
	@ViewInject(R.id.btn_profile_follow)
	private Button followBtn;
	@ViewInject(R.id.btn_profile_unfollow)
	private Button unfollowBtn;

	private LayoutInflater layoutInflater;

	

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// ViewUtils.inject fills every @ViewInject field from this view, so it must run before any
		// code that touches those fields, such as setupFollowHeader.
		View view = inflater.inflate(R.layout.fragment_myself, container, false);
		ViewUtils.inject(this, view);
		currentUser = VehicleApp.getInstance().getUser();
		if (currentUser == null) {//未登录: 先登录, 登录后由PersonEvent刷新
			openActivity(LoginActivity.class);
			// An empty bean stands in so that later calls like currentUser.getId() in loadWorks do
			// not dereference null.
			currentUser = new UserBean();
		}
		// Unregistering first means a repeated onCreateView on the same instance registers this
		// fragment only once.
		if (EventBus.getDefault() != null) {
			EventBus.getDefault().unregister(this);
		}
		EventBus.getDefault().register(this);
		
		// Order matters: the pixel sizes come first, setupFollowHeader needs only injected views,
		// and initContent inflates the headers and starts the first works request.
		initSizes();
		setupFollowHeader();
		initContent();
		return view;
	}

	@Override
	public void onDestroyView() {
		// Balances the register call in onCreateView, so a destroyed view stops receiving events.
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	public void initSizes() {
		// Header height 160dp and a 50dp part; scrollRangePx is their difference, e.g. at density
		// 2.0 this gives 320 - 100 = 220px.
		headerHeightPx = DimenUtils.dipToPx(getActivity(), 160.0F);
		halfHeaderPx = DimenUtils.dipToPx(getActivity(), 50.0F);
		scrollRangePx = headerHeightPx - halfHeaderPx;
		// Screen width less a 10dp margin, e.g. a 1080px-wide screen at density 3.0 gives 1080 -
		// 30 = 1050px.
		itemWidthPx = VehicleApp.getInstance().getApplicationContext().getResources().getDisplayMetrics().widthPixels
				- DimenUtils.dipToPx(getActivity(), 10.0F);
	}

	/**
	 * Requires topHeaderView to be inflated and bindTabHeaderViews to have run, because the
	 * closing fillUserInfo call writes the tab-header count views.
	 */
	public void bindHeaderViews() {
		avatarView = (CircleImageView) topHeaderView
				.findViewById(R.id.self_avatar);
		avatarImage = (SimpleDraweeView) topHeaderView
				.findViewById(R.id.image_avatar);

		nameView = (TextView) topHeaderView.findViewById(R.id.tv_profile_name);
		numberView = (TextView) topHeaderView.findViewById(R.id.tv_number);

		userInfoLayout = (RelativeLayout) topHeaderView
				.findViewById(R.id.user_info_layout);

		labelView = (TextView) topHeaderView.findViewById(R.id.tv_profile_tag);

		attentionButton = (Button) topHeaderView
				.findViewById(R.id.btn_profile_follow);
		followButton = (Button) topHeaderView
				.findViewById(R.id.btn_profile_unfollow);
		// Each listener below receives this fragment so it can call back into its methods and
		// fields.
		attentionButton.setBackgroundResource(R.drawable.right_unfollow);
		followButton.setOnClickListener(new MyselfMessageClickListener(this));
		attentionButton.setOnClickListener(new MyselfOpenSettingListener(this));

		fillUserInfo();

		userInfoLayout
				.setOnClickListener(new MyselfOpenPersonalSettingListener(this));

	}

	/**
	 * 更新用户信息在UI上
	 */
	private void fillUserInfo() {
		// The avatar URL is the user's picture URL with a thumbnail and crop query appended,
		// asking for a 200x200 thumbnail cropped around the centre to 180x180.
		if (currentUser != null) {
			nameView.setText(currentUser.getName());
			labelView.setText(currentUser.getLabel());
			avatarImage
					.setImageURI(Uri.parse(currentUser.getPic_url() +
							 "?imageMogr2/thumbnail/200x200/gravity/Center/crop/180x180"));
			headerTitleView.setText(currentUser.getName());

			// Both count sets, the tab header and the fragment's own tab views, get the same four
			// values so they stay in step.
			topWorksCount.setText(currentUser.getNewsNum());
			topCollectCount.setText(currentUser.getCollectNum());
			topAttentionCount.setText(currentUser.getAttenNum());
			topFansCount.setText(currentUser.getFansNum());

			titleWorksCount.setText(currentUser.getNewsNum());
			titleCollectCount.setText(currentUser.getCollectNum());
			titleAttentionCount.setText(currentUser.getAttenNum());
			titleFansCount.setText(currentUser.getFansNum());
		
		}
	}

	ImageView worksTabIconTop;
	ImageView collectTabIconTop;
	ImageView attentionTabIconTop;

	ImageView fansTabIconTop;
	private LinearLayout headerWorksTab;
	private LinearLayout headerCollectTab;
	private LinearLayout headerAttentionTab;
	private LinearLayout headerFansTab;
	/**
	 * Must run before bindHeaderViews, since it assigns topWorksCount and the other count views
	 * that fillUserInfo writes; it reads currentUser, which onCreateView guarantees is non-null.
	 */
	public void bindTabHeaderViews() {
		// 头部
		collectTabIconTop = (ImageView) tabHeaderView
				.findViewById(R.id.iv_mine_sc);
		worksTabIconTop = (ImageView) tabHeaderView.findViewById(R.id.iv_mine_works);

	    attentionTabIconTop = (ImageView) tabHeaderView
				.findViewById(R.id.iv_fans);
	    fansTabIconTop = (ImageView) tabHeaderView.findViewById(R.id.iv_mine_fans);
		
		topWorksCount = (TextView) tabHeaderView
				.findViewById(R.id.tv_mine_works);
		topCollectCount = (TextView) tabHeaderView
				.findViewById(R.id.tv_collect_count);
		topAttentionCount = (TextView) tabHeaderView
				.findViewById(R.id.tv_follow_count);
		topFansCount = (TextView) tabHeaderView
				.findViewById(R.id.tv_fans_count);

		headerWorksCount = (TextView) tabHeaderView
				.findViewById(R.id.tv_fans);
		headerCollectCount = (TextView) tabHeaderView
				.findViewById(R.id.tv_works);
		headerAttentionCount = (TextView) tabHeaderView
				.findViewById(R.id.tv_mine_sc);
		headerFansCount = (TextView) tabHeaderView
				.findViewById(R.id.tv_mine_gz);

		topWorksCount.setText(currentUser.getNewsNum());
		topCollectCount.setText(currentUser.getCollectNum());
		topAttentionCount.setText(currentUser.getAttenNum());
		topFansCount.setText(currentUser.getFansNum());
		

		titleWorksCount.setText(currentUser.getNewsNum());
		titleCollectCount.setText(currentUser.getCollectNum());
		titleAttentionCount.setText(currentUser.getAttenNum());
		titleFansCount.setText(currentUser.getFansNum());
	}

	/**
	 * 设置列表
	 */
	private void resetLists() {
		// Each list is cleared and then given the same bean twice, so it holds two entries that
		// refer to one object; the adapters are notified at once so the list view matches.
		FansBean fansBean = new FansBean();
		fansList.clear();
		fansList.add(fansBean);
		fansList.add(fansBean);
		fansAdapter.notifyDataSetChanged();
		WorkBean workBean = new WorkBean();
		worksList.clear();
		worksList.add(workBean);
		worksList.add(workBean);
		worksAdapter.notifyDataSetChanged();
		ShouCangBean collectionBean = new ShouCangBean();
		collectList.clear();
		collectList.add(collectionBean);
		collectList.add(collectionBean);
		collectAdapter.notifyDataSetChanged();
		ConcernBean askBean = new ConcernBean();
		attentionList.clear();
		attentionList.add(askBean);
		attentionList.add(askBean);
		attentionAdapter.notifyDataSetChanged();
		((ListView) listView.getRefreshableView()).setSelectionFromTop(2,
				DimenUtils.dipToPx(getActivity(), 50.0F));
		// currentTab is set before loadWorks so its reply is handled as works data; the request
		// runs asynchronously, and the adapter swap below happens before any reply.
		currentTab = "works";
		loadWorks();

		worksScrollOffset = 0;
		listView.setAdapter(worksAdapter);
		worksScrollPosition = 0;
	 
		worksAdapter.notifyDataSetChanged();
	}
 
	/**
	 * Hides the title text and wires the two buttons injected from the fragment layout, separate
	 * from the same-id buttons inside the inflated profile header.
	 */
	public void setupFollowHeader() {
		headerTitleView.setVisibility(View.GONE);
		followBtn.setBackgroundResource(R.drawable.right_unfollow);

		followBtn.setOnClickListener(new MyselfOpenSettingMenuListener(this));
		unfollowBtn.setOnClickListener(new MyselfOpenMessageListener(this));
	}
	 

	/**
	 * Mode.BOTH enables pulling from both the top and the bottom, and the listener receives this
	 * fragment.
	 */
	public void setupRefresh() {
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new PullRefreshListener(this));
		listView.setOnScrollListener(new MyselfProfileScrollListener(this));
	}
	/**
	 * 初始化
	 */
	public void initContent() {
		headerTitleView.setOnClickListener(new MyselfNoOpClickListener(this));
		titleBar.setOnClickListener(new EmptyClickListener(this));
		titleBar.setBackgroundResource(R.drawable.guide_page1_selected);

		// The inflater is fetched from the activity only once and reused for both header layouts.
		if (layoutInflater == null) {
			layoutInflater = (LayoutInflater) getActivity().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
		}
		worksTabTop.setOnClickListener(new CollectionTabListener2(this));
		collectTabTop.setOnClickListener(new WorksTabClickListener2(this));
		attentionTabTop.setOnClickListener(new ConcernTabClickListener(this));
		tabFans.setOnClickListener(new FansTabClickListener(this));
		
		// Inflated with a null parent, so neither header is attached to a view here.
		topHeaderView = layoutInflater.inflate(
				R.layout.pager_profile_works_header_top, null);
		
		LogUtils.debug("yinzl", "ll_top_title height"+titleBar.getHeight());
		 tabHeaderView = layoutInflater.inflate(
				R.layout.pager_profile_works_header_tabs, null);
				
				

		// bindTabHeaderViews must precede bindHeaderViews: the latter calls fillUserInfo, which
		// writes the count views the former assigns.
		bindTabHeaderViews();
		bindHeaderViews();
		headerWorksTab = (LinearLayout) tabHeaderView.findViewById(R.id.tab_works);
		headerWorksTab.setOnClickListener(new CollectionTabClickListener2(this));
		headerCollectTab = (LinearLayout) tabHeaderView.findViewById(R.id.tab_collect);
		headerCollectTab.setOnClickListener(new WorksTabRestoreListener(this));
		headerAttentionTab = (LinearLayout) tabHeaderView.findViewById(R.id.tab_follow);
		headerAttentionTab.setOnClickListener(new ConcernTabRestoreListener(this));
		headerFansTab = (LinearLayout) tabHeaderView.findViewById(R.id.tab_fans);
		headerFansTab.setOnClickListener(new FansTabRestoreListener(this));
		
		
		listView.setMode(Mode.BOTH);
		setupRefresh();

		// The lists must exist and be handed to the adapters before resetLists, which clears and
		// refills them and notifies each adapter.
		worksList = new ArrayList<WorkBean>();
		collectList = new ArrayList<ShouCangBean>();
		fansList = new ArrayList<FansBean>();
		attentionList = new ArrayList<ConcernBean>();

		messageList = new ArrayList<MessageBean>();

		worksAdapter = new MyWorkListAdapter(this, getActivity());
		collectAdapter = new CollectAdapter(this, getActivity());
		attentionAdapter = new FollowListAdapter(this, getActivity());

		fansAdapter = new FansAdapter(this, getActivity());

		messageAdapter = new MessageHeaderAdapter(this, getActivity());
		
		
		worksAdapter.setItems(worksList);
		collectAdapter.setItems(collectList);
		fansAdapter.setItems(fansList);
		attentionAdapter.setItems(attentionList);
		
		messageAdapter.setItems(messageList);
		
		// The same MessageBean is added twice, so messageList starts with two entries pointing to
		// one object.
		MessageBean messageBean=new MessageBean();
		messageList.add(messageBean);
		messageList.add(messageBean);
		
		resetLists();

		// 上拉监听
		listView.setOnScrollListener(new MyselfProfileScrollListener(this));

	}

	/**
	 * 加载作品列表
	 */
	
	public void loadWorks() {
		// Path carries pageRows, worksPageNumber, the current user id as both user_id and
		// other_user_id, and the current time, which makes every request URL distinct.
		Request request = new Request();
		request.setMethod(4);
		request.setParser(new MyselfWorkListParser(this));
		String pageString1 = "/app/bizNews/queryBizNewsByUserIdPage.do?rows="
				+ pageRows + "&page=" + worksPageNumber + "&user_id="
				+ currentUser.getId() + "&other_user_id="
				+ currentUser.getId() + "&timestamp="
				+ System.currentTimeMillis();
		LogUtils.debug("xipp:+黄豆粉还", pageString1);
		// The path is encrypted and appended to the base address; if encryption throws, the
		// exception is printed and the request is still executed.
		try {
			request.setUrl("http://app-server.example/" + DesEncryptor.encrypt(pageString1));
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(getActivity());
		executor.setCancelable(false);
		// Unlike the other loads, this one shows no loading indicator, and the reply goes to
		// MyselfWorkListCallback through MyselfWorkListParser.
		executor.setShowLoading(false);
		executor.execute(request, new MyselfWorkListCallback(this));
	}
	
	/**
	 * 点赞或删除作品
	 */
	public void sendPraiseOrDelete(){
		Request request = new Request();
		request.setMethod(4);
		request.setParser(new SimpleBaseParser(this));
		String pageString1="";
		// equals is called on the field, so deletePraiseFlag and likeFlag must not be null; both
		// start as empty strings, which select neither praise branch.
		if(deletePraiseFlag.equals("true")){
			
			 pageString1 = "/app/praise/praise.do?praise_from_id="
					+ currentUser.getId() + "&praise_to_id=" + praiseToId
					+ "&praise_news_id=" + praiseNewsIdExtra + "&type="
					+ praiseRemarkType + "&remark=备注" + "&timestamp="
					+ System.currentTimeMillis();
			Log.e("马上登陆", pageString1);
			
			
		}
		
		else if(likeFlag.equals("true")){
			pageString1 = "/app/praise/praise.do?praise_from_id="
					+ currentUser.getId() + "&praise_to_id=" + currentUser.getId()
					+ "&praise_news_id=" + targetId + "&type="
					+ likeType + "&remark=备注" + "&timestamp="
					+ System.currentTimeMillis();
			Log.e("马上aaaaaa爱爱爱", pageString1);
		}	else{
			pageString1 = "/app/bizNews/deleteBizNews.do?id="+targetId+"&user_id=" + currentUser.getId()
					+ "&timestamp=" + System.currentTimeMillis();
		}
		
		
		

		// attentionSourceId is only prefixed to the logged text and is not part of the request.
		LogUtils.debug("xipp:", attentionSourceId + pageString1);
		try {
			request.setUrl("http://app-server.example/" + DesEncryptor.encrypt(pageString1));
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(getActivity());
		executor.setCancelable(false);
		executor.setShowLoading(true);
		executor.execute(request, new UserInfoCallback(this));
	}
	/**
	 * 加载收藏列表
	 */
	final void loadCollects() {
		Request request = new Request();
		request.setMethod(1);
		request.setParser(new CollectionParser(this));

		String pageString1 = "/app/bizCollect/queryBizCollectPage.do?rows="
				+ pageRows + "&page=" + collectPageNumber + "&user_id="
				+ currentUser.getId() + "&id="
				+ currentUser.getId() + "&timestamp="
				+ System.currentTimeMillis();
		LogUtils.debug("xipp:+收藏发送", pageString1);
		try {
			request.setUrl("http://app-server.example/" + DesEncryptor.encrypt(pageString1));
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(getActivity());
		executor.setCancelable(false);
		executor.setShowLoading(true);
		executor.execute(request, new CollectionCallback(this));
	}

	/**
	 * 发送收藏信息
	 */
	String collectType="0";
	String collectColUserId="";
	String collectNewsId="";
	String collectUserId="";
	String collectTempA="";
	String collectTempB="";
	 
	/**
	 * Sends the collect request built from the fields above; the reply goes to
	 * CollectResultCallback through CollectResultParser.
	 */
	public void sendCollect() {
		Request request = new Request();
		request.setMethod(1);
		request.setParser(new CollectResultParser(this));
		String pageString1 = "/app/bizCollect/collect.do?user_id="
				+ currentUser.getId()
				+ "&col_user_id=" +collectColUserId
				+ "&news_id=" + collectNewsId
				+ "&type="+collectType+"&remark=备注"
				+ "&timestamp=" + System.currentTimeMillis();
		Log.e("测试数据", pageString1);
		try {
			request.setUrl("http://app-server.example/" + DesEncryptor.encrypt(pageString1));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	

		RequestExecutor executor = new RequestExecutor(getActivity());
		executor.setCancelable(false);
		executor.setShowLoading(true);
		executor.execute(request, new CollectResultCallback(this));
	}

	/**
	 * 加载关注列表
	 */
	public void loadAttention() {
		Request request = new Request();
		request.setMethod(4);
		request.setParser(new ConcernParser(this));
		String pageString1 = "/app/bizAttention/queryBizAttentionPage.do?rows="
				+ pageRows + "&page=" + attentionPageNumber + "&user_id="
				+ currentUser.getId() + "&id="
				+ currentUser.getId() + "&timestamp="
				+ System.currentTimeMillis();
		LogUtils.info("--->>", "测试关注"+currentUser.getId());
		try {
			request.setUrl("http://app-server.example/" + DesEncryptor.encrypt(pageString1));
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		
		RequestExecutor executor = new RequestExecutor(getActivity());
		executor.setCancelable(false);
		executor.setShowLoading(true);
		executor.execute(request, new ConcernCallback(this));
	}

	/**
	 * 加载粉丝列表
	 */
	public void loadFans() {
		Request request = new Request();
		request.setMethod(4);
		request.setParser(new FansParser(this));
		// Here the current user is passed as auser_id instead, so the same endpoint returns the
		// users following this user, paged by fansPageNumber.
		String pageString1 = "/app/bizAttention/queryBizAttentionPage.do?rows="
				+ pageRows + "&page=" + fansPageNumber + "&auser_id="
				+ currentUser.getId().toString()
			 	+ "&id="
				+ currentUser.getId() 
				+ "&timestamp=" + System.currentTimeMillis();

		try {
			request.setUrl("http://app-server.example/" + DesEncryptor.encrypt(pageString1));
		} catch (Exception e) {
			
			e.printStackTrace();
		}

		RequestExecutor executor = new RequestExecutor(getActivity());
		executor.setCancelable(false);
		executor.setShowLoading(true);
		executor.execute(request, new FansCallback(this));
	}
	
	
	/**
	 * 发送关注
	 */
	 String attentionTypeNew = "";
	private String attentionAction = "";
	private String attentionCacheA = "";
	private String attentionCacheB = "";
	String userTempA="";String userTempB="";
	String followTargetId="";
	String attentionRequestType="";
	 
	
	/**
	 * followTargetId decides attentionAction: empty or null gives "2", anything else "1". That
	 * value is only sent when attentionRequestType is "1"; "2" sends attentionUserId to
	 * attentionSourceId with attentionTypeNew; "3" sends the current user to praiseToId with
	 * attentionType, which starts as "0". Any other type leaves the path as an empty string.
	 */
	public void sendFollow() {
		Request request = new Request();
		request.setMethod(4);
		request.setParser(new ProfileDetailParser(this));
		if(TextUtils.isEmpty(followTargetId)){
			attentionAction = "2";
		}else{
			attentionAction = "1";
		}

		String pageString1 = "";

		if (attentionRequestType.equals("1")) {
			pageString1 = "/app/bizAttention/saveBizAttention.do?user_id="
					+ currentUser.getId() +  
					"&auser_id=" +  
					userTempB 
					+ "&type=" + attentionAction + "&timestamp="
					+ System.currentTimeMillis();
			Log.e("简单册书", String.valueOf(currentUser.getId()) + 
					userTempB
					+

					attentionAction);
		} else if (attentionRequestType.equals("2")) {
			pageString1 = "/app/bizAttention/saveBizAttention.do?user_id="
					+ attentionUserId +  
					"&auser_id=" + 
					 attentionSourceId
					+ "&type=" + attentionTypeNew + "&timestamp="
					+ System.currentTimeMillis();
			Log.e("2222222222aaaa", pageString1);

		} else if (attentionRequestType.equals("3")) {
			pageString1 = "/app/bizAttention/saveBizAttention.do?user_id="
					+ currentUser.getId() +  
					"&auser_id=" +  
					 praiseToId
					+ "&type=" + attentionType + "&timestamp="
					+ System.currentTimeMillis();
			Log.e("111111aaaa", pageString1);
		}

		try {
			request.setUrl("http://app-server.example/" + DesEncryptor.encrypt(pageString1));
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	
		
		RequestExecutor executor = new RequestExecutor(getActivity());
		executor.setCancelable(false);
		executor.setShowLoading(true);
		executor.execute(request,
				new ProfileDetailCallback(this));
	}
	
	
	/**
	 * Reloads the user from the app each time, so a login finished elsewhere replaces the
	 * placeholder bean; type 2 also posts message 1 to uiHandler after refreshing the header.
	 */
	public void onEventMainThread(PersonEvent event) {
		currentUser = VehicleApp.getInstance().getUser();
		if (event.getType() == 1) {
			fillUserInfo();

		} else if (event.getType() == 2) {
			fillUserInfo();
			uiHandler.sendEmptyMessage(1);
		}

	}
	
	/**
	 * Patches matching rows in place instead of reloading: type 2 sets the follow state on
	 * collection rows matched by col_user_id and fan rows matched by user_id; type 1 updates
	 * praise state and count; type 4 copies the comment count.
	 */
	public void onEventMainThread(EventMessage event) {
		if (event.getType() == 2 && event != null) {
			for (int i = 0; i < collectList.size(); i++) {
				LogUtils.debug("yinzl", "关注状态刷新策划id呃逆："
						+ collectList.get(i).getNews_content());
				if (!TextUtils.isEmpty(collectList.get(i).getCol_user_id())
						&& event.getUserId().equals(collectList.get(i)
								.getCol_user_id())) {
					// Collection rows store the state as an int, so a non-numeric state throws
					// NumberFormatException here, while fan rows store the string as is.
					collectList.get(i).setIs_attention(
							Integer.parseInt(event.getState()));
					collectAdapter.notifyDataSetChanged();
					LogUtils.debug("yinzl", "关注状态刷结果开始有数据了啊：");
				}
			}
			for (int i = 0; i < fansList.size(); i++) {
				LogUtils.debug("yinzl", "关注状态粉丝刷新标准版："
						+ fansList.get(i).getIs_attention());

				if (!TextUtils.isEmpty(fansList.get(i).getUser_id())
						&& event.getUserId().equals(fansList.get(i).getUser_id())) {
					fansList.get(i).setIs_attention(event.getState());
					fansAdapter.notifyDataSetChanged();
				}
			}
		}
		if (event.getType() == 1) {
			
			for (int i = 0; i < worksList.size(); i++) {
				LogUtils.debug("yinzl", "攒攒赞赞赞赞赞works："
						+ worksList.get(i).getId()+"uuu"+event.getNewsId());
				// Row ids are parsed with Integer.parseInt, so any non-empty id that is not
				// numeric throws NumberFormatException out of this handler; empty ids are skipped
				// first.
				if (!TextUtils.isEmpty(worksList.get(i).getId())
						&& event.getNewsId() ==Integer.parseInt( worksList.get(i).getId())) {
					LogUtils.debug("yinzl", "攒攒赞赞赞赞赞works333："
					 );
					
					worksList.get(i).setIs_praise(event.getState());
					

					// State "0" means the praise was removed: a count of 5 becomes 4, and any
					// other state makes it 6.
					if(event.getState().equals("0")){
						worksList.get(i).setPraise_count(worksList.get(i).getPraise_count()-1);
					}else{
						worksList.get(i).setPraise_count(worksList.get(i).getPraise_count()+1);
					}
					LogUtils.debug("yinzl", "攒攒赞赞赞赞赞works222："
							 );
					worksAdapter.notifyDataSetChanged();
				}
			}
			for (int i = 0; i < collectList.size(); i++) {
				

				if (!TextUtils.isEmpty(collectList.get(i).getNews_id())
						&& event.getNewsId() ==Integer.parseInt( collectList.get(i).getNews_id())) {
					
					collectList.get(i).setIs_praise(event.getState());
					if(event.getState().equals("0")){
						collectList.get(i).setPraise_count(collectList.get(i).getPraise_count()-1);
					}else{
						collectList.get(i).setPraise_count(collectList.get(i).getPraise_count()+1);
					}
					LogUtils.debug("yinzl", "攒攒赞赞赞赞赞collection："
							  );
					collectAdapter.notifyDataSetChanged();
				}
			}
			 

		}
		
		if (event.getType() == 4) {
			for (int i = 0; i < worksList.size(); i++) {
				
				if (!TextUtils.isEmpty(worksList.get(i).getId())
						&& event.getNewsId() ==Integer.parseInt( worksList.get(i).getId())) {
					// The comment count is copied from the event rather than incremented, so
					// repeated events for one news id leave the same value.
					worksList.get(i).setComment_count(event.getCommentCount()); 
				 
					worksAdapter.notifyDataSetChanged();
				}
			}
			for (int i = 0; i < collectList.size(); i++) {

				if (!TextUtils.isEmpty(collectList.get(i).getNews_id())
						&& event.getNewsId() ==Integer.parseInt( collectList.get(i).getNews_id())) {
 
					collectList.get(i).setComment_count(event.getCommentCount());
					collectAdapter.notifyDataSetChanged();
				}
			}
		}
	}
	
	/**
	 * Type 1 switches the screen to the works tab: resets worksPageNumber to 1, posts message 1,
	 * recolours the tab icons and counts, reattaches the works adapter and resets the saved scroll
	 * state. Types 2 to 4 only reset their page to 1 and post messages 2, 3 or 4 to uiHandler.
	 */
	public void onEventMainThread(final MyListEvent event) {
		currentUser = VehicleApp.getInstance().getUser();
		if (event.getType() == 1) {
			worksPageNumber = 1;
			uiHandler.sendEmptyMessage(1);
			// Set together with the visibility and colour changes below; the works icon is hidden
			// and the collection icon shown in both tab rows.
			currentTab = "works";
			worksTabIconTop.setVisibility(View.GONE);
			collectTabIconTop.setVisibility(View.VISIBLE);
			attentionTabIconTop.setVisibility(View.GONE);
			fansTabIconTop.setVisibility(View.GONE);
			iconWorks.setVisibility(View.GONE);
	        iconCollects.setVisibility(View.VISIBLE);
			iconAttention.setVisibility(View.GONE);
	        iconFans.setVisibility(View.GONE);
			labelFans.setTextColor(this.getResources().getColor(
					R.color.grey_level_4));
			labelWorks.setTextColor(this.getResources().getColor(
					R.color.app_theme_color));
			labelCollects.setTextColor(this.getResources().getColor(
					R.color.grey_level_4));
			titleWorksCount.setTextColor(this.getResources().getColor(
					R.color.app_theme_color));
			titleCollectCount.setTextColor(this.getResources().getColor(
					R.color.grey_level_4));
			titleAttentionCount.setTextColor(this.getResources().getColor(
					R.color.grey_level_4));
			titleFansCount.setTextColor(this.getResources().getColor(
					R.color.grey_level_4));
			labelAttention.setTextColor(this.getResources().getColor(
					R.color.grey_level_4));
			topFansCount.setTextColor(this.getResources().getColor(
					R.color.grey_level_4));
			topWorksCount.setTextColor(this.getResources().getColor(
					R.color.app_theme_color));
			topCollectCount.setTextColor(this.getResources().getColor(
					R.color.grey_level_4));
			headerFansCount.setTextColor(this.getResources().getColor(
					R.color.grey_level_4));
			headerWorksCount.setTextColor(this.getResources().getColor(
					R.color.grey_level_4));
			headerCollectCount.setTextColor(this.getResources().getColor(
					R.color.app_theme_color));
			headerAttentionCount.setTextColor(this.getResources().getColor(
					R.color.grey_level_4));
			topAttentionCount.setTextColor(this.getResources().getColor(
					R.color.grey_level_4));

			// Setting the adapter before setSelectionFromTop ensures the position applies to the
			// works rows; the 50dp offset matches the one resetLists uses.
			listView.setAdapter(worksAdapter);
			((ListView) listView.getRefreshableView()).setSelectionFromTop(2,
					DimenUtils.dipToPx(getActivity(), 50.0F));
			worksScrollOffset = 0;
			worksScrollPosition = 0;
			 
			worksAdapter.notifyDataSetChanged();
		} else if (event.getType() == 2) {
			LogUtils.info("--->>", "刷新收藏");
			collectPageNumber = 1;
			uiHandler.sendEmptyMessage(2);
		} else if (event.getType() == 3) {
			LogUtils.info("--->>", "刷新关注");
			attentionPageNumber = 1;
			uiHandler.sendEmptyMessage(3);
		} else if (event.getType() == 4) {
			fansPageNumber = 1;
			uiHandler.sendEmptyMessage(4);
		}
	}

	private int worksTopOffset = 0;
	private int collectTopOffset = 0;
	private int attentionTopOffset = 0;
	private int fansTopOffset = 0;

	int scrollThreshold = 600;
	int headerHeightPx = 0;
	int halfHeaderPx = 0;
	int scrollRangePx = 0;
	@ViewInject(R.id.tab_works)
	private LinearLayout worksTabTop;
	@ViewInject(R.id.tab_collect)
	private LinearLayout collectTabTop;
	@ViewInject(R.id.tab_follow)
	private LinearLayout attentionTabTop;
	@ViewInject(R.id.tab_fans)
	private LinearLayout tabFans;
	private String tempKey = "";
	private String tempValue = "";
	String likeFlag = "";
	String likeType = "";
	
	String tempNewsId="";
	String tempRemarkType="";
	private String tempFlag = "";

	 private String fansCache="";



	String deletePraiseFlag="";
	String praiseRemarkType="";
	String praiseToId="";
	String praiseNewsIdExtra="";
	private String attentionCache="";
	String attentionType="0";

	/**
	 * Page numbers start at 1 and are reset to 1 by the MyListEvent handler before a reload; each
	 * load sends the current value as the page parameter.
	 */
	int worksPageNumber = 1;
	int collectPageNumber = 1;
	int attentionPageNumber = 1;
	int fansPageNumber = 1;
	boolean worksHasMore = false;
	boolean collectionHasMore = false;
	boolean concernHasMore = false;
	boolean fansHasMore = false;
	/**
	 * Set to "works" by resetLists and by the works branch of the MyListEvent handler.
	 */
	String currentTab = "";
	// set by the list rows and the collect reply
	int praiseCount, isAttention, fansAttention;
	String userId, praiseState, praiseStatus, currentIsPraise;
	String collectResult = "";
	/**
	 * Sent as the rows parameter of every paged request, so each page asks for 10 items.
	 */
	private String pageRows = "10";
	/**
	 * Built once per fragment with a reference to it; both event handlers post message codes 1 to
	 * 4 here.
	 */
	Handler uiHandler = new MyselfMessageHandler(this);
	
	
	
}
