package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

/**
 * Stand-in for the Umeng social SDK's config. No sign-in platform is set up here, so no request
 * code belongs to an SSO handler.
 */
public class SocializeConfig {
	private static final SocializeConfig config = new SocializeConfig();

	public static SocializeConfig getSocializeConfig() {
		return config;
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
		return null;
	}
}
