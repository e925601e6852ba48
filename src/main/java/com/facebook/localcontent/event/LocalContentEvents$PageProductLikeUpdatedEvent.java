package com.facebook.localcontent.event;

import com.facebook.content.event.FbEvent;
import com.facebook.localcontent.protocol.graphql.PopularProductFragmentsInterfaces$PageProduct;

/**
 * A product's like state changed; carries the product as it is now.
 */
public class LocalContentEvents$PageProductLikeUpdatedEvent implements FbEvent {
  public final PopularProductFragmentsInterfaces$PageProduct pageProduct;

  public LocalContentEvents$PageProductLikeUpdatedEvent(
      PopularProductFragmentsInterfaces$PageProduct pageProduct) {
    this.pageProduct = pageProduct;
  }
}
