/*
 * Builds a NewsFeedStoryMenuHelper only on the first get() and returns that same object on later
 * calls. The constructor records the injector, its scope-aware injector and the scope byte current
 * at that moment. resolve() re-enters both scopes around NewsFeedStoryMenuHelper.getInstance, then
 * nulls scopeAwareInjector, which marks the helper as ready.
 */
package com.facebook.feed.menu;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_NewsFeedStoryMenuHelper__com_facebook_feed_menu_NewsFeedStoryMenuHelper__com_facebook_feed_annotations_ForNewsfeed__INJECTED_BY_TemplateInjector implements Lazy<NewsFeedStoryMenuHelper> {
  private final InjectorLike injector;
  private NewsFeedStoryMenuHelper helper;
  /**
   * Non-null means the helper is not built yet. Because the field is volatile, the write of helper
   * before it is nulled is visible to any thread that reads null here.
   */
  private volatile @Nullable ScopeAwareInjector scopeAwareInjector;
  private final byte scopeId;

  @Override
  public NewsFeedStoryMenuHelper get() {
    return resolve();
  }

  public Lazy_NewsFeedStoryMenuHelper__com_facebook_feed_menu_NewsFeedStoryMenuHelper__com_facebook_feed_annotations_ForNewsfeed__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeId = ScopeSet.get().getScope();
  }

  private NewsFeedStoryMenuHelper resolve() {
    // The first check takes no lock, so calls after the first one only read the field. The second
    // check inside the lock makes sure that racing threads build one helper.
    if (scopeAwareInjector != null) {
      synchronized (this) {
        if (scopeAwareInjector != null) {
          ScopeUnawareInjector unscopedInjector = injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
          ScopeSet set = ScopeSet.get();
          byte oldScope = set.enterScope(scopeId);
          Object token = scopeAwareInjector.enterScope();
          try {
            this.helper = com.facebook.feed.menu.NewsFeedStoryMenuHelper.getInstance(unscopedInjector );
            // This is cleared only after getInstance returns. If getInstance throws, the field
            // stays set and the next get() tries again.
            this.scopeAwareInjector = null;
          } finally {
            // The scopes are left in the reverse order from how they were entered, even when
            // building fails.
            scopeAwareInjector.exitScope(token);
            set.exitScope(oldScope);
          }
        }
      }
    }
    return helper;
  }
}
