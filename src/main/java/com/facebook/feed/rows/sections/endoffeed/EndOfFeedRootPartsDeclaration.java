/*
 * Registers a root part for NoContentFeedUnit that always renders a single end-of-feed row with an
 * empty binder. The declaration is a lazily created singleton using double-checked locking and
 * built from the application injector. The row type comes from FeedBaseRowTypes, which is resolved
 * only when the registered lazy part definition is first asked for.
 */
package com.facebook.feed.rows.sections.endoffeed;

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
import com.facebook.graphql.model.NoContentFeedUnit;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Draws the unit that stands in a feed with nothing (more) in it as the end-of-feed row.
 */
@Singleton
public class EndOfFeedRootPartsDeclaration implements RootPartsDeclaration {
  /**
   * Volatile so that the double-checked locking in getInstance hands other threads a fully built
   * instance.
   */
  private static volatile EndOfFeedRootPartsDeclaration instance;
  private final Lazy<FeedBaseRowTypes> feedBaseRowTypes;

  @Inject
  public EndOfFeedRootPartsDeclaration(Lazy<FeedBaseRowTypes> feedBaseRowTypes) {
    this.feedBaseRowTypes = feedBaseRowTypes;
  }

  public static EndOfFeedRootPartsDeclaration getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (EndOfFeedRootPartsDeclaration.class) {
        if (instance == null) {
          // Built from the application injector rather than the injector passed in, since one
          // instance serves every caller.
          instance = new EndOfFeedRootPartsDeclaration(
              FeedBaseRowTypes.getLazy(injector.getApplicationInjector()));
        }
      }
    }
    return instance;
  }

  @Override
  public void registerRootParts(RootPartRegistrationController registrationController) {
    registrationController.register(NoContentFeedUnit.class,
        new Lazy<GroupPartDefinition<NoContentFeedUnit>>() {
          @Override
          public GroupPartDefinition<NoContentFeedUnit> get() {
            // Each get builds a fresh group holding the single part, and feedBaseRowTypes is only
            // resolved at this point.
            return GroupPartDefinitions.of(
                new EndOfFeedPart(feedBaseRowTypes.get().feedEndRowType));
          }
        });
  }

  /**
   * The one row of the end of the feed; the row's layout says it all, so nothing is bound.
   */
  private static class EndOfFeedPart implements SinglePartDefinition<NoContentFeedUnit, View> {
    private final FeedRowType rowType;

    EndOfFeedPart(FeedRowType rowType) {
      this.rowType = rowType;
    }

    @Override
    public FeedRowType getRowType() {
      return rowType;
    }

    @Override
    public Binder<View> getBinder(NoContentFeedUnit unit) {
      return new BaseBinder<View>() {
      };
    }

    @Override
    public boolean isNeeded(NoContentFeedUnit unit) {
      // Always true, so every NoContentFeedUnit gets its end row.
      return true;
    }
  }
}
