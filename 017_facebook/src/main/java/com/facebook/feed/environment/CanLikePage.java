/*
 * Environment capability for liking a page by id and name, with tracking codes.
 */
package com.facebook.feed.environment;

import com.facebook.multirow.api.AnyEnvironment;

public interface CanLikePage extends AnyEnvironment {
  void likePage(String pageId, String pageName, String trackingCodes);
}
