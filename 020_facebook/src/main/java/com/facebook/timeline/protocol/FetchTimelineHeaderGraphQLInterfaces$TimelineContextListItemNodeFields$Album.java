package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/**
 * The album name may be null. This album type is also a persistable node.
 */
public interface FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemNodeFields$Album extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
    @Nullable
    String getName();
}
