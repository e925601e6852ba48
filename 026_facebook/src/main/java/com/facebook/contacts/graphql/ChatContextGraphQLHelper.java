/*
 * Holds fixed sets of chat context types for callers to reuse, and a test for whether a chat
 * context is of the nearby type.
 */
package com.facebook.contacts.graphql;

import com.facebook.graphql.enums.GraphQLUserChatContextType;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

public class ChatContextGraphQLHelper {
  /**
   * values() yields every constant of the enum, so this set holds all of them.
   */
  private static final ImmutableSet<GraphQLUserChatContextType> allContextTypes =
      ImmutableSet.copyOf(GraphQLUserChatContextType.values());
  private static final ImmutableSet<GraphQLUserChatContextType> unsetContextTypes =
          ImmutableSet.of(GraphQLUserChatContextType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE);
  private static final ImmutableSet<GraphQLUserChatContextType> locationContextTypes =
      ImmutableSet.of(
          GraphQLUserChatContextType.NEARBY,
          GraphQLUserChatContextType.VISITING,
          GraphQLUserChatContextType.NEIGHBOURHOOD);

  /**
   * Static fields initialise in textual order, so these unions must stay below the sets they
   * combine or they would read null.
   */
  public static final ImmutableSet<GraphQLUserChatContextType> allContextTypesOrUnset =
          ImmutableSet.copyOf(Sets.union(allContextTypes, unsetContextTypes));

  public static final ImmutableSet<GraphQLUserChatContextType> allContextTypesWithLocation =
          ImmutableSet.copyOf(Sets.union(allContextTypesOrUnset, locationContextTypes));


  public static boolean isNearby(ChatContextsGraphQLInterfaces$ChatContext chatContext) {
    // Compares enum identity; a null type gives false, and a null chatContext throws
    // NullPointerException.
    return chatContext.getContextType() == GraphQLUserChatContextType.NEARBY;
  }
}
