/*
 * Checks the lookups of generated GraphQL enums: a known string gives its constant, while an
 * unknown string or null gives UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
 */
package com.facebook.graphql.enums;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GraphQLEnumsTest {

  @Test
  public void knownValueReadsAsItsConstant() {
    assertEquals(GraphQLSavedState.SAVED, GraphQLSavedState.fromString("SAVED"));
    // The lowercase string still gives the uppercase constant.
    assertEquals(GraphQLFriendshipStatus.ARE_FRIENDS,
        GraphQLFriendshipStatus.fromString("are_friends"));
  }

  @Test
  public void unknownOrMissingValueReadsAsUnset() {
    assertEquals(GraphQLSavedState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
        GraphQLSavedState.fromString("SAVED_IN_A_LATER_VERSION"));
    // A null string gives the unset value rather than throwing.
    assertEquals(GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
        GraphQLSubscribeStatus.fromString(null));
    assertEquals(GraphQLPrivacyOptionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE,
        GraphQLPrivacyOptionType.fromIconName("no_such_icon"));
  }

  @Test
  public void privacyIconNamesMapToTheirTypes() {
    assertEquals(GraphQLPrivacyOptionType.ONLY_ME, GraphQLPrivacyOptionType.fromIconName("only_me"));
  }
}
