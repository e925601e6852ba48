/*
 * Supplies the feed list with one FeedRowType per kind of row. Each row type is a small factory
 * whose createView either inflates a layout into the parent without attaching it or builds a
 * custom feed view from the parent's context. registerRowTypes links them to a
 * ListItemRowController: it maps story and feed unit model classes to the row types that display
 * them, then adds every row type so the controller knows them all. One shared instance is built
 * through the injector by getInstance. Apart from the row types, the only state is the
 * FeedStoryUtil used to choose a story's footer.
 */
package com.facebook.feed.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.build.BuildConstants;
import com.facebook.feed.ui.FeedSectionHeaderView;
import com.facebook.feed.ui.FeedStoryView;
import com.facebook.feed.ui.HiddenStoryView;
import com.facebook.feed.ui.MobileZeroUpsellFeedUnitView;
import com.facebook.feed.ui.PremiumVideosFeedUnitView;
import com.facebook.feed.ui.UnknownFeedUnitView;
import com.facebook.feed.ui.controllers.ListItemRowController;
import com.facebook.feed.ui.controllers.ListItemRowController$ListItemController;
import com.facebook.feed.ui.itemlistfeedunits.HScrollFeedUnitView;
import com.facebook.feed.ui.itemlistfeedunits.ItemListFeedUnitView;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.graphql.model.GraphQLCelebrationsFeedUnit;
import com.facebook.graphql.model.GraphQLDigitalGoodsFeedUnit;
import com.facebook.graphql.model.GraphQLPremiumVideosFeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.MobileZeroUpsellFeedUnit;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.megaphone.ui.DefaultMegaphoneStoryView;
import com.facebook.megaphone.ui.DynamicLayoutMegaphoneView;
import com.facebook.megaphone.ui.IdentityGrowthMegaphoneStoryView;
import com.facebook.megaphone.ui.MegaphoneLegacyStoryView;
import com.facebook.megaphone.ui.QuickPromotionMegaphoneStoryView;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Collection of the base row types usable by the feed for inflating
 * the proper views.
 */
@Singleton
public class FeedBaseRowTypes implements FeedRowSupportDeclaration {

  /**
   * Lazily set singleton, read and written only under the class lock in getInstance; it stays null
   * until a call passes a non-null injector.
   */
  private static FeedBaseRowTypes instance;

  /**
   * Consulted for each GraphQLStory by the controller in registerRowTypes to decide whether a
   * story with feedback shows its action footer.
   */
  final FeedStoryUtil feedStoryUtil;
  /**
   * Passing parent with attachToRoot false lets the inflater use the parent's layout params
   * without adding the view to it. The next three inflating rows follow the same pattern.
   */
  public final FeedRowType loadingMoreRowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_loading_more,
          parent,
          false);
    }
  };

  public final FeedRowType feedEndRowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_end, parent, false);
    }
  };

  public final FeedRowType topPaddingRowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return LayoutInflater.from(parent.getContext()).inflate(
          R.layout.feed_top_padding,
          parent,
          false);
    }
  };

  public final FeedRowType storyScissorRowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return LayoutInflater.from(parent.getContext()).inflate(
          R.layout.feed_story_scissor,
          parent,
          false);
    }
  };

  /**
   * Section headers are built in code rather than inflated; only the string resource differs
   * between this header and the older stories header.
   */
  public final FeedRowType unseenStoriesHeaderRowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      FeedSectionHeaderView view = new FeedSectionHeaderView(parent.getContext());
      view.setText(parent.getContext().getString(R.string.feed_unseen_stories));
      return view;
    }
  };

  public final FeedRowType olderStoriesHeaderRowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      FeedSectionHeaderView view = new FeedSectionHeaderView(parent.getContext());
      view.setText(parent.getContext().getString(R.string.feed_older_stories));
      return view;
    }
  };

  public final FeedRowType itemListRowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new ItemListFeedUnitView(parent.getContext());
    }
  };

  public final FeedRowType hScrollRowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new HScrollFeedUnitView(parent.getContext());
    }
  };

  public final FeedRowType storyViewRowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new FeedStoryView(parent.getContext());
    }
  };

  /**
   * The footer is enabled and then hidden, so the view carries an action footer that is not shown;
   * storyViewRowType never calls enableActionFooter.
   */
  public final FeedRowType storyViewNoFooterRowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      FeedStoryView storyView = new FeedStoryView(parent.getContext());
      storyView.enableActionFooter();
      storyView.hideActionFooter();
      return storyView;
    }
  };

  /**
   * Same construction as the row above, except the enabled footer is shown.
   */
  public final FeedRowType storyViewWithFooterRowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      FeedStoryView storyView = new FeedStoryView(parent.getContext());
      storyView.enableActionFooter();
      storyView.showActionFooter();
      return storyView;
    }
  };

  public final FeedRowType hiddenStoryRowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new HiddenStoryView(parent.getContext());
    }
  };

  /**
   * Uses the shared dummy_row layout through createDummyView, the same view that non-internal
   * builds get for unknown units.
   */
  public final FeedRowType dummyRowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return createDummyView(parent);
    }
  };

  public final FeedRowType unknownFeedUnitRowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      // The build check runs on every createView call, not once when the field is initialised.
      if (BuildConstants.isInternalBuild()) {
        return new UnknownFeedUnitView(parent.getContext());
      } else {
        // In production, we don't render this at all
        return createDummyView(parent);
      }
    }
  };

  /**
   * The row of a list item that no part definition claims: the unknown unit row.
   */
  public final FeedRowType defaultRowType = unknownFeedUnitRowType;

  public final FeedRowType premiumVideosRowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new PremiumVideosFeedUnitView(parent.getContext());
    }
  };

  public final FeedRowType defaultMegaphoneRowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new DefaultMegaphoneStoryView(parent.getContext());
    }
  };

  public final FeedRowType quickPromotionMegaphoneRowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new QuickPromotionMegaphoneStoryView(parent.getContext());
    }
  };

  public final FeedRowType identityGrowthMegaphoneRowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new IdentityGrowthMegaphoneStoryView(parent.getContext());
    }
  };

  public final FeedRowType mobileZeroUpsellRowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new MobileZeroUpsellFeedUnitView(parent.getContext());
    }
  };

  public final FeedRowType legacyMegaphoneRowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new MegaphoneLegacyStoryView(parent.getContext());
    }
  };

  public final FeedRowType dynamicLayoutMegaphoneRowType = new FeedRowType() {
    @Override
    public View createView(ViewGroup parent) {
      return new DynamicLayoutMegaphoneView(parent.getContext());
    }
  };

  /**
   * Takes FeedStoryUtil from the given injector; only getInstance calls this, while it holds the
   * class lock and is inside the singleton scope.
   */
  private static FeedBaseRowTypes createInstance(InjectorLike injectorLike) {
    return new FeedBaseRowTypes(FeedStoryUtil.getInstance(injectorLike));
  }

  /**
   * Returns the singleton, creating it inside the singleton scope on first use
   * when an injector is given.
   */
  public static FeedBaseRowTypes getInstance(@Nullable InjectorLike injectorLike) {
    // The class lock makes the null check and the creation one atomic step, so concurrent first
    // calls produce a single instance.
    synchronized (FeedBaseRowTypes.class) {
      // A null injector never creates anything; the call just returns whatever instance exists,
      // possibly null, which the provider's get uses as a lookup.
      if (instance == null && injectorLike != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The returned byte holds the prior scope state; the outer finally passes it back, so the
        // ScopeSet is restored even if creation throws.
        byte previousScopes = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope =
              injectorLike.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
          try {
            // Dependencies are resolved through the application injector, not through the injector
            // passed in.
            instance = createInstance(injectorLike.getApplicationInjector());
          } finally {
            // Scopes are exited in reverse order of entry: the singleton scope here, the ScopeSet
            // in the outer finally.
            singletonScope.exitScope(injectorThreadStack);
          }
        } finally {
          scopeSet.exitScope(previousScopes);
        }
      }
    }
    // Null if no instance exists yet and injectorLike was null.
    return instance;
  }

  /**
   * Lazy flag false, so the returned provider's get resolves without entering a scope-aware
   * context.
   */
  public static Provider<FeedBaseRowTypes> getProvider(InjectorLike injectorLike) {
    return new Provider_FeedBaseRowTypes__com_facebook_feed_model_FeedBaseRowTypes__INJECTED_BY_TemplateInjector(
        injectorLike,
        false);
  }

  /**
   * Lazy flag true makes the wrapper capture a scope-aware injector now and enter its scope when
   * get has to build the instance.
   */
  public static Lazy<FeedBaseRowTypes> getLazy(InjectorLike injectorLike) {
    return new Provider_FeedBaseRowTypes__com_facebook_feed_model_FeedBaseRowTypes__INJECTED_BY_TemplateInjector(
        injectorLike,
        true);
  }

  @Inject
  public FeedBaseRowTypes(FeedStoryUtil feedStoryUtil) {
    this.feedStoryUtil = feedStoryUtil;
  }

  /**
   * Shared by dummyRowType and, outside internal builds, by unknownFeedUnitRowType.
   */
  private static View createDummyView(ViewGroup parent) {
    return LayoutInflater.from(parent.getContext()).inflate(R.layout.dummy_row, parent, false);
  }

  @Override
  public void registerRowTypes(ListItemRowController rowController) {
    // Stories get a per-item decision instead of one fixed row type; the controller calls
    // getRowType with each story.
    rowController.registerController(
      GraphQLStory.class,
      new ListItemRowController$ListItemController<GraphQLStory>() {
        @Override
        public FeedRowType getRowType(GraphQLStory story) {
          // Standalone stories follow hidesFooter alone; for example, a standalone story with
          // hidesFooter true gets storyViewRowType, whose footer is never enabled.
          if (story.isStandaloneStory()) {
            return story.hidesFooter() ? storyViewRowType : storyViewWithFooterRowType;
          } else if (story.getFeedback() != null) {
            if (feedStoryUtil.isEligible(story)) {
              return storyViewWithFooterRowType;
            } else {
              return storyViewNoFooterRowType;
            }
          } else {
            // A non-standalone story without feedback falls back to the plain story view.
            return storyViewRowType;
          }
        }
      });

    rowController.registerController(
        GraphQLPremiumVideosFeedUnit.class,
        ListItemRowController.createFeedUnitController(premiumVideosRowType));
    // Celebrations and digital goods units both map to hScrollRowType, so they share one row type.
    rowController.registerController(
        GraphQLCelebrationsFeedUnit.class,
        ListItemRowController.createFeedUnitController(hScrollRowType));
    rowController.registerController(
        GraphQLDigitalGoodsFeedUnit.class,
        ListItemRowController.createFeedUnitController(hScrollRowType));
    rowController.registerController(
        MobileZeroUpsellFeedUnit.class,
        ListItemRowController.createFeedUnitController(mobileZeroUpsellRowType));

    // Every row type field is added once, including those already used by the controllers above;
    // defaultRowType is the same object as unknownFeedUnitRowType, so it is covered here.
    rowController.addRowType(loadingMoreRowType);
    rowController.addRowType(feedEndRowType);
    rowController.addRowType(topPaddingRowType);
    rowController.addRowType(storyScissorRowType);
    rowController.addRowType(unseenStoriesHeaderRowType);
    rowController.addRowType(olderStoriesHeaderRowType);
    rowController.addRowType(itemListRowType);
    rowController.addRowType(hScrollRowType);
    rowController.addRowType(storyViewRowType);
    rowController.addRowType(storyViewNoFooterRowType);
    rowController.addRowType(storyViewWithFooterRowType);
    rowController.addRowType(hiddenStoryRowType);
    rowController.addRowType(dummyRowType);
    rowController.addRowType(unknownFeedUnitRowType);
    rowController.addRowType(premiumVideosRowType);
    rowController.addRowType(defaultMegaphoneRowType);
    rowController.addRowType(quickPromotionMegaphoneRowType);
    rowController.addRowType(identityGrowthMegaphoneRowType);
    rowController.addRowType(mobileZeroUpsellRowType);
    rowController.addRowType(legacyMegaphoneRowType);
    rowController.addRowType(dynamicLayoutMegaphoneRowType);
  }
}
