package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPrivacyOptionType;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLPrivacyOptionDeserializer.class)
@JsonSerialize(using = GraphQLPrivacyOptionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLPrivacyOption extends GeneratedGraphQLPrivacyOption {
  public GraphQLPrivacyOption() {
    super();
  }

  protected GraphQLPrivacyOption(Parcel parcel) {
    super(parcel);
  }

  public GraphQLPrivacyOption(GraphQLPrivacyOption$Builder builder) {
    super(builder);
  }

  /**
   * The audience kind, read from the icon's name; UNSET_OR_UNRECOGNIZED_ENUM_VALUE without one.
   */
  public GraphQLPrivacyOptionType getType() {
    return (getIconImage() == null || getIconImage().getName() == null)
        ? GraphQLPrivacyOptionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE
        : GraphQLPrivacyOptionType.fromIconName(getIconImage().getName());
  }

  /**
   * Friends, except the people the user left out (and no friend list among them).
   */
  public boolean isFriendsExcept() {
    return getType() == GraphQLPrivacyOptionType.FRIENDS_EXCEPT && !excludesFriendList();
  }

  /**
   * Friends, except people and at least one friend list the user left out.
   */
  public boolean isFriendsExceptLists() {
    return getType() == GraphQLPrivacyOptionType.FRIENDS_EXCEPT && excludesFriendList();
  }

  private boolean excludesFriendList() {
    if (getExcludedMembers() == null) {
      return false;
    }
    for (GraphQLPrivacyAudienceMember member : getExcludedMembers()) {
      if (member.getObjectType() != null
          && member.getObjectType().getObjectType() == GraphQLObjectType.ObjectType.FriendList) {
        return true;
      }
    }
    return false;
  }
}
