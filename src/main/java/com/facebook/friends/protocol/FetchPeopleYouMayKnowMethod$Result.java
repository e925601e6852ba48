package com.facebook.friends.protocol;

import com.facebook.graphql.model.GraphQLFriendingPossibilitiesConnection;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The answer of the people you may know query: the viewer's friending possibilities (the people,
 * the page info and the total count).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FetchPeopleYouMayKnowMethod$Result {
  @JsonProperty("friending_possibilities")
  @Nullable
  GraphQLFriendingPossibilitiesConnection friendingPossibilities;

  @Nullable
  public GraphQLFriendingPossibilitiesConnection getFriendingPossibilities() {
    return friendingPossibilities;
  }
}
