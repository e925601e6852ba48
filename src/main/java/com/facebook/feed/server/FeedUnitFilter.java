package com.facebook.feed.server;

import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.ItemListFeedUnit;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Checks each unit fetched for the feed before it is shown: a unit with nothing to show (no unit,
 * or a list unit without items) is dropped; every other unit passes unchanged.
 */
@Singleton
public class FeedUnitFilter {
  private static FeedUnitFilter instance;

  @Inject
  public FeedUnitFilter() {
  }

  public static FeedUnitFilter getInstance(InjectorLike injector) {
    synchronized (FeedUnitFilter.class) {
      if (instance == null) {
        instance = new FeedUnitFilter();
      }
      return instance;
    }
  }

  public static Lazy<FeedUnitFilter> getLazy(InjectorLike injector) {
    return new Lazy_FeedUnitFilter__com_facebook_feed_server_FeedUnitFilter__INJECTED_BY_TemplateInjector(
        injector);
  }

  /**
   * The unit to show in place of the given one: the unit itself, or null to drop it.
   */
  @Nullable
  public FeedUnit filter(@Nullable FeedUnit unit) {
    if (unit == null) {
      return null;
    }
    if (unit instanceof ItemListFeedUnit) {
      ItemListFeedUnit listUnit = (ItemListFeedUnit) unit;
      if (listUnit.getItems() == null || listUnit.getItems().isEmpty()) {
        return null;
      }
    }
    return unit;
  }
}
