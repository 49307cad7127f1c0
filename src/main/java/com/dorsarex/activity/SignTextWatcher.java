/*
 * Keeps the activity's counter text at 18 minus the input length, for example 13 for 5 characters.
 */
package com.dorsarex.activity;

import android.text.Editable;
import android.text.TextWatcher;

class SignTextWatcher implements TextWatcher {
    final UpdateSignActivity activity;

    SignTextWatcher(UpdateSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.countText.setText(String.valueOf(18 - (s.length())));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Here s is still the old text, so onTextChanged overwrites this count with the one for
        // the new text.
        activity.countText.setText(String.valueOf(18 - (s.length())));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
