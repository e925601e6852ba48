/*
 * Builds a new PublishOpenGraphActionOperation on each call, passing this provider's
 * SingleMethodRunner provider and PublishOpenGraphActionMethod instance straight to the
 * constructor.
 */
package com.facebook.platform.opengraph.server;

import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.AbstractProvider;

public final class PublishOpenGraphActionOperationAutoProvider extends AbstractProvider<PublishOpenGraphActionOperation> {
  @Override
  public PublishOpenGraphActionOperation get() {
    return create();
  }

  public PublishOpenGraphActionOperation create() {
    return new PublishOpenGraphActionOperation(getProvider(SingleMethodRunner.class), getInstance(PublishOpenGraphActionMethod.class));
  }
}
