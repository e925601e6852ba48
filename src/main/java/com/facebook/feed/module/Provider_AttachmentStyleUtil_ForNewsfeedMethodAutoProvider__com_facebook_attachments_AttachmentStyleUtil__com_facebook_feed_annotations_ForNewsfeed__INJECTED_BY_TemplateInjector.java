/*
 * Supplies the newsfeed-qualified AttachmentStyleUtil both as a Provider and as a Lazy, with
 * getValue simply delegating to get. get first asks the method auto-provider for an instance
 * without an injector, and builds one through the scope-unaware injector only when that returns
 * null. A provider built as lazy-scoped runs that build inside the scope it captured at
 * construction.
 */
package com.facebook.feed.module;

import com.facebook.attachments.AttachmentStyleUtil;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_AttachmentStyleUtil_ForNewsfeedMethodAutoProvider__com_facebook_attachments_AttachmentStyleUtil__com_facebook_feed_annotations_ForNewsfeed__INJECTED_BY_TemplateInjector
    implements Lazy<AttachmentStyleUtil>, Provider<AttachmentStyleUtil> {
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  private final InjectorLike injector;

  Provider_AttachmentStyleUtil_ForNewsfeedMethodAutoProvider__com_facebook_attachments_AttachmentStyleUtil__com_facebook_feed_annotations_ForNewsfeed__INJECTED_BY_TemplateInjector(InjectorLike binder, boolean isLazyScoped) {
    this.injector = binder;
    if (isLazyScoped) {
      // Captured only for lazy-scoped providers; a null here means get builds without entering any
      // scope.
      scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  @Override
  public AttachmentStyleUtil getValue() {
    return get();
  }

  @Override
  public AttachmentStyleUtil get() {
    // Reuse the singleton if it has already been created.
    AttachmentStyleUtil result = AttachmentStyleUtil_ForNewsfeedMethodAutoProvider.getInstance((InjectorLike) null);
    if (result == null) {
      ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) {
        // The token from enterScope goes back to exitScope in the finally block, so the scope is
        // left even when creation throws.
        Object o = scopeAwareInjector.enterScope();
       try {
          result = AttachmentStyleUtil_ForNewsfeedMethodAutoProvider.getInstance(unawareInjector);
        } finally {
          scopeAwareInjector.exitScope(o);
        }
      } else {
        result = AttachmentStyleUtil_ForNewsfeedMethodAutoProvider.getInstance(unawareInjector);
      }
    }
    return result;
  }
}
