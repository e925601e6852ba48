package com.facebook.orca.platform;

import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.platform.common.server.PlatformOperation;
import com.facebook.platform.common.server.PlatformOperationQueue;
import com.facebook.platform.module.PlatformModule;

/**
 * The module that the app's module list names for com.facebook.orca.platform: the platform's
 * share operations that post a link or an open graph action as a message. They run on the
 * platform queue with the platform module's operations, through whose methods they post.
 */
public class MessengerPlatformModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(PlatformModule.class);
    bindMulti(PlatformOperation.class)
        .add(LinkShareMessageBatchOperation.class)
        .add(OpenGraphMessageBatchOperation.class);
  }

  @Override
  public void onInjectorReady(FbInjector injector) {
    super.onInjectorReady(injector);
    BlueServiceRegistry registry = injector.getInstance(BlueServiceRegistry.class);
    registry.register(LinkShareMessageBatchOperation.OPERATION_TYPE, PlatformOperationQueue.class);
    registry.register(OpenGraphMessageBatchOperation.OPERATION_TYPE, PlatformOperationQueue.class);
  }
}
