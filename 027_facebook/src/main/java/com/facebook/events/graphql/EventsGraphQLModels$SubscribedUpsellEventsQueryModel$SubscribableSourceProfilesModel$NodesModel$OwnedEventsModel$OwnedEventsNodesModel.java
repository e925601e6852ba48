/*
 * Represents one event entry in a subscribed-upsell events query result, built from one of three
 * sources: an Android Parcel, a Builder, or a table position inside a MutableFlatBuffer. When a
 * buffer is attached, object, list, string and enum getters read their slot on first use and cache
 * the result in the field, while initFromFlatBuffer copies the primitive slots and the type name
 * up front. flatten writes the same 33 slots (0 to 32) that the getters and initFromFlatBuffer
 * read, so slot numbers must stay in step across all three. writeToParcel and the Parcel
 * constructor must keep the same field order. The mutating accept returns this, or a copy whose
 * visited child models were replaced.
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

@FragmentModelWithoutBridge
@JsonDeserialize(using = EventsGraphQLModels_SubscribedUpsellEventsQueryModel_SubscribableSourceProfilesModel_NodesModel_OwnedEventsModel_OwnedEventsNodesModelDeserializer.class)
@JsonSerialize(using = EventsGraphQLModels_SubscribedUpsellEventsQueryModel_SubscribableSourceProfilesModel_NodesModel_OwnedEventsModel_OwnedEventsNodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel implements EventsGraphQLInterfaces$EventCommonFragment, EventsGraphQLInterfaces$SubscribedUpsellEventsQuery$SubscribableSourceProfiles$Nodes$OwnedEvents$OwnedEventsNodes, Flattenable, MutableFlattenable, Cloneable {
    /**
     * Android rebuilds Parcelable objects through this static CREATOR. It delegates to the private
     * Parcel constructor, which must consume values in exactly the order writeToParcel produced
     * them.
     */
    public static final Parcelable.Creator<EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel>() {
        @Override
        public EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel createFromParcel(Parcel parcel) {
            // Each call allocates a new model and reads all of its fields from the parcel's
            // current read position onward.
            return new EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel(parcel);
        }

        @Override
        public EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel[] newArray(int size) {
            // The returned array holds size null slots; Android fills it when it unparcels arrays
            // of this type.
            return new EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel[size];
        }
    };
    /**
     * Stays null for models built from a Parcel or a Builder. In that case every getter returns
     * the stored field as it is, except that enum getters and getViewerInviters replace null with
     * a default.
     */
    private MutableFlatBuffer flatBuffer;
    /**
     * Offset of this object's table inside flatBuffer, passed with a slot index to every buffer
     * read. It has no meaning while flatBuffer is null.
     */
    private int position;
    /**
     * Set to 0 by both constructors and returned by getTrackingId. It is public, so outside code
     * can change it directly.
     */
    public int trackingId;
    /**
     * Loaded lazily from slot 24 as a string and converted through
     * GraphQLEventActionStyle.fromString.
     */
    @JsonProperty("action_style")
    @Nullable
    private GraphQLEventActionStyle actionStyle;
    /**
     * Slot 20. A primitive cannot use null to mean "not loaded yet", so initFromFlatBuffer copies
     * this value eagerly rather than waiting for the getter.
     */
    @JsonProperty("can_guests_invite_friends")
    private boolean canGuestsInviteFriends;
    /**
     * Loaded lazily from slot 23; the getter falls back to the unset enum value when nothing is
     * found.
     */
    @JsonProperty("connection_style")
    @Nullable
    private GraphQLConnectionStyle connectionStyle;
    /**
     * Child model in slot 3, cached after its first read by getCoverPhoto.
     */
    @JsonProperty("cover_photo")
    @Nullable
    private EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel coverPhoto;
    @JsonProperty("created_for_group")
    @Nullable
    private EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel createdForGroup;
    /**
     * Slot 26, a long that defaults to 0L both when written in flatten and when read in
     * initFromFlatBuffer, so an absent slot reads back as 0.
     */
    @JsonProperty("creation_time")
    private long creationTime;
    @JsonProperty("eventCategoryLabel")
    @Nullable
    private EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel eventCategoryLabel;
    @JsonProperty("event_creator")
    @Nullable
    private EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel eventCreator;
    /**
     * Child model in slot 5, taken from the common text-with-entities model family rather than the
     * events family.
     */
    @JsonProperty("event_description")
    @Nullable
    private CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel eventDescription;
    @JsonProperty("event_hosts")
    @Nullable
    private EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel eventHosts;
    @JsonProperty("event_place")
    @Nullable
    private EventsGraphQLModels$EventPlaceModel eventPlace;
    /**
     * Slot 22, held as an enum string in the buffer.
     */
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
    /**
     * Package-private and never read lazily. It is filled by the constructors or from the
     * type-name string in slot 32 during initFromFlatBuffer, and flatten writes it back to slot 32
     * through getName().
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    /**
     * Slot 28. getPrimaryKey returns this value through getId, so reading the key can trigger a
     * buffer read.
     */
    @JsonProperty("id")
    @Nullable
    private String id;
    /**
     * Slot 31, the last boolean slot, copied eagerly in initFromFlatBuffer.
     */
    @JsonProperty("is_all_day")
    private boolean isAllDay;
    /**
     * Slot 27, copied eagerly like the other primitives.
     */
    @JsonProperty("is_canceled")
    private boolean isCanceled;
    /**
     * Slot 21, copied eagerly in initFromFlatBuffer.
     */
    @JsonProperty("is_privacy_locked")
    private boolean isPrivacyLocked;
    /**
     * Slot 25, copied eagerly in initFromFlatBuffer.
     */
    @JsonProperty("is_scheduled")
    private boolean isScheduled;
    /**
     * Slot 30, a plain string read lazily by getName.
     */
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
    /**
     * The only child model whose type is nested under this class itself; it is stored in slot 15.
     */
    @JsonProperty("suggested_event_context_sentence")
    @Nullable
    private EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel$SuggestedEventContextSentenceModel suggestedEventContextSentence;
    @JsonProperty("time_range")
    @Nullable
    private EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel timeRange;
    /**
     * Slot 18, a plain string with no default, so getUrl can return null.
     */
    @JsonProperty("url")
    @Nullable
    private String url;
    @JsonProperty("viewer_guest_status")
    @Nullable
    private GraphQLEventGuestStatus viewerGuestStatus;
    /**
     * Slot 7, stored in the buffer as a list of child models; getViewerInviters turns null into an
     * empty list.
     */
    @JsonProperty("viewer_inviters")
    @Nullable
    private ImmutableList<EventsGraphQLModels$UserInEventFragmentModel> viewerInviters;
    /**
     * Slot 29, an enum string that falls back to the unset value when missing.
     */
    @JsonProperty("viewer_saved_state")
    @Nullable
    private GraphQLSavedState viewerSavedState;

    /**
     * Reads values in the exact sequence writeToParcel writes them: the type, the seventeen child
     * models and the inviter list, then strings, enums, booleans and the long in interleaved
     * order. Reordering either method shifts every later read onto the wrong value. flatBuffer is
     * left null, so the getters afterwards simply return these fields.
     */
    private EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel(Parcel parcel) {
        this.trackingId = 0;
        // Starts true and is cleared below unless the final byte is 1, which gives the same rule
        // as the other booleans: only byte 1 means true.
        boolean allDay = true;
        // The type goes first because writeToParcel writes the raw field first, before any getter
        // output.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.eventPlace = (EventsGraphQLModels$EventPlaceModel) parcel.readParcelable(EventsGraphQLModels$EventPlaceModel.class.getClassLoader());
        this.profilePicture = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
        this.timeRange = (EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel) parcel.readParcelable(EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel.class.getClassLoader());
        this.coverPhoto = (EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel.class.getClassLoader());
        this.eventHosts = (EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel.class.getClassLoader());
        this.eventDescription = (CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class.getClassLoader());
        this.eventViewerCapability = (EventsGraphQLModels$EventViewerCapabilityModel) parcel.readParcelable(EventsGraphQLModels$EventViewerCapabilityModel.class.getClassLoader());
        // readArrayList rebuilds the list that writeToParcel wrote with writeList. The inviter
        // model's class loader is passed so its elements can be recreated, and the result is then
        // wrapped as an ImmutableList.
        this.viewerInviters = ImmutableListHelper.toImmutableList(parcel.readArrayList(EventsGraphQLModels$UserInEventFragmentModel.class.getClassLoader()));
        this.savedCollection = (SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel) parcel.readParcelable(SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel.class.getClassLoader());
        this.createdForGroup = (EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel.class.getClassLoader());
        this.parentGroup = (EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel.class.getClassLoader());
        this.friendEventMaybesFirst5 = (EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model.class.getClassLoader());
        this.friendEventMembersFirst5 = (EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model.class.getClassLoader());
        this.eventCategoryLabel = (EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel.class.getClassLoader());
        this.eventCreator = (EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel.class.getClassLoader());
        this.suggestedEventContextSentence = (EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel$SuggestedEventContextSentenceModel) parcel.readParcelable(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel$SuggestedEventContextSentenceModel.class.getClassLoader());
        // Enums travel with readSerializable. Because writeToParcel writes getter results, an enum
        // that was absent before parcelling comes back as the unset enum value rather than null.
        this.eventType = (GraphQLEventType) parcel.readSerializable();
        this.viewerGuestStatus = (GraphQLEventGuestStatus) parcel.readSerializable();
        this.url = parcel.readString();
        this.eventVisibility = (GraphQLEventVisibility) parcel.readSerializable();
        // Booleans are stored as one byte each; any value other than 1, including a corrupt byte,
        // reads as false.
        this.canGuestsInviteFriends = parcel.readByte() == (byte) 1;
        this.isPrivacyLocked = parcel.readByte() == (byte) 1;
        this.eventPrivacyType = (GraphQLEventPrivacyType) parcel.readSerializable();
        this.connectionStyle = (GraphQLConnectionStyle) parcel.readSerializable();
        this.actionStyle = (GraphQLEventActionStyle) parcel.readSerializable();
        this.isScheduled = parcel.readByte() == (byte) 1;
        // Read between isScheduled and isCanceled, matching where writeToParcel writes it.
        this.creationTime = parcel.readLong();
        this.isCanceled = parcel.readByte() == (byte) 1;
        this.id = parcel.readString();
        this.viewerSavedState = (GraphQLSavedState) parcel.readSerializable();
        this.name = parcel.readString();
        // The last byte in the parcel holds isAllDay; nothing is read after it.
        if (parcel.readByte() != (byte) 1) {
            allDay = false;
        }
        this.isAllDay = allDay;
    }

    /**
     * Returns null unless initFromFlatBuffer has attached a buffer.
     */
    @Nullable
    public final MutableFlatBuffer getMutableFlatBuffer() {
        return this.flatBuffer;
    }

    /**
     * Returns the table offset recorded by initFromFlatBuffer, or 0 if no buffer was ever
     * attached.
     */
    public final int getPositionInMutableFlatBuffer() {
        return this.position;
    }

    /**
     * Returns the field directly and never consults the buffer, because initFromFlatBuffer already
     * parsed slot 32 up front.
     */
    @Override
    @Nullable
    public final GraphQLObjectType getGraphQLObjectType() {
        return this.graphqlObjectType;
    }

    @Override
    @JsonGetter("event_place")
    @Nullable
    public final EventsGraphQLModels$EventPlaceModel getEventPlace() {
        // Lazy-load pattern shared by all child-model getters: read the slot only while a buffer
        // is attached and the field is still empty, then cache the result. A null result leaves
        // the field empty, so every later call reads slot 0 again instead of caching the absence.
        if (this.flatBuffer != null && this.eventPlace == null) {
            this.eventPlace = this.flatBuffer.getFlattenable(this.position, 0, EventsGraphQLModels$EventPlaceModel.class);
        }
        return this.eventPlace;
    }

    @Override
    @JsonGetter("profile_picture")
    @Nullable
    public final CommonGraphQLModels$DefaultImageFieldsModel getProfilePicture() {
        // Same lazy pattern on slot 1. A value set by a Builder or the mutating visitor is
        // non-null, so it hides whatever the buffer holds.
        if (this.flatBuffer != null && this.profilePicture == null) {
            this.profilePicture = this.flatBuffer.getFlattenable(this.position, 1, CommonGraphQLModels$DefaultImageFieldsModel.class);
        }
        return this.profilePicture;
    }

    @Override
    @JsonGetter("time_range")
    @Nullable
    public final EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel getTimeRange() {
        // Slot 2. The time range type comes from the base fragment models, not the common
        // fragment.
        if (this.flatBuffer != null && this.timeRange == null) {
            this.timeRange = this.flatBuffer.getFlattenable(this.position, 2, EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel.class);
        }
        return this.timeRange;
    }

    @Override
    @JsonGetter("cover_photo")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel getCoverPhoto() {
        // Slot 3 is read once and then served from the field.
        if (this.flatBuffer != null && this.coverPhoto == null) {
            this.coverPhoto = this.flatBuffer.getFlattenable(this.position, 3, EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel.class);
        }
        return this.coverPhoto;
    }

    @Override
    @JsonGetter("event_hosts")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel getEventHosts() {
        // Slot 4. Once cached, later changes to the buffer at this position are not seen.
        if (this.flatBuffer != null && this.eventHosts == null) {
            this.eventHosts = this.flatBuffer.getFlattenable(this.position, 4, EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel.class);
        }
        return this.eventHosts;
    }

    @Override
    @JsonGetter("event_description")
    @Nullable
    public final CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel getEventDescription() {
        // Slot 5, read through the same getFlattenable call as the other child models.
        if (this.flatBuffer != null && this.eventDescription == null) {
            this.eventDescription = this.flatBuffer.getFlattenable(this.position, 5, CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class);
        }
        return this.eventDescription;
    }

    @Override
    @JsonGetter("event_viewer_capability")
    @Nullable
    public final EventsGraphQLModels$EventViewerCapabilityModel getEventViewerCapability() {
        // Slot 6, the last single child model before the list in slot 7.
        if (this.flatBuffer != null && this.eventViewerCapability == null) {
            this.eventViewerCapability = this.flatBuffer.getFlattenable(this.position, 6, EventsGraphQLModels$EventViewerCapabilityModel.class);
        }
        return this.eventViewerCapability;
    }

    @Override
    @JsonGetter("viewer_inviters")
    @Nonnull
    public final ImmutableList<EventsGraphQLModels$UserInEventFragmentModel> getViewerInviters() {
        // The list is read with getFlattenableList rather than getFlattenable and converted to an
        // ImmutableList before it is cached.
        if (this.flatBuffer != null && this.viewerInviters == null) {
            this.viewerInviters = ImmutableListHelper.toImmutableList(this.flatBuffer.getFlattenableList(this.position, 7, EventsGraphQLModels$UserInEventFragmentModel.class));
        }
        // Guarantees a non-null result. For example, a model built from a Builder whose list is
        // null returns ImmutableList.of(). That empty list is then cached, so the buffer is never
        // consulted for this field again.
        if (this.viewerInviters == null) {
            this.viewerInviters = ImmutableList.of();
        }
        return this.viewerInviters;
    }

    @Override
    @JsonGetter("saved_collection")
    @Nullable
    public final SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel getSavedCollection() {
        // Slot 8, loaded lazily.
        if (this.flatBuffer != null && this.savedCollection == null) {
            this.savedCollection = this.flatBuffer.getFlattenable(this.position, 8, SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel.class);
        }
        return this.savedCollection;
    }

    @Override
    @JsonGetter("created_for_group")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel getCreatedForGroup() {
        // Slot 9, loaded lazily.
        if (this.flatBuffer != null && this.createdForGroup == null) {
            this.createdForGroup = this.flatBuffer.getFlattenable(this.position, 9, EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel.class);
        }
        return this.createdForGroup;
    }

    @Override
    @JsonGetter("parent_group")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel getParentGroup() {
        // Slot 10, loaded lazily.
        if (this.flatBuffer != null && this.parentGroup == null) {
            this.parentGroup = this.flatBuffer.getFlattenable(this.position, 10, EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel.class);
        }
        return this.parentGroup;
    }

    @Override
    @JsonGetter("friendEventMaybesFirst5")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model getFriendEventMaybesFirst5() {
        // Slot 11, loaded lazily.
        if (this.flatBuffer != null && this.friendEventMaybesFirst5 == null) {
            this.friendEventMaybesFirst5 = this.flatBuffer.getFlattenable(this.position, 11, EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model.class);
        }
        return this.friendEventMaybesFirst5;
    }

    @Override
    @JsonGetter("friendEventMembersFirst5")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model getFriendEventMembersFirst5() {
        // Slot 12, loaded lazily.
        if (this.flatBuffer != null && this.friendEventMembersFirst5 == null) {
            this.friendEventMembersFirst5 = this.flatBuffer.getFlattenable(this.position, 12, EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model.class);
        }
        return this.friendEventMembersFirst5;
    }

    @Override
    @JsonGetter("eventCategoryLabel")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel getEventCategoryLabel() {
        // Slot 13, loaded lazily.
        if (this.flatBuffer != null && this.eventCategoryLabel == null) {
            this.eventCategoryLabel = this.flatBuffer.getFlattenable(this.position, 13, EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel.class);
        }
        return this.eventCategoryLabel;
    }

    @Override
    @JsonGetter("event_creator")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel getEventCreator() {
        // Slot 14, loaded lazily.
        if (this.flatBuffer != null && this.eventCreator == null) {
            this.eventCreator = this.flatBuffer.getFlattenable(this.position, 14, EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel.class);
        }
        return this.eventCreator;
    }

    @Override
    @JsonGetter("suggested_event_context_sentence")
    @Nullable
    public final EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel$SuggestedEventContextSentenceModel getSuggestedEventContextSentence() {
        // Slot 15, the last child model slot; slots 16 and later hold strings, enums and
        // primitives.
        if (this.flatBuffer != null && this.suggestedEventContextSentence == null) {
            this.suggestedEventContextSentence = this.flatBuffer.getFlattenable(this.position, 15, EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel$SuggestedEventContextSentenceModel.class);
        }
        return this.suggestedEventContextSentence;
    }

    @Override
    @JsonGetter("event_type")
    @Nullable
    public final GraphQLEventType getEventType() {
        // Enum getters read the slot as a string and map it through fromString.
        if (this.flatBuffer != null && this.eventType == null) {
            this.eventType = GraphQLEventType.fromString(this.flatBuffer.getString(this.position, 16));
        }
        // Runs whether or not a buffer exists, so this getter never returns null. Once the unset
        // value is cached, the field is no longer null and the buffer is not read again, even if
        // it is attached later.
        if (this.eventType == null) {
            this.eventType = GraphQLEventType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.eventType;
    }

    @Override
    @JsonGetter("viewer_guest_status")
    @Nullable
    public final GraphQLEventGuestStatus getViewerGuestStatus() {
        // Slot 17, using the same string-to-enum mapping.
        if (this.flatBuffer != null && this.viewerGuestStatus == null) {
            this.viewerGuestStatus = GraphQLEventGuestStatus.fromString(this.flatBuffer.getString(this.position, 17));
        }
        // Missing or unmapped statuses become the unset value, and that value is what flatten and
        // writeToParcel then store.
        if (this.viewerGuestStatus == null) {
            this.viewerGuestStatus = GraphQLEventGuestStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.viewerGuestStatus;
    }

    @Override
    @JsonGetter("url")
    @Nullable
    public final String getUrl() {
        // Plain strings have no fallback, so a missing slot 18 makes this return null on each
        // call, and each call reads the buffer again.
        if (this.flatBuffer != null && this.url == null) {
            this.url = this.flatBuffer.getString(this.position, 18);
        }
        return this.url;
    }

    @Override
    @JsonGetter("event_visibility")
    @Nullable
    public final GraphQLEventVisibility getEventVisibility() {
        // Slot 19, mapped like the other enums.
        if (this.flatBuffer != null && this.eventVisibility == null) {
            this.eventVisibility = GraphQLEventVisibility.fromString(this.flatBuffer.getString(this.position, 19));
        }
        // With this default in place, flatten always passes a non-null enum for slot 19.
        if (this.eventVisibility == null) {
            this.eventVisibility = GraphQLEventVisibility.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.eventVisibility;
    }

    /**
     * No buffer read happens here; the value comes from initFromFlatBuffer or a constructor.
     */
    @Override
    @JsonGetter("can_guests_invite_friends")
    public final boolean getCanGuestsInviteFriends() {
        return this.canGuestsInviteFriends;
    }

    /**
     * Returns the slot 21 value copied in initFromFlatBuffer, or the value from a constructor.
     */
    @Override
    @JsonGetter("is_privacy_locked")
    public final boolean getIsPrivacyLocked() {
        return this.isPrivacyLocked;
    }

    @Override
    @JsonGetter("event_privacy_type")
    @Nullable
    public final GraphQLEventPrivacyType getEventPrivacyType() {
        // Slot 22. Slots 20 and 21 are the two booleans, which is why the enum slots skip from 19
        // to 22.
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
        // Slot 23, mapped through GraphQLConnectionStyle.fromString.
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
        // Slot 24, the last enum before the block of primitives in slots 25 to 27.
        if (this.flatBuffer != null && this.actionStyle == null) {
            this.actionStyle = GraphQLEventActionStyle.fromString(this.flatBuffer.getString(this.position, 24));
        }
        if (this.actionStyle == null) {
            this.actionStyle = GraphQLEventActionStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.actionStyle;
    }

    /**
     * Returns the slot 25 value copied eagerly.
     */
    @Override
    @JsonGetter("is_scheduled")
    public final boolean getIsScheduled() {
        return this.isScheduled;
    }

    /**
     * Returns 0 when the buffer had no slot 26, because initFromFlatBuffer reads it with a 0L
     * default.
     */
    @Override
    @JsonGetter("creation_time")
    public final long getCreationTime() {
        return this.creationTime;
    }

    /**
     * Returns the slot 27 value copied eagerly.
     */
    @Override
    @JsonGetter("is_canceled")
    public final boolean getIsCanceled() {
        return this.isCanceled;
    }

    @Override
    @JsonGetter("id")
    @Nullable
    public final String getId() {
        // Slot 28. This getter also backs getPrimaryKey.
        if (this.flatBuffer != null && this.id == null) {
            this.id = this.flatBuffer.getString(this.position, 28);
        }
        return this.id;
    }

    @Override
    @JsonGetter("viewer_saved_state")
    @Nullable
    public final GraphQLSavedState getViewerSavedState() {
        // Slot 29, defaulting to the unset saved state.
        if (this.flatBuffer != null && this.viewerSavedState == null) {
            this.viewerSavedState = GraphQLSavedState.fromString(this.flatBuffer.getString(this.position, 29));
        }
        if (this.viewerSavedState == null) {
            this.viewerSavedState = GraphQLSavedState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.viewerSavedState;
    }

    @Override
    @JsonGetter("name")
    @Nullable
    public final String getName() {
        // Slot 30. Like url and id, a missing name stays null and is looked up again on the next
        // call.
        if (this.flatBuffer != null && this.name == null) {
            this.name = this.flatBuffer.getString(this.position, 30);
        }
        return this.name;
    }

    /**
     * Returns the slot 31 value copied eagerly.
     */
    @Override
    @JsonGetter("is_all_day")
    public final boolean getIsAllDay() {
        return this.isAllDay;
    }

    /**
     * Delegates to the Builder constructor with a new Builder, so each field takes whatever that
     * Builder starts with. flatBuffer stays null, so the getters return those values, with enums
     * and the inviter list defaulted when null.
     */
    public EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel() {
        this(new EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel$Builder());
    }

    /**
     * A value of 0 tells Android the parcel carries no special objects such as file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes through the getters rather than the raw fields, so values still held only in the
     * buffer are loaded before writing. The type is the one exception and is written from its
     * field. The order here defines the layout that the Parcel constructor reads.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // One variable is reused for four of the five booleans, while the first uses an inline
        // conditional; either way true is 1 and false is 0.
        byte flagByte;
        parcel.writeParcelable(this.graphqlObjectType, flags);
        parcel.writeParcelable(getEventPlace(), flags);
        parcel.writeParcelable(getProfilePicture(), flags);
        parcel.writeParcelable(getTimeRange(), flags);
        parcel.writeParcelable(getCoverPhoto(), flags);
        parcel.writeParcelable(getEventHosts(), flags);
        parcel.writeParcelable(getEventDescription(), flags);
        parcel.writeParcelable(getEventViewerCapability(), flags);
        // writeList stores the list elements so that readArrayList in the Parcel constructor can
        // rebuild them. An empty list is written instead of null because the getter never returns
        // null.
        parcel.writeList(getViewerInviters());
        parcel.writeParcelable(getSavedCollection(), flags);
        parcel.writeParcelable(getCreatedForGroup(), flags);
        parcel.writeParcelable(getParentGroup(), flags);
        parcel.writeParcelable(getFriendEventMaybesFirst5(), flags);
        parcel.writeParcelable(getFriendEventMembersFirst5(), flags);
        parcel.writeParcelable(getEventCategoryLabel(), flags);
        parcel.writeParcelable(getEventCreator(), flags);
        parcel.writeParcelable(getSuggestedEventContextSentence(), flags);
        // Enum getters have already replaced null with the unset value, so a parcel round trip
        // turns a missing enum into that value.
        parcel.writeSerializable(getEventType());
        parcel.writeSerializable(getViewerGuestStatus());
        parcel.writeString(getUrl());
        parcel.writeSerializable(getEventVisibility());
        parcel.writeByte((byte) (getCanGuestsInviteFriends() ? 1 : 0));
        if (getIsPrivacyLocked()) {
            flagByte = (byte) 1;
        } else {
            flagByte = (byte) 0;
        }
        parcel.writeByte(flagByte);
        parcel.writeSerializable(getEventPrivacyType());
        parcel.writeSerializable(getConnectionStyle());
        parcel.writeSerializable(getActionStyle());
        if (getIsScheduled()) {
            flagByte = (byte) 1;
        } else {
            flagByte = (byte) 0;
        }
        parcel.writeByte(flagByte);
        // The long sits between the isScheduled and isCanceled bytes, matching the read order.
        parcel.writeLong(getCreationTime());
        if (getIsCanceled()) {
            flagByte = (byte) 1;
        } else {
            flagByte = (byte) 0;
        }
        parcel.writeByte(flagByte);
        parcel.writeString(getId());
        parcel.writeSerializable(getViewerSavedState());
        // The name is followed only by the isAllDay byte, which the constructor reads last.
        parcel.writeString(getName());
        if (getIsAllDay()) {
            flagByte = (byte) 1;
        } else {
            flagByte = (byte) 0;
        }
        parcel.writeByte(flagByte);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares flatBuffer, position, child models
     * and the inviter list with the original.
     */
    @Override
    public final Object clone() {
        try {
            // The class implements Cloneable, so super.clone has no reason to throw the checked
            // exception here.
            return super.clone();
        } catch (Throwable throwable) {
            // rethrow is declared to return RuntimeException so that this throw statement
            // compiles, but it never actually returns.
            throw rethrow(throwable);
        }
    }

    /**
     * Copies each Builder field by reference and leaves flatBuffer null, so later Builder changes
     * to shared child objects are visible here. Fields the Builder leaves null are not loaded
     * lazily, though enum getters and getViewerInviters still supply defaults.
     */
    private EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel(EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel$Builder builder) {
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
     * Returns the public field, which is 0 unless outside code has assigned it.
     */
    public final int getTrackingId() {
        return this.trackingId;
    }

    /**
     * Goes through getId, so on a buffer-backed model this may read slot 28.
     */
    @Override
    @Nullable
    public final String getPrimaryKey() {
        return getId();
    }

    /**
     * The map comes from the generated deserializer's static getFieldMap and does not depend on
     * this instance's data.
     */
    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return EventsGraphQLModels_SubscribedUpsellEventsQueryModel_SubscribableSourceProfilesModel_NodesModel_OwnedEventsModel_OwnedEventsNodesModelDeserializer.getFieldMap();
    }

    /**
     * A fixed constant that is the same for every instance, whatever its data.
     */
    @Override
    public final int getGraphQLType() {
        return 292;
    }

    @Override
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the same map as getGraphQLFieldNameToJsonFieldMap.
        return getGraphQLFieldNameToJsonFieldMap();
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // The read-only visitor sees just three fields (id, name and viewer_inviters) and only
        // when visitModel returns true. Child models are not walked here.
        if (visitor.visitModel(this)) {
            visitor.visitStringField("id", "id", getId(), this);
            visitor.visitStringField("name", "name", getName(), this);
            visitor.visitListField("viewer_inviters", "viewerInviters", getViewerInviters(), this);
        }
        // Runs even when visitModel returned false, so a visitor can pair each visitModel call
        // with one afterVisitModel call.
        visitor.afterVisitModel(this);
    }

    /**
     * Copy-on-write traversal: each non-null child model is passed to the visitor, and a child the
     * visitor replaces is stored on a copy. If no child changes, copy stays null and this instance
     * is returned. Strings, enums and primitives are not visited.
     */
    public final GraphQLVisitableModel accept(GraphQLModelMutatingVisitor visitor) {
        EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel copy = null;
        if (getEventPlace() != null) {
            // The getter is called again in the comparison below, but by then it returns the
            // cached field, so the comparison is by reference against the same object.
            EventsGraphQLModels$EventPlaceModel visited = (EventsGraphQLModels$EventPlaceModel) visitor.visitModel(getEventPlace());
            if (getEventPlace() != visited) {
                // No copy exists yet at the first child, so null is passed. Later branches pass
                // the current copy, which lets each replacement land on the same copy.
                copy = (EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel) ModelHelper.ensureCopy(null, this);
                copy.eventPlace = visited;
            }
        }
        if (getProfilePicture() != null) {
            CommonGraphQLModels$DefaultImageFieldsModel visited = (CommonGraphQLModels$DefaultImageFieldsModel) visitor.visitModel(getProfilePicture());
            if (getProfilePicture() != visited) {
                copy = (EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel) ModelHelper.ensureCopy(copy, this);
                copy.profilePicture = visited;
            }
        }
        if (getTimeRange() != null) {
            EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel visited = (EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel) visitor.visitModel(getTimeRange());
            if (getTimeRange() != visited) {
                copy = (EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel) ModelHelper.ensureCopy(copy, this);
                copy.timeRange = visited;
            }
        }
        if (getCoverPhoto() != null) {
            EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel visited = (EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel) visitor.visitModel(getCoverPhoto());
            if (getCoverPhoto() != visited) {
                copy = (EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel) ModelHelper.ensureCopy(copy, this);
                copy.coverPhoto = visited;
            }
        }
        if (getEventHosts() != null) {
            EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel visited = (EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel) visitor.visitModel(getEventHosts());
            if (getEventHosts() != visited) {
                copy = (EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel) ModelHelper.ensureCopy(copy, this);
                copy.eventHosts = visited;
            }
        }
        if (getEventDescription() != null) {
            CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel visited = (CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel) visitor.visitModel(getEventDescription());
            if (getEventDescription() != visited) {
                copy = (EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel) ModelHelper.ensureCopy(copy, this);
                copy.eventDescription = visited;
            }
        }
        if (getEventViewerCapability() != null) {
            EventsGraphQLModels$EventViewerCapabilityModel visited = (EventsGraphQLModels$EventViewerCapabilityModel) visitor.visitModel(getEventViewerCapability());
            if (getEventViewerCapability() != visited) {
                copy = (EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel) ModelHelper.ensureCopy(copy, this);
                copy.eventViewerCapability = visited;
            }
        }
        if (getViewerInviters() != null) {
            // A non-null builder from visitList is taken as a replacement list; null leaves the
            // inviters as they are.
            ImmutableList.Builder listBuilder = ModelHelper.visitList(getViewerInviters(), visitor);
            if (listBuilder != null) {
                // The copy is held in a separate local and then assigned back to copy, which has
                // the same effect as the single-model branches.
                EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel listCopy = (EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel) ModelHelper.ensureCopy(copy, this);
                listCopy.viewerInviters = listBuilder.build();
                copy = listCopy;
            }
        }
        if (getSavedCollection() != null) {
            SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel visited = (SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel) visitor.visitModel(getSavedCollection());
            if (getSavedCollection() != visited) {
                copy = (EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel) ModelHelper.ensureCopy(copy, this);
                copy.savedCollection = visited;
            }
        }
        if (getCreatedForGroup() != null) {
            EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel visited = (EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel) visitor.visitModel(getCreatedForGroup());
            if (getCreatedForGroup() != visited) {
                copy = (EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel) ModelHelper.ensureCopy(copy, this);
                copy.createdForGroup = visited;
            }
        }
        if (getParentGroup() != null) {
            EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel visited = (EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel) visitor.visitModel(getParentGroup());
            if (getParentGroup() != visited) {
                copy = (EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel) ModelHelper.ensureCopy(copy, this);
                copy.parentGroup = visited;
            }
        }
        if (getFriendEventMaybesFirst5() != null) {
            EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model visited = (EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model) visitor.visitModel(getFriendEventMaybesFirst5());
            if (getFriendEventMaybesFirst5() != visited) {
                copy = (EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel) ModelHelper.ensureCopy(copy, this);
                copy.friendEventMaybesFirst5 = visited;
            }
        }
        if (getFriendEventMembersFirst5() != null) {
            EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model visited = (EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model) visitor.visitModel(getFriendEventMembersFirst5());
            if (getFriendEventMembersFirst5() != visited) {
                copy = (EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel) ModelHelper.ensureCopy(copy, this);
                copy.friendEventMembersFirst5 = visited;
            }
        }
        if (getEventCategoryLabel() != null) {
            EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel visited = (EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel) visitor.visitModel(getEventCategoryLabel());
            if (getEventCategoryLabel() != visited) {
                copy = (EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel) ModelHelper.ensureCopy(copy, this);
                copy.eventCategoryLabel = visited;
            }
        }
        if (getEventCreator() != null) {
            EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel visited = (EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel) visitor.visitModel(getEventCreator());
            if (getEventCreator() != visited) {
                copy = (EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel) ModelHelper.ensureCopy(copy, this);
                copy.eventCreator = visited;
            }
        }
        if (getSuggestedEventContextSentence() != null) {
            EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel$SuggestedEventContextSentenceModel visited = (EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel$SuggestedEventContextSentenceModel) visitor.visitModel(getSuggestedEventContextSentence());
            if (getSuggestedEventContextSentence() != visited) {
                copy = (EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel) ModelHelper.ensureCopy(copy, this);
                copy.suggestedEventContextSentence = visited;
            }
        }
        // The identity of the returned object tells the caller whether anything was replaced.
        if (copy == null) {
            copy = this;
        }
        return copy;
    }

    /**
     * Children, lists, strings and enums are written before startObject because a table can only
     * reference data already in the builder. The offsets gathered here are then placed into slots
     * that match the indices the getters read.
     */
    public final int flatten(FlatBufferBuilder flatBufferBuilder) {
        // Goes through getters, so a buffer-backed model loads each child before re-flattening it
        // into the new builder.
        int eventPlaceOffset = flatBufferBuilder.createFlattenable(getEventPlace());
        int profilePictureOffset = flatBufferBuilder.createFlattenable(getProfilePicture());
        int timeRangeOffset = flatBufferBuilder.createFlattenable(getTimeRange());
        int coverPhotoOffset = flatBufferBuilder.createFlattenable(getCoverPhoto());
        int eventHostsOffset = flatBufferBuilder.createFlattenable(getEventHosts());
        int eventDescriptionOffset = flatBufferBuilder.createFlattenable(getEventDescription());
        int eventViewerCapabilityOffset = flatBufferBuilder.createFlattenable(getEventViewerCapability());
        // The inviter list is never null here, because getViewerInviters defaults it to an empty
        // list.
        int viewerInvitersOffset = flatBufferBuilder.createFlattenableList(getViewerInviters());
        int savedCollectionOffset = flatBufferBuilder.createFlattenable(getSavedCollection());
        int createdForGroupOffset = flatBufferBuilder.createFlattenable(getCreatedForGroup());
        int parentGroupOffset = flatBufferBuilder.createFlattenable(getParentGroup());
        int friendEventMaybesFirst5Offset = flatBufferBuilder.createFlattenable(getFriendEventMaybesFirst5());
        int friendEventMembersFirst5Offset = flatBufferBuilder.createFlattenable(getFriendEventMembersFirst5());
        int eventCategoryLabelOffset = flatBufferBuilder.createFlattenable(getEventCategoryLabel());
        int eventCreatorOffset = flatBufferBuilder.createFlattenable(getEventCreator());
        int suggestedEventContextSentenceOffset = flatBufferBuilder.createFlattenable(getSuggestedEventContextSentence());
        // Enums are written with createEnum from values that are never null, since each getter
        // falls back to the unset value.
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
        String typeName;
        // The type is written as its name string. initFromFlatBuffer later rebuilds it with new
        // GraphQLObjectType(typeName) from slot 32.
        if (this.graphqlObjectType != null) {
            typeName = this.graphqlObjectType.getName();
        } else {
            typeName = null;
        }
        int typeNameOffset = flatBufferBuilder.createString(typeName);
        // 33 slots, numbered 0 to 32. Adding a field means raising this count and giving it a new
        // index that flatten, the getter and initFromFlatBuffer all share.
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
        // Booleans are stored inline as values instead of as references, which is why the getters
        // never read them lazily.
        flatBufferBuilder.addBoolean(20, this.canGuestsInviteFriends);
        flatBufferBuilder.addBoolean(21, this.isPrivacyLocked);
        flatBufferBuilder.addReference(22, eventPrivacyTypeOffset);
        flatBufferBuilder.addReference(23, connectionStyleOffset);
        flatBufferBuilder.addReference(24, actionStyleOffset);
        flatBufferBuilder.addBoolean(25, this.isScheduled);
        // Written with a 0L default, the same default initFromFlatBuffer uses when reading, so 0
        // round-trips even if the builder leaves the slot out.
        flatBufferBuilder.addLong(26, this.creationTime, 0L);
        flatBufferBuilder.addBoolean(27, this.isCanceled);
        flatBufferBuilder.addReference(28, idOffset);
        flatBufferBuilder.addReference(29, viewerSavedStateOffset);
        flatBufferBuilder.addReference(30, nameOffset);
        flatBufferBuilder.addBoolean(31, this.isAllDay);
        flatBufferBuilder.addReference(32, typeNameOffset);
        // endObject returns this table's offset, which a parent model passes to addReference in
        // its own flatten.
        return flatBufferBuilder.endObject();
    }

    /**
     * Attaches the buffer and copies the primitive slots (20, 21, 25, 26, 27, 31) plus the type
     * name from slot 32. Reference fields are not cleared, so if this is called on a model that
     * has already cached values, the getters keep returning those values instead of reading the
     * new buffer.
     */
    public final void initFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.flatBuffer = mutableFlatBuffer;
        this.position = i;
        // The field index argument, here 20, must match the addBoolean index used in flatten.
        this.canGuestsInviteFriends = mutableFlatBuffer.getBoolean(i, 20);
        this.isPrivacyLocked = mutableFlatBuffer.getBoolean(i, 21);
        this.isScheduled = mutableFlatBuffer.getBoolean(i, 25);
        this.creationTime = mutableFlatBuffer.getLong(i, 26, 0L);
        this.isCanceled = mutableFlatBuffer.getBoolean(i, 27);
        this.isAllDay = mutableFlatBuffer.getBoolean(i, 31);
        // A missing slot 32 leaves graphqlObjectType as it was, for example as set by a
        // constructor.
        String typeName = mutableFlatBuffer.getString(i, 32);
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    public final Object getFieldValue(String fieldName) {
        return null;
    }

    public final void setFieldValue(String fieldName, Object value, boolean isLocal) {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so it cannot fail; the original
        // throwable propagates unchanged, with its own type and stack trace.
        throw (T) thrown;
    }
}
