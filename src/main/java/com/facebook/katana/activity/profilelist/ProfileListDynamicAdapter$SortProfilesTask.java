package com.facebook.katana.activity.profilelist;

import com.facebook.common.executors.FbAsyncTask;
import com.facebook.ipc.model.FacebookProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts the profiles by display name off the UI thread, then shows them in the adapter. A task
 * that a newer setProfiles call replaced leaves the adapter alone.
 */
class ProfileListDynamicAdapter$SortProfilesTask
    extends FbAsyncTask<List<? extends FacebookProfile>, Integer, List<? extends FacebookProfile>> {
  private static final Comparator<FacebookProfile> BY_DISPLAY_NAME =
      new Comparator<FacebookProfile>() {
        @Override
        public int compare(FacebookProfile lhs, FacebookProfile rhs) {
          // Profiles without a name go last.
          if (lhs.mDisplayName == null || rhs.mDisplayName == null) {
            return lhs.mDisplayName == null ? (rhs.mDisplayName == null ? 0 : 1) : -1;
          }
          return lhs.mDisplayName.compareToIgnoreCase(rhs.mDisplayName);
        }
      };

  final ProfileListDynamicAdapter adapter;

  ProfileListDynamicAdapter$SortProfilesTask(ProfileListDynamicAdapter adapter, byte unused) {
    this.adapter = adapter;
  }

  @Override
  protected List<? extends FacebookProfile> runInBackground(
      List<? extends FacebookProfile>... profileLists) {
    List<FacebookProfile> sorted = new ArrayList<FacebookProfile>(profileLists[0]);
    Collections.sort(sorted, BY_DISPLAY_NAME);
    return sorted;
  }

  @Override
  protected void onPostExecute(List<? extends FacebookProfile> sorted) {
    if (adapter.sortTask != this) {
      return;
    }
    adapter.profiles = sorted;
    adapter.notifyDataSetChanged();
  }
}
