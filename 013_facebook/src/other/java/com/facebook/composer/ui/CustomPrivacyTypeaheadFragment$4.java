/*
 * Handles taps on typeahead rows: it looks up the tapped token and either toggles it in the token
 * view or, when a new user would go past the limit of 25 selected tokens, shows a dialog instead.
 */
package com.facebook.composer.ui;

import android.view.View;
import android.widget.AdapterView;

import com.facebook.R;
import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;

import java.util.List;

class CustomPrivacyTypeaheadFragment$4 implements AdapterView.OnItemClickListener {
    final CustomPrivacyTypeaheadFragment fragment;

    CustomPrivacyTypeaheadFragment$4(CustomPrivacyTypeaheadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View container, int position, long id) {
        List<BaseToken> tokens = this.fragment.getSelectedTokens(this.fragment.tokenView);
        // A position whose adapter item is null is ignored, with no dialog and no change.
        BaseToken baseToken = (BaseToken) this.fragment.typeaheadAdapter.getItem(position);
        if (baseToken != null) {
            // This blocks only adding: with 25 tokens selected, tapping a 26th user shows the
            // dialog, while tapping one already selected still reaches onTokenSelected and removes
            // it.
            if (baseToken.type == BaseToken.Type.USER && tokens.size() >= 25 && !tokens.contains(baseToken)) {
                String messageString = this.fragment.getString(R.string.composer_audience_exclusion_limit_message, new Object[]{Integer.valueOf(25)});
                (new AlertDialog.Builder(this.fragment.getContext())).setTitle(this.fragment.getString(R.string.composer_audience_user_limit_title)).setMessage(messageString).setPositiveButton(R.string.dialog_ok, null).setCancelable(false).show();
            } else {
                // refreshDropDown runs after the token change, so the suggestion list is redrawn
                // against the new selection.
                this.fragment.onTokenSelected(baseToken, this.fragment.tokenView);
                this.fragment.tokenView.refreshDropDown();
            }
        }

    }
}
