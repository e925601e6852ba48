/*
 * Defines the typed GraphQL query behind check-in place search. It supplies the query text, its
 * identifying strings, the model class that results parse into and the list of accepted variables.
 * The query asks for place results filtered by wifi data and search context, for the actor's
 * residences near a latitude and longitude when fetch_homes is set, and for the closest city.
 * normalizeVariableName turns caller-facing variable names into the short numeric keys used in
 * place of the full names.
 */
package com.facebook.places.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class PlacesGraphQL$CheckinSearchQueryString extends TypedGraphQlQueryString<PlacesGraphQLModels$CheckinSearchQueryModel> {
    public PlacesGraphQL$CheckinSearchQueryString() {
        // Placeholders such as <query> and <num_results> in the query text name entries of the
        // variable array below. The array's order gives the ids that normalizeVariableName returns, 0
        // through 18.
        super(PlacesGraphQLModels.getCheckinSearchQueryModelClass(), false, "CheckinSearchQuery", "Query CheckinSearchQuery {checkin_search_query(<query>){tracking,place_results.wifi_data(<wifi_data>).context(<search_context>).first(<num_results>){prompt_type,edges{node{__type__{name},@CheckinPlace}}},actor.if(<fetch_homes>){show_residence_quick_cell,residences.within_radius(<latitude>,<longitude>).first(1){edges{node{id,name}}}},closest_city{__type__{name},id,name}}}", "14d76958232ff1eb7ca16fef5a4b208e", "checkin_search_query", "10153714891186729", ImmutableSet.of("place_id"), new String[]{"query", "fetch_homes", "latitude", "longitude", "wifi_data", "search_context", "num_results", "profile_picture_size", "fetch_address", "fetch_category_icon", "fetch_events", "event_starts_after", "fetch_profile_picture", "fetch_taggable_activities", "image_scale", "minutiae_image_size_large", "dont_load_templates", "taggable_object_pp_size", "taggable_object_image_scale"});
    }

    /**
     * Returns null rather than an empty array, so no fragment strings come from this class.
     */
    protected final GraphQlFragmentString[] getFragments() {
        return null;
    }

    /**
     * Maps a variable name to its position in the constructor's variable array, written as a
     * decimal string.
     */
    protected final String normalizeVariableName(String variableName) {
        // Switching on String.hashCode means each case constant is the hash of one variable name.
        // No equals check follows, so the match rests on the hash alone.
        switch (variableName.hashCode()) {
            case -2117042973:
                variableName = "12";
                break;
            case -2058948753:
                variableName = "8";
                break;
            case -1896634307:
                variableName = "6";
                break;
            case -1777441434:
                variableName = "14";
                break;
            case -1742503104:
                variableName = "13";
                break;
            case -1439978388:
                variableName = "2";
                break;
            case -1368313259:
                variableName = "9";
                break;
            case -1363693170:
                variableName = "16";
                break;
            case -1355461064:
                variableName = "17";
                break;
            case -1256653634:
                variableName = "18";
                break;
            case 107944136:
                variableName = "0";
                break;
            case 137365935:
                variableName = "3";
                break;
            case 692733304:
                variableName = "7";
                break;
            case 832664051:
                variableName = "11";
                break;
            case 885104047:
                variableName = "1";
                break;
            case 1106582040:
                variableName = "5";
                break;
            case 1400708756:
                variableName = "4";
                break;
            case 1423926404:
                variableName = "15";
                break;
            case 1588769342:
                variableName = "10";
                break;
            // A name with no matching case is returned as given. This covers names that are
            // already numeric: "0" through "18" hash to values that none of the cases use.
            default:
                break;
        }
        return variableName;
    }
}
