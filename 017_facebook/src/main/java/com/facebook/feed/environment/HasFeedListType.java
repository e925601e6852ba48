/*
 * Environment capability that reports which feed list type the hosting feed is.
 */
package com.facebook.feed.environment;

import com.facebook.feed.rows.core.FeedListType;
import com.facebook.multirow.api.AnyEnvironment;

public interface HasFeedListType extends AnyEnvironment {
  FeedListType getFeedListType();
}
