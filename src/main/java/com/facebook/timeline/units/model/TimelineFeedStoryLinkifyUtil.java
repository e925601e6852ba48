package com.facebook.timeline.units.model;

import com.facebook.ufiservices.util.LinkifyUtil;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Timeline's handle on the feed's story linkifier, given to the stories fetcher.
 */
public class TimelineFeedStoryLinkifyUtil {
  private final LinkifyUtil linkifyUtil;

  @Inject
  public TimelineFeedStoryLinkifyUtil(LinkifyUtil linkifyUtil) {
    this.linkifyUtil = linkifyUtil;
  }

  public static TimelineFeedStoryLinkifyUtil getInstance(InjectorLike injector) {
    return new TimelineFeedStoryLinkifyUtil(injector.getInstance(LinkifyUtil.class));
  }
}
