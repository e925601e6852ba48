/*
 * Supplies a BackgroundResourceResolver by calling MultipleRowsFeedStylingModule with the
 * gatekeeper flag for the design update and with providers for both the experimental and the
 * default resolver, leaving the choice to that module. get uses this provider itself as the
 * injector, while getInstance uses the injector passed in. Each call goes through the module
 * method again.
 */
package com.facebook.feed.rows.styling;

import com.facebook.feed.rows.abtest.Boolean_IsInVeyronStoryFormatDesignUpdateGatekeeperAutoProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

public final class BackgroundResourceResolverMethodAutoProvider extends AbstractProvider<BackgroundResourceResolver> {
  @Override
  public final BackgroundResourceResolver get() { return provideInstance(); }

  private static BackgroundResourceResolver buildFor(InjectorLike injector) {
    return MultipleRowsFeedStylingModule.provideBackgroundResourceResolver(Boolean_IsInVeyronStoryFormatDesignUpdateGatekeeperAutoProvider.getInstance(injector), ExperimentalBackgroundResourceResolver.getProvider(injector), DefaultBackgroundResourceResolver.getProvider(injector));
  }

  private BackgroundResourceResolver provideInstance() {
    return MultipleRowsFeedStylingModule.provideBackgroundResourceResolver(Boolean_IsInVeyronStoryFormatDesignUpdateGatekeeperAutoProvider.getInstance(this), ExperimentalBackgroundResourceResolver.getProvider(this), DefaultBackgroundResourceResolver.getProvider(this));
  }

  public static BackgroundResourceResolver getInstance(InjectorLike injector) {
    return buildFor(injector);
  }
}
