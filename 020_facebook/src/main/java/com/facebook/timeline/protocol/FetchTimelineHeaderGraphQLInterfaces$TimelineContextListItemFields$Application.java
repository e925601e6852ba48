/*
 * Identifies the application attached to a context list item, as a parcelable, persistable and
 * visitable node.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields$Application extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
    /**
     * Nullable, so check the id before building anything from it.
     */
    @Nullable
    String getApplicationId();
}
