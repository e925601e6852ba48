/*
 * Turns storefront links into intents that open the storefront fragment in FragmentChromeActivity,
 * but only while the native storefront gatekeeper is on. The constructor registers one URI
 * pattern, and isEnabled reads the injected TriState provider each time it is called. getInstance
 * builds a single shared instance lazily, using double-checked locking inside the injector's
 * singleton scope.
 */
package com.facebook.commerce.storefront.intent;

import com.facebook.base.activity.FragmentChromeActivity;
import com.facebook.commerce.storefront.gating.annotations.IsNativeStorefrontEnabled;
import com.facebook.commerce.storefront.module.TriState_IsNativeStorefrontEnabledGatekeeperAutoProvider;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * A {@link UriIntentBuilder} for storefront links. It is only enabled when native storefront is enabled.
 */
@Singleton
public class StorefrontUriIntentBuilder extends UriIntentBuilder {

  /**
   * Volatile, so a thread that sees a non-null value also sees the fully built object. The
   * unlocked first check in getInstance relies on this.
   */
  private static volatile StorefrontUriIntentBuilder instance = null;

  private final Provider<TriState> isNativeEnabledProvider;

  private static StorefrontUriIntentBuilder createInstance(
      InjectorLike injector) {
    return new StorefrontUriIntentBuilder(
        TriState_IsNativeStorefrontEnabledGatekeeperAutoProvider.getProvider(injector));
  }

  @Inject
  public StorefrontUriIntentBuilder(
      @IsNativeStorefrontEnabled Provider<TriState> isNativeEnabledTriStateProvider) {
    super();
    this.isNativeEnabledProvider = isNativeEnabledTriStateProvider;

    // StringLocaleUtil.format fills the %s in the built link with "page_id". Links that match the
    // pattern map to FragmentChromeActivity with the storefront fragment type.
    this.registerUri(
        StringLocaleUtil.format(FBLinks.build("commerce/shop/{#%s}"), "page_id"),
        FragmentChromeActivity.class,
        FragmentConstants.storefrontFragmentType);
  }
  
  /**
   * Returns null when no instance exists yet and the injector is null. Once an instance is built,
   * the injector argument is ignored.
   */
  public static StorefrontUriIntentBuilder getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (StorefrontUriIntentBuilder.class) {
        if (instance == null && injector != null) {
          // Build the singleton inside the singleton scope, restoring the scope state afterwards.
          ScopeSet scopeSet = ScopeSet.get();
          // Saved before the singleton scope is entered, so the outer finally can restore it even
          // if creation throws.
          byte scopeState = scopeSet.getScope();
          try {
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              // The application injector, not the one passed in, supplies the gatekeeper provider.
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              // Exits the singleton scope before the outer finally restores the saved scope state,
              // so the steps are undone in reverse order.
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(scopeState);
          }
        }
      }
    }
    return instance;
  }

  @Override
  protected final boolean isEnabled() {
    // The value is read fresh from the provider on every call. Through the false default, a state
    // that is neither yes nor no counts as disabled.
    return isNativeEnabledProvider.get().asBoolean(false);
  }

}
