/*
 * Holds one message as ten string properties and gives it value equality. equals and hashCode both
 * read all ten fields null-safely, so two beans with the same text in every field compare equal
 * and hash alike. Because the hash depends on mutable fields, changing any field of a bean already
 * stored in a HashSet, or used as a HashMap key, makes it unfindable there. There is no toString
 * override.
 */
package com.dorsarex.entity;

public class MessageBean extends BaseBean {

	/**
	 * msgId has no special role in equality. Two beans with the same msgId but different content
	 * are unequal.
	 */
	private String msgId;
	private String messageTitle;
	private String messageContent;
	private String msgDate;
	private String messageStatus;
	private String operateType;
	private String appPage;
	private String openAppArgs;
	private String createTime;
	private String url;

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getMessageTitle() {
		return messageTitle;
	}

	public void setMessageTitle(String messageTitle) {
		this.messageTitle = messageTitle;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	public String getMsgDate() {
		return msgDate;
	}

	public void setMsgDate(String msgDate) {
		this.msgDate = msgDate;
	}

	public String getMessageStatus() {
		return messageStatus;
	}

	public void setMessageStatus(String messageStatus) {
		this.messageStatus = messageStatus;
	}

	public String getOperateType() {
		return operateType;
	}

	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

	public String getAppPage() {
		return appPage;
	}

	public void setAppPage(String appPage) {
		this.appPage = appPage;
	}

	public String getOpenAppArgs() {
		return openAppArgs;
	}

	public void setOpenAppArgs(String openAppArgs) {
		this.openAppArgs = openAppArgs;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Folds each field into result as result = 31 * result + fieldHash, using 0 for null. For
	 * example, a null appPage gives 31 * 1 + 0 = 31, and a null createTime then gives 31 * 31 + 0
	 * = 961. Reordering these lines changes every hash value but not which beans are equal.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((appPage == null) ? 0 : appPage.hashCode());
		result = prime * result
				+ ((createTime == null) ? 0 : createTime.hashCode());
		result = prime * result
				+ ((messageContent == null) ? 0 : messageContent.hashCode());
		result = prime * result
				+ ((messageStatus == null) ? 0 : messageStatus.hashCode());
		result = prime * result
				+ ((messageTitle == null) ? 0 : messageTitle.hashCode());
		result = prime * result + ((msgDate == null) ? 0 : msgDate.hashCode());
		result = prime * result + ((msgId == null) ? 0 : msgId.hashCode());
		result = prime * result
				+ ((openAppArgs == null) ? 0 : openAppArgs.hashCode());
		result = prime * result
				+ ((operateType == null) ? 0 : operateType.hashCode());
		result = prime * result + ((url == null) ? 0 : url.hashCode());
		return result;
	}

	/**
	 * Short-circuits on identity and rejects null. It uses getClass rather than instanceof, so a
	 * subclass instance never equals a plain MessageBean.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MessageBean other = (MessageBean) obj;
		// Each field pair counts as equal when both are null or when String.equals matches. The
		// first mismatch returns false, so later fields are not read.
		if (appPage == null) {
			if (other.appPage != null)
				return false;
		} else if (!appPage.equals(other.appPage))
			return false;
		if (createTime == null) {
			if (other.createTime != null)
				return false;
		} else if (!createTime.equals(other.createTime))
			return false;
		if (messageContent == null) {
			if (other.messageContent != null)
				return false;
		} else if (!messageContent.equals(other.messageContent))
			return false;
		if (messageStatus == null) {
			if (other.messageStatus != null)
				return false;
		} else if (!messageStatus.equals(other.messageStatus))
			return false;
		if (messageTitle == null) {
			if (other.messageTitle != null)
				return false;
		} else if (!messageTitle.equals(other.messageTitle))
			return false;
		if (msgDate == null) {
			if (other.msgDate != null)
				return false;
		} else if (!msgDate.equals(other.msgDate))
			return false;
		if (msgId == null) {
			if (other.msgId != null)
				return false;
		} else if (!msgId.equals(other.msgId))
			return false;
		if (openAppArgs == null) {
			if (other.openAppArgs != null)
				return false;
		} else if (!openAppArgs.equals(other.openAppArgs))
			return false;
		if (operateType == null) {
			if (other.operateType != null)
				return false;
		} else if (!operateType.equals(other.operateType))
			return false;
		if (url == null) {
			if (other.url != null)
				return false;
		} else if (!url.equals(other.url))
			return false;
		// Reached only when all ten fields matched, which keeps equals consistent with hashCode
		// over the same fields.
		return true;
	}

}
