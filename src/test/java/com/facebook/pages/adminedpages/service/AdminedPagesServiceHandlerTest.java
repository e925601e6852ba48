/*
 * Builds an injector from SignedInModule and AdminedPagesModule after pointing the app's server
 * URL at a StandInServerProcess that answers the admined-pages GraphQL query and the fql.query
 * method. The test runs AdminedPagesPrefetchBackgroundTask and idles the main looper until its
 * future is done. It then saves and empties the server's request log and starts
 * FETCH_ADMINED_PAGES through BlueServiceOperationFactory. The result list must hold the
 * prefetched pages at index 0 and the tokens at index 1, and that second fetch must send no fql
 * request.
 */
package com.facebook.pages.adminedpages.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.build.SignatureType;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.database.userchecker.DbUserCheckerModule;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.module.LoggedInUserModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.pages.adminedpages.AdminedPagesModule;
import com.facebook.pages.adminedpages.backgroundtasks.AdminedPagesPrefetchBackgroundTask;
import com.facebook.pages.adminedpages.protocol.AdminedPagesPrefetchMethod$Result;
import com.facebook.pages.adminedpages.protocol.PagesAccessTokenPrefetchMethod$Result;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The background prefetch of the pages the user admins goes through the queue AdminedPagesModule
 * registers: the pages and their access tokens come from the server and are kept, and a later
 * fetch of all pages is answered from what was kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdminedPagesServiceHandlerTest {
  /**
   * Created inside the test and stopped by stopStandIn after it.
   */
  private StandInServerProcess standIn;

  /** The signed-in user and the databases' user check, which other app modules bind. */
  public static class SignedInModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      installModule(LoggedInUserModule.class);
      installModule(DbUserCheckerModule.class);
      // Binds the signed-in User to a provider that returns null.
      bind(User.class).annotatedWith(LoggedInUser.class).toProvider(() -> null);
    }
  }

  @After
  public void stopStandIn() {
    standIn.stop();
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
  }

  @Test
  public void prefetchedPagesAndTokensAreKeptForTheNextFetch() throws Exception {
    standIn = new StandInServerProcess();
    // Set before the injector is created, so the modules' requests go to this server.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
    standIn.send("PUT", "/graphql/AdminedPagesPrefetchQuery", "{\"viewer\":{\"admined_pages\":"
        + "{\"count\":2,\"nodes\":[{\"id\":\"p1\",\"name\":\"Cafe\"},{\"name\":\"no id\"}]}}}");
    standIn.send("PUT", "/method/fql.query",
        "{\"data\":[{\"page_id\":\"p1\",\"access_token\":\"tok-1\"}]}");
    Application application = RuntimeEnvironment.getApplication();
    FbInjector injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(SignedInModule.class, AdminedPagesModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.FB4A, IntendedAudience.DEVELOPMENT,
            SignatureType.DEBUG, false)),
        new FbApplicationModule(application));

    ListenableFuture<?> prefetch =
        injector.getInstance(AdminedPagesPrefetchBackgroundTask.class).execute();
    // Up to 500 rounds: idle runs main-looper work the task posts, and the 10 ms sleep lets
    // background threads progress.
    for (int i = 0; i < 500 && !prefetch.isDone(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    // get() rethrows a failed prefetch as an ExecutionException, so the test fails here rather
    // than at the assertions.
    prefetch.get();
    // The prefetch's requests are saved as the message of the last assertion, then cleared so the
    // log afterward holds only the fetch's requests.
    String sent = standIn.send("GET", "/_requests", null);
    standIn.send("DELETE", "/_requests", null);

    // The fetch waits at most 10 seconds and throws TimeoutException past that.
    List<?> kept = (List<?>) BlueServiceOperationFactory.getInstance(injector)
        .newInstance(AdminedPagesServiceHandler.FETCH_ADMINED_PAGES, new Bundle())
        .start().get(10, TimeUnit.SECONDS).getResultData();

    // Of the two page nodes served, only one has an id, and exactly one node is expected in the
    // kept result.
    assertEquals(1, ((AdminedPagesPrefetchMethod$Result) kept.get(0)).getAdminedPages().get()
        .getNodes().size());
    assertEquals("tok-1",
        ((PagesAccessTokenPrefetchMethod$Result) kept.get(1)).getAccessTokens().get("p1"));
    // With the log cleared after the prefetch, no fql request here means the tokens came from what
    // the prefetch kept.
    assertFalse(sent, standIn.send("GET", "/_requests", null).contains("fql"));
  }
}
