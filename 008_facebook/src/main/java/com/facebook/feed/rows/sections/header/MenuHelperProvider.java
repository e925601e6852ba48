/*
 * Finds the story menu helper for a feed list type by asking each injected MenuProvider whether it
 * supports that type. The set is injected as a multibound set, and one instance is kept per
 * context by getInstance, using a property-bag key or a static fallback.
 */
package com.facebook.feed.rows.sections.header;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.ui.BaseFeedStoryMenuHelper;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import java.util.Set;

import javax.inject.Inject;

@ContextScoped
public class MenuHelperProvider {

  /**
   * Instance used by every context that has no property bag.
   */
  private static MenuHelperProvider cachedInstance;
  /**
   * Key for the property bag and lock for getInstance, created once on first use.
   */
  private static volatile Object instanceKey;

  /**
   * The registered providers; the first one in the set's iteration order that supports a list type
   * handles it.
   */
  private final Set<MenuProvider> menuProviders;

  @Inject
  public MenuHelperProvider(Set<MenuProvider> menuProviders) {
    this.menuProviders = menuProviders;
  }

  public final BaseFeedStoryMenuHelper getMenuHelper(FeedListType listType) {
    // Stops at the first supporting provider. If two providers support the same type, the set's
    // iteration order decides which one wins.
    for (MenuProvider provider : menuProviders) {
      if (provider.supports(listType)) {
        return provider.getMenuHelper(listType);
      }
    }

    // Null when no provider supports the list type; callers receive null rather than an exception.
    return null;
  }

  private static MenuHelperProvider createInstance(InjectorLike injectorLike) {
    // The provider set comes from the injector's multibinding for MenuProvider.
    return new MenuHelperProvider(STATICDI_MULTIBIND_PROVIDER$MenuProvider.getSet(injectorLike));
  }

  /**
   * Returns the instance held for the current context, creating it on first use.
   */
  public static MenuHelperProvider getInstance(InjectorLike injectorLike) {
    if (instanceKey == null) {
      synchronized (MenuHelperProvider.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // The finally block restores these previous scopes whether or not provisioning succeeds.
    byte previousScopes = scopeSet.enterScope((byte) 8);
    MenuHelperProvider provider;
    try {
      Context context = injectorLike.getInjector().getContext();
      // Context-scoped lookups need a context, so an injector without one fails here.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
      PropertyBag propertyBag = ContextScope.getPropertyBag(context);
      // Lookup and creation under one lock keep each context to a single instance.
      synchronized (instanceKey) {
        if (propertyBag != null) {
          provider = (MenuHelperProvider) propertyBag.getProperty(instanceKey);
        } else {
          provider = cachedInstance;
        }
        if (provider == null) {
          InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
          // The scope is entered only while building, so the multibound set is resolved against
          // this context.
          contextScope.enterScope(context, threadStack);
          try {
            provider = createInstance(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }
          if (propertyBag != null) {
            propertyBag.setProperty(instanceKey, provider);
          } else {
            cachedInstance = provider;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScopes);
    }
    return provider;
  }
}
