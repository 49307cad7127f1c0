/*
 * Shows the activity's clear button only while the nickname field holds text.
 */
package com.dorsarex.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class NicknameTextWatcher implements TextWatcher{
    final UpdateNicknameActivity activity;

    NicknameTextWatcher(UpdateNicknameActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the new text length: typing the first character shows the button, and removing the
        // last one sets GONE, so the button also gives up its layout space.
        if (s.length() > 0) {
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearButton.setVisibility(View.GONE);
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
