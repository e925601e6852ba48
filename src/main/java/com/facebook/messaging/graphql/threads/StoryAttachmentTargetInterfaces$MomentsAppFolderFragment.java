/*
 * Gives a read-only view of an attachment target for a moments app folder, sharing the full getter
 * list of its sibling fragment interfaces. Implementations must be Parcelable and
 * GraphQLPersistableNode. The folder-specific data comes through getMomentsAppFolderPhotos, whose
 * nested type exposes only an int count; every object, enum and String getter is @Nullable and
 * needs a check before use.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLShipmentTrackingEventType;
import com.facebook.graphql.visitor.GraphQLPersistableNode;

import javax.annotation.Nullable;

public interface StoryAttachmentTargetInterfaces$MomentsAppFolderFragment extends Parcelable, GraphQLPersistableNode {
  @Nullable
  GraphQLObjectType getGraphQLObjectType();

  @Nullable
  StoryAttachmentTargetInterfaces$PeerToPeerTransferFragment$Sender getSender();

  @Nullable
  StoryAttachmentTargetInterfaces$PeerToPeerTransferFragment$Receiver getReceiver();

  @Nullable
  StoryAttachmentTargetInterfaces$PeerToPeerTransferFragment$Amount getAmount();

  @Nullable
  StoryAttachmentTargetInterfaces$MessageLocationFragment$Coordinates getCoordinates();

  @Nullable
  StoryAttachmentTargetInterfaces$MessageLocationFragment$Place getPlace();

  /**
   * May be null; only when non-null can getCount be called for the folder's photo count.
   */
  @Nullable
  StoryAttachmentTargetInterfaces$MomentsAppFolderFragment$MomentsAppFolderPhotos getMomentsAppFolderPhotos();

  @Nullable
  StoryAttachmentTargetInterfaces$EventFragment$TimeRange getTimeRange();

  @Nullable
  CommerceThreadFragmentsInterfaces$LogoQueryFragment getPartnerLogo();

  @Nullable
  CommerceThreadFragmentsInterfaces$CommerceOrderReceiptBubbleQueryFragment$RetailItems getRetailItems();

  @Nullable
  CommerceThreadFragmentsInterfaces$CommerceOrderReceiptBaseQueryFragment getReceipt();

  /**
   * Cancelled items come from the cancellation bubble fragment, while getRetailItems comes from
   * the receipt bubble fragment; the two are distinct types.
   */
  @Nullable
  CommerceThreadFragmentsInterfaces$CommerceOrderCancellationBubbleQueryFragment$CancelledItems getCancelledItems();

  @Nullable
  CommerceThreadFragmentsInterfaces$CommerceShipmentBubbleQueryFragment$RetailCarrier getRetailCarrier();

  @Nullable
  CommerceThreadFragmentsInterfaces$CommerceLocationQueryFragment getCommerceOrigin();

  @Nullable
  CommerceThreadFragmentsInterfaces$CommerceLocationQueryFragment getCommerceDestination();

  @Nullable
  CommerceThreadFragmentsInterfaces$CommerceShipmentBubbleQueryFragment$RetailShipmentItems getRetailShipmentItems();

  @Nullable
  CommerceThreadFragmentsInterfaces$CommerceLocationQueryFragment getMessengerCommerceLocation();

  @Nullable
  CommerceThreadFragmentsInterfaces$CommerceShipmentBubbleQueryFragment getShipment();

  /**
   * Bubble type and tracking event type are enums from the graphql enums package, and either may
   * be null.
   */
  @Nullable
  GraphQLMessengerCommerceBubbleType getBubbleType();

  @Nullable
  GraphQLShipmentTrackingEventType getShipmentTrackingEventType();

  @Nullable
  String getTrackingEventTimeForDisplay();

  @Nullable
  String getTrackingEventDescription();

  @Nullable
  String getReceiptId();

  @Nullable
  String getTrackingNumber();

  @Nullable
  String getCarrierTrackingUrl();

  /**
   * The three ForDisplay getters return Strings rather than date types, so they are shown as they
   * are, and comparing them needs parsing first.
   */
  @Nullable
  String getShipdateForDisplay();

  @Nullable
  String getEstimatedDeliveryTimeForDisplay();

  @Nullable
  String getDelayedDeliveryTimeForDisplay();

  @Nullable
  String getServiceTypeDescription();

  @Nullable
  String getStatus();

  @Nullable
  String getReceiptUrl();

  @Nullable
  String getTax();

  @Nullable
  String getSubtotal();

  @Nullable
  String getTotal();

  @Nullable
  String getUrl();

  /**
   * One of only two getters returning a primitive; it yields false or true even when the data
   * lacks the value.
   */
  boolean getIsCurrentLocation();

  @Nullable
  String getPaymentId();

  int getGraphQLType();
}
