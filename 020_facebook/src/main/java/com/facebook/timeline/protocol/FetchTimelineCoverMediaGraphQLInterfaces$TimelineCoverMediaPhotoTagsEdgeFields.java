/*
 * One edge in a cover media item's tag list. It pairs the tag, which carries the location, with
 * the tagged node.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaPhotoTagsEdgeFields extends Parcelable, GraphQLVisitableModel {
    @Nullable
    FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaPhotoTagFields getTag();

    @Nullable
    FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaPhotoTagsEdgeFields$Node getNode();
}
