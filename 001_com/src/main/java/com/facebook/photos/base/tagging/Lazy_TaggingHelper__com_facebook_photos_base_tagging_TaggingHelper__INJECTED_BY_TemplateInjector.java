/*
 * Defers building a TaggingHelper until it is first requested, then hands out that same instance.
 * A non-null scopeInjector marks the not-yet-built state. The check is repeated under the lock so
 * only one thread builds the helper. Clearing the volatile field afterwards lets later calls skip
 * the lock.
 */
package com.facebook.photos.base.tagging;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_TaggingHelper__com_facebook_photos_base_tagging_TaggingHelper__INJECTED_BY_TemplateInjector
implements Lazy<TaggingHelper>
{
  private TaggingHelper helper;
  private final InjectorLike injector;
  @Nullable
  private volatile ScopeAwareInjector scopeInjector;
  private final byte scopeFlags;
  
  public Lazy_TaggingHelper__com_facebook_photos_base_tagging_TaggingHelper__INJECTED_BY_TemplateInjector(InjectorLike injectorLike)
  {
    this.injector = injectorLike;
    this.scopeInjector = injectorLike.getInjector().getScopeAwareInjector();
    this.scopeFlags = ScopeSet.get().getScope();
  }
  
  @Override
  public TaggingHelper get()
  {
    return getTaggingHelper();
  }
  
  public TaggingHelper getTaggingHelper()
  {
    if (this.scopeInjector != null) {
      synchronized (this)
      {
        if (this.scopeInjector != null)
        {
          ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInjector = this.scopeInjector;
          ScopeSet scopeSet = ScopeSet.get();
          // The scope flags captured at construction are entered before building. The finally
          // block restores the previous scopes in reverse order, even if creation throws.
          byte previousScopes = scopeSet.enterScope(this.scopeFlags);
          Object previousContext = scopeAwareInjector.enterScope();
          try
          {
            this.helper = TaggingHelper.createInstance(unawareInjector);
            // Cleared only after a successful build, so a failed createInstance leaves the state
            // unbuilt and the next call retries.
            this.scopeInjector = null;
          }
          finally
          {
            scopeAwareInjector.exitScope(previousContext);
            scopeSet.exitScope(previousScopes);
          }
        }
      }
    }
    return this.helper;
  }
}
