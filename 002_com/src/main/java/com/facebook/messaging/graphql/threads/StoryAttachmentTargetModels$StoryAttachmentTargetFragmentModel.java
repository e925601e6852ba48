/*
 * Holds one story attachment target as a GraphQL fragment model: payment transfer, location,
 * moments folder, event and commerce bubble fields. It can be filled from a Builder, from an
 * Android Parcel, through Jackson using the serializer classes named in its annotations, or by
 * binding a flat buffer. Once initFromMutableFlatBuffer binds a buffer, each object and string
 * getter reads its slot the first time it finds its field null and caches the result in that
 * field; the boolean and the type name are instead copied at bind time. flatten writes the same
 * 38-slot layout the getters read, writeToParcel and the Parcel constructor share one fixed field
 * order, and acceptVisitor replaces nested models copy-on-write.
 */
package com.facebook.messaging.graphql.threads;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.flatbuffers.MutableFlattenable;
import com.facebook.graphql.enums.GraphQLMessengerCommerceBubbleType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLShipmentTrackingEventType;
import com.facebook.graphql.modelutil.ModelHelper;
import com.facebook.graphql.visitor.GraphQLModelMutatingVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModelDeserializer.class)
@JsonSerialize(using = StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModelSerializer.class)
@FragmentModelWithoutBridge
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel implements Flattenable, MutableFlattenable, CommerceThreadFragmentsInterfaces$CommerceOrderCancellationBubbleQueryFragment, CommerceThreadFragmentsInterfaces$CommerceOrderReceiptBubbleQueryFragment, CommerceThreadFragmentsInterfaces$CommerceShipmentBubbleQueryFragment, CommerceThreadFragmentsInterfaces$CommerceShipmentTrackingBubbleQueryFragment, StoryAttachmentTargetInterfaces$EventFragment, StoryAttachmentTargetInterfaces$MessageLocationFragment, StoryAttachmentTargetInterfaces$MomentsAppFolderFragment, StoryAttachmentTargetInterfaces$PeerToPeerTransferFragment, StoryAttachmentTargetInterfaces$StoryAttachmentTargetFragment, Cloneable {
    /**
     * Android's Parcelable mechanism rebuilds instances through this static CREATOR, and the
     * reading side has to consume values in exactly the order writeToParcel emits them.
     */
    public static final Parcelable.Creator<StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel> CREATOR = new StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$1();
    /**
     * Null for instances built from a Builder or a Parcel. Once initFromMutableFlatBuffer sets it,
     * every lazy getter consults it whenever its own cached field is still null.
     */
    private MutableFlatBuffer mutableFlatBuffer;
    /**
     * Offset of this model's table inside mutableFlatBuffer; every slot read passes it together
     * with a slot index between 0 and 37.
     */
    private int positionInMutableFlatBuffer;
    /**
     * Starts at 0 and is not written to the parcel or to the flat buffer, so a round trip through
     * either comes back with 0; clone copies it along with everything else.
     */
    public int trackingId = 0;
    /**
     * Package-visible rather than private, and without a lazy getter: for a buffer-backed model it
     * is set only when initFromMutableFlatBuffer finds a type name in slot 37, and flatten stores
     * it back there by name.
     */
    @Nullable
    @JsonProperty("__type__")
    GraphQLObjectType graphqlObjectType;
    /**
     * The seventeen nested-model fields from sender down to shipment map, in declaration order, to
     * flat-buffer slots 0 through 16, and acceptVisitor visits them in that same order.
     */
    @Nullable
    @JsonProperty("sender")
    private StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel sender;
    @Nullable
    @JsonProperty("receiver")
    private StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel receiver;
    @Nullable
    @JsonProperty("amount")
    private StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel amount;
    @Nullable
    @JsonProperty("coordinates")
    private StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel coordinates;
    @Nullable
    @JsonProperty("place")
    private StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel place;
    @Nullable
    @JsonProperty("moments_app_folder_photos")
    private StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel momentsAppFolderPhotos;
    @Nullable
    @JsonProperty("time_range")
    private StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel timeRange;
    @Nullable
    @JsonProperty("partner_logo")
    private CommerceThreadFragmentsModels$LogoQueryFragmentModel partnerLogo;
    @Nullable
    @JsonProperty("retail_items")
    private CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel retailItems;
    @Nullable
    @JsonProperty("receipt")
    private CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel receipt;
    @Nullable
    @JsonProperty("cancelled_items")
    private CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel cancelledItems;
    @Nullable
    @JsonProperty("retail_carrier")
    private CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel retailCarrier;
    /**
     * commerceOrigin, commerceDestination and messengerCommerceLocation share one model class but
     * sit in slots 12, 13 and 15, so a wrong slot index would still cast cleanly and quietly
     * return a different location.
     */
    @Nullable
    @JsonProperty("commerce_origin")
    private CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel commerceOrigin;
    @Nullable
    @JsonProperty("commerce_destination")
    private CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel commerceDestination;
    @Nullable
    @JsonProperty("retail_shipment_items")
    private CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel retailShipmentItems;
    @Nullable
    @JsonProperty("messenger_commerce_location")
    private CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel messengerCommerceLocation;
    @Nullable
    @JsonProperty("shipment")
    private CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel shipment;
    /**
     * Slot 17; getPrimaryKey also returns this value.
     */
    @Nullable
    @JsonProperty("id")
    private String id;
    /**
     * The two enum fields live in slots 18 and 19. Their getters replace a missing value with
     * UNSET_OR_UNRECOGNIZED_ENUM_VALUE and cache it, so a null stored here does not survive the
     * first getter call.
     */
    @Nullable
    @JsonProperty("bubble_type")
    private GraphQLMessengerCommerceBubbleType bubbleType;
    @Nullable
    @JsonProperty("shipment_tracking_event_type")
    private GraphQLShipmentTrackingEventType shipmentTrackingEventType;
    /**
     * The string fields from trackingEventTimeForDisplay through url occupy slots 20 through 34 in
     * declaration order, one slot each.
     */
    @Nullable
    @JsonProperty("tracking_event_time_for_display")
    private String trackingEventTimeForDisplay;
    @Nullable
    @JsonProperty("tracking_event_description")
    private String trackingEventDescription;
    @Nullable
    @JsonProperty("receipt_id")
    private String receiptId;
    @Nullable
    @JsonProperty("tracking_number")
    private String trackingNumber;
    @Nullable
    @JsonProperty("carrier_tracking_url")
    private String carrierTrackingUrl;
    @Nullable
    @JsonProperty("shipdate_for_display")
    private String shipdateForDisplay;
    @Nullable
    @JsonProperty("estimated_delivery_time_for_display")
    private String estimatedDeliveryTimeForDisplay;
    @Nullable
    @JsonProperty("delayed_delivery_time_for_display")
    private String delayedDeliveryTimeForDisplay;
    @Nullable
    @JsonProperty("service_type_description")
    private String serviceTypeDescription;
    @Nullable
    @JsonProperty("status")
    private String status;
    @Nullable
    @JsonProperty("receipt_url")
    private String receiptUrl;
    @Nullable
    @JsonProperty("tax")
    private String tax;
    @Nullable
    @JsonProperty("subtotal")
    private String subtotal;
    @Nullable
    @JsonProperty("total")
    private String total;
    @Nullable
    @JsonProperty("url")
    private String url;
    /**
     * Slot 35. As a primitive it cannot use the null-means-unread check the other getters rely on,
     * so initFromMutableFlatBuffer copies it at bind time and its getter never touches the buffer.
     */
    @JsonProperty("is_current_location")
    private boolean isCurrentLocation;
    /**
     * Slot 36, placed after the boolean, so it is not contiguous with the other string slots.
     */
    @Nullable
    @JsonProperty("payment_id")
    private String paymentId;

    /**
     * The byte argument is never read; it only gives this package-visible constructor a signature
     * distinct from the private Parcel constructor it forwards to.
     */
    StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel(Parcel parcel, byte ignored) {
        this(parcel);
    }

    /**
     * Same pattern as the Parcel overload: the unused byte keeps this package-visible entry apart
     * from the private Builder constructor that does the work.
     */
    StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$Builder builder, byte ignored) {
        this(builder);
    }

    /**
     * Null unless initFromMutableFlatBuffer has run on this instance, or on the instance this one
     * was cloned from.
     */
    @Nullable
    public final MutableFlatBuffer getMutableFlatBuffer() {
        return this.mutableFlatBuffer;
    }

    /**
     * Meaningful only while getMutableFlatBuffer is non-null; otherwise it holds the int default
     * of 0.
     */
    public final int getPositionInMutableFlatBuffer() {
        return this.positionInMutableFlatBuffer;
    }

    /**
     * Builds from a fresh Builder, so every field takes that Builder's starting value and no
     * buffer is bound.
     */
    public StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel() {
        this(new StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$Builder());
    }

    @Override
    @Nullable
    public final GraphQLObjectType getGraphQLObjectType() {
        // Returns the field with no buffer lookup; for a buffer-backed model it is non-null only
        // if slot 37 held a type name at bind time or a value was assigned earlier.
        return this.graphqlObjectType;
    }

    public final Object getFieldValue(String fieldName) {
        return null;
    }

    public final void setFieldValue(String fieldName, Object value, boolean notify) {
    }

    @Override
    @JsonGetter("sender")
    @Nullable
    public final StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel getSender() {
        // Reads slot 0 only when a buffer is bound and nothing is cached yet, so a sender supplied
        // by the Builder, the Parcel or acceptVisitor takes precedence over the buffer. A null
        // result is not remembered, so a missing sender is looked up again on every call.
        if (this.mutableFlatBuffer != null && this.sender == null) {
            this.sender = (StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 0, StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel.class);
        }
        return this.sender;
    }

    @Override
    @JsonGetter("receiver")
    @Nullable
    public final StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel getReceiver() {
        // Slot 1, with the same read-once-and-cache rule as getSender.
        if (this.mutableFlatBuffer != null && this.receiver == null) {
            this.receiver = (StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 1, StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel.class);
        }
        return this.receiver;
    }

    @Override
    @JsonGetter("amount")
    @Nullable
    public final StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel getAmount() {
        // Slot 2. After the first read, later calls, including those from writeToParcel, flatten
        // and acceptVisitor, reuse the cached object instead of going back to the buffer.
        if (this.mutableFlatBuffer != null && this.amount == null) {
            this.amount = (StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 2, StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel.class);
        }
        return this.amount;
    }

    @Override
    @JsonGetter("coordinates")
    @Nullable
    public final StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel getCoordinates() {
        // Slot 3. Caching matters to acceptVisitor, which compares the visitor's result with this
        // getter's return by reference; if each call built a fresh object, every visit would look
        // like a change and force a copy.
        if (this.mutableFlatBuffer != null && this.coordinates == null) {
            this.coordinates = (StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 3, StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel.class);
        }
        return this.coordinates;
    }

    @Override
    @JsonGetter("place")
    @Nullable
    public final StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel getPlace() {
        // Slot 4; cached in the place field after the first non-null read.
        if (this.mutableFlatBuffer != null && this.place == null) {
            this.place = (StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 4, StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel.class);
        }
        return this.place;
    }

    @Override
    @JsonGetter("moments_app_folder_photos")
    @Nullable
    public final StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel getMomentsAppFolderPhotos() {
        // Slot 5; cached after the first non-null read like the other nested models.
        if (this.mutableFlatBuffer != null && this.momentsAppFolderPhotos == null) {
            this.momentsAppFolderPhotos = (StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 5, StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel.class);
        }
        return this.momentsAppFolderPhotos;
    }

    @Override
    @JsonGetter("time_range")
    @Nullable
    public final StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel getTimeRange() {
        // Slot 6; cached after the first non-null read.
        if (this.mutableFlatBuffer != null && this.timeRange == null) {
            this.timeRange = (StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 6, StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel.class);
        }
        return this.timeRange;
    }

    @Override
    @JsonGetter("partner_logo")
    @Nullable
    public final CommerceThreadFragmentsModels$LogoQueryFragmentModel getPartnerLogo() {
        // Slot 7, the first of the commerce-related nested models.
        if (this.mutableFlatBuffer != null && this.partnerLogo == null) {
            this.partnerLogo = (CommerceThreadFragmentsModels$LogoQueryFragmentModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 7, CommerceThreadFragmentsModels$LogoQueryFragmentModel.class);
        }
        return this.partnerLogo;
    }

    @Override
    @JsonGetter("retail_items")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel getRetailItems() {
        // Slot 8; cached after the first non-null read.
        if (this.mutableFlatBuffer != null && this.retailItems == null) {
            this.retailItems = (CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 8, CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel.class);
        }
        return this.retailItems;
    }

    @Override
    @JsonGetter("receipt")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel getReceipt() {
        // Slot 9; cached after the first non-null read.
        if (this.mutableFlatBuffer != null && this.receipt == null) {
            this.receipt = (CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 9, CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class);
        }
        return this.receipt;
    }

    @Override
    @JsonGetter("cancelled_items")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel getCancelledItems() {
        // Slot 10; cached after the first non-null read.
        if (this.mutableFlatBuffer != null && this.cancelledItems == null) {
            this.cancelledItems = (CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 10, CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel.class);
        }
        return this.cancelledItems;
    }

    @Override
    @JsonGetter("retail_carrier")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel getRetailCarrier() {
        // Slot 11; cached after the first non-null read.
        if (this.mutableFlatBuffer != null && this.retailCarrier == null) {
            this.retailCarrier = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 11, CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel.class);
        }
        return this.retailCarrier;
    }

    @Override
    @JsonGetter("commerce_origin")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel getCommerceOrigin() {
        // Slot 12. It shares its class with slots 13 and 15, so only the index tells these three
        // locations apart.
        if (this.mutableFlatBuffer != null && this.commerceOrigin == null) {
            this.commerceOrigin = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 12, CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class);
        }
        return this.commerceOrigin;
    }

    @Override
    @JsonGetter("commerce_destination")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel getCommerceDestination() {
        // Slot 13, the second of the three location slots of the same class.
        if (this.mutableFlatBuffer != null && this.commerceDestination == null) {
            this.commerceDestination = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 13, CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class);
        }
        return this.commerceDestination;
    }

    @Override
    @JsonGetter("retail_shipment_items")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel getRetailShipmentItems() {
        // Slot 14; note that the next location, messengerCommerceLocation, skips over it to slot
        // 15.
        if (this.mutableFlatBuffer != null && this.retailShipmentItems == null) {
            this.retailShipmentItems = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 14, CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel.class);
        }
        return this.retailShipmentItems;
    }

    @Override
    @JsonGetter("messenger_commerce_location")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel getMessengerCommerceLocation() {
        // Slot 15, not 14: slot 14 holds the retail shipment items.
        if (this.mutableFlatBuffer != null && this.messengerCommerceLocation == null) {
            this.messengerCommerceLocation = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 15, CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class);
        }
        return this.messengerCommerceLocation;
    }

    @Override
    @JsonGetter("shipment")
    @Nullable
    public final CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel getShipment() {
        // Slot 16, the last nested-model slot; slot 17 onward hold strings, enums and the boolean.
        if (this.mutableFlatBuffer != null && this.shipment == null) {
            this.shipment = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel) this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 16, CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class);
        }
        return this.shipment;
    }

    @Override
    @JsonGetter("id")
    @Nullable
    public final String getId() {
        if (this.mutableFlatBuffer != null && this.id == null) {
            // Slot 17 is read as a plain string rather than as a nested table.
            this.id = this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 17);
        }
        return this.id;
    }

    @Override
    @JsonGetter("bubble_type")
    @Nullable
    public final GraphQLMessengerCommerceBubbleType getBubbleType() {
        if (this.mutableFlatBuffer != null && this.bubbleType == null) {
            // Slot 18 is read as a string and mapped through fromString, so whatever flatten's
            // createEnum writes into that slot has to be readable by getString.
            this.bubbleType = GraphQLMessengerCommerceBubbleType.fromString(this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 18));
        }
        // Any null left after the lookup, whether the slot was empty, no buffer is bound or
        // fromString returned null, becomes UNSET_OR_UNRECOGNIZED_ENUM_VALUE and is cached, so
        // this getter never returns null despite its annotation.
        if (this.bubbleType == null) {
            this.bubbleType = GraphQLMessengerCommerceBubbleType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.bubbleType;
    }

    @Override
    @JsonGetter("shipment_tracking_event_type")
    @Nullable
    public final GraphQLShipmentTrackingEventType getShipmentTrackingEventType() {
        if (this.mutableFlatBuffer != null && this.shipmentTrackingEventType == null) {
            // Slot 19, read as a string and mapped through fromString exactly like the bubble type
            // in slot 18.
            this.shipmentTrackingEventType = GraphQLShipmentTrackingEventType.fromString(this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 19));
        }
        // Same non-null fallback. Because writeToParcel and flatten call this getter, a model
        // built with no event type is parceled and flattened with the fallback value rather than
        // with null.
        if (this.shipmentTrackingEventType == null) {
            this.shipmentTrackingEventType = GraphQLShipmentTrackingEventType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.shipmentTrackingEventType;
    }

    @Override
    @JsonGetter("tracking_event_time_for_display")
    @Nullable
    public final String getTrackingEventTimeForDisplay() {
        if (this.mutableFlatBuffer != null && this.trackingEventTimeForDisplay == null) {
            // Slot 20, the first of the contiguous run of string slots that ends at 34.
            this.trackingEventTimeForDisplay = this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 20);
        }
        return this.trackingEventTimeForDisplay;
    }

    @Override
    @JsonGetter("tracking_event_description")
    @Nullable
    public final String getTrackingEventDescription() {
        if (this.mutableFlatBuffer != null && this.trackingEventDescription == null) {
            // Slot 21; cached on the first non-null read.
            this.trackingEventDescription = this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 21);
        }
        return this.trackingEventDescription;
    }

    @Override
    @JsonGetter("receipt_id")
    @Nullable
    public final String getReceiptId() {
        if (this.mutableFlatBuffer != null && this.receiptId == null) {
            // Slot 22; cached on the first non-null read.
            this.receiptId = this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 22);
        }
        return this.receiptId;
    }

    @Override
    @JsonGetter("tracking_number")
    @Nullable
    public final String getTrackingNumber() {
        if (this.mutableFlatBuffer != null && this.trackingNumber == null) {
            // Slot 23; cached on the first non-null read.
            this.trackingNumber = this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 23);
        }
        return this.trackingNumber;
    }

    @Override
    @JsonGetter("carrier_tracking_url")
    @Nullable
    public final String getCarrierTrackingUrl() {
        if (this.mutableFlatBuffer != null && this.carrierTrackingUrl == null) {
            // Slot 24; the value is returned as stored, with no parsing or checking.
            this.carrierTrackingUrl = this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 24);
        }
        return this.carrierTrackingUrl;
    }

    @Override
    @JsonGetter("shipdate_for_display")
    @Nullable
    public final String getShipdateForDisplay() {
        if (this.mutableFlatBuffer != null && this.shipdateForDisplay == null) {
            // Slot 25; the value is returned as stored.
            this.shipdateForDisplay = this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 25);
        }
        return this.shipdateForDisplay;
    }

    @Override
    @JsonGetter("estimated_delivery_time_for_display")
    @Nullable
    public final String getEstimatedDeliveryTimeForDisplay() {
        if (this.mutableFlatBuffer != null && this.estimatedDeliveryTimeForDisplay == null) {
            // Slot 26; the value is returned as stored.
            this.estimatedDeliveryTimeForDisplay = this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 26);
        }
        return this.estimatedDeliveryTimeForDisplay;
    }

    @Override
    @JsonGetter("delayed_delivery_time_for_display")
    @Nullable
    public final String getDelayedDeliveryTimeForDisplay() {
        if (this.mutableFlatBuffer != null && this.delayedDeliveryTimeForDisplay == null) {
            // Slot 27; the value is returned as stored.
            this.delayedDeliveryTimeForDisplay = this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 27);
        }
        return this.delayedDeliveryTimeForDisplay;
    }

    @Override
    @JsonGetter("service_type_description")
    @Nullable
    public final String getServiceTypeDescription() {
        if (this.mutableFlatBuffer != null && this.serviceTypeDescription == null) {
            // Slot 28; cached on the first non-null read.
            this.serviceTypeDescription = this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 28);
        }
        return this.serviceTypeDescription;
    }

    @Override
    @JsonGetter("status")
    @Nullable
    public final String getStatus() {
        if (this.mutableFlatBuffer != null && this.status == null) {
            // Slot 29; a plain string here, not mapped to an enum like slots 18 and 19.
            this.status = this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 29);
        }
        return this.status;
    }

    @Override
    @JsonGetter("receipt_url")
    @Nullable
    public final String getReceiptUrl() {
        if (this.mutableFlatBuffer != null && this.receiptUrl == null) {
            // Slot 30; the value is returned as stored.
            this.receiptUrl = this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 30);
        }
        return this.receiptUrl;
    }

    @Override
    @JsonGetter("tax")
    @Nullable
    public final String getTax() {
        if (this.mutableFlatBuffer != null && this.tax == null) {
            // Slot 31. Tax, subtotal and total are kept as strings exactly as stored; nothing in
            // this model parses them as numbers.
            this.tax = this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 31);
        }
        return this.tax;
    }

    @Override
    @JsonGetter("subtotal")
    @Nullable
    public final String getSubtotal() {
        if (this.mutableFlatBuffer != null && this.subtotal == null) {
            // Slot 32; kept as a string like tax and total.
            this.subtotal = this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 32);
        }
        return this.subtotal;
    }

    @Override
    @JsonGetter("total")
    @Nullable
    public final String getTotal() {
        if (this.mutableFlatBuffer != null && this.total == null) {
            // Slot 33; kept as a string like tax and subtotal.
            this.total = this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 33);
        }
        return this.total;
    }

    @Override
    @JsonGetter("url")
    @Nullable
    public final String getUrl() {
        if (this.mutableFlatBuffer != null && this.url == null) {
            // Slot 34, the last of the contiguous string run; slot 35 is the boolean.
            this.url = this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 34);
        }
        return this.url;
    }

    @Override
    @JsonGetter("is_current_location")
    public final boolean getIsCurrentLocation() {
        // No buffer lookup: the value comes from the Builder, from the Parcel, or from the copy
        // initFromMutableFlatBuffer made of slot 35.
        return this.isCurrentLocation;
    }

    @Override
    @JsonGetter("payment_id")
    @Nullable
    public final String getPaymentId() {
        if (this.mutableFlatBuffer != null && this.paymentId == null) {
            // Slot 36, skipping 35, which holds the boolean read at bind time.
            this.paymentId = this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 36);
        }
        return this.paymentId;
    }

    /**
     * Rebuilds a model from a Parcel written by writeToParcel. A Parcel carries no field names, so
     * each read must stay in the same position and use the same kind of call as the matching
     * write. No buffer is bound, so afterwards each getter returns exactly what was read here.
     */
    private StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel(Parcel parcel) {
        // Starts true and is cleared below unless the stored byte is exactly 1.
        boolean z = true;
        // Each nested value is read with its own class's loader so the Parcel can resolve that
        // class when it creates the object.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.sender = (StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel) parcel.readParcelable(StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel.class.getClassLoader());
        this.receiver = (StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel) parcel.readParcelable(StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel.class.getClassLoader());
        this.amount = (StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel) parcel.readParcelable(StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel.class.getClassLoader());
        this.coordinates = (StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel) parcel.readParcelable(StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel.class.getClassLoader());
        this.place = (StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel) parcel.readParcelable(StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel.class.getClassLoader());
        this.momentsAppFolderPhotos = (StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel) parcel.readParcelable(StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel.class.getClassLoader());
        this.timeRange = (StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel) parcel.readParcelable(StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel.class.getClassLoader());
        this.partnerLogo = (CommerceThreadFragmentsModels$LogoQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$LogoQueryFragmentModel.class.getClassLoader());
        this.retailItems = (CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel.class.getClassLoader());
        this.receipt = (CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class.getClassLoader());
        this.cancelledItems = (CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel.class.getClassLoader());
        this.retailCarrier = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel.class.getClassLoader());
        this.commerceOrigin = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getClassLoader());
        this.commerceDestination = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getClassLoader());
        this.retailShipmentItems = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel.class.getClassLoader());
        this.messengerCommerceLocation = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel.class.getClassLoader());
        this.shipment = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel) parcel.readParcelable(CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel.class.getClassLoader());
        // Strings come back through readString in the order writeToParcel wrote them, starting
        // with the id.
        this.id = parcel.readString();
        // The enums were written with writeSerializable, so they come back through
        // readSerializable and a cast. The writing getters substitute the unset value for null, so
        // what comes back here is an enum constant.
        this.bubbleType = (GraphQLMessengerCommerceBubbleType) parcel.readSerializable();
        this.shipmentTrackingEventType = (GraphQLShipmentTrackingEventType) parcel.readSerializable();
        this.trackingEventTimeForDisplay = parcel.readString();
        this.trackingEventDescription = parcel.readString();
        this.receiptId = parcel.readString();
        this.trackingNumber = parcel.readString();
        this.carrierTrackingUrl = parcel.readString();
        this.shipdateForDisplay = parcel.readString();
        this.estimatedDeliveryTimeForDisplay = parcel.readString();
        this.delayedDeliveryTimeForDisplay = parcel.readString();
        this.serviceTypeDescription = parcel.readString();
        this.status = parcel.readString();
        this.receiptUrl = parcel.readString();
        this.tax = parcel.readString();
        this.subtotal = parcel.readString();
        this.total = parcel.readString();
        this.url = parcel.readString();
        // Decodes the boolean written as a byte: 1 gives true, 0 gives false, and any other byte
        // also gives false.
        if (parcel.readByte() != (byte) 1) {
            z = false;
        }
        this.isCurrentLocation = z;
        // Read last because paymentId is written after the boolean byte.
        this.paymentId = parcel.readString();
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes through the getters rather than the fields, so a buffer-backed model first reads
        // every slot and the parcel carries that data even though the buffer itself is not
        // written. The type is the exception: it has no lazy getter and is written straight from
        // its field, and a null is read back as null.
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeParcelable(getSender(), i);
        parcel.writeParcelable(getReceiver(), i);
        parcel.writeParcelable(getAmount(), i);
        parcel.writeParcelable(getCoordinates(), i);
        parcel.writeParcelable(getPlace(), i);
        parcel.writeParcelable(getMomentsAppFolderPhotos(), i);
        parcel.writeParcelable(getTimeRange(), i);
        parcel.writeParcelable(getPartnerLogo(), i);
        parcel.writeParcelable(getRetailItems(), i);
        parcel.writeParcelable(getReceipt(), i);
        parcel.writeParcelable(getCancelledItems(), i);
        parcel.writeParcelable(getRetailCarrier(), i);
        parcel.writeParcelable(getCommerceOrigin(), i);
        parcel.writeParcelable(getCommerceDestination(), i);
        parcel.writeParcelable(getRetailShipmentItems(), i);
        parcel.writeParcelable(getMessengerCommerceLocation(), i);
        parcel.writeParcelable(getShipment(), i);
        parcel.writeString(getId());
        // getBubbleType never returns null, so the parcel holds an enum constant here even for
        // models that never had a bubble type.
        parcel.writeSerializable(getBubbleType());
        parcel.writeSerializable(getShipmentTrackingEventType());
        parcel.writeString(getTrackingEventTimeForDisplay());
        parcel.writeString(getTrackingEventDescription());
        parcel.writeString(getReceiptId());
        parcel.writeString(getTrackingNumber());
        parcel.writeString(getCarrierTrackingUrl());
        parcel.writeString(getShipdateForDisplay());
        parcel.writeString(getEstimatedDeliveryTimeForDisplay());
        parcel.writeString(getDelayedDeliveryTimeForDisplay());
        parcel.writeString(getServiceTypeDescription());
        parcel.writeString(getStatus());
        parcel.writeString(getReceiptUrl());
        parcel.writeString(getTax());
        parcel.writeString(getSubtotal());
        parcel.writeString(getTotal());
        parcel.writeString(getUrl());
        // Encodes the boolean as 1 or 0 to match the Parcel constructor's byte check.
        parcel.writeByte((byte) (getIsCurrentLocation() ? 1 : 0));
        parcel.writeString(getPaymentId());
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            // The class implements Cloneable, so Object.clone succeeds; the catch only rethrows
            // any throwable unchanged, without wrapping it or declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies each Builder field by reference and binds no buffer, so getters return these values
     * directly, except that the enum getters still replace a null with the unset value.
     */
    private StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel(StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.sender = builder.sender;
        this.receiver = builder.receiver;
        this.amount = builder.amount;
        this.coordinates = builder.coordinates;
        this.place = builder.place;
        this.momentsAppFolderPhotos = builder.momentsAppFolderPhotos;
        this.timeRange = builder.timeRange;
        this.partnerLogo = builder.partnerLogo;
        this.retailItems = builder.retailItems;
        this.receipt = builder.receipt;
        this.cancelledItems = builder.cancelledItems;
        this.retailCarrier = builder.retailCarrier;
        this.commerceOrigin = builder.commerceOrigin;
        this.commerceDestination = builder.commerceDestination;
        this.retailShipmentItems = builder.retailShipmentItems;
        this.messengerCommerceLocation = builder.messengerCommerceLocation;
        this.shipment = builder.shipment;
        this.id = builder.id;
        this.bubbleType = builder.bubbleType;
        this.shipmentTrackingEventType = builder.shipmentTrackingEventType;
        this.trackingEventTimeForDisplay = builder.trackingEventTimeForDisplay;
        this.trackingEventDescription = builder.trackingEventDescription;
        this.receiptId = builder.receiptId;
        this.trackingNumber = builder.trackingNumber;
        this.carrierTrackingUrl = builder.carrierTrackingUrl;
        this.shipdateForDisplay = builder.shipdateForDisplay;
        this.estimatedDeliveryTimeForDisplay = builder.estimatedDeliveryTimeForDisplay;
        this.delayedDeliveryTimeForDisplay = builder.delayedDeliveryTimeForDisplay;
        this.serviceTypeDescription = builder.serviceTypeDescription;
        this.status = builder.status;
        this.receiptUrl = builder.receiptUrl;
        this.tax = builder.tax;
        this.subtotal = builder.subtotal;
        this.total = builder.total;
        this.url = builder.url;
        this.isCurrentLocation = builder.isCurrentLocation;
        this.paymentId = builder.paymentId;
    }

    public final int getTrackingId() {
        return this.trackingId;
    }

    @Nullable
    public final String getPrimaryKey() {
        // The primary key is the id, so this triggers the lazy read of slot 17 when a buffer is
        // bound.
        return getId();
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Delegates to the deserializer class named in the JsonDeserialize annotation for the
        // mapping from GraphQL field names to JSON fields.
        return StoryAttachmentTargetModels_StoryAttachmentTargetFragmentModelDeserializer.getFieldNameToJsonFieldMap();
    }

    @Override
    public final int getGraphQLType() {
        return 772;
    }

    /**
     * Offers each of the seventeen nested models, in slot order and skipping nulls, to the
     * visitor. A result that differs by reference is stored on a copy, so this instance keeps its
     * originals. For example, if only the receiver and the shipment come back as new objects, the
     * copy is made at the receiver step and updated again at the shipment step, and the other
     * fifteen references stay shared. Strings, enums, the boolean and the type are not visited.
     */
    public final GraphQLVisitableModel acceptVisitor(GraphQLModelMutatingVisitor visitor) {
        StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel original = this;
        // Stays null until some nested model is replaced, which is how the method decides at the
        // end whether to return this instance.
        StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel copy = null;
        if (getSender() != null) {
            StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel visitedSender = (StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$SenderModel) visitor.visitModel(getSender());
            // Reference comparison, not equals: a visitor that returns an equal but new object
            // still causes a copy.
            if (getSender() != visitedSender) {
                // ensureCopy receives null only here, at the first possible change; its result is
                // passed into every later call so all replacements go onto the same model.
                copy = (StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel) ModelHelper.ensureCopy(null, this);
                // Setting the field directly means the copy's own getSender returns this value
                // without consulting the shared buffer, because the lazy read only runs while the
                // field is null.
                copy.sender = visitedSender;
            }
        }
        if (getReceiver() != null) {
            StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel visitedReceiver = (StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$ReceiverModel) visitor.visitModel(getReceiver());
            if (getReceiver() != visitedReceiver) {
                // Passing copy, which is still null if the sender was unchanged, lets a receiver
                // change either start the copy or add to the existing one.
                copy = (StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.receiver = visitedReceiver;
            }
        }
        if (getAmount() != null) {
            StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel visitedAmount = (StoryAttachmentTargetModels$PeerToPeerTransferFragmentModel$AmountModel) visitor.visitModel(getAmount());
            if (getAmount() != visitedAmount) {
                copy = (StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.amount = visitedAmount;
            }
        }
        if (getCoordinates() != null) {
            StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel visitedCoordinates = (StoryAttachmentTargetModels$MessageLocationFragmentModel$CoordinatesModel) visitor.visitModel(getCoordinates());
            if (getCoordinates() != visitedCoordinates) {
                copy = (StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.coordinates = visitedCoordinates;
            }
        }
        if (getPlace() != null) {
            StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel visitedPlace = (StoryAttachmentTargetModels$MessageLocationFragmentModel$PlaceModel) visitor.visitModel(getPlace());
            if (getPlace() != visitedPlace) {
                copy = (StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.place = visitedPlace;
            }
        }
        if (getMomentsAppFolderPhotos() != null) {
            StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel visitedPhotos = (StoryAttachmentTargetModels$MomentsAppFolderFragmentModel$MomentsAppFolderPhotosModel) visitor.visitModel(getMomentsAppFolderPhotos());
            if (getMomentsAppFolderPhotos() != visitedPhotos) {
                copy = (StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.momentsAppFolderPhotos = visitedPhotos;
            }
        }
        if (getTimeRange() != null) {
            StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel visitedTimeRange = (StoryAttachmentTargetModels$EventFragmentModel$TimeRangeModel) visitor.visitModel(getTimeRange());
            if (getTimeRange() != visitedTimeRange) {
                copy = (StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.timeRange = visitedTimeRange;
            }
        }
        if (getPartnerLogo() != null) {
            CommerceThreadFragmentsModels$LogoQueryFragmentModel visitedPartnerLogo = (CommerceThreadFragmentsModels$LogoQueryFragmentModel) visitor.visitModel(getPartnerLogo());
            if (getPartnerLogo() != visitedPartnerLogo) {
                copy = (StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.partnerLogo = visitedPartnerLogo;
            }
        }
        if (getRetailItems() != null) {
            CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel visitedRetailItems = (CommerceThreadFragmentsModels$CommerceOrderReceiptBubbleQueryFragmentModel$RetailItemsModel) visitor.visitModel(getRetailItems());
            if (getRetailItems() != visitedRetailItems) {
                copy = (StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.retailItems = visitedRetailItems;
            }
        }
        if (getReceipt() != null) {
            CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel visitedReceipt = (CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel) visitor.visitModel(getReceipt());
            if (getReceipt() != visitedReceipt) {
                copy = (StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.receipt = visitedReceipt;
            }
        }
        if (getCancelledItems() != null) {
            CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel visitedCancelledItems = (CommerceThreadFragmentsModels$CommerceOrderCancellationBubbleQueryFragmentModel$CancelledItemsModel) visitor.visitModel(getCancelledItems());
            if (getCancelledItems() != visitedCancelledItems) {
                copy = (StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.cancelledItems = visitedCancelledItems;
            }
        }
        if (getRetailCarrier() != null) {
            CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel visitedRetailCarrier = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailCarrierModel) visitor.visitModel(getRetailCarrier());
            if (getRetailCarrier() != visitedRetailCarrier) {
                copy = (StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.retailCarrier = visitedRetailCarrier;
            }
        }
        if (getCommerceOrigin() != null) {
            CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel visitedCommerceOrigin = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) visitor.visitModel(getCommerceOrigin());
            if (getCommerceOrigin() != visitedCommerceOrigin) {
                copy = (StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.commerceOrigin = visitedCommerceOrigin;
            }
        }
        if (getCommerceDestination() != null) {
            CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel visitedCommerceDestination = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) visitor.visitModel(getCommerceDestination());
            if (getCommerceDestination() != visitedCommerceDestination) {
                copy = (StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.commerceDestination = visitedCommerceDestination;
            }
        }
        if (getRetailShipmentItems() != null) {
            CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel visitedRetailShipmentItems = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel$RetailShipmentItemsModel) visitor.visitModel(getRetailShipmentItems());
            if (getRetailShipmentItems() != visitedRetailShipmentItems) {
                copy = (StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.retailShipmentItems = visitedRetailShipmentItems;
            }
        }
        if (getMessengerCommerceLocation() != null) {
            CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel visitedMessengerCommerceLocation = (CommerceThreadFragmentsModels$CommerceLocationQueryFragmentModel) visitor.visitModel(getMessengerCommerceLocation());
            if (getMessengerCommerceLocation() != visitedMessengerCommerceLocation) {
                copy = (StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.messengerCommerceLocation = visitedMessengerCommerceLocation;
            }
        }
        if (getShipment() != null) {
            CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel visitedShipment = (CommerceThreadFragmentsModels$CommerceShipmentBubbleQueryFragmentModel) visitor.visitModel(getShipment());
            if (getShipment() != visitedShipment) {
                copy = (StoryAttachmentTargetModels$StoryAttachmentTargetFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.shipment = visitedShipment;
            }
        }
        // When nothing changed the visited instance itself is returned, so a caller can spot a
        // no-op by reference.
        return copy != null ? copy : original;
    }

    /**
     * Serializes this model as one table of 38 slots and returns its offset. Every child table,
     * string and enum is created first, because the offsets a table refers to must exist before
     * startObject opens it. The slot indices below must match the ones the getters and
     * initFromMutableFlatBuffer read, and calling through the getters copies lazily read values
     * from any bound buffer into the new one.
     */
    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        int senderOffset = flatBufferBuilder.createFlattenable(getSender());
        int receiverOffset = flatBufferBuilder.createFlattenable(getReceiver());
        int amountOffset = flatBufferBuilder.createFlattenable(getAmount());
        int coordinatesOffset = flatBufferBuilder.createFlattenable(getCoordinates());
        int placeOffset = flatBufferBuilder.createFlattenable(getPlace());
        int momentsAppFolderPhotosOffset = flatBufferBuilder.createFlattenable(getMomentsAppFolderPhotos());
        int timeRangeOffset = flatBufferBuilder.createFlattenable(getTimeRange());
        int partnerLogoOffset = flatBufferBuilder.createFlattenable(getPartnerLogo());
        int retailItemsOffset = flatBufferBuilder.createFlattenable(getRetailItems());
        int receiptOffset = flatBufferBuilder.createFlattenable(getReceipt());
        int cancelledItemsOffset = flatBufferBuilder.createFlattenable(getCancelledItems());
        int retailCarrierOffset = flatBufferBuilder.createFlattenable(getRetailCarrier());
        int commerceOriginOffset = flatBufferBuilder.createFlattenable(getCommerceOrigin());
        int commerceDestinationOffset = flatBufferBuilder.createFlattenable(getCommerceDestination());
        int retailShipmentItemsOffset = flatBufferBuilder.createFlattenable(getRetailShipmentItems());
        int messengerCommerceLocationOffset = flatBufferBuilder.createFlattenable(getMessengerCommerceLocation());
        int shipmentOffset = flatBufferBuilder.createFlattenable(getShipment());
        // The id goes to slot 17, the slot getId and getPrimaryKey read after the model is bound
        // again.
        int idOffset = flatBufferBuilder.createString(getId());
        // Passes the getter's non-null value, so the unset fallback is what gets stored when no
        // bubble type was set.
        int bubbleTypeOffset = flatBufferBuilder.createEnum(getBubbleType());
        int shipmentTrackingEventTypeOffset = flatBufferBuilder.createEnum(getShipmentTrackingEventType());
        int trackingEventTimeForDisplayOffset = flatBufferBuilder.createString(getTrackingEventTimeForDisplay());
        int trackingEventDescriptionOffset = flatBufferBuilder.createString(getTrackingEventDescription());
        int receiptIdOffset = flatBufferBuilder.createString(getReceiptId());
        int trackingNumberOffset = flatBufferBuilder.createString(getTrackingNumber());
        int carrierTrackingUrlOffset = flatBufferBuilder.createString(getCarrierTrackingUrl());
        int shipdateForDisplayOffset = flatBufferBuilder.createString(getShipdateForDisplay());
        int estimatedDeliveryTimeForDisplayOffset = flatBufferBuilder.createString(getEstimatedDeliveryTimeForDisplay());
        int delayedDeliveryTimeForDisplayOffset = flatBufferBuilder.createString(getDelayedDeliveryTimeForDisplay());
        int serviceTypeDescriptionOffset = flatBufferBuilder.createString(getServiceTypeDescription());
        int statusOffset = flatBufferBuilder.createString(getStatus());
        int receiptUrlOffset = flatBufferBuilder.createString(getReceiptUrl());
        int taxOffset = flatBufferBuilder.createString(getTax());
        int subtotalOffset = flatBufferBuilder.createString(getSubtotal());
        int totalOffset = flatBufferBuilder.createString(getTotal());
        int urlOffset = flatBufferBuilder.createString(getUrl());
        int paymentIdOffset = flatBufferBuilder.createString(getPaymentId());
        // The type is stored by name, and initFromMutableFlatBuffer rebuilds a GraphQLObjectType
        // from that string; a null type passes null to createString.
        int typeNameOffset = flatBufferBuilder.createString(this.graphqlObjectType != null ? this.graphqlObjectType.getName() : null);
        // 38 slots, indices 0 to 37; adding a field means raising this count and using the new
        // index consistently in the getter, here, and in initFromMutableFlatBuffer if it is read
        // at bind time.
        flatBufferBuilder.startObject(38);
        flatBufferBuilder.addReference(0, senderOffset);
        flatBufferBuilder.addReference(1, receiverOffset);
        flatBufferBuilder.addReference(2, amountOffset);
        flatBufferBuilder.addReference(3, coordinatesOffset);
        flatBufferBuilder.addReference(4, placeOffset);
        flatBufferBuilder.addReference(5, momentsAppFolderPhotosOffset);
        flatBufferBuilder.addReference(6, timeRangeOffset);
        flatBufferBuilder.addReference(7, partnerLogoOffset);
        flatBufferBuilder.addReference(8, retailItemsOffset);
        flatBufferBuilder.addReference(9, receiptOffset);
        flatBufferBuilder.addReference(10, cancelledItemsOffset);
        flatBufferBuilder.addReference(11, retailCarrierOffset);
        flatBufferBuilder.addReference(12, commerceOriginOffset);
        flatBufferBuilder.addReference(13, commerceDestinationOffset);
        flatBufferBuilder.addReference(14, retailShipmentItemsOffset);
        flatBufferBuilder.addReference(15, messengerCommerceLocationOffset);
        flatBufferBuilder.addReference(16, shipmentOffset);
        flatBufferBuilder.addReference(17, idOffset);
        flatBufferBuilder.addReference(18, bubbleTypeOffset);
        flatBufferBuilder.addReference(19, shipmentTrackingEventTypeOffset);
        flatBufferBuilder.addReference(20, trackingEventTimeForDisplayOffset);
        flatBufferBuilder.addReference(21, trackingEventDescriptionOffset);
        flatBufferBuilder.addReference(22, receiptIdOffset);
        flatBufferBuilder.addReference(23, trackingNumberOffset);
        flatBufferBuilder.addReference(24, carrierTrackingUrlOffset);
        flatBufferBuilder.addReference(25, shipdateForDisplayOffset);
        flatBufferBuilder.addReference(26, estimatedDeliveryTimeForDisplayOffset);
        flatBufferBuilder.addReference(27, delayedDeliveryTimeForDisplayOffset);
        flatBufferBuilder.addReference(28, serviceTypeDescriptionOffset);
        flatBufferBuilder.addReference(29, statusOffset);
        flatBufferBuilder.addReference(30, receiptUrlOffset);
        flatBufferBuilder.addReference(31, taxOffset);
        flatBufferBuilder.addReference(32, subtotalOffset);
        flatBufferBuilder.addReference(33, totalOffset);
        flatBufferBuilder.addReference(34, urlOffset);
        // The boolean is stored inline rather than by reference, and initFromMutableFlatBuffer
        // reads it back with getBoolean.
        flatBufferBuilder.addBoolean(35, this.isCurrentLocation);
        flatBufferBuilder.addReference(36, paymentIdOffset);
        // Slot 37 holds the type name, the only slot with no lazy getter.
        flatBufferBuilder.addReference(37, typeNameOffset);
        // Closes the table; the returned offset is what the caller uses to refer to this model.
        return flatBufferBuilder.endObject();
    }

    /**
     * Binds this model to a table in a buffer. Only the buffer, the position, the boolean and the
     * type are set here; other fields are not cleared, so on a model that already holds values
     * those values keep taking precedence over the buffer's.
     */
    public final void initFromMutableFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
        this.mutableFlatBuffer = mutableFlatBuffer;
        this.positionInMutableFlatBuffer = position;
        // Copied now because getIsCurrentLocation never reads the buffer.
        this.isCurrentLocation = mutableFlatBuffer.getBoolean(position, 35);
        // Slot 37 is read only here, since getGraphQLObjectType has no lazy path.
        String typeName = mutableFlatBuffer.getString(position, 37);
        // An absent name leaves any existing type in place rather than clearing it.
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    // Rethrows any throwable without declaring it, used by clone().
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), so their code visibly ends in a throw.
        throw (T) thrown;
    }
}
