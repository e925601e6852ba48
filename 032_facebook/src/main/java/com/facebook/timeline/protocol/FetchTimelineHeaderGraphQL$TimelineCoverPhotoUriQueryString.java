/*
 * Describes a small query that fetches only the URI of a profile node's cover photo image, sized
 * by cover_photo_size and filtered by media_type, and maps its three variable names to their
 * positions.
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class FetchTimelineHeaderGraphQL$TimelineCoverPhotoUriQueryString extends TypedGraphQlQueryString<FetchTimelineHeaderGraphQLModels$TimelineCoverPhotoUriQueryModel> {
    public FetchTimelineHeaderGraphQL$TimelineCoverPhotoUriQueryString() {
        // All three variables appear directly in the query text, and their array order
        // (profile_id, cover_photo_size, media_type) fixes the indices 0, 1 and 2.
        super(FetchTimelineHeaderGraphQLModels.getCoverPhotoUriQueryModelClass(), false, "TimelineCoverPhotoUriQuery", "Query TimelineCoverPhotoUriQuery {node(<profile_id>){__type__{name},cover_photo{photo{image.size(<cover_photo_size>).media_type(<media_type>){uri}}}}}", "8a665485f3a2d9dcb3f18c798f481a00", "node", "10153647841291729", ImmutableSet.of(), new String[]{"profile_id", "cover_photo_size", "media_type"});
    }

    protected final GraphQlFragmentString[] getFragments() {
        // The query text contains no @-fragment reference, so there are no fragment texts to
        // supply.
        return null;
    }

    // Maps a variable name, by its hash code, to its position in the variable list.
    protected final String normalizeVariableName(String name) {
        // Returns "0" to "2" for the three known hashes; any other name is returned as given.
        switch (name.hashCode()) {
            case -1102636175:
                name = "0";
                break;
            case -147799178:
                name = "1";
                break;
            case 1939875509:
                name = "2";
                break;
            default:
                break;
        }
        return name;
    }
}
