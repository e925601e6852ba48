/*
 * Text watcher for the fragment's token view that keeps the typeahead filter in step with typed
 * text and refreshes the selection when tokens are added or removed. Only afterTextChanged does
 * work.
 */
package com.facebook.composer.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.facebook.widget.tokenizedtypeahead.model.BaseToken;

import java.util.List;

class CustomPrivacyTypeaheadFragment$3 implements TextWatcher {
    /**
     * The last token list acted on; null until the first change that is not ignored, so that first
     * change always refreshes the selection.
     */
    private List<BaseToken> lastTokens;
    final CustomPrivacyTypeaheadFragment fragment;

    CustomPrivacyTypeaheadFragment$3(CustomPrivacyTypeaheadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The filter query is updated on every edit, even while ignoreTextChanges is set, so
        // suggestions always follow the plain text the user typed.
        this.fragment.typeaheadAdapter.getTypeaheadFilter().setQueryText(this.fragment.tokenView.getUserEnteredPlainText());
        if (!this.fragment.ignoreTextChanges) {
            // Recomputed from the token view on each edit and stored on the fragment, where its
            // other methods can read it.
            this.fragment.selectedTokens = this.fragment.getSelectedTokens(this.fragment.tokenView);
            // Only react when the number of selected tokens changed
            if (this.lastTokens == null || this.lastTokens.size() != this.fragment.selectedTokens.size()) {
                this.lastTokens = this.fragment.selectedTokens;
                this.fragment.typeaheadAdapter.setSelectedTokens(this.fragment.selectedTokens);
                this.fragment.updateSelectionSummary();
            }
        }

    }
}
