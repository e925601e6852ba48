/*
 * Before each test the UploadManager singleton is cleared; after it, the server process is stopped
 * and the URL property removed. The test starts the server, points the HTTP config at it and
 * builds an injector with PhotosUploadModule and a logger that drops toasts. It writes a small PNG
 * and passes its path to ProfilePicUploadHandler as a crop result. It then polls the server's
 * request log until a "me/picture" call appears, and checks that the profile picture refers to the
 * uploaded photo.
 */
package com.facebook.photos.upload.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.base.app.FbApplicationModule;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.common.build.SignatureType;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.photos.upload.manager.UploadManager;
import com.facebook.photos.upload.module.PhotosUploadModule;
import com.facebook.timeline.profilepiccoverphotoupload.ProfilePicUploadHandler;
import com.facebook.ui.toaster.ToastLogger;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Bytes;
import java.io.File;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A cropped profile picture goes through the upload queue that PhotosUploadModule registers: the
 * photo is sent to the viewer's photos unpublished, then made the profile picture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotosUploadServiceHandlerTest {
  /**
   * Created inside the test and stopped in stopStandIn after it.
   */
  private StandInServerProcess standIn;

  /** A toast logger that logs nowhere. */
  public static class QuietToastModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      // The event callback ignores every event; the second argument is null.
      bind(ToastLogger.class).toInstance(new ToastLogger(event -> { }, null));
    }
  }

  @Before
  public void forgetTheUploadManagerOfEarlierTests() throws Exception {
    // The upload manager is a process singleton: another test class's may be sending to its queue.
    java.lang.reflect.Field manager = UploadManager.class.getDeclaredField("sInstance");
    manager.setAccessible(true);
    // Same reset as in UploadDialogsActivityTest: it makes getInstance build a manager from this
    // test's injector.
    manager.set(null, null);
  }

  @After
  public void stopStandIn() {
    standIn.stop();
    // Removed so that later tests do not send requests to a server that has stopped.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
  }

  @Test
  public void croppedPictureIsSentThenMadeTheProfilePicture() throws Exception {
    standIn = new StandInServerProcess();
    // Set before the injector is built and the upload starts, so the upload's requests go to this
    // server.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    FbInjector injector = FbInjectorImpl.create(RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of(PhotosUploadModule.class, QuietToastModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.FB4A, IntendedAudience.DEVELOPMENT,
            SignatureType.DEBUG, false)),
        new FbApplicationModule(RuntimeEnvironment.getApplication()));
    // A temporary PNG file; the crop result hands over its path.
    File photo = File.createTempFile("profile", ".png");
    // The stand-in reads a body as a form, so the photo's bytes hold no '%'.
    byte[] jpeg = null;
    // Tries grey levels 0 to 255 and stops at the first PNG whose bytes contain no '%'. If all 256
    // contain one, the last image is written anyway.
    for (int grey = 0; grey < 256 && (jpeg == null || Bytes.contains(jpeg, (byte) '%')); grey++) {
      // A 64 by 48 bitmap, filled with one grey and compressed to PNG at quality 100.
      Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
      bitmap.eraseColor(Color.rgb(grey, grey, grey));
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      jpeg = out.toByteArray();
    }
    Files.write(photo.toPath(), jpeg);
    Bundle cropResult = new Bundle();
    // The handler reads the cropped file's path under this key.
    cropResult.putString("image_crop_file_extra", photo.getPath());

    // Viewer "42" makes the photo upload go to the "42/photos" path checked below.
    ProfilePicUploadHandler.getInstance(injector)
        .handleCropResult(cropResult, new ViewerContext("42", "token"));

    String requests = "";
    // Up to 1000 rounds: idle the main looper, wait 10 ms, then fetch the request log again until
    // it holds the "me/picture" call.
    for (int i = 0; i < 1000 && !requests.contains("me/picture"); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
      requests = standIn.send("GET", "/_requests", null);
    }
    // Both calls reached the server: the unpublished photo upload, then the profile picture
    // request.
    assertTrue(requests.contains("\"path\":\"42/photos\""));
    assertTrue(requests.contains("\"path\":\"me/picture\""));
    // The first photo's id under /42/photos must equal the "photo" field of the first /me/picture
    // entry, so the picture set is the photo just uploaded.
    assertEquals(new org.json.JSONObject(standIn.send("GET", "/42/photos", null))
        .getJSONArray("data").getJSONObject(0).getString("id"),
        new org.json.JSONObject(standIn.send("GET", "/me/picture", null))
        .getJSONArray("data").getJSONObject(0).getString("photo"));
  }
}
