/*
 * Turns a privacy scope's icon name into a resource id. The name is parsed with
 * GraphQLPrivacyOptionType.fromIconName, and PrivacyIcons is asked for the list-size icon of that
 * type. The single instance is created lazily, inside the injector's singleton scope.
 */
package com.facebook.privacy.ui;

import com.facebook.graphql.enums.GraphQLPrivacyOptionType;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Resolves a privacy scope type to the audience list icon of PrivacyIcons. A null type gives no
 * icon; a type this build does not know gets the custom audience icon.
 */
@Singleton
public class DefaultPrivacyScopeResourceResolver implements PrivacyScopeResourceResolver {
  private static DefaultPrivacyScopeResourceResolver instance;

  private final PrivacyIcons privacyIcons;

  @Inject
  public DefaultPrivacyScopeResourceResolver(PrivacyIcons privacyIcons) {
    this.privacyIcons = privacyIcons;
  }

  @Override
  public int getIconResId(@Nullable String privacyScopeType) {
    if (privacyScopeType == null) {
      return 0;
    }
    return privacyIcons.getIconForType(
        GraphQLPrivacyOptionType.fromIconName(privacyScopeType), PrivacyIcons$Size.LIST);
  }

  private static DefaultPrivacyScopeResourceResolver createInstance(InjectorLike injector) {
    return new DefaultPrivacyScopeResourceResolver(PrivacyIcons.getInstance(injector));
  }

  public static DefaultPrivacyScopeResourceResolver getInstance(@Nullable InjectorLike injector) {
    synchronized (DefaultPrivacyScopeResourceResolver.class) {
      // With a null injector and no instance yet, nothing is created and null is returned. Once an
      // instance exists, it is returned whatever injector is passed.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The saved scope is restored in the outer finally, and the singleton scope is exited in
        // the inner one. Both are undone even if createInstance throws.
        byte savedState = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            SingletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(savedState);
        }
      }
    }
    return instance;
  }
}
