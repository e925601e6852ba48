/*
 * Each test starts its own StandInServerProcess, points the HTTP server URL property at it, and
 * builds an injector. The injector comes from SignedOutModule, PlatformModule, a fixed app type
 * and the application. run starts an operation by type and bundle through
 * BlueServiceOperationFactory and waits for its result. The first two tests send the server a body
 * and check the operation's result against it. The third sets up PlatformProviderBase under the
 * app's provider authority and queries it directly, without the injector.
 */
package com.facebook.platform.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.component.AuthComponent;
import com.facebook.base.app.FbApplicationModule;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.common.build.SignatureType;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.platform.common.provider.PlatformProviderBase;
import com.facebook.platform.server.handler.GetAppNameOperation;
import com.facebook.platform.server.handler.GetAppPermissionsOperation;
import com.facebook.platform.server.protocol.GetAppNameMethod$Params;
import com.facebook.platform.server.protocol.GetAppPermissionsMethod$Params;
import com.facebook.platform.server.protocol.GetAppPermissionsMethod$Result;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The operations PlatformModule registers on the platform queue ask the stand-in server for an
 * app's name and granted permissions; the platform provider answers the versions query.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlatformModuleTest {
  /** What other app modules bind: no signed-in user. */
  public static class SignedOutModule extends AbstractLibraryModule {
    /**
     * Binds the logged-in User and the AuthComponent to providers that return null, so the
     * injector has no signed-in user.
     */
    @Override
    protected void configure() {
      bind(User.class).annotatedWith(LoggedInUser.class).toProvider(() -> null);
      bind(AuthComponent.class).toProvider(() -> null);
    }
  }

  private StandInServerProcess standIn;
  private FbInjector injector;

  @Before
  public void setUp() throws Exception {
    standIn = new StandInServerProcess();
    // Set before the injector is built, so the operations' HTTP calls go to this test's server.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    Application application = RuntimeEnvironment.getApplication();
    injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(SignedOutModule.class, PlatformModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.FB4A, IntendedAudience.DEVELOPMENT,
            SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
  }

  @After
  public void tearDown() {
    // Stops the server and clears the property, so the next setUp starts from an unset URL.
    standIn.stop();
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
  }

  /**
   * start returns a future; get waits at most 10 seconds, and a timeout throws and fails the test.
   * The result data comes back as Object, and callers cast it.
   */
  private Object run(com.facebook.fbservice.service.OperationType type, Bundle bundle)
      throws Exception {
    return BlueServiceOperationFactory.getInstance(injector).newInstance(type, bundle)
        .start().get(10, TimeUnit.SECONDS).getResultData();
  }

  @Test
  public void theAppNameComesFromTheServer() throws Exception {
    // The app id 4242 is the path the name is read from, and it matches the id in the params
    // below.
    standIn.send("PUT", "/4242", "{\"id\":\"4242\",\"name\":\"Photo Booth\"}");
    Bundle bundle = new Bundle();
    // The app id goes in the bundle under app_name.
    bundle.putParcelable("app_name", new GetAppNameMethod$Params("4242"));

    assertEquals("Photo Booth", run(GetAppNameOperation.PLATFORM_GET_APP_NAME, bundle));
  }

  @Test
  public void onlyGrantedPermissionsAreReturned() throws Exception {
    // 1 marks a granted permission and 0 one that is not. Across the two objects, email and
    // user_photos are granted and publish_actions is not, so the expected result is email then
    // user_photos.
    standIn.send("PUT", "/me/permissions",
        "{\"data\":[{\"email\":1,\"publish_actions\":0},{\"user_photos\":1}]}");
    Bundle bundle = new Bundle();
    // The app id and the access token go in the bundle under app_info.
    bundle.putParcelable("app_info", new GetAppPermissionsMethod$Params("4242", "token"));

    GetAppPermissionsMethod$Result result = (GetAppPermissionsMethod$Result)
        run(GetAppPermissionsOperation.PLATFORM_GET_APP_PERMISSIONS, bundle);
    // publish_actions is dropped, and the granted names keep the order they had in the body.
    assertEquals(ImmutableList.of("email", "user_photos"), result.getPermissions());
  }

  @Test
  public void theProviderListsNoProtocolVersionAndRefusesOtherUris() {
    // setupContentProvider registers the provider under this authority, and the query URIs below
    // must use the same one.
    String authority = RuntimeEnvironment.getApplication().getPackageName()
        + ".provider.PlatformProvider";
    PlatformProviderBase provider =
        Robolectric.setupContentProvider(PlatformProviderBase.class, authority);
    // The versions path answers with a cursor.
    Cursor versions = provider.query(
        Uri.parse("content://" + authority + "/versions"), null, null, null, null);
    // Zero rows, but the cursor still has one column, named version.
    assertEquals(0, versions.getCount());
    assertEquals("version", versions.getColumnName(0));
    versions.close();
    // Any other path, here apps, makes query throw IllegalArgumentException; fail runs only if it
    // returns normally.
    try {
      provider.query(Uri.parse("content://" + authority + "/apps"), null, null, null, null);
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }
}
