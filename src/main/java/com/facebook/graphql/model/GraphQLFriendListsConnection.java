/*
 * A connection model whose fields and parceling come from the generated superclass. Only reading
 * from JSON is bound to GraphQLFriendListsConnectionDeserializer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using = GraphQLFriendListsConnectionDeserializer.class)
public class GraphQLFriendListsConnection extends GeneratedGraphQLFriendListsConnection {
  public GraphQLFriendListsConnection() {
    super();
  }

  public GraphQLFriendListsConnection(Parcel in) {
    super(in);
  }
}
