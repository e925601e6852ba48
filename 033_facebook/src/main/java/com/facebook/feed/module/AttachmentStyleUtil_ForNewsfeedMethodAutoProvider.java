/*
 * Supplies an AttachmentStyleUtil built by NewsFeedModule from the set of
 * AttachmentStyleSupportDeclaration entries bound under ForNewsfeed. The instance methods provide
 * and provideAttachmentStyleUtil call NewsFeedModule every time, with no caching in this class.
 * getInstance instead keeps one shared instance, built under the class lock after entering both
 * the ScopeSet singleton scope and the injector's SingletonScope. getLazyInstance wraps the
 * injector for deferred lookup.
 */
package com.facebook.feed.module;

import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.attachments.STATICDI_MULTIBIND_PROVIDER$AttachmentStyleSupportDeclaration__com_facebook_feed_annotations_ForNewsfeed;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;

public final class AttachmentStyleUtil_ForNewsfeedMethodAutoProvider extends AbstractProvider<AttachmentStyleUtil> {
  @Override
  public Object provide() {
    return provideAttachmentStyleUtil();
  }

  private static AttachmentStyleUtil createAttachmentStyleUtil(com.facebook.inject.InjectorLike injector) {
    return NewsFeedModule.provideAttachmentStyleUtil(STATICDI_MULTIBIND_PROVIDER$AttachmentStyleSupportDeclaration__com_facebook_feed_annotations_ForNewsfeed.getSet(injector));
  }

  public AttachmentStyleUtil provideAttachmentStyleUtil() {
    // The provider itself is passed where the set lookup needs an injector.
    return NewsFeedModule.provideAttachmentStyleUtil(STATICDI_MULTIBIND_PROVIDER$AttachmentStyleSupportDeclaration__com_facebook_feed_annotations_ForNewsfeed.getSet(this));
  }

  // Creates the shared instance once, inside the singleton scope.
  public static AttachmentStyleUtil getInstance(@Nullable final InjectorLike injector) {
    synchronized (AttachmentStyleUtil_ForNewsfeedMethodAutoProvider.class) {
      // With no shared instance yet and a null injector, nothing is built and null is returned.
      if (sharedInstance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte scopeSet$ASCOPE_ENTERING = scopeSet.enterSingletonScope();
        try {
          SingletonScope scopeSingleton_SINGLETON$UNSCOPED = injector.getInstance(SingletonScope.class);
          // Both scopes must be active while building, and the finally blocks leave them in
          // reverse order even if creation throws.
          InjectorThreadStack injectorThreadStack$ASCOPE_ENTERING = scopeSingleton_SINGLETON$UNSCOPED.enterScope();
          try {
            // If creation throws, sharedInstance stays null, so a later call tries again.
            sharedInstance = createAttachmentStyleUtil(injector.getScopeAwareInjector());
          } finally {
            scopeSingleton_SINGLETON$UNSCOPED.exitScope(injectorThreadStack$ASCOPE_ENTERING);
          }
        } finally {
          scopeSet.exitScope(scopeSet$ASCOPE_ENTERING);
        }
      }
    }
    return sharedInstance;
  }

  public static Lazy<AttachmentStyleUtil> getLazyInstance(com.facebook.inject.InjectorLike injector) {
    return new Provider_AttachmentStyleUtil_ForNewsfeedMethodAutoProvider__com_facebook_attachments_AttachmentStyleUtil__com_facebook_feed_annotations_ForNewsfeed__INJECTED_BY_TemplateInjector(injector, true);
  }

  /**
   * Written only inside the synchronized block of getInstance, and stays null until a call with a
   * non-null injector succeeds.
   */
  private static AttachmentStyleUtil sharedInstance = null;
}
