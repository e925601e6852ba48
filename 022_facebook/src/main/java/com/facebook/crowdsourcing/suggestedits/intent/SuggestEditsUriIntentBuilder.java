/*
 * Maps the page suggest-edits URI pattern to FragmentChromeActivity showing the suggest-edits
 * fragment type, and enables that route only when the quick experiment allows it. The constructor
 * registers the pattern once, with placeholders for the profile id and the entry point. isEnabled
 * reads the current experiment config and logs an exposure on every check. getInstance returns one
 * lazily created singleton, built under a class lock inside the singleton scope.
 */
package com.facebook.crowdsourcing.suggestedits.intent;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.crowdsourcing.qe.SuggestEditsQE;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Build intent that caring profileID to direct to next activity
 */
@Singleton
public class SuggestEditsUriIntentBuilder extends UriIntentBuilder {

  private final QuickExperimentController quickExperimentController;
  private final SuggestEditsQE suggestEditsQE;

  @Inject
  public SuggestEditsUriIntentBuilder(QuickExperimentController quickExperimentController, SuggestEditsQE suggestEditsQE) {
    this.quickExperimentController = quickExperimentController;
    this.suggestEditsQE = suggestEditsQE;
    // The profile id placeholder uses the same key that SuggestEditsFragment reads from its
    // arguments.
    registerUri(StringLocaleUtil
        .format(FBLinks.PAGE_SUGGESTEDITS, new Object[]{"{com.facebook.katana.profile.id}", "{entry_point}"}),
        FragmentChromeActivity.class, FragmentConstants.suggestEditsFragmentType
    );
  }

  // Enabled only when the suggest edits experiment turns on the redesign
  @Override
  protected boolean isEnabled() {
    SuggestEditsQE.Config SuggestEditsQEConfig = quickExperimentController.getConfig(suggestEditsQE);
    // An exposure is logged on every check, whether or not the redesign flag is on.
    quickExperimentController.logExposure(suggestEditsQE);
    // SuggestEditsQE.getConfig builds this flag from the redesign_enabled parameter and defaults
    // it to false, so the route stays disabled unless the experiment sets that parameter.
    boolean isRedesignFlagEnable = SuggestEditsQEConfig.isSuggestEditsRedesignEnabled;
    return isRedesignFlagEnable;
  }

  public static SuggestEditsUriIntentBuilder getInstance(@Nullable InjectorLike injector) {
    return getInstanceImpl(injector);
  }

  /**
   * Both dependencies come from the injector; the experiment is obtained through its own singleton
   * accessor.
   */
  private static SuggestEditsUriIntentBuilder createInstance(final InjectorLike injector) {
    return new SuggestEditsUriIntentBuilder(
        injector.getInstance(QuickExperimentController.class),
        SuggestEditsQE.getInstance(injector)
    );
  }

  private static SuggestEditsUriIntentBuilder instance;

  // Lazily creates the singleton inside the singleton scope, restoring the scope state afterwards
  private static SuggestEditsUriIntentBuilder getInstanceImpl(
      @Nullable final InjectorLike injector) {
    synchronized (SuggestEditsUriIntentBuilder.class) {
      if (instance == null) {
        // If there is no instance yet and the injector is null, null is returned and nothing is
        // cached.
        if (injector != null) {
          final ScopeSet s;
          final byte o;
          {
            s = ScopeSet.get();
            o = s.getScope();
            try {
              final SingletonScope scope = injector.getInstance(SingletonScope.class);
              final InjectorThreadStack x = scope.enterScope();
              try {
                // Dependencies are resolved while the singleton scope is entered.
                instance = createInstance(injector.getInjector());
              } finally {
                scope.exitScope(x);
              }
            } finally {
              // The scope saved before entry is restored after the singleton scope is exited, even
              // when construction throws.
              s.exitScope(o);
            }
          }
        }
      }
      return instance;
    }
  }
}
