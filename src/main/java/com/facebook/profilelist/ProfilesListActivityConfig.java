package com.facebook.profilelist;

import com.facebook.ipc.model.FacebookProfile;

import java.util.Set;

/**
 * What a profile list shows: the friends (group id 0) or the members of a group, the profiles
 * already selected, and the messages shown when the list is empty.
 */
public class ProfilesListActivityConfig {
  public final long groupId;
  public final Set<FacebookProfile> selectedProfiles;
  public final int emptyTextResId;
  public final int searchEmptyTextResId;

  public ProfilesListActivityConfig(
      long groupId,
      Set<FacebookProfile> selectedProfiles,
      int emptyTextResId,
      int searchEmptyTextResId) {
    this.groupId = groupId;
    this.selectedProfiles = selectedProfiles;
    this.emptyTextResId = emptyTextResId;
    this.searchEmptyTextResId = searchEmptyTextResId;
  }
}
