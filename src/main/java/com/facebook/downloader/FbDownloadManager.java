package com.facebook.downloader;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.file.FileUtil;
import com.facebook.common.file.StatFsHelper;
import com.facebook.downloader.contracts.DownloadLimitProvider;
import com.facebook.downloader.event.DownloadBroadcastEvent;
import com.facebook.downloader.event.DownloadErrorEvent;
import com.facebook.downloader.event.DownloadEventBus;
import com.facebook.downloader.event.DownloadInfoEvent;
import com.facebook.downloader.event.DownloadSuccessEvent;
import com.facebook.inject.InjectorLike;
import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Runs background downloads through the system's DownloadManager and tells of them on the
 * {@link DownloadEventBus}. Each download carries its type and request id in its description, so
 * its events name them even after the app restarted. A finished file is moved into the app's own
 * folder (one per user and type) by {@link #getDestinationFile}.
 */
@TargetApi(9)
public class FbDownloadManager {
  private static final String FOLDER_NAME = "downloads";
  private static final String DESCRIPTION_SEPARATOR = ":";

  private final Context context;
  @Nullable private final ViewerContext viewerContext;
  private final DownloadManager downloadManager;
  private final DownloadRequestFactory downloadRequestFactory;
  private final StatFsHelper statFsHelper;
  private final FileUtil fileUtil;
  private final DownloadEventBus eventBus;
  private final DownloadLimitProvider limitProvider;
  private static boolean receiverRegistered;

  private final BroadcastReceiver completionReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context receiverContext, Intent intent) {
      long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
      if (downloadId != -1L) {
        onDownloadComplete(downloadId);
      }
    }
  };

  private static FbDownloadManager instance;

  /**
   * The one manager of the process (one completion receiver), made from the application injector
   * on first use.
   */
  public static FbDownloadManager getInstance(InjectorLike injector) {
    synchronized (FbDownloadManager.class) {
      if (instance == null) {
        InjectorLike applicationInjector = injector.getApplicationInjector();
        instance = new FbDownloadManager(
            applicationInjector.getInstance(Context.class),
            applicationInjector.getInstance(ViewerContext.class),
            applicationInjector.getInstance(DownloadManager.class),
            DownloadRequestFactory.getInstance(applicationInjector),
            StatFsHelper.getInstance(applicationInjector),
            FileUtil.getInstance(applicationInjector),
            applicationInjector.getInstance(AndroidThreadUtil.class),
            DownloadEventBus.getInstance(applicationInjector),
            applicationInjector.getInstance(DownloadLimitProvider.class));
      }
      return instance;
    }
  }

  @Inject
  public FbDownloadManager(
      Context context,
      @Nullable ViewerContext viewerContext,
      DownloadManager downloadManager,
      DownloadRequestFactory downloadRequestFactory,
      StatFsHelper statFsHelper,
      FileUtil fileUtil,
      AndroidThreadUtil threadUtil,
      DownloadEventBus eventBus,
      DownloadLimitProvider limitProvider) {
    this.context =
        context.getApplicationContext() != null ? context.getApplicationContext() : context;
    this.viewerContext = viewerContext;
    this.downloadManager = downloadManager;
    this.downloadRequestFactory = downloadRequestFactory;
    this.statFsHelper = statFsHelper;
    this.fileUtil = fileUtil;
    this.eventBus = eventBus;
    this.limitProvider = limitProvider;
  }

  /**
   * Starts hearing the system's download completions; later calls do nothing. One receiver serves
   * the process, whichever manager registered it, so a completion is told once.
   */
  public void initialize() {
    synchronized (FbDownloadManager.class) {
      if (!receiverRegistered) {
        context.registerReceiver(
            completionReceiver,
            new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        receiverRegistered = true;
      }
    }
  }

  /**
   * Hands the request to the system. Returns the download id, or -1 when the request was refused
   * (too large for its type unless forced, too little space, or a bad URL); an error event tells
   * why.
   */
  public long enqueue(DownloadRequest request) {
    long sizeLimit = limitProvider.getMaxBytes(request.downloadType);
    if (!request.forceDownload && sizeLimit >= 0 && request.maxSize > sizeLimit) {
      postError(-1L, request.downloadType, request.requestId, "over_size_limit");
      return -1L;
    }
    long neededBytes = request.maxSize > 0 ? request.maxSize : Math.max(sizeLimit, 0);
    if (statFsHelper.isLowOnSpace(StatFsHelper.StorageType.INTERNAL, neededBytes)) {
      postError(-1L, request.downloadType, request.requestId, "low_on_space");
      return -1L;
    }
    long downloadId;
    try {
      DownloadManager.Request systemRequest =
          downloadRequestFactory.createRequest(Uri.parse(request.url));
      if (request.networkPreference != null) {
        systemRequest.setAllowedNetworkTypes(request.networkPreference.getPreferenceTypes());
      }
      if (request.mediaType != null) {
        systemRequest.setMimeType(
            request.mediaType.indexOf('/') >= 0 ? request.mediaType : request.mediaType + "/*");
      }
      systemRequest.setDescription(describe(request.downloadType, request.requestId));
      systemRequest.setVisibleInDownloadsUi(false);
      if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
        systemRequest.setDestinationInExternalFilesDir(
            context,
            Environment.DIRECTORY_DOWNLOADS,
            fileName(request.downloadType, request.requestId));
      }
      downloadId = downloadManager.enqueue(systemRequest);
    } catch (RuntimeException e) {
      postError(-1L, request.downloadType, request.requestId, e.toString());
      return -1L;
    }
    eventBus.post(new DownloadInfoEvent(
        downloadId,
        request.downloadType,
        request.requestId,
        DownloadInfoEvent.InfoEvent.QUEUE_DOWNLOAD));
    return downloadId;
  }

  /** The system's status of the download (DownloadManager.STATUS_*), or -1 when it has none. */
  public int getDownloadStatus(
      long downloadId,
      DownloadRequest.DownloadType downloadType,
      String requestId) {
    Cursor cursor = query(downloadId);
    if (cursor == null) {
      return -1;
    }
    try {
      return cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
    } finally {
      cursor.close();
    }
  }

  /**
   * The size of the download in bytes: its whole size where the system knows it, else what came
   * so far; -1 when the system has no such download.
   */
  public long getFileSize(
      long downloadId,
      DownloadRequest.DownloadType downloadType,
      String requestId) {
    Cursor cursor = query(downloadId);
    if (cursor == null) {
      return -1L;
    }
    try {
      long total = cursor.getLong(
          cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
      return total >= 0
          ? total
          : cursor.getLong(
              cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
    } finally {
      cursor.close();
    }
  }

  /**
   * Moves the finished download from where the system put it (sourceLocation, its local URI) into
   * the app's folder for the type and returns that file. When the app's storage lacks the space,
   * the file stays where it is and that file is returned. Returns null when the source is gone.
   */
  @Nullable
  public File getDestinationFile(
      String sourceLocation,
      long downloadId,
      DownloadRequest.DownloadType downloadType,
      String requestId) throws IOException {
    Uri sourceUri = Uri.parse(sourceLocation);
    File source = "file".equals(sourceUri.getScheme()) ? new File(sourceUri.getPath()) : null;
    if (source != null && !source.exists()) {
      return null;
    }
    long size =
        source != null ? source.length() : getFileSize(downloadId, downloadType, requestId);
    if (source != null && statFsHelper.isLowOnSpace(StatFsHelper.StorageType.INTERNAL, size)) {
      eventBus.post(new DownloadInfoEvent(
          downloadId,
          downloadType,
          requestId,
          DownloadInfoEvent.InfoEvent.DOWNLOAD_AT_EXTERNAL_DESTINATION));
      return source;
    }
    File destination = destinationFile(downloadType, requestId);
    fileUtil.ensureDirectory(destination.getParentFile());
    if (source != null) {
      try {
        fileUtil.renameFile(source, destination);
      } catch (IOException renameFailed) {
        // Another file system (external storage): copy, then drop the source.
        copy(context.getContentResolver().openInputStream(sourceUri), destination);
        source.delete();
      }
    } else {
      InputStream in = context.getContentResolver().openInputStream(sourceUri);
      if (in == null) {
        return null;
      }
      copy(in, destination);
    }
    eventBus.post(new DownloadInfoEvent(
        downloadId,
        downloadType,
        requestId,
        DownloadInfoEvent.InfoEvent.CREATED_FILE));
    return destination;
  }

  /** Drops the download from the system (stopping it if it still runs). */
  public void cancelDownload(
      long downloadId,
      DownloadRequest.DownloadType downloadType,
      String requestId) {
    if (downloadId != -1L) {
      downloadManager.remove(downloadId);
    }
  }

  /** Drops the download from the system and deletes its file in the app's folder. */
  public void removeDownload(
      long downloadId,
      DownloadRequest.DownloadType downloadType,
      String requestId) {
    cancelDownload(downloadId, downloadType, requestId);
    File destination = destinationFile(downloadType, requestId);
    if (destination.exists()) {
      destination.delete();
    }
  }

  /**
   * The outcome goes out before the completion itself, so that a finished file is moved before
   * listeners of the completion drop the system's copy.
   */
  void onDownloadComplete(long downloadId) {
    Cursor cursor = query(downloadId);
    if (cursor != null) {
      try {
        String description =
            cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_DESCRIPTION));
        DownloadRequest.DownloadType downloadType = typeOf(description);
        String requestId = requestIdOf(description);
        if (downloadType != null && requestId != null) {
          int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
          if (status == DownloadManager.STATUS_SUCCESSFUL) {
            String localUri =
                cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
            eventBus.post(new DownloadSuccessEvent(downloadId, downloadType, requestId, localUri));
          } else if (status == DownloadManager.STATUS_FAILED) {
            int reason =
                cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON));
            postError(downloadId, downloadType, requestId, "reason_" + reason);
          }
        }
      } finally {
        cursor.close();
      }
    }
    eventBus.post(new DownloadBroadcastEvent(downloadId));
  }

  /** The system's row of the download, moved to it; null when there is none. */
  @Nullable
  private Cursor query(long downloadId) {
    if (downloadId == -1L) {
      return null;
    }
    Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
    if (cursor == null) {
      return null;
    }
    if (!cursor.moveToFirst()) {
      cursor.close();
      return null;
    }
    return cursor;
  }

  private void postError(
      long downloadId,
      DownloadRequest.DownloadType downloadType,
      String requestId,
      String reason) {
    eventBus.post(new DownloadErrorEvent(downloadId, downloadType, requestId, reason));
  }

  private File destinationFile(DownloadRequest.DownloadType downloadType, String requestId) {
    String user = viewerContext != null ? viewerContext.getUserId() : "shared";
    File typeFolder = new File(
        new File(context.getDir(FOLDER_NAME, Context.MODE_PRIVATE), user),
        downloadType.name().toLowerCase(Locale.US));
    return new File(typeFolder, fileName(downloadType, requestId));
  }

  private static String fileName(DownloadRequest.DownloadType downloadType, String requestId) {
    return downloadType.name().toLowerCase(Locale.US)
        + "_"
        + requestId.replaceAll("[^A-Za-z0-9_.-]", "_");
  }

  private static String describe(DownloadRequest.DownloadType downloadType, String requestId) {
    return downloadType.name() + DESCRIPTION_SEPARATOR + requestId;
  }

  @Nullable
  private static DownloadRequest.DownloadType typeOf(@Nullable String description) {
    if (description == null || description.indexOf(DESCRIPTION_SEPARATOR) < 0) {
      return null;
    }
    String typeName = description.substring(0, description.indexOf(DESCRIPTION_SEPARATOR));
    for (DownloadRequest.DownloadType type : DownloadRequest.DownloadType.values()) {
      if (type.name().equals(typeName)) {
        return type;
      }
    }
    return null;
  }

  @Nullable
  private static String requestIdOf(@Nullable String description) {
    if (description == null || description.indexOf(DESCRIPTION_SEPARATOR) < 0) {
      return null;
    }
    return description.substring(description.indexOf(DESCRIPTION_SEPARATOR) + 1);
  }

  private static void copy(@Nullable InputStream in, File destination) throws IOException {
    if (in == null) {
      throw new IOException("Cannot read the download for " + destination);
    }
    try {
      OutputStream out = new FileOutputStream(destination);
      try {
        ByteStreams.copy(in, out);
      } finally {
        out.close();
      }
    } finally {
      in.close();
    }
  }
}
