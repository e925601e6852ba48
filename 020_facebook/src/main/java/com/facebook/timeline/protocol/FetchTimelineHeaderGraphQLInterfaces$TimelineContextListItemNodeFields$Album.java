package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/**
 * The album of a context item, known by its id (it is a persistable node).
 */
public interface FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemNodeFields$Album extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
}
