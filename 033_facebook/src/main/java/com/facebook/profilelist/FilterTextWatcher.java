/*
 * Reacts to edits of the fragment's filter field. It stores the trimmed query, then either
 * refetches profiles or shows the empty state, and swaps the filter icon between clear and search.
 */
package com.facebook.profilelist;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.facebook.R;

class FilterTextWatcher implements TextWatcher {
  final ProfilesListFragment fragment;

  FilterTextWatcher(ProfilesListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    fragment.filterQuery = charSequence.toString().trim();

    // An empty query refetches only when the supplier supports search; otherwise the list hides
    // and the empty text shows.
    if (fragment.profilesSupplier.isSearchEnabled() || !TextUtils.isEmpty(fragment.filterQuery)) {
      fragment.loadProfiles();
    } else {
      fragment.updateViewState(false, false);
    }
    fragment.listView.setFastScrollEnabled(false);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Uses the untrimmed length, so text made only of spaces shows the clear icon even though
    // filterQuery is empty.
    if (s.length() > 0) {
      fragment.filterIcon.setImageResource(android.R.drawable.ic_notification_clear_all);
    } else {
      fragment.filterIcon.setImageResource(R.drawable.ic_search_text);
    }
  }
}
