/*
 * Builds a new ProfilesSupplierFactory on each get() call, giving it providers rather than
 * instances for FriendsSupplier and GroupMembersSupplier, so the factory fetches a supplier each
 * time it picks one.
 */
package com.facebook.profilelist;

import com.facebook.inject.AbstractProvider;

public final class ProfilesSupplierFactoryAutoProvider extends AbstractProvider<ProfilesSupplierFactory> {
  @Override
  public ProfilesSupplierFactory get() {
    return create();
  }

  public ProfilesSupplierFactory create() {
    return new ProfilesSupplierFactory(
        getProvider(FriendsSupplier.class),        getProvider(GroupMembersSupplier.class));
  }
}
