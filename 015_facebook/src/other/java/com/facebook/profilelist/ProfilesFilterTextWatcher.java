/*
 * Keeps a ProfilesListFragment's filter in step with its search field. Each edit stores the
 * trimmed text in the fragment and then either reloads profiles or shows the empty state. The
 * field's icon becomes a clear icon while any text, including spaces, is present.
 */
package com.facebook.profilelist;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.facebook.R;

class ProfilesFilterTextWatcher implements TextWatcher {
   final ProfilesListFragment fragment;

   ProfilesFilterTextWatcher(ProfilesListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
      this.fragment.filterText = s.toString().trim();

      // With an empty filter, reload only if the supplier can list profiles without a query;
      // otherwise hide the list and show the empty text.
      if (this.fragment.supplier.loadsOnEmptyQuery() || !TextUtils.isEmpty(this.fragment.filterText)) {
         this.fragment.loadProfiles();
      } else {
         this.fragment.updateVisibility(false, false);
      }

      // Fast scroll is turned back on by the load callbacks in loadProfiles; on the empty-filter
      // path without a load it stays off.
      this.fragment.listView.setFastScrollEnabled(false);
   }

   @Override
   public void afterTextChanged(Editable s) {
      final int iconId = s.length() > 0 ? android.R.drawable.ic_notification_clear_all : R.drawable.ic_search_text;
      this.fragment.filterIcon.setImageResource(iconId);
   }
}
