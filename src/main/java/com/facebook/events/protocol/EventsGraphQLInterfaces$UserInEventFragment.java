/*
 * A user as seen from an event: profile picture, name and friendship status, each of which may be
 * null. Extending GraphQLPersistableNode as well as the visitor interface lets implementers be
 * handled as persistable nodes.
 */
package com.facebook.events.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.querybuilder.common.CommonGraphQLInterfaces$DefaultImageFields;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$UserInEventFragment extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  CommonGraphQLInterfaces$DefaultImageFields getProfilePicture();

  @Nullable
  String getName();

  @Nullable
  GraphQLFriendshipStatus getFriendshipStatus();
}
