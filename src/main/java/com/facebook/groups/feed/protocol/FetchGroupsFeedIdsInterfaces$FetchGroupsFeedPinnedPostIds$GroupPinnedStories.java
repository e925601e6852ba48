/*
 * Member-less type: implementations must be both parcelable and visitable by GraphQL model
 * visitors.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface FetchGroupsFeedIdsInterfaces$FetchGroupsFeedPinnedPostIds$GroupPinnedStories extends Parcelable, GraphQLVisitableModel {
}
