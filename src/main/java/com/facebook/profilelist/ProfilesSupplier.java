package com.facebook.profilelist;

import com.facebook.ipc.model.FacebookProfile;
import com.google.common.base.Optional;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * Where a profile list gets its profiles: the user's friends or the members of a group.
 */
public interface ProfilesSupplier {
  /**
   * Fetches the profiles whose names match the query, or all of them when the query is absent or
   * empty, sorted by name.
   */
  ListenableFuture<List<FacebookProfile>> fetchProfiles(Optional<String> query);

  /**
   * True when an empty query still lists profiles; false when the list needs typed text.
   */
  boolean isSearchEnabled();
}
