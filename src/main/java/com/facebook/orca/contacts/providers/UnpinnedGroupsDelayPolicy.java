package com.facebook.orca.contacts.providers;

import com.facebook.contacts.picker.ContactPickerDelayingListFilter;

import javax.annotation.Nullable;

/**
 * The delay of the server lookup of unpinned groups: the same as the divebar's slow lookups.
 */
class UnpinnedGroupsDelayPolicy implements ContactPickerDelayingListFilter.DelayPolicy {
  UnpinnedGroupsDelayPolicy(UnpinnedGroupsContactPickerListFilterProvider provider) {
    // Made by its provider; the policy itself needs nothing from it.
  }

  @Override
  public long getDelay(@Nullable CharSequence query) {
    return MergedDivebarDelayPolicy.getDelayForQuery(query);
  }
}
