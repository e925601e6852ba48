/*
 * Registers how a LoadingMoreFeedUnit is drawn: a group with one always-needed row of the
 * loading-more row type, whose binder does nothing. The row types are held as a Lazy and read only
 * when the registered Lazy group is asked for, so registration itself builds no parts. One
 * instance is created, with its row types taken from the application injector rather than from the
 * caller's injector.
 */
package com.facebook.feed.rows.sections.loadingmore;

import android.view.View;

import com.facebook.feed.model.FeedBaseRowTypes;
import com.facebook.feed.rows.RootPartRegistrationController;
import com.facebook.feed.rows.RootPartsDeclaration;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.GroupPartDefinitions;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Draws the loading-more unit at the end of the feed as the loading row (a spinner).
 */
@Singleton
public class LoadingMoreRootPartsDeclaration implements RootPartsDeclaration {
  private static volatile LoadingMoreRootPartsDeclaration instance;
  private final Lazy<FeedBaseRowTypes> feedBaseRowTypes;

  @Inject
  public LoadingMoreRootPartsDeclaration(Lazy<FeedBaseRowTypes> feedBaseRowTypes) {
    this.feedBaseRowTypes = feedBaseRowTypes;
  }

  /**
   * The instance is created lazily with a second check under the class lock, so it is made only
   * once; volatile publishes it to other threads.
   */
  public static LoadingMoreRootPartsDeclaration getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (LoadingMoreRootPartsDeclaration.class) {
        if (instance == null) {
          instance = new LoadingMoreRootPartsDeclaration(
              FeedBaseRowTypes.getLazy(injector.getApplicationInjector()));
        }
      }
    }
    return instance;
  }

  @Override
  public void registerRootParts(RootPartRegistrationController registrationController) {
    // A Lazy is registered instead of a group, so the row types are not resolved at registration
    // time.
    registrationController.register(LoadingMoreFeedUnit.class,
        new Lazy<GroupPartDefinition<LoadingMoreFeedUnit>>() {
          @Override
          public GroupPartDefinition<LoadingMoreFeedUnit> get() {
            // Each call to this get() builds a new group with a new part, reading the row type
            // from the row types at that moment.
            return GroupPartDefinitions.of(
                new LoadingMorePart(feedBaseRowTypes.get().loadingMoreRowType));
          }
        });
  }

  /**
   * The one row of the loading unit; the row's layout is the spinner, so nothing is bound.
   */
  private static class LoadingMorePart implements SinglePartDefinition<LoadingMoreFeedUnit, View> {
    private final FeedRowType rowType;

    LoadingMorePart(FeedRowType rowType) {
      this.rowType = rowType;
    }

    @Override
    public FeedRowType getRowType() {
      return rowType;
    }

    @Override
    public Binder<View> getBinder(LoadingMoreFeedUnit unit) {
      // The binder is empty because nothing in the row depends on the unit.
      return new BaseBinder<View>() {
      };
    }

    @Override
    public boolean isNeeded(LoadingMoreFeedUnit unit) {
      // Every loading-more unit gets this row.
      return true;
    }
  }
}
