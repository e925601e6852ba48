package com.facebook.orca.contacts.providers;

import com.facebook.common.util.StringUtil;
import com.facebook.contacts.picker.ContactPickerDelayingListFilter;

import javax.annotation.Nullable;

/**
 * The delay of the divebar's slow lookups (non-friend users, server groups): short queries wait
 * longer, so typing does not start a lookup per key. An empty query runs at once, one character
 * waits 500 ms, two wait 300 ms, three or more run at once. Characters are counted as code
 * points, so an emoji stored as a surrogate pair counts as one.
 */
class MergedDivebarDelayPolicy implements ContactPickerDelayingListFilter.DelayPolicy {
  MergedDivebarDelayPolicy(MergedDivebarContactPickerListFilterProvider provider) {
    // Made by its provider; the policy itself needs nothing from it.
  }

  @Override
  public long getDelay(@Nullable CharSequence query) {
    return getDelayForQuery(query);
  }

  static long getDelayForQuery(@Nullable CharSequence query) {
    if (StringUtil.isEmpty(query)) {
      return 0;
    }
    int queryLength = Character.codePointCount(query, 0, query.length());
    if (queryLength == 1) {
      return 500;
    } else if (queryLength == 2) {
      return 300;
    }
    return 0;
  }
}
