/*
 * Runs PHOTO_DOWNLOAD and VIDEO_DOWNLOAD operations through the BlueServiceOperationFactory of an
 * injector built from BlueServiceOperationModule and MessagesServiceModule. The queue and the
 * handler are therefore the ones those modules bind. The download helper puts the media URI in a
 * Bundle under PARAM_URI, starts the operation, waits for its result URI and turns that into a
 * File. A photo comes from a file in the cache directory and a video from a URL that
 * StandInServerProcess serves. A missing file is expected to end in an ExecutionException with
 * nothing written.
 */
package com.facebook.orca.media.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.build.SignatureType;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.orca.server.module.MessagesServiceModule;
import com.google.common.collect.ImmutableList;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Saving a message's photo or video through the download queue MessagesServiceModule registers:
 * a photo lands in the public pictures folder, a video from the web in the movies folder, each
 * with its bytes, and media whose data can't be read fails and saves nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaDownloadServiceHandlerTest {
  /**
   * Set anew in setUp before each test.
   */
  private Application application;
  private BlueServiceOperationFactory operations;

  @Before
  public void setUp() {
    application = RuntimeEnvironment.getApplication();
    // Besides the two module classes, the injector gets an FbAppTypeModule for a development,
    // debug-signed app and an FbApplicationModule for the Robolectric application.
    operations = BlueServiceOperationFactory.getInstance(FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(
            BlueServiceOperationModule.class, MessagesServiceModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.MESSENGER,
            IntendedAudience.DEVELOPMENT, SignatureType.DEBUG, false)),
        new FbApplicationModule(application)));
  }

  /**
   * Blocks on the future for at most ten seconds. A failed operation throws ExecutionException
   * here, and one that takes too long throws TimeoutException. Otherwise the saved file comes from
   * the path of the URI the handler returns.
   */
  private File download(OperationType type, Uri uri) throws Exception {
    Bundle bundle = new Bundle();
    bundle.putParcelable(MediaDownloadServiceHandler.PARAM_URI, uri);
    Uri saved = (Uri) operations.newInstance(type, bundle).start().get(10, TimeUnit.SECONDS)
        .getResultData();
    return new File(saved.getPath());
  }

  @Test
  public void photoAndWebVideoAreSavedToTheirPublicFolders() throws Exception {
    // Three known bytes in a file named beach.jpg. The saved copy must keep both the file name and
    // the bytes.
    File photo = new File(application.getCacheDir(), "beach.jpg");
    Files.write(photo.toPath(), new byte[] {7, 8, 9});
    File savedPhoto = download(MediaDownloadServiceHandler.PHOTO_DOWNLOAD, Uri.fromFile(photo));
    assertEquals(new File(Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_PICTURES), "beach.jpg"), savedPhoto);
    assertArrayEquals(new byte[] {7, 8, 9}, Files.readAllBytes(savedPhoto.toPath()));

    // The server process is stopped in the finally block even when an assertion fails, so it does
    // not outlive the test.
    StandInServerProcess standIn = new StandInServerProcess();
    try {
      // The PUT body is stored under this path, and the video download then reads it from the
      // server's URL.
      standIn.send("PUT", "/videos/clip.mp4", "{\"frames\":3}");
      File savedVideo = download(MediaDownloadServiceHandler.VIDEO_DOWNLOAD,
          Uri.parse(standIn.getUrl() + "/videos/clip.mp4"));
      assertEquals(new File(Environment.getExternalStoragePublicDirectory(
          Environment.DIRECTORY_MOVIES), "clip.mp4"), savedVideo);
      // The saved bytes are decoded as UTF-8 and compared with the body that was put, so the file
      // must hold exactly what the server sent.
      assertEquals("{\"frames\":3}", new String(Files.readAllBytes(savedVideo.toPath()), "UTF-8"));
    } finally {
      standIn.stop();
    }
  }

  @Test
  public void mediaWithoutDataFailsAndSavesNothing() throws Exception {
    try {
      // gone.jpg is never written, so the handler finds no data behind this URI.
      download(MediaDownloadServiceHandler.PHOTO_DOWNLOAD,
          Uri.fromFile(new File(application.getCacheDir(), "gone.jpg")));
      fail("a photo without data was saved");
    } catch (ExecutionException expected) {
      // The queue fails the operation with the handler's exception.
    }
    // The check runs after the failure, so even a partly written file would count as a save.
    assertFalse(new File(Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_PICTURES), "gone.jpg").exists());
  }
}
