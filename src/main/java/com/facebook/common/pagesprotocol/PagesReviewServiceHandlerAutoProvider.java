/*
 * Builds the handler for the injector binding: the runner comes from the injector, while each
 * get() makes a new DeletePageReviewMethod.
 */
package com.facebook.common.pagesprotocol;

import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.AbstractProvider;

public final class PagesReviewServiceHandlerAutoProvider
    extends AbstractProvider<PagesReviewServiceHandler> {
  @Override
  public PagesReviewServiceHandler get() {
    return new PagesReviewServiceHandler(
        getInstance(SingleMethodRunner.class), new DeletePageReviewMethod());
  }
}
