package com.facebook.api.feed.data;

import com.facebook.graphql.model.FeedUnit;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Preconditions;

import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the {@link FeedUnitData} of each feed unit, for as long as the unit itself is held.
 */
@Singleton
public class FeedUnitDataController {
  private static FeedUnitDataController sInstance;

  private final Map<FeedUnit, FeedUnitData> dataByUnit = new WeakHashMap<>();

  @Inject
  public FeedUnitDataController() {
  }

  public static synchronized FeedUnitDataController getInstance(@Nullable InjectorLike injector) {
    if (sInstance == null) {
      sInstance = new FeedUnitDataController();
    }
    return sInstance;
  }

  /**
   * The unit's data, created empty on the first call for the unit.
   */
  public synchronized FeedUnitData getDataForUnit(FeedUnit feedUnit) {
    Preconditions.checkNotNull(feedUnit);
    FeedUnitData data = dataByUnit.get(feedUnit);
    if (data == null) {
      data = new FeedUnitData();
      dataByUnit.put(feedUnit, data);
    }
    return data;
  }
}
