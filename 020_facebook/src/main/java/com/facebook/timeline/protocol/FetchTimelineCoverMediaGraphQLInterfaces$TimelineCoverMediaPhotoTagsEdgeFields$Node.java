package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/**
 * The tagged node exposes a name, which may be null, and is persistable.
 */
public interface FetchTimelineCoverMediaGraphQLInterfaces$TimelineCoverMediaPhotoTagsEdgeFields$Node extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
    @Nullable
    String getName();
}
