package com.umeng.update;

/**
 * Stand-in for the Umeng update SDK's answer about a newer version: the version published at the
 * update server. UmengUpdateAgent hands listeners null when there is none.
 */
public class UpdateResponse {
	/** The newer version's name. */
	public String version;
}
