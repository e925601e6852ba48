/*
 * Defers building a SimplePickerCamera until get is first called and returns that single instance
 * afterwards, using the same double-checked scheme where a non-null scopeAwareInjector means not
 * yet built.
 */
package com.facebook.photos.simplepicker;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_SimplePickerCamera__com_facebook_photos_simplepicker_SimplePickerCamera__INJECTED_BY_TemplateInjector implements Lazy<SimplePickerCamera> {
   private final InjectorLike injector;
   private SimplePickerCamera camera;
   @Nullable
   private volatile ScopeAwareInjector scopeAwareInjector;
   private final byte scopeState;

   public Lazy_SimplePickerCamera__com_facebook_photos_simplepicker_SimplePickerCamera__INJECTED_BY_TemplateInjector(InjectorLike injector) {
      this.injector = injector;
      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
      this.scopeState = ScopeSet.get().getScope();
   }

   @Override
   public final SimplePickerCamera get() {
      return this.resolveCamera();
   }

   private SimplePickerCamera resolveCamera() {
      ScopeAwareInjector injectorLike;
      // Double-checked: the scope-aware injector is cleared once the instance has been created.
      if((injectorLike = this.scopeAwareInjector) != null) {
         synchronized(this) {
            if((injectorLike = this.scopeAwareInjector) != null) {
               // createInstance receives this scope-unaware injector, not the stored InjectorLike.
               ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
               injectorLike = this.scopeAwareInjector;
               ScopeSet scopeSet;
               // The byte returned here is handed back to exitScope in the finally block, so this
               // thread's scope state is reset once creation ends.
               byte previousScopes = (scopeSet = ScopeSet.get()).enterScope(this.scopeState);
               Object token = injectorLike.enterScope();

               try {
                  this.camera = SimplePickerCamera.createInstance(injector);
                  // Set to null only on success, so a failed creation leaves this holder
                  // unresolved and the next call retries. The volatile write orders it after
                  // camera is assigned.
                  this.scopeAwareInjector = null;
               } finally {
                  injectorLike.exitScope(token);
                  scopeSet.exitScope(previousScopes);
               }
            }
         }
      }

      return this.camera;
   }
}
