/*
 * Builds an FbDownloadManager for the injector. It resolves each of the manager's nine
 * collaborators through getInstance and passes them straight to the constructor.
 */
package com.facebook.downloader;

import android.app.DownloadManager;
import android.content.Context;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.file.FileUtil;
import com.facebook.common.file.StatFsHelper;
import com.facebook.downloader.contracts.DownloadLimitProvider;
import com.facebook.downloader.event.DownloadEventBus;
import com.facebook.inject.AbstractProvider;

/**
 * Auto generated provider for {@link FbDownloadManager}
 */
public final class FbDownloadManagerAutoProvider extends AbstractProvider<FbDownloadManager> {
  @Override
  public FbDownloadManager get() {
    // Each call of get constructs a new manager. The argument order must follow the
    // FbDownloadManager constructor's parameter list exactly.
    return new FbDownloadManager((getInstance(Context.class)), (getInstance(ViewerContext.class)), (getInstance(DownloadManager.class)), (getInstance(DownloadRequestFactory.class)), (getInstance(StatFsHelper.class)), (getInstance(FileUtil.class)), (getInstance(AndroidThreadUtil.class)), (getInstance(DownloadEventBus.class)), (getInstance(DownloadLimitProvider.class)));
  }
}
