/*
 * Text watcher on the login account field. It shows the clear button while the field holds text
 * and hides it when the field is empty. Only onTextChanged does anything.
 */
package com.dorsarex.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class LoginAccountWatcher implements TextWatcher {

    final LoginActivity activity;

    LoginAccountWatcher(LoginActivity loginactivity) {
        this.activity = loginactivity;
    }

    @Override
    public void afterTextChanged(Editable arg0) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // GONE is used instead of INVISIBLE so the layout takes back the button's space when the
        // field is empty.
        if (s.length() > 0) {
            activity.accountClearView.setVisibility(View.VISIBLE);
        } else {
            activity.accountClearView.setVisibility(View.GONE);
        }
    }
}
