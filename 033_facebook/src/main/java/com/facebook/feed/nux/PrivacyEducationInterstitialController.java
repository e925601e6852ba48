/*
 * Decides whether a story opened on its permalink gets a privacy education banner, and builds that
 * banner. It registers only for the permalink story-open trigger and always reports itself
 * eligible, with no intent, no logging parameters and no delay, so the real per-story decision
 * happens later in shouldShow and getView. Both of those pass the decision to the shared banner
 * controller. getView reuses a banner view handed back to it when it can, and binds it to the
 * story's privacy-scope education info. One instance is created lazily through getInstance, inside
 * the injector's singleton scope.
 */
package com.facebook.feed.nux;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.privacy.nux.PrivacyEducationBannerController;
import com.facebook.privacy.ui.PrivacyEducationBannerView;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PrivacyEducationInterstitialController implements PermalinkInterstitialController, InterstitialController {
  /**
   * Set under the class lock by getInstance, and stays null until a call passes a non-null
   * injector.
   */
  private static PrivacyEducationInterstitialController instance;
  /**
   * Makes every show decision, for both shouldShow and getView.
   */
  private final PrivacyEducationBannerController bannerController;

  private static PrivacyEducationInterstitialController createInstance(InjectorLike injector) {
    return new PrivacyEducationInterstitialController(PrivacyEducationBannerController.getInstance(injector));
  }

  @Override
  public String getInterstitialId() {
    return "2551";
  }

  public Class<? extends Parcelable> getStateClass() {
    return null;
  }

  public void onRestoreState(Parcelable parcelable) {
  }

  /**
   * Creates the instance on the first call that has an injector; a call with a null injector
   * before that returns null. The class-level lock makes sure that concurrent first calls build
   * only one instance.
   */
  public static PrivacyEducationInterstitialController getInstance(@Nullable InjectorLike injector) {
    synchronized (PrivacyEducationInterstitialController.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The current scope is saved here so that the outer finally restores it even if creation
        // throws.
        byte savedState = scopeSet.getScope();
        try {
          // The singleton is created inside the singleton scope, which is always left again.
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack enterScope = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            singletonScope.exitScope(enterScope);
          }
        } finally {
          scopeSet.exitScope(savedState);
        }
      }
    }
    return instance;
  }

  @Inject
  public PrivacyEducationInterstitialController(PrivacyEducationBannerController privacyEducationBannerController) {
    this.bannerController = privacyEducationBannerController;
  }

  /**
   * Ignores the trigger: eligibility is filtered per story in getView instead.
   */
  public InterstitialController.InterstitialControllerState getInterstitialState(InterstitialTrigger interstitialTrigger) {
    return InterstitialController.InterstitialControllerState.ELIGIBLE;
  }

  public ImmutableList<InterstitialTrigger> getTriggers() {
    // A new single-element list on each call, holding only the permalink story-open action.
    return ImmutableList.of(new InterstitialTrigger(InterstitialTrigger.Action.PERMALINK_STORY_OPEN));
  }

  @Override
  public Intent getIntent(Context context) {
    return null;
  }

  public ImmutableMap<String, String> getLoggingParams() {
    return ImmutableMap.of();
  }

  public long getMinDelayMillis() {
    return 0;
  }

  /**
   * Whether the story's permalink gets the banner row.
   */
  public boolean shouldShow(GraphQLStory graphQLStory) {
    return this.bannerController.shouldShowBanner(graphQLStory);
  }

  /**
   * A new banner view for the permalink's banner row; the row binds it to the story afterwards.
   */
  public View createBannerView(Context context) {
    return new PrivacyEducationBannerView(context);
  }

  @Override
  public View getView(Context context, GraphQLStory graphQLStory, View contentView) {
    // A null view means no banner row for this story.
    if (!this.bannerController.shouldShowBanner(graphQLStory)) {
      return null;
    }
    PrivacyEducationBannerView privacyEducationBannerView;
    // A recycled view is reused only if it is already a banner view; any other view type is
    // dropped and a fresh banner is built.
    if (contentView instanceof PrivacyEducationBannerView) {
      privacyEducationBannerView = (PrivacyEducationBannerView) contentView;
    } else {
      privacyEducationBannerView = new PrivacyEducationBannerView(context);
    }
    // Precondition: the story's privacy scope must be non-null, since it is dereferenced with no
    // check.
    privacyEducationBannerView.bindEducationInfo(graphQLStory.getPrivacyScope().getEducationInfo());
    return privacyEducationBannerView;
  }
}
