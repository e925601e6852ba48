/*
 * Supplies the handler to the injector. The runner is passed as a provider and is resolved on each
 * operation; the three API methods are resolved once, here.
 */
package com.facebook.megaphone.api;

import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.AbstractProvider;

public final class MegaphoneServiceHandlerAutoProvider
    extends AbstractProvider<MegaphoneServiceHandler> {
  @Override
  public MegaphoneServiceHandler get() {
    return new MegaphoneServiceHandler(
        getProvider(SingleMethodRunner.class),
        getInstance(FetchMegaphoneMethod.class),
        getInstance(FetchMegaphoneLayoutMethod.class),
        getInstance(LogMegaphoneMethod.class));
  }
}
