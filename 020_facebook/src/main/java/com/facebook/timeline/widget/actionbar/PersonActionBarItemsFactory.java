/*
 * Chooses which action-bar items a person's profile shows, and in what order, from the friendship
 * status, the subscribe status and the message and poke flags. That choice is made by the static
 * getActionBarItems from three static tables, so it needs no instance. getInstance separately
 * supplies one shared instance. It builds that instance lazily under a class-wide lock, inside the
 * injector's singleton scope, and caches it in a static field.
 */
package com.facebook.timeline.widget.actionbar;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PersonActionBarItemsFactory {
  /**
   * Cached shared instance; it stays null until getInstance is called with a non-null injector.
   */
  private static PersonActionBarItemsFactory instance;
  /**
   * Gives the first item for each friendship status; a status without an entry here adds no item
   * at all.
   */
  private static final ImmutableMap<GraphQLFriendshipStatus, PersonActionBarItems> friendshipStatusItems =
      ImmutableMap.of(GraphQLFriendshipStatus.ARE_FRIENDS, PersonActionBarItems.FRIENDS,
                     GraphQLFriendshipStatus.CAN_REQUEST, PersonActionBarItems.ADD_FRIEND,
                     GraphQLFriendshipStatus.CANNOT_REQUEST, PersonActionBarItems.CANT_ADD,
                     GraphQLFriendshipStatus.INCOMING_REQUEST, PersonActionBarItems.RESPOND,
                     GraphQLFriendshipStatus.OUTGOING_REQUEST, PersonActionBarItems.CANCEL_REQUEST);
  /**
   * Gives the follow-related item; getActionBarItems consults it only when the person is not
   * already a friend.
   */
  private static final ImmutableMap<GraphQLSubscribeStatus, PersonActionBarItems> subscribeStatusItems =
      ImmutableMap.of(GraphQLSubscribeStatus.CAN_SUBSCRIBE, PersonActionBarItems.FOLLOW,
                     GraphQLSubscribeStatus.IS_SUBSCRIBED, PersonActionBarItems.FOLLOWED,
                     GraphQLSubscribeStatus.CANNOT_SUBSCRIBE, PersonActionBarItems.CANT_FOLLOW);
  /**
   * Returned unchanged in privacy mode, where every other argument is ignored.
   */
  private static final ImmutableList<PersonActionBarItems> shortcutItems =
      ImmutableList.of(PersonActionBarItems.ACTIVITY_LOG, PersonActionBarItems.PRIVACY_SHORTCUTS);

  @Inject
  public PersonActionBarItemsFactory() {}

  private static PersonActionBarItemsFactory createInstance(InjectorLike injector) {
    return new PersonActionBarItemsFactory();
  }

  public static PersonActionBarItemsFactory getInstance(@Nullable InjectorLike injector) {
    synchronized (PersonActionBarItemsFactory.class) {
      // With a null injector and nothing cached, no instance is built and null is returned.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope is saved so the outer finally can restore it even if creation throws.
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          // The instance is created inside the singleton scope.
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }

    return instance;
  }

  /**
   * Items are added in a fixed order: the friendship item, the follow item for non-friends,
   * MESSAGE or CANT_MESSAGE, CALL for friends, POKE when allowed, SEE_FRIENDSHIP for friends, and
   * BLOCK last. Example: ARE_FRIENDS with canMessage true and canPoke false gives FRIENDS,
   * MESSAGE, CALL, SEE_FRIENDSHIP, BLOCK. CAN_REQUEST with CAN_SUBSCRIBE, canMessage false and
   * canPoke true gives ADD_FRIEND, FOLLOW, CANT_MESSAGE, POKE, BLOCK.
   */
  public static ImmutableList<PersonActionBarItems> getActionBarItems(boolean isPrivacyMode,
      GraphQLFriendshipStatus friendshipStatus, GraphQLSubscribeStatus subscribeStatus,
      boolean canMessage, boolean canPoke) {
    ImmutableList<PersonActionBarItems> actionBarItems;

    if (isPrivacyMode) {
      actionBarItems = shortcutItems;
    } else {
      ImmutableList.Builder<PersonActionBarItems> actionBarItemsBuilder = ImmutableList.builder();

      if (friendshipStatusItems.containsKey(friendshipStatus)) {
        actionBarItemsBuilder.add(friendshipStatusItems.get(friendshipStatus));
      }

      // Friends get no follow item, so their subscribe status has no effect on the result.
      if (friendshipStatus != GraphQLFriendshipStatus.ARE_FRIENDS
          && subscribeStatusItems.containsKey(subscribeStatus)) {
        actionBarItemsBuilder.add(subscribeStatusItems.get(subscribeStatus));
      }

      // Exactly one messaging item is always added, whichever way the flag goes.
      if (canMessage) {
        actionBarItemsBuilder.add(PersonActionBarItems.MESSAGE);
      } else {
        actionBarItemsBuilder.add(PersonActionBarItems.CANT_MESSAGE);
      }

      if (friendshipStatus == GraphQLFriendshipStatus.ARE_FRIENDS) {
        actionBarItemsBuilder.add(PersonActionBarItems.CALL);
      }

      if (canPoke) {
        actionBarItemsBuilder.add(PersonActionBarItems.POKE);
      }

      if (friendshipStatus == GraphQLFriendshipStatus.ARE_FRIENDS) {
        actionBarItemsBuilder.add(PersonActionBarItems.SEE_FRIENDSHIP);
      }

      // BLOCK is always appended, so outside privacy mode the list is never empty.
      actionBarItemsBuilder.add(PersonActionBarItems.BLOCK);

      actionBarItems = actionBarItemsBuilder.build();
    }

    return actionBarItems;
  }
}
