/*
 * Re-filters the typeahead on every edit and keeps the fragment's picked tokens, the adapter's
 * selection and the excluded members in step with the input.
 */
package com.facebook.composer.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.facebook.widget.tokenizedtypeahead.model.BaseToken;

import java.util.List;

class CustomPrivacyTypeaheadFragment$3 implements TextWatcher {

  /**
   * Holds the picked-token list from the last update. Only its size is compared, so an edit that
   * keeps the count the same does not trigger an update.
   */
  private List<BaseToken> previousTokens;

  final CustomPrivacyTypeaheadFragment fragment;

  CustomPrivacyTypeaheadFragment$3(CustomPrivacyTypeaheadFragment fragment) {

    super();
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable editable) {
    // The filter gets only the text the user typed, not the text of the tokens already in the
    // input.
    this.fragment.adapter.getTokenFilter().filter(this.fragment.autocompleteInput.getUserEnteredPlainText());
    this.fragment.pickedTokens = this.fragment.getPickedTokens(this.fragment.autocompleteInput);
    // The first call always updates, because previousTokens is still null.
    if ((this.previousTokens == null) || (this.previousTokens.size() != this.fragment.pickedTokens.size())) {
      this.previousTokens = this.fragment.pickedTokens;
      this.fragment.adapter.setSelectedTokens(this.fragment.pickedTokens);
      this.fragment.updateExcludedMembers();
    }
  }
}
