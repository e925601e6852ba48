/*
 * Declares a read-only view of a user within an event: friendship status, id, name and profile
 * picture, each nullable, on a model that can also be parceled and visited.
 */
package com.facebook.events.graphql;

import android.os.Parcelable;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.querybuilder.common.CommonGraphQLInterfaces$DefaultImageFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$UserInEventFragment extends Parcelable, GraphQLVisitableModel {
  @Nullable
  GraphQLFriendshipStatus getFriendshipStatus();

  @Nullable
  String getId();

  @Nullable
  String getName();

  @Nullable
  CommonGraphQLInterfaces$DefaultImageFields getProfilePicture();
}
