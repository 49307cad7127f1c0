/*
 * Shows the signed-in user's profile: a header with name, label, avatar and counts, above one
 * pull-to-refresh list that switches between four tabs (works, collections, attention and fans).
 * Setup runs in onCreateView: injected views, then sizes, top buttons and initViews, which
 * inflates the header and tab-strip views, creates the lists and adapters, and ends in
 * refreshWorks. Each load method builds a relative query path, encrypts it with DesEncryptor,
 * appends it to a base address and hands it to a RequestExecutor, with parser and callback objects
 * that hold this fragment. Cached rows go to and come from the shared `database` with a
 * replace-all pattern. EventBus handlers and messages posted to `handler` keep the lists, counts
 * and selected tab in step with changes made elsewhere.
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
import com.dorsarex.dhutils.DesEncryptor;
import com.dorsarex.dhutils.DimenUtils;
import com.dorsarex.entity.ConcernBean;
import com.dorsarex.entity.FansBean;
import com.dorsarex.entity.MessageBean;
import com.dorsarex.entity.MyListEvent;
import com.dorsarex.entity.PersonEvent;
import com.dorsarex.entity.ShouCangBean;
import com.dorsarex.entity.WorkBean;
import com.dorsarex.event.EventMessage;
import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestExecutor;
import com.dorsarex.framework.util.NetworkUtils;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshListView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.dorsarex.xutils.view.ViewUtils;
import com.dorsarex.xutils.view.annotation.ViewInject;
import com.dorsarex.yinzldemo.VehicleFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import de.greenrobot.event.EventBus;

/**
 * The four tab lists share one ListView and swap adapters. Each list keeps two placeholder rows at
 * its head, so real rows start at position 2. The `database` used for caching is reached through
 * `this`.
 */
public class MyFragment extends  VehicleFragment {

	private static String defaultTag = "";
	@ViewInject(R.id.iv_works)
	private ImageView worksIcon;
	@ViewInject(R.id.iv_collect)
	private ImageView collectIcon;
	@ViewInject(R.id.iv_attention)
	private ImageView attentionIcon;
	@ViewInject(R.id.iv_fans)
	private ImageView fansIcon;
	@ViewInject(R.id.tv_works)
	private TextView labelWorks;
	@ViewInject(R.id.tv_collect)
	private TextView labelCollect;
	@ViewInject(R.id.tv_attention)
	private TextView labelAttention;
	@ViewInject(R.id.tv_fans)
	private TextView labelFans;
	
	@ViewInject(R.id.ll_person_fans)
	private LinearLayout tabFansLayout;

	@ViewInject(2131230868)
	LinearLayout topLayout;
	@ViewInject(R.id.ll_top_title)
	LinearLayout headerLayout;
	@ViewInject(R.id.ll_person_collect)
	private LinearLayout tabCollectLayout;
	@ViewInject(R.id.ll_person_works)
	private LinearLayout tabWorksLayout;
	@ViewInject(R.id.ll_person_attention)
	private LinearLayout tabAttentionLayout;
	@ViewInject(R.id.plv_talk)
	PullToRefreshListView pullToRefreshList;
	LinearLayout footerLayout;
	/**
	 * Built in initViews, each with the matching list passed to setItems. Only one is on
	 * pullToRefreshList at a time.
	 */
	WorkListAdapter worksAdapter;
	CollectionListAdapter collectAdapter;
	ConcernListAdapter concernAdapter;
	FansListAdapter fansAdapter;
	private MessageListAdapter messageAdapter;
	/**
	 * These list objects are handed to the adapters in initViews. The code below changes them in
	 * place and then calls notifyDataSetChanged, and never assigns a new list.
	 */
	ArrayList<WorkBean> worksList;
	ArrayList<FansBean> fansList;
	ArrayList<ConcernBean> concernList;
	private ArrayList<MessageBean> messageList;
	/**
	 * Display width in pixels less 10dp, set by initSizes.
	 */
	int screenWidth;
	int tabHeight;
	private CircleImageView avatarView;
	private SimpleDraweeView avatarDraweeView;
	Button leftTopButton;
	Button rightTopButton;
	TextView newsNumView;
	TextView collectNumView;
	TextView attentionNumView;
	TextView fansNumView;
	@ViewInject(R.id.tv_news_num)
	TextView newsNumLabel;
	@ViewInject(R.id.tv_collect_num)
	TextView collectNumLabel;
	@ViewInject(R.id.tv_attention_num)
	TextView attentionNumLabel;
	@ViewInject(R.id.tv_fans_num)
	TextView fansNumLabel;
	/**
	 * Both offsets are set back to 0 whenever the works tab is shown again.
	 */
	int worksOffset;
	int collectOffset;
	ArrayList<ShouCangBean> collectList;
	/**
	 * Parsed from the user's news count in refreshUserInfo.
	 */
	int newsCount;
	/**
	 * Used as praise_news_id for a self-praise and as the id in a delete request in requestPraise.
	 */
	String currentNewsId;
	int currentType;
	int currentPosition;
	TextView nameView;
	TextView titleView;
	RelativeLayout headerRelativeLayout;
	TextView subtitleView;
	@ViewInject(R.id.tv_nick_name)
	TextView nameLabelView;
	@ViewInject(R.id.btn_top_lefticon)
	private Button leftTopButtonView;
	@ViewInject(R.id.btn_top_righticon)
	private Button rightTopButtonView;
	private LayoutInflater inflater;
	View headerView;
	View tabsView;
	private LinearLayout headerTabCollect;
	private LinearLayout headerTabAttention;
	private LinearLayout headerTabWorks;
	private LinearLayout headerTabFans;
	private ImageView worksIconHeader;
	private ImageView collectIconHeader;
	private ImageView attentionIconHeader;
	private ImageView fansIconHeader;
	int worksPage = 1;
	int collectPage = 1;
	int concernPage = 1;
	int scrollThreshold = 600;
	/**
	 * Filled by initSizes: 164dp expanded header, 50dp collapsed bar, and their difference. If
	 * dipToPx scales by a density of 2.0, that gives 328 - 100 = 228 px of scrollRange.
	 */
	int headerHeight = 0;
	int collapsedHeight = 0;
	int scrollRange = 0;
	/**
	 * requestPraise reads these "true"/"false" style strings with equals("true"). praiseOtherFlag
	 * wins over praiseSelfFlag, which wins over deleteFlag.
	 */
	String praiseSelfFlag = "";
	String praiseSelfType = "";
	private Boolean loadingFlag = false;
	String deleteFlag = "";
	String praiseOtherFlag = "";
	String praiseType = "";
	String praiseToId = "";
	String praiseNewsId = "";
	private String collectState = "0";
	private String pendingText = "";
	private String pendingName = "";
	String pendingTag = "";
	private String extraInfo = "";
	/**
	 * Only "1", "2" or "3" makes requestAttention build a URL. Any other value leaves its url as
	 * the empty string.
	 */
	String attentionType = "";
	/**
	 * Page numbers sent as `page` by the four load methods. refreshWorks and MyListEvent set them
	 * back to 1.
	 */
	int worksPageNumber = 1;
	int collectPageNumber = 1;
	int attentionPageNumber = 1;
	int fansPageNumber = 1;
	/**
	 * hasMoreWorks decides whether refreshWorks enables pull-up loading. It starts false, so the
	 * first call turns pull-up loading off.
	 */
	boolean hasMoreWorks = false;
	boolean hasMoreCollects = false;
	boolean hasMoreConcerns = false;
	boolean hasMoreFans = false;
	/**
	 * Name of the tab now shown. The code here only ever sets it to "works".
	 */
	String listTab = "";
	/**
	 * Rows per page, sent as the `rows` parameter of every paged query.
	 */
	private String pageRows = "10";

	/**
	 * Inflates the layout and injects the annotated fields. It then subscribes to EventBus and
	 * runs initSizes, initTopButtons and initViews in that order, because the last two use the
	 * injected views.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_my, container,
				false);
		ViewUtils.inject(this, contentView);
		// drop a previous registration before registering again
		if (EventBus.getDefault() != null) {
			EventBus.getDefault().unregister(this);
		}
		// Registration is what makes the onEventMainThread methods below receive PersonEvent,
		// EventMessage and MyListEvent.
		EventBus.getDefault().register(this);
		initSizes();
		initTopButtons();
		initViews();

		return contentView;
	}

	/**
	 * The event handlers post codes 1 to 4 to it. MyListEvent types 2, 3 and 4 map to codes 2, 3
	 * and 4, and PersonEvent type 2 and MyListEvent type 1 post 1.
	 */
	Handler handler = new MyFragmentHandler(this);

	/**
	 * Needs getActivity() for the dip conversions, so it runs from onCreateView once the fragment
	 * is attached.
	 */
	public void initSizes() {
		headerHeight = DimenUtils.dipToPx(getActivity(), 164.0F);
		collapsedHeight = DimenUtils.dipToPx(getActivity(), 50.0F);
		scrollRange = headerHeight - collapsedHeight;
		// Application display width minus a 10dp margin. For example, 1080 px at a density of 3.0
		// gives 1080 - 30 = 1050.
		screenWidth = VehicleApp
				.getInstance()
				.getApplicationContext()
				.getResources()
				.getDisplayMetrics().widthPixels
				- DimenUtils.dipToPx(getActivity(), 10.0F);
	}

	/**
	 * Needs headerView already inflated, and needs the count views from bindTabViews, because
	 * refreshUserInfo writes into them. That is why initViews calls bindTabViews first.
	 */
	public void bindHeaderViews() {
		avatarView = (CircleImageView) headerView.findViewById(R.id.iv_avatar);
		avatarDraweeView = (SimpleDraweeView) headerView
				.findViewById(R.id.iv_avatar_2);
		nameView = (TextView) headerView.findViewById(R.id.tv_name);
		titleView = (TextView) headerView.findViewById(R.id.tv_title);
		headerRelativeLayout = (RelativeLayout) headerView
				.findViewById(R.id.rl_top);
		subtitleView = (TextView) headerView.findViewById(R.id.tv_subtitle);
		leftTopButton = (Button) headerView.findViewById(R.id.btn_top_lefticon);
		rightTopButton = (Button) headerView
				.findViewById(R.id.btn_top_righticon);

		// The header carries its own copies of the two top buttons, with their own listeners,
		// apart from the fixed bar wired in initTopButtons.
		leftTopButton.setBackgroundResource(R.drawable.view_titlebar_setting);
		rightTopButton.setOnClickListener(new MessageClickListener(this));
		leftTopButton.setOnClickListener(new OpenSettingListener(this));
		refreshUserInfo();

		// Tapping the whole header area opens the personal settings listener.
		headerRelativeLayout.setOnClickListener(new OpenPersonalSettingListener(this));
	}

	/**
	 * Does nothing when no user is set. Otherwise it copies the name, label, avatar and the four
	 * counts into the header and into both sets of count views.
	 */
	private void refreshUserInfo() {
		if (VehicleApp.getInstance().getUser() != null) {
			nameView.setText(VehicleApp.getInstance().getUser().getName());
			subtitleView.setText(VehicleApp.getInstance().getUser().getLabel());
			// The appended query asks the image host for a 200x200 thumbnail center-cropped to
			// 180x180, so the avatar view gets a small square image.
			avatarDraweeView.setImageURI(Uri.parse(VehicleApp.getInstance()
					.getUser().getPic_url()
					+ "?imageMogr2/thumbnail/200x200/gravity/Center/crop/180x180"));
			// Integer.parseInt throws NumberFormatException if the stored count is null or not
			// numeric. For example, "12" becomes 12.
			newsCount = Integer.parseInt(VehicleApp.getInstance().getUser()
					.getNewsNum());
			nameLabelView.setText(VehicleApp.getInstance().getUser().getName());
	
			// The same count strings go to the tabsView copies and to the fragment-layout copies,
			// so both strips show the same numbers.
			newsNumView.setText(VehicleApp.getInstance().getUser().getNewsNum());
			collectNumView.setText(VehicleApp.getInstance().getUser()
					.getCollectNum());
			attentionNumView.setText(VehicleApp.getInstance().getUser()
					.getAttenNum());
			fansNumView.setText(VehicleApp.getInstance().getUser().getFansNum());
			newsNumLabel.setText(VehicleApp.getInstance().getUser()
					.getNewsNum());
			collectNumLabel.setText(VehicleApp.getInstance().getUser()
					.getCollectNum());
			attentionNumLabel.setText(VehicleApp.getInstance().getUser()
					.getAttenNum());
			fansNumLabel.setText(VehicleApp.getInstance().getUser()
					.getFansNum());
		}

	}

	/**
	 * Unlike refreshUserInfo, it calls getUser() with no null check, so it expects a signed-in
	 * user when initViews runs.
	 */
	public void bindTabViews() {
		worksIconHeader = (ImageView) tabsView.findViewById(R.id.iv_works);
		collectIconHeader = (ImageView) tabsView.findViewById(R.id.iv_collect);
		attentionIconHeader = (ImageView) tabsView
				.findViewById(2131230894);
		fansIconHeader = (ImageView) tabsView.findViewById(R.id.iv_fans);
		newsNumView = (TextView) tabsView.findViewById(R.id.tv_news_num);
		collectNumView = (TextView) tabsView.findViewById(R.id.tv_collect_num);
		attentionNumView = (TextView) tabsView
				.findViewById(R.id.tv_attention_num);
		fansNumView = (TextView) tabsView.findViewById(R.id.tv_fans_num);

		// Caption views of the tabsView strip. The show*Tab methods recolor them.
		fansCountView = (TextView) tabsView.findViewById(R.id.tv_fans);
		worksCountView = (TextView) tabsView.findViewById(R.id.tv_works);
		collectCountView = (TextView) tabsView.findViewById(R.id.tv_collect);
		attentionCountView = (TextView) tabsView
				.findViewById(R.id.tv_attention);
		newsNumView.setText(VehicleApp.getInstance().getUser().getNewsNum());
		collectNumView.setText(VehicleApp.getInstance().getUser()
				.getCollectNum());
		attentionNumView.setText(VehicleApp.getInstance().getUser()
				.getAttenNum());
		fansNumView.setText(VehicleApp.getInstance().getUser().getFansNum());
		newsNumLabel.setText(VehicleApp.getInstance().getUser().getNewsNum());
		collectNumLabel.setText(VehicleApp.getInstance().getUser()
				.getCollectNum());
		attentionNumLabel.setText(VehicleApp.getInstance().getUser()
				.getAttenNum());
		fansNumLabel.setText(VehicleApp.getInstance().getUser().getFansNum());

	}

	/**
	 * Resets all four lists to their placeholder pair and makes the works adapter current. It then
	 * appends cached works from the database and, when online, asks the server for page 1.
	 */
	private void refreshWorks() {
		// each list starts with two placeholder rows
		FansBean fansItem = new FansBean();
		fansList.clear();
		fansList.add(fansItem);
		fansList.add(fansItem);
		// Each adapter is told right after its list is cleared and refilled, so it never reports a
		// stale row count.
		fansAdapter.notifyDataSetChanged();

		WorkBean workItem = new WorkBean();
		worksList.clear();
		worksList.add(workItem);
		worksList.add(workItem);
		worksAdapter.notifyDataSetChanged();

		ShouCangBean collectItem = new ShouCangBean();
		collectList.clear();
		collectList.add(collectItem);
		collectList.add(collectItem);
		collectAdapter.notifyDataSetChanged();

		ConcernBean concernItem = new ConcernBean();
		concernList.clear();
		concernList.add(concernItem);
		concernList.add(concernItem);
		concernAdapter.notifyDataSetChanged();

		ListView lv = (ListView) pullToRefreshList.getRefreshableView();
		// Position 2 is the first row after the two placeholders. The 50dp offset equals
		// collapsedHeight, so that row starts just below the collapsed bar.
		lv.setSelectionFromTop(2, DimenUtils.dipToPx(getActivity(), 50.0F));
		listTab = "works";
		worksPageNumber = 1;
		// Pull-up loading follows hasMoreWorks, whatever its value was left at.
		if (hasMoreWorks) {
			pullToRefreshList.setPullLoadEnabled(true);
		} else {
			pullToRefreshList.setPullLoadEnabled(false);
		}
		new ArrayList<FansBean>();
		// Cached works, written by saveWorks, are appended after the placeholders so something
		// shows before the network reply arrives.
		List<WorkBean> items = this.database.findAll(WorkBean.class);
		if (items != null && items.size() > 0) {
			for (int i = 0; i < items.size(); i++) {
				items.get(i).getFile_url();
				LogUtils.debug("devlog", "作品个数：" + items.size() + items.get(i).getFile_url());
			}

			worksList.addAll(items);
		}
		// Offline, only the cached rows are shown. Online, loadBizNews runs asynchronously and its
		// result comes back through WorkListCallback.
		if (NetworkUtils.isNetworkAvailable(getActivity())) {
			loadBizNews();
		}
		collectOffset = 0;
		// Setting the adapter after filling the list means the first draw already includes the
		// cached rows.
		pullToRefreshList.setAdapter(worksAdapter);
		worksOffset = 0;
		worksAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Wires the fixed top bar from the fragment layout and hides the nickname label at first.
	 */
	public void initTopButtons() {
		nameLabelView.setVisibility(View.GONE);
		leftTopButtonView.setBackgroundResource(R.drawable.view_titlebar_setting);
		leftTopButtonView.setOnClickListener(new OpenSettingMenuListener(this));
		rightTopButtonView.setOnClickListener(new OpenMessageListener(this));
	}

	/**
	 * Mode.BOTH allows both pull-down refresh and pull-up loading. The refresh and scroll
	 * listeners each hold this fragment.
	 */
	public void initPullRefresh() {
		pullToRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
		pullToRefreshList.setOnRefreshListener(new FragmentRefreshListener(this));
		pullToRefreshList.setOnScrollListener(new ProfileScrollListener(this));
	}

	/**
	 * Recolors both tab strips so the works caption and counts use tab_title_red and the other
	 * three tabs use tab_text_colour. It also sets which indicator icon is visible in each strip.
	 * The other three show methods follow the same pattern for their own tab.
	 */
	public void showWorksTab() {
		worksIconHeader.setVisibility(View.GONE);
		collectIconHeader.setVisibility(View.VISIBLE);
		attentionIconHeader.setVisibility(View.GONE);
		fansIconHeader.setVisibility(View.GONE);
		worksIcon.setVisibility(View.GONE);
		collectIcon.setVisibility(View.VISIBLE);
		attentionIcon.setVisibility(View.GONE);
		fansIcon.setVisibility(View.GONE);

		labelFans.setTextColor(getResources().getColor(R.color.tab_text_colour));
		labelWorks
				.setTextColor(getResources().getColor(R.color.tab_title_red));
		labelCollect.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		newsNumLabel.setTextColor(getResources().getColor(
				R.color.tab_title_red));
		collectNumLabel.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		attentionNumLabel.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		fansNumLabel.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		labelAttention.setTextColor(getResources().getColor(
				R.color.tab_text_colour));

		fansNumView
				.setTextColor(getResources().getColor(R.color.tab_text_colour));
		newsNumView
				.setTextColor(getResources().getColor(R.color.tab_title_red));
		collectNumView.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		attentionCountView.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		fansCountView.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		worksCountView.setTextColor(getResources().getColor(
				R.color.tab_title_red));
		collectCountView.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		attentionNumView.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
	}

	/**
	 * Same recoloring as showWorksTab, with the collection caption and counts in tab_title_red.
	 */
	public void showCollectTab() {
		worksIconHeader.setVisibility(View.VISIBLE);
		collectIconHeader.setVisibility(View.GONE);
		attentionIconHeader.setVisibility(View.GONE);
		fansIconHeader.setVisibility(View.GONE);
		worksIcon.setVisibility(View.VISIBLE);
		collectIcon.setVisibility(View.GONE);
		attentionIcon.setVisibility(View.GONE);
		fansIcon.setVisibility(View.GONE);

		labelFans.setTextColor(getResources().getColor(R.color.tab_text_colour));
		labelWorks.setTextColor(getResources().getColor(R.color.tab_text_colour));
		labelCollect.setTextColor(getResources().getColor(
				R.color.tab_title_red));
		newsNumLabel.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		collectNumLabel.setTextColor(getResources().getColor(
				R.color.tab_title_red));
		attentionNumLabel.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		fansNumLabel.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		labelAttention.setTextColor(getResources().getColor(
				R.color.tab_text_colour));

		fansNumView
				.setTextColor(getResources().getColor(R.color.tab_text_colour));
		newsNumView
				.setTextColor(getResources().getColor(R.color.tab_text_colour));
		collectNumView.setTextColor(getResources().getColor(
				R.color.tab_title_red));
		attentionCountView.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		fansCountView.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		worksCountView.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		collectCountView.setTextColor(getResources().getColor(
				R.color.tab_title_red));
		attentionNumView.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
	}

	/**
	 * Highlights the attention caption and counts in both strips and shows only the attention
	 * icons.
	 */
	public void showAttentionTab() {
		worksIconHeader.setVisibility(View.GONE);
		collectIconHeader.setVisibility(View.GONE);
		attentionIconHeader.setVisibility(View.VISIBLE);
		fansIconHeader.setVisibility(View.GONE);
		worksIcon.setVisibility(View.GONE);
		collectIcon.setVisibility(View.GONE);
		attentionIcon.setVisibility(View.VISIBLE);
		fansIcon.setVisibility(View.GONE);

		labelFans.setTextColor(getResources().getColor(R.color.tab_text_colour));
		labelWorks
				.setTextColor(getResources().getColor(R.color.tab_text_colour));
		labelCollect.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		newsNumLabel.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		collectNumLabel.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		attentionNumLabel.setTextColor(getResources().getColor(
				R.color.tab_title_red));
		fansNumLabel.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		labelAttention.setTextColor(getResources().getColor(
				R.color.tab_title_red));

		fansNumView
				.setTextColor(getResources().getColor(R.color.tab_text_colour));
		newsNumView
				.setTextColor(getResources().getColor(R.color.tab_text_colour));
		collectNumView.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		attentionCountView.setTextColor(getResources().getColor(
				R.color.tab_title_red));
		fansCountView.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		worksCountView.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		collectCountView.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		attentionNumView.setTextColor(getResources().getColor(
				R.color.tab_title_red));
	}

	/**
	 * Highlights the fans caption and counts in both strips and shows only the fans icons.
	 */
	public void showFansTab() {
		worksIconHeader.setVisibility(View.GONE);
		collectIconHeader.setVisibility(View.GONE);
		attentionIconHeader.setVisibility(View.GONE);
		fansIconHeader.setVisibility(View.VISIBLE);
		worksIcon.setVisibility(View.GONE);
		collectIcon.setVisibility(View.GONE);
		attentionIcon.setVisibility(View.GONE);
		fansIcon.setVisibility(View.VISIBLE);

		labelFans.setTextColor(getResources().getColor(R.color.tab_title_red));
		labelWorks.setTextColor(getResources()
				.getColor(R.color.tab_text_colour));
		labelCollect.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		newsNumLabel.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		collectNumLabel.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		attentionNumLabel.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		fansNumLabel.setTextColor(getResources().getColor(
				R.color.tab_title_red));
		labelAttention.setTextColor(getResources().getColor(
				R.color.tab_text_colour));

		fansNumView
				.setTextColor(getResources().getColor(R.color.tab_title_red));
		newsNumView
				.setTextColor(getResources().getColor(R.color.tab_text_colour));
		collectNumView.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		attentionCountView.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		fansCountView.setTextColor(getResources().getColor(
				R.color.tab_title_red));
		worksCountView.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		collectCountView.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
		attentionNumView.setTextColor(getResources().getColor(
				R.color.tab_text_colour));
	}

	/**
	 * Assigned in bindTabViews from tabsView.
	 */
	TextView fansCountView;
	TextView worksCountView;
	TextView collectCountView;
	TextView attentionCountView;

	/**
	 * The order matters here: the inflater, then the two inflated views, then bindTabViews before
	 * bindHeaderViews, then the lists and adapters, and last refreshWorks, which clears and fills
	 * those lists.
	 */
	public void initViews() {
		nameLabelView.setOnClickListener(new NoOpClickListener(this));
		headerLayout.setOnClickListener(new MyFragmentClickListener(this));
		headerLayout.setBackgroundResource(R.drawable.view_person_details_background);
		// Kept in a field and taken from the activity's system service, not from the onCreateView
		// parameter.
		if (inflater == null) {
			inflater = (LayoutInflater) getActivity().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
		}

		// Click listeners for the fixed tab strip in the fragment layout. The tabsView copies get
		// separate listener classes further down.
		tabCollectLayout.setOnClickListener(new CollectionTabClickListener(this));
		tabAttentionLayout.setOnClickListener(new ConcernTabListener(this));
		tabWorksLayout.setOnClickListener(new WorksTabClickListener(this));
		tabFansLayout.setOnClickListener(new FansTabListener(this));

		// Inflated with a null parent, so the root's layout params from the XML are not applied
		// here.
		headerView = inflater.inflate(R.layout.person_header_head, null);
		// The view has not been laid out yet at this point, so this height is normally 0.
		LogUtils.debug("devlog", "ll_top_title height" + headerLayout.getHeight());
		
		tabsView = inflater.inflate(R.layout.person_header_tab, null);
		bindTabViews();
		bindHeaderViews();

		// Tab-strip copies inside tabsView are looked up by the same ids as the fixed strip, but
		// from the inflated view.
		headerTabCollect = (LinearLayout) tabsView
				.findViewById(R.id.ll_person_collect);
		headerTabCollect.setOnClickListener(new CollectionTabListener(this));

		headerTabAttention = (LinearLayout) tabsView
				.findViewById(R.id.ll_person_works);
		headerTabAttention.setOnClickListener(new WorksTabListener(this));

		headerTabWorks = (LinearLayout) tabsView
				.findViewById(R.id.ll_person_attention);
		headerTabWorks.setOnClickListener(new ConcernRefreshListener(this));

		headerTabFans = (LinearLayout) tabsView
				.findViewById(R.id.ll_person_fans);
		headerTabFans.setOnClickListener(new FansRefreshListener(this));

		pullToRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
		initPullRefresh();
		// The lists must exist before the adapters get them and before refreshWorks calls clear on
		// them.
		worksList = new ArrayList<WorkBean>();
		collectList = new ArrayList<ShouCangBean>();
		fansList = new ArrayList<FansBean>();
		concernList = new ArrayList<ConcernBean>();
		messageList = new ArrayList<MessageBean>();

		worksAdapter = new WorkListAdapter(this, getActivity());
		collectAdapter = new CollectionListAdapter(this, getActivity());
		concernAdapter = new ConcernListAdapter(this, getActivity());
		fansAdapter = new FansListAdapter(this, getActivity());
		messageAdapter = new MessageListAdapter(this, getActivity());

		worksAdapter.setItems(worksList);
		collectAdapter.setItems(collectList);
		fansAdapter.setItems(fansList);
		concernAdapter.setItems(concernList);
		messageAdapter.setItems(messageList);
		// The message list gets the same two-placeholder head as the others, but refreshWorks does
		// not reset it.
		MessageBean messageItem = new MessageBean();
		messageList.add(messageItem);
		messageList.add(messageItem);

		refreshWorks();
		pullToRefreshList.setOnScrollListener(new ProfileScrollListener(this));

	}

	/**
	 * Requests one page of the user's works. The same user id goes in as both user_id and
	 * other_user_id. With pageRows "10" and page 1, the plain path ends in
	 * rows=10&page=1&user_id=…&other_user_id=…&timestamp=….
	 */
	public void loadBizNews() {
		Request request = new Request<>();
		request.setMethod(4);
		request.setParser(new WorkListParser(this));

		String url = "/app/bizNews/queryBizNewsByUserIdPage.do?rows="
				+ pageRows + "&page=" + worksPageNumber + "&user_id="
				+ VehicleApp.getInstance().getUser().getId()
				+ "&other_user_id="
				+ VehicleApp.getInstance().getUser().getId() + "&timestamp="
				+ System.currentTimeMillis();
		// Only the encrypted path is appended to the base address. If encrypt throws, the trace is
		// printed and the request is still executed without its URL having been set.
		try {
			request.setUrl("http://service.example/" + DesEncryptor.encrypt(url));
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(getActivity());
		// No loading indicator, and caching enabled. WorkListParser turns the response into data
		// and WorkListCallback receives it.
		executor.setShowLoading(false);
		executor.setCacheEnabled(true);
		executor.execute(request, new WorkListCallback(this));

	}

	/**
	 * Replaces the whole cached works table: it deletes every WorkBean row, then saves the given
	 * items in list order. An empty list leaves the table empty.
	 */
	void saveWorks(ArrayList<WorkBean> worksList) {
		database.deleteAll(WorkBean.class);
		int i = 0;
		while (true) {
			if (i >= worksList.size()) {
				return;
			}
			this.database.save(worksList.get(i));
			i++;
		}
	}

	/**
	 * Same replace-all caching for collection rows.
	 */
	final void saveCollects(ArrayList<ShouCangBean> collects) {
		MyFragment.this.database.deleteAll(ShouCangBean.class);
		int i = 0;
		while (true) {
			if (i >= collects.size()) {
				return;
			}
			MyFragment.this.database.save(collects.get(i));
			i++;
		}
	}

	/**
	 * Same replace-all caching for attention rows.
	 */
	final void saveConcerns(ArrayList<ConcernBean> concerns) {
		MyFragment.this.database.deleteAll(ConcernBean.class);
		int i = 0;
		while (true) {
			if (i >= concerns.size()) {
				return;
			}
			MyFragment.this.database.save(concerns.get(i));
			i++;
		}
	}

	/**
	 * Same replace-all caching for fans rows.
	 */
	final void saveFans(ArrayList<FansBean> fans) {
		MyFragment.this.database.deleteAll(FansBean.class);
		int i = 0;
		while (true) {
			if (i >= fans.size()) {
				return;
			}
			MyFragment.this.database.save(fans.get(i));
			i++;
		}
	}

	/**
	 * Builds one of three requests from the flag fields, in order: praise another user's news,
	 * praise one of the user's own news, or delete currentNewsId. When none of the flags is
	 * "true", url stays null and that null goes to the log and to encrypt.
	 */
	public void requestPraise() {
		Request request = new Request<>();
		request.setMethod(4);
		request.setParser(new DeleteResultParser(this));
		String url = null;
		// Checked first, so a "true" here wins even if praiseSelfFlag or deleteFlag is also
		// "true".
		if (praiseOtherFlag.equals("true")) {
			url = "/app/praise/praise.do?praise_from_id="
					+ VehicleApp.getInstance().getUser().getId()
					+ "&praise_to_id=" + praiseToId + "&praise_news_id="
					+ praiseNewsId + "&type=" + praiseType
					+ "&remark=备注&timestamp=" + System.currentTimeMillis();
		} else {
			if (praiseSelfFlag.equals("true")) {
				url = "/app/praise/praise.do?praise_from_id="
						+ VehicleApp.getInstance().getUser().getId()
						+ "&praise_to_id="
						+ VehicleApp.getInstance().getUser().getId()
						+ "&praise_news_id=" + currentNewsId + "&type="
						+ praiseSelfType + "&remark=备注&timestamp="
						+ System.currentTimeMillis();
			} else {
				if (deleteFlag.equals("true")) {
					url = "/app/bizNews/deleteBizNews.do?id="
							+ currentNewsId
							+ "&user_id="
							+ VehicleApp.getInstance().getUser()
									.getId()
							+ "&timestamp="
							+ System.currentTimeMillis();
				}
			}
		}
		LogUtils.debug("--->>", url);
		try {
			request.setUrl("http://service.example/" + DesEncryptor.encrypt(url));
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(getActivity());
		executor.setShowLoading(false);
		executor.setCacheEnabled(true);
		// WorkDeleteCallback gets the reply whichever of the three requests was built.
		executor.execute(request, new WorkDeleteCallback(this));
	}

	/**
	 * Requests one page of the user's collections, with the user id as both user_id and id and
	 * collectPageNumber as the page.
	 */
	final void loadCollectList() {
		Request request = new Request<>();
		request.setMethod(1);
		request.setParser(new CollectionListParser(this));
		String url = "/app/bizCollect/queryBizCollectPage.do?rows=" + pageRows
				+ "&page=" + collectPageNumber + "&user_id="
				+ VehicleApp.getInstance().getUser().getId() + "&id="
				+ VehicleApp.getInstance().getUser().getId() + "&timestamp="
				+ System.currentTimeMillis();

		LogUtils.debug("trace:+收藏发送", url);
		try {
			request.setUrl("http://service.example/" + DesEncryptor.encrypt(url));
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(getActivity());
		executor.setShowLoading(false);
		executor.setCacheEnabled(true);

		executor.execute(request, new CollectionListCallback(this));
	}

	/**
	 * Asks the server to flip the collect state of newsId. A collectFlag of "0" sends type "1",
	 * and any other value sends "0". Because collectFlag.equals is called on it, a null
	 * collectFlag throws NullPointerException.
	 */
	public void toggleCollect(String newsId, String collectFlag) {
		Request request = new Request<>();
		request.setMethod(1);
		request.setParser(new FavoriteResultParser(this));
		String str = "0";
		if (collectFlag.equals(str)) {
			str = "1";
		}
		String url = "/app/bizCollect/collect.do?user_id="
				+ VehicleApp.getInstance().getUser().getId() + "&col_user_id="
				+ VehicleApp.getInstance().getUser().getId() + "&news_id="
				+ newsId + "&type=" + str + "&remark=备注&timestamp="
				+ System.currentTimeMillis();
		Log.e("测试收藏数据", url);
		try {
			request.setUrl("http://service.example/" + DesEncryptor.encrypt(url));
		} catch (Exception e) {
			e.printStackTrace();
		}

		RequestExecutor executor = new RequestExecutor(
				getActivity());
		executor.setShowLoading(false);
		executor.setCacheEnabled(true);

		// The callback gets the news id and the flag as it was before the flip.
		executor.execute(request, new FavoriteCallback(this, newsId,
				collectFlag));
	}

	/**
	 * Requests one page of the users this user follows: the user's own id goes in as user_id, and
	 * attentionPageNumber as the page.
	 */
	public void loadAttentionList() {
		Request request = new Request<>();
		request.setMethod(4);
		request.setParser(new ConcernListParser(this));
		String url = "/app/bizAttention/queryBizAttentionPage.do?rows="
				+ pageRows + "&page=" + attentionPageNumber + "&user_id="
				+ VehicleApp.getInstance().getUser().getId() + "&id="
				+ VehicleApp.getInstance().getUser().getId() + "&timestamp="
				+ System.currentTimeMillis();
		try {
			request.setUrl("http://service.example/" + DesEncryptor.encrypt(url));
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(getActivity());
		executor.setShowLoading(false);
		executor.setCacheEnabled(true);
		executor.execute(request, new ConcernListCallback(this));
	}

	/**
	 * Same endpoint as loadAttentionList, but the user's id goes in as auser_id, with
	 * fansPageNumber as the page.
	 */
	public void loadFansList() {
		Request request = new Request<>();
		request.setMethod(4);
		request.setParser(new FansListParser(this));
		String url = "/app/bizAttention/queryBizAttentionPage.do?rows="
				+ pageRows + "&page=" + fansPageNumber + "&auser_id="
				+ VehicleApp.getInstance().getUser().getId() + "&id="
				+ VehicleApp.getInstance().getUser().getId() + "&timestamp="
				+ System.currentTimeMillis();
		try {
			request.setUrl("http://service.example/" + DesEncryptor.encrypt(url));
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(getActivity());
		executor.setShowLoading(false);
		executor.setCacheEnabled(true);
		executor.execute(request, new FansListCallback(this));
	}

	/**
	 * An index of 0 sends type "1", and any other index sends "2". The three attentionType
	 * branches build the same path, and an unmatched attentionType encrypts an empty path.
	 */
	public void requestAttention(final String uid, int index) {

		String flag = "1";
		String url = "";
		if (index == 0) {
			flag = "1";
		} else {
			flag = "2";
		}
		Request request = new Request<>();
		request.setMethod(4);
		request.setParser(new DetailDataParser(this));
		if (attentionType.equals("1")) {
			url = "/app/bizAttention/saveBizAttention.do?" + "user_id="
					+ VehicleApp.getInstance().getUser().getId() + "&auser_id="
					+ uid + "&type=" + flag + "&timestamp="
					+ System.currentTimeMillis();

		} else {
			if (attentionType.equals("2")) {
				url = "/app/bizAttention/saveBizAttention.do?"
						+ "user_id="
						+ VehicleApp.getInstance().getUser().getId()
						+ "&auser_id=" + uid + "&type=" + flag
						+ "&timestamp=" + System.currentTimeMillis();
			} else {
				if (attentionType.equals("3")) {
					url = "/app/bizAttention/saveBizAttention.do?user_id="
							+ VehicleApp.getInstance().getUser().getId()
							+ "&auser_id=" + uid + "&type=" + flag
							+ "&timestamp=" + System.currentTimeMillis();
				}
			}
		}
		try {
			request.setUrl("http://service.example/" + DesEncryptor.encrypt(url));
		} catch (Exception e) {
			e.printStackTrace();
		}
		RequestExecutor executor = new RequestExecutor(
				getActivity());
		executor.setShowLoading(false);
		executor.setCacheEnabled(true);
		// The callback receives index and uid, so it can update the row that started the request.
		executor.execute(request, new DetailDataCallback(this, index, uid));
	}

	/**
	 * Ignored when no user is signed in or the user id is empty. Type 1 refreshes the header. Type
	 * 2 also posts message 1 to handler. Other types do nothing.
	 */
	public void onEventMainThread(PersonEvent event) {
		if (VehicleApp.getInstance().getUser() == null
				|| TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
			return;
		}
		if (event.getType() == 1) {
			refreshUserInfo();
		} else if (event.getType() == 2) {
			refreshUserInfo();
			handler.sendEmptyMessage(1);
		}
	}

	/**
	 * Applies a change made elsewhere to any matching rows in the cached lists. Rows with an empty
	 * id, such as the placeholders, are skipped. The type checks are separate ifs, but an event
	 * has one type, so only one block runs.
	 */
	public void onEventMainThread(EventMessage event) {
		if (event == null
				|| VehicleApp.getInstance().getUser() == null
				|| TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
			return;
		}

		// Type 2 is an attention-state change keyed by user id. The collect and concern rows store
		// it as an int parsed from the state, and the fans rows store the string as is.
		if (event.getType() == 2) {
			for (int i = 0; i < collectList.size(); i++) {
				if (TextUtils.isEmpty(collectList.get(i).getCol_user_id())) {
					continue;
				}
				if (!event.getUserId().equals(collectList.get(i).getCol_user_id())) {
					continue;
				}
				collectList.get(i).setIs_attention(
						Integer.parseInt(event.getState()));
				collectAdapter.notifyDataSetChanged();
			}
			for (int i = 0; i < fansList.size(); i++) {
				if (TextUtils.isEmpty(fansList.get(i).getUser_id())) {
					continue;
				}
				if (!event.getUserId().equals(fansList.get(i).getUser_id())) {
					continue;
				}
				fansList.get(i).setIs_attention(event.getState());
				fansAdapter.notifyDataSetChanged();
			}
			for (int i = 0; i < concernList.size(); i++) {
				if (TextUtils.isEmpty(concernList.get(i).getAuser_id())) {
					continue;
				}
				if (!event.getUserId().equals(concernList.get(i).getAuser_id())) {
					continue;
				}
				concernList.get(i).setIs_attention(
						Integer.parseInt(event.getState()));
				concernAdapter.notifyDataSetChanged();
			}
		}
		// Type 1 is a praise toggle keyed by news id. A state of "0" lowers praise_count by one,
		// and any other state raises it. For example, 5 with state "0" becomes 4. Row ids are
		// parsed with Integer.parseInt, so a non-numeric id throws.
		if (event.getType() == 1) {
			for (int i = 0; i < worksList.size(); i++) {
				if (TextUtils.isEmpty(worksList.get(i).getId())) {
					continue;
				}
				if (event.getNewsId() != Integer.parseInt(worksList.get(i).getId())) {
					continue;
				}
				worksList.get(i).setIs_praise(event.getState());
				if (event.getState().equals("0")) {
					worksList.get(i).setPraise_count(
							worksList.get(i).getPraise_count() - 1);
				} else {
					worksList.get(i).setPraise_count(
							worksList.get(i).getPraise_count() + 1);
				}
				worksAdapter.notifyDataSetChanged();
			}
			for (int i = 0; i < collectList.size(); i++) {
				if (TextUtils.isEmpty(collectList.get(i).getNews_id())) {
					continue;
				}
				if (event.getNewsId() != Integer
						.parseInt(collectList.get(i).getNews_id())) {
					continue;
				}
				collectList.get(i).setIs_praise(event.getState());
				if (event.getState().equals("0")) {
					collectList.get(i).setPraise_count(
							collectList.get(i).getPraise_count() - 1);
				} else {
					collectList.get(i).setPraise_count(
							collectList.get(i).getPraise_count() + 1);
				}
				LogUtils.debug("devlog","攒攒赞赞赞赞赞collection：");
				collectAdapter.notifyDataSetChanged();
			}
		}
		// Type 3 updates only the collect state of collection rows with that news id.
		if (event.getType() == 3) {
			for (int i = 0; i < collectList.size(); i++) {
				if (TextUtils.isEmpty(collectList.get(i).getNews_id())) {
					continue;
				}
				if (event.getNewsId() != Integer
						.parseInt(collectList.get(i).getNews_id())) {
					continue;
				}
				collectList.get(i).setIs_collect(event.getState());
				collectAdapter.notifyDataSetChanged();
			}
		}
		// Type 4 copies the new comment count into the works and collection rows with that news
		// id.
		if (event.getType() == 4) {
			for (int i = 0; i < worksList.size(); i++) {
				if (TextUtils.isEmpty(worksList.get(i).getId())) {
					continue;
				}
				if (event.getNewsId() != Integer.parseInt(worksList.get(i).getId())) {
					continue;
				}
				worksList.get(i).setComment_count(event.getCommentCount());
				worksAdapter.notifyDataSetChanged();
			}
			for (int i = 0; i < collectList.size(); i++) {

				if (TextUtils.isEmpty(collectList.get(i).getNews_id())) {
					continue;
				}
				if (event.getNewsId() != Integer
						.parseInt(collectList.get(i).getNews_id())) {
					continue;
				}
				collectList.get(i).setComment_count(event.getCommentCount());
				collectAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Ignored when no user is signed in. Type 1 switches back to page 1 of the works tab in place,
	 * doing the same positioning as refreshWorks. Types 2 to 4 reset their page to 1 and post the
	 * matching code to handler.
	 */
	public void onEventMainThread(final MyListEvent event) {
		if (VehicleApp.getInstance().getUser() == null
				|| TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
			return;
		}
		if (event.getType() == 1) {
			worksPageNumber = 1;
			handler.sendEmptyMessage(1);
			listTab = "works";
			showWorksTab();
			pullToRefreshList.setAdapter(worksAdapter);
			ListView lv = (ListView) pullToRefreshList.getRefreshableView();
			// Same placement as refreshWorks: the first real row sits 50dp from the top.
			lv.setSelectionFromTop(2, DimenUtils.dipToPx(getActivity(), 50.0F));
			collectOffset = 0;
			worksOffset = 0;
			worksAdapter.notifyDataSetChanged();
		} else if (event.getType() == 2) {
			collectPageNumber = 1;
			handler.sendEmptyMessage(2);
		} else if (event.getType() == 3) {
			attentionPageNumber = 1;
			handler.sendEmptyMessage(3);
		} else if (event.getType() == 4) {
			fansPageNumber = 1;
			handler.sendEmptyMessage(4);
		}
	}

	/**
	 * Reports the resume to MobclickAgent so the analytics session follows the fragment's visible
	 * lifetime. onPause below reports the matching pause.
	 */
	@Override
	public void onResume() {

		super.onResume();
		MobclickAgent.onResume(getActivity());

	}

	@Override
	public void onPause() {

		super.onPause();
		MobclickAgent.onPause(getActivity());

	}
}
