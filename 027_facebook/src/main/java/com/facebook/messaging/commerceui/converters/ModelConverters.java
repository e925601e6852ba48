/*
 * Converts GraphQL commerce fragment models into immutable retail objects (receipts, shipments,
 * shipment tracking events, addresses, logos and line items) by copying each field onto a fresh
 * builder and calling build(). Each public converter takes one fragment and fills the scalar
 * fields itself. It hands nested pieces to the private helpers and the public logo helper: a
 * location goes to an address, a logo fragment to a logo image, and each item node to a receipt
 * item. The converters are static and share no state, so they can be called in any order. The
 * shipment-details converter returns null for a null fragment, while the attachment converters
 * reject a null fragment with a NullPointerException from Preconditions.
 */
package com.facebook.messaging.commerceui.converters;

import com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType;
import com.facebook.messaging.commerce.graphql.CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel;
import com.facebook.messaging.commerce.graphql.CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel;
import com.facebook.messaging.commerce.model.retail.CommerceBubbleModelType;
import com.facebook.messaging.commerce.model.retail.LogoImage;
import com.facebook.messaging.commerce.model.retail.LogoImageBuilder;
import com.facebook.messaging.commerce.model.retail.Receipt;
import com.facebook.messaging.commerce.model.retail.ReceiptBuilder;
import com.facebook.messaging.commerce.model.retail.ReceiptItem;
import com.facebook.messaging.commerce.model.retail.ReceiptItemBuilder;
import com.facebook.messaging.commerce.model.retail.RetailAddress;
import com.facebook.messaging.commerce.model.retail.RetailAddressBuilder;
import com.facebook.messaging.commerce.model.retail.Shipment;
import com.facebook.messaging.commerce.model.retail.ShipmentBuilder;
import com.facebook.messaging.commerce.model.retail.ShipmentTrackingEvent;
import com.facebook.messaging.commerce.model.retail.ShipmentTrackingEventBuilder;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel;
import com.facebook.messaging.graphql.threads.CommerceThreadFragmentsModels$LogoQueryFragmentModel;
import com.facebook.messaging.graphql.threads.StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * This class is for the conversion between graphQL models and our own immutable objects
 * that are used everywhere else in this package.
 */
public class ModelConverters {
  /**
   * Builds a new converter on every call; nothing is cached.
   */
  private static ModelConverters createInstance() {
    return new ModelConverters();
  }

  /**
   * Returns a fresh instance each time, which is harmless because the class holds no fields and
   * all converters are static.
   */
  public static ModelConverters getInstance() {
    return createInstance();
  }

  /**
   * Constructor for dependency injection; it does no work because every conversion method is
   * static.
   */
  @Inject
  public ModelConverters() {
  }

  /**
   * Returns null for a null fragment; otherwise it always returns a receipt whose item list is
   * set, possibly empty. The fragment's receipt id goes into the builder's id field, not its
   * receipt-id field.
   */
  @Nullable
  public static Receipt receiptFromShipmentDetails(
      @Nullable CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel model) {
    if (model == null) {
      return null;
    }

    ReceiptBuilder builder = new ReceiptBuilder();

    builder.setId(model.getReceiptId());

    // The address is set only when a destination exists, so a missing destination leaves the
    // builder's address untouched rather than explicitly set.
    CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel destination = model.getCommerceDestination();
    if (destination != null) {
      builder.setAddress(addressFromLocation(destination));
    }

    List<ReceiptItem> items = Lists.newArrayList();
    CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel queryItems =
        model.getRetailShipmentItems();
    // Either a missing item connection or a missing node list leaves the items empty. Null nodes
    // are skipped here, so this list holds only converted items.
    if (queryItems != null && queryItems.getNodes() != null) {
      for (CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel item : queryItems.getNodes()) {
        ReceiptItem receiptItem = receiptItemFromModel(item);
        if (receiptItem != null) {
          items.add(receiptItem);
        }
      }
    }

    CommerceQueryFragmentsModels$CommerceShipmentDetailsQueryFragmentModel$ReceiptModel receipt = model.getReceipt();
    // The partner logo comes from the nested receipt, not from the shipment details; without a
    // receipt the logo is never set.
    if (receipt != null) {
      builder.setPartnerLogo(logoImageFromModel(receipt.getPartnerLogo()));
    }

    builder.setItems(items);

    return builder.build();
  }

  /**
   * Maps a location to an address and returns null for a null location, so callers can pass
   * optional origins and destinations straight through. Only the first two street lines are kept:
   * streets ["1 Main St", "Apt 2", "Rear"] give street1 "1 Main St" and street2 "Apt 2", and
   * "Rear" is dropped.
   */
  @Nullable
  private static RetailAddress addressFromLocation(@Nullable CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel model) {
    if (model == null) {
      return null;
    }

    RetailAddressBuilder builder = new RetailAddressBuilder();
    // A null or empty street list sets neither street line.
    if (model.getStreets() != null && !model.getStreets().isEmpty()) {
      builder.setStreet1(model.getStreets().get(0));
    }

    // The size check keeps get(1) from throwing on a one-line street list, which sets only
    // street1.
    if (model.getStreets() != null && model.getStreets().size() > 1) {
      builder.setStreet2(model.getStreets().get(1));
    }

    // The remaining fields are copied as-is, so null values from the fragment pass through
    // unchanged.
    builder.setCity(model.getCity());
    builder.setState(model.getState());
    builder.setCountry(model.getCountry());
    builder.setPostalCode(model.getPostalCode());
    builder.setTimezone(model.getTimezone());
    builder.setLatitude(model.getLatitude());
    builder.setLongitude(model.getLongitude());

    return builder.build();
  }

  /**
   * Returns null for a null node. Only the shipment-details converter filters that null out; the
   * attachment converters add the result unchecked.
   */
  @Nullable
  private static ReceiptItem receiptItemFromModel(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel model) {
    if (model == null) {
      return null;
    }

    return new ReceiptItemBuilder()
        .setId(model.getId())
        .setFirstMetaline(model.getFirstMetaline())
        .setSecondMetaline(model.getSecondMetaline())
        .setThirdMetaline(model.getThirdMetaline())
        .setImageUrl(model.getImageUrl())
        .setName(model.getName())
        .build();
  }

  /**
   * Null-safe, so callers can pass a possibly missing logo getter result directly without their
   * own check.
   */
  @Nullable
  public static LogoImage logoImageFromModel(@Nullable CommerceThreadFragmentsModels$LogoQueryFragmentModel model) {
    if (model == null) {
      return null;
    }

    return new LogoImageBuilder()
        .setUri(model.getUri())
        .setWidth(model.getWidth())
        .setHeight(model.getHeight())
        .build();
  }

  /**
   * Reads receipt fields directly from the attachment. The item count comes from the connection's
   * count, not from the number of fetched nodes, so a count of 5 with 3 nodes gives itemCount 5
   * and three items.
   */
  @Nullable
  public static Receipt receiptFromAttachment(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel model) {
    // Throws NullPointerException at once for a null attachment, before any builder is created.
    Preconditions.checkNotNull(model);

    ReceiptBuilder builder = new ReceiptBuilder();
    builder.setId(model.getId());
    builder.setReceiptId(model.getReceiptId());
    builder.setReceiptUrl(model.getReceiptUrl());
    builder.setStatus(model.getStatus());
    builder.setTotal(model.getTotal());
    builder.setTax(model.getTax());
    builder.setSubtotal(model.getSubtotal());
    builder.setPartnerLogo(logoImageFromModel(model.getPartnerLogo()));

    // When the connection is absent, neither the item count nor the item list is set on the
    // builder.
    if (model.getRetailItems() != null) {
      builder.setItemCount(model.getRetailItems().getCount());
      List<ReceiptItem> items = Lists.newArrayList();
      if (model.getRetailItems().getNodes() != null) {
        for (CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel item : model.getRetailItems().getNodes()) {
          items.add(receiptItemFromModel(item));
        }
      }
      builder.setItems(items);
    }

    return builder.build();
  }

  /**
   * Builds a receipt for a cancellation. Its header fields come from the nested receipt, while its
   * items and count come from the attachment's cancelled items.
   */
  @Nullable
  public static Receipt cancelledReceiptFromAttachment(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel model) {
    Preconditions.checkNotNull(model);

    ReceiptBuilder builder = new ReceiptBuilder();

    CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel receipt = model.getReceipt();

    // Without a nested receipt, the result carries only the cancelled-item fields, with no id,
    // totals or logo.
    if (receipt != null) {
      builder.setId(receipt.getId());
      builder.setReceiptId(receipt.getReceiptId());
      builder.setReceiptUrl(receipt.getReceiptUrl());
      builder.setStatus(receipt.getStatus());
      builder.setTotal(receipt.getTotal());
      builder.setTax(receipt.getTax());
      builder.setSubtotal(receipt.getSubtotal());
      builder.setPartnerLogo(logoImageFromModel(receipt.getPartnerLogo()));
    }

    // The count here is the number of cancelled items reported by the connection, independent of
    // how many nodes were fetched.
    if (model.getCancelledItems() != null) {
      builder.setItemCount(model.getCancelledItems().getCount());
      List<ReceiptItem> items = Lists.newArrayList();
      if (model.getCancelledItems().getNodes() != null) {
        for (CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel item : model.getCancelledItems().getNodes()) {
          items.add(receiptItemFromModel(item));
        }
      }
      builder.setItems(items);
    }

    return builder.build();
  }

  /**
   * Copies shipment fields from the attachment and resolves the origin and destination through the
   * null-safe address helper. Item nodes are converted without filtering nulls.
   */
  @Nullable
  public static Shipment shipmentFromAttachment(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel model) {
    Preconditions.checkNotNull(model);

    ShipmentBuilder builder = new ShipmentBuilder();
    builder.setId(model.getId());
    builder.setReceiptId(model.getReceiptId());
    builder.setTrackingNumber(model.getTrackingNumber());
    // A missing carrier yields an empty carrier name rather than null, while the carrier logo
    // below is then left unset.
    builder.setCarrierName(model.getRetailCarrier() != null ? model.getRetailCarrier().getName() : "");
    builder.setCarrierTrackingUrl(model.getCarrierTrackingUrl());
    builder.setShipdateForDisplay(model.getShipdateForDisplay());
    builder.setOrigin(addressFromLocation(model.getCommerceOrigin()));
    builder.setDestination(addressFromLocation(model.getCommerceDestination()));
    builder.setEstimatedDeliveryTimeForDisplay(model.getEstimatedDeliveryTimeForDisplay());
    builder.setDelayedDeliveryTimeForDisplay(model.getDelayedDeliveryTimeForDisplay());
    builder.setServiceTypeDescription(model.getServiceTypeDescription());
    // The attachment's GraphQL bubble type is translated to the local enum, with anything
    // unmatched becoming UNKNOWN.
    builder.setBubbleType(bubbleTypeOf(model));

    if (model.getRetailCarrier() != null) {
      builder.setCarrierLogo(logoImageFromModel(model.getRetailCarrier().getLogo()));
    }

    if (model.getRetailShipmentItems() != null) {
      List<ReceiptItem> items = Lists.newArrayList();
      if (model.getRetailShipmentItems().getNodes() != null) {
        for (CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel item :
            model.getRetailShipmentItems().getNodes()) {
          items.add(receiptItemFromModel(item));
        }
      }
      builder.setItems(items);
    }

    return builder.build();
  }

  /**
   * Builds a tracking event from the attachment's own id, time and location. Carrier, tracking and
   * item data are taken from the nested shipment.
   */
  @Nullable
  public static ShipmentTrackingEvent shipmentTrackingEventFromAttachment(
      StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel model) {
    Preconditions.checkNotNull(model);

    ShipmentTrackingEventBuilder builder = new ShipmentTrackingEventBuilder();

    builder.setId(model.getId());
    builder.setTrackingEventTimeForDisplay(model.getTrackingEventTimeForDisplay());
    // The event location comes from the attachment's messenger commerce location, not from the
    // shipment's origin or destination.
    builder.setLocation(addressFromLocation(model.getMessengerCommerceLocation()));
    builder.setBubbleType(bubbleTypeOf(model));

    CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel shipmentInfo = model.getShipment();
    // With no nested shipment, the event carries only its id, display time, location and bubble
    // type.
    if (shipmentInfo != null) {
      builder.setShipmentId(shipmentInfo.getId());
      builder.setTrackingNumber(shipmentInfo.getTrackingNumber());
      builder.setCarrierTrackingUrl(shipmentInfo.getCarrierTrackingUrl());

      // Unlike shipmentFromAttachment, a missing carrier leaves the carrier name unset instead of
      // setting an empty string.
      if (shipmentInfo.getRetailCarrier() != null) {
        builder.setCarrierName(shipmentInfo.getRetailCarrier().getName());
        builder.setCarrierLogo(logoImageFromModel(shipmentInfo.getRetailCarrier().getLogo()));
      }

      // Items are set only when the shipment has an item connection; a null node list inside it
      // gives an empty list.
      if (shipmentInfo.getRetailShipmentItems() != null) {
        List<ReceiptItem> items = Lists.newArrayList();
        if (shipmentInfo.getRetailShipmentItems().getNodes() != null) {
          for (CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel item :
              shipmentInfo.getRetailShipmentItems().getNodes()) {
            items.add(receiptItemFromModel(item));
          }
        }
        builder.setItems(items);
      }
    }

    return builder.build();
  }

  /**
   * Maps ten GraphQL bubble types one to one onto the local enum by testing them in order and
   * taking the first match. For example, FB_RETAIL_SHIPMENT_TRACKING_EVENT_DELAYED fails nine
   * tests and matches the tenth, giving SHIPMENT_TRACKING_DELAYED. Any other value, including
   * null, falls through to UNKNOWN; the == comparisons never dereference a null bubble type.
   */
  private static CommerceBubbleModelType bubbleTypeOf(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel model) {
    return
        model.getBubbleType() == GraphQLMessengerCommerceBubbleType.FB_RETAIL_RECEIPT ?
            CommerceBubbleModelType.RECEIPT :
            model.getBubbleType() == GraphQLMessengerCommerceBubbleType.FB_RETAIL_CANCELLATION ?
                CommerceBubbleModelType.CANCELLATION :
                model.getBubbleType() ==
                    GraphQLMessengerCommerceBubbleType.FB_RETAIL_SHIPMENT_FOR_UNSUPPORTED_CARRIER ?
                    CommerceBubbleModelType.SHIPMENT_FOR_UNSUPPORTED_CARRIER :
                    model.getBubbleType() == GraphQLMessengerCommerceBubbleType.FB_RETAIL_SHIPMENT ?
                        CommerceBubbleModelType.SHIPMENT :
                        model.getBubbleType() ==
                            GraphQLMessengerCommerceBubbleType.FB_RETAIL_SHIPMENT_ETA ?
                            CommerceBubbleModelType.SHIPMENT_ETA :
                            model.getBubbleType() == GraphQLMessengerCommerceBubbleType.FB_RETAIL_SHIPMENT_TRACKING_EVENT_ETA
                                ? CommerceBubbleModelType.SHIPMENT_TRACKING_ETA :
                                model.getBubbleType() == GraphQLMessengerCommerceBubbleType.FB_RETAIL_SHIPMENT_TRACKING_EVENT_IN_TRANSIT
                                    ? CommerceBubbleModelType.SHIPMENT_TRACKING_IN_TRANSIT :
                                    model.getBubbleType() == GraphQLMessengerCommerceBubbleType.FB_RETAIL_SHIPMENT_TRACKING_EVENT_OUT_FOR_DELIVERY
                                        ? CommerceBubbleModelType.SHIPMENT_TRACKING_OUT_FOR_DELIVERY :
                                        model.getBubbleType() == GraphQLMessengerCommerceBubbleType.FB_RETAIL_SHIPMENT_TRACKING_EVENT_DELIVERED
                                            ? CommerceBubbleModelType.SHIPMENT_TRACKING_DELIVERED :
                                            model.getBubbleType() == GraphQLMessengerCommerceBubbleType.FB_RETAIL_SHIPMENT_TRACKING_EVENT_DELAYED
                                                ? CommerceBubbleModelType.SHIPMENT_TRACKING_DELAYED : CommerceBubbleModelType.UNKNOWN;

  }
}
