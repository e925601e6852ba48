/*
 * Local media manager that runs a TaggableLocalMediaLoaderWithMetaData as an async task on each
 * load request, so tags, flags and face boxes from the local photos provider are merged into the
 * loaded media. It hands the loader the face-finding flag, the earlier item list and the provider
 * contract it was built with.
 */
package com.facebook.photos.tagging.local;

import android.content.ContentResolver;
import android.os.AsyncTask;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.FbAsyncTask;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.photos.PhotosContract;
import com.facebook.performancelogger.PerformanceLogger;
import com.facebook.photos.local.ILocalImageFetcher;
import com.facebook.photos.local.LocalMediaLoaderListener;
import com.facebook.photos.local.LocalMediaManager;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.List;

import javax.annotation.Nullable;

public class TaggableLocalMediaManager extends LocalMediaManager {
  /**
   * The most recent loader; its status decides whether a new load may start.
   */
  private FbAsyncTask loaderTask;
  private boolean tagging;
  private List<MediaItem> mediaItems;
  @Nullable private PerformanceLogger logger;
  private final PhotosContract contract;

  public TaggableLocalMediaManager(ContentResolver contentResolver, ListeningExecutorService executorService,
                               boolean findLocalPhotoTags, boolean findAllFacesInBackground,
                               LocalMediaLoaderListener localMediaLoaderListener,
                               ILocalImageFetcher localImageFetcher,
                               List<MediaItem> items,
                               AndroidThreadUtil androidThreadUtil,
                               PhotosContract contract,
                               PerformanceLogger perfLogger) {
    super(contentResolver, executorService, findLocalPhotoTags, localMediaLoaderListener,
        localImageFetcher, androidThreadUtil);
    this.tagging = findAllFacesInBackground;
    // The same list goes to every new loader; each loader clears only its own reference after
    // copying face boxes.
    this.mediaItems = items;
    this.contract = contract;
    this.logger = perfLogger;
  }

  @Override
  public void loadMedia(boolean skipSystemCache) {
    // A request made while the previous loader is pending or running is ignored. A new loader is
    // built only before the first load or after the last one finished, so at most one loader from
    // this manager runs at a time.
    if ((this.loaderTask == null) || (this.loaderTask.getStatus() == AsyncTask.Status.FINISHED)) {
      this.loaderTask = new TaggableLocalMediaLoaderWithMetaData(this.contentResolver, this.loadAllPhotos, this.tagging,
          skipSystemCache, this.localMediaLoaderListener, this.mediaItems, this.localImageFetcher, this.contract, this.logger);
      this.androidThreadUtil.executeAsyncTask(this.loaderTask, (Void[])null);
    }
  }
}
