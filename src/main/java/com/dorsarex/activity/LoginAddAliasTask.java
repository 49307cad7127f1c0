/*
 * Binds an alias of the given type to this device through LoginActivity's pushAgent on a
 * background thread, then hands the boolean outcome to a hook on the UI thread.
 */
package com.dorsarex.activity;

import android.os.AsyncTask;

/**
 * 绑定设备async
 */
class LoginAddAliasTask extends AsyncTask<Void, Integer, Boolean> {
    final LoginActivity activity;
    String alias;
    String target;

    public LoginAddAliasTask(LoginActivity loginActivity, String alias, String target) {
        this.activity = loginActivity;
        this.alias = alias;
        this.target = target;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // Stays false when addAlias throws, so a failure reaches onPostExecute as false instead of
        // ending the worker with an exception.
        Boolean addAlias = false;
        try {
            addAlias = activity.pushAgent.addAlias(alias, target);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return addAlias;
    }

    @Override // android.os.AsyncTask
    protected void onPostExecute(Boolean result) {
        handleResult(result);
    }

    /**
     * Empty hook for subclasses to override; onPostExecute passes it the result.
     */
    protected void handleResult(Boolean result) {
    }
}
