/*
 * Runs ProfilePicUploadHandler against an injector whose upload queue handler records each
 * UploadOperation it is sent and returns success. A crop bundle with a file path must toast the
 * uploading text and queue exactly one profile picture operation for the viewer, which
 * UploadManager must then report as completed. An empty or null bundle must toast the failure each
 * time and queue nothing. setUp clears the shared list and the UploadManager singleton before each
 * test, and both waits pump the main looper in bounded loops of about five seconds.
 */
package com.facebook.timeline.profilepiccoverphotoupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.facebook.R;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.photos.upload.manager.UploadManager;
import com.facebook.photos.upload.operation.UploadOperation;
import com.facebook.photos.upload.operation.UploadOperation$Type;
import com.facebook.photos.upload.operation.UploadOperationFactory;
import com.facebook.photos.upload.operation.UploadOperationTypes;
import com.facebook.ui.toaster.ToastLogger;
import com.google.common.collect.ImmutableList;
import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A cropped profile picture is sent to the upload queue as a profile picture upload of the
 * viewer, and the upload manager follows it to completion; a crop result without a file shows the
 * failure toast and uploads nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfilePicUploadHandlerTest {
  /**
   * Binding annotation that names this test's queue handler, so the registry can route media
   * upload operations to it.
   */
  @BindingAnnotation
  @Retention(RetentionPolicy.RUNTIME)
  public @interface TestUploadQueue {}

  /**
   * Static because the module's anonymous handler has no reference to the test instance. A
   * CopyOnWriteArrayList can be read by the test thread while the handler adds to it from another
   * thread.
   */
  static final List<UploadOperation> uploads = new CopyOnWriteArrayList<UploadOperation>();

  /** The upload queue (keeps what it is sent) and a toast logger that logs nowhere. */
  public static class UploadQueueModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      installModule(BlueServiceOperationModule.class);
      bind(BlueServiceHandler.class).annotatedWith(TestUploadQueue.class)
          .toInstance(new BlueServiceHandler() {
            @Override
            public OperationResult handleOperation(OperationParams params) {
              // Takes the operation from the params bundle under the upload types' key. The cast
              // throws ClassCastException if anything else is stored there.
              uploads.add((UploadOperation) params.getBundle()
                  .getParcelable(UploadOperationTypes.PARAM_UPLOAD_OPERATION));
              // The completion wait in the first test depends on this success result.
              return OperationResult.forSuccess();
            }
          });
      // The toast logger gets an empty event consumer, so showing toasts logs nothing.
      bind(ToastLogger.class).toInstance(new ToastLogger(event -> { }, null));
    }

    @Override
    public void onInjectorReady(FbInjector injector) {
      // Registration waits for the built injector because the registry is obtained from it. After
      // this, media upload operations go to the annotated handler above.
      BlueServiceRegistry.getInstance(injector)
          .register(new OperationType(UploadOperationTypes.MEDIA_UPLOAD), TestUploadQueue.class);
    }
  }

  private Application application;
  private FbInjector injector;
  private ProfilePicUploadHandler handler;

  @Before
  public void setUp() throws Exception {
    // The list is static, so it is cleared first; otherwise operations from an earlier test would
    // be counted.
    uploads.clear();
    // The upload manager is a process singleton that another test's app may have made: start
    // without one, so it is built on this test's queues.
    java.lang.reflect.Field manager = UploadManager.class.getDeclaredField("sInstance");
    manager.setAccessible(true);
    manager.set(null, null);
    application = RuntimeEnvironment.getApplication();
    // A new injector is built for each test from UploadQueueModule alone, so the handler and
    // manager it yields use the recording queue.
    injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(UploadQueueModule.class));
    handler = ProfilePicUploadHandler.getInstance(injector);
  }

  @Test
  public void croppedPictureIsUploadedAsTheViewersProfilePicture() throws Exception {
    Bundle results = new Bundle();
    // This is the key the crop file path is read from; the bundles in the failure test lack it.
    results.putString("image_crop_file_extra", "/data/crop/profile.jpg");

    handler.handleCropResult(results, new ViewerContext("42", "token"));

    assertEquals(application.getString(R.string.timeline_photo_uploading),
        ShadowToast.getTextOfLatestToast());
    UploadManager uploadManager = UploadManager.getInstance(injector);
    // Loops at most 500 times with 10 ms sleeps, about 5 s, idling the main looper so posted work
    // runs, until the operation reaches the queue.
    for (int i = 0; i < 500 && uploads.isEmpty(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertEquals(1, uploads.size());
    UploadOperation upload = uploads.get(0);
    // The target id is the viewer id "42" as a long, while the actor id extra keeps it as text.
    assertEquals(UploadOperation$Type.PROFILE_PIC, upload.getType());
    assertEquals(ImmutableList.of("/data/crop/profile.jpg"), upload.getFilePaths());
    assertEquals(42L, upload.getTargetId());
    assertEquals("42", upload.getExtras().getString(UploadOperationFactory.EXTRA_ACTOR_ID));
    // Second bounded wait with the same 5 s limit, this time until the manager reports this
    // operation as completed.
    for (int i = 0; i < 500
        && !UploadManager.STATUS_COMPLETED.equals(uploadManager.getUploadStatus(upload)); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertEquals(UploadManager.STATUS_COMPLETED, uploadManager.getUploadStatus(upload));
  }

  @Test
  public void cropResultWithoutAFileShowsTheFailure() throws Exception {
    String failed = application.getString(R.string.timeline_set_profilephoto_failed);

    // An empty bundle has no crop file, so the failure toast is expected. The null bundle that
    // follows takes the same path and makes the second toast.
    handler.handleCropResult(new Bundle(), new ViewerContext("42", "token"));
    assertEquals(failed, ShadowToast.getTextOfLatestToast());
    handler.handleCropResult(null, new ViewerContext("42", "token"));
    assertEquals(2, ShadowToast.shownToastCount());

    // Idling the looper and sleeping briefly gives any upload posted by mistake time to reach the
    // queue before the empty check.
    shadowOf(Looper.getMainLooper()).idle();
    Thread.sleep(50);
    assertTrue(uploads.isEmpty());
  }
}
