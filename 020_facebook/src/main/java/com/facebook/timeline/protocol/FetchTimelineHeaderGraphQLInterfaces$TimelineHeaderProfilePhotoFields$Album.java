/*
 * Models a profile photo's album as a persistable node whose only getter of its own returns a
 * nullable name.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderProfilePhotoFields$Album extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
    @Nullable
    String getName();
}
