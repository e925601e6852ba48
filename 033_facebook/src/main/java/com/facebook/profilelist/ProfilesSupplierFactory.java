/*
 * Holds a lazily created singleton that picks the profile source for the list: friends for group
 * id 0, otherwise a group-members supplier bound to that id. getInstance builds the instance at
 * most once, inside the injector's singleton scope, and createInstance wires in providers for both
 * supplier types.
 */
package com.facebook.profilelist;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ProfilesSupplierFactory {

  @Inject
  public ProfilesSupplierFactory(
      Provider<FriendsSupplier> friendsSupplierProvider,
      Provider<GroupMembersSupplier> groupMembersSupplierProvider){
    this.friendsSupplierProvider = friendsSupplierProvider;
    this.groupMembersSupplierProvider = groupMembersSupplierProvider;
  }

  private final Provider<FriendsSupplier> friendsSupplierProvider;
  private final Provider<GroupMembersSupplier> groupMembersSupplierProvider;

  /**
   * Example: getSupplier(0) returns the friends supplier; getSupplier(42) returns a group-members
   * supplier after setGroupId(42).
   */
  public ProfilesSupplier getSupplier(long groupId) {
    if (groupId == 0L) {
      return friendsSupplierProvider.get();
    }
    GroupMembersSupplier groupMembersSupplier = groupMembersSupplierProvider.get();
    groupMembersSupplier.setGroupId(groupId);

    return groupMembersSupplier;
  }

  private static ProfilesSupplierFactory instance;

  public static ProfilesSupplierFactory getInstance(@Nullable InjectorLike injector_) {
    synchronized(ProfilesSupplierFactory.class) {
      // With a null injector nothing is created, so the call returns the existing instance or
      // null.
      if (instance == null && injector_ != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte state = scopeSet.getScope();
        try {
          SingletonScope scope = injector_.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            instance = createInstance(injector_.getApplicationInjector());
          } finally {
            // Both scopes are exited in finally blocks, so the previous scope state is restored
            // even when creation throws.
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(state);
        }
      }
      return instance;
    }
  }

  private static ProfilesSupplierFactory createInstance(InjectorLike injector_) {
    return new ProfilesSupplierFactory(FriendsSupplier.getProvider(injector_),
        GroupMembersSupplier.getProvider(injector_));
  }

}
