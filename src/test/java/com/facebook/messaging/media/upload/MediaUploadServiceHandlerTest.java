/*
 * Builds a real FbInjector from SignedInModule, MediaUploadModule and the app type and application
 * modules. A system property points the HTTP config at a local standIn server, and MEDIA_UPLOAD
 * runs through BlueServiceOperationFactory. The server's /_requests listing then shows what was
 * sent: the upload path carries the returned id, and a second upload of a content Uri with no data
 * fails without adding a request.
 */
package com.facebook.messaging.media.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.component.AuthComponent;
import com.facebook.auth.module.LoggedInUserModule;
import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.build.SignatureType;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.ui.media.attachments.MediaResource;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The media of a message goes through the upload queue MediaUploadModule registers: a file on the
 * device is sent to its resumable upload path and its id on the server comes back; media whose
 * data can't be found fails before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaUploadServiceHandlerTest {
  private StandInServerProcess standIn;

  /** The signed-in user and the sign-in component, which other app modules bind. */
  public static class SignedInModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      installModule(LoggedInUserModule.class);
      // The logged-in User and the AuthComponent are bound to providers returning null, so modules
      // that ask for them can be built without a signed-in session.
      bind(User.class).annotatedWith(LoggedInUser.class).toProvider(() -> null);
      bind(AuthComponent.class).toProvider(() -> null);
    }
  }

  /**
   * Stops the server and clears the URL property after the test, so no later test inherits the
   * address.
   */
  @After
  public void stopStandIn() {
    standIn.stop();
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
  }

  /**
   * Starts the operation and waits up to 20 seconds. A failure inside the handler comes out of get
   * as an ExecutionException wrapping the cause.
   */
  private static Object upload(FbInjector injector, MediaResource media) throws Exception {
    Bundle bundle = new Bundle();
    bundle.putParcelable(MediaUploadOperationTypes.PARAM_MEDIA_RESOURCE, media);
    return BlueServiceOperationFactory.getInstance(injector)
        .newInstance(MediaUploadOperationTypes.MEDIA_UPLOAD, bundle)
        .start().get(20, TimeUnit.SECONDS).getResultData();
  }

  @Test
  public void aFileIsSentAndItsServerIdComesBackWhileMissingDataFails() throws Exception {
    standIn = new StandInServerProcess();
    // Set before the injector is created, so the HTTP config built from it sees standIn's URL.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    Application application = RuntimeEnvironment.getApplication();
    FbInjector injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(SignedInModule.class, MediaUploadModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.FB4A, IntendedAudience.DEVELOPMENT,
            SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
    File file = new File(application.getCacheDir(), "voice.mp4");
    // Four bytes are enough, since only the path and the returned id are checked, not the content.
    Files.write(file.toPath(), new byte[] {1, 2, 3, 4});

    Object fbid = upload(injector, MediaResource.builder().setUri(Uri.fromFile(file))
        .setType(MediaResource.Type.AUDIO).setMimeType("audio/mp4").build());

    // standIn answers GET /_requests with a JSON array of the requests it has received; the first
    // entry is the upload.
    JsonNode sent = new ObjectMapper().readTree(standIn.send("GET", "/_requests", null)).get(0);
    // The path doubles as the failure message. For example, a path up/abc must return the id abc,
    // the part after the three characters of up/.
    assertTrue(sent.get("path").asText(), sent.get("path").asText().startsWith("up/"));
    assertEquals(sent.get("path").asText().substring(3), fbid);

    // This content Uri resolves to no data in the test application, so the operation fails with
    // FileNotFoundException as its cause.
    try {
      upload(injector, MediaResource.builder().setUri(Uri.parse("content://media/none/7"))
          .setType(MediaResource.Type.AUDIO).setMimeType("audio/mp4").build());
      throw new AssertionError("media without data was sent");
    } catch (ExecutionException e) {
      assertTrue(String.valueOf(e.getCause()),
          String.valueOf(e.getCause()).contains(FileNotFoundException.class.getSimpleName()));
    }
    // Still one request recorded, so the failed upload never reached the server.
    assertEquals(1, new ObjectMapper().readTree(standIn.send("GET", "/_requests", null)).size());
  }
}
