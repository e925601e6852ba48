/*
 * The setup clears the UploadManager singleton and builds an injector with PhotosUploadModule and
 * the quiet toast module, so the manager fetched afterwards sends uploads to that injector's
 * queue. The test cuts the network and starts a profile picture upload of a file that was never
 * written, then waits for it to fail. It opens UploadDialogsActivity with the intent behind the
 * first tray notification and presses the dialog's positive button. Because the device is still
 * offline, the retried upload fails again. The failed list should then hold one entry with a retry
 * count of 1.
 */
package com.facebook.photos.upload.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.facebook.R;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.build.SignatureType;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.photos.upload.manager.UploadManager;
import com.facebook.photos.upload.module.PhotosUploadModule;
import com.facebook.photos.upload.operation.UploadOperation;
import com.facebook.photos.upload.operation.UploadOperationFactory;
import com.facebook.photos.upload.service.PhotosUploadServiceHandlerTest;
import com.google.common.collect.ImmutableList;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A profile picture upload that failed (the device is offline) leaves a tray notification;
 * tapping it opens the upload dialogs on the failure, whose "try again" starts the upload anew on
 * the queue PhotosUploadModule registers and closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadDialogsActivityTest {
  /**
   * The Robolectric application; its cache dir and system services are used throughout the test.
   */
  private Application application;
  private UploadManager uploads;

  @Before
  public void setUp() throws Exception {
    // The upload manager is a process singleton: another test class's may be sending to its queue.
    java.lang.reflect.Field manager = UploadManager.class.getDeclaredField("sInstance");
    manager.setAccessible(true);
    // The field is static, so set takes a null target; clearing it must come before getInstance
    // below.
    manager.set(null, null);
    application = RuntimeEnvironment.getApplication();
    FbInjector injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(
            PhotosUploadModule.class, PhotosUploadServiceHandlerTest.QuietToastModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.FB4A, IntendedAudience.DEVELOPMENT,
            SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
    // With the singleton cleared, getInstance creates a manager from this injector instead of
    // returning one left by another test class.
    uploads = UploadManager.getInstance(injector);
  }

  /**
   * Polls up to 500 rounds of 10 ms, about 5 seconds, draining the main looper each round so
   * callbacks posted to it run. The final assertion fails with the last status seen if the wait
   * runs out.
   */
  private void awaitStatus(UploadOperation upload, String status) throws Exception {
    for (int i = 0; i < 500 && !status.equals(uploads.getUploadStatus(upload)); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(status, uploads.getUploadStatus(upload));
  }

  @Test
  public void failedUploadsNotificationOffersToTryAgain() throws Exception {
    // Offline, the upload fails at once instead of waiting to try again.
    shadowOf((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE))
        .setActiveNetworkInfo(null);
    // The file path under the cache dir is never written here; the user id is "42", the same id
    // the other upload tests use.
    UploadOperation upload = UploadOperationFactory.getInstance(FbInjector.get(application))
        .createProfilePicUploadOperation(new ViewerContext("42", "token"),
            new File(application.getCacheDir(), "gone.jpg").getPath(), "session1");
    uploads.startUpload(upload);
    awaitStatus(upload, UploadManager.STATUS_FAILED);
    // get(0) takes the first notification posted; the failure is expected to be the only one.
    Notification failed = shadowOf((NotificationManager)
        application.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
    // The intent saved in the notification's PendingIntent starts the activity as a tap on the
    // notification would.
    Intent tap = shadowOf(failed.contentIntent).getSavedIntent();

    UploadDialogsActivity dialogs =
        Robolectric.buildActivity(UploadDialogsActivity.class, tap).setup().get();
    // The activity shows its failure dialog during setup, so it is the latest dialog by the time
    // this line runs.
    AlertDialog failure = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(application.getString(R.string.upload_dialog_try_again_button),
        failure.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    failure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Runs the work the click posted to the main thread before the checks.
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(dialogs.isFinishing());
    // Still offline, the second attempt ends failed just like the first.
    awaitStatus(upload, UploadManager.STATUS_FAILED);
    // One entry, not two: the retried upload is the same operation, not a second copy in the list.
    assertEquals(1, uploads.getFailedUploads().size());
    assertEquals(1, uploads.getFailedUploads().get(0).getCounters().getRetryCount());
  }
}
