/*
 * Models one event record that can be filled in four ways: from JSON through the generated
 * serializer and deserializer named in its annotations, from a builder, from an Android Parcel, or
 * by binding it to a position inside a MutableFlatBuffer. Once bound, a(MutableFlatBuffer, int)
 * copies the boolean and long slots at once, while each object, string and enum getter reads its
 * numbered slot on first use and caches the result in its field. a(FlatBufferBuilder) writes the
 * same 33 slot numbers back out, so the getters, the reader and the writer must agree on every
 * slot index. writeToParcel and the Parcel constructor form a second, strictly ordered format. The
 * two visitor methods let callers inspect a few fields or replace child models with copy-on-change
 * semantics.
 */
package com.facebook.events.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.api.graphql.SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.flatbuffers.MutableFlattenable;
import com.facebook.graphql.enums.GraphQLConnectionStyle;
import com.facebook.graphql.enums.GraphQLEventActionStyle;
import com.facebook.graphql.enums.GraphQLEventGuestStatus;
import com.facebook.graphql.enums.GraphQLEventPrivacyType;
import com.facebook.graphql.enums.GraphQLEventType;
import com.facebook.graphql.enums.GraphQLEventVisibility;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.modelutil.ModelHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelMutatingVisitor;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Jackson hands deserialization and serialization of this type to the two generated classes named
 * in these annotations. The deserializer's static field map is also what
 * getGraphQLFieldNameToJsonFieldMap and getJsonFields expose.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = EventsGraphQLModels_SuggestedEventCutModel_EventsModel_NodesModelDeserializer.class)
@JsonSerialize(using = EventsGraphQLModels_SuggestedEventCutModel_EventsModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel implements EventsGraphQLInterfaces$EventCommonFragment, EventsGraphQLInterfaces$SuggestedEventCut$Events$Nodes, Flattenable, MutableFlattenable, Cloneable {
    /**
     * Parcelable factory required by the Android Parcel contract. Because it is a separate class,
     * it can reach the package-private marker constructor but not the private Parcel constructor.
     */
    public static final Parcelable.Creator<EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel> CREATOR = new EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel$1();
    /**
     * Backing buffer. It is null for instances built from a builder, a Parcel or the no-arg
     * constructor, and then every getter returns its field as stored, except that the enum getters
     * still replace null with their unset constant. Only a(MutableFlatBuffer, int) sets it,
     * together with the position.
     */
    private MutableFlatBuffer mutableFlatBuffer;
    /**
     * Offset of this object's table within mutableFlatBuffer; every lazy read pairs it with a slot
     * number from 0 to 32.
     */
    private int positionInMutableFlatBuffer;
    /**
     * Public, and set to 0 by both field-setting constructors; nothing else shown changes it, and
     * getTrackingId just returns it.
     */
    public int trackingId;
    /**
     * Package-private, unlike the other fields, and never read lazily. It comes from slot 32
     * inside a(MutableFlatBuffer, int), from the first Parcel entry, or from the builder.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("action_style")
    @Nullable
    private GraphQLEventActionStyle actionStyle;
    /**
     * Like the other boolean fields and the long creation time, this is not read lazily.
     * a(MutableFlatBuffer, int) loads it from slot 20 when the buffer is bound, so its getter is a
     * plain field read.
     */
    @JsonProperty("can_guests_invite_friends")
    private boolean canGuestsInviteFriends;
    @JsonProperty("connection_style")
    @Nullable
    private GraphQLConnectionStyle connectionStyle;
    @JsonProperty("cover_photo")
    @Nullable
    private EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel coverPhoto;
    @JsonProperty("created_for_group")
    @Nullable
    private EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel createdForGroup;
    /**
     * Slot 26, written and read with a default of 0L, so an absent value reads back as 0.
     */
    @JsonProperty("creation_time")
    private long creationTime;
    @JsonProperty("eventCategoryLabel")
    @Nullable
    private EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel eventCategoryLabel;
    @JsonProperty("event_creator")
    @Nullable
    private EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel eventCreator;
    @JsonProperty("event_description")
    @Nullable
    private CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel eventDescription;
    @JsonProperty("event_hosts")
    @Nullable
    private EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel eventHosts;
    @JsonProperty("event_place")
    @Nullable
    private EventsGraphQLModels$EventPlaceModel eventPlace;
    @JsonProperty("event_privacy_type")
    @Nullable
    private GraphQLEventPrivacyType eventPrivacyType;
    @JsonProperty("event_type")
    @Nullable
    private GraphQLEventType eventType;
    @JsonProperty("event_viewer_capability")
    @Nullable
    private EventsGraphQLModels$EventViewerCapabilityModel eventViewerCapability;
    @JsonProperty("event_visibility")
    @Nullable
    private GraphQLEventVisibility eventVisibility;
    @JsonProperty("friendEventMaybesFirst5")
    @Nullable
    private EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model friendEventMaybesFirst5;
    @JsonProperty("friendEventMembersFirst5")
    @Nullable
    private EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model friendEventMembersFirst5;
    @JsonProperty("id")
    @Nullable
    private String id;
    @JsonProperty("is_all_day")
    private boolean isAllDay;
    @JsonProperty("is_canceled")
    private boolean isCanceled;
    @JsonProperty("is_privacy_locked")
    private boolean isPrivacyLocked;
    @JsonProperty("is_scheduled")
    private boolean isScheduled;
    @JsonProperty("name")
    @Nullable
    private String name;
    @JsonProperty("parent_group")
    @Nullable
    private EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel parentGroup;
    @JsonProperty("profile_picture")
    @Nullable
    private CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
    @JsonProperty("saved_collection")
    @Nullable
    private SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel savedCollection;
    @JsonProperty("suggested_event_context_sentence")
    @Nullable
    private EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel$SuggestedEventContextSentenceModel suggestedEventContextSentence;
    @JsonProperty("time_range")
    @Nullable
    private EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel timeRange;
    @JsonProperty("url")
    @Nullable
    private String url;
    @JsonProperty("viewer_guest_status")
    @Nullable
    private GraphQLEventGuestStatus viewerGuestStatus;
    /**
     * May stay null until getViewerInviters runs; that getter replaces null with an empty list and
     * caches it.
     */
    @JsonProperty("viewer_inviters")
    @Nullable
    private ImmutableList<EventsGraphQLModels$UserInEventFragmentModel> viewerInviters;
    @JsonProperty("viewer_saved_state")
    @Nullable
    private GraphQLSavedState viewerSavedState;

    /**
     * The marker byte is ignored. Package-private access lets the CREATOR class in this package
     * reach the private Parcel constructor through this one.
     */
    EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    /**
     * Null unless a(MutableFlatBuffer, int) has bound this model to a buffer.
     */
    @Nullable
    public final MutableFlatBuffer getMutableFlatBuffer() {
        return this.mutableFlatBuffer;
    }

    public final int getPositionInMutableFlatBuffer() {
        return this.positionInMutableFlatBuffer;
    }

    /**
     * Goes through a fresh builder, so every field starts with whatever that builder holds and no
     * buffer is attached.
     */
    public EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel() {
        this(new EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel$Builder());
    }

    /**
     * Plain field read with no buffer lookup, because the type name is decoded eagerly from slot
     * 32 when the buffer is bound.
     */
    @Override
    @Nullable
    public final GraphQLObjectType getGraphQLObjectType() {
        return this.graphqlObjectType;
    }

    // No fields can be read or written by name on this model.
    public final Object a(String fieldName) {
        return null;
    }

    public final void a(String fieldName, Object value, boolean flag) {
    }

    /**
     * Lazy getter for slot 0. With a buffer attached and the field still null, it decodes the
     * child model from the buffer and caches it, so later calls return the same instance. When the
     * slot itself is empty, the field stays null and the buffer is consulted again on every call.
     * The other object and string getters below follow this pattern with their own slot numbers.
     */
    @Override
    @JsonGetter("event_place")
    @Nullable
    public final EventsGraphQLModels$EventPlaceModel getEventPlace() {
        if (this.mutableFlatBuffer != null && this.eventPlace == null) {
            this.eventPlace = this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 0, EventsGraphQLModels$EventPlaceModel.class);
        }
        return this.eventPlace;
    }

    /**
     * Slot 1, decoded as an image-fields model on first access and cached afterwards.
     */
    @Override
    @JsonGetter("profile_picture")
    @Nullable
    public final CommonGraphQLModels$DefaultImageFieldsModel getProfilePicture() {
        if (this.mutableFlatBuffer != null && this.profilePicture == null) {
            this.profilePicture = this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 1, CommonGraphQLModels$DefaultImageFieldsModel.class);
        }
        return this.profilePicture;
    }

    /**
     * Slot 2; decoded once and then served from the field.
     */
    @Override
    @JsonGetter("time_range")
    @Nullable
    public final EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel getTimeRange() {
        if (this.mutableFlatBuffer != null && this.timeRange == null) {
            this.timeRange = this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 2, EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel.class);
        }
        return this.timeRange;
    }

    /**
     * Slot 3, cached after the first non-null read.
     */
    @Override
    @JsonGetter("cover_photo")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel getCoverPhoto() {
        if (this.mutableFlatBuffer != null && this.coverPhoto == null) {
            this.coverPhoto = this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 3, EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel.class);
        }
        return this.coverPhoto;
    }

    /**
     * Slot 4, same lazy caching as the getters above.
     */
    @Override
    @JsonGetter("event_hosts")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel getEventHosts() {
        if (this.mutableFlatBuffer != null && this.eventHosts == null) {
            this.eventHosts = this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 4, EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel.class);
        }
        return this.eventHosts;
    }

    /**
     * Slot 5. Because the cached instance is returned on later calls, the mutating visitor's
     * reference comparison sees the same object it handed to the visitor.
     */
    @Override
    @JsonGetter("event_description")
    @Nullable
    public final CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel getEventDescription() {
        if (this.mutableFlatBuffer != null && this.eventDescription == null) {
            this.eventDescription = this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 5, CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class);
        }
        return this.eventDescription;
    }

    /**
     * Slot 6, decoded lazily and cached.
     */
    @Override
    @JsonGetter("event_viewer_capability")
    @Nullable
    public final EventsGraphQLModels$EventViewerCapabilityModel getEventViewerCapability() {
        if (this.mutableFlatBuffer != null && this.eventViewerCapability == null) {
            this.eventViewerCapability = this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 6, EventsGraphQLModels$EventViewerCapabilityModel.class);
        }
        return this.eventViewerCapability;
    }

    /**
     * Reads slot 7 as a list of child models and wraps it in an ImmutableList. Unlike the
     * single-object getters, it never returns null.
     */
    @Override
    @JsonGetter("viewer_inviters")
    @Nonnull
    public final ImmutableList<EventsGraphQLModels$UserInEventFragmentModel> getViewerInviters() {
        if (this.mutableFlatBuffer != null && this.viewerInviters == null) {
            this.viewerInviters = ImmutableListHelper.toImmutableList(this.mutableFlatBuffer.getFlattenableList(this.positionInMutableFlatBuffer, 7, EventsGraphQLModels$UserInEventFragmentModel.class));
        }
        // Reached when no buffer is attached or the conversion yielded null. Caching the empty
        // list here means writeToParcel, a(FlatBufferBuilder) and both visitors always receive a
        // non-null list.
        if (this.viewerInviters == null) {
            this.viewerInviters = ImmutableList.of();
        }
        return this.viewerInviters;
    }

    /**
     * Slot 8, lazy and cached.
     */
    @Override
    @JsonGetter("saved_collection")
    @Nullable
    public final SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel getSavedCollection() {
        if (this.mutableFlatBuffer != null && this.savedCollection == null) {
            this.savedCollection = this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 8, SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel.class);
        }
        return this.savedCollection;
    }

    /**
     * Slot 9, lazy and cached.
     */
    @Override
    @JsonGetter("created_for_group")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel getCreatedForGroup() {
        if (this.mutableFlatBuffer != null && this.createdForGroup == null) {
            this.createdForGroup = this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 9, EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel.class);
        }
        return this.createdForGroup;
    }

    /**
     * Slot 10, lazy and cached.
     */
    @Override
    @JsonGetter("parent_group")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel getParentGroup() {
        if (this.mutableFlatBuffer != null && this.parentGroup == null) {
            this.parentGroup = this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 10, EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel.class);
        }
        return this.parentGroup;
    }

    /**
     * Slot 11, lazy and cached.
     */
    @Override
    @JsonGetter("friendEventMaybesFirst5")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model getFriendEventMaybesFirst5() {
        if (this.mutableFlatBuffer != null && this.friendEventMaybesFirst5 == null) {
            this.friendEventMaybesFirst5 = this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 11, EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model.class);
        }
        return this.friendEventMaybesFirst5;
    }

    /**
     * Slot 12, lazy and cached.
     */
    @Override
    @JsonGetter("friendEventMembersFirst5")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model getFriendEventMembersFirst5() {
        if (this.mutableFlatBuffer != null && this.friendEventMembersFirst5 == null) {
            this.friendEventMembersFirst5 = this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 12, EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model.class);
        }
        return this.friendEventMembersFirst5;
    }

    /**
     * Slot 13, lazy and cached.
     */
    @Override
    @JsonGetter("eventCategoryLabel")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel getEventCategoryLabel() {
        if (this.mutableFlatBuffer != null && this.eventCategoryLabel == null) {
            this.eventCategoryLabel = this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 13, EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel.class);
        }
        return this.eventCategoryLabel;
    }

    /**
     * Slot 14, lazy and cached.
     */
    @Override
    @JsonGetter("event_creator")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel getEventCreator() {
        if (this.mutableFlatBuffer != null && this.eventCreator == null) {
            this.eventCreator = this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 14, EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel.class);
        }
        return this.eventCreator;
    }

    /**
     * Slot 15, the last object slot; slots 16 onward hold enums, strings and scalars.
     */
    @Override
    @JsonGetter("suggested_event_context_sentence")
    @Nullable
    public final EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel$SuggestedEventContextSentenceModel getSuggestedEventContextSentence() {
        if (this.mutableFlatBuffer != null && this.suggestedEventContextSentence == null) {
            this.suggestedEventContextSentence = this.mutableFlatBuffer.getFlattenable(this.positionInMutableFlatBuffer, 15, EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel$SuggestedEventContextSentenceModel.class);
        }
        return this.suggestedEventContextSentence;
    }

    /**
     * Enum getter for slot 16. The slot holds the enum as a string, which fromString converts on
     * first access. If no buffer is attached or the conversion yields null, the
     * UNSET_OR_UNRECOGNIZED_ENUM_VALUE constant is cached instead. So, despite the annotation,
     * this never returns null and reads the buffer at most once.
     */
    @Override
    @JsonGetter("event_type")
    @Nullable
    public final GraphQLEventType getEventType() {
        if (this.mutableFlatBuffer != null && this.eventType == null) {
            this.eventType = GraphQLEventType.fromString(this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 16));
        }
        // The fallback also covers builder-made and Parcel-made models whose enum field is null.
        // It ensures writeSerializable and createEnum always receive a constant.
        if (this.eventType == null) {
            this.eventType = GraphQLEventType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.eventType;
    }

    /**
     * Slot 17, same string-to-enum conversion with the unset fallback.
     */
    @Override
    @JsonGetter("viewer_guest_status")
    @Nullable
    public final GraphQLEventGuestStatus getViewerGuestStatus() {
        if (this.mutableFlatBuffer != null && this.viewerGuestStatus == null) {
            this.viewerGuestStatus = GraphQLEventGuestStatus.fromString(this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 17));
        }
        if (this.viewerGuestStatus == null) {
            this.viewerGuestStatus = GraphQLEventGuestStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.viewerGuestStatus;
    }

    /**
     * Slot 18 holds the string directly, so there is no enum conversion. A missing string stays
     * null and is looked up again on the next call.
     */
    @Override
    @JsonGetter("url")
    @Nullable
    public final String getUrl() {
        if (this.mutableFlatBuffer != null && this.url == null) {
            this.url = this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 18);
        }
        return this.url;
    }

    /**
     * Slot 19, enum with unset fallback. Slots 20 and 21 are the two booleans, which is why the
     * next enum getter jumps to slot 22.
     */
    @Override
    @JsonGetter("event_visibility")
    @Nullable
    public final GraphQLEventVisibility getEventVisibility() {
        if (this.mutableFlatBuffer != null && this.eventVisibility == null) {
            this.eventVisibility = GraphQLEventVisibility.fromString(this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 19));
        }
        if (this.eventVisibility == null) {
            this.eventVisibility = GraphQLEventVisibility.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.eventVisibility;
    }

    /**
     * Plain field read. The value came from slot 20 when the buffer was bound, or from the builder
     * or the Parcel.
     */
    @JsonGetter("can_guests_invite_friends")
    public final boolean getCanGuestsInviteFriends() {
        return this.canGuestsInviteFriends;
    }

    /**
     * Slot 21, loaded eagerly like the other booleans.
     */
    @Override
    @JsonGetter("is_privacy_locked")
    public final boolean getIsPrivacyLocked() {
        return this.isPrivacyLocked;
    }

    /**
     * Slot 22, converted from its string with the unset fallback.
     */
    @Override
    @JsonGetter("event_privacy_type")
    @Nullable
    public final GraphQLEventPrivacyType getEventPrivacyType() {
        if (this.mutableFlatBuffer != null && this.eventPrivacyType == null) {
            this.eventPrivacyType = GraphQLEventPrivacyType.fromString(this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 22));
        }
        if (this.eventPrivacyType == null) {
            this.eventPrivacyType = GraphQLEventPrivacyType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.eventPrivacyType;
    }

    /**
     * Slot 23, converted from its string with the unset fallback.
     */
    @Override
    @JsonGetter("connection_style")
    @Nullable
    public final GraphQLConnectionStyle getConnectionStyle() {
        if (this.mutableFlatBuffer != null && this.connectionStyle == null) {
            this.connectionStyle = GraphQLConnectionStyle.fromString(this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 23));
        }
        if (this.connectionStyle == null) {
            this.connectionStyle = GraphQLConnectionStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.connectionStyle;
    }

    /**
     * Slot 24, enum with unset fallback. Slots 25 to 27 that follow are scalars loaded eagerly.
     */
    @Override
    @JsonGetter("action_style")
    @Nullable
    public final GraphQLEventActionStyle getActionStyle() {
        if (this.mutableFlatBuffer != null && this.actionStyle == null) {
            this.actionStyle = GraphQLEventActionStyle.fromString(this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 24));
        }
        if (this.actionStyle == null) {
            this.actionStyle = GraphQLEventActionStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.actionStyle;
    }

    /**
     * Slot 25, loaded when the buffer is bound.
     */
    @Override
    @JsonGetter("is_scheduled")
    public final boolean getIsScheduled() {
        return this.isScheduled;
    }

    /**
     * Slot 26; 0 when the buffer has no value there.
     */
    @Override
    @JsonGetter("creation_time")
    public final long getCreationTime() {
        return this.creationTime;
    }

    /**
     * Slot 27, loaded when the buffer is bound.
     */
    @Override
    @JsonGetter("is_canceled")
    public final boolean getIsCanceled() {
        return this.isCanceled;
    }

    /**
     * Slot 28, lazy and cached. getPrimaryKey delegates here, so a model without an id has no
     * primary key.
     */
    @Override
    @JsonGetter("id")
    @Nullable
    public final String getId() {
        if (this.mutableFlatBuffer != null && this.id == null) {
            this.id = this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 28);
        }
        return this.id;
    }

    /**
     * Slot 29, converted from its string with the unset fallback.
     */
    @Override
    @JsonGetter("viewer_saved_state")
    @Nullable
    public final GraphQLSavedState getViewerSavedState() {
        if (this.mutableFlatBuffer != null && this.viewerSavedState == null) {
            this.viewerSavedState = GraphQLSavedState.fromString(this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 29));
        }
        if (this.viewerSavedState == null) {
            this.viewerSavedState = GraphQLSavedState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.viewerSavedState;
    }

    /**
     * Slot 30, lazy and cached like the url.
     */
    @Override
    @JsonGetter("name")
    @Nullable
    public final String getName() {
        if (this.mutableFlatBuffer != null && this.name == null) {
            this.name = this.mutableFlatBuffer.getString(this.positionInMutableFlatBuffer, 30);
        }
        return this.name;
    }

    /**
     * Slot 31, loaded eagerly.
     */
    @Override
    @JsonGetter("is_all_day")
    public final boolean getIsAllDay() {
        return this.isAllDay;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one method without the other shifts every later read onto the wrong value. No
     * buffer is attached, so the getters afterwards return these fields directly.
     */
    private EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel(Parcel parcel) {
        // Starts true and is cleared below unless the final byte is 1, the same test the other
        // booleans apply inline.
        boolean allDay = true;
        this.trackingId = 0;
        // Each child is read with its own class's loader so readParcelable can locate its CREATOR.
        // A null written by writeParcelable comes back as null.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.eventPlace = (EventsGraphQLModels$EventPlaceModel) parcel.readParcelable(EventsGraphQLModels$EventPlaceModel.class.getClassLoader());
        this.profilePicture = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
        this.timeRange = (EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel) parcel.readParcelable(EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel.class.getClassLoader());
        this.coverPhoto = (EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel.class.getClassLoader());
        this.eventHosts = (EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel.class.getClassLoader());
        this.eventDescription = (CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class.getClassLoader());
        this.eventViewerCapability = (EventsGraphQLModels$EventViewerCapabilityModel) parcel.readParcelable(EventsGraphQLModels$EventViewerCapabilityModel.class.getClassLoader());
        // writeToParcel stores this with writeList. readArrayList with the element class loader
        // restores the elements, which are then wrapped as an ImmutableList.
        this.viewerInviters = ImmutableListHelper.toImmutableList(parcel.readArrayList(EventsGraphQLModels$UserInEventFragmentModel.class.getClassLoader()));
        this.savedCollection = (SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel) parcel.readParcelable(SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel.class.getClassLoader());
        this.createdForGroup = (EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel.class.getClassLoader());
        this.parentGroup = (EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel.class.getClassLoader());
        this.friendEventMaybesFirst5 = (EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model.class.getClassLoader());
        this.friendEventMembersFirst5 = (EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model.class.getClassLoader());
        this.eventCategoryLabel = (EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel.class.getClassLoader());
        this.eventCreator = (EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel.class.getClassLoader());
        this.suggestedEventContextSentence = (EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel$SuggestedEventContextSentenceModel) parcel.readParcelable(EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel$SuggestedEventContextSentenceModel.class.getClassLoader());
        // Enum values travel as Java-serialized objects. writeToParcel never writes null here,
        // because the enum getters substitute the unset constant.
        this.eventType = (GraphQLEventType) parcel.readSerializable();
        this.viewerGuestStatus = (GraphQLEventGuestStatus) parcel.readSerializable();
        // Strings may be null; readString returns null for a null written by writeString.
        this.url = parcel.readString();
        this.eventVisibility = (GraphQLEventVisibility) parcel.readSerializable();
        // Booleans take one byte each: exactly 1 means true, and any other byte means false.
        this.canGuestsInviteFriends = parcel.readByte() == (byte) 1;
        this.isPrivacyLocked = parcel.readByte() == (byte) 1;
        this.eventPrivacyType = (GraphQLEventPrivacyType) parcel.readSerializable();
        this.connectionStyle = (GraphQLConnectionStyle) parcel.readSerializable();
        this.actionStyle = (GraphQLEventActionStyle) parcel.readSerializable();
        this.isScheduled = parcel.readByte() == (byte) 1;
        // Read with readLong to match writeLong; any change of width must happen on both sides.
        this.creationTime = parcel.readLong();
        this.isCanceled = parcel.readByte() == (byte) 1;
        this.id = parcel.readString();
        this.viewerSavedState = (GraphQLSavedState) parcel.readSerializable();
        this.name = parcel.readString();
        // Same 1-or-other test as the booleans above, written as a branch. This is the last byte
        // writeToParcel writes.
        if (parcel.readByte() != (byte) 1) {
            allDay = false;
        }
        this.isAllDay = allDay;
    }

    /**
     * Returns 0: the parcelled contents declare no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes through the getters rather than the fields, so a buffer-backed model is fully decoded
     * first. The parcel therefore carries plain values that the Parcel constructor can restore
     * without a buffer. The write order is the Parcel constructor's read order and must change
     * together with it.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Holds 1 unless isAllDay is false, giving the same 1/0 byte encoding as the inline
        // ternaries above.
        int allDayByte = 1;
        // Written from the field, since its getter adds nothing. The Parcel constructor reads this
        // entry first.
        parcel.writeParcelable(this.graphqlObjectType, flags);
        parcel.writeParcelable(getEventPlace(), flags);
        parcel.writeParcelable(getProfilePicture(), flags);
        parcel.writeParcelable(getTimeRange(), flags);
        parcel.writeParcelable(getCoverPhoto(), flags);
        parcel.writeParcelable(getEventHosts(), flags);
        parcel.writeParcelable(getEventDescription(), flags);
        parcel.writeParcelable(getEventViewerCapability(), flags);
        // getViewerInviters never returns null, so a list is always written, empty when there are
        // no inviters.
        parcel.writeList(getViewerInviters());
        parcel.writeParcelable(getSavedCollection(), flags);
        parcel.writeParcelable(getCreatedForGroup(), flags);
        parcel.writeParcelable(getParentGroup(), flags);
        parcel.writeParcelable(getFriendEventMaybesFirst5(), flags);
        parcel.writeParcelable(getFriendEventMembersFirst5(), flags);
        parcel.writeParcelable(getEventCategoryLabel(), flags);
        parcel.writeParcelable(getEventCreator(), flags);
        parcel.writeParcelable(getSuggestedEventContextSentence(), flags);
        // The enum getters never return null, so each of these serializable entries holds an
        // actual constant.
        parcel.writeSerializable(getEventType());
        parcel.writeSerializable(getViewerGuestStatus());
        parcel.writeString(getUrl());
        parcel.writeSerializable(getEventVisibility());
        parcel.writeByte((byte) (getCanGuestsInviteFriends() ? 1 : 0));
        parcel.writeByte((byte) (getIsPrivacyLocked() ? 1 : 0));
        parcel.writeSerializable(getEventPrivacyType());
        parcel.writeSerializable(getConnectionStyle());
        parcel.writeSerializable(getActionStyle());
        parcel.writeByte((byte) (getIsScheduled() ? 1 : 0));
        parcel.writeLong(getCreationTime());
        parcel.writeByte((byte) (getIsCanceled() ? 1 : 0));
        parcel.writeString(getId());
        parcel.writeSerializable(getViewerSavedState());
        parcel.writeString(getName());
        if (!getIsAllDay()) {
            allDayByte = 0;
        }
        parcel.writeByte((byte) allDayByte);
    }

    /**
     * Object.clone makes a shallow copy: the clone shares the buffer reference, position, cached
     * child models and lists with this instance. Because Cloneable is implemented,
     * CloneNotSupportedException does not arise, and the catch exists to satisfy the
     * checked-exception rule.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            // rethrow always throws, so no value is ever returned. The leading throw lets the
            // compiler see that this path ends without a return statement.
            throw rethrow(throwable);
        }
    }

    /**
     * Copies every value from the builder, taking the inviter list reference as is. No buffer is
     * attached, so each getter returns these fields. The exceptions are the enum getters, which
     * replace a null with the unset constant, and getViewerInviters, which replaces a null list
     * with an empty one on first call.
     */
    private EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel(EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel$Builder builder) {
        this.trackingId = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.eventPlace = builder.eventPlace;
        this.profilePicture = builder.profilePicture;
        this.timeRange = builder.timeRange;
        this.coverPhoto = builder.coverPhoto;
        this.eventHosts = builder.eventHosts;
        this.eventDescription = builder.eventDescription;
        this.eventViewerCapability = builder.eventViewerCapability;
        this.viewerInviters = builder.viewerInviters;
        this.savedCollection = builder.savedCollection;
        this.createdForGroup = builder.createdForGroup;
        this.parentGroup = builder.parentGroup;
        this.friendEventMaybesFirst5 = builder.friendEventMaybesFirst5;
        this.friendEventMembersFirst5 = builder.friendEventMembersFirst5;
        this.eventCategoryLabel = builder.eventCategoryLabel;
        this.eventCreator = builder.eventCreator;
        this.suggestedEventContextSentence = builder.suggestedEventContextSentence;
        this.eventType = builder.eventType;
        this.viewerGuestStatus = builder.viewerGuestStatus;
        this.url = builder.url;
        this.eventVisibility = builder.eventVisibility;
        this.canGuestsInviteFriends = builder.canGuestsInviteFriends;
        this.isPrivacyLocked = builder.isPrivacyLocked;
        this.eventPrivacyType = builder.eventPrivacyType;
        this.connectionStyle = builder.connectionStyle;
        this.actionStyle = builder.actionStyle;
        this.isScheduled = builder.isScheduled;
        this.creationTime = builder.creationTime;
        this.isCanceled = builder.isCanceled;
        this.id = builder.id;
        this.viewerSavedState = builder.viewerSavedState;
        this.name = builder.name;
        this.isAllDay = builder.isAllDay;
    }

    /**
     * Returns the public field, 0 unless outside code has written it.
     */
    public final int getTrackingId() {
        return this.trackingId;
    }

    /**
     * Delegates to getId, so it triggers the lazy id read and returns null when no id is present.
     */
    @Override
    @Nullable
    public final String getPrimaryKey() {
        return getId();
    }

    /**
     * Returns the generated deserializer's static field map; getJsonFields returns the same map.
     */
    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return EventsGraphQLModels_SuggestedEventCutModel_EventsModel_NodesModelDeserializer.getFieldMap();
    }

    /**
     * Fixed type code shared by every instance, independent of any field value.
     */
    @Override
    public final int getGraphQLType() {
        return 292;
    }

    @Override
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return getGraphQLFieldNameToJsonFieldMap();
    }

    /**
     * Reports only the id, the name and the inviter list, and only when visitModel returns true.
     * afterVisitModel is called in both cases, so every visit gets its closing callback. The other
     * child models are not handed to this visitor here.
     */
    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            visitor.visitStringField("id", "id", getId(), this);
            visitor.visitStringField("name", "name", getName(), this);
            visitor.visitListField("viewer_inviters", "viewerInviters", getViewerInviters(), this);
        }
        visitor.afterVisitModel(this);
    }

    /**
     * Offers each non-null child model and the inviter list to the visitor and compares what comes
     * back by reference. On the first change, the object ModelHelper.ensureCopy returns receives
     * the new child. Later changes pass that same object back in, so all replacements accumulate
     * on one result. If nothing comes back different, this instance itself is returned. Strings,
     * enums and scalars are not visited.
     */
    public final GraphQLVisitableModel a(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        // Stays null until some child changes; its nullness at the end decides whether this or the
        // modified result is returned.
        EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel mutatedModel = null;
        // A getter may decode and cache its child from the buffer on this instance before the
        // visitor sees it. It is called again for the comparison and returns that cached instance.
        if (getEventPlace() != null) {
            EventsGraphQLModels$EventPlaceModel eventPlaceModel = (EventsGraphQLModels$EventPlaceModel) graphQLModelMutatingVisitor.visitModel(getEventPlace());
            // Reference comparison: a visitor that returns an equal but distinct object still
            // counts as a change.
            if (getEventPlace() != eventPlaceModel) {
                // Passes null because nothing has changed yet; every later block passes
                // mutatedModel instead.
                mutatedModel = (EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel) ModelHelper.ensureCopy(null, this);
                mutatedModel.eventPlace = eventPlaceModel;
            }
        }
        if (getProfilePicture() != null) {
            CommonGraphQLModels$DefaultImageFieldsModel defaultImageFieldsModel = (CommonGraphQLModels$DefaultImageFieldsModel) graphQLModelMutatingVisitor.visitModel(getProfilePicture());
            if (getProfilePicture() != defaultImageFieldsModel) {
                mutatedModel = (EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel) ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.profilePicture = defaultImageFieldsModel;
            }
        }
        if (getTimeRange() != null) {
            EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel timeRangeModel = (EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel) graphQLModelMutatingVisitor.visitModel(getTimeRange());
            if (getTimeRange() != timeRangeModel) {
                mutatedModel = (EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel) ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.timeRange = timeRangeModel;
            }
        }
        if (getCoverPhoto() != null) {
            EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel coverPhotoModel = (EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel) graphQLModelMutatingVisitor.visitModel(getCoverPhoto());
            if (getCoverPhoto() != coverPhotoModel) {
                mutatedModel = (EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel) ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.coverPhoto = coverPhotoModel;
            }
        }
        if (getEventHosts() != null) {
            EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel eventHostsModel = (EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel) graphQLModelMutatingVisitor.visitModel(getEventHosts());
            if (getEventHosts() != eventHostsModel) {
                mutatedModel = (EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel) ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.eventHosts = eventHostsModel;
            }
        }
        if (getEventDescription() != null) {
            CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel defaultTextWithEntitiesLongFieldsModel = (CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel) graphQLModelMutatingVisitor.visitModel(getEventDescription());
            if (getEventDescription() != defaultTextWithEntitiesLongFieldsModel) {
                mutatedModel = (EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel) ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.eventDescription = defaultTextWithEntitiesLongFieldsModel;
            }
        }
        if (getEventViewerCapability() != null) {
            EventsGraphQLModels$EventViewerCapabilityModel eventViewerCapabilityModel = (EventsGraphQLModels$EventViewerCapabilityModel) graphQLModelMutatingVisitor.visitModel(getEventViewerCapability());
            if (getEventViewerCapability() != eventViewerCapabilityModel) {
                mutatedModel = (EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel) ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.eventViewerCapability = eventViewerCapabilityModel;
            }
        }
        if (getViewerInviters() != null) {
            // ModelHelper.visitList walks the inviter list with the visitor. A non-null builder is
            // treated as a change, and its built list replaces the inviters on the result.
            ImmutableList.Builder invitersBuilder = ModelHelper.visitList(getViewerInviters(), graphQLModelMutatingVisitor);
            if (invitersBuilder != null) {
                mutatedModel = (EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel) ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.viewerInviters = invitersBuilder.build();
            }
        }
        if (getSavedCollection() != null) {
            SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel savableTimelineAppCollectionModel = (SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel) graphQLModelMutatingVisitor.visitModel(getSavedCollection());
            if (getSavedCollection() != savableTimelineAppCollectionModel) {
                mutatedModel = (EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel) ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.savedCollection = savableTimelineAppCollectionModel;
            }
        }
        if (getCreatedForGroup() != null) {
            EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel createdForGroupModel = (EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel) graphQLModelMutatingVisitor.visitModel(getCreatedForGroup());
            if (getCreatedForGroup() != createdForGroupModel) {
                mutatedModel = (EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel) ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.createdForGroup = createdForGroupModel;
            }
        }
        if (getParentGroup() != null) {
            EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel parentGroupModel = (EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel) graphQLModelMutatingVisitor.visitModel(getParentGroup());
            if (getParentGroup() != parentGroupModel) {
                mutatedModel = (EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel) ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.parentGroup = parentGroupModel;
            }
        }
        if (getFriendEventMaybesFirst5() != null) {
            EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model friendEventMaybesFirst5Model = (EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model) graphQLModelMutatingVisitor.visitModel(getFriendEventMaybesFirst5());
            if (getFriendEventMaybesFirst5() != friendEventMaybesFirst5Model) {
                mutatedModel = (EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel) ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.friendEventMaybesFirst5 = friendEventMaybesFirst5Model;
            }
        }
        if (getFriendEventMembersFirst5() != null) {
            EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model friendEventMembersFirst5Model = (EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model) graphQLModelMutatingVisitor.visitModel(getFriendEventMembersFirst5());
            if (getFriendEventMembersFirst5() != friendEventMembersFirst5Model) {
                mutatedModel = (EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel) ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.friendEventMembersFirst5 = friendEventMembersFirst5Model;
            }
        }
        if (getEventCategoryLabel() != null) {
            EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel eventCategoryLabelModel = (EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel) graphQLModelMutatingVisitor.visitModel(getEventCategoryLabel());
            if (getEventCategoryLabel() != eventCategoryLabelModel) {
                mutatedModel = (EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel) ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.eventCategoryLabel = eventCategoryLabelModel;
            }
        }
        if (getEventCreator() != null) {
            EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel eventCreatorModel = (EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel) graphQLModelMutatingVisitor.visitModel(getEventCreator());
            if (getEventCreator() != eventCreatorModel) {
                mutatedModel = (EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel) ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.eventCreator = eventCreatorModel;
            }
        }
        if (getSuggestedEventContextSentence() != null) {
            EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel$SuggestedEventContextSentenceModel suggestedEventContextSentenceModel = (EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel$SuggestedEventContextSentenceModel) graphQLModelMutatingVisitor.visitModel(getSuggestedEventContextSentence());
            if (getSuggestedEventContextSentence() != suggestedEventContextSentenceModel) {
                mutatedModel = (EventsGraphQLModels$SuggestedEventCutModel$EventsModel$NodesModel) ModelHelper.ensureCopy(mutatedModel, this);
                mutatedModel.suggestedEventContextSentence = suggestedEventContextSentenceModel;
            }
        }
        // Example: suppose only the time range and cover photo come back different. The time range
        // block obtains the result through ensureCopy, and the cover photo block passes that
        // result back in. That single object is returned with both new children set.
        return mutatedModel == null ? this : mutatedModel;
    }

    /**
     * Writes this model into the builder and returns the offset endObject produces. All child
     * objects, the inviter list, strings and enums are created before startObject, so their
     * offsets already exist when the references are added. Going through the getters means a
     * buffer-backed model copies its values into the new buffer even if they were never read.
     */
    public final int a(FlatBufferBuilder flatBufferBuilder) {
        int eventPlaceOffset = flatBufferBuilder.createFlattenable(getEventPlace());
        int profilePictureOffset = flatBufferBuilder.createFlattenable(getProfilePicture());
        int timeRangeOffset = flatBufferBuilder.createFlattenable(getTimeRange());
        int coverPhotoOffset = flatBufferBuilder.createFlattenable(getCoverPhoto());
        int eventHostsOffset = flatBufferBuilder.createFlattenable(getEventHosts());
        int eventDescriptionOffset = flatBufferBuilder.createFlattenable(getEventDescription());
        int eventViewerCapabilityOffset = flatBufferBuilder.createFlattenable(getEventViewerCapability());
        int viewerInvitersOffset = flatBufferBuilder.createFlattenableList(getViewerInviters());
        int savedCollectionOffset = flatBufferBuilder.createFlattenable(getSavedCollection());
        int createdForGroupOffset = flatBufferBuilder.createFlattenable(getCreatedForGroup());
        int parentGroupOffset = flatBufferBuilder.createFlattenable(getParentGroup());
        int friendEventMaybesFirst5Offset = flatBufferBuilder.createFlattenable(getFriendEventMaybesFirst5());
        int friendEventMembersFirst5Offset = flatBufferBuilder.createFlattenable(getFriendEventMembersFirst5());
        int eventCategoryLabelOffset = flatBufferBuilder.createFlattenable(getEventCategoryLabel());
        int eventCreatorOffset = flatBufferBuilder.createFlattenable(getEventCreator());
        int suggestedEventContextSentenceOffset = flatBufferBuilder.createFlattenable(getSuggestedEventContextSentence());
        // Enum values are stored through createEnum and added as references. This matches the
        // getters, which read these slots with getString and fromString.
        int eventTypeOffset = flatBufferBuilder.createEnum(getEventType());
        int viewerGuestStatusOffset = flatBufferBuilder.createEnum(getViewerGuestStatus());
        int urlOffset = flatBufferBuilder.createString(getUrl());
        int eventVisibilityOffset = flatBufferBuilder.createEnum(getEventVisibility());
        int eventPrivacyTypeOffset = flatBufferBuilder.createEnum(getEventPrivacyType());
        int connectionStyleOffset = flatBufferBuilder.createEnum(getConnectionStyle());
        int actionStyleOffset = flatBufferBuilder.createEnum(getActionStyle());
        int idOffset = flatBufferBuilder.createString(getId());
        int viewerSavedStateOffset = flatBufferBuilder.createEnum(getViewerSavedState());
        int nameOffset = flatBufferBuilder.createString(getName());
        // The object type is stored by name only, and a null type is passed on as a null name.
        // a(MutableFlatBuffer, int) rebuilds it with new GraphQLObjectType(typeName).
        int graphqlObjectTypeOffset = flatBufferBuilder.createString(this.graphqlObjectType != null ? this.graphqlObjectType.getName() : null);
        // Declares 33 slots, numbered 0 to 32. Each number below must equal the slot the matching
        // getter or a(MutableFlatBuffer, int) reads, or values come back in the wrong field.
        flatBufferBuilder.startObject(33);
        flatBufferBuilder.addReference(0, eventPlaceOffset);
        flatBufferBuilder.addReference(1, profilePictureOffset);
        flatBufferBuilder.addReference(2, timeRangeOffset);
        flatBufferBuilder.addReference(3, coverPhotoOffset);
        flatBufferBuilder.addReference(4, eventHostsOffset);
        flatBufferBuilder.addReference(5, eventDescriptionOffset);
        flatBufferBuilder.addReference(6, eventViewerCapabilityOffset);
        flatBufferBuilder.addReference(7, viewerInvitersOffset);
        flatBufferBuilder.addReference(8, savedCollectionOffset);
        flatBufferBuilder.addReference(9, createdForGroupOffset);
        flatBufferBuilder.addReference(10, parentGroupOffset);
        flatBufferBuilder.addReference(11, friendEventMaybesFirst5Offset);
        flatBufferBuilder.addReference(12, friendEventMembersFirst5Offset);
        flatBufferBuilder.addReference(13, eventCategoryLabelOffset);
        flatBufferBuilder.addReference(14, eventCreatorOffset);
        flatBufferBuilder.addReference(15, suggestedEventContextSentenceOffset);
        flatBufferBuilder.addReference(16, eventTypeOffset);
        flatBufferBuilder.addReference(17, viewerGuestStatusOffset);
        flatBufferBuilder.addReference(18, urlOffset);
        flatBufferBuilder.addReference(19, eventVisibilityOffset);
        // Scalars are taken straight from the fields, which already hold their values because
        // a(MutableFlatBuffer, int) loads them eagerly.
        flatBufferBuilder.addBoolean(20, this.canGuestsInviteFriends);
        flatBufferBuilder.addBoolean(21, this.isPrivacyLocked);
        flatBufferBuilder.addReference(22, eventPrivacyTypeOffset);
        flatBufferBuilder.addReference(23, connectionStyleOffset);
        flatBufferBuilder.addReference(24, actionStyleOffset);
        flatBufferBuilder.addBoolean(25, this.isScheduled);
        // The default 0L matches the reader's default in a(MutableFlatBuffer, int), so a creation
        // time of 0 reads back as 0 whether or not the builder stores it.
        flatBufferBuilder.addLong(26, this.creationTime, 0L);
        flatBufferBuilder.addBoolean(27, this.isCanceled);
        flatBufferBuilder.addReference(28, idOffset);
        flatBufferBuilder.addReference(29, viewerSavedStateOffset);
        flatBufferBuilder.addReference(30, nameOffset);
        flatBufferBuilder.addBoolean(31, this.isAllDay);
        flatBufferBuilder.addReference(32, graphqlObjectTypeOffset);
        return flatBufferBuilder.endObject();
    }

    // Scalar fields are read eagerly; object and string fields are resolved lazily by their getters.
    public final void a(MutableFlatBuffer mutableFlatBuffer, int position) {
        // Binding replaces any earlier buffer and position, but it does not clear object, string
        // and enum fields already cached on this instance. Any of those that are non-null keep
        // being returned instead of the new buffer's values.
        this.mutableFlatBuffer = mutableFlatBuffer;
        this.positionInMutableFlatBuffer = position;
        // After this, the scalar getters return these copies; rebinding to another buffer
        // overwrites them.
        this.canGuestsInviteFriends = mutableFlatBuffer.getBoolean(position, 20);
        this.isPrivacyLocked = mutableFlatBuffer.getBoolean(position, 21);
        this.isScheduled = mutableFlatBuffer.getBoolean(position, 25);
        this.creationTime = mutableFlatBuffer.getLong(position, 26, 0L);
        this.isCanceled = mutableFlatBuffer.getBoolean(position, 27);
        this.isAllDay = mutableFlatBuffer.getBoolean(position, 31);
        // Slot 32 holds the object type's name. When it is absent, graphqlObjectType is left as it
        // was rather than reset to null.
        String typeName = mutableFlatBuffer.getString(position, 32);
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is converted at run time. The original
        // throwable, checked or not, propagates unchanged, and the declared RuntimeException
        // return is never produced.
        throw (T) thrown;
    }
}
