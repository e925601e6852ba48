package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/**
 * This type is distinct from the profile photo album, although both expose only a nullable name.
 */
public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCoverPhotoFields$Album extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
    @Nullable
    String getName();
}
