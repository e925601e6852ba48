/*
 * Holds one event's data for an event page, and can be filled from JSON through the annotated
 * serializer and deserializer, from a Builder, from an Android Parcel, or from a region of a flat
 * buffer. A buffer-backed model works in two stages. initFromFlatBuffer copies only the booleans,
 * the creation time and the type name at once. Each getter for a string, enum, child model or list
 * then reads its numbered slot on first use and caches the result in its field. writeToFlatBuffer
 * writes values into the same slot numbers, and writeToParcel and the Parcel constructor share one
 * fixed field order. acceptVisitor returns a new model only when a visitor replaces a child model.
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

@AutoGenJsonDeserializer
@FragmentModelWithoutBridge
@JsonSerialize(using = EventsGraphQLModels_FetchEventPermalinkFragmentModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_FetchEventPermalinkFragmentModelDeserializer.class)
@AutoGenJsonSerializer
public final class EventsGraphQLModels$FetchEventPermalinkFragmentModel
        implements EventsGraphQLInterfaces$EventCategoryInfoFragment, EventsGraphQLInterfaces$EventCommonFragment,
        EventsGraphQLInterfaces$FetchEventPermalinkFragment, Flattenable, MutableFlattenable, Cloneable {
    /**
     * Android rebuilds instances through this static CREATOR when it unparcels a model, so its
     * presence and signature must stay as they are for Parcel transport to work.
     */
    public static final Parcelable.Creator<EventsGraphQLModels$FetchEventPermalinkFragmentModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$FetchEventPermalinkFragmentModel>() {
        @Override
        public EventsGraphQLModels$FetchEventPermalinkFragmentModel createFromParcel(Parcel parcel) {
            // Delegates to the private Parcel constructor, which reads the fields in exactly the
            // order that writeToParcel writes them.
            return new EventsGraphQLModels$FetchEventPermalinkFragmentModel(parcel);
        }

        @Override
        public EventsGraphQLModels$FetchEventPermalinkFragmentModel[] newArray(int size) {
            // Gives back an array of nulls of the requested size; the Parcel machinery fills it
            // element by element.
            return new EventsGraphQLModels$FetchEventPermalinkFragmentModel[size];
        }
    };
    /**
     * Stays null for models built from a Builder, the no-arg constructor or a Parcel. Every lazy
     * getter checks it first, so only models set up by initFromFlatBuffer ever read slots.
     */
    private MutableFlatBuffer flatBuffer;
    /**
     * Offset of this model's table inside flatBuffer. Every slot read passes it together with a
     * slot number, and it keeps the int default of 0 until initFromFlatBuffer sets it.
     */
    private int flatBufferPosition;
    /**
     * Public and mutable. Both constructors set it to 0. Neither the parcel nor the flat buffer
     * stores it, so a round trip through either one resets it to 0.
     */
    public int trackingId;
    /**
     * Package-private rather than private, unlike the other fields. It is stored in the flat
     * buffer as its name string in slot 45 and rebuilt in initFromFlatBuffer, and its getter
     * returns the field directly with no lazy read.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("action_style")
    @Nullable
    private GraphQLEventActionStyle actionStyle;
    /**
     * The boolean fields have no lazy path: initFromFlatBuffer copies them out of the buffer up
     * front, so their getters are plain field reads whether or not a buffer is attached.
     */
    @JsonProperty("can_guests_invite_friends")
    private boolean canGuestsInviteFriends;
    @JsonProperty("can_view_members")
    private boolean canViewMembers;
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
     * Copied eagerly from slot 40 in initFromFlatBuffer. A missing slot reads back as 0 because
     * both the writer and the reader use 0L as the default.
     */
    @JsonProperty("creation_time")
    private long creationTime;
    @JsonProperty("event_buy_ticket_display_url")
    @Nullable
    private String eventBuyTicketDisplayUrl;
    @JsonProperty("event_buy_ticket_url")
    @Nullable
    private String eventBuyTicketUrl;
    @JsonProperty("event_category_info")
    @Nullable
    private EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel eventCategoryInfo;
    @JsonProperty("eventCategoryLabel")
    @Nullable
    private EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel eventCategoryLabel;
    @JsonProperty("event_creator")
    @Nullable
    private EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel eventCreator;
    @JsonProperty("event_decline_stories")
    @Nullable
    private EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventDeclineStoriesModel eventDeclineStories;
    @JsonProperty("event_description")
    @Nullable
    private CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel eventDescription;
    @JsonProperty("event_hosts")
    @Nullable
    private EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel eventHosts;
    @JsonProperty("event_invitees")
    @Nullable
    private EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventInviteesModel eventInvitees;
    @JsonProperty("event_maybes")
    @Nullable
    private EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMaybesModel eventMaybes;
    @JsonProperty("event_members")
    @Nullable
    private EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMembersModel eventMembers;
    @JsonProperty("event_place")
    @Nullable
    private EventsGraphQLModels$EventPlaceModel eventPlace;
    @JsonProperty("event_privacy_type")
    @Nullable
    private GraphQLEventPrivacyType eventPrivacyType;
    @JsonProperty("event_ticket_info")
    @Nullable
    private EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel eventTicketInfo;
    @JsonProperty("event_type")
    @Nullable
    private GraphQLEventType eventType;
    @JsonProperty("event_viewer_capability")
    @Nullable
    private EventsGraphQLModels$EventViewerCapabilityModel eventViewerCapability;
    @JsonProperty("event_visibility")
    @Nullable
    private GraphQLEventVisibility eventVisibility;
    @JsonProperty("event_weather")
    @Nullable
    private EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventWeatherModel eventWeather;
    @JsonProperty("friendEventInviteesFirst5")
    @Nullable
    private EventsGraphQLModels$FetchEventPermalinkFragmentModel$FriendEventInviteesFirst5Model friendEventInviteesFirst5;
    @JsonProperty("friendEventMaybesFirst5")
    @Nullable
    private EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model friendEventMaybesFirst5;
    @JsonProperty("friendEventMembersFirst5")
    @Nullable
    private EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model friendEventMembersFirst5;
    /**
     * Lives in slot 1. getPrimaryKey also uses it, so a model with no id has a null primary key.
     */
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
    @JsonProperty("live_permalink_time_range_sentence")
    @Nullable
    private String livePermalinkTimeRangeSentence;
    @JsonProperty("live_permalink_time_range_subtitle")
    @Nullable
    private String livePermalinkTimeRangeSubtitle;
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
    @JsonProperty("supports_event_stories")
    private boolean supportsEventStories;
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
     * The only list-valued field. Its getter never returns null, because it substitutes an empty
     * list when neither the builder, the parcel nor the buffer supplied one.
     */
    @JsonProperty("viewer_inviters")
    @Nullable
    private ImmutableList<EventsGraphQLModels$UserInEventFragmentModel> viewerInviters;
    @JsonProperty("viewer_saved_state")
    @Nullable
    private GraphQLSavedState viewerSavedState;

    /**
     * Builds from a fresh Builder, so every field takes whatever default the Builder holds.
     * flatBuffer stays null, so the getters never consult a buffer for this instance.
     */
    public EventsGraphQLModels$FetchEventPermalinkFragmentModel() {
        this(new EventsGraphQLModels$FetchEventPermalinkFragmentModel$Builder());
    }

    @Override
    @JsonGetter("action_style")
    @Nullable
    public final GraphQLEventActionStyle getActionStyle() {
        // Lazy read, done only when a buffer is attached and no value is cached yet. Slot 38 is
        // where writeToFlatBuffer stores the action style, and fromString maps the stored string
        // to an enum constant.
        if ((this.flatBuffer != null) && (this.actionStyle == null)) {
            this.actionStyle = GraphQLEventActionStyle.fromString(this.flatBuffer.getString(this.flatBufferPosition, 38));
        }
        // Replaces a missing value with the unset constant. The getter therefore returns non-null
        // in spite of @Nullable, and because the field is then filled, later calls skip the
        // buffer. writeToParcel and writeToFlatBuffer always receive a constant.
        if (this.actionStyle == null) {
            this.actionStyle = GraphQLEventActionStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.actionStyle;
    }

    @Override
    @JsonGetter("can_guests_invite_friends")
    public final boolean getCanGuestsInviteFriends() {
        // Plain field read. The value comes from the Builder, the parcel, or slot 34 copied in
        // initFromFlatBuffer.
        return this.canGuestsInviteFriends;
    }

    @Override
    @JsonGetter("can_view_members")
    public final boolean getCanViewMembers() {
        return this.canViewMembers;
    }

    @Override
    @JsonGetter("connection_style")
    @Nullable
    public final GraphQLConnectionStyle getConnectionStyle() {
        // Same lazy-then-default pattern as getActionStyle, reading slot 37. The fallback constant
        // is cached, so an unrecognised or absent value is looked up in the buffer at most once.
        if ((this.flatBuffer != null) && (this.connectionStyle == null)) {
            this.connectionStyle = GraphQLConnectionStyle.fromString(this.flatBuffer.getString(this.flatBufferPosition, 37));
        }
        if (this.connectionStyle == null) {
            this.connectionStyle = GraphQLConnectionStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.connectionStyle;
    }

    @Override
    @JsonGetter("cover_photo")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel getCoverPhoto() {
        // Asks the buffer for the child table at slot 10 as a cover photo model. If that slot
        // yields null, the field stays null and the buffer is asked again on the next call, unlike
        // the enum getters, which cache a fallback.
        if ((this.flatBuffer != null) && (this.coverPhoto == null)) {
            this.coverPhoto = this.flatBuffer.getFlattenable(this.flatBufferPosition, 10, EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel.class);
        }
        return this.coverPhoto;
    }

    @Override
    @JsonGetter("created_for_group")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel getCreatedForGroup() {
        if ((this.flatBuffer != null) && (this.createdForGroup == null)) {
            // Slot 16. The slot numbers of child models are not in field order, so check
            // writeToFlatBuffer before moving any of them.
            this.createdForGroup = this.flatBuffer.getFlattenable(this.flatBufferPosition, 16, EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel.class);
        }
        return this.createdForGroup;
    }

    @Override
    @JsonGetter("creation_time")
    public final long getCreationTime() {
        // Plain read of an eagerly copied long; 0 when neither the builder nor the buffer supplied
        // a time.
        return this.creationTime;
    }

    @Override
    @JsonGetter("event_buy_ticket_display_url")
    @Nullable
    public final String getEventBuyTicketDisplayUrl() {
        if ((this.flatBuffer != null) && (this.eventBuyTicketDisplayUrl == null)) {
            // Strings use getString on their slot. Here slot 6 holds the display form of the
            // ticket link and slot 5 holds the plain ticket link.
            this.eventBuyTicketDisplayUrl = this.flatBuffer.getString(this.flatBufferPosition, 6);
        }
        return this.eventBuyTicketDisplayUrl;
    }

    @Override
    @JsonGetter("event_buy_ticket_url")
    @Nullable
    public final String getEventBuyTicketUrl() {
        if ((this.flatBuffer != null) && (this.eventBuyTicketUrl == null)) {
            this.eventBuyTicketUrl = this.flatBuffer.getString(this.flatBufferPosition, 5);
        }
        return this.eventBuyTicketUrl;
    }

    @Override
    @JsonGetter("event_category_info")
    @Nullable
    public final EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel getEventCategoryInfo() {
        if ((this.flatBuffer != null) && (this.eventCategoryInfo == null)) {
            // Slot 22. This getter serves the category-info fragment interface as well as the
            // permalink one, so other fragment code can read the same cached child.
            this.eventCategoryInfo = this.flatBuffer.getFlattenable(this.flatBufferPosition, 22, EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel.class);
        }
        return this.eventCategoryInfo;
    }

    @Override
    @JsonGetter("eventCategoryLabel")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel getEventCategoryLabel() {
        if ((this.flatBuffer != null) && (this.eventCategoryLabel == null)) {
            // Slot 20. The JSON name of this field is camel-cased, unlike most of its neighbours,
            // and the serializer depends on that exact spelling.
            this.eventCategoryLabel = this.flatBuffer.getFlattenable(this.flatBufferPosition, 20, EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel.class);
        }
        return this.eventCategoryLabel;
    }

    @Override
    @JsonGetter("event_creator")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel getEventCreator() {
        if ((this.flatBuffer != null) && (this.eventCreator == null)) {
            this.eventCreator = this.flatBuffer.getFlattenable(this.flatBufferPosition, 21, EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel.class);
        }
        return this.eventCreator;
    }

    @Override
    @JsonGetter("event_decline_stories")
    @Nullable
    public final EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventDeclineStoriesModel getEventDeclineStories() {
        if ((this.flatBuffer != null) && (this.eventDeclineStories == null)) {
            // Slot 23. The result is cached in the field, so acceptVisitor and writeToParcel share
            // one instance per model rather than rebuilding it on each call.
            this.eventDeclineStories = this.flatBuffer.getFlattenable(this.flatBufferPosition, 23, EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventDeclineStoriesModel.class);
        }
        return this.eventDeclineStories;
    }

    @Override
    @JsonGetter("event_description")
    @Nullable
    public final CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel getEventDescription() {
        if ((this.flatBuffer != null) && (this.eventDescription == null)) {
            this.eventDescription = this.flatBuffer.getFlattenable(this.flatBufferPosition, 12, CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class);
        }
        return this.eventDescription;
    }

    @Override
    @JsonGetter("event_hosts")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel getEventHosts() {
        if ((this.flatBuffer != null) && (this.eventHosts == null)) {
            this.eventHosts = this.flatBuffer.getFlattenable(this.flatBufferPosition, 11, EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel.class);
        }
        return this.eventHosts;
    }

    @Override
    @JsonGetter("event_invitees")
    @Nullable
    public final EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventInviteesModel getEventInvitees() {
        if ((this.flatBuffer != null) && (this.eventInvitees == null)) {
            // Slot 26. The invitees, maybes and members children sit in slots 26, 24 and 25, an
            // order that differs from the getter order here.
            this.eventInvitees = this.flatBuffer.getFlattenable(this.flatBufferPosition, 26, EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventInviteesModel.class);
        }
        return this.eventInvitees;
    }

    @Override
    @JsonGetter("event_maybes")
    @Nullable
    public final EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMaybesModel getEventMaybes() {
        if ((this.flatBuffer != null) && (this.eventMaybes == null)) {
            this.eventMaybes = this.flatBuffer.getFlattenable(this.flatBufferPosition, 24, EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMaybesModel.class);
        }
        return this.eventMaybes;
    }

    @Override
    @JsonGetter("event_members")
    @Nullable
    public final EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMembersModel getEventMembers() {
        if ((this.flatBuffer != null) && (this.eventMembers == null)) {
            this.eventMembers = this.flatBuffer.getFlattenable(this.flatBufferPosition, 25, EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMembersModel.class);
        }
        return this.eventMembers;
    }

    @Override
    @JsonGetter("event_place")
    @Nullable
    public final EventsGraphQLModels$EventPlaceModel getEventPlace() {
        if ((this.flatBuffer != null) && (this.eventPlace == null)) {
            // Slot 7, the first child-model slot. Slots 1 and 3 to 6 hold strings, and slots 0 and
            // 2 hold booleans.
            this.eventPlace = this.flatBuffer.getFlattenable(this.flatBufferPosition, 7, EventsGraphQLModels$EventPlaceModel.class);
        }
        return this.eventPlace;
    }

    @Override
    @JsonGetter("event_privacy_type")
    @Nullable
    public final GraphQLEventPrivacyType getEventPrivacyType() {
        if ((this.flatBuffer != null) && (this.eventPrivacyType == null)) {
            // Slot 36. The unset constant below also covers stored strings that fromString does
            // not recognise, given that the constant's name includes unrecognised values.
            this.eventPrivacyType = GraphQLEventPrivacyType.fromString(this.flatBuffer.getString(this.flatBufferPosition, 36));
        }
        if (this.eventPrivacyType == null) {
            this.eventPrivacyType = GraphQLEventPrivacyType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.eventPrivacyType;
    }

    @Override
    @JsonGetter("event_ticket_info")
    @Nullable
    public final EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel getEventTicketInfo() {
        if ((this.flatBuffer != null) && (this.eventTicketInfo == null)) {
            // Slot 29, the last child-model slot. The enum and string slots from 30 to 45 follow
            // it.
            this.eventTicketInfo = this.flatBuffer.getFlattenable(this.flatBufferPosition, 29, EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel.class);
        }
        return this.eventTicketInfo;
    }

    @Override
    @JsonGetter("event_type")
    @Nullable
    public final GraphQLEventType getEventType() {
        if ((this.flatBuffer != null) && (this.eventType == null)) {
            // Slot 30 is the first enum slot. It is written with createEnum and read back here as
            // a string, which fromString converts.
            this.eventType = GraphQLEventType.fromString(this.flatBuffer.getString(this.flatBufferPosition, 30));
        }
        if (this.eventType == null) {
            this.eventType = GraphQLEventType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.eventType;
    }

    @Override
    @JsonGetter("event_viewer_capability")
    @Nullable
    public final EventsGraphQLModels$EventViewerCapabilityModel getEventViewerCapability() {
        if ((this.flatBuffer != null) && (this.eventViewerCapability == null)) {
            this.eventViewerCapability = this.flatBuffer.getFlattenable(this.flatBufferPosition, 13, EventsGraphQLModels$EventViewerCapabilityModel.class);
        }
        return this.eventViewerCapability;
    }

    @Override
    @JsonGetter("event_visibility")
    @Nullable
    public final GraphQLEventVisibility getEventVisibility() {
        if ((this.flatBuffer != null) && (this.eventVisibility == null)) {
            // Slot 33. Falls back to the unset constant like the other enum getters, so the parcel
            // always receives a non-null visibility.
            this.eventVisibility = GraphQLEventVisibility.fromString(this.flatBuffer.getString(this.flatBufferPosition, 33));
        }
        if (this.eventVisibility == null) {
            this.eventVisibility = GraphQLEventVisibility.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.eventVisibility;
    }

    @Override
    @JsonGetter("event_weather")
    @Nullable
    public final EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventWeatherModel getEventWeather() {
        if ((this.flatBuffer != null) && (this.eventWeather == null)) {
            this.eventWeather = this.flatBuffer.getFlattenable(this.flatBufferPosition, 28, EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventWeatherModel.class);
        }
        return this.eventWeather;
    }

    @Override
    @JsonGetter("friendEventInviteesFirst5")
    @Nullable
    public final EventsGraphQLModels$FetchEventPermalinkFragmentModel$FriendEventInviteesFirst5Model getFriendEventInviteesFirst5() {
        if ((this.flatBuffer != null) && (this.friendEventInviteesFirst5 == null)) {
            // Slot 27. The two other friend-preview children read slots 18 and 19.
            this.friendEventInviteesFirst5 = this.flatBuffer.getFlattenable(this.flatBufferPosition, 27, EventsGraphQLModels$FetchEventPermalinkFragmentModel$FriendEventInviteesFirst5Model.class);
        }
        return this.friendEventInviteesFirst5;
    }

    @Override
    @JsonGetter("friendEventMaybesFirst5")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model getFriendEventMaybesFirst5() {
        if ((this.flatBuffer != null) && (this.friendEventMaybesFirst5 == null)) {
            this.friendEventMaybesFirst5 = this.flatBuffer.getFlattenable(this.flatBufferPosition, 18, EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model.class);
        }
        return this.friendEventMaybesFirst5;
    }

    @Override
    @JsonGetter("friendEventMembersFirst5")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model getFriendEventMembersFirst5() {
        if ((this.flatBuffer != null) && (this.friendEventMembersFirst5 == null)) {
            this.friendEventMembersFirst5 = this.flatBuffer.getFlattenable(this.flatBufferPosition, 19, EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model.class);
        }
        return this.friendEventMembersFirst5;
    }

    @Override
    @JsonGetter("id")
    @Nullable
    public final String getId() {
        if ((this.flatBuffer != null) && (this.id == null)) {
            // Slot 1. A null result is not cached, so a model with no id re-reads the slot on
            // every call, including calls made through getPrimaryKey.
            this.id = this.flatBuffer.getString(this.flatBufferPosition, 1);
        }
        return this.id;
    }

    @Override
    @JsonGetter("is_all_day")
    public final boolean getIsAllDay() {
        return this.isAllDay;
    }

    @Override
    @JsonGetter("is_canceled")
    public final boolean getIsCanceled() {
        return this.isCanceled;
    }

    @Override
    @JsonGetter("is_privacy_locked")
    public final boolean getIsPrivacyLocked() {
        return this.isPrivacyLocked;
    }

    @Override
    @JsonGetter("is_scheduled")
    public final boolean getIsScheduled() {
        return this.isScheduled;
    }

    @Override
    @JsonGetter("live_permalink_time_range_sentence")
    @Nullable
    public final String getLivePermalinkTimeRangeSentence() {
        if ((this.flatBuffer != null) && (this.livePermalinkTimeRangeSentence == null)) {
            // Slot 3 for the sentence form and slot 4 for the subtitle form of the live time
            // range. Both are cached after the first non-null read.
            this.livePermalinkTimeRangeSentence = this.flatBuffer.getString(this.flatBufferPosition, 3);
        }
        return this.livePermalinkTimeRangeSentence;
    }

    @Override
    @JsonGetter("live_permalink_time_range_subtitle")
    @Nullable
    public final String getLivePermalinkTimeRangeSubtitle() {
        if ((this.flatBuffer != null) && (this.livePermalinkTimeRangeSubtitle == null)) {
            this.livePermalinkTimeRangeSubtitle = this.flatBuffer.getString(this.flatBufferPosition, 4);
        }
        return this.livePermalinkTimeRangeSubtitle;
    }

    @Override
    @JsonGetter("name")
    @Nullable
    public final String getName() {
        if ((this.flatBuffer != null) && (this.name == null)) {
            // Slot 43, read lazily even though the slots on either side, 42 and 44, hold an enum
            // and an eagerly copied boolean.
            this.name = this.flatBuffer.getString(this.flatBufferPosition, 43);
        }
        return this.name;
    }

    @Override
    @JsonGetter("parent_group")
    @Nullable
    public final EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel getParentGroup() {
        if ((this.flatBuffer != null) && (this.parentGroup == null)) {
            this.parentGroup = this.flatBuffer.getFlattenable(this.flatBufferPosition, 17, EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel.class);
        }
        return this.parentGroup;
    }

    @Override
    @JsonGetter("profile_picture")
    @Nullable
    public final CommonGraphQLModels$DefaultImageFieldsModel getProfilePicture() {
        if ((this.flatBuffer != null) && (this.profilePicture == null)) {
            // Slot 8. The child model comes from the shared common models rather than the events
            // models, so changes to that class affect this slot's layout.
            this.profilePicture = this.flatBuffer.getFlattenable(this.flatBufferPosition, 8, CommonGraphQLModels$DefaultImageFieldsModel.class);
        }
        return this.profilePicture;
    }

    @Override
    @JsonGetter("saved_collection")
    @Nullable
    public final SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel getSavedCollection() {
        if ((this.flatBuffer != null) && (this.savedCollection == null)) {
            // Slot 15. acceptVisitor visits this child like the event-specific ones and may
            // replace it in a copy.
            this.savedCollection = this.flatBuffer.getFlattenable(this.flatBufferPosition, 15, SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel.class);
        }
        return this.savedCollection;
    }

    @Override
    @JsonGetter("supports_event_stories")
    public final boolean getSupportsEventStories() {
        return this.supportsEventStories;
    }

    @Override
    @JsonGetter("time_range")
    @Nullable
    public final EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel getTimeRange() {
        if ((this.flatBuffer != null) && (this.timeRange == null)) {
            // Slot 9 holds the time range child. The live time range strings in slots 3 and 4 are
            // stored separately and are not derived from it here.
            this.timeRange = this.flatBuffer.getFlattenable(this.flatBufferPosition, 9, EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel.class);
        }
        return this.timeRange;
    }

    @Override
    @JsonGetter("url")
    @Nullable
    public final String getUrl() {
        if ((this.flatBuffer != null) && (this.url == null)) {
            // Slot 32, the only string slot among the enum slots 30 to 38.
            this.url = this.flatBuffer.getString(this.flatBufferPosition, 32);
        }
        return this.url;
    }

    @Override
    @JsonGetter("viewer_guest_status")
    @Nullable
    public final GraphQLEventGuestStatus getViewerGuestStatus() {
        if ((this.flatBuffer != null) && (this.viewerGuestStatus == null)) {
            // Slot 31. Like the other enums, the fallback below ensures the parcel and buffer
            // writers never see null.
            this.viewerGuestStatus = GraphQLEventGuestStatus.fromString(this.flatBuffer.getString(this.flatBufferPosition, 31));
        }
        if (this.viewerGuestStatus == null) {
            this.viewerGuestStatus = GraphQLEventGuestStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.viewerGuestStatus;
    }

    @Override
    @JsonGetter("viewer_inviters")
    @Nonnull
    public final ImmutableList<EventsGraphQLModels$UserInEventFragmentModel> getViewerInviters() {
        if ((this.flatBuffer != null) && (this.viewerInviters == null)) {
            // Reads slot 14 as a list of user models and freezes it into an ImmutableList, so
            // callers cannot modify the cached list.
            this.viewerInviters = ImmutableListHelper.toImmutableList(this.flatBuffer.getFlattenableList(this.flatBufferPosition, 14, EventsGraphQLModels$UserInEventFragmentModel.class));
        }
        // Fallback that keeps the @Nonnull promise. accept, writeToParcel and writeToFlatBuffer
        // all hand this result on without a null check.
        if (this.viewerInviters == null) {
            this.viewerInviters = ImmutableList.of();
        }
        return this.viewerInviters;
    }

    @Override
    @JsonGetter("viewer_saved_state")
    @Nullable
    public final GraphQLSavedState getViewerSavedState() {
        if ((this.flatBuffer != null) && (this.viewerSavedState == null)) {
            // Slot 42. This is the last enum read lazily; the fallback below caches the unset
            // constant when the slot is empty.
            this.viewerSavedState = GraphQLSavedState.fromString(this.flatBuffer.getString(this.flatBufferPosition, 42));
        }
        if (this.viewerSavedState == null) {
            this.viewerSavedState = GraphQLSavedState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.viewerSavedState;
    }

    public final Object getExtraValue(String fieldName) {
        // No extra values are kept, so this returns null for any field name.
        return null;
    }

    @Nullable
    public final MutableFlatBuffer getMutableFlatBuffer() {
        // Null unless initFromFlatBuffer has run on this instance; clones share the same buffer
        // reference.
        return this.flatBuffer;
    }

    public final int getPositionInMutableFlatBuffer() {
        // Meaningful only alongside a non-null buffer; otherwise it is the int default 0.
        return this.flatBufferPosition;
    }

    @Override
    @Nullable
    public final GraphQLObjectType getGraphQLObjectType() {
        // Returns the field without any buffer read, because initFromFlatBuffer already rebuilt it
        // from slot 45 when a type name was present.
        return this.graphqlObjectType;
    }

    /**
     * Does nothing with its arguments, which matches getExtraValue always returning null.
     */
    public final void setExtraValue(String fieldName, Object fieldValue, boolean isFieldMutable) {
    }

    @Override
    public final int getGraphQLType() {
        // Returns the same constant for every instance, whatever data the model holds.
        return 292;
    }

    @Override
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Delegates to the deserializer's field map, so the two methods always agree.
        return getGraphQLFieldNameToJsonFieldMap();
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Only id, name and the viewer inviter list are reported to the visitor, and each is read
        // through its getter so buffer-backed values are loaded first. Child models are handled by
        // acceptVisitor instead.
        if (visitor.visitModel(this)) {
            visitor.visitStringField("id", "id", getId(), this);
            visitor.visitStringField("name", "name", getName(), this);
            visitor.visitListField("viewer_inviters", "viewerInviters", getViewerInviters(), this);
        }
        // Runs whether or not visitModel accepted the model, so the visitor's before and after
        // calls stay paired.
        visitor.afterVisitModel(this);
    }

    public final int getTrackingId() {
        return this.trackingId;
    }

    @Override
    @Nullable
    public final String getPrimaryKey() {
        // The id is the key, read lazily through getId, so it is null whenever no id was supplied.
        return getId();
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        // Returns the generated deserializer's static field map, so instances share one map rather
        // than each building their own.
        return EventsGraphQLModels_FetchEventPermalinkFragmentModelDeserializer.getFieldMap();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving a single read shifts
     * every later value. flatBuffer is left null, so the restored model answers from its fields
     * alone.
     */
    private EventsGraphQLModels$FetchEventPermalinkFragmentModel(Parcel parcel) {
        // Starts true and is cleared below unless the final byte is 1.
        boolean allDay = true;
        // Not carried in the parcel, so it resets to 0 on every unparcel.
        this.trackingId = 0;
        // The type is a Parcelable and is read with its own class loader so the platform can
        // instantiate it.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        // Booleans travel as one byte, and only the value 1 reads as true. For example, 1 gives
        // true and 0 gives false.
        this.canViewMembers = parcel.readByte() == (byte) 1;
        this.id = parcel.readString();
        this.supportsEventStories = parcel.readByte() == (byte) 1;
        this.livePermalinkTimeRangeSentence = parcel.readString();
        this.livePermalinkTimeRangeSubtitle = parcel.readString();
        this.eventBuyTicketUrl = parcel.readString();
        this.eventBuyTicketDisplayUrl = parcel.readString();
        this.eventPlace = (EventsGraphQLModels$EventPlaceModel) parcel.readParcelable(EventsGraphQLModels$EventPlaceModel.class.getClassLoader());
        this.profilePicture = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
        this.timeRange = (EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel) parcel.readParcelable(EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel.class.getClassLoader());
        this.coverPhoto = (EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel.class.getClassLoader());
        this.eventHosts = (EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel.class.getClassLoader());
        this.eventDescription = (CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class.getClassLoader());
        this.eventViewerCapability = (EventsGraphQLModels$EventViewerCapabilityModel) parcel.readParcelable(EventsGraphQLModels$EventViewerCapabilityModel.class.getClassLoader());
        // The list comes back as an ArrayList of user models and is frozen into an ImmutableList.
        // writeToParcel always writes a list, so this does not receive a missing list from that
        // writer.
        this.viewerInviters = ImmutableListHelper.toImmutableList(parcel.readArrayList(EventsGraphQLModels$UserInEventFragmentModel.class.getClassLoader()));
        this.savedCollection = (SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel) parcel.readParcelable(SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel.class.getClassLoader());
        this.createdForGroup = (EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel.class.getClassLoader());
        this.parentGroup = (EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel.class.getClassLoader());
        this.friendEventMaybesFirst5 = (EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model.class.getClassLoader());
        this.friendEventMembersFirst5 = (EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model.class.getClassLoader());
        this.eventCategoryLabel = (EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel.class.getClassLoader());
        this.eventCreator = (EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel) parcel.readParcelable(EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel.class.getClassLoader());
        this.eventCategoryInfo = (EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel) parcel.readParcelable(EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel.class.getClassLoader());
        this.eventDeclineStories = (EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventDeclineStoriesModel) parcel.readParcelable(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventDeclineStoriesModel.class.getClassLoader());
        this.eventMaybes = (EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMaybesModel) parcel.readParcelable(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMaybesModel.class.getClassLoader());
        this.eventMembers = (EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMembersModel) parcel.readParcelable(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMembersModel.class.getClassLoader());
        this.eventInvitees = (EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventInviteesModel) parcel.readParcelable(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventInviteesModel.class.getClassLoader());
        this.friendEventInviteesFirst5 = (EventsGraphQLModels$FetchEventPermalinkFragmentModel$FriendEventInviteesFirst5Model) parcel.readParcelable(EventsGraphQLModels$FetchEventPermalinkFragmentModel$FriendEventInviteesFirst5Model.class.getClassLoader());
        this.eventWeather = (EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventWeatherModel) parcel.readParcelable(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventWeatherModel.class.getClassLoader());
        this.eventTicketInfo = (EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel) parcel.readParcelable(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel.class.getClassLoader());
        // Enums travel as Serializable. writeToParcel writes getter results, which fall back to
        // the unset constant, so values read here are non-null.
        this.eventType = (GraphQLEventType) parcel.readSerializable();
        this.viewerGuestStatus = (GraphQLEventGuestStatus) parcel.readSerializable();
        this.url = parcel.readString();
        this.eventVisibility = (GraphQLEventVisibility) parcel.readSerializable();
        this.canGuestsInviteFriends = parcel.readByte() == (byte) 1;
        this.isPrivacyLocked = parcel.readByte() == (byte) 1;
        this.eventPrivacyType = (GraphQLEventPrivacyType) parcel.readSerializable();
        this.connectionStyle = (GraphQLConnectionStyle) parcel.readSerializable();
        this.actionStyle = (GraphQLEventActionStyle) parcel.readSerializable();
        this.isScheduled = parcel.readByte() == (byte) 1;
        // The creation time is written as a long and so has the full 64-bit range, unlike the
        // booleans, which use one byte each.
        this.creationTime = parcel.readLong();
        this.isCanceled = parcel.readByte() == (byte) 1;
        this.viewerSavedState = (GraphQLSavedState) parcel.readSerializable();
        this.name = parcel.readString();
        // Worked example: a final byte of 1 keeps allDay true, and 0 or any other value sets it
        // false. This matches the 1 or 0 that writeToParcel writes.
        if (parcel.readByte() != (byte) 1) {
            allDay = false;
        }
        this.isAllDay = allDay;
    }

    /**
     * Copies each builder field as it stands, including nulls. With no buffer attached, the enum
     * and list getters later turn those nulls into the unset constant or an empty list, while the
     * other getters return null.
     */
    private EventsGraphQLModels$FetchEventPermalinkFragmentModel(EventsGraphQLModels$FetchEventPermalinkFragmentModel$Builder builder) {
        this.trackingId = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.canViewMembers = builder.canViewMembers;
        this.id = builder.id;
        this.supportsEventStories = builder.supportsEventStories;
        this.livePermalinkTimeRangeSentence = builder.livePermalinkTimeRangeSentence;
        this.livePermalinkTimeRangeSubtitle = builder.livePermalinkTimeRangeSubtitle;
        this.eventBuyTicketUrl = builder.eventBuyTicketUrl;
        this.eventBuyTicketDisplayUrl = builder.eventBuyTicketDisplayUrl;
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
        this.eventCategoryInfo = builder.eventCategoryInfo;
        this.eventDeclineStories = builder.eventDeclineStories;
        this.eventMaybes = builder.eventMaybes;
        this.eventMembers = builder.eventMembers;
        this.eventInvitees = builder.eventInvitees;
        this.friendEventInviteesFirst5 = builder.friendEventInviteesFirst5;
        this.eventWeather = builder.eventWeather;
        this.eventTicketInfo = builder.eventTicketInfo;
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
        this.viewerSavedState = builder.viewerSavedState;
        this.name = builder.name;
        this.isAllDay = builder.isAllDay;
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            // Since the class implements Cloneable, Object.clone is not expected to throw.
            // Anything it does throw is passed on unchanged without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased at run time, so it performs no check; the
        // original throwable is thrown as is while the compiler treats it as unchecked.
        throw (T) thrown;
    }

    // Visits the child models; returns a copy holding the changed children, or this model if none changed.
    public final GraphQLVisitableModel acceptVisitor(GraphQLModelMutatingVisitor visitor) {
        // Stays null until the first child comes back replaced, so an unchanged visit allocates
        // nothing and returns this.
        EventsGraphQLModels$FetchEventPermalinkFragmentModel copy = null;
        // Calls the getter rather than reading the field, so children still sitting in the buffer
        // are loaded before they are visited.
        if (getEventPlace() != null) {
            EventsGraphQLModels$EventPlaceModel visited = (EventsGraphQLModels$EventPlaceModel) visitor.visit(getEventPlace());
            // Compares by identity: only a different object returned by the visitor counts as a
            // change, even if it is equal in content.
            if (getEventPlace() != visited) {
                // The first replaced child passes null, and each later branch passes the copy
                // built so far, so every replacement is meant to land on one shared copy.
                copy = (EventsGraphQLModels$FetchEventPermalinkFragmentModel) ModelHelper.ensureCopy(null, this);
                // Setting the field is enough to override the buffer, because the getters read a
                // slot only while their field is null.
                copy.eventPlace = visited;
            }
        }
        if (getProfilePicture() != null) {
            CommonGraphQLModels$DefaultImageFieldsModel visited = (CommonGraphQLModels$DefaultImageFieldsModel) visitor.visit(getProfilePicture());
            if (getProfilePicture() != visited) {
                copy = (EventsGraphQLModels$FetchEventPermalinkFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.profilePicture = visited;
            }
        }
        if (getTimeRange() != null) {
            EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel visited = (EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel) visitor.visit(getTimeRange());
            if (getTimeRange() != visited) {
                copy = (EventsGraphQLModels$FetchEventPermalinkFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.timeRange = visited;
            }
        }
        if (getCoverPhoto() != null) {
            EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel visited = (EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel) visitor.visit(getCoverPhoto());
            if (getCoverPhoto() != visited) {
                copy = (EventsGraphQLModels$FetchEventPermalinkFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.coverPhoto = visited;
            }
        }
        if (getEventHosts() != null) {
            EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel visited = (EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel) visitor.visit(getEventHosts());
            if (getEventHosts() != visited) {
                copy = (EventsGraphQLModels$FetchEventPermalinkFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.eventHosts = visited;
            }
        }
        if (getEventDescription() != null) {
            CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel visited = (CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel) visitor.visit(getEventDescription());
            if (getEventDescription() != visited) {
                copy = (EventsGraphQLModels$FetchEventPermalinkFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.eventDescription = visited;
            }
        }
        if (getEventViewerCapability() != null) {
            EventsGraphQLModels$EventViewerCapabilityModel visited = (EventsGraphQLModels$EventViewerCapabilityModel) visitor.visit(getEventViewerCapability());
            if (getEventViewerCapability() != visited) {
                copy = (EventsGraphQLModels$FetchEventPermalinkFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.eventViewerCapability = visited;
            }
        }
        // Always true, since getViewerInviters never returns null. The list is visited element by
        // element through ModelHelper.visitList.
        if (getViewerInviters() != null) {
            ImmutableList.Builder builder = ModelHelper.visitList(getViewerInviters(), visitor);
            // A non-null builder is how visitList signals that at least one element changed; a
            // null one leaves the list alone.
            if (builder != null) {
                copy = (EventsGraphQLModels$FetchEventPermalinkFragmentModel) ModelHelper.ensureCopy(copy, this);
                // The rebuilt list replaces the whole cached list on the copy, and the original
                // model keeps its own list.
                copy.viewerInviters = builder.build();
            }
        }
        if (getSavedCollection() != null) {
            SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel visited = (SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel) visitor.visit(getSavedCollection());
            if (getSavedCollection() != visited) {
                copy = (EventsGraphQLModels$FetchEventPermalinkFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.savedCollection = visited;
            }
        }
        if (getCreatedForGroup() != null) {
            EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel visited = (EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel) visitor.visit(getCreatedForGroup());
            if (getCreatedForGroup() != visited) {
                copy = (EventsGraphQLModels$FetchEventPermalinkFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.createdForGroup = visited;
            }
        }
        if (getParentGroup() != null) {
            EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel visited = (EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel) visitor.visit(getParentGroup());
            if (getParentGroup() != visited) {
                copy = (EventsGraphQLModels$FetchEventPermalinkFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.parentGroup = visited;
            }
        }
        if (getFriendEventMaybesFirst5() != null) {
            EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model visited = (EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model) visitor.visit(getFriendEventMaybesFirst5());
            if (getFriendEventMaybesFirst5() != visited) {
                copy = (EventsGraphQLModels$FetchEventPermalinkFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.friendEventMaybesFirst5 = visited;
            }
        }
        if (getFriendEventMembersFirst5() != null) {
            EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model visited = (EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model) visitor.visit(getFriendEventMembersFirst5());
            if (getFriendEventMembersFirst5() != visited) {
                copy = (EventsGraphQLModels$FetchEventPermalinkFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.friendEventMembersFirst5 = visited;
            }
        }
        if (getEventCategoryLabel() != null) {
            EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel visited = (EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel) visitor.visit(getEventCategoryLabel());
            if (getEventCategoryLabel() != visited) {
                copy = (EventsGraphQLModels$FetchEventPermalinkFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.eventCategoryLabel = visited;
            }
        }
        if (getEventCreator() != null) {
            EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel visited = (EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel) visitor.visit(getEventCreator());
            if (getEventCreator() != visited) {
                copy = (EventsGraphQLModels$FetchEventPermalinkFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.eventCreator = visited;
            }
        }
        if (getEventCategoryInfo() != null) {
            EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel visited = (EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel) visitor.visit(getEventCategoryInfo());
            if (getEventCategoryInfo() != visited) {
                copy = (EventsGraphQLModels$FetchEventPermalinkFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.eventCategoryInfo = visited;
            }
        }
        // The children from this point to the end belong to this model's own fragment, but they
        // follow the same replace-on-change rule as the shared ones above.
        if (getEventDeclineStories() != null) {
            EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventDeclineStoriesModel visited = (EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventDeclineStoriesModel) visitor.visit(getEventDeclineStories());
            if (getEventDeclineStories() != visited) {
                copy = (EventsGraphQLModels$FetchEventPermalinkFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.eventDeclineStories = visited;
            }
        }
        if (getEventMaybes() != null) {
            EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMaybesModel visited = (EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMaybesModel) visitor.visit(getEventMaybes());
            if (getEventMaybes() != visited) {
                copy = (EventsGraphQLModels$FetchEventPermalinkFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.eventMaybes = visited;
            }
        }
        if (getEventMembers() != null) {
            EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMembersModel visited = (EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventMembersModel) visitor.visit(getEventMembers());
            if (getEventMembers() != visited) {
                copy = (EventsGraphQLModels$FetchEventPermalinkFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.eventMembers = visited;
            }
        }
        if (getEventInvitees() != null) {
            EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventInviteesModel visited = (EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventInviteesModel) visitor.visit(getEventInvitees());
            if (getEventInvitees() != visited) {
                copy = (EventsGraphQLModels$FetchEventPermalinkFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.eventInvitees = visited;
            }
        }
        if (getFriendEventInviteesFirst5() != null) {
            EventsGraphQLModels$FetchEventPermalinkFragmentModel$FriendEventInviteesFirst5Model visited = (EventsGraphQLModels$FetchEventPermalinkFragmentModel$FriendEventInviteesFirst5Model) visitor.visit(getFriendEventInviteesFirst5());
            if (getFriendEventInviteesFirst5() != visited) {
                copy = (EventsGraphQLModels$FetchEventPermalinkFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.friendEventInviteesFirst5 = visited;
            }
        }
        if (getEventWeather() != null) {
            EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventWeatherModel visited = (EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventWeatherModel) visitor.visit(getEventWeather());
            if (getEventWeather() != visited) {
                copy = (EventsGraphQLModels$FetchEventPermalinkFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.eventWeather = visited;
            }
        }
        if (getEventTicketInfo() != null) {
            EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel visited = (EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel) visitor.visit(getEventTicketInfo());
            if (getEventTicketInfo() != visited) {
                copy = (EventsGraphQLModels$FetchEventPermalinkFragmentModel) ModelHelper.ensureCopy(copy, this);
                copy.eventTicketInfo = visited;
            }
        }
        // Returns either this or one copy carrying all replaced children. Strings, enums and
        // booleans are never changed by this method.
        return copy != null ? copy : this;
    }

    public final int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // Every string, child, list and enum offset is created before startObject, because a flat
        // buffer table cannot be opened while nested data is still being written. The getters are
        // used so unread buffer values are pulled in first.
        int idOffset = flatBufferBuilder.createString(getId());
        int sentenceOffset = flatBufferBuilder.createString(getLivePermalinkTimeRangeSentence());
        int subtitleOffset = flatBufferBuilder.createString(getLivePermalinkTimeRangeSubtitle());
        int buyTicketUrlOffset = flatBufferBuilder.createString(getEventBuyTicketUrl());
        int buyTicketDisplayUrlOffset = flatBufferBuilder.createString(getEventBuyTicketDisplayUrl());
        int eventPlaceOffset = flatBufferBuilder.createFlattenable(getEventPlace());
        int profilePictureOffset = flatBufferBuilder.createFlattenable(getProfilePicture());
        int timeRangeOffset = flatBufferBuilder.createFlattenable(getTimeRange());
        int coverPhotoOffset = flatBufferBuilder.createFlattenable(getCoverPhoto());
        int eventHostsOffset = flatBufferBuilder.createFlattenable(getEventHosts());
        int eventDescriptionOffset = flatBufferBuilder.createFlattenable(getEventDescription());
        int viewerCapabilityOffset = flatBufferBuilder.createFlattenable(getEventViewerCapability());
        // The inviter list is never null, so an empty list is written rather than no list.
        int viewerInvitersOffset = flatBufferBuilder.createFlattenableList(getViewerInviters());
        int savedCollectionOffset = flatBufferBuilder.createFlattenable(getSavedCollection());
        int createdForGroupOffset = flatBufferBuilder.createFlattenable(getCreatedForGroup());
        int parentGroupOffset = flatBufferBuilder.createFlattenable(getParentGroup());
        int friendMaybesOffset = flatBufferBuilder.createFlattenable(getFriendEventMaybesFirst5());
        int friendMembersOffset = flatBufferBuilder.createFlattenable(getFriendEventMembersFirst5());
        int categoryLabelOffset = flatBufferBuilder.createFlattenable(getEventCategoryLabel());
        int creatorOffset = flatBufferBuilder.createFlattenable(getEventCreator());
        int categoryInfoOffset = flatBufferBuilder.createFlattenable(getEventCategoryInfo());
        int declineStoriesOffset = flatBufferBuilder.createFlattenable(getEventDeclineStories());
        int maybesOffset = flatBufferBuilder.createFlattenable(getEventMaybes());
        int membersOffset = flatBufferBuilder.createFlattenable(getEventMembers());
        int inviteesOffset = flatBufferBuilder.createFlattenable(getEventInvitees());
        int friendInviteesOffset = flatBufferBuilder.createFlattenable(getFriendEventInviteesFirst5());
        int weatherOffset = flatBufferBuilder.createFlattenable(getEventWeather());
        int ticketInfoOffset = flatBufferBuilder.createFlattenable(getEventTicketInfo());
        // Enums are written with createEnum into the same slots that the getters later read with
        // getString and convert with fromString. The getters also ensure the unset constant is
        // written instead of null.
        int eventTypeOffset = flatBufferBuilder.createEnum(getEventType());
        int guestStatusOffset = flatBufferBuilder.createEnum(getViewerGuestStatus());
        int urlOffset = flatBufferBuilder.createString(getUrl());
        int visibilityOffset = flatBufferBuilder.createEnum(getEventVisibility());
        int privacyTypeOffset = flatBufferBuilder.createEnum(getEventPrivacyType());
        int connectionStyleOffset = flatBufferBuilder.createEnum(getConnectionStyle());
        int actionStyleOffset = flatBufferBuilder.createEnum(getActionStyle());
        int savedStateOffset = flatBufferBuilder.createEnum(getViewerSavedState());
        int nameOffset = flatBufferBuilder.createString(getName());
        // The type is stored as its name string, or as null when no type is set, and
        // initFromFlatBuffer rebuilds it from slot 45.
        int typeNameOffset = flatBufferBuilder.createString(this.graphqlObjectType != null ? this.graphqlObjectType.getName() : null);
        // 46 slots, numbered 0 to 45. Adding a field means raising this count and choosing a slot
        // unused by every reader.
        flatBufferBuilder.startObject(46);
        // Each slot number here must match the number used by the matching getter or by
        // initFromFlatBuffer. For example, the name goes to 43, which getName reads, and isAllDay
        // goes to 44, which initFromFlatBuffer reads.
        flatBufferBuilder.addBoolean(0, this.canViewMembers);
        flatBufferBuilder.addReference(1, idOffset);
        flatBufferBuilder.addBoolean(2, this.supportsEventStories);
        flatBufferBuilder.addReference(3, sentenceOffset);
        flatBufferBuilder.addReference(4, subtitleOffset);
        flatBufferBuilder.addReference(5, buyTicketUrlOffset);
        flatBufferBuilder.addReference(6, buyTicketDisplayUrlOffset);
        flatBufferBuilder.addReference(7, eventPlaceOffset);
        flatBufferBuilder.addReference(8, profilePictureOffset);
        flatBufferBuilder.addReference(9, timeRangeOffset);
        flatBufferBuilder.addReference(10, coverPhotoOffset);
        flatBufferBuilder.addReference(11, eventHostsOffset);
        flatBufferBuilder.addReference(12, eventDescriptionOffset);
        flatBufferBuilder.addReference(13, viewerCapabilityOffset);
        flatBufferBuilder.addReference(14, viewerInvitersOffset);
        flatBufferBuilder.addReference(15, savedCollectionOffset);
        flatBufferBuilder.addReference(16, createdForGroupOffset);
        flatBufferBuilder.addReference(17, parentGroupOffset);
        flatBufferBuilder.addReference(18, friendMaybesOffset);
        flatBufferBuilder.addReference(19, friendMembersOffset);
        flatBufferBuilder.addReference(20, categoryLabelOffset);
        flatBufferBuilder.addReference(21, creatorOffset);
        flatBufferBuilder.addReference(22, categoryInfoOffset);
        flatBufferBuilder.addReference(23, declineStoriesOffset);
        flatBufferBuilder.addReference(24, maybesOffset);
        flatBufferBuilder.addReference(25, membersOffset);
        flatBufferBuilder.addReference(26, inviteesOffset);
        flatBufferBuilder.addReference(27, friendInviteesOffset);
        flatBufferBuilder.addReference(28, weatherOffset);
        flatBufferBuilder.addReference(29, ticketInfoOffset);
        flatBufferBuilder.addReference(30, eventTypeOffset);
        flatBufferBuilder.addReference(31, guestStatusOffset);
        flatBufferBuilder.addReference(32, urlOffset);
        flatBufferBuilder.addReference(33, visibilityOffset);
        // Booleans are stored inline in their slots rather than as references. Slots 34 and 35 sit
        // between the reference slots, so the numbering is not grouped by type.
        flatBufferBuilder.addBoolean(34, this.canGuestsInviteFriends);
        flatBufferBuilder.addBoolean(35, this.isPrivacyLocked);
        flatBufferBuilder.addReference(36, privacyTypeOffset);
        flatBufferBuilder.addReference(37, connectionStyleOffset);
        flatBufferBuilder.addReference(38, actionStyleOffset);
        flatBufferBuilder.addBoolean(39, this.isScheduled);
        // Written with a default of 0L, and initFromFlatBuffer reads slot 40 with the same
        // default, so a time of 0 round-trips as 0.
        flatBufferBuilder.addLong(40, this.creationTime, 0L);
        flatBufferBuilder.addBoolean(41, this.isCanceled);
        flatBufferBuilder.addReference(42, savedStateOffset);
        flatBufferBuilder.addReference(43, nameOffset);
        flatBufferBuilder.addBoolean(44, this.isAllDay);
        flatBufferBuilder.addReference(45, typeNameOffset);
        // Returns the offset of the finished table. A parent model stores this offset as the
        // reference to this model.
        return flatBufferBuilder.endObject();
    }

    /**
     * Keeps the buffer and position for the lazy getters and copies only the inline values now.
     * Reference fields are not cleared here, so any field that is already filled keeps its value
     * instead of being read from the new buffer.
     */
    public final void initFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.flatBuffer = mutableFlatBuffer;
        this.flatBufferPosition = i;
        // Slot numbers 0, 2, 34, 35, 39, 40, 41 and 44 match the addBoolean and addLong calls in
        // writeToFlatBuffer.
        this.canViewMembers = mutableFlatBuffer.getBoolean(i, 0);
        this.supportsEventStories = mutableFlatBuffer.getBoolean(i, 2);
        this.canGuestsInviteFriends = mutableFlatBuffer.getBoolean(i, 34);
        this.isPrivacyLocked = mutableFlatBuffer.getBoolean(i, 35);
        this.isScheduled = mutableFlatBuffer.getBoolean(i, 39);
        this.creationTime = mutableFlatBuffer.getLong(i, 40, 0L);
        this.isCanceled = mutableFlatBuffer.getBoolean(i, 41);
        this.isAllDay = mutableFlatBuffer.getBoolean(i, 44);
        // Slot 45 holds the type name written by writeToFlatBuffer.
        String typeName = mutableFlatBuffer.getString(i, 45);
        // When the slot is empty the existing type is kept rather than cleared, so
        // getGraphQLObjectType may still return a value set earlier.
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int supportsEventStoriesByte;
        int trueByte = 1;
        // Written as a Parcelable, and it may be null; the constructor reads it back with
        // readParcelable.
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeByte((byte) (getCanViewMembers() ? 1 : 0));
        parcel.writeString(getId());
        // Encodes the boolean as 1 or 0, the same encoding as the other boolean bytes, so the
        // constructor's test against 1 decodes it.
        if (getSupportsEventStories()) {
            supportsEventStoriesByte = 1;
        } else {
            supportsEventStoriesByte = 0;
        }
        parcel.writeByte((byte) supportsEventStoriesByte);
        parcel.writeString(getLivePermalinkTimeRangeSentence());
        parcel.writeString(getLivePermalinkTimeRangeSubtitle());
        parcel.writeString(getEventBuyTicketUrl());
        parcel.writeString(getEventBuyTicketDisplayUrl());
        parcel.writeParcelable(getEventPlace(), i);
        parcel.writeParcelable(getProfilePicture(), i);
        parcel.writeParcelable(getTimeRange(), i);
        parcel.writeParcelable(getCoverPhoto(), i);
        parcel.writeParcelable(getEventHosts(), i);
        parcel.writeParcelable(getEventDescription(), i);
        parcel.writeParcelable(getEventViewerCapability(), i);
        // Always writes a list, possibly empty, because the getter never returns null.
        parcel.writeList(getViewerInviters());
        parcel.writeParcelable(getSavedCollection(), i);
        parcel.writeParcelable(getCreatedForGroup(), i);
        parcel.writeParcelable(getParentGroup(), i);
        parcel.writeParcelable(getFriendEventMaybesFirst5(), i);
        parcel.writeParcelable(getFriendEventMembersFirst5(), i);
        parcel.writeParcelable(getEventCategoryLabel(), i);
        parcel.writeParcelable(getEventCreator(), i);
        parcel.writeParcelable(getEventCategoryInfo(), i);
        parcel.writeParcelable(getEventDeclineStories(), i);
        parcel.writeParcelable(getEventMaybes(), i);
        parcel.writeParcelable(getEventMembers(), i);
        parcel.writeParcelable(getEventInvitees(), i);
        parcel.writeParcelable(getFriendEventInviteesFirst5(), i);
        parcel.writeParcelable(getEventWeather(), i);
        parcel.writeParcelable(getEventTicketInfo(), i);
        // The enum getters substitute the unset constant, so a non-null Serializable is always
        // written here.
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
        // Written as a full long to match readLong in the constructor; a one-byte or int write
        // here would misalign every later field.
        parcel.writeLong(getCreationTime());
        parcel.writeByte((byte) (getIsCanceled() ? 1 : 0));
        parcel.writeSerializable(getViewerSavedState());
        parcel.writeString(getName());
        // The last value in the parcel: 1 when all-day and 0 otherwise, which the constructor's
        // final readByte decodes.
        byte allDayByte = (byte) trueByte;
        if (!getIsAllDay()) {
            allDayByte = (byte) 0;
        }
        parcel.writeByte(allDayByte);
    }
}
