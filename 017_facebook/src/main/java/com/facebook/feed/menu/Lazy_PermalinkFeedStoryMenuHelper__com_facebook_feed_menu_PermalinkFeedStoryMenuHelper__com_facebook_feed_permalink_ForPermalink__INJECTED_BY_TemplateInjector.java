/*
 * Wraps PermalinkFeedStoryMenuHelper creation so that nothing is provisioned until get() is first
 * called. From then on, every call returns the cached instance. The scope byte and scope-aware
 * injector are captured at construction. On first resolution both are re-entered around
 * createInstance, so the helper resolves as if it were requested at the point where this wrapper
 * was made.
 */
package com.facebook.feed.menu;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_PermalinkFeedStoryMenuHelper__com_facebook_feed_menu_PermalinkFeedStoryMenuHelper__com_facebook_feed_permalink_ForPermalink__INJECTED_BY_TemplateInjector implements Lazy<PermalinkFeedStoryMenuHelper> {
  private final InjectorLike injector;
  private PermalinkFeedStoryMenuHelper helper;
  /**
   * Doubles as the "not yet resolved" flag. The volatile write of null publishes helper to other
   * threads.
   */
  private volatile @Nullable ScopeAwareInjector scopeAwareInjector;
  private final byte scopeId;

  @Override
  public PermalinkFeedStoryMenuHelper get() {
    return resolve();
  }

  public Lazy_PermalinkFeedStoryMenuHelper__com_facebook_feed_menu_PermalinkFeedStoryMenuHelper__com_facebook_feed_permalink_ForPermalink__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeId = ScopeSet.get().getScope();
  }

  private PermalinkFeedStoryMenuHelper resolve() {
    // This uses double-checked locking. Only the first callers synchronize, and the re-check
    // inside the lock stops a second createInstance call.
    if (scopeAwareInjector != null) {
      synchronized (this) {
        if (scopeAwareInjector != null) {
          ScopeUnawareInjector unscopedInjector = injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
          ScopeSet set = ScopeSet.get();
          byte oldScope = set.enterScope(scopeId);
          Object token = scopeAwareInjector.enterScope();
          try {
            // createInstance can return an instance that is already cached for the current
            // Context. So this field may hold an object that is shared with other callers.
            this.helper = com.facebook.feed.menu.PermalinkFeedStoryMenuHelper.createInstance(unscopedInjector );
            // This runs only if createInstance succeeded. A thrown ProvisioningException leaves
            // the wrapper unresolved, so the next get() retries.
            this.scopeAwareInjector = null;
          } finally {
            scopeAwareInjector.exitScope(token);
            set.exitScope(oldScope);
          }
        }
      }
    }
    return helper;
  }
}
