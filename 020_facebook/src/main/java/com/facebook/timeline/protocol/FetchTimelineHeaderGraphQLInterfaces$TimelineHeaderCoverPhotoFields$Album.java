package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/**
 * The album of a cover photo, known by its id; distinct from the profile photo album.
 */
public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCoverPhotoFields$Album extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
}
