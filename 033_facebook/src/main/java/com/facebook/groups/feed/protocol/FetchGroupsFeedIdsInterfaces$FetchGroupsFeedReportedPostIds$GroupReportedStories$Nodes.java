/*
 * Combines Parcelable, GraphQLPersistableNode and GraphQLVisitableModel into one type, with no
 * members of its own, for nodes of this reported-stories result.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchGroupsFeedIdsInterfaces$FetchGroupsFeedReportedPostIds$GroupReportedStories$Nodes extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
}
