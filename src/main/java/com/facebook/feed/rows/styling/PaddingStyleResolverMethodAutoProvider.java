/*
 * Supplies a PaddingStyleResolver by passing MultipleRowsFeedStylingModule a gatekeeper boolean
 * and providers for the experimental and default resolvers. This class keeps no instance, so each
 * call builds again.
 */
package com.facebook.feed.rows.styling;

import com.facebook.feed.rows.abtest.Boolean_IsInVeyronStoryFormatDesignUpdateGatekeeperAutoProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

public final class PaddingStyleResolverMethodAutoProvider extends AbstractProvider<PaddingStyleResolver> {
  @Override
  public final PaddingStyleResolver get() { return provideInstance(); }

  private static PaddingStyleResolver buildFor(InjectorLike injector) {
    return MultipleRowsFeedStylingModule.providePaddingStyleResolver(Boolean_IsInVeyronStoryFormatDesignUpdateGatekeeperAutoProvider.getInstance(injector), ExperimentalPaddingStyleResolver.getProvider(injector), DefaultPaddingStyleResolver.getProvider(injector));
  }

  /**
   * Resolves dependencies through this provider itself, while getInstance uses the injector it is
   * given.
   */
  private PaddingStyleResolver provideInstance() {
    return MultipleRowsFeedStylingModule.providePaddingStyleResolver(Boolean_IsInVeyronStoryFormatDesignUpdateGatekeeperAutoProvider.getInstance(this), ExperimentalPaddingStyleResolver.getProvider(this), DefaultPaddingStyleResolver.getProvider(this));
  }

  public static PaddingStyleResolver getInstance(InjectorLike injector) {
    return buildFor(injector);
  }
}
