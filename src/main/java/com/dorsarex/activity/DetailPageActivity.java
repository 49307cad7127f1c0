/*
 * Shows one news post with its images, text, praise and comment counts above a paged comment list,
 * and lets the user praise, follow the author, share and post comments. onCreate reads the post
 * bean from the launching intent and fills empty counters with "0". It then builds two list header
 * views and the input bar, binds the post into them and requests the first comment page. Each
 * server call builds its query in the shared urlBuilder, encrypts it with DesEncryptor and appends
 * it to the host before a RequestExecutor runs it with a parser and a callback. Local changes go
 * out as EventMessage objects through postEvent, and onEventMainThread applies events that match
 * this post back to detailBean and the header views.
 */
package com.dorsarex.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorsarex.R;
import com.dorsarex.VehicleApp;
import com.dorsarex.adapter.ViewPagerAdapter;
import com.dorsarex.dhutils.CacheUtils;
import com.dorsarex.dhutils.DateTimeFormatter;
import com.dorsarex.dhutils.DesEncryptor;
import com.dorsarex.dhutils.DialogUtils;
import com.dorsarex.dhutils.SharePanel;
import com.dorsarex.dhutils.ProgressDialogUtils;
import com.dorsarex.dhutils.TextSpanHelper;
import com.dorsarex.entity.DetailDataBean;
import com.dorsarex.entity.HomeDataDetailBean;
import com.dorsarex.entity.ReviewDataDetailBean;
import de.greenrobot.event.EventBus;
import com.dorsarex.event.EventMessage;
import com.dorsarex.framework.log.LogUtils;
import com.dorsarex.framework.net.fgview.Request;
import com.dorsarex.framework.net.fgview.RequestExecutor;
import com.dorsarex.framework.util.NetworkUtils;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.dorsarex.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dorsarex.share.ShareHelper;
import com.dorsarex.view.ActionSheetDialog;
import com.dorsarex.xutils.view.ViewUtils;
import com.dorsarex.yinzldemo.VehicleActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.sso.UMSsoHandler;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.dorsarex.dhutils.DimenUtils;
import com.dorsarex.xutils.common.util.ToastUtils;

/**
 * Implements OnPageChangeListener so the multi-image pager can move the dot indicator as its
 * selected page changes.
 */
public class DetailPageActivity extends VehicleActivity implements OnPageChangeListener{

	PullToRefreshListView refreshListView;
	ReviewListAdapter commentAdapter;
	

	/**
	 * Static, so the value is shared by every instance of this activity; addComment sets it back
	 * to "1" after a successful send.
	 */
	public static String commentType = "1";
	HomeDataDetailBean detailBean;

	private RelativeLayout bottomBar;
	private LinearLayout inputBar;
	private TextView sendButton;
	/**
	 * Static, so it is shared across instances; initInputBar reassigns it on each creation, so it
	 * refers to the most recently created screen's input box.
	 */
	static EditText commentInput;
	
	LinearLayout commentListLayout;

	private TextView commentCountText;
	private TextView praiseCountText;
	private ImageView praiseIcon;
	private ImageView shareButton;

	private View headerView;
	private View infoHeaderView;
	
	
	private ImageView attentionButton;

	private FrameLayout footerLayout;
	private TextView addressText;
	private View footerView;
	private ImageView footerIcon;
	private SimpleDraweeView avatarView;
	private TextView userNameText;
	private TextView timeText;
	private TextView typeText;
	private FrameLayout singleImageLayout;
	private SimpleDraweeView singleImageView;
	private FrameLayout multiImageLayout;
	private ViewPager imagePager;
	private LinearLayout indicatorLayout;
	private TextView contentText;
	
	/**
	 * Sent as the page parameter by loadComments, which fixes the page size at 10 rows.
	 */
	int pageNum = 1;
	/**
	 * Backing list of commentAdapter; addComment appends each sent comment here and then notifies
	 * the adapter.
	 */
	List<ReviewDataDetailBean> commentList = new ArrayList<ReviewDataDetailBean>();

	/**
	 * Side length in pixels of the square single image and the square pager; it is set in onCreate
	 * before the header is built.
	 */
	private int imageSize;
	private ImageView[] indicators;
	/**
	 * Index of the highlighted dot in indicators; updateIndicator keeps it in step with the
	 * pager's selected page.
	 */
	private int currentIndex;

	int pendingIndex = -1;
	Handler handler = new DetailPageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order below matters: initDefaults must run before initViews because the headers call
		// equals on is_attention and is_praise, and initViews must run before bindData because
		// bindData writes into the views that initViews looks up.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_page);
		
		super.initTitleBar();
		ViewUtils.inject(this);

		setTitleText("详情");
		
		// Screen width minus DimenUtils.dipToPx(this, 10), so the square images fill the row width
		// less that margin.
		imageSize = VehicleApp.getInstance().getApplicationContext().getResources()
				.getDisplayMetrics().widthPixels
				- DimenUtils.dipToPx(this, 10.0F);
		// initDefaults tolerates a null extra, but initHeaderView and bindData call methods on
		// detailBean directly and so require it.
		detailBean = (HomeDataDetailBean) getIntent().getSerializableExtra("homeBean");
		initDefaults(detailBean);
		initViews();
		bindData();
		
		loadComments();
	}

	/**
	 * 初始化页面变量
	 */
	private void initDefaults(HomeDataDetailBean bean) {
		bottomBar = (RelativeLayout) findViewById(R.id.bottom_bar);
		bottomBar.setOnClickListener(new FinishClickListener(this));
		
		// Each empty counter or flag becomes "0" so later code can call equals on the flags and
		// parse the counts; an empty praise_count, for example, would make Long.parseLong in
		// bindData throw NumberFormatException. It writes through detailBean rather than bean,
		// which is the same object only because onCreate passes detailBean in.
		if (bean!=null) {

			if (TextUtils.isEmpty(bean.getComment_count())) {
				detailBean.setComment_count("0");
			}

			if (TextUtils.isEmpty(bean.getIs_attention())) {
				detailBean.setIs_attention("0");
			}

			if (TextUtils.isEmpty(bean.getIs_praise())) {
				detailBean.setIs_praise("0");
			}

			if (TextUtils.isEmpty(bean.getPraise_count())) {
				detailBean.setPraise_count("0");
			}
		}
		
		
	}

	private void initViews() {

		// 注册监听启动
		if (EventBus.getDefault() != null) {
			// Unregistering first keeps the activity from being registered twice on the default
			// bus before it registers for EventMessage delivery to onEventMainThread.
			EventBus.getDefault().unregister(this);
		}
		EventBus.getDefault().register(this);

		// Both header views must exist before initListView, which adds them as list headers in
		// this order: the post first, then the count and share row.
		initHeaderView();
		initInfoHeader();//评论列表上方头部信息
		initListView();
		initInputBar();
		

	}

	/**
	 * 热门头view
	 */
	private void initHeaderView() {
		headerView = View.inflate(this, R.layout.listview_head_item, null);
		headerView.setBackgroundResource(R.color.bitter_dyna);
		
		// The address row of the inflated layout is hidden on this screen; bindData hides the
		// footer row too.
		headerView.findViewById(R.id.addr_layout).setVisibility(View.GONE);
		
		avatarView = (SimpleDraweeView) headerView.findViewById(R.id.avatar_iv);
		userNameText = (TextView) headerView.findViewById(R.id.author_nickname_tv);
		timeText = (TextView) headerView.findViewById(R.id.time_text_View);
		typeText = (TextView) headerView.findViewById(R.id.type_text);
		singleImageLayout = (FrameLayout) headerView.findViewById(R.id.iv_single_permission);
		singleImageView = (SimpleDraweeView) headerView.findViewById(R.id.iv_single_img);
		multiImageLayout = (FrameLayout) headerView.findViewById(R.id.iv_multiple_img_framelayout);
		imagePager = (ViewPager) headerView.findViewById(R.id.iv_multiple_img);
		indicatorLayout = (LinearLayout) headerView.findViewById(R.id.iv_iv_multiple_img_indicator);
		
		//调整大小
		FrameLayout.LayoutParams singleImageParams = (FrameLayout.LayoutParams) singleImageView.getLayoutParams();
		singleImageParams.height = imageSize;
		singleImageParams.width = imageSize;
		singleImageView.setLayoutParams(singleImageParams);
		
		FrameLayout.LayoutParams multiImageParams = (FrameLayout.LayoutParams) imagePager.getLayoutParams();
		multiImageParams.height = imageSize;
		multiImageParams.width = imageSize;
		imagePager.setLayoutParams(multiImageParams);
		
		contentText = (TextView) headerView.findViewById(R.id.tv_content);
		footerView = headerView.findViewById(R.id.hlv_item_bottom);
		addressText = (TextView) headerView.findViewById(R.id.address_text);
		footerLayout = (FrameLayout) footerView.findViewById(R.id.iv_single_permission);
		footerIcon = (ImageView) footerLayout.findViewById(R.id.badge_iv);
		
		
		attentionButton = (ImageView) headerView.findViewById(R.id.follow_iv);
		// A flag of "1" shows the followed icon; any other value, including the "0" default from
		// initDefaults, shows the follow icon.
		if (detailBean.getIs_attention().equals("1")) {
			attentionButton.setImageResource(R.drawable.icon_getitback_followed);
		}else {
			attentionButton.setImageResource(R.drawable.icon_getitback_follow);
		}
		
		// The follow button is hidden only when a logged-in user is the post's author; logged-out
		// viewers still see it, and onClick sends them to login when they tap it.
		if (isLoggedIn())
		{
			if (detailBean.getUser_id().equals(VehicleApp.getInstance().getUser().getId()))
			{
				//隐藏
				attentionButton.setVisibility(View.GONE);
			}else {
				attentionButton.setVisibility(View.VISIBLE);
			}
		}else {
			attentionButton.setVisibility(View.VISIBLE);
		}
		// Avatar and follow taps both go to onClick, which dispatches on the view id.
		avatarView.setOnClickListener(this);
		attentionButton.setOnClickListener(this);
	}

	/**
	 * 评论列表上方头view
	 */
	private void initInfoHeader() {

		infoHeaderView = View.inflate(this, R.layout.comment_for_head, null);
		commentCountText = (TextView) infoHeaderView.findViewById(R.id.comment_num); // 评论数量
		shareButton = (ImageView) infoHeaderView.findViewById(R.id.share_btn);
		praiseIcon = (ImageView) infoHeaderView.findViewById(R.id.praise_btn);
		commentListLayout = (LinearLayout) infoHeaderView.findViewById(R.id.list_for_comment);
		praiseCountText = (TextView) infoHeaderView.findViewById(R.id.praise_num);
		
		// Only "0" shows the unpraised icon; any other value is treated as praised.
		if (detailBean.getIs_praise().equals("0")) {
			praiseIcon.setImageResource(R.drawable.icon_praise_normal);
		}else {
			praiseIcon.setImageResource(R.drawable.icon_praise);
		}
		
		shareButton.setOnClickListener(this);
		praiseIcon.setOnClickListener(this);
	}

	/**
	 * 设置评论列表
	 */
	private void initListView() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.xlistview);
		commentAdapter = new ReviewListAdapter(this, this, commentList);
		refreshListView.setAdapter(commentAdapter);
		// The headers are added to the inner ListView, so the adapter's comment rows come after
		// both headers.
		ListView listView = refreshListView.getRefreshableView();
		listView.setVerticalScrollBarEnabled(false);
		listView.addHeaderView(headerView);
		listView.addHeaderView(infoHeaderView);
		listView.setOnTouchListener(new HideInputTouchListener(this));
		// BOTH enables pull-down and pull-up gestures, which PullRefreshListener handles.
		refreshListView.setMode(Mode.BOTH);
		refreshListView.setOnRefreshListener(new PullRefreshListener(this));
		refreshListView.setOnScrollListener(new CommentScrollListener(this));
	}

	/**
	 * 设置评论输入框
	 */
	private void initInputBar() {

		inputBar = (LinearLayout) findViewById(R.id.input_bar);
		commentInput = (EditText) inputBar.findViewById(R.id.comment_input);
		

		sendButton = (TextView) inputBar.findViewById(R.id.send_btn);
		sendButton.setOnClickListener(this);

		
	}

	private void bindData() {

		// The avatar is requested with a thumbnail-and-crop query appended to pic_url: a 200x200
		// thumbnail cropped to 180x180 around the center.
		avatarView.setImageURI(Uri.parse(detailBean.getPic_url()
				+ "?imageMogr2/thumbnail/200x200/gravity/Center/crop/180x180"));
		userNameText.setText(detailBean.getUser_name());
		
		String shareTime = DateTimeFormatter.formatFriendlyTime(detailBean.getCreate_time());
		timeText.setText(shareTime);
		
		loadImages(detailBean, singleImageLayout, singleImageView, multiImageLayout);
		
		contentText.setVisibility(View.VISIBLE);
		SpannableString span = TextSpanHelper.highlightSpecialText(this, contentText, detailBean.getNews_content());
		contentText.setText(span);
		
		footerView.setVisibility(View.GONE);
		
		commentCountText.setText(detailBean.getComment_count());
		// The praise count is shown through formatCount, so 12345 appears as "1.2万"; the comment
		// count is shown as stored.
		praiseCountText.setText(formatCount(Long.parseLong(detailBean.getPraise_count())));
	    

	}

	/**
	 * 加载图片
	 */
	private void loadImages(HomeDataDetailBean bean, ViewGroup parentLayout,
			SimpleDraweeView imageView, FrameLayout viewPagerLayout)
	{
		if (bean != null) {
			String fileUrl = bean.getFile_urls();
			// Splitting on commas picks the layout: "a.jpg" yields one element and the single
			// image, while "a.jpg,b.jpg" yields two elements and the pager.
			String[] file_urls = fileUrl.split(",");
			if (file_urls == null || file_urls.length <= 1) {
				
				parentLayout.setVisibility(View.VISIBLE);
				imageView.setVisibility(View.VISIBLE);
				viewPagerLayout.setVisibility(View.GONE);
				
				imageView.setImageURI(Uri.parse(file_urls[0]
						+ "?imageMogr2/thumbnail/600x600/gravity/Center/crop/400x400"));
				// The single image opens with a list of the split URLs, which holds one entry in
				// this branch.
				ArrayList<String> photos = new ArrayList<String>();
				for (int i = 0; i < file_urls.length; i++) {
					photos.add(file_urls[i]);
				}
				imageView.setOnClickListener(new PhotoListClickListener(this, photos));
				
			}else {

				parentLayout.setVisibility(View.VISIBLE);
				imageView.setVisibility(View.GONE);
				viewPagerLayout.setVisibility(View.VISIBLE);
				
				// pageViews must be filled before initIndicators, which sizes the dot array from
				// it, and before the adapter is built over it.
				loadPageViews(file_urls);
				initIndicators();

				imagePager.setAdapter(new ViewPagerAdapter(this, pageViews));
				imagePager.setOnPageChangeListener(this);
				
			}
		}
	}
	
	//////////////////////////
	//// Actions ////
	//////////////////////////

	@Override
	public void onClick(View v) 
	{
		// Each case first drops rapid repeat clicks through ShareHelper and shows a no-network
		// dialog when offline; praise, send, share and follow also do nothing when the post's
		// iscanshare flag is false.
		switch (v.getId()) 
		{

		case R.id.praise_btn:
			if (!ShareHelper.isRapidClick()) {
				if (NetworkUtils.isNetworkAvailable(this)) {
					if (detailBean.getIscanshare()) {
						// Praise, send and follow open LoginActivity instead when there is no user
						// or the user id is empty.
						if (VehicleApp.getInstance().getUser()==null ||
								TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
							openActivity(LoginActivity.class);
							
						}else {
							if (detailBean.getIs_praise() !=null) {
								// submitAction reads is_praise to choose the request type, so it
								// must run before the flag is flipped: with is_praise "0" it sends
								// type=1, and only then does the flag become "1".
								submitAction("2");
								if (detailBean.getIs_praise().equals("0")) {
									detailBean.setIs_praise("1");
								}else{
									detailBean.setIs_praise("0");
								}
								// The event carries the new state; the praise icon and count
								// change only when a type 1 event with this post's id reaches
								// onEventMainThread.
								EventMessage eventMessage = new EventMessage(1);
								eventMessage.setNewsId(detailBean.getId().intValue());
								eventMessage.setState(detailBean.getIs_praise());
								postEvent(eventMessage, null);
							}
						}
					}
					
				}else {
					DialogUtils.showDialog(DetailPageActivity.this,
							getResources().getString(R.string.network_is_not_connnect)
							, null);
				}
			}
			
			break;
			
		case R.id.avatar_iv:

			if (!ShareHelper.isRapidClick()) {
				if (NetworkUtils.isNetworkAvailable(this)) {
					// Opens the author's profile, passing their user id under the "userId" extra.
					Intent intent = new Intent(this, PersonalActivity.class);
					intent.putExtra("userId", detailBean.getUser_id());
					startActivity(intent);
				}
				else
				{//网络连接不可用
					DialogUtils.showDialog(DetailPageActivity.this,
							getResources().getString(R.string.network_is_not_connnect)
							, null);
				}
			}
			break;

		case R.id.send_btn:
			if (!ShareHelper.isRapidClick()) {
				if (NetworkUtils.isNetworkAvailable(this)) {
					if (detailBean.getIscanshare()) {
						if (VehicleApp.getInstance().getUser()==null ||
								TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
							openActivity(LoginActivity.class);
							
						}else {
							// Only the trimmed text has to be non-empty; the untrimmed text is
							// what gets checked for special characters and then sent.
							if (TextUtils.isEmpty(commentInput.getText().toString().trim())) {
								ToastUtils.show(this, "内容不能为空");
							}else {
								if (CacheUtils.getInstance().containsSpecialChars(commentInput.getText().toString())) {
									ToastUtils.show(getApplicationContext(), "输入的内容不能包含特殊字符");
								}else {
									submitAction("1");
								}
							}
						}
					}
					
				}else {
					DialogUtils.showDialog(DetailPageActivity.this,
							getResources().getString(R.string.network_is_not_connnect)
							, null);
				}
			}
			break;

		case R.id.share_btn:
			if (!ShareHelper.isRapidClick()) {
				
				if (NetworkUtils.isNetworkAvailable(this)) {
					if (detailBean.getIscanshare()) {
						share();
					}
				}
				else
				{//网络连接不可用
					DialogUtils.showDialog(DetailPageActivity.this,
							getResources().getString(R.string.network_is_not_connnect)
							, null);
				}
			}
			break;
		case R.id.follow_iv:
			if (!ShareHelper.isRapidClick()) {
				
				if (NetworkUtils.isNetworkAvailable(this)) {
					if (detailBean.getIscanshare()) {
						if (VehicleApp.getInstance().getUser()==null ||
								TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())) {
							openActivity(LoginActivity.class);
							
						}else {
							if (detailBean.getIs_attention()!=null) {
								// Same order as praise: with is_attention "0" submitAction sends
								// type=1, otherwise type=2, and only afterwards is the flag
								// flipped locally; the button image changes in onEventMainThread
								// on a type 2 event for this author.
								submitAction("3");
								if (detailBean.getIs_attention().equals("0")) {
									detailBean.setIs_attention("1");
								}else {
									detailBean.setIs_attention("0");
								}
							}
						}
					}
					
				}else {
					DialogUtils.showDialog(DetailPageActivity.this,
							getResources().getString(R.string.network_is_not_connnect)
							, null);
				}
			}
			break;
			
			
		default:
			break;

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);

		// 友盟回调
		UMSsoHandler ssoHandler = SocializeConfig.getSocializeConfig()
				.getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
	
	/**
	 * 分享
	 */
	private void share() 
	{
		if (VehicleApp.getInstance().getUser()!=null) 
		{
			TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId());
		}
		
		// The share panel is given detailBean itself.
		SharePanel page = new SharePanel(this, detailBean);
		page.show();
		
	}
	

	//////////////////////////
	//// DataLoader ////
	//////////////////////////
	
	/**
	 * 服务器查询
	 */
	private final String commentQueryUrl = "/app/bizComment/queryBizCommentPage.do?timestamp=";
	final void loadComments() 
	{

		// Requests one page of 10 comments for this post; the viewer is identified by curUserID
		// when logged in and by the device id otherwise, and the reply goes through ReviewParser
		// to ReviewCallback, with caching off and no cancelling.
		Request req = new Request();
		req.setMethod(4);
		req.setParser(new ReviewParser(this));

		try {
			// urlBuilder is shared with submitAction and praiseComment, so each builder resets its
			// length first; the millisecond timestamp makes every request path distinct.
			urlBuilder.setLength(0);
			urlBuilder.append(commentQueryUrl);
			urlBuilder.append(System.currentTimeMillis());
			urlBuilder.append("&rows=").append(10);//pageSize
			urlBuilder.append("&page=").append(pageNum);

			urlBuilder.append("&nid=").append(detailBean.getId());
			if (VehicleApp.getInstance().getUser()!=null &&
					!TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())){
				urlBuilder.append("&curUserID=").append(VehicleApp.getInstance().getUser().getId());
			}else {//未登录
				urlBuilder.append("&deviceID=").append(DialogUtils.getDeviceId(DetailPageActivity.this));
			}
			
			LogUtils.debug("dev", "request="+urlBuilder.toString());
			// Only the path and query are encrypted; the host prefix stays readable.
			String requestUrl = "http://app-server.example/" + DesEncryptor.encrypt(urlBuilder.toString());
			req.setUrl(requestUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}

		RequestExecutor executor = new RequestExecutor(this);
		executor.setCacheEnabled(false);
		executor.setCancelable(false);
		executor.execute(req, new ReviewCallback(this));

	}
	
	private final String commentSaveUrl = "/app/bizComment/saveBizComment.do?timestamp=";
	private final String praiseUrl = "/app/praise/praise.do?timestamp=";
	private final String attentionUrl = "/app/bizAttention/saveBizAttention.do?timestamp=";
	private final String reportUrl = "/app/bizReport/saveBizReport.do?timestamp=";
	private final String deleteUrl = "/app/bizComment/deleteBizComment.do?timestamp=";
	
	/**
	 * Although declared after the methods that use it, this instance field initializer runs at
	 * construction, so the buffer exists before onCreate.
	 */
	StringBuffer urlBuilder = new StringBuffer();
	/**
	 * 点赞、评论、关注
	 * @param type 1代表评论，2代表点赞，3代表关注
	 */
	private void submitAction(final String type) 
	{
		// Builds one of three requests by type, and reads the current flags rather than the
		// toggled ones to pick the server action; DetailCallback receives the type to handle the
		// reply.
		Request req = new Request();
		req.setMethod(4);
		req.setParser(new DetailPageParser(this));

		try {

			urlBuilder.setLength(0);
			if (type.equals("1"))
			{
				urlBuilder.append(commentSaveUrl);
				urlBuilder.append(System.currentTimeMillis());
				urlBuilder.append("&user_id=").append(VehicleApp.getInstance().getUser().getId());
				// A positive replyToPid makes the comment a reply by adding pid; addComment resets
				// it to 0 after a successful send.
				if (replyToPid > 0) {
					urlBuilder.append("&pid=").append(replyToPid);
				}
				// The text is read from commentInput here, and addComment reads it again later, so
				// the box is only cleared there.
				urlBuilder.append("&comment_content=").append(commentInput.getText().toString());
				urlBuilder.append("&nid=").append(detailBean.getId());
			}
			else if (type.equals("2"))
			{
				urlBuilder.append(praiseUrl);
				urlBuilder.append(System.currentTimeMillis());
				// Praise also works logged out, with the device id standing for the sender.
				if (VehicleApp.getInstance().getUser()!=null &&
						!TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())){
					urlBuilder.append("&praise_from_id=").append(VehicleApp.getInstance().getUser().getId());
				}else {//未登录
					urlBuilder.append("&praise_from_id=").append(DialogUtils.getDeviceId(DetailPageActivity.this));
				}
				
				// type=1 adds a praise when the post is not yet praised; type=0 removes it.
				if (detailBean.getIs_praise().equals("0")) {
					urlBuilder.append("&type=").append("1");
				}else {
					urlBuilder.append("&type=").append("0");
				}
				
				urlBuilder.append("&praise_to_id=").append(detailBean.getUser_id());
				urlBuilder.append("&praise_news_id=").append(detailBean.getId());
			}
			else if (type.equals("3"))
			{
				urlBuilder.append(attentionUrl);
				urlBuilder.append(System.currentTimeMillis());
				// This branch calls getUser().getId() without a null check, so callers must check
				// login first, as onClick does.
				urlBuilder.append("&user_id=").append(VehicleApp.getInstance().getUser().getId());
				if (detailBean.getIs_attention().equals("0")) {
					urlBuilder.append("&type=").append("1");
				}else {
					urlBuilder.append("&type=").append("2");
				}
				
				urlBuilder.append("&auser_id=").append(detailBean.getUser_id());
			}
			
			LogUtils.debug("dev", "request="+urlBuilder.toString());
			String requestUrl = "http://app-server.example/" + DesEncryptor.encrypt(urlBuilder.toString());
			req.setUrl(requestUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}

		RequestExecutor executor = new RequestExecutor(this);
		executor.setCacheEnabled(false);
		
		// Only comment sending shows a progress dialog; this request can be cancelled, unlike
		// loadComments and praiseComment.
		if (type.equals("1")){
			ProgressDialogUtils.show("正在发送,请稍候...", DetailPageActivity.this);
		}
			
		executor.setCancelable(true);
		executor.execute(req, new DetailCallback(this, type));
	}
	
	/**
	 * 发评论成功后添加到列表
	 */
	public void addComment(DetailDataBean result) 
	{

		// Builds a local row from the text still in commentInput, the new id from result and the
		// current user, and appends it to the list. It then clears the input and the reply target,
		// hides the keyboard and broadcasts a type 4 event. The input is read before it is
		// cleared, so that order must stay.
		ReviewDataDetailBean bean = new ReviewDataDetailBean();
		bean.setComment_content(commentInput.getText().toString());
		Date date = new Date() ;
		// kk is the 1–24 hour field, so a comment sent at 00:05 is stamped "24:05" with that same
		// date.
		SimpleDateFormat sdf  =  new  SimpleDateFormat("yyyy-MM-dd kk:mm:ss" );
		String time =  sdf.format(date);
		bean.setCreate_time (time);
		bean.setId(result.getId());
		bean.setNid(detailBean.getId());
		bean.setIs_praise("0");
		bean.setPraise_count("0");
		if (VehicleApp.getInstance().getUser()!=null ) {
			if (!TextUtils.isEmpty(VehicleApp.getInstance().getUser().getPic_url())) {
				bean.setPic_url(VehicleApp.getInstance().getUser().getPic_url());
			}else {
				bean.setPic_url(null);
			}
			// Integer.parseInt requires the current user id to be numeric.
			bean.setUser_id(Integer.parseInt(VehicleApp.getInstance().getUser().getId()));
			bean.setUser_name(VehicleApp.getInstance().getUser().getName());
			
		}else {
			// Without a user, the row is anonymous: user id 0 and an empty name.
			bean.setPic_url(null);
			bean.setUser_id(0);
			bean.setUser_name("");
		}
		
		// The reply fields are copied into the row before they are reset below, so the new row
		// keeps its parent link.
		bean.setPid(replyToPid);
		bean.setPuser_name(replyToName);
		bean.setPuser_id(replyToId);
		bean.setIs_delete("0");
		bean.setState("1");
		commentList.add(bean);
		commentInput.setText("");
		
		commentType = "1";
		replyToName = "";
		replyToId = "";
		replyToPid = 0;
		commentInput.setHint("评论");
		
		ToastUtils.show(this, "发送成功");
		
		InputMethodManager im = (InputMethodManager) commentInput
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		im.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
		
		// A row was just added, so the size is at least 1 and the comment area is shown.
		if (commentList.size() > 0) {
			commentListLayout.setVisibility(View.VISIBLE);
		}else {
			commentListLayout.setVisibility(View.GONE);
		}
		
		commentAdapter.notifyDataSetChanged();
		
		EventMessage eventMessage = new EventMessage(4);
		eventMessage.setNewsId(detailBean.getId().intValue());
		// Sends comment_count plus one, for example "3" becomes "4"; detailBean and the count text
		// are updated only when that type 4 event reaches onEventMainThread.
		eventMessage.setCommentCount(String.valueOf(Integer.parseInt(detailBean.getComment_count())+1));
		postEvent(eventMessage, "1");	
		
	}
	
	/**
	 * Reply target: a replyToPid above 0 makes the next comment a reply, and addComment clears all
	 * three fields after a successful send.
	 */
	String replyToName;
	String replyToId;
	int replyToPid;

	
	public void postEvent(final EventMessage eventMessage, String type) {
		
		//增加相应事件通知首页列表处理
		Runnable r = new DetailEventTask(this, type, eventMessage);
		// Each call starts a new plain thread running DetailEventTask, so the task does not run on
		// the main thread.
		new Thread(r).start();
	}
	
	private boolean isLoggedIn()
	{
		// Logged in means a user object exists with a non-empty id; the same test is repeated
		// inline in several methods.
		return VehicleApp.getInstance().getUser() != null
				&& !TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId());
	}

	/**
	 * EventBus calls this on the main thread for each posted EventMessage. Type 4 updates the
	 * comment count and type 1 the praise state and count, both matched by news id; type 2 updates
	 * the follow state, matched by author user id; type 3 updates the collect flag, matched by
	 * news id.
	 */
	public void onEventMainThread(EventMessage eventMessage) {
		if (eventMessage != null) {
			
			if (eventMessage.getType() == 4)
			{
				if (eventMessage.getNewsId() == detailBean.getId().intValue())
				{
					detailBean.setComment_count(eventMessage.getCommentCount());
					commentCountText.setText(detailBean.getComment_count());
				}
				
			}
			if (eventMessage.getType() == 2) 
			{
				if (eventMessage.getUserId().equals(detailBean.getUser_id()))
				{
					detailBean.setIs_attention(eventMessage.getState());
					if (detailBean.getIs_attention().equals("0")) {
						attentionButton.setImageResource(R.drawable.icon_getitback_follow);
					}else {
						attentionButton.setImageResource(R.drawable.icon_getitback_followed);
					}
				}
				
			}
			if (eventMessage.getType() == 3)
			{
				if (eventMessage.getNewsId() == detailBean.getId().intValue())
				{
					detailBean.setIs_collect(eventMessage.getState());
				}
				
			}
			if (eventMessage.getType() == 1)
			{
				if (eventMessage.getNewsId() == detailBean.getId().intValue())
				{
					detailBean.setIs_praise(eventMessage.getState());
					if (detailBean.getIs_praise().equals("0")) {
						// The event's state is applied first, then the count moves one step in
						// that direction: praise_count "5" becomes "6" when the state is "1", and
						// goes back to "5" when the state returns to "0".
						detailBean.setPraise_count(String.valueOf(Integer.parseInt(detailBean.getPraise_count())-1));
						praiseIcon.setImageResource(R.drawable.icon_praise_normal);
					}else {
						detailBean.setPraise_count(String.valueOf(Integer.parseInt(detailBean.getPraise_count())+1));
						praiseIcon.setImageResource(R.drawable.icon_praise);
					}
					praiseCountText.setText(formatCount(Long.parseLong(detailBean.getPraise_count())));
				}
				
			}
		}
	}
	
	
	public void showReportOrDeleteDialog(boolean isReport, final Integer id, 
			final Integer position, ViewHolder holder) 
	{

		// Shows a one-item action sheet whose title and item depend on isReport;
		// ReportOrDeleteListener receives the choice along with the comment id and list position.
		String sheetTitle = "";
		String sheetItem1 = "";
		if (isReport) {
			sheetTitle = "确认举报此评论？";
			sheetItem1 = "举报";
		}else {
			sheetTitle = "确认删除此评论？";
			sheetItem1 = "删除";
		}
		
		ActionSheetDialog.show(this, sheetTitle,
				new String[] { sheetItem1 },
				new ReportOrDeleteListener(this, isReport, id, position));
	}
	
	
	public void praiseComment(ReviewDataDetailBean commentBean, Integer position) 
	{
		// Praises or unpraises one comment based on that comment's own is_praise (type=1 adds,
		// type=0 removes), identifies it with praise_cid, and passes the bean and its position to
		// PraiseCallback.
		Request req = new Request();
		req.setMethod(4);
		req.setParser(new DetailInfoParser(this));

		try {
			urlBuilder.setLength(0);
			urlBuilder.append(praiseUrl);
			urlBuilder.append(System.currentTimeMillis());
			if (VehicleApp.getInstance().getUser()!=null &&
					!TextUtils.isEmpty(VehicleApp.getInstance().getUser().getId())){
				urlBuilder.append("&praise_from_id=").append(VehicleApp.getInstance().getUser().getId());
			}else {//未登录
				urlBuilder.append("&praise_from_id=").append(DialogUtils.getDeviceId(DetailPageActivity.this));
			}
			
			if (commentBean.getIs_praise().equals("0")) {
				urlBuilder.append("&type=").append("1");
			}else {
				urlBuilder.append("&type=").append("0");
			}
			
			urlBuilder.append("&praise_cid=").append(commentBean.getId());
			LogUtils.debug("dev", "req=http://app-server.example/"+ DesEncryptor.encrypt(urlBuilder.toString()));
			String requestUrl = "http://app-server.example/" + DesEncryptor.encrypt(urlBuilder.toString());
			req.setUrl(requestUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}

		RequestExecutor executor = new RequestExecutor(this);
		executor.setCacheEnabled(false);
		executor.setCancelable(false);
		executor.execute(req, new PraiseCallback(this, commentBean, position));
		
	}
	
	/**
	 * 根据当前用户id和新闻用户ID 比较 判断是否可以关注（true为可以关注，不可以隐藏关注按钮）
	 * @param other 新闻用户ID
	 */
	public boolean isNotCurrentUser(String other)
	{
		// True when nobody is logged in or the ids differ, so logged-out viewers get true.
		return (VehicleApp.getInstance().getUser() == null ||
				!other.equals(VehicleApp.getInstance().getUser().getId()));
	}
	
	String formatCount(long count) {
		// Counts below 10000 come back as plain digits. Larger ones are divided by 10000 and
		// rounded half-up to one decimal with 万 appended: 12345 becomes 1.2345 and then "1.2万",
		// and 10000 gives "1.0万".
		String result = String.valueOf(count).toString();
		
		if (count >= 10000l) { //大于或等于10000,就进行处理
			double middleValue = count / 10000.0;
			String countString = String.valueOf(new BigDecimal(middleValue).setScale(1,BigDecimal.ROUND_HALF_UP).toString());
			result = countString + "万";
		}
		return result;
	}


	

	//////////////////////////
	//// 多图处理 ////
	//////////////////////////
	private List<ImageView> pageViews = new ArrayList<ImageView>();
	
	/**
	 * 多图
	 */
	public void loadPageViews(String[] fileUrls)
	{
		// Creates one SimpleDraweeView per URL with the same 600/400 crop query as the single
		// image, appends it to pageViews, and gives it a PhotoClickListener with its index and the
		// photos list.
		ArrayList<String> photos = new ArrayList<String>();
		for (int i = 0; i < fileUrls.length; i++) {
			SimpleDraweeView sdv = new SimpleDraweeView(this);
			sdv.setImageURI(Uri.parse(fileUrls[i]
					+ "?imageMogr2/thumbnail/600x600/gravity/Center/crop/400x400"));
			photos.add(fileUrls[i]);
			sdv.setOnClickListener(new PhotoClickListener(this, i, photos));
			pageViews.add(sdv);
		}
	}
	
	/**
	 * 指示器
	 */
	private void initIndicators() {
		// One 35x35 pixel dot per page with 10 pixels of side padding, and the first dot
		// highlighted, so pageViews must hold at least one view or indicators[0] throws;
		// loadImages calls this only with two or more URLs.
		indicators = new ImageView[pageViews.size()];
		for (int i = 0; i < pageViews.size(); i++) {
			ImageView mImageView = new ImageView(this);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(35,35);
			mImageView.setLayoutParams(params);
			mImageView.setImageResource(R.drawable.dian_y);
			mImageView.setPadding(10, 0, 10, 0);
			indicators[i] = mImageView;
			indicatorLayout.addView(mImageView);
		}
		currentIndex = 0;
		indicators[currentIndex].setImageResource(R.drawable.dian_b);
	}
	
	/**
	 * 改变指示器的状态
	 */
	private void updateIndicator(int index) {
		// Out-of-range indexes and the current index are ignored; otherwise the new dot is
		// highlighted, the old one is dimmed and currentIndex moves, so going from page 0 to page
		// 2 swaps dots 0 and 2.
		if (index < 0 || index > pageViews.size() - 1 || currentIndex == index) {
			return;
		}
		indicators[index].setImageResource(R.drawable.dian_b);
		indicators[currentIndex].setImageResource(R.drawable.dian_y);
		currentIndex = index;
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {}
	@Override
	public void onPageScrollStateChanged(int state) {}
	@Override
	public void onPageSelected(int position) {
		// Only page selection moves the indicator; the scroll callbacks are left empty.
		updateIndicator(position);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Paired analytics calls mark this screen's resume and pause.
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Unregisters from the default bus so events stop reaching the destroyed activity.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
