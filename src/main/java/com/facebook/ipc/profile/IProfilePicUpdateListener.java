package com.facebook.ipc.profile;

import android.content.Context;

/**
 * Told when the user's profile picture was changed, so that what shows it can refresh.
 */
public interface IProfilePicUpdateListener {
  void onProfilePicUpdated(Context context);
}
