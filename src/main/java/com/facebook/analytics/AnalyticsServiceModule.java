/*
 * Configures the analytics upload side: it binds the retry flag, event storage, the upload handler
 * and the queue's service handler. Once the injector exists, it registers that queue for the flush
 * operation. The queue handler receives the upload handler through a Lazy, so creating the queue
 * handler does not itself build the upload handler.
 */
package com.facebook.analytics;

import com.facebook.analytics.db.AnalyticsStorage;
import com.facebook.analytics.module.IsUploadRetryEnabled;
import com.facebook.analytics.service.AnalyticsOperationTypes;
import com.facebook.analytics.service.AnalyticsQueue;
import com.facebook.analytics.service.AnalyticsServiceHandler;
import com.facebook.analytics.service.HoneyAnalyticsUploadHandler;
import com.facebook.analytics.service.HoneyAnalyticsUploadHandlerAutoProvider;
import com.facebook.config.versioninfo.module.VersionInfoModule;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.gk.BooleanGatekeeperProvider;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.FbInjector;

/**
 * The upload side of analytics: the analytics queue, whose handler uploads the stored events
 * when a flush operation asks for it.
 */
public class AnalyticsServiceModule extends AbstractLibraryModule {

  static final String UPLOAD_RETRY_GATEKEEPER = "android_analytics_upload_retry";

  @Override
  protected void configure() {
    // The upload names the app's version.
    installModule(VersionInfoModule.class);
    // Failed uploads are kept for the next one unless the gatekeeper says otherwise.
    bind(Boolean.class).annotatedWith(IsUploadRetryEnabled.class)
        .toProvider(new BooleanGatekeeperProvider(UPLOAD_RETRY_GATEKEEPER, true));

    // Storage, upload handler and queue handler are each bound as singletons, so each is built
    // once and then shared by everything that injects it.
    bind(AnalyticsStorage.class)
        .toProvider(new AbstractProvider<AnalyticsStorage>() {
          @Override
          public AnalyticsStorage get() {
            return AnalyticsStorage.getInstance(this);
          }
        })
        .asSingleton();

    bind(HoneyAnalyticsUploadHandler.class)
        .toProvider(new HoneyAnalyticsUploadHandlerAutoProvider())
        .asSingleton();

    bind(BlueServiceHandler.class).annotatedWith(AnalyticsQueue.class)
        .toProvider(new AbstractProvider<BlueServiceHandler>() {
          @Override
          public BlueServiceHandler get() {
            return new AnalyticsServiceHandler(getLazy(HoneyAnalyticsUploadHandler.class));
          }
        })
        .asSingleton();
  }

  @Override
  public void onInjectorReady(FbInjector injector) {
    // The registry lookup needs the finished injector, so registration happens here rather than in
    // configure. FLUSH operations are then routed to the handler bound with AnalyticsQueue.
    super.onInjectorReady(injector);
    injector.getInstance(BlueServiceRegistry.class)
        .register(AnalyticsOperationTypes.FLUSH, AnalyticsQueue.class);
  }
}
