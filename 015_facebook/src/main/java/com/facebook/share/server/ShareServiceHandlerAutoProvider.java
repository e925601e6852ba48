/*
 * Injector provider that wires a ShareServiceHandler with the injector's ApiMethodRunner and
 * LinksPreviewMethod, asking the injector for both on every create() call.
 */
package com.facebook.share.server;

import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.inject.AbstractProvider;
import com.facebook.share.protocol.LinksPreviewMethod;

public final class ShareServiceHandlerAutoProvider extends AbstractProvider<ShareServiceHandler> {
  @Override
  public Object provide() {
    return create();
  }

  public ShareServiceHandler create() {
    return new ShareServiceHandler(getInstance(ApiMethodRunner.class), getInstance(LinksPreviewMethod.class));
  }
}
