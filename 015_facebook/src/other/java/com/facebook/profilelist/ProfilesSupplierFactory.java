/*
 * Picks the profile source for the list: a context id of zero gives a FriendsSupplier, any other
 * id gives a GroupMembersSupplier for that group. Each call gets its supplier from a provider, and
 * the group supplier has its id set before it is returned.
 */
package com.facebook.profilelist;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ProfilesSupplierFactory {
  private final Provider<FriendsSupplier> friendsSupplierProvider;
  private final Provider<GroupMembersSupplier> groupMembersSupplierProvider;

  @Inject
  public ProfilesSupplierFactory(
      Provider<FriendsSupplier> friendsSupplierProvider,
      Provider<GroupMembersSupplier> groupMembersSupplierProvider) {
    this.friendsSupplierProvider = friendsSupplierProvider;
    this.groupMembersSupplierProvider = groupMembersSupplierProvider;
  }

  public ProfilesSupplier getSupplier(long contextId) {
    // For example, 0 yields a FriendsSupplier, while 12345 yields a GroupMembersSupplier whose
    // group id is 12345.
    if (contextId == 0) {
      return this.friendsSupplierProvider.get();
    } else {
      GroupMembersSupplier groupMembersSupplier = this.groupMembersSupplierProvider.get();
      groupMembersSupplier.setGroupId(contextId);
      return groupMembersSupplier;
    }
  }
}
