/*
 * Handles a tap on a typeahead row. It either toggles that token in the input or refuses to add
 * more users past a limit of 25.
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

    super();
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The count covers every picked token, friend lists included. Only a tap on a user row is
    // checked against it.
    List tokens = this.fragment.getPickedTokens(this.fragment.autocompleteInput);
    BaseToken token = (BaseToken) this.fragment.adapter.getItem(position);
    if (token != null) {
      // Example: with 25 tokens picked, tapping a new friend opens the dialog. Tapping one of the
      // 25 still passes through, and onTokenSelected removes it.
      if ((token.type == BaseToken.Type.USER) && (tokens.size() >= 25) && (!tokens.contains(token))) {
        String msg = this.fragment.getString(R.string.composer_audience_exclusion_limit_message, Integer.valueOf(25));
        new AlertDialog.Builder(this.fragment.getContext()).setTitle(this.fragment.getString(R.string.composer_audience_user_limit_title)).setMessage(msg).setPositiveButton(R.string.dialog_ok, null).setCancelable(true).show();
      } else {
        this.fragment.onTokenSelected(token, this.fragment.autocompleteInput);
        // Clears the typed search text after the pick so that the filter resets.
        this.fragment.autocompleteInput.clearUserEnteredText();
      }
    }
  }
}
