/*
 * Process-wide LinkifySpanFactory that hands out "continue reading" spans. One kind of span is
 * bound to a story and the other runs a given click listener, and each is built by its injected
 * provider. getInstance creates the single instance under a class lock, inside singleton scope,
 * from the application injector. getLazyInstance returns a provider object that defers that
 * creation until it is first needed.
 */
package com.facebook.ufiservices.util;

import android.text.style.CharacterStyle;
import android.view.View;

import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DefaultLinkifySpanFactory implements LinkifySpanFactory {

  private final ContinueReadingSpanProvider continueReadingSpanProvider;
  private final StoryContinueReadingSpanProvider storyContinueReadingSpanProvider;

  @Inject
  public DefaultLinkifySpanFactory(ContinueReadingSpanProvider continueReadingSpanProvider,
      StoryContinueReadingSpanProvider storyContinueReadingSpanProvider) {
    this.continueReadingSpanProvider = continueReadingSpanProvider;
    this.storyContinueReadingSpanProvider = storyContinueReadingSpanProvider;
  }

  @Override
  public CharacterStyle getStorySpan(GraphQLStory story) {
    return storyContinueReadingSpanProvider.newSpan(story);
  }

  @Override
  public CharacterStyle getLinkSpan(View.OnClickListener clickListener) {
    return continueReadingSpanProvider.createSpan(clickListener);
  }

  /**
   * Stays null until getInstance is called with a non-null injector, and is never reset after
   * that.
   */
  private static DefaultLinkifySpanFactory instance;

  public static Lazy<DefaultLinkifySpanFactory> getLazyInstance(final InjectorLike injector) {
    // true makes the provider capture the scope-aware injector that is current at this moment, for
    // use when it creates the factory later.
    return new Provider_DefaultLinkifySpanFactory__com_facebook_ufiservices_util_DefaultLinkifySpanFactory__INJECTED_BY_TemplateInjector(injector, true);
  }

  public static DefaultLinkifySpanFactory getInstance(@Nullable final InjectorLike injector) {
    synchronized (DefaultLinkifySpanFactory.class) {
      // A null injector only reads: it returns the existing instance, or null if none exists yet.
      // The provider class uses this to probe without creating anything.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // Both scopes are exited in finally blocks in reverse order. If creation throws, instance
        // stays null and a later call tries again.
        byte oldScopeKey = scopeSet.enterSingletonScope();
        try {
          // Create the instance inside the singleton scope
          final SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          final InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
          try {
            instance = createFromInjector(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(injectorThreadStack);
          }
        } finally {
          scopeSet.exitScope(oldScopeKey);
        }
      }
    }
    return instance;
  }

  private static DefaultLinkifySpanFactory createFromInjector(InjectorLike injector) {
    return new DefaultLinkifySpanFactory(
        injector.getInstance(ContinueReadingSpanProvider.class),
        injector.getInstance(StoryContinueReadingSpanProvider.class));
  }
}
