/*
 * Lazy Provider for the combined photo-editor-enabled flag. Each get() calls
 * Boolean_IsPhotoEditorEnabledMethodAutoProvider.getInstance through the scope-unaware view of the
 * stored injector, and the result is not cached. A non-null scope-aware injector would bracket
 * that call with enterScope and exitScope.
 */
package com.facebook.messaging.photoeditor;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsPhotoEditorEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_photoeditor_IsPhotoEditorEnabled__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public Boolean get() {
    return computeValue();
  }

  Provider_Boolean_IsPhotoEditorEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_photoeditor_IsPhotoEditorEnabled__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = null;
  }

  private Boolean computeValue() {
    ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
    if (this.scopeAwareInjector != null) {
      Object scopeState = this.scopeAwareInjector.enterScope();
      try {
        return Boolean_IsPhotoEditorEnabledMethodAutoProvider.getInstance(injector);
      } finally {
        // The finally block makes sure the scope is exited even when the lookup fails.
        this.scopeAwareInjector.exitScope(scopeState);
      }
    } else {
      return Boolean_IsPhotoEditorEnabledMethodAutoProvider.getInstance(injector);
    }
  }
}
