/*
 * Wraps one CommerceBubbleModel and builds it from a server XMA target, choosing the converter by
 * the target's GraphQL bubble type. The factory checks for a receipt, then a cancellation, then
 * the two shipment types; any other type, including a null one, falls to the tracking event
 * converter.
 */
package com.facebook.messaging.commerce.model.retail;

import com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType;
import com.facebook.messaging.commerceui.converters.ModelConverters;
import com.facebook.messaging.graphql.threads.StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel;

/**
 * Carries the model of one commerce bubble.
 */
public class CommerceData {
  private final CommerceBubbleModel model;

  public CommerceData(CommerceBubbleModel model) {
    this.model = model;
  }

  /**
   * Converts an XMA target by its bubble type: receipts, cancellations and shipments to their own
   * models, every other type to a tracking event.
   */
  public static CommerceData of(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel target) {
    GraphQLMessengerCommerceBubbleType bubbleType = target.getBubbleType();
    if (bubbleType == GraphQLMessengerCommerceBubbleType.FB_RETAIL_RECEIPT) {
      return new CommerceData(ModelConverters.receiptFromAttachment(target));
    }
    if (bubbleType == GraphQLMessengerCommerceBubbleType.FB_RETAIL_CANCELLATION) {
      // A cancellation takes its receiptId, logo and items from the receipt converter's output and
      // its own id from the target.
      return new CommerceData(
          new ReceiptCancellation(target.getId(), ModelConverters.cancelledReceiptFromAttachment(target)));
    }
    if (bubbleType == GraphQLMessengerCommerceBubbleType.FB_RETAIL_SHIPMENT
        || bubbleType == GraphQLMessengerCommerceBubbleType.FB_RETAIL_SHIPMENT_FOR_UNSUPPORTED_CARRIER) {
      return new CommerceData(ModelConverters.shipmentFromAttachment(target));
    }
    // Every unmatched type lands here, so a new server bubble type becomes a tracking event unless
    // a branch is added above.
    return new CommerceData(ModelConverters.shipmentTrackingEventFromAttachment(target));
  }

  public CommerceBubbleModel getModel() {
    return model;
  }
}
