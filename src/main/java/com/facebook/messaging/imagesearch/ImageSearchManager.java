/*
 * search builds a Bundle of query, source, count and offset, then starts an IMAGE_SEARCH service
 * operation. downloadImage copies a url into a temp file on the background executor. Both futures
 * report back through callbacks posted to uiExecutor. Those callbacks read the callbacks field
 * when they run, not when the work starts, so setCallbacks decides who hears results that are
 * still in flight. pendingSearch is checked only by search, so downloads can run alongside each
 * other and alongside a search.
 */
package com.facebook.messaging.imagesearch;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.common.binaryresource.FileBinaryResource;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.ExecutorService_BackgroundExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.http.common.FbHttpRequest;
import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.http.interfaces.RequestPriority;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;

/**
 * Runs the image searches of the image search screen (one at a time, a page of eight images
 * each) and downloads the image the user picks to a file; the screen hears the outcomes through
 * its callbacks, on the UI thread.
 */
public class ImageSearchManager {
  /**
   * Page size, and also the multiplier for the offset: page 2 starts at image 16.
   */
  static final int IMAGES_PER_PAGE = 8;

  /** What the image search screen hears. */
  public interface Callbacks {
    void onSearchStarted(String query);

    void onSearchResult(ImageSearchResult result);

    void onSearchFailed();

    /** The downloaded image, or null if the download failed. */
    void onImageDownloaded(@Nullable FileBinaryResource resource);
  }

  private final Context context;
  private final BlueServiceOperationFactory operationFactory;
  private final FbHttpRequestProcessor requestProcessor;
  private final ListeningExecutorService backgroundExecutor;
  private final Executor uiExecutor;
  @Nullable private Callbacks callbacks;
  /**
   * The last search started. It is kept after it finishes so that search can ask isDone.
   */
  @Nullable private ListenableFuture<OperationResult> pendingSearch;

  @Inject
  public ImageSearchManager(
      Context context,
      BlueServiceOperationFactory operationFactory,
      FbHttpRequestProcessor requestProcessor,
      ListeningExecutorService backgroundExecutor,
      Executor uiExecutor) {
    this.context = context;
    this.operationFactory = operationFactory;
    this.requestProcessor = requestProcessor;
    this.backgroundExecutor = backgroundExecutor;
    this.uiExecutor = uiExecutor;
  }

  public static ImageSearchManager getInstance(InjectorLike injector) {
    return new ImageSearchManager(
        injector.getInstance(Context.class),
        DefaultBlueServiceOperationFactory.getInstance(injector),
        FbHttpRequestProcessor.getInstance(injector),
        MoreExecutors.listeningDecorator(
            ExecutorService_BackgroundExecutorServiceMethodAutoProvider.getInstance(injector)),
        FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  /** Null stops the callbacks; outcomes that arrive meanwhile are dropped. */
  public void setCallbacks(@Nullable Callbacks callbacks) {
    this.callbacks = callbacks;
  }

  /**
   * Starts the search of one page (zero-based) of images for the query; false, and nothing
   * started, while another search is running.
   */
  public boolean search(final String query, int page) {
    // A finished future, whether it succeeded or failed, no longer blocks, so a new search may
    // start once the previous one completes either way.
    if (pendingSearch != null && !pendingSearch.isDone()) {
      return false;
    }
    Bundle params = new Bundle();
    params.putString("Query", query);
    params.putString("Sources", "Image");
    params.putString("Image.Count", Integer.toString(IMAGES_PER_PAGE));
    // The offset counts images, not pages. For example, page 3 gives 3 * 8 = 24.
    params.putString("Image.Offset", Integer.toString(page * IMAGES_PER_PAGE));
    ListenableFuture<OperationResult> future =
        operationFactory.newInstance(ImageSearchOperationTypes.IMAGE_SEARCH, params).start();
    // Stored before onSearchStarted runs, so a search call made from inside that callback is
    // refused while this operation is still running.
    pendingSearch = future;
    if (callbacks != null) {
      callbacks.onSearchStarted(query);
    }
    Futures.addCallback(future, new FutureCallback<OperationResult>() {
      @Override
      public void onSuccess(OperationResult result) {
        // A null result and a result with no parcelable both end in onSearchFailed. The cast
        // assumes the operation's data is an ImageSearchResult.
        ImageSearchResult searchResult =
            result == null ? null : (ImageSearchResult) result.getResultDataParcelable();
        // Checked on delivery, so a screen that cleared its callbacks after starting the search
        // hears nothing.
        if (callbacks == null) {
          return;
        }
        if (searchResult == null) {
          callbacks.onSearchFailed();
        } else {
          callbacks.onSearchResult(searchResult);
        }
      }

      @Override
      public void onFailure(Throwable t) {
        if (callbacks != null) {
          callbacks.onSearchFailed();
        }
      }
    }, uiExecutor);
    return true;
  }

  /** Downloads the image at the url to a file of the app's cache. */
  public void downloadImage(final String url) {
    // Runs the blocking download off the UI thread. An IOException from download fails the future
    // and arrives in onFailure.
    ListenableFuture<File> future = backgroundExecutor.submit(new Callable<File>() {
      @Override
      public File call() throws Exception {
        return download(url);
      }
    });
    Futures.addCallback(future, new FutureCallback<File>() {
      @Override
      public void onSuccess(File file) {
        if (callbacks != null) {
          // The file is handed to the receiver as it is; this class does not delete a file after a
          // successful download.
          callbacks.onImageDownloaded(new FileBinaryResource(file));
        }
      }

      @Override
      public void onFailure(Throwable t) {
        if (callbacks != null) {
          callbacks.onImageDownloaded(null);
        }
      }
    }, uiExecutor);
  }

  private File download(String url) throws IOException {
    // Created before the request so the response handler has a target. createTempFile adds a
    // unique part between the prefix and .img inside the app's cache directory.
    final File file = File.createTempFile("image_search", ".img", context.getCacheDir());
    FbHttpRequest<File> request = FbHttpRequest.<File>newBuilder()
        .setName("imageSearchDownload")
        .setCallerContext(new CallerContext(getClass()))
        .setHttpRequest(new HttpGet(Uri.parse(url).toString()))
        .setRequestPriority(RequestPriority.INTERACTIVE)
        .setResponseHandler(new ResponseHandler<File>() {
          @Override
          public File handleResponse(HttpResponse response) throws IOException {
            int status = response.getStatusLine().getStatusCode();
            // Any status outside 200 to 299, or a response with no entity, throws before anything
            // is written. For example, a 404 fails, and so does a 204 that has no body.
            if (status < 200 || status >= 300 || response.getEntity() == null) {
              throw new IOException("Image download failed with status " + status);
            }
            InputStream in = response.getEntity().getContent();
            OutputStream out = new FileOutputStream(file);
            try {
              byte[] buffer = new byte[8192];
              int read;
              // Copies the body in 8192-byte chunks until read returns -1 at end of stream. Only
              // the bytes read are written, so a short final chunk is not padded.
              while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
              }
            } finally {
              // The finally block closes both streams even if a read or write throws, and out
              // closes first so the file's bytes are flushed.
              out.close();
              in.close();
            }
            return file;
          }
        })
        .build();
    try {
      // Returns whatever the response handler returned, which is the filled file.
      return requestProcessor.execute(request);
    } catch (IOException e) {
      // Removes the empty or partly written temp file, then rethrows so the caller's future fails.
      file.delete();
      throw e;
    }
  }
}
