/*
 * Registers a single controller that maps GraphQLFindPagesFeedUnit to the find-pages row type,
 * held as one lazily created process-wide instance.
 */
package com.facebook.feedplugins.findpages;

import com.facebook.feed.model.FeedRowSupportDeclaration;
import com.facebook.feed.ui.controllers.ListItemRowController;
import com.facebook.graphql.model.GraphQLFindPagesFeedUnit;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The find-pages unit in the single-row feed: maps the unit class to the find-pages row type,
 * which FindPagesDeclaration adds to the row controller.
 */
@Singleton
public class FindPagesOldDeclaration implements FeedRowSupportDeclaration {
  private static volatile FindPagesOldDeclaration instance;

  @Inject
  public FindPagesOldDeclaration() {
  }

  /**
   * The injector is never read, because the declaration has no dependencies, so it may be null.
   * Double-checked locking on the volatile field creates at most one instance even when several
   * threads call this at once.
   */
  public static FindPagesOldDeclaration getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (FindPagesOldDeclaration.class) {
        if (instance == null) {
          instance = new FindPagesOldDeclaration();
        }
      }
    }
    return instance;
  }

  @Override
  public final void registerRowTypes(ListItemRowController rowController) {
    // Units of that class are then rendered by a feed-unit controller built around
    // FindPagesPartDefinition.rowType.
    rowController.registerController(
        GraphQLFindPagesFeedUnit.class,
        ListItemRowController.createFeedUnitController(FindPagesPartDefinition.rowType));
  }
}
