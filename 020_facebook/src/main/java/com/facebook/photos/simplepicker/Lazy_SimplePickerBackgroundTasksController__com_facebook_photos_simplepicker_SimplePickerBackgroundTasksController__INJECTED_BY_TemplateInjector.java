/*
 * Defers building a SimplePickerBackgroundTasksController until get is first called, then returns
 * that same instance on every later call. The constructor records the scope-aware injector and the
 * current ScopeSet scope. On first resolution, the code re-enters both around createInstance and
 * then clears the injector field, which doubles as the not-yet-built flag.
 */
package com.facebook.photos.simplepicker;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_SimplePickerBackgroundTasksController__com_facebook_photos_simplepicker_SimplePickerBackgroundTasksController__INJECTED_BY_TemplateInjector implements Lazy<SimplePickerBackgroundTasksController> {
   private final InjectorLike injector;
   private SimplePickerBackgroundTasksController controller;
   @Nullable
   private volatile ScopeAwareInjector scopeAwareInjector;
   /**
    * Scope byte captured at construction, so creation runs under the scopes active when this
    * holder was built rather than those of whoever calls get.
    */
   private final byte scopeState;

   public Lazy_SimplePickerBackgroundTasksController__com_facebook_photos_simplepicker_SimplePickerBackgroundTasksController__INJECTED_BY_TemplateInjector(InjectorLike injector) {
      this.injector = injector;
      this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
      this.scopeState = ScopeSet.get().getScope();
   }

   @Override
   public final SimplePickerBackgroundTasksController get() {
      return this.resolveController();
   }

   private SimplePickerBackgroundTasksController resolveController() {
      ScopeAwareInjector injectorLike;
      // Double-checked: the scope-aware injector is cleared once the instance has been created.
      if((injectorLike = this.scopeAwareInjector) != null) {
         synchronized(this) {
            if((injectorLike = this.scopeAwareInjector) != null) {
               ScopeUnawareInjector injector = this.injector.getInjector().getScopeUnawareInjector();
               injectorLike = this.scopeAwareInjector;
               ScopeSet scopeSet;
               // Scopes are entered in this order and exited in reverse in the finally block, so
               // the caller's scope state is restored even if creation throws.
               byte previousScopes = (scopeSet = ScopeSet.get()).enterScope(this.scopeState);
               Object token = injectorLike.enterScope();

               try {
                  this.controller = SimplePickerBackgroundTasksController.createInstance(injector);
                  // Cleared only after createInstance returns; if it throws, the field stays set
                  // and the next get retries. Because the field is volatile, this write also
                  // publishes controller to threads that later read null here.
                  this.scopeAwareInjector = null;
               } finally {
                  injectorLike.exitScope(token);
                  scopeSet.exitScope(previousScopes);
               }
            }
         }
      }

      return this.controller;
   }
}
