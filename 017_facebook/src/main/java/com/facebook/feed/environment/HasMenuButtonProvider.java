/*
 * Environment capability that supplies the FeedMenuHelper used for feed menu buttons.
 */
package com.facebook.feed.environment;

import com.facebook.feed.ui.api.FeedMenuHelper;
import com.facebook.multirow.api.AnyEnvironment;

public interface HasMenuButtonProvider extends AnyEnvironment {
  public FeedMenuHelper getMenuButtonProvider();
}
