/*
 * Listens to text changes in the registration confirm field and toggles its clear view. The before
 * and after hooks are left empty.
 */
package com.dorsarex.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button of the confirm field only while the field has text.
 */
class RegisterConfirmWatcher implements TextWatcher {
    final RegisterActivity activity;

    RegisterConfirmWatcher(final RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The sequence is the whole new text, so length 0 covers deleting the last character and a
        // setText to empty. GONE also gives the view's space back to the layout.
        if (charSequence.length() > 0) {
            activity.confirmClearView.setVisibility(View.VISIBLE);
        } else {
            activity.confirmClearView.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
