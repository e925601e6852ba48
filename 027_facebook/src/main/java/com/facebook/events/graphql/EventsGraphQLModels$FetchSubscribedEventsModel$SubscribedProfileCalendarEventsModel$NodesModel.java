/*
 * Holds one event node of a subscribed-calendar events result and moves it between three forms:
 * Jackson JSON through the annotated serializer and deserializer, an Android Parcel, and a flat
 * buffer. A node comes from a builder, from a Parcel, or from initFromBuffer, which attaches a
 * MutableFlatBuffer and a table position and copies the primitive slots at once. Reference, string
 * and enum fields are read from their numbered slot on the first getter call and then cached in
 * the field. packIntoBuilder, the getters and initFromBuffer share one slot numbering from 0 to
 * 32, and writeToParcel and the Parcel constructor share one field order, so each pair must change
 * together. acceptVisitor applies a mutating visitor to the child models copy-on-write and leaves
 * this instance unchanged.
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
 * Implements both event interfaces over one set of fields. Cloneable backs clone(), which copies
 * through Object.clone, so the copy is shallow and nested models and lists are shared between the
 * original and the clone.
 */
@FragmentModelWithoutBridge
@JsonDeserialize(using = EventsGraphQLModels_FetchSubscribedEventsModel_SubscribedProfileCalendarEventsModel_NodesModelDeserializer.class)
@JsonSerialize(using = EventsGraphQLModels_FetchSubscribedEventsModel_SubscribedProfileCalendarEventsModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel implements EventsGraphQLInterfaces$EventCommonFragment, EventsGraphQLInterfaces$FetchSubscribedEvents$SubscribedProfileCalendarEvents$Nodes, Flattenable, MutableFlattenable, Cloneable {
    /**
     * Lets Android rebuild a node from a Parcel by calling the private Parcel constructor, which
     * reads values in the exact order that writeToParcel wrote them.
     */
    public static final Parcelable.Creator<EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel>() {
        @Override
        public EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel createFromParcel(Parcel parcel) {
            return new EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel(parcel);
        }

        @Override
        public EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel[] newArray(int size) {
            return new EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel[size];
        }
    };
    /**
     * Set only by initFromBuffer. While it is null, every getter returns its field as is, so nodes
     * built from a builder or a Parcel never consult a buffer.
     */
    private MutableFlatBuffer flatBuffer;
    /**
     * Offset of this node's table inside flatBuffer; every buffer read passes it together with a
     * slot number.
     */
    private int position;
    /**
     * Both constructors start it at 0, and getTrackingId returns it unchanged.
     */
    public int trackingId;
    /**
     * Not read lazily: initFromBuffer fills it from slot 32 only when that slot holds a type name,
     * and packIntoBuilder stores its name back into slot 32. It has package access, unlike the
     * other model fields.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    /**
     * Slot 0. This field and the nested-model fields after it take slots 0 to 15 in declaration
     * order, with viewerInviters at slot 7 as a list.
     */
    @JsonProperty("event_place")
    @Nullable
    private EventsGraphQLModels$EventPlaceModel eventPlace;
    @JsonProperty("profile_picture")
    @Nullable
    private CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
    @JsonProperty("time_range")
    @Nullable
    private EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel timeRange;
    @JsonProperty("cover_photo")
    @Nullable
    private EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel coverPhoto;
    @JsonProperty("event_hosts")
    @Nullable
    private EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel eventHosts;
    @JsonProperty("event_description")
    @Nullable
    private CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel eventDescription;
    @JsonProperty("event_viewer_capability")
    @Nullable
    private EventsGraphQLModels$EventViewerCapabilityModel eventViewerCapability;
    /**
     * Slot 7, the only list field. Its getter turns a missing list into an empty ImmutableList, so
     * after the first getter call this field is never null.
     */
    @JsonProperty("viewer_inviters")
    @Nullable
    private ImmutableList<EventsGraphQLModels$UserInEventFragmentModel> viewerInviters;
    @JsonProperty("saved_collection")
    @Nullable
    private SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel savedCollection;
    @JsonProperty("created_for_group")
    @Nullable
    private EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel createdForGroup;
    @JsonProperty("parent_group")
    @Nullable
    private EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel parentGroup;
    @JsonProperty("friendEventMaybesFirst5")
    @Nullable
    private EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model friendEventMaybesFirst5;
    @JsonProperty("friendEventMembersFirst5")
    @Nullable
    private EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model friendEventMembersFirst5;
    @JsonProperty("eventCategoryLabel")
    @Nullable
    private EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel eventCategoryLabel;
    @JsonProperty("event_creator")
    @Nullable
    private EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel eventCreator;
    @JsonProperty("event_viewer_subscribed_source_profiles")
    @Nullable
    private EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel$EventViewerSubscribedSourceProfilesModel eventViewerSubscribedSourceProfiles;
    /**
     * Slot 16. Like the other enum fields, the getter reads it from its slot as a string and maps
     * it through fromString.
     */
    @JsonProperty("event_type")
    @Nullable
    private GraphQLEventType eventType;
    @JsonProperty("viewer_guest_status")
    @Nullable
    private GraphQLEventGuestStatus viewerGuestStatus;
    /**
     * Slot 18, a plain string read lazily. Unlike the enum fields, it has no fallback and stays
     * null when nothing is stored.
     */
    @JsonProperty("url")
    @Nullable
    private String url;
    @JsonProperty("event_visibility")
    @Nullable
    private GraphQLEventVisibility eventVisibility;
    /**
     * Slot 20. A primitive cannot use null to mean not yet read, so initFromBuffer copies this
     * field and the other primitive slots (21, 25, 26, 27 and 31) eagerly.
     */
    @JsonProperty("can_guests_invite_friends")
    private boolean canGuestsInviteFriends;
    /**
     * Slot 21, copied eagerly by initFromBuffer.
     */
    @JsonProperty("is_privacy_locked")
    private boolean isPrivacyLocked;
    /**
     * Slots 22 to 24 hold this enum and the next two, each with the unset fallback in its getter.
     */
    @JsonProperty("event_privacy_type")
    @Nullable
    private GraphQLEventPrivacyType eventPrivacyType;
    @JsonProperty("connection_style")
    @Nullable
    private GraphQLConnectionStyle connectionStyle;
    @JsonProperty("action_style")
    @Nullable
    private GraphQLEventActionStyle actionStyle;
    /**
     * Slot 25, copied eagerly by initFromBuffer.
     */
    @JsonProperty("is_scheduled")
    private boolean isScheduled;
    /**
     * Slot 26. packIntoBuilder and initFromBuffer both use 0 as its default, so a creation time of
     * 0 survives the round trip even when the builder leaves the slot out.
     */
    @JsonProperty("creation_time")
    private long creationTime;
    /**
     * Slot 27, copied eagerly by initFromBuffer.
     */
    @JsonProperty("is_canceled")
    private boolean isCanceled;
    /**
     * Slot 28. getPrimaryKey also returns it as the node's primary key.
     */
    @JsonProperty("id")
    @Nullable
    private String id;
    /**
     * Slot 29, an enum with the unset fallback.
     */
    @JsonProperty("viewer_saved_state")
    @Nullable
    private GraphQLSavedState viewerSavedState;
    /**
     * Slot 30, a plain string with no fallback.
     */
    @JsonProperty("name")
    @Nullable
    private String name;
    /**
     * Slot 31, the last primitive slot, copied eagerly by initFromBuffer.
     */
    @JsonProperty("is_all_day")
    private boolean isAllDay;

    /**
     * Null unless initFromBuffer has run on this instance.
     */
    @Nullable
    public final MutableFlatBuffer getMutableFlatBuffer() {
        return this.flatBuffer;
    }

    /**
     * Meaningful only while getMutableFlatBuffer is non-null; otherwise it keeps its default of 0.
     */
    public final int getPositionInMutableFlatBuffer() {
        return this.position;
    }

    /**
     * Delegates to the builder constructor with a fresh builder, so every field takes that
     * builder's initial values and no buffer is attached.
     */
    public EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel() {
        this(new EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel$Builder());
    }

    /**
     * Returns the field directly with no buffer lookup, because initFromBuffer has already loaded
     * slot 32 into it.
     */
    @Override
    @Nullable
    public final GraphQLObjectType getGraphQLObjectType() {
        return this.graphqlObjectType;
    }

    public final Object getValueByName(String fieldName) {
        return null;
    }

    public final void setValueByName(String fieldName, Object value, boolean isLocal) {
    }

    /**
     * Lazy read. When a buffer is attached and the field is still null, slot 0 is decoded into an
     * EventPlaceModel and cached, so later calls skip the buffer. If the read yields null, the
     * field stays null and the next call tries again. Each nested-model getter below follows this
     * pattern with its own slot.
     */
    @Override
    @JsonGetter("event_place")
    @Nullable
    public final EventsGraphQLModels$EventPlaceModel getEventPlace() {
        // Both conditions are needed. Without a buffer there is nothing to read, and a non-null
        // field already holds the value, whether it was cached earlier or set by a builder, a
        // Parcel or a visitor copy.
        if (this.flatBuffer != null && this.eventPlace == null) {
            this.eventPlace = this.flatBuffer.getFlattenable(this.position, 0, EventsGraphQLModels$EventPlaceModel.class);
        }
        return this.eventPlace;
    }

    @Override
    @JsonGetter("profile_picture")
    @Nullable
    public final CommonGraphQLModels$DefaultImageFieldsModel getProfilePicture() {
        if (this.flatBuffer != null && this.profilePicture == null) {
            this.profilePicture = this.flatBuffer.getFlattenable(this.position, 1, CommonGraphQLModels$DefaultImageFieldsModel.class);
        }
        return this.profilePicture;
    }

    @Override
    @JsonGetter("time_range")
    @Nullable
    public final EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel getTimeRange() {
        if (this.flatBuffer != null && this.timeRange == null) {
            this.timeRange = this.flatBuffer.getFlattenable(this.position, 2, EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel.class);
        }
        return this.timeRange;
    }

    @Override
    @JsonGetter("cover_photo")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel getCoverPhoto() {
        if (this.flatBuffer != null && this.coverPhoto == null) {
            this.coverPhoto = this.flatBuffer.getFlattenable(this.position, 3, EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel.class);
        }
        return this.coverPhoto;
    }

    @Override
    @JsonGetter("event_hosts")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel getEventHosts() {
        if (this.flatBuffer != null && this.eventHosts == null) {
            this.eventHosts = this.flatBuffer.getFlattenable(this.position, 4, EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel.class);
        }
        return this.eventHosts;
    }

    @Override
    @JsonGetter("event_description")
    @Nullable
    public final CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel getEventDescription() {
        if (this.flatBuffer != null && this.eventDescription == null) {
            this.eventDescription = this.flatBuffer.getFlattenable(this.position, 5, CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class);
        }
        return this.eventDescription;
    }

    @Override
    @JsonGetter("event_viewer_capability")
    @Nullable
    public final EventsGraphQLModels$EventViewerCapabilityModel getEventViewerCapability() {
        if (this.flatBuffer != null && this.eventViewerCapability == null) {
            this.eventViewerCapability = this.flatBuffer.getFlattenable(this.position, 6, EventsGraphQLModels$EventViewerCapabilityModel.class);
        }
        return this.eventViewerCapability;
    }

    @Override
    @JsonGetter("viewer_inviters")
    @Nonnull
    public final ImmutableList<EventsGraphQLModels$UserInEventFragmentModel> getViewerInviters() {
        if (this.flatBuffer != null && this.viewerInviters == null) {
            this.viewerInviters = ImmutableListHelper.toImmutableList(this.flatBuffer.getFlattenableList(this.position, 7, EventsGraphQLModels$UserInEventFragmentModel.class));
        }
        if (this.viewerInviters == null) {
            this.viewerInviters = ImmutableList.of();
        }
        return this.viewerInviters;
    }

    @Override
    @JsonGetter("saved_collection")
    @Nullable
    public final SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel getSavedCollection() {
        if (this.flatBuffer != null && this.savedCollection == null) {
            this.savedCollection = this.flatBuffer.getFlattenable(this.position, 8, SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel.class);
        }
        return this.savedCollection;
    }

    @Override
    @JsonGetter("created_for_group")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel getCreatedForGroup() {
        if (this.flatBuffer != null && this.createdForGroup == null) {
            this.createdForGroup = this.flatBuffer.getFlattenable(this.position, 9, EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel.class);
        }
        return this.createdForGroup;
    }

    @Override
    @JsonGetter("parent_group")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel getParentGroup() {
        if (this.flatBuffer != null && this.parentGroup == null) {
            this.parentGroup = this.flatBuffer.getFlattenable(this.position, 10, EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel.class);
        }
        return this.parentGroup;
    }

    @Override
    @JsonGetter("friendEventMaybesFirst5")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model getFriendEventMaybesFirst5() {
        if (this.flatBuffer != null && this.friendEventMaybesFirst5 == null) {
            this.friendEventMaybesFirst5 = this.flatBuffer.getFlattenable(this.position, 11, EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model.class);
        }
        return this.friendEventMaybesFirst5;
    }

    @Override
    @JsonGetter("friendEventMembersFirst5")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model getFriendEventMembersFirst5() {
        if (this.flatBuffer != null && this.friendEventMembersFirst5 == null) {
            this.friendEventMembersFirst5 = this.flatBuffer.getFlattenable(this.position, 12, EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model.class);
        }
        return this.friendEventMembersFirst5;
    }

    @Override
    @JsonGetter("eventCategoryLabel")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel getEventCategoryLabel() {
        if (this.flatBuffer != null && this.eventCategoryLabel == null) {
            this.eventCategoryLabel = this.flatBuffer.getFlattenable(this.position, 13, EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel.class);
        }
        return this.eventCategoryLabel;
    }

    @Override
    @JsonGetter("event_creator")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel getEventCreator() {
        if (this.flatBuffer != null && this.eventCreator == null) {
            this.eventCreator = this.flatBuffer.getFlattenable(this.position, 14, EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel.class);
        }
        return this.eventCreator;
    }

    /**
     * Nested model type specific to this node, read lazily from slot 15. This is the last
     * nested-model slot before the enum, string and primitive slots begin.
     */
    @Override
    @JsonGetter("event_viewer_subscribed_source_profiles")
    @Nullable
    public final EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel$EventViewerSubscribedSourceProfilesModel getEventViewerSubscribedSourceProfiles() {
        if (this.flatBuffer != null && this.eventViewerSubscribedSourceProfiles == null) {
            this.eventViewerSubscribedSourceProfiles = this.flatBuffer.getFlattenable(this.position, 15, EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel$EventViewerSubscribedSourceProfilesModel.class);
        }
        return this.eventViewerSubscribedSourceProfiles;
    }

    @Override
    @JsonGetter("event_type")
    @Nullable
    public final GraphQLEventType getEventType() {
        if (this.flatBuffer != null && this.eventType == null) {
            this.eventType = GraphQLEventType.fromString(this.flatBuffer.getString(this.position, 16));
        }
        // Also covers nodes with no buffer, such as one built from a builder that was given no
        // event type.
        if (this.eventType == null) {
            this.eventType = GraphQLEventType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.eventType;
    }

    /**
     * Same string-to-enum read as getEventType, from slot 17, with the same unset fallback.
     */
    @Override
    @JsonGetter("viewer_guest_status")
    @Nullable
    public final GraphQLEventGuestStatus getViewerGuestStatus() {
        if (this.flatBuffer != null && this.viewerGuestStatus == null) {
            this.viewerGuestStatus = GraphQLEventGuestStatus.fromString(this.flatBuffer.getString(this.position, 17));
        }
        if (this.viewerGuestStatus == null) {
            this.viewerGuestStatus = GraphQLEventGuestStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.viewerGuestStatus;
    }

    /**
     * Slot 18 is copied as a plain String with no fallback. A missing URL stays null and is looked
     * up again on each call while a buffer is attached.
     */
    @Override
    @JsonGetter("url")
    @Nullable
    public final String getUrl() {
        if (this.flatBuffer != null && this.url == null) {
            this.url = this.flatBuffer.getString(this.position, 18);
        }
        return this.url;
    }

    /**
     * Same string-to-enum read from slot 19, with the unset fallback, so the result is never null.
     */
    @Override
    @JsonGetter("event_visibility")
    @Nullable
    public final GraphQLEventVisibility getEventVisibility() {
        if (this.flatBuffer != null && this.eventVisibility == null) {
            this.eventVisibility = GraphQLEventVisibility.fromString(this.flatBuffer.getString(this.position, 19));
        }
        if (this.eventVisibility == null) {
            this.eventVisibility = GraphQLEventVisibility.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.eventVisibility;
    }

    /**
     * Primitive getters return the field directly, because initFromBuffer has already copied slot
     * 20 into it.
     */
    @Override
    @JsonGetter("can_guests_invite_friends")
    public final boolean getCanGuestsInviteFriends() {
        return this.canGuestsInviteFriends;
    }

    @Override
    @JsonGetter("is_privacy_locked")
    public final boolean getIsPrivacyLocked() {
        return this.isPrivacyLocked;
    }

    /**
     * Enum read from slot 22, with the same unset fallback as the other enum getters.
     */
    @Override
    @JsonGetter("event_privacy_type")
    @Nullable
    public final GraphQLEventPrivacyType getEventPrivacyType() {
        if (this.flatBuffer != null && this.eventPrivacyType == null) {
            this.eventPrivacyType = GraphQLEventPrivacyType.fromString(this.flatBuffer.getString(this.position, 22));
        }
        if (this.eventPrivacyType == null) {
            this.eventPrivacyType = GraphQLEventPrivacyType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.eventPrivacyType;
    }

    @Override
    @JsonGetter("connection_style")
    @Nullable
    public final GraphQLConnectionStyle getConnectionStyle() {
        if (this.flatBuffer != null && this.connectionStyle == null) {
            this.connectionStyle = GraphQLConnectionStyle.fromString(this.flatBuffer.getString(this.position, 23));
        }
        if (this.connectionStyle == null) {
            this.connectionStyle = GraphQLConnectionStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.connectionStyle;
    }

    @Override
    @JsonGetter("action_style")
    @Nullable
    public final GraphQLEventActionStyle getActionStyle() {
        if (this.flatBuffer != null && this.actionStyle == null) {
            this.actionStyle = GraphQLEventActionStyle.fromString(this.flatBuffer.getString(this.position, 24));
        }
        if (this.actionStyle == null) {
            this.actionStyle = GraphQLEventActionStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.actionStyle;
    }

    @Override
    @JsonGetter("is_scheduled")
    public final boolean getIsScheduled() {
        return this.isScheduled;
    }

    /**
     * Filled eagerly from slot 26 with a default of 0, so a buffer-backed node without that slot
     * reports 0.
     */
    @Override
    @JsonGetter("creation_time")
    public final long getCreationTime() {
        return this.creationTime;
    }

    @Override
    @JsonGetter("is_canceled")
    public final boolean getIsCanceled() {
        return this.isCanceled;
    }

    /**
     * Lazy read from slot 28. getPrimaryKey and both visitors reach id through this getter, so any
     * of them may trigger the buffer read.
     */
    @Override
    @JsonGetter("id")
    @Nullable
    public final String getId() {
        if (this.flatBuffer != null && this.id == null) {
            this.id = this.flatBuffer.getString(this.position, 28);
        }
        return this.id;
    }

    /**
     * Enum read from slot 29, with the unset fallback.
     */
    @Override
    @JsonGetter("viewer_saved_state")
    @Nullable
    public final GraphQLSavedState getViewerSavedState() {
        if (this.flatBuffer != null && this.viewerSavedState == null) {
            this.viewerSavedState = GraphQLSavedState.fromString(this.flatBuffer.getString(this.position, 29));
        }
        if (this.viewerSavedState == null) {
            this.viewerSavedState = GraphQLSavedState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.viewerSavedState;
    }

    /**
     * Lazy read from slot 30. Like url and id, it has no fallback value.
     */
    @Override
    @JsonGetter("name")
    @Nullable
    public final String getName() {
        if (this.flatBuffer != null && this.name == null) {
            this.name = this.flatBuffer.getString(this.position, 30);
        }
        return this.name;
    }

    @Override
    @JsonGetter("is_all_day")
    public final boolean getIsAllDay() {
        return this.isAllDay;
    }

    /**
     * Reads fields in the exact order that writeToParcel writes them, so adding, removing or
     * reordering a field on one side shifts every later read. flatBuffer stays null, so every
     * getter on the result returns these fields without buffer lookups.
     */
    private EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel(Parcel parcel) {
        // Starts true and is cleared below when the last byte is not 1.
        boolean allDay = true;
        this.trackingId = 0;
        // Each nested model is read with its own class's class loader so that Android can
        // instantiate the Parcelable type.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.eventPlace = (EventsGraphQLModels$EventPlaceModel) parcel.readParcelable(EventsGraphQLModels$EventPlaceModel.class.getClassLoader());
        this.profilePicture = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
        this.timeRange = (EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel) parcel.readParcelable(EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel.class.getClassLoader());
        this.coverPhoto = (EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel.class.getClassLoader());
        this.eventHosts = (EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel.class.getClassLoader());
        this.eventDescription = (CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class.getClassLoader());
        this.eventViewerCapability = (EventsGraphQLModels$EventViewerCapabilityModel) parcel.readParcelable(EventsGraphQLModels$EventViewerCapabilityModel.class.getClassLoader());
        // writeToParcel writes this field with writeList, so it is read back with readArrayList
        // and then made immutable.
        this.viewerInviters = ImmutableListHelper.toImmutableList(parcel.readArrayList(EventsGraphQLModels$UserInEventFragmentModel.class.getClassLoader()));
        this.savedCollection = (SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel) parcel.readParcelable(SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel.class.getClassLoader());
        this.createdForGroup = (EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel.class.getClassLoader());
        this.parentGroup = (EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel.class.getClassLoader());
        this.friendEventMaybesFirst5 = (EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model.class.getClassLoader());
        this.friendEventMembersFirst5 = (EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model.class.getClassLoader());
        this.eventCategoryLabel = (EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel.class.getClassLoader());
        this.eventCreator = (EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel.class.getClassLoader());
        this.eventViewerSubscribedSourceProfiles = (EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel$EventViewerSubscribedSourceProfilesModel) parcel.readParcelable(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel$EventViewerSubscribedSourceProfilesModel.class.getClassLoader());
        // Enum values travel as Serializable. writeToParcel writes them through getters that
        // substitute the unset value, so a null enum is never written.
        this.eventType = (GraphQLEventType) parcel.readSerializable();
        this.viewerGuestStatus = (GraphQLEventGuestStatus) parcel.readSerializable();
        this.url = parcel.readString();
        this.eventVisibility = (GraphQLEventVisibility) parcel.readSerializable();
        // Booleans travel as single bytes, and only 1 reads as true. A written 1 comes back true,
        // and any other byte, 0 included, comes back false.
        this.canGuestsInviteFriends = parcel.readByte() == (byte) 1;
        this.isPrivacyLocked = parcel.readByte() == (byte) 1;
        this.eventPrivacyType = (GraphQLEventPrivacyType) parcel.readSerializable();
        this.connectionStyle = (GraphQLConnectionStyle) parcel.readSerializable();
        this.actionStyle = (GraphQLEventActionStyle) parcel.readSerializable();
        this.isScheduled = parcel.readByte() == (byte) 1;
        // creationTime is written with writeLong and read back with readLong, so all 64 bits are
        // kept.
        this.creationTime = parcel.readLong();
        this.isCanceled = parcel.readByte() == (byte) 1;
        this.id = parcel.readString();
        this.viewerSavedState = (GraphQLSavedState) parcel.readSerializable();
        this.name = parcel.readString();
        // Same byte rule for isAllDay, the last value writeToParcel writes: a 1 keeps allDay true,
        // and any other byte sets it false.
        if (parcel.readByte() != (byte) 1) {
            allDay = false;
        }
        this.isAllDay = allDay;
    }

    /**
     * Returns 0, so the parcel is reported as holding no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes through the getters rather than the fields, so any value that is still only in the
     * flat buffer is loaded first and the parcel holds the full node, because the receiving side
     * has no buffer. graphqlObjectType is written straight from the field. The order here must
     * match the Parcel constructor line for line.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Starts at 1 and drops to 0 when the event is not all-day, which gives the 1 or 0 byte
        // the reader expects.
        int allDayByte = 1;
        parcel.writeParcelable(this.graphqlObjectType, flags);
        parcel.writeParcelable(getEventPlace(), flags);
        parcel.writeParcelable(getProfilePicture(), flags);
        parcel.writeParcelable(getTimeRange(), flags);
        parcel.writeParcelable(getCoverPhoto(), flags);
        parcel.writeParcelable(getEventHosts(), flags);
        parcel.writeParcelable(getEventDescription(), flags);
        parcel.writeParcelable(getEventViewerCapability(), flags);
        // The list is never null here, because getViewerInviters substitutes an empty list.
        parcel.writeList(getViewerInviters());
        parcel.writeParcelable(getSavedCollection(), flags);
        parcel.writeParcelable(getCreatedForGroup(), flags);
        parcel.writeParcelable(getParentGroup(), flags);
        parcel.writeParcelable(getFriendEventMaybesFirst5(), flags);
        parcel.writeParcelable(getFriendEventMembersFirst5(), flags);
        parcel.writeParcelable(getEventCategoryLabel(), flags);
        parcel.writeParcelable(getEventCreator(), flags);
        parcel.writeParcelable(getEventViewerSubscribedSourceProfiles(), flags);
        parcel.writeSerializable(getEventType());
        parcel.writeSerializable(getViewerGuestStatus());
        parcel.writeString(getUrl());
        parcel.writeSerializable(getEventVisibility());
        // true is written as 1 and false as 0, and the reader compares the byte against 1.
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

    public final int getTrackingId() {
        return this.trackingId;
    }

    /**
     * Copies every builder field by reference, resets trackingId to 0 and attaches no buffer, so
     * the getters return these values directly. The exceptions are null enums and a null
     * viewerInviters list, which become the unset value or an empty list on the first read.
     */
    private EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel(EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel$Builder builder) {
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
        this.eventViewerSubscribedSourceProfiles = builder.eventViewerSubscribedSourceProfiles;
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
     * Uses the lazily read id, so on a buffer-backed node this call may load slot 28.
     */
    @Override
    @Nullable
    public final String getPrimaryKey() {
        return getId();
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return EventsGraphQLModels_FetchSubscribedEventsModel_SubscribedProfileCalendarEventsModel_NodesModelDeserializer.getFieldMap();
    }

    /**
     * Returns a fixed type code for this model that does not depend on graphqlObjectType.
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
     * Only id, name and viewer_inviters are reported to the visitor, and only when visitModel
     * returns true. afterVisitModel runs in either case, so visitors can pair their enter and exit
     * calls. Nested models other than the inviters list are not walked here.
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
     * Offers each non-null nested model, slots 0 through 15, to the mutating visitor in slot
     * order. A child that comes back as a different object is written into a copy of this node,
     * which is created the first time any child changes; unchanged children stay shared. If no
     * child changes, this same instance is returned. For example, if only the cover photo is
     * replaced, one copy is made at that step, its coverPhoto is set, and every other field still
     * points at the original children.
     */
    public final GraphQLVisitableModel acceptVisitor(GraphQLModelMutatingVisitor graphQLModelMutatingVisitor) {
        EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel$EventViewerSubscribedSourceProfilesModel eventViewerSubscribedSourceProfilesModel;
        EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel eventCreatorModel;
        EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel eventCategoryLabelModel;
        EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model friendEventMembersFirst5Model;
        EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model friendEventMaybesFirst5Model;
        EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel parentGroupModel;
        EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel createdForGroupModel;
        SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel savableTimelineAppCollectionModel;
        ImmutableList.Builder listBuilder;
        EventsGraphQLModels$EventViewerCapabilityModel eventViewerCapabilityModel;
        CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel defaultTextWithEntitiesLongFieldsModel;
        EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel eventHostsModel;
        EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel coverPhotoModel;
        EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel timeRangeModel;
        CommonGraphQLModels$DefaultImageFieldsModel defaultImageFieldsModel;
        EventsGraphQLModels$EventPlaceModel eventPlaceModel;
        // Stays null until the first child changes, and its nullness decides the return value at
        // the end.
        EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel copy = null;
        if (getEventPlace() != null) {
            eventPlaceModel = (EventsGraphQLModels$EventPlaceModel) graphQLModelMutatingVisitor.visitModel(getEventPlace());
            if (getEventPlace() != eventPlaceModel) {
                // This is the first possible change, so no earlier copy exists and null is passed.
                copy = (EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel) ModelHelper.ensureCopy(null, this);
                copy.eventPlace = eventPlaceModel;
            }
        }
        if (getProfilePicture() != null) {
            defaultImageFieldsModel = (CommonGraphQLModels$DefaultImageFieldsModel) graphQLModelMutatingVisitor.visitModel(getProfilePicture());
            if (getProfilePicture() != defaultImageFieldsModel) {
                // From here on, the copy built so far is passed back to ensureCopy and the result
                // is kept, so several changed children land in one copy.
                copy = (EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel) ModelHelper.ensureCopy(copy, this);
                copy.profilePicture = defaultImageFieldsModel;
            }
        }
        if (getTimeRange() != null) {
            timeRangeModel = (EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel) graphQLModelMutatingVisitor.visitModel(getTimeRange());
            if (getTimeRange() != timeRangeModel) {
                copy = (EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel) ModelHelper.ensureCopy(copy, this);
                copy.timeRange = timeRangeModel;
            }
        }
        if (getCoverPhoto() != null) {
            coverPhotoModel = (EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel) graphQLModelMutatingVisitor.visitModel(getCoverPhoto());
            if (getCoverPhoto() != coverPhotoModel) {
                copy = (EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel) ModelHelper.ensureCopy(copy, this);
                copy.coverPhoto = coverPhotoModel;
            }
        }
        if (getEventHosts() != null) {
            eventHostsModel = (EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel) graphQLModelMutatingVisitor.visitModel(getEventHosts());
            if (getEventHosts() != eventHostsModel) {
                copy = (EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel) ModelHelper.ensureCopy(copy, this);
                copy.eventHosts = eventHostsModel;
            }
        }
        if (getEventDescription() != null) {
            defaultTextWithEntitiesLongFieldsModel = (CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel) graphQLModelMutatingVisitor.visitModel(getEventDescription());
            if (getEventDescription() != defaultTextWithEntitiesLongFieldsModel) {
                copy = (EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel) ModelHelper.ensureCopy(copy, this);
                copy.eventDescription = defaultTextWithEntitiesLongFieldsModel;
            }
        }
        if (getEventViewerCapability() != null) {
            eventViewerCapabilityModel = (EventsGraphQLModels$EventViewerCapabilityModel) graphQLModelMutatingVisitor.visitModel(getEventViewerCapability());
            if (getEventViewerCapability() != eventViewerCapabilityModel) {
                copy = (EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel) ModelHelper.ensureCopy(copy, this);
                copy.eventViewerCapability = eventViewerCapabilityModel;
            }
        }
        if (getViewerInviters() != null) {
            // The list is handled as a whole. A non-null builder from visitList leads to a copy
            // holding the rebuilt list, while null leaves the original list in place.
            listBuilder = ModelHelper.visitList(getViewerInviters(), graphQLModelMutatingVisitor);
            if (listBuilder != null) {
                copy = (EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel) ModelHelper.ensureCopy(copy, this);
                copy.viewerInviters = listBuilder.build();
            }
        }
        if (getSavedCollection() != null) {
            savableTimelineAppCollectionModel = (SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel) graphQLModelMutatingVisitor.visitModel(getSavedCollection());
            if (getSavedCollection() != savableTimelineAppCollectionModel) {
                copy = (EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel) ModelHelper.ensureCopy(copy, this);
                copy.savedCollection = savableTimelineAppCollectionModel;
            }
        }
        if (getCreatedForGroup() != null) {
            createdForGroupModel = (EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel) graphQLModelMutatingVisitor.visitModel(getCreatedForGroup());
            if (getCreatedForGroup() != createdForGroupModel) {
                copy = (EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel) ModelHelper.ensureCopy(copy, this);
                copy.createdForGroup = createdForGroupModel;
            }
        }
        if (getParentGroup() != null) {
            parentGroupModel = (EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel) graphQLModelMutatingVisitor.visitModel(getParentGroup());
            if (getParentGroup() != parentGroupModel) {
                copy = (EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel) ModelHelper.ensureCopy(copy, this);
                copy.parentGroup = parentGroupModel;
            }
        }
        if (getFriendEventMaybesFirst5() != null) {
            friendEventMaybesFirst5Model = (EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model) graphQLModelMutatingVisitor.visitModel(getFriendEventMaybesFirst5());
            if (getFriendEventMaybesFirst5() != friendEventMaybesFirst5Model) {
                copy = (EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel) ModelHelper.ensureCopy(copy, this);
                copy.friendEventMaybesFirst5 = friendEventMaybesFirst5Model;
            }
        }
        if (getFriendEventMembersFirst5() != null) {
            friendEventMembersFirst5Model = (EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model) graphQLModelMutatingVisitor.visitModel(getFriendEventMembersFirst5());
            if (getFriendEventMembersFirst5() != friendEventMembersFirst5Model) {
                copy = (EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel) ModelHelper.ensureCopy(copy, this);
                copy.friendEventMembersFirst5 = friendEventMembersFirst5Model;
            }
        }
        if (getEventCategoryLabel() != null) {
            eventCategoryLabelModel = (EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel) graphQLModelMutatingVisitor.visitModel(getEventCategoryLabel());
            if (getEventCategoryLabel() != eventCategoryLabelModel) {
                copy = (EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel) ModelHelper.ensureCopy(copy, this);
                copy.eventCategoryLabel = eventCategoryLabelModel;
            }
        }
        if (getEventCreator() != null) {
            eventCreatorModel = (EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel) graphQLModelMutatingVisitor.visitModel(getEventCreator());
            if (getEventCreator() != eventCreatorModel) {
                copy = (EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel) ModelHelper.ensureCopy(copy, this);
                copy.eventCreator = eventCreatorModel;
            }
        }
        if (getEventViewerSubscribedSourceProfiles() != null) {
            eventViewerSubscribedSourceProfilesModel = (EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel$EventViewerSubscribedSourceProfilesModel) graphQLModelMutatingVisitor.visitModel(getEventViewerSubscribedSourceProfiles());
            if (getEventViewerSubscribedSourceProfiles() != eventViewerSubscribedSourceProfilesModel) {
                copy = (EventsGraphQLModels$FetchSubscribedEventsModel$SubscribedProfileCalendarEventsModel$NodesModel) ModelHelper.ensureCopy(copy, this);
                copy.eventViewerSubscribedSourceProfiles = eventViewerSubscribedSourceProfilesModel;
            }
        }
        if (copy == null) {
            return this;
        }
        return copy;
    }

    /**
     * Writes every child model, list, enum and string first and keeps their offsets, because a
     * FlatBuffers table cannot have other objects created inside it between startObject and
     * endObject. It then opens a table of 33 slots, fills slots 0 to 32, and returns the table's
     * offset from endObject. The slot numbers must stay in step with the getters and
     * initFromBuffer, which read the same positions.
     */
    public final int packIntoBuilder(FlatBufferBuilder flatBufferBuilder) {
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
        int eventViewerSubscribedSourceProfilesOffset = flatBufferBuilder.createFlattenable(getEventViewerSubscribedSourceProfiles());
        // Enums are passed to createEnum and referenced like strings, and the getters read these
        // slots back with getString.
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
        // The object type is stored by name, or as null when unset, and initFromBuffer rebuilds it
        // from this slot.
        int typeNameOffset = flatBufferBuilder.createString(this.graphqlObjectType != null ? this.graphqlObjectType.getName() : null);
        // The table has 33 slots, 0 to 32 inclusive, which matches the highest index used below.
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
        flatBufferBuilder.addReference(15, eventViewerSubscribedSourceProfilesOffset);
        flatBufferBuilder.addReference(16, eventTypeOffset);
        flatBufferBuilder.addReference(17, viewerGuestStatusOffset);
        flatBufferBuilder.addReference(18, urlOffset);
        flatBufferBuilder.addReference(19, eventVisibilityOffset);
        // Booleans and the long are stored inline in the table rather than by reference, which is
        // why initFromBuffer can read them directly.
        flatBufferBuilder.addBoolean(20, this.canGuestsInviteFriends);
        flatBufferBuilder.addBoolean(21, this.isPrivacyLocked);
        flatBufferBuilder.addReference(22, eventPrivacyTypeOffset);
        flatBufferBuilder.addReference(23, connectionStyleOffset);
        flatBufferBuilder.addReference(24, actionStyleOffset);
        flatBufferBuilder.addBoolean(25, this.isScheduled);
        // 0L is the default for this slot. initFromBuffer reads it with the same default, so both
        // sides agree on the value of a missing slot.
        flatBufferBuilder.addLong(26, this.creationTime, 0L);
        flatBufferBuilder.addBoolean(27, this.isCanceled);
        flatBufferBuilder.addReference(28, idOffset);
        flatBufferBuilder.addReference(29, viewerSavedStateOffset);
        flatBufferBuilder.addReference(30, nameOffset);
        flatBufferBuilder.addBoolean(31, this.isAllDay);
        flatBufferBuilder.addReference(32, typeNameOffset);
        return flatBufferBuilder.endObject();
    }

    /**
     * Attaches the buffer and table position that every lazy getter reads from, then copies the
     * inline primitive slots at once. Reference fields are not cleared here, so a value already
     * held in a field wins over the buffer, and a node whose fields are null reads them all from
     * the new buffer.
     */
    public final void initFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.flatBuffer = mutableFlatBuffer;
        this.position = i;
        this.canGuestsInviteFriends = mutableFlatBuffer.getBoolean(i, 20);
        this.isPrivacyLocked = mutableFlatBuffer.getBoolean(i, 21);
        this.isScheduled = mutableFlatBuffer.getBoolean(i, 25);
        this.creationTime = mutableFlatBuffer.getLong(i, 26, 0L);
        this.isCanceled = mutableFlatBuffer.getBoolean(i, 27);
        this.isAllDay = mutableFlatBuffer.getBoolean(i, 31);
        // Slot 32 holds the type name written by packIntoBuilder. When it is absent,
        // graphqlObjectType keeps whatever value it already had.
        String typeName = mutableFlatBuffer.getString(i, 32);
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    /**
     * Makes a shallow copy through Object.clone, so flatBuffer, position and every cached child
     * are shared with the original. Any Throwable is rethrown unchecked through sneakyThrow, so
     * callers need no try block.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            // sneakyThrow itself throws, so this throw statement is never reached; it only lets
            // the compiler see that the method ends.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged, with
        // its own type and stack trace.
        throw (T) thrown;
    }
}
