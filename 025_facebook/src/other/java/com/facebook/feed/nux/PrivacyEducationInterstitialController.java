/*
 * Offers a privacy education banner to the interstitial manager when a permalink story is opened.
 * It always reports itself eligible, with no model, no extra parameters and no minimum interval.
 * Whether anything appears therefore rests on getView, which asks PrivacyEducationBannerController
 * about the story and returns null when there is nothing to show. One instance is shared through
 * getInstance.
 */
package com.facebook.feed.nux;

import android.content.Context;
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

/**
 * Controller for displaying the privacy education banner as an interstitial.  This interstitial returns a valid
 * view only when there is privacy education information for the story.
 */
@Singleton
public class PrivacyEducationInterstitialController implements InterstitialController {
  /**
   * Identifier returned by getInterstitialId for the manager to match this interstitial.
   */
  private static final String ID = "2551";

  private static volatile PrivacyEducationInterstitialController INSTANCE;

  private final PrivacyEducationBannerController bannerController;

  @Inject
  public PrivacyEducationInterstitialController(
      PrivacyEducationBannerController bannerController
      ) {
    this.bannerController = bannerController;
  }

  @Override
  public final InterstitialControllerState getControllerState(InterstitialTrigger trigger) {
    return InterstitialController.InterstitialControllerState.ELIGIBLE;
  }

  /**
   * Double-checked locking on the volatile INSTANCE builds the object once. The singleton scope is
   * entered for the build, and both scopes are exited in finally blocks, innermost first, so the
   * scope state is restored even if construction throws. With a null injector and no instance yet,
   * null is returned and nothing is cached.
   */
  public static PrivacyEducationInterstitialController getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (PrivacyEducationInterstitialController.class) {
        if (INSTANCE == null) {
          if(injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            byte scopeState = scopeSet.getScope();
            try {
              InjectorThreadStack injectorThreadStack =
                  ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
              try {
                INSTANCE = createInstance(injector.getScopeAwareInjector());
              } finally {
                SingletonScope.exitScope(injectorThreadStack);
              }
            } finally {
              scopeSet.exitScope(scopeState);
            }
          }
        }
      }
    }
    return INSTANCE;
  }

  private static PrivacyEducationInterstitialController createInstance(InjectorLike injector) {
    return new PrivacyEducationInterstitialController(
        PrivacyEducationBannerController.getInstance(injector));
  }

  @Override
  public final ImmutableList<InterstitialTrigger> getTriggers() {
    return ImmutableList.of(
        new InterstitialTrigger(InterstitialTrigger.Action.PERMALINK_STORY_OPEN));
  }

  @Override
  public final String getInterstitialId() {
    return ID;
  }

  @Override
  public final Class<? extends Parcelable> getModelClass() {
    // This interstitial doesn't need a model
    return null;
  }

  @Override
  public final void setModel(@Nullable Parcelable model) {
    // This interstitial doesn't need a model
  }

  @Override
  public final ImmutableMap<String, String> getExtraParams() {
    return ImmutableMap.of();
  }

  @Override
  public final long getMinimumIntervalMs() {
    // Zero sets no minimum gap between showings from this controller.
    return 0;
  }

  @Override
  @Nullable
  public final View getView(Context context, GraphQLStory story, @Nullable View currentView) {
    if (!bannerController.shouldShowBanner(story)) {
      // No educational content for this story
      return null;
    }

    PrivacyEducationBannerView banner;
    // A banner view passed back by the caller is reused; any other view, or null, leads to a new
    // banner built with the given context.
    if (currentView instanceof PrivacyEducationBannerView) {
      banner = (PrivacyEducationBannerView) currentView;
    } else {
      banner = new PrivacyEducationBannerView(context);
    }

    // Reached only after shouldShowBanner has approved the story; the education info is read from
    // the story's privacy scope and replaces whatever a reused banner showed before.
    banner.setEducationInfo(story.getPrivacyScope().getEducationInfo());

    return banner;
  }
}
