/*
 * Describes a small query that fetches only the URI of a profile node's profile picture at the
 * size given by profile_image_size, and maps its two variable names to their positions.
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.collect.ImmutableSet;

public class FetchTimelineHeaderGraphQL$TimelineProfilePictureUriQueryString extends TypedGraphQlQueryString<FetchTimelineHeaderGraphQLModels$TimelineProfilePictureUriQueryModel> {
    public FetchTimelineHeaderGraphQL$TimelineProfilePictureUriQueryString() {
        // The same <profile_image_size> variable fills both size arguments, so one value sets both
        // dimensions. The variable list therefore has just two entries.
        super(FetchTimelineHeaderGraphQLModels.getProfilePictureUriQueryModelClass(), false, "TimelineProfilePictureUriQuery", "Query TimelineProfilePictureUriQuery {node(<profile_id>){__type__{name},profile_picture.size(<profile_image_size>,<profile_image_size>){uri}}}", "7771fd95ba8b037dbba13429892fde35", "node", "10153705161151729", ImmutableSet.of(), new String[]{"profile_id", "profile_image_size"});
    }

    protected final GraphQlFragmentString[] getFragments() {
        // The query text names no @-fragment, so no fragment texts are needed.
        return null;
    }

    // Maps a variable name, by its hash code, to its position in the variable list.
    protected final String normalizeVariableName(String name) {
        // Only two cases apply, giving "0" and "1". Any other name passes through unchanged.
        switch (name.hashCode()) {
            case -1102636175:
                name = "0";
                break;
            case -1101600581:
                name = "1";
                break;
            default:
                break;
        }
        return name;
    }
}
