package com.dorsarex.event;

/**
 * A change one screen announces to the others on the EventBus. The state is "1" for praised /
 * followed / collected and "0" for not.
 */
public class EventMessage {

	/**
	 * 1 点赞, 2 关注, 3 收藏, 4 评论数
	 */
	private int type;

	/**
	 * The news item praised, collected or commented on.
	 */
	private int newsId;

	/**
	 * The user followed or unfollowed.
	 */
	private String userId;

	private String state;

	private String commentCount;

	/**
	 * Only type is fixed. Set newsId for types 1, 3 and 4, userId for 2, state for 1 to 3, and
	 * commentCount for 4.
	 */
	public EventMessage(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	/**
	 * 0 when never set.
	 */
	public int getNewsId() {
		return newsId;
	}

	public void setNewsId(int newsId) {
		this.newsId = newsId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}

	@Override
	public String toString() {
		return "EventMessage [type=" + type + ", newsId=" + newsId + ", userId=" + userId
				+ ", state=" + state + ", commentCount=" + commentCount + "]";
	}
}
