/*
 * Turns event data fetched as GraphQL fragments and models into the app's own immutable Event,
 * EventTicketInfo, EventArtist and EventUser values. createEvent, createEventBuilder and
 * createPermalinkEvent all go through buildCommonFields, which fills an Event builder one field at
 * a time from the fragment and supplies defaults where values are missing or unrecognized; the
 * permalink path then adds story and decline fields. Other public methods each convert one part of
 * a permalink model into an immutable list: ticket info, line-up artists, hosts, and friend and
 * non-friend guests. All conversion methods are static and read only their arguments, so callers
 * need no call order; the only shared state is the lazily created singleton instance.
 */
package com.facebook.events.protocol;

import android.net.Uri;

import com.facebook.common.time.SystemClock;
import com.facebook.common.util.StringUtil;
import com.facebook.events.common.EventsDateUtil;
import com.facebook.events.graphql.EventsGraphQLInterfaces$EventBaseFragment$TimeRange;
import com.facebook.events.graphql.EventsGraphQLInterfaces$EventCommonFragment;
import com.facebook.events.graphql.EventsGraphQLInterfaces$EventCommonFragment$CreatedForGroup;
import com.facebook.events.graphql.EventsGraphQLInterfaces$EventCommonFragment$EventCreator;
import com.facebook.events.graphql.EventsGraphQLInterfaces$EventCommonFragment$EventHosts;
import com.facebook.events.graphql.EventsGraphQLInterfaces$EventCommonFragment$EventHosts$Edges;
import com.facebook.events.graphql.EventsGraphQLInterfaces$EventCommonFragment$FriendEventMaybesFirst5;
import com.facebook.events.graphql.EventsGraphQLInterfaces$EventCommonFragment$FriendEventMembersFirst5;
import com.facebook.events.graphql.EventsGraphQLInterfaces$EventCommonFragment$ParentGroup;
import com.facebook.events.graphql.EventsGraphQLInterfaces$EventPlace;
import com.facebook.events.graphql.EventsGraphQLInterfaces$EventPlace$Location;
import com.facebook.events.graphql.EventsGraphQLInterfaces$FetchEventPermalinkFragment;
import com.facebook.events.graphql.EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventDeclineStories;
import com.facebook.events.graphql.EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo;
import com.facebook.events.graphql.EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo$Edges;
import com.facebook.events.graphql.EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo$Edges$Node;
import com.facebook.events.graphql.EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo$Edges$Node$MaxTicketPrice;
import com.facebook.events.graphql.EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo$Edges$Node$MinTicketPrice;
import com.facebook.events.graphql.EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo$Edges$Node$TicketProviderPage;
import com.facebook.events.graphql.EventsGraphQLInterfaces$UserInEventFragment;
import com.facebook.events.graphql.EventsGraphQLModels$EventArtistPageDetailsFragmentModel;
import com.facebook.events.graphql.EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel;
import com.facebook.events.graphql.EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel$FieldsModel;
import com.facebook.events.graphql.EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel;
import com.facebook.events.graphql.EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel;
import com.facebook.events.graphql.EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel;
import com.facebook.events.graphql.EventsGraphQLModels$EventCommonFragmentModel;
import com.facebook.events.graphql.EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel;
import com.facebook.events.graphql.EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel$EdgesModel;
import com.facebook.events.graphql.EventsGraphQLModels$EventFriendGuestFragmentModel;
import com.facebook.events.graphql.EventsGraphQLModels$EventFriendGuestFragmentModel$EdgesModel;
import com.facebook.events.graphql.EventsGraphQLModels$EventNonFriendGuestFragmentModel;
import com.facebook.events.graphql.EventsGraphQLModels$EventNonFriendGuestFragmentModel$EdgesModel;
import com.facebook.events.graphql.EventsGraphQLModels$FetchEventPermalinkFragmentModel;
import com.facebook.events.graphql.EventsGraphQLModels$UserInEventFragmentModel;
import com.facebook.events.graphql.EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel;
import com.facebook.events.graphql.EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel$MutualFriendsModel;
import com.facebook.events.model.EntityInText;
import com.facebook.events.model.Event;
import com.facebook.events.model.Event$Builder;
import com.facebook.events.model.EventArtist;
import com.facebook.events.model.EventArtist$Builder;
import com.facebook.events.model.EventTicketInfo;
import com.facebook.events.model.EventTicketInfo$Builder;
import com.facebook.events.model.EventTicketInfo$Price;
import com.facebook.events.model.EventType;
import com.facebook.events.model.EventUser;
import com.facebook.events.model.EventUser$Builder;
import com.facebook.events.model.EventUser$EventUserType;
import com.facebook.events.model.GuestStatus;
import com.facebook.events.model.PrivacyKind;
import com.facebook.events.model.PrivacyType;
import com.facebook.events.model.TextWithEntities;
import com.facebook.events.model.TextWithEntities$Builder;
import com.facebook.graphql.enums.GraphQLConnectionStyle;
import com.facebook.graphql.enums.GraphQLEventActionStyle;
import com.facebook.graphql.enums.GraphQLEventGuestStatus;
import com.facebook.graphql.enums.GraphQLEventPrivacyType;
import com.facebook.graphql.enums.GraphQLEventTicketProviderType;
import com.facebook.graphql.enums.GraphQLEventType;
import com.facebook.graphql.enums.GraphQLEventVisibility;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.model.GraphQLEntity;
import com.facebook.graphql.model.GraphQLEntityAtRange;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields$Ranges;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields$Ranges$Entity;
import com.facebook.graphql.querybuilder.common.CommonGraphQLInterfaces$DefaultImageFields;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventGraphQLModelHelper {
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed instance published by another thread.
     */
    private static volatile EventGraphQLModelHelper instance;

    private static EventGraphQLModelHelper createInstance() {
        return new EventGraphQLModelHelper();
    }

    /**
     * Creates the instance lazily under the class lock and returns it. If no instance exists yet
     * and injectorLike is null, nothing is created and null is returned. The nested finally blocks
     * leave the singleton scope and then restore the thread's previous scope, in that order, even
     * when construction throws.
     */
    public static EventGraphQLModelHelper getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (EventGraphQLModelHelper.class) {
                // Checked again inside the lock so that two threads racing past the first check
                // create only one instance.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.getScope();
                    try {
                        InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public EventGraphQLModelHelper() {
    }

    /**
     * Returns the builder unbuilt, so callers can set further fields before calling build
     * themselves.
     */
    public static Event$Builder createEventBuilder(EventsGraphQLInterfaces$EventCommonFragment fragment) {
        return buildCommonFields(fragment);
    }

    public static Event createEvent(EventsGraphQLInterfaces$EventCommonFragment fragment) {
        return buildCommonFields(fragment).build();
    }

    /**
     * Fills the common fields first and then adds the permalink-only fields on the same builder
     * before building.
     */
    public static Event createPermalinkEvent(EventsGraphQLInterfaces$FetchEventPermalinkFragment fragment) {
        Event$Builder builder = buildCommonFields(fragment);
        if (fragment.getParentGroup() != null) {
            builder.setParentGroupId(fragment.getParentGroup().getId());
        }
        applyPermalinkFields(builder, fragment);
        return builder.build();
    }

    /**
     * Applies the fields that only the permalink fragment carries. When the decline-stories
     * connection is absent, the decline count is 0 rather than left unset.
     */
    private static void applyPermalinkFields(Event$Builder builder, EventsGraphQLInterfaces$FetchEventPermalinkFragment fragment) {
        builder.setSupportsEventStories(fragment.getSupportsEventStories());
        EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventDeclineStories eventDeclineStories = fragment.getEventDeclineStories();
        builder.setDeclineCount(eventDeclineStories == null ? 0 : eventDeclineStories.getCount());
    }

    /**
     * Maps every field shared by the event fragments onto a new builder. Optional sub-objects are
     * null-checked one by one, so a missing part only leaves its own fields unset. Enums that are
     * absent or unknown fall back to fixed defaults. Times are normalized after the dates and time
     * zone are set and before the place data is applied.
     */
    private static Event$Builder buildCommonFields(EventsGraphQLInterfaces$EventCommonFragment fragment) {
        // Id and name are copied as given, even when null.
        Event$Builder builder = new Event$Builder().setId(fragment.getId()).setName(fragment.getName());
        if (fragment.getEventDescription() != null) {
            builder.setDescription(toTextWithEntities(fragment.getEventDescription()));
        }
        // This may be null when the fragment has no visibility; see getPrivacyType.
        builder.setPrivacyType(getPrivacyType(fragment));
        // A missing connection style and an unrecognized one are both replaced by RSVP, so the
        // builder always receives a non-null style. Action style likewise falls back to
        // DEFAULT_STYLE on the next line.
        if (fragment.getConnectionStyle() != null
                && fragment.getConnectionStyle() != GraphQLConnectionStyle.UNSET_OR_UNRECOGNIZED_ENUM_VALUE) {
            builder.setConnectionStyle(fragment.getConnectionStyle());
        } else {
            builder.setConnectionStyle(GraphQLConnectionStyle.RSVP);
        }
        builder.setActionStyle(fragment.getActionStyle() != null ? fragment.getActionStyle() : GraphQLEventActionStyle.DEFAULT_STYLE);
        builder.setEventType(getEventType(fragment));
        builder.setPrivacyKind(getPrivacyKind(fragment));
        EventsGraphQLInterfaces$EventCommonFragment$CreatedForGroup createdForGroup = fragment.getCreatedForGroup();
        if (createdForGroup != null) {
            builder.setCreatedForGroupId(createdForGroup.getId());
            builder.setCreatedForGroupName(createdForGroup.getName());
        }
        EventsGraphQLInterfaces$EventCommonFragment$ParentGroup parentGroup = fragment.getParentGroup();
        if (parentGroup != null) {
            builder.setParentGroupId(parentGroup.getId());
            builder.setParentGroupName(parentGroup.getName());
        }
        EventsGraphQLInterfaces$EventCommonFragment$EventCreator eventCreator = fragment.getEventCreator();
        // Stays null when there is no creator. hostId.equals(null) is false, so in that case the
        // filter below excludes no host for being the creator.
        String creatorId;
        if (eventCreator != null) {
            creatorId = eventCreator.getId();
            builder.setCreatorId(creatorId);
        } else {
            creatorId = null;
        }
        EventsGraphQLInterfaces$EventCommonFragment$EventHosts eventHosts = fragment.getEventHosts();
        if (eventHosts != null) {
            // Collect the hosts other than the creator, remembering the first such host's name
            ImmutableList.Builder<String> hostIdsBuilder = new ImmutableList.Builder<String>();
            String firstHostName = null;
            // Example: creator A, host edges A, B named "", C named "Cy". A is skipped, so hostIds
            // is [B, C] and hostCount is 2. B's empty name does not stick, because an empty
            // firstHostName is replaced on each later match, so firstHostName becomes "Cy". Edges
            // that are null, have no node or have an empty id are ignored. A repeated id is added
            // again.
            for (EventsGraphQLInterfaces$EventCommonFragment$EventHosts$Edges edges : eventHosts.getEdges()) {
                if (edges != null && edges.getNode() != null) {
                    String hostId = edges.getNode().getId();
                    if (!Strings.isNullOrEmpty(hostId) && !hostId.equals(creatorId)) {
                        firstHostName = Strings.isNullOrEmpty(firstHostName) ? edges.getNode().getName() : firstHostName;
                        hostIdsBuilder.add(hostId);
                    }
                }
            }
            ImmutableList<String> hostIds = hostIdsBuilder.build();
            builder.setHostIds(hostIds);
            // The count is the size of the filtered list, so it excludes the creator and any
            // skipped edges.
            builder.setHostCount(hostIds.size());
            builder.setFirstHostName(firstHostName);
        }
        builder.setIsCanceled(fragment.getIsCanceled());
        builder.setCanGuestsInviteFriends(fragment.getCanGuestsInviteFriends());
        builder.setIsPrivacyLocked(fragment.getIsPrivacyLocked());
        builder.setViewerGuestStatus(getViewerGuestStatus(fragment));
        // True only for SAVED. A null or any other saved state gives false.
        builder.setIsSaved(fragment.getViewerSavedState() == GraphQLSavedState.SAVED);
        if (fragment.getSavedCollection() != null) {
            builder.setSavedCollectionId(fragment.getSavedCollection().getId());
            // The privacy JSON is read from the saved collection's default privacy for new items.
            // That object is dereferenced whenever a saved collection is present.
            builder.setSavedCollectionPrivacyJson(fragment.getSavedCollection().getNewItemDefaultPrivacy().getLegacyGraphApiPrivacyJson());
        }
        // Read before the time range because the all-day flag decides the end-date fallback below.
        boolean isAllDay = fragment.getIsAllDay();
        builder.setIsAllDay(isAllDay);
        if (fragment.getTimeRange() != null) {
            EventsGraphQLInterfaces$EventBaseFragment$TimeRange timeRange = fragment.getTimeRange();
            Date startDate = EventsDateUtil.toDate(timeRange.getStart());
            builder.setStartDate(startDate);
            // Three cases: the server end time when present; for an all-day event, start plus
            // 86,399,999 ms (one day of 86,400,000 ms minus one), so a start of 00:00:00.000 ends
            // at 23:59:59.999 that day; otherwise an explicit null end.
            if (timeRange.getEnd() != null) {
                builder.setEndDate(EventsDateUtil.toDate(timeRange.getEnd()));
            } else if (isAllDay) {
                // An all-day event without an end lasts until the last millisecond of its day
                builder.setEndDate(new Date(startDate.getTime() + 86399999L));
            } else {
                builder.setEndDate((Date) null);
            }
            if (timeRange.getTimezone() != null) {
                // TimeZone.getTimeZone returns GMT for an ID it does not recognize, so an unknown
                // zone string silently becomes GMT instead of failing.
                builder.setTimeZone(TimeZone.getTimeZone(timeRange.getTimezone()));
            }
        }
        // Runs whether or not a time range was present, and only after start, end and time zone
        // are all set, so it works on their final values.
        builder.normalizeTimes();
        if (fragment.getEventPlace() != null) {
            EventsGraphQLInterfaces$EventPlace eventPlace = fragment.getEventPlace();
            if (eventPlace.getAddress() != null) {
                builder.setLocationAddress(eventPlace.getAddress().getFullAddress());
            }
            if (eventPlace.getLocation() != null) {
                EventsGraphQLInterfaces$EventPlace$Location location = eventPlace.getLocation();
                // Latitude and longitude are set together from the same location object.
                builder.setCoordinates(location.getLatitude(), location.getLongitude());
                if (location.getTimezone() != null) {
                    builder.setPlaceTimeZone(TimeZone.getTimeZone(location.getTimezone()));
                }
            }
            if (!StringUtil.isEmpty(eventPlace.getId())) {
                // The place id must be a decimal number string. For example "12345" becomes
                // 12345L. A non-numeric id throws NumberFormatException out of this method, and
                // the whole event conversion fails.
                builder.setPlaceId(Long.parseLong(eventPlace.getId()));
            }
            if (eventPlace.getName() != null) {
                builder.setPlaceName(eventPlace.getName());
            }
            if (eventPlace.getGraphQLObjectType() != null) {
                // Stores the numeric type tag of the place's GraphQL object type, not the type
                // object itself.
                builder.setPlaceType(eventPlace.getGraphQLObjectType().getTypeTag());
            }
        }
        String url = fragment.getUrl();
        // Empty URLs are skipped, so no Uri is built from an empty string.
        if (!StringUtil.isEmpty(url)) {
            builder.setUrl(Uri.parse(url));
        }
        if (fragment.getProfilePicture() != null) {
            String uri = fragment.getProfilePicture().getUri();
            if (!StringUtil.isEmpty(uri)) {
                builder.setProfilePictureUri(Uri.parse(uri));
            }
        }
        // Inside a present cover photo, the id, portrait URI and landscape URI are each set on
        // their own. Any of them may be absent while the others are set.
        if (fragment.getCoverPhoto() != null && fragment.getCoverPhoto().getPhoto() != null) {
            String coverPhotoId = fragment.getCoverPhoto().getPhoto().getId();
            if (!StringUtil.isEmpty(coverPhotoId)) {
                builder.setCoverPhotoId(coverPhotoId);
            }
            if (fragment.getCoverPhoto().getPhoto().getImagePortrait() != null) {
                String uri = fragment.getCoverPhoto().getPhoto().getImagePortrait().getUri();
                if (!StringUtil.isEmpty(uri)) {
                    builder.setCoverPhotoPortraitUri(Uri.parse(uri));
                }
            }
            if (fragment.getCoverPhoto().getPhoto().getImageLandscape() != null) {
                String uri = fragment.getCoverPhoto().getPhoto().getImageLandscape().getUri();
                if (!StringUtil.isEmpty(uri)) {
                    builder.setCoverPhotoLandscapeUri(Uri.parse(uri));
                }
            }
        }
        // The capability mapping is delegated to EventViewerCapabilityModelHelper. Its result is
        // set even when the fragment has no capability object.
        builder.setViewerCapability(EventViewerCapabilityModelHelper.toViewerCapability(fragment.getEventViewerCapability()));
        EventsGraphQLInterfaces$EventCommonFragment$FriendEventMembersFirst5 friendEventMembersFirst5 = fragment.getFriendEventMembersFirst5();
        // Set only when the friend count is positive and at least one edge exists. The name comes
        // from the first edge, but the count is the server's viewer friend count, not the number
        // of edges. For example, a count of 12 with 5 edges gives the first edge's name and 12.
        if (friendEventMembersFirst5 != null && friendEventMembersFirst5.getViewerFriendCount() > 0
                && friendEventMembersFirst5.getEdges() != null && !friendEventMembersFirst5.getEdges().isEmpty()) {
            builder.setFirstFriendGoingName(friendEventMembersFirst5.getEdges().get(0).getNode().getName());
            builder.setFriendsGoingCount(friendEventMembersFirst5.getViewerFriendCount());
        }
        EventsGraphQLInterfaces$EventCommonFragment$FriendEventMaybesFirst5 friendEventMaybesFirst5 = fragment.getFriendEventMaybesFirst5();
        // Same rule as for friends going: first edge's name, server count, and both set only when
        // the count is positive and edges exist.
        if (friendEventMaybesFirst5 != null && friendEventMaybesFirst5.getViewerFriendCount() > 0
                && friendEventMaybesFirst5.getEdges() != null && !friendEventMaybesFirst5.getEdges().isEmpty()) {
            builder.setFirstFriendMaybeName(friendEventMaybesFirst5.getEdges().get(0).getNode().getName());
            builder.setFriendsMaybeCount(friendEventMaybesFirst5.getViewerFriendCount());
        }
        // Converts every inviter and keeps only the first. The isEmpty check guarantees that
        // get(0) has an element.
        if (!fragment.getViewerInviters().isEmpty()) {
            builder.setInviter(getViewerInviters(fragment).get(0));
        }
        // A label object whose label string is empty leaves the category unset.
        if (fragment.getEventCategoryLabel() != null && !StringUtil.isEmpty(fragment.getEventCategoryLabel().getLabel())) {
            builder.setCategoryLabel(fragment.getEventCategoryLabel().getLabel());
        }
        return builder;
    }

    /**
     * Copies the text and adds one entity per convertible range, in range order. Ranges that
     * rangeToEntityInText rejects are skipped, so the entity count can be lower than the range
     * count.
     */
    private static TextWithEntities toTextWithEntities(CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields fields) {
        TextWithEntities$Builder builder = new TextWithEntities$Builder();
        builder.setText(fields.getText());
        if (!fields.getRanges().isEmpty()) {
            for (CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields$Ranges ranges : fields.getRanges()) {
                EntityInText entityInText = rangeToEntityInText(ranges);
                if (entityInText != null) {
                    builder.addEntity(entityInText);
                }
            }
        }
        return builder.build();
    }

    /**
     * Converts one-to-one and keeps order. Unlike toTextWithEntities, it drops no range. It
     * returns a new mutable list.
     */
    public static List<EntityInText> toEntitiesInText(List<GraphQLEntityAtRange> list) {
        List<EntityInText> entities = Lists.newArrayList();
        for (GraphQLEntityAtRange range : list) {
            entities.add(toEntityInText(range));
        }
        return entities;
    }

    private static EntityInText toEntityInText(GraphQLEntityAtRange range) {
        GraphQLEntity entity = range.getEntity();
        // Only a null URL gives a null Uri here. An empty string is still parsed, unlike in
        // rangeToEntityInText.
        Uri uri = entity.getUrl() == null ? null : Uri.parse(entity.getUrl());
        // The EntityInText constructor takes length before offset, and both call sites pass them
        // in that order.
        return new EntityInText(entity.getId(), entity.getName(), entity.getTag(), entity.getObjectType(), uri,
                range.getLength(), range.getOffset());
    }

    @Nullable
    private static EntityInText rangeToEntityInText(CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields$Ranges ranges) {
        CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields$Ranges$Entity entity = ranges.getEntity();
        // A range is dropped, giving null, when its entity is missing or has no GraphQL type. An
        // empty URL becomes a null Uri.
        return entity != null && entity.getGraphqlObjectType() != null
                ? new EntityInText(entity.getId(), entity.getName(), entity.getTag(), entity.getGraphqlObjectType(),
                !Strings.isNullOrEmpty(entity.getUrl()) ? Uri.parse(entity.getUrl()) : null, ranges.getLength(),
                ranges.getOffset()) : null;
    }

    /**
     * Returns null when visibility is absent. Each listed visibility maps to the matching
     * PrivacyType, and any other value, including unrecognized ones, becomes INVITE_ONLY.
     */
    private static PrivacyType getPrivacyType(EventsGraphQLInterfaces$EventCommonFragment fragment) {
        GraphQLEventVisibility eventVisibility = fragment.getEventVisibility();
        if (eventVisibility == null) {
            return null;
        }
        switch (eventVisibility) {
            case FRIENDS_OF_FRIENDS:
                return PrivacyType.FRIENDS_OF_FRIENDS;
            case FRIENDS_OF_GUESTS:
                return PrivacyType.FRIENDS_OF_GUESTS;
            case GROUP:
                return PrivacyType.GROUP;
            case PAGE:
                return PrivacyType.PAGE;
            case USER_PUBLIC:
                return PrivacyType.USER_PUBLIC;
            default:
                return PrivacyType.INVITE_ONLY;
        }
    }

    /**
     * Returns null when the privacy type is absent. Only PUBLIC_TYPE gives PUBLIC; PRIVATE_TYPE
     * and every other value give PRIVATE.
     */
    private static PrivacyKind getPrivacyKind(EventsGraphQLInterfaces$EventCommonFragment fragment) {
        GraphQLEventPrivacyType eventPrivacyType = fragment.getEventPrivacyType();
        if (eventPrivacyType == null) {
            return null;
        }
        switch (eventPrivacyType) {
            case PUBLIC_TYPE:
                return PrivacyKind.PUBLIC;
            case PRIVATE_TYPE:
                return PrivacyKind.PRIVATE;
            default:
                return PrivacyKind.PRIVATE;
        }
    }

    /**
     * Returns null when the type is absent. Only QUICK_INVITE keeps its own value, and every other
     * type becomes NORMAL.
     */
    private static EventType getEventType(EventsGraphQLInterfaces$EventCommonFragment fragment) {
        GraphQLEventType eventType = fragment.getEventType();
        if (eventType == null) {
            return null;
        }
        switch (eventType) {
            case QUICK_INVITE:
                return EventType.QUICK_INVITE;
            default:
                return EventType.NORMAL;
        }
    }

    /**
     * Public so callers can map a status without building a whole Event. Null is returned both
     * when the status is absent and when it is not one of the five listed, so a caller cannot tell
     * those cases apart.
     */
    @Nullable
    public static GuestStatus getViewerGuestStatus(EventsGraphQLInterfaces$EventCommonFragment fragment) {
        GraphQLEventGuestStatus viewerGuestStatus = fragment.getViewerGuestStatus();
        if (viewerGuestStatus == null) {
            return null;
        }
        switch (viewerGuestStatus) {
            case HOST:
                return GuestStatus.HOST;
            case GOING:
                return GuestStatus.GOING;
            case INVITED:
                return GuestStatus.INVITED;
            case MAYBE:
                return GuestStatus.MAYBE;
            case NOT_GOING:
                return GuestStatus.NOT_GOING;
            default:
                return null;
        }
    }

    /**
     * Picks the first non-empty name in this order: the provider page's name, then the node's own
     * provider name, else null. For example, a page named "" and a node name "X" give "X".
     */
    private static String getTicketProviderName(EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo$Edges$Node node) {
        EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo$Edges$Node$TicketProviderPage ticketProviderPage = node.getTicketProviderPage();
        if (ticketProviderPage != null && !Strings.isNullOrEmpty(ticketProviderPage.getName())) {
            return ticketProviderPage.getName();
        }
        return !Strings.isNullOrEmpty(node.getTicketProviderName()) ? node.getTicketProviderName() : null;
    }

    /**
     * Null unless the provider page, its profile picture and a non-empty picture URI are all
     * present.
     */
    private static Uri getTicketProviderPictureUri(EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo$Edges$Node node) {
        EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo$Edges$Node$TicketProviderPage ticketProviderPage = node.getTicketProviderPage();
        if (ticketProviderPage == null || ticketProviderPage.getProfilePicture() == null
                || Strings.isNullOrEmpty(ticketProviderPage.getProfilePicture().getUri())) {
            return null;
        }
        return Uri.parse(ticketProviderPage.getProfilePicture().getUri());
    }

    /**
     * Returns at most one element. Edges are tried in order, and each node is built into an
     * EventTicketInfo with the system clock; the first one whose isValid is true is returned
     * alone. A null argument, no nodes or no valid entry all give an empty list.
     */
    public static ImmutableList<EventTicketInfo> getTicketInfos(EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo ticketInfo) {
        if (ticketInfo != null) {
            for (EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo$Edges edges : ticketInfo.getEdges()) {
                EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo$Edges$Node node = edges.getNode();
                if (node != null) {
                    EventTicketInfo$Price minPrice = toMinPrice(node.getMinTicketPrice());
                    EventTicketInfo$Price maxPrice = toMaxPrice(node.getMaxTicketPrice());
                    GraphQLEventTicketProviderType ticketProviderType = node.getTicketProviderType();
                    // Resale is true when the provider type is missing or RESALE. Primary and
                    // official each need an exact match, so a null type gives resale only. For
                    // example, OFFICIAL gives official true, primary false and resale false.
                    boolean isResale = ticketProviderType == null
                            || ticketProviderType == GraphQLEventTicketProviderType.RESALE;
                    EventTicketInfo eventTicketInfo = new EventTicketInfo$Builder().setClock(SystemClock.get()).setId(node.getId()).setMinPrice(minPrice)
                            .setMaxPrice(maxPrice).setIsFree(node.getIsFree()).setIsSoldOut(node.getIsTicketSoldOut()).setTicketSaleTime(node.getTicketSaleTime())
                            .setIsPrimary(ticketProviderType == GraphQLEventTicketProviderType.PRIMARY)
                            .setIsOfficial(ticketProviderType == GraphQLEventTicketProviderType.OFFICIAL).setIsResale(isResale).setProviderName(getTicketProviderName(node))
                            .setTicketUri(Strings.isNullOrEmpty(node.getTicketSafeUri()) ? null
                            : Uri.parse(node.getTicketSafeUri())).setProviderPictureUri(getTicketProviderPictureUri(node)).build();
                    // Only the first usable ticket entry is returned
                    if (eventTicketInfo.isValid()) {
                        return ImmutableList.of(eventTicketInfo);
                    }
                }
            }
            return ImmutableList.of();
        }
        return ImmutableList.of();
    }

    /**
     * A price needs a currency: a missing price or a missing currency gives null. The amount and
     * its offset are passed through unchanged.
     */
    private static EventTicketInfo$Price toMinPrice(EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo$Edges$Node$MinTicketPrice price) {
        if (price == null || price.getCurrency() == null) {
            return null;
        }
        return new EventTicketInfo$Price(price.getAmountWithOffset(), price.getOffset(), price.getCurrency());
    }

    /**
     * Same rule as toMinPrice, applied to the max-price type.
     */
    private static EventTicketInfo$Price toMaxPrice(EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo$Edges$Node$MaxTicketPrice price) {
        if (price == null || price.getCurrency() == null) {
            return null;
        }
        return new EventTicketInfo$Price(price.getAmountWithOffset(), price.getOffset(), price.getCurrency());
    }

    /**
     * Uses the pages of the first role edge whose label equals "Line Up" ignoring case; for
     * example, "LINE UP" matches but "Lineup" does not. No category info or no matching edge gives
     * an empty list.
     */
    public static ImmutableList<EventArtist> getLineUpArtists(EventsGraphQLModels$FetchEventPermalinkFragmentModel model) {
        EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel eventCategoryInfo = model.getEventCategoryInfo();
        if (eventCategoryInfo != null) {
            ImmutableList<EventsGraphQLModels$EventArtistPageDetailsFragmentModel> pages = null;
            for (EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel edge : eventCategoryInfo.getRoleAssociatedEdges()) {
                if ("Line Up".equalsIgnoreCase(edge.getLabel())) {
                    pages = edge.getPages();
                    break;
                }
            }
            if (pages == null) {
                return ImmutableList.of();
            }
            return toArtists(pages);
        }
        return ImmutableList.of();
    }

    /**
     * One artist per page, in page order.
     */
    private static ImmutableList<EventArtist> toArtists(ImmutableList<EventsGraphQLModels$EventArtistPageDetailsFragmentModel> pages) {
        ImmutableList.Builder<EventArtist> builder = new ImmutableList.Builder<EventArtist>();
        for (EventsGraphQLModels$EventArtistPageDetailsFragmentModel page : pages) {
            builder.add(toArtist(page));
        }
        return builder.build();
    }

    /**
     * A missing profile picture gives a null URI, and missing likers give a likers count of 0. The
     * genre comes from getGenre.
     */
    private static EventArtist toArtist(EventsGraphQLModels$EventArtistPageDetailsFragmentModel model) {
        CommonGraphQLModels$DefaultImageFieldsModel profilePicture = model.getProfilePicture();
        EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel pageLikers = model.getPageLikers();
        return new EventArtist$Builder().setId(model.getId()).setName(model.getName())
                .setProfilePictureUri(profilePicture == null ? null : profilePicture.getUri()).setDoesViewerLike(model.getDoesViewerLike()).setGenre(getGenre(model))
                .setLikersCount(pageLikers != null ? pageLikers.getCount() : 0).build();
    }

    /**
     * Scans sections and then fields in order, and returns the first value whose label is exactly
     * "Genre" (case-sensitive, unlike the "Line Up" match) and whose text is non-empty. It returns
     * null if none is found.
     */
    private static String getGenre(EventsGraphQLModels$EventArtistPageDetailsFragmentModel model) {
        for (EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel section : model.getPageInfoSections()) {
            for (EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel$FieldsModel field : section.getFields()) {
                if ("Genre".equals(field.getLabel()) && field.getValue() != null
                        && !Strings.isNullOrEmpty(field.getValue().getText())) {
                    return field.getValue().getText();
                }
            }
        }
        return null;
    }

    /**
     * Every inviter is converted with the USER type, in server order, into an immutable copy.
     */
    private static ImmutableList<EventUser> getViewerInviters(EventsGraphQLInterfaces$EventCommonFragment fragment) {
        List<EventUser> inviters = Lists.newArrayList();
        for (EventsGraphQLInterfaces$UserInEventFragment inviter : fragment.getViewerInviters()) {
            inviters.add(toEventUser(inviter, EventUser$EventUserType.USER));
        }
        return ImmutableList.copyOf(inviters);
    }

    /**
     * The first pass keeps only nodes whose type tag is 801, as PAGE users. The second pass runs
     * only if the first found none, and keeps nodes with tag 1401 as USER. Nodes with any other
     * tag or no type are dropped in both passes. For example, edges [1401 U, 801 P] give [P], and
     * [1401 U1, 1401 U2] give [U1, U2].
     */
    public static ImmutableList<EventUser> getEventHosts(EventsGraphQLModels$FetchEventPermalinkFragmentModel model) {
        EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel eventHosts = model.getEventHosts();
        if (eventHosts == null) {
            return ImmutableList.of();
        }
        // Page hosts take precedence; user hosts are used only when there is no page host
        ImmutableList.Builder<EventUser> builder = new ImmutableList.Builder<EventUser>();
        for (EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel$EdgesModel edge : eventHosts.getEdges()) {
            EventsGraphQLModels$UserInEventFragmentModel node = edge.getNode();
            if (node != null && hasObjectType(node, 801)) {
                builder.add(toEventUser(node, EventUser$EventUserType.PAGE));
            }
        }
        ImmutableList<EventUser> hosts = builder.build();
        if (hosts.isEmpty()) {
            ImmutableList.Builder<EventUser> userHostsBuilder = new ImmutableList.Builder<EventUser>();
            for (EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel$EdgesModel edge : eventHosts.getEdges()) {
                EventsGraphQLModels$UserInEventFragmentModel node = edge.getNode();
                if (node != null && hasObjectType(node, 1401)) {
                    userHostsBuilder.add(toEventUser(node, EventUser$EventUserType.USER));
                }
            }
            hosts = userHostsBuilder.build();
        }
        return hosts;
    }

    /**
     * Copies id, name, profile picture URI and friendship status, and applies the caller's type.
     * The URI is null when there is no picture.
     */
    private static EventUser toEventUser(EventsGraphQLInterfaces$UserInEventFragment fragment, EventUser$EventUserType type) {
        CommonGraphQLInterfaces$DefaultImageFields profilePicture = fragment.getProfilePicture();
        return new EventUser$Builder().setId(fragment.getId()).setName(fragment.getName())
                .setProfilePictureUri(profilePicture == null ? null : profilePicture.getUri()).setFriendshipStatus(fragment.getFriendshipStatus()).setType(type)
                .build();
    }

    /**
     * False for a null model or a model without a GraphQL type, so callers need no extra null
     * checks.
     */
    private static boolean hasObjectType(EventsGraphQLModels$UserInEventFragmentModel model, int typeTag) {
        return model != null && model.getGraphQLObjectType() != null && model.getGraphQLObjectType().getTypeTag() == typeTag;
    }

    /**
     * A null model gives an empty list. Otherwise there is one user per edge, in edge order, each
     * carrying a mutual-friend count.
     */
    public static ImmutableList<EventUser> getFriendGuests(EventsGraphQLModels$EventFriendGuestFragmentModel model) {
        if (model == null) {
            return ImmutableList.of();
        }
        ImmutableList.Builder<EventUser> builder = new ImmutableList.Builder<EventUser>();
        for (EventsGraphQLModels$EventFriendGuestFragmentModel$EdgesModel edge : model.getEdges()) {
            builder.add(toEventUserWithMutualFriends(edge.getNode()));
        }
        return builder.build();
    }

    /**
     * Same conversion as getFriendGuests, applied to the non-friend guest model.
     */
    public static ImmutableList<EventUser> getNonFriendGuests(EventsGraphQLModels$EventNonFriendGuestFragmentModel model) {
        if (model == null) {
            return ImmutableList.of();
        }
        ImmutableList.Builder<EventUser> builder = new ImmutableList.Builder<EventUser>();
        for (EventsGraphQLModels$EventNonFriendGuestFragmentModel$EdgesModel edge : model.getEdges()) {
            builder.add(toEventUserWithMutualFriends(edge.getNode()));
        }
        return builder.build();
    }

    /**
     * A missing mutual-friends object counts as 0 and a missing picture gives a null URI. The type
     * is always USER; no page distinction is made here.
     */
    private static EventUser toEventUserWithMutualFriends(EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel model) {
        CommonGraphQLModels$DefaultImageFieldsModel profilePicture = model.getProfilePicture();
        EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel$MutualFriendsModel mutualFriends = model.getMutualFriends();
        return new EventUser$Builder().setId(model.getId()).setName(model.getName())
                .setMutualFriendsCount(mutualFriends == null ? 0 : mutualFriends.getCount())
                .setProfilePictureUri(profilePicture == null ? null : profilePicture.getUri()).setType(EventUser$EventUserType.USER)
                .setFriendshipStatus(model.getFriendshipStatus()).build();
    }
}
