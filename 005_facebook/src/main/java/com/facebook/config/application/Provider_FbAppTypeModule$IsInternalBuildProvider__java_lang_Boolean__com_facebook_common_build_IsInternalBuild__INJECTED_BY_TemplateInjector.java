/*
 * Provides the internal-build flag by first checking the class-wide cached value and falling back
 * to an injector lookup only when nothing is cached yet. Like the audience provider, it enters a
 * scope around that lookup only when it was built as lazy.
 */
package com.facebook.config.application;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_FbAppTypeModule$IsInternalBuildProvider__java_lang_Boolean__com_facebook_common_build_IsInternalBuild__INJECTED_BY_TemplateInjector
  implements Lazy<Boolean>, Provider<Boolean> 
{

  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;


  Provider_FbAppTypeModule$IsInternalBuildProvider__java_lang_Boolean__com_facebook_common_build_IsInternalBuild__INJECTED_BY_TemplateInjector
(InjectorLike injector, boolean lazy) 
  {
    this.injector = injector;
    scopeAwareInjector = lazy ? injector.getInjector().getScopeAwareInjector() : null;
  }


  public Boolean createIsInternalBuild() 
  {
    // Passing null only reads the cache, so once the flag is known no injector or scope work
    // happens.
    Boolean  result = FbAppTypeModule$IsInternalBuildProvider.getIsInternalBuild(null);
    if (result == null)
    {
      // The scope-unaware injector is handed on, and getIsInternalBuild then enters the singleton
      // scope itself.
      final ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();

      if (this.scopeAwareInjector != null)
      {
        Object origScope = this.scopeAwareInjector.enterScope();
        try 
        {
          result = FbAppTypeModule$IsInternalBuildProvider.getIsInternalBuild(injector); 
        } 
        finally 
        {
          this.scopeAwareInjector.exitScope(origScope);
        }
      } 
      else 
      {
        result = FbAppTypeModule$IsInternalBuildProvider.getIsInternalBuild(injector);
      }
    }

    return result;
  }

  @Override
  public Boolean get()
  {
    return createIsInternalBuild();
  }



}
