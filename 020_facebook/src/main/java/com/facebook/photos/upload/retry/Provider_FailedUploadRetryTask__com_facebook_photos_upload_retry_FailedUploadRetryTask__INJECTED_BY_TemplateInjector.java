/*
 * Supplies the shared FailedUploadRetryTask, reusing an existing instance when one is returned and
 * otherwise building it through the scope-unaware injector.
 */
package com.facebook.photos.upload.retry;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_FailedUploadRetryTask__com_facebook_photos_upload_retry_FailedUploadRetryTask__INJECTED_BY_TemplateInjector implements Lazy<FailedUploadRetryTask>, Provider<FailedUploadRetryTask> {
   private final InjectorLike injector;
   @Nullable
   private final ScopeAwareInjector scopeAwareInjector;

   @Override
   public FailedUploadRetryTask get() {
      return this.getRetryTask();
   }

   /**
    * A lazy provider captures a scope-aware injector now, so that later creation runs inside that
    * scope.
    */
   Provider_FailedUploadRetryTask__com_facebook_photos_upload_retry_FailedUploadRetryTask__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean lazy) {
      this.injector = injector;
      if(lazy) {
         this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
      } else {
         this.scopeAwareInjector = null;
      }

   }

   public FailedUploadRetryTask getRetryTask() {
      // A null injector is tried first; only a null result leads to creation.
      FailedUploadRetryTask task = FailedUploadRetryTask.getInstance((InjectorLike)null);
      if(task == null) {
         ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
         if(this.scopeAwareInjector != null) {
            // The scope is exited in the finally block even if creation throws.
            Object scopeEnterRet = this.scopeAwareInjector.enterScope();

            try {
               task = FailedUploadRetryTask.getInstance(scopeUnawareInjector);
            } finally {
               this.scopeAwareInjector.exitScope(scopeEnterRet);
            }

            return task;
         }

         task = FailedUploadRetryTask.getInstance(scopeUnawareInjector);
      }

      return task;
   }
}
