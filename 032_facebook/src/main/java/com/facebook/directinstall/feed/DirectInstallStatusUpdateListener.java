/*
 * Callback for a direct-install state change, identified by a cache id and a story cache id, with
 * installed-app info that may be null.
 */
package com.facebook.directinstall.feed;

import com.facebook.feed.platformads.listener.AppInstalledListener;
import com.facebook.graphql.enums.GraphQLAppStoreApplicationInstallState;

import javax.annotation.Nullable;

/**
 * Interface for listening to install state updates.
 */
public interface DirectInstallStatusUpdateListener {

  void onInstallStateChanged(
      GraphQLAppStoreApplicationInstallState installState,
      String cacheId,
      String storyCacheId,
      @Nullable AppInstalledListener.InstalledAppInfo installApkInfo);
}
