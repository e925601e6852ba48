/*
 * Wires quick invites into the service framework: configure binds the handler under the
 * QuickInviteQueue annotation, and once the injector is ready the send-invite operation is
 * registered on that queue.
 */
package com.facebook.quickinvite.module;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.quickinvite.protocol.service.QuickInviteOperationTypes;
import com.facebook.quickinvite.protocol.service.QuickInviteQueue;
import com.facebook.quickinvite.protocol.service.QuickInviteServiceHandler;

/**
 * The module that the app's module list names for com.facebook.quickinvite.module: sending an
 * invite runs on the quick invite queue.
 */
public class QuickinviteModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bind(BlueServiceHandler.class).annotatedWith(QuickInviteQueue.class)
        .to(QuickInviteServiceHandler.class);
  }

  @Override
  public void onInjectorReady(FbInjector injector) {
    super.onInjectorReady(injector);
    // The registry comes from the finished injector, which configure does not have.
    BlueServiceRegistry registry = injector.getInstance(BlueServiceRegistry.class);
    // Maps SEND_INVITE to the QuickInviteQueue annotation, the same key the handler is bound under
    // in configure, so the operation reaches QuickInviteServiceHandler.
    registry.register(QuickInviteOperationTypes.SEND_INVITE, QuickInviteQueue.class);
  }
}
