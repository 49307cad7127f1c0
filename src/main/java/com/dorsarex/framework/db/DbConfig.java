/*
 * Holds database settings. The name defaults to local.db and enabled defaults to true. The version
 * stays 1 because it has no setter. The context must be set before use.
 */
package com.dorsarex.framework.db;

import android.content.Context;

public class DbConfig {

	private String name = "local.db";

	private int version = 1;

	private Context context;
	
	private boolean enabled = true;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getVersion() {
		return version;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

}
