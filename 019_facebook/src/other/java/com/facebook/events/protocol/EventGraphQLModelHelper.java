/*
 * Converts GraphQL event query results into the app's own event, ticket, artist and user models.
 * The main path builds an Event$Builder from the common event fragment field by field, and the
 * permalink variant adds the social context and decline count on top. Static helpers turn ticket
 * edges, artist line-ups, hosts and guest lists into immutable lists, each returning an empty list
 * when the source model is absent. The error reporter is the only instance state; it is used just
 * to soft-report event dates that fail to parse. A single shared instance is created lazily
 * through the injector in getInstance.
 */
package com.facebook.events.protocol;

import android.net.Uri;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.time.SystemClock;
import com.facebook.common.util.StringUtil;
import com.facebook.events.common.EventsDateUtil;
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
import com.facebook.events.model.PrivacyType;
import com.facebook.events.model.TextWithEntities;
import com.facebook.events.model.TextWithEntities$Builder;
import com.facebook.graphql.enums.GraphQLEventGuestStatus;
import com.facebook.graphql.enums.GraphQLEventTicketProviderType;
import com.facebook.graphql.enums.GraphQLEventType;
import com.facebook.graphql.enums.GraphQLEventVisibility;
import com.facebook.graphql.model.GraphQLEntity;
import com.facebook.graphql.model.GraphQLEntityAtRange;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields$Ranges;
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
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventGraphQLModelHelper {
    /**
     * Holds the lazily created shared instance; it is volatile so the unlocked null check in
     * getInstance sees a fully published object.
     */
    private static volatile EventGraphQLModelHelper sInstance = null;
    /**
     * Receives soft reports for unparseable start or end dates; it is only read by
     * logDateParseError.
     */
    private final FbErrorReporter mErrorReporter;

    /**
     * Returns the builder unbuilt so a caller can set more fields before calling build().
     */
    public final Event$Builder createEventBuilder(EventsGraphQLInterfaces$EventCommonFragment model) {
        return buildEventBuilder(model);
    }

    public final Event buildEvent(EventsGraphQLInterfaces$EventCommonFragment model) {
        return buildEventBuilder(model).build();
    }

    /**
     * Builds the common fields first and then layers the permalink-only fields, so the permalink
     * values are written last onto the same builder.
     */
    public final Event toEvent(EventsGraphQLInterfaces$FetchEventPermalinkFragment permalinkModel) {
        Event$Builder im = buildEventBuilder(permalinkModel);
        if (permalinkModel.getParentGroup() != null) {
            im.setParentGroupId(permalinkModel.getParentGroup().getId());
        }
        applyPermalinkFields(im, permalinkModel);
        return im.build();
    }

    /**
     * A missing decline-stories connection gives a decline count of 0 rather than leaving it
     * unset.
     */
    private static void applyPermalinkFields(Event$Builder im, EventsGraphQLInterfaces$FetchEventPermalinkFragment permalinkModel) {
        im.setSocialContext(permalinkModel.getSocialContext());
        im.setDeclineCount(permalinkModel.getEventDeclineStories() == null ? 0 : permalinkModel.getEventDeclineStories().getCount());
    }

    /**
     * Copies each field of the common fragment onto a new builder, skipping optional sub-objects
     * that are null so their builder fields keep their defaults. The date, place and friend blocks
     * below each depend on their parent object being present.
     */
    private Event$Builder buildEventBuilder(EventsGraphQLInterfaces$EventCommonFragment model) {
        Event$Builder im = new Event$Builder().setId(model.getId()).setName(model.getName());
        
        // The description keeps its text plus every entity range that toEntityInTextFromRanges
        // accepts.
        if (model.getEventDescription() != null) {
            im.setDescription(toTextWithEntities(model.getEventDescription()));
        }
        
        im.setPrivacyType(toPrivacyType(model));
        im.setEventType(toEventType(model));
        
        EventsGraphQLInterfaces$EventCommonFragment$ParentGroup parentGroup = model.getParentGroup();
        if (parentGroup != null) {
            im.setParentGroupId(parentGroup.getId());
            im.setParentGroupName(parentGroup.getName());
        }

        EventsGraphQLInterfaces$EventCommonFragment$EventCreator eventCreator = model.getEventCreator();
        if (eventCreator != null) {
            im.setCreatorId(eventCreator.getId());
        }
        
        im.setIsPrivacyLocked(model.isPrivacyLocked());
        im.setCanViewerChangeGuestStatus(model.canViewerChangeGuestStatus());
        
        // Statuses outside the five mapped in toGuestStatus, and a missing status, leave the
        // viewer status null.
        im.setViewerGuestStatus(toGuestStatus(model));
        
        im.setActionStyle(model.getActionStyle());

        // The name and URL are taken from the provider's page and link as they are, with no
        // empty-string checks.
        if (model.getTicketProvider() != null) {
            //set ticket provider Name and Uri
            im.setTicketProviderName(model.getTicketProvider().getName());
            im.setTicketProviderUrl(model.getTicketProvider().getLink().getUrl());
        }

        // Read once here because it also decides the end date fallback below when no end time is
        // given.
        boolean isAllDay = model.isAllDay();
        im.setIsAllDay(isAllDay);

        // Dates are only set when a time range exists; otherwise start, end and time zone stay at
        // the builder's defaults.
        if (model.getTimeRange() != null) {
            EventsGraphQLInterfaces$EventCommonFragment$TimeRange dateRange = model.getTimeRange();

            String displayedStartDate = dateRange.getStart();
            Date startDate = EventsDateUtil.parseDate(displayedStartDate);
            // A parse result that EventsDateUtil does not consider valid is soft-reported but
            // still stored on the builder.
            logDateParseError(model.getId(), "start", displayedStartDate, startDate);
            im.setStartDate(startDate);

            // There are three cases for the end date. An explicit end is parsed and reported like
            // the start. An all-day event with no end gets start plus 86,399,999 ms (24 × 60 × 60
            // × 1000 − 1), so a start of 00:00:00.000 ends at 23:59:59.999 the same day. Any other
            // event with no end gets a null end date.
            if (dateRange.getEnd() != null) {
                String displayedEndDate = dateRange.getEnd();
                Date endDate = EventsDateUtil.parseDate(displayedEndDate);
                logDateParseError(model.getId(), "end", displayedEndDate, endDate);

                im.setEndDate(endDate);
            } else if (isAllDay) {
                // an all-day event without an end lasts until the last millisecond of its start day
                im.setEndDate(new Date(startDate.getTime() + 24 * 60 * 60 * 1000 - 1));
            } else {
                im.setEndDate((Date) null);
            }

            // The string is passed to TimeZone.getTimeZone, which yields GMT for an ID it does not
            // recognise.
            if (dateRange.getTimezone() != null) {
                im.setTimeZone(TimeZone.getTimeZone(dateRange.getTimezone()));
            }
        }

        // Ticket info is cleared before the remaining fields are set. Ticket lists are produced
        // separately by getEventTicketInfos and are not filled in by this builder method.
        im.clearTicketInfo();

        // Street, coordinates, place time zone, place id, name and city are each guarded
        // separately, so a place can fill in any subset of them.
        if (model.getEventPlace() != null) {
            EventsGraphQLInterfaces$EventPlace place = model.getEventPlace();
            
            if (place.getAddress() != null) {
                im.setLocationStreet(place.getAddress().getStreet());
            }

            if (place.getLocation() != null) {
                EventsGraphQLInterfaces$EventPlace$Location location = place.getLocation();

                // Latitude and longitude are set together from the same location object.
                im.setLocation(location.getLatitude(), location.getLongitude());

                if (location.getTimezone() != null) {
                    im.setPlaceTimeZone(TimeZone.getTimeZone(location.getTimezone()));
                }
            }

            // The place id arrives as a string and is stored as a long only when non-empty.
            if (!StringUtil.isEmpty(place.getId())) {
                im.setLocationId(Long.parseLong(place.getId()));
            }

            if (place.getName() != null) {
                im.setLocationName(place.getName());
            }

            if (place.getCity() != null) {
                im.setCityId(place.getCity().getCityId());
            }
        }

        // Empty or null cover URLs leave the cover URI unset instead of parsing an empty Uri.
        String cover = model.getCoverPhotoUrl();
        if (!StringUtil.isEmpty(cover)) {
            im.setCoverPhotoUri(Uri.parse(cover));
        }

        if (model.getCallToAction() != null) {
            String cta = model.getCallToAction().getUrl();
            if (!StringUtil.isEmpty(cta)) {
                im.setCallToActionUri(Uri.parse(cta));
            }
        }

        // Viewer capability is always set, with the conversion delegated to
        // EventViewerCapabilityModelHelper.
        im.setViewerCapability(EventViewerCapabilityModelHelper.fromModel(model.getViewerCapability()));

        EventsGraphQLInterfaces$EventCommonFragment$FriendEventMembersFirst5 guestList = model.getFriendEventMembersFirst5();
        // All four conditions must hold before anything is set. The name comes from the first
        // returned edge while the count is the connection's total, so a count of 12 with five
        // edges yields the first friend's name and 12.
        if (guestList != null && guestList.getCount() > 0 && guestList.getEdges() != null && !guestList.getEdges().isEmpty()) {
            // first friend going and the number of friends going
            im.setFirstFriendGoingName(((EventsGraphQLInterfaces$EventCommonFragment$FriendEventMembersFirst5$Edges) guestList.getEdges().get(0)).getNode().getName());
            im.setFriendsGoingCount(guestList.getCount());
        }

        EventsGraphQLInterfaces$EventCommonFragment$FriendEventMaybesFirst5 watchersList = model.getFriendEventMaybesFirst5();
        // Follows the same rule as the going list: it needs a positive count and at least one
        // edge, then takes the first edge's name and the total count.
        if (watchersList != null && watchersList.getCount() > 0 && watchersList.getEdges() != null && !watchersList.getEdges().isEmpty()) {
            // first friend who may go and the number of such friends
            im.setFirstFriendMaybeName(((EventsGraphQLInterfaces$EventCommonFragment$FriendEventMaybesFirst5$Edges) watchersList.getEdges().get(0)).getNode().getName());
            im.setFriendsMaybeCount(watchersList.getCount());
        }

        // Every owner is converted by toEventUsers, typed USER, before the first is taken, so the
        // owner list must be non-null here.
        if (!model.getEventOwners().isEmpty()) {
            // Use the first Owner
            im.setOwner(toEventUsers(model).get(0));
        }

        // The album id is copied only when the album exists and its id is non-empty.
        if (model.getUserOwnedAlbum() != null && !StringUtil.isEmpty(model.getUserOwnedAlbum().getId())) {
            im.setUserOwnedAlbumId(model.getUserOwnedAlbum().getId());
        }

        return im;
    }

    /**
     * The check uses EventsDateUtil.isValidDate on the parsed value, so the report includes the
     * raw input string, the field label ("start" or "end") and the event id.
     */
    private void logDateParseError(String eventId, String type, String input, Date date) {
        if (!EventsDateUtil.isValidDate(date)) {
            this.mErrorReporter.softReport("Events", "Could not parse " + type + " date '" + input + "' for event: " + eventId);
        }
    }

    /**
     * Copies the text, then adds one entity per range in server order, dropping ranges that
     * toEntityInTextFromRanges rejects.
     */
    private static TextWithEntities toTextWithEntities(CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields model) {
        EntityInText entity;
        TextWithEntities$Builder builder = new TextWithEntities$Builder();
        
        builder.setText(model.getText());
        
        if (!model.getRanges().isEmpty()) {
            for (CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields$Ranges entityRange : model.getRanges()) {
                entity = toEntityInTextFromRanges(entityRange);
                
                if (entity != null) {
                    builder.addEntity(entity);
                }
            }
        }
        
        return builder.build();
    }

    /**
     * Unlike the ranges path, every range becomes an entity with no filtering, and the output
     * order matches the input order.
     */
    public static List<EntityInText> toEntitiesInText(List<GraphQLEntityAtRange> entityRanges) {
        List<EntityInText> entitiesInText = Lists.newArrayList();
        
        for (GraphQLEntityAtRange range : entityRanges) {
            entitiesInText.add(toEntityInTextFromRange(range));
        }
        
        return entitiesInText;
    }

    /**
     * A null URL string yields a null Uri; a non-null string, even an empty one, is parsed.
     */
    private static EntityInText toEntityInTextFromRange(GraphQLEntityAtRange entityRange) {
        GraphQLEntity entityModel = entityRange.getEntity();
        
        return new EntityInText(
                entityModel.getId(),
                entityModel.getName(),
                entityModel.getTag(),
                entityModel.getObjectType(),
                entityModel.getUrlString() == null ? null : Uri.parse(entityModel.getUrlString()),
                entityRange.getLength(),
                entityRange.getOffset());
    }

    /**
     * Returns null when the range has no entity or its GraphQL type is 1134; callers skip null
     * results.
     */
    private static EntityInText toEntityInTextFromRanges(CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields$Ranges entityRange) {
        com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields$Ranges$Entity entityModel = entityRange.getEntity();

        if (entityModel == null || entityRange.getGraphQLType() == 1134) {
            return null;
        }
        // Here a null or empty URL both give a null Uri.
        return new EntityInText(
                entityModel.getId(),
                entityModel.getName(),
                entityModel.getTag(),
                entityModel.getGraphqlObjectType(),
                !Strings.isNullOrEmpty(entityModel.getUrl()) ? Uri.parse(entityModel.getUrl()) : null,
                entityRange.getLength(),
                entityRange.getOffset());
    }

    /**
     * A missing visibility gives null; the five listed visibilities map one-to-one, and any other
     * value falls through to INVITE_ONLY.
     */
    private static PrivacyType toPrivacyType(EventsGraphQLInterfaces$EventCommonFragment model) {
        PrivacyType privacyType;

        GraphQLEventVisibility visibility = model.getEventVisibility();

        if (visibility == null) {
            privacyType = null;
        } else {
            switch (visibility) {
                case USER_PUBLIC:
                    privacyType = PrivacyType.USER_PUBLIC;
                    break;
                case PAGE:
                    privacyType = PrivacyType.PAGE;
                    break;
                case GROUP:
                    privacyType = PrivacyType.GROUP;
                    break;
                case FRIENDS_OF_FRIENDS:
                    privacyType = PrivacyType.FRIENDS_OF_FRIENDS;
                    break;
                case FRIENDS_OF_GUESTS:
                    privacyType = PrivacyType.FRIENDS_OF_GUESTS;
                    break;
                default:
                    privacyType = PrivacyType.INVITE_ONLY;
                    break;
            }
        }

        return privacyType;
    }

    /**
     * Only QUICK_INVITE is kept as is; any other non-null type becomes NORMAL, and null stays
     * null.
     */
    private static EventType toEventType(EventsGraphQLInterfaces$EventCommonFragment model) {
        EventType eventType;

        GraphQLEventType type = model.getEventType();

        if (type == null) {
            eventType = null;
        } else {
            switch (type) {
                case QUICK_INVITE:
                    eventType = EventType.QUICK_INVITE;
                    break;
                default:
                    eventType = EventType.NORMAL;
                    break;
            }
        }

        return eventType;
    }

    /**
     * Public so other code can map a viewer status without building a whole event. Five statuses
     * map one-to-one; any other value, or null, returns null.
     */
    public static GuestStatus toGuestStatus(EventsGraphQLInterfaces$EventCommonFragment model) {
        GuestStatus guestStatus = null;

        GraphQLEventGuestStatus status = model.getViewerGuestStatus();
        if (status == null) {
            return guestStatus;
        }
        // The switch has no default, so an unmatched status leaves guestStatus at its initial
        // null.
        switch (status) {
            case HOST:
                guestStatus = GuestStatus.HOST;
                break;
            case GOING:
                guestStatus = GuestStatus.GOING;
                break;
            case INVITED:
                guestStatus = GuestStatus.INVITED;
                break;
            case MAYBE:
                guestStatus = GuestStatus.MAYBE;
                break;
            case NOT_GOING:
                guestStatus = GuestStatus.NOT_GOING;
                break;
        }
        return guestStatus;
    }

    /**
     * Prefers the provider page's name and falls back to the node's own provider name string;
     * empty strings count as absent, so the result is null or non-empty.
     */
    @Nullable
    private static String getTicketProviderName(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel model) {
        String providerName = null;
        EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$TicketProviderPageModel providerPage = model.getTicketProviderPage();
        if (providerPage != null && !Strings.isNullOrEmpty(providerPage.getName())) {
            providerName = providerPage.getName();
        } else {
            if (!Strings.isNullOrEmpty(model.getTicketProviderName())) {
                providerName = model.getTicketProviderName();
            }
        }
        return providerName;
    }

    /**
     * The URI comes only from the provider page's link, with no fallback to another field; a
     * missing page, a missing link or an empty URL gives null.
     */
    @Nullable
    private static Uri getTicketProviderUri(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel model) {
        Uri providerUri = null;

        EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel$TicketProviderPageModel providerPage = model.getTicketProviderPage();
        if (!(providerPage == null || providerPage.getLink() == null || Strings.isNullOrEmpty(providerPage.getLink().getUrl()))) {
            providerUri = Uri.parse(providerPage.getLink().getUrl());
        }
        return providerUri;
    }

    /**
     * Walks the ticket edges in order and returns a one-element list holding the first node whose
     * built EventTicketInfo reports isValid. Null nodes and invalid entries are skipped. A null
     * model, or no valid node, gives an empty list, so the result never has more than one entry.
     */
    public static ImmutableList<EventTicketInfo> getEventTicketInfos(EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel model) {
        if (model == null) {
            return ImmutableList.of();
        }
        for (EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel edgeModel : model.getEdges()) {
            EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventTicketInfoModel$EdgesModel$NodeModel nodeModel = edgeModel.getNode();
            if (nodeModel != null) {

                // Get the price values
                EventTicketInfo$Price minTicketPrice = toMinTicketPrice(nodeModel.getMinTicketPrice());
                EventTicketInfo$Price maxTicketPrice = toMaxTicketPrice(nodeModel.getMaxTicketPrice());

                // Tickets without a provider type count as resale
                GraphQLEventTicketProviderType graphQLEventTicketProviderType = nodeModel.getTicketProviderType();
                // Primary and official flags are exact matches on the provider type, so at most
                // one of primary, official and resale is true for a node.
                boolean isTicketSellerAuthorizedReseller =
                        graphQLEventTicketProviderType == null || graphQLEventTicketProviderType == GraphQLEventTicketProviderType.RESALE;

                // Create an EventTicketInfo to hold this model
                EventTicketInfo eventTicketInfo = new EventTicketInfo$Builder()
                    .setClock(SystemClock.getInstance())
                    .setId(nodeModel.getId())
                    .setMinPrice(minTicketPrice)
                    .setMaxPrice(maxTicketPrice)
                    .setSaleStartTime(nodeModel.getSaleStartTime())
                    .setSaleEndTime(nodeModel.getSaleEndTime())
                    .setIsSoldOut(nodeModel.isSoldOut())
                    .setIsPrimary(graphQLEventTicketProviderType == GraphQLEventTicketProviderType.PRIMARY)
                    .setIsOfficial(graphQLEventTicketProviderType == GraphQLEventTicketProviderType.OFFICIAL)
                    .setIsResale(isTicketSellerAuthorizedReseller)
                    .setTicketProviderName(getTicketProviderName(nodeModel))
                    .setTicketUri(Strings.isNullOrEmpty(nodeModel.getTicketUrl()) ? null : Uri.parse(nodeModel.getTicketUrl()))
                    .setTicketProviderUri(getTicketProviderUri(nodeModel))
                    .build();

                // Returning inside the loop stops at the first valid ticket, so later edges are
                // never examined.
                if (eventTicketInfo.isValid()) {
                    return ImmutableList.of(eventTicketInfo);
                }
            }
        }
        return ImmutableList.of();
    }

    /**
     * Returns null when the price or its currency is missing; otherwise amount, offset and
     * currency are copied into a new Price.
     */
    private static EventTicketInfo$Price toMinTicketPrice(EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo$Edges$Node$MinTicketPrice ticketPriceModel) {
        EventTicketInfo$Price price = null;

        if (!(ticketPriceModel == null || ticketPriceModel.getCurrency() == null)) {
            // Create a copy of the price object to hold just the fields we want
            price = new EventTicketInfo$Price(ticketPriceModel.getAmount(), ticketPriceModel.getOffset(), ticketPriceModel.getCurrency());
        }

        return price;
    }

    /**
     * Same rule as the minimum price, applied to the maximum price field.
     */
    private static EventTicketInfo$Price toMaxTicketPrice(EventsGraphQLInterfaces$FetchEventPermalinkFragment$EventTicketInfo$Edges$Node$MaxTicketPrice ticketPriceModel) {
        EventTicketInfo$Price price = null;

        if (!(ticketPriceModel == null || ticketPriceModel.getCurrency() == null)) {
            // Create a copy of the price object to hold just the fields we want
            price = new EventTicketInfo$Price(ticketPriceModel.getAmount(), ticketPriceModel.getOffset(), ticketPriceModel.getCurrency());
        }

        return price;
    }

    /**
     * Finds the first role edge whose role equals "Line Up", ignoring case, and converts its
     * nodes. A present category with no such edge gives an empty list, and a missing category info
     * also gives an empty list.
     */
    public static ImmutableList<EventArtist> getEventArtists(EventsGraphQLModels$FetchEventPermalinkFragmentModel fetchEventPermalinkModel) {
        ImmutableList<EventsGraphQLModels$EventArtistPageDetailsFragmentModel> artistListModel = null;

        EventsGraphQLModels$EventCategoryInfoFragmentModel$EventCategoryInfoModel eventCategoryInfo = fetchEventPermalinkModel.getEventCategoryInfo();
        if (eventCategoryInfo != null) {
            Iterator it = eventCategoryInfo.getRoleAssociatedEdges().iterator();
            while (it.hasNext()) {
                EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel edges = (EventsGraphQLModels$EventCategoryEdgesFragmentModel$RoleAssociatedEdgesModel) it.next();
                if ("Line Up".equalsIgnoreCase(edges.getRole())) {
                    artistListModel = edges.getNodes();
                    break;
                }
            }
            if (artistListModel == null) {
                artistListModel = ImmutableList.of();
            }
            return toEventArtists(artistListModel);
        }
        return ImmutableList.of();
    }

    /**
     * Converts each artist page model in order; the result has exactly one artist per input model.
     */
    private static ImmutableList<EventArtist> toEventArtists(ImmutableList<EventsGraphQLModels$EventArtistPageDetailsFragmentModel> artistPageDetailsModels) {
        ImmutableList.Builder<EventArtist> artistsBuilder = new ImmutableList.Builder<EventArtist>();

        for (EventsGraphQLModels$EventArtistPageDetailsFragmentModel artistPageDetailsModel : artistPageDetailsModels) {
            artistsBuilder.add(toEventArtist(artistPageDetailsModel));
        }

        return artistsBuilder.build();
    }

    /**
     * A missing profile picture gives a null image URI, and a missing likers connection gives a
     * likers count of 0.
     */
    private static EventArtist toEventArtist(EventsGraphQLModels$EventArtistPageDetailsFragmentModel artistPageDetailsModel) {
        return new EventArtist$Builder()
           .setId(artistPageDetailsModel.getId())
           .setName(artistPageDetailsModel.getName())
           .setImageUri(artistPageDetailsModel.getProfilePicture() == null ? null : artistPageDetailsModel.getProfilePicture().getUri())
           .setIsVerified(artistPageDetailsModel.isVerified())
           .setGenre(getArtistGenre(artistPageDetailsModel))
           .setLikersCount(artistPageDetailsModel.getPageLikers() == null ? 0 : artistPageDetailsModel.getPageLikers().getCount())
           .build();
    }

    /**
     * Scans the sections and their fields in order and returns the first field titled exactly
     * "Genre" (case-sensitive) whose value text is non-empty; otherwise it returns null.
     */
    @Nullable
    private static String getArtistGenre(EventsGraphQLModels$EventArtistPageDetailsFragmentModel artistPageDetailsModel) {
        Iterator it = artistPageDetailsModel.getPageInfoSections().iterator();
        while (it.hasNext()) {
            Iterator it2 = ((EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel) it.next()).getFields().iterator();
            while (it2.hasNext()) {
                EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel$FieldsModel fieldsNode = (EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel$FieldsModel) it2.next();
                if ("Genre".equals(fieldsNode.getTitle()) && fieldsNode.getValue() != null && !Strings.isNullOrEmpty(fieldsNode.getValue().getText())) {
                    return fieldsNode.getValue().getText();
                }
            }
        }
        return null;
    }

    /**
     * Every owner is typed USER; the list keeps the server order, which the owner selection in
     * buildEventBuilder relies on when it takes the first entry.
     */
    private static ImmutableList<EventUser> toEventUsers(EventsGraphQLInterfaces$EventCommonFragment model) {
        List<EventUser> eventUsers = Lists.newArrayList();

        for (EventsGraphQLInterfaces$UserInEventFragment eventUserModel : model.getEventOwners()) {
            eventUsers.add(toEventUser(eventUserModel, EventUser$EventUserType.USER));
        }

        return ImmutableList.copyOf(eventUsers);
    }

    /**
     * Makes two passes over the host edges. The first collects hosts of the page type, typed PAGE.
     * Only if that list is empty does a second pass collect hosts of the user type, typed USER.
     * Hosts of any other type are never included, and a missing hosts model gives an empty list.
     */
    public static ImmutableList<EventUser> getEventHosts(EventsGraphQLModels$FetchEventPermalinkFragmentModel permalinkModel) {
        EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventHostsModel hostsModel = permalinkModel.getEventHosts();
        
        if (hostsModel == null) {
            return ImmutableList.of();
        }
        
        ImmutableList.Builder<EventUser> pageHostsBuilder = new ImmutableList.Builder<EventUser>();
        Iterator it = hostsModel.getEdges().iterator();
        
        while (it.hasNext()) {
            EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventHostsModel$EdgesModel edgesModel = (EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventHostsModel$EdgesModel) it.next();
            EventsGraphQLModels$UserInEventFragmentModel hostsNode = edgesModel.getNode();
            
            // 656 is the GraphQL type of a page host
            if (hostsNode != null && isUserOfType(hostsNode, 656)) {
                pageHostsBuilder.add(toEventUser(hostsNode, EventUser$EventUserType.PAGE));
            }
        }
        
       ImmutableList<EventUser> pageHosts = pageHostsBuilder.build();
       if (pageHosts.isEmpty()) {
           // without page hosts, fall back to user hosts (GraphQL type 1136)
           ImmutableList.Builder<EventUser> userHostsBuilder = new ImmutableList.Builder<EventUser>();
           for (EventsGraphQLModels$FetchEventPermalinkFragmentModel$EventHostsModel$EdgesModel edgesModel2 : hostsModel.getEdges()) {
               EventsGraphQLModels$UserInEventFragmentModel hostsNode2 = edgesModel2.getNode();
               if (hostsNode2 != null && isUserOfType(hostsNode2, 1136)) {
                   userHostsBuilder.add(toEventUser(hostsNode2, EventUser$EventUserType.USER));
               }
           }
           return userHostsBuilder.build();
       }
        return pageHosts;
    }

    /**
     * Shared by owners and hosts; the caller chooses the user type, and a missing profile picture
     * gives a null image URI.
     */
    private static EventUser toEventUser(EventsGraphQLInterfaces$UserInEventFragment hostNode, EventUser$EventUserType userType) {
        CommonGraphQLInterfaces$DefaultImageFields imageNode = hostNode.getProfilePicture();
        return new EventUser$Builder()
            .setId(hostNode.getId())
            .setName(hostNode.getName())
            .setImageUri(imageNode == null ? null : imageNode.getUri())
            .setFriendshipStatus(hostNode.getFriendshipStatus())
            .setUserType(userType)
            .build();
    }

    /**
     * Returns true only when the model, its object type and a matching type id are all present;
     * any missing piece gives false.
     */
    private static boolean isUserOfType(EventsGraphQLModels$UserInEventFragmentModel userModel, int typeId) {
        return (userModel == null || userModel.getObjectType() == null || userModel.getObjectType().getTypeId() != typeId) ? false : true;
    }

    /**
     * Reads the edges field directly and converts each edge node in order; a null guest model
     * gives an empty list.
     */
    public static ImmutableList<EventUser> getFriendGuests(EventsGraphQLModels$EventFriendGuestFragmentModel guestModel) {
        ImmutableList<EventUser> eventFriends;
        
        if (guestModel == null) {
            eventFriends = ImmutableList.of();
        } else {
            ImmutableList.Builder<EventUser> eventFriendsBuilder = new ImmutableList.Builder<EventUser>();
            
            for (EventsGraphQLModels$EventFriendGuestFragmentModel$EdgesModel edge : guestModel.edges) {
                eventFriendsBuilder.add(toEventUserWithMutualFriends(edge.getNode()));
            }
            
            eventFriends = eventFriendsBuilder.build();
        }
        
        return eventFriends;
    }

    /**
     * Same conversion as getFriendGuests, applied to the non-friend guest connection.
     */
    public static ImmutableList<EventUser> getNonFriendGuests(EventsGraphQLModels$EventNonFriendGuestFragmentModel guestModel) {
        ImmutableList<EventUser> eventUsers;
        
        if (guestModel == null) {
            eventUsers = ImmutableList.of();
        } else {
            ImmutableList.Builder<EventUser> eventNonFriendsBuilder = new ImmutableList.Builder<EventUser>();
            
            for (EventsGraphQLModels$EventNonFriendGuestFragmentModel$EdgesModel edge : guestModel.edges) {
                eventNonFriendsBuilder.add(toEventUserWithMutualFriends(edge.getNode()));
            }
            
            eventUsers = eventNonFriendsBuilder.build();
        }
        
        return eventUsers;
    }

    /**
     * Every guest is typed USER; a missing mutual-friends connection gives a count of 0 and a
     * missing picture gives a null image URI.
     */
    private static EventUser toEventUserWithMutualFriends(EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel userModel) {
        CommonGraphQLModels$DefaultImageFieldsModel imageModel = userModel.getProfilePicture();
        EventsGraphQLModels$UserInEventWithMutualFriendsFragmentModel$MutualFriendsModel mutualFriendsModel = userModel.getMutualFriends();
        
        return new EventUser$Builder()
            .setId(userModel.getId())
            .setName(userModel.getName())
            .setMutualFriendsCount(mutualFriendsModel == null ? 0 : mutualFriendsModel.count)
            .setImageUri(imageModel == null ? null : imageModel.getUri())
            .setUserType(EventUser$EventUserType.USER)
            .setFriendshipStatus(userModel.getFriendshipStatus())
            .build();
    }

    /**
     * Resolves the error reporter from the given injector; getInstance passes the application
     * injector here.
     */
    private static EventGraphQLModelHelper createInstance(InjectorLike injector) {
        return new EventGraphQLModelHelper((FbErrorReporter) FbErrorReporterImpl.getInstance(injector));
    }

    /**
     * Double-checked locking: the unlocked check skips the monitor once the instance exists, and
     * the second check inside the lock stops two threads from both creating it. If no instance
     * exists yet and the injector is null, it returns null without creating one.
     */
    public static EventGraphQLModelHelper getInstance(@Nullable InjectorLike injector) {
        if (sInstance == null) {
            synchronized (EventGraphQLModelHelper.class) {
                if (sInstance == null && injector != null) {
                    // The previous scope state is saved so the outer finally can restore it even
                    // when creation throws.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousState = scopeSet.getScope();
                    try {
                        // Creation runs inside the singleton scope, and the inner finally leaves
                        // that scope before the outer one restores the saved state, so the two
                        // exits unwind in reverse order of entry.
                        InjectorThreadStack stack = ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
                        try {
                            sInstance = createInstance(injector.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        scopeSet.exitScope(previousState);
                    }
                }
            }
        }
        return sInstance;
    }

    /**
     * Injection constructor; the reporter it receives is the only dependency, and it is used only
     * for date-parse reports.
     */
    @Inject
    public EventGraphQLModelHelper(FbErrorReporter errorReporter) {
        this.mErrorReporter = errorReporter;
    }
}
