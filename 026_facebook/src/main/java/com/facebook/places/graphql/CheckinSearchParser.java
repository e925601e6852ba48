/*
 * Turns a check-in search GraphQL response into check-in picker models. parse gathers the result
 * nodes into SearchResults, and toFacebookPlace turns one such node into a FacebookPlace. A node
 * whose object type is Event is first built into a FacebookEvent by toFacebookEvent and then
 * wrapped. No state is kept between calls.
 */
package com.facebook.places.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLTaggableActivitySuggestionMechanism;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.ipc.model.FacebookEvent;
import com.facebook.ipc.model.PlaceActivitySuggestion;
import com.facebook.places.checkin.models.SearchResults;
import com.facebook.places.checkin.protocol.PlacePickerFetchParams;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

public abstract class CheckinSearchParser {
    /**
     * The places a check-in search found, in the server's order, with the text searched and the
     * prompt type. Edges without a place are left out.
     */
    public static SearchResults parse(PlacePickerFetchParams params, PlacesGraphQLInterfaces$CheckinSearchQuery checkinSearchQuery) {
        List<PlacesGraphQLInterfaces$CheckinPlace> places = Lists.newArrayList();
        // A null query or missing place results give an empty list, and the prompt type is then
        // left unset.
        PlacesGraphQLInterfaces$CheckinSearchQuery$PlaceResults placeResults = checkinSearchQuery == null ? null : checkinSearchQuery.getPlaceResults();
        if (placeResults != null && placeResults.getEdges() != null) {
            for (PlacesGraphQLInterfaces$CheckinSearchQuery$PlaceResults$Edges edge : placeResults.getEdges()) {
                if (edge != null && edge.getNode() != null) {
                    places.add(edge.getNode());
                }
            }
        }
        SearchResults results = new SearchResults(places);
        // The query text is taken from the request params, not from the response, so params must
        // be non-null even when no results came back.
        results.setQuery(params.getQuery());
        if (placeResults != null) {
            results.setPromptType(placeResults.getPromptType());
        }
        return results;
    }

    public static FacebookPlace toFacebookPlace(PlacesGraphQLInterfaces$CheckinPlace checkinPlace) {
        PlaceActivitySuggestion placeActivitySuggestion;
        // Both branches read the profile picture URI, so a missing picture fails here with
        // NullPointerException before either branch is chosen.
        Preconditions.checkNotNull(checkinPlace);
        Preconditions.checkNotNull(checkinPlace.getProfilePicture());

        // Event results are wrapped as places built from an event
        if ((checkinPlace.getGraphqlObjectType() != null) &&
                (checkinPlace.getGraphqlObjectType().getObjectType() == GraphQLObjectType.ObjectType.Event)) {
            FacebookEvent event = toFacebookEvent(checkinPlace);
            return new FacebookPlace(event);
        } else {
            // A place without a location gets coordinates 0.0, 0.0 rather than failing.
            double latitude = checkinPlace.getLocation() != null ? checkinPlace.getLocation().getLatitude() : 0.0;
            double longitude = checkinPlace.getLocation() != null ? checkinPlace.getLocation().getLongitude() : 0.0;
            // The id must be a decimal long; a value such as "12a" throws NumberFormatException. A
            // missing page-visits count becomes 0.
            FacebookPlace place = new FacebookPlace(Long.valueOf(checkinPlace.getId()).longValue(),
                    checkinPlace.getName(),
                    "",
                    latitude,
                    longitude,
                    checkinPlace.getPageVisits() != null ? checkinPlace.getPageVisits().getCount() : 0,
                    checkinPlace.getProfilePicture().getUri());

            // The street is set only when present; otherwise the address passed to the constructor
            // stays as it is.
            if (checkinPlace.getAddress() != null && checkinPlace.getAddress().getStreet() != null) {
                place.setAddress(checkinPlace.getAddress().getStreet());
            }

            // Only the first suggested activity and its first mechanism are used
            if (checkinPlace.getSuggestedTaggableActivities() != null
                    && checkinPlace.getSuggestedTaggableActivities().getEdges().size() > 0) {
                // This requires the first edge to have a node with a taggable activity and at
                // least one suggestion mechanism. The mechanism is stored as its toString text,
                // and both ids must parse as longs.
                placeActivitySuggestion = new PlaceActivitySuggestion(
                        Long.parseLong(checkinPlace.getId()),
                        checkinPlace.getSuggestedTaggableActivities().getEdges().get(0).getNode().getTaggableActivity().getPresentParticiple(),
                        checkinPlace.getSuggestedTaggableActivities().getEdges().get(0).getSuggestionMechanisms().get(0).toString(),
                        Long.parseLong(checkinPlace.getSuggestedTaggableActivities().getEdges().get(0).getNode().getTaggableActivity().getLegacyApiId()));
                place.setActivitySuggestion(placeActivitySuggestion);
            }
            return place;
        }
    }

    private static FacebookEvent toFacebookEvent(PlacesGraphQLInterfaces$CheckinPlace checkinPlace) {
        FacebookEvent event = new FacebookEvent();
        // An event result carries only its id, name and picture URI, so no coordinates, address or
        // visit count reach the wrapping place.
        event.setId(Long.parseLong(checkinPlace.getId()));
        event.setName(checkinPlace.getName());
        event.setProfilePictureUri(checkinPlace.getProfilePicture().getUri());
        return event;
    }
}
