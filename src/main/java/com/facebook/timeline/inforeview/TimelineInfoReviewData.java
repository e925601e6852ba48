package com.facebook.timeline.inforeview;

import com.facebook.timeline.data.TimelineDataSource;
import com.facebook.timeline.protocol.TimelineInfoReviewGraphQLInterfaces$InfoReviewItemsFragment;
import com.google.common.collect.Sets;

import java.util.Set;

import javax.annotation.concurrent.NotThreadSafe;

/**
 * The info review items of a profile's timeline header (questions asking the owner to confirm or
 * fill in profile details), and the items the owner hid since they were fetched. Hiding an item
 * bumps the version, so the header redraws without it before the server has answered.
 */
@NotThreadSafe
public class TimelineInfoReviewData
    extends TimelineDataSource<TimelineInfoReviewGraphQLInterfaces$InfoReviewItemsFragment> {
  private final Set<String> hiddenItemTokens = Sets.newHashSet();

  public void markItemHidden(String itemToken) {
    if (hiddenItemTokens.add(itemToken)) {
      version++;
    }
  }
}
