package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/**
 * The tagged node, known by its id (it is persistable).
 */
public interface FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaPhotoTagsEdgeFields$Node extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
}
