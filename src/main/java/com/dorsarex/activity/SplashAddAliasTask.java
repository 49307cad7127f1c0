/*
 * AsyncTask that adds an alias of the given type through the splash activity's pushAgent, off the
 * main thread, and logs when that succeeds.
 */
package com.dorsarex.activity;

import android.os.AsyncTask;
import android.util.Log;

class SplashAddAliasTask extends AsyncTask<Void, Void, Boolean> {
    final SplashActivity activity;
    String alias;
    String type;

    public SplashAddAliasTask(SplashActivity activity, String alias, String type) {
        this.activity = activity;
        this.alias = alias;
        this.type = type;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean isSuccess = false;
        // An exception is printed and treated as failure, so onAliasAdded then sees false.
        try {
            isSuccess = activity.pushAgent.addAlias(alias, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isSuccess;
    }

    @Override
    protected void onPostExecute(Boolean isSuccess) {
        onAliasAdded(isSuccess);
    }

    protected void onAliasAdded(Boolean result) {
        // Boolean.TRUE.equals avoids unboxing, so a null result simply skips the log.
        if (Boolean.TRUE.equals(result)) {
            Log.i(SplashActivity.TAG, "alias was set successfully.");
        }
    }
}
