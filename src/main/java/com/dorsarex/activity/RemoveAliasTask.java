/*
 * AsyncTask that removes a push alias of the given type through the activity's pushAgent, off the
 * main thread, and hands the outcome to onAliasRemoved.
 */
package com.dorsarex.activity;

import android.os.AsyncTask;

class RemoveAliasTask extends AsyncTask<Void, Void, Boolean> {
    final SettingActivity activity;
    String alias;
    String type;

    public RemoveAliasTask(SettingActivity activity, String alias, String type) {
        this.activity = activity;
        this.alias = alias;
        this.type = type;
    }

    protected Boolean doInBackground(Void... params) {
        boolean isSuccess = false;
        // Any exception from pushAgent is printed and reported as false.
        try {
            isSuccess = activity.pushAgent.removeAlias(alias, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isSuccess;
    }

    protected void onPostExecute(Boolean isSuccess) {
        onAliasRemoved(isSuccess);
    }

    protected void onAliasRemoved(Boolean result) {

    }
}
