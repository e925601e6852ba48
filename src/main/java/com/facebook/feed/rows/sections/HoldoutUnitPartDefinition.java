package com.facebook.feed.rows.sections;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.graphql.model.GraphQLHoldoutAdFeedUnit;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The place of an ad that the viewer is held out from: the unit keeps its slot in the feed (and
 * its tracking) but draws no row.
 */
@Singleton
public class HoldoutUnitPartDefinition implements GroupPartDefinition<GraphQLHoldoutAdFeedUnit> {
  private static volatile HoldoutUnitPartDefinition instance;

  @Inject
  public HoldoutUnitPartDefinition() {
  }

  public static HoldoutUnitPartDefinition getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (HoldoutUnitPartDefinition.class) {
        if (instance == null) {
          instance = new HoldoutUnitPartDefinition();
        }
      }
    }
    return instance;
  }

  /**
   * Called each time a holdout unit is given this part. The part holds no per-unit state, so
   * there is nothing to set up before its (empty) rows are asked for.
   */
  public static void prepare() {
  }

  @Override
  public ImmutableList<PartDefinition<GraphQLHoldoutAdFeedUnit>> getChildren(
      GraphQLHoldoutAdFeedUnit unit) {
    return ImmutableList.of();
  }

  @Override
  public boolean isNeeded(GraphQLHoldoutAdFeedUnit unit) {
    return true;
  }
}
