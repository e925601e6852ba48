/*
 * Tests ThreadTileDrawableController with a fake orchestrator and a UI executor that only queues
 * work. The orchestrator records each fetch as a SettableFuture that the test completes itself.
 * The UI executor keeps callbacks in uiQueue until the test runs them, so the test decides when a
 * finished fetch reaches the UI thread. The test finishes the first picture's fetch, switches the
 * tile to a second picture, and only then runs the queued callbacks. It expects the late result to
 * be dropped and its reference closed, with the tile still waiting on the second fetch.
 */
package com.facebook.widget.tiles;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Bitmap;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.imagepipeline.common.CloseableImage;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.CloseableStaticBitmap;
import com.facebook.imagepipeline.common.ResourceReleaser;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.facebook.imagepipeline.request.ImageRequestBuilderFactory;
import com.facebook.imagepipeline.request.Request;
import com.facebook.inject.FbInjector;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A thread's tile loads the picture of its member; fetches end on the image threads and their
 * results wait for the UI thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreadTileDrawableControllerTest {

  /** One picture at the given address. */
  private static ThreadTileViewData oneTile(final String uri) {
    // The given width, height and index are ignored, so every tile asks for the same uri.
    return new ThreadTileViewData() {
      @Override
      public TileBadge getBadge() {
        return TileBadge.NONE;
      }

      @Override
      public int getTileCount() {
        return 1;
      }

      @Override
      public FetchImageParams getImageParams(int index, int width, int height) {
        return FetchImageParams.fromUriString(uri);
      }
    };
  }

  @Test
  public void aResultThatWaitedWhileTheTileChangedLeavesTheNewFetchInPlace() {
    Application application = RuntimeEnvironment.getApplication();
    FbInjector injector = FbInjector.get(application);
    final List<SettableFuture<CloseableReference<CloseableImage>>> fetches = new ArrayList<>();
    // Only fetchFuture is overridden, and it uses none of the null or empty constructor arguments.
    Orchestrator orchestrator = new Orchestrator(null, null, Collections.emptySet(), null, null,
        null) {
      @Override
      public ListenableFuture fetchFuture(
          Request request, RequestContext requestContext, CallerContext callerContext) {
        // The future is never completed by the orchestrator. Its index in fetches follows request
        // order: 0 for the first picture, 1 for the second.
        SettableFuture<CloseableReference<CloseableImage>> fetch = SettableFuture.create();
        fetches.add(fetch);
        return fetch;
      }
    };
    // Holds the callbacks as the UI thread's queue does until it runs them.
    final List<Runnable> uiQueue = new ArrayList<>();
    // Commands are only collected, never run here; the loop further down runs them.
    Executor uiThread = new Executor() {
      @Override
      public void execute(Runnable command) {
        uiQueue.add(command);
      }
    };
    ThreadTileDrawableController controller = new ThreadTileDrawableController(
        application.getResources(), orchestrator, ImageRequestBuilderFactory.getInstance(injector),
        uiThread);
    controller.initFromAttributes(application, null, 0);

    controller.setViewData(oneTile("http://localhost/1/picture"));
    // A 4x4 bitmap wrapped with a releaser that does nothing. The test watches only whether the
    // reference is still valid.
    CloseableReference<CloseableImage> oldPicture = CloseableReference.of(
        (CloseableImage) new CloseableStaticBitmap(
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888),
            new ResourceReleaser<Bitmap>() {
              @Override
              public void release(Bitmap value) {
              }
            },
            0, true, true));
    // The fetch finishes on the test thread, but any work handed to the UI executor waits in
    // uiQueue.
    fetches.get(0).set(oldPicture);
    // The tile changes while the first result is still waiting, which starts fetch 1.
    controller.setViewData(oneTile("http://localhost/2/picture"));
    // The stale result reaches the controller only now, after the change.
    for (Runnable callback : uiQueue) {
      callback.run();
    }

    // The tile must still point at the second fetch, hold no picture yet, and have closed the
    // outdated one.
    assertSame(fetches.get(1), controller.tiles[0].future);
    assertNull(controller.tiles[0].reference);
    assertFalse(oldPicture.isValid());
  }
}
