/*
 * Builds SaveCoreProfileInfoServiceHandler for injection from the save method instance and a
 * SingleMethodRunner provider, so the handler pairs the request-building method with the runner
 * that sends it.
 */
package com.facebook.identitygrowth.coreprofileinfo;

import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.AbstractProvider;

public final class SaveCoreProfileInfoServiceHandlerAutoProvider extends
    AbstractProvider<SaveCoreProfileInfoServiceHandler> {
  @Override
  public SaveCoreProfileInfoServiceHandler get() {
    return createSaveCoreProfileInfoServiceHandler();
  }

  public SaveCoreProfileInfoServiceHandler createSaveCoreProfileInfoServiceHandler() {
    return new SaveCoreProfileInfoServiceHandler(
        getInstance(SaveCoreProfileInfoMethod.class),
        getProvider(SingleMethodRunner.class));
  }
}
