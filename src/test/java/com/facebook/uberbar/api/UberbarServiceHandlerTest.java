/*
 * Runs the uberbar fetch end to end. The injector binds the method runner to a local server from
 * StandInServerProcess, the uberbar module and its initializer set up the service, and a
 * FETCH_UBERBAR_RESULT operation started with a params bundle is awaited for up to ten seconds.
 * The server is first given a search answer with a user, a page, a group and a user without an id.
 * Only the user and page come back. The server's request record then shows the path and query
 * parameters that were sent.
 */
package com.facebook.uberbar.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Bundle;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.ipc.data.uberbar.UberbarResult;
import com.facebook.uberbar.module.UberbarModule;
import com.facebook.uberbar.module.UberbarServicesInitializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The search bar's query reaches the server and the people and pages found come back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UberbarServiceHandlerTest {
  /**
   * Static so the module, which the injector builds by class, can reach the server. The test
   * assigns it before creating the injector.
   */
  static StandInServerProcess standIn;

  /** The operation queues, and the API method runner sending to the stand-in. */
  public static class StandInRunnerModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      installModule(BlueServiceOperationModule.class);
      // The method runner comes from the server object, so API calls made through the injector go
      // to that server.
      bind(SingleMethodRunnerImpl.class).toInstance(standIn.newMethodRunner(new ObjectMapper()));
    }
  }

  @After
  public void stopStandIn() {
    // Runs after each test whatever its outcome, so the server started inside the test is stopped.
    standIn.stop();
  }

  @Test
  @SuppressWarnings("unchecked")
  public void peopleAndPagesFoundForTheQueryComeBackWithTheirPictures() throws Exception {
    standIn = new StandInServerProcess();
    // The answer holds a user with a picture, a page without one, a group, and a user with no id.
    // The two-result assertion shows the group and the id-less entry are both dropped.
    standIn.send("PUT", "/search", "{\"data\":["
        + "{\"id\":\"4\",\"name\":\"Ann Lee\",\"type\":\"user\","
        + "\"picture\":{\"data\":{\"url\":\"http://example.com/4.png\"}}},"
        + "{\"id\":\"5\",\"name\":\"Ann's Cafe\",\"type\":\"page\"},"
        + "{\"id\":\"6\",\"name\":\"Ann's group\",\"type\":\"group\"},"
        + "{\"name\":\"no id\",\"type\":\"user\"}]}");
    FbInjector injector = FbInjectorImpl.create(RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of(StandInRunnerModule.class, UberbarModule.class));
    UberbarServicesInitializer.getInstance(injector).init();
    Bundle bundle = new Bundle();
    // Params: query "Ann", limit 10, user then page types, photo size 80.
    bundle.putParcelable(FetchUberbarResultParams.PARAMS_KEY, new FetchUberbarResultParams(
        "Ann", 10, ImmutableList.of(UberbarResult.Type.USER, UberbarResult.Type.PAGE), 80));

    // start returns a future. get with a 10 s limit blocks the test thread and throws
    // TimeoutException if no result arrives. The unchecked cast of the result data is why the
    // method suppresses the warning.
    List<UberbarResult> found = (List<UberbarResult>) BlueServiceOperationFactory
        .getInstance(injector).newInstance(UberbarServiceHandler.FETCH_UBERBAR_RESULT, bundle)
        .start().get(10, TimeUnit.SECONDS).getResultData();

    assertEquals(2, found.size());
    assertEquals(UberbarResult.Type.USER, found.get(0).getType());
    assertEquals(4L, found.get(0).getFbid());
    assertEquals("Ann Lee", found.get(0).getName());
    assertEquals("http://example.com/4.png", found.get(0).getPhotoUri());
    assertEquals(UberbarResult.Type.PAGE, found.get(1).getType());
    assertNull(found.get(1).getPhotoUri());
    // Index 1 is taken from the recorded requests, so the search call is expected as the second
    // entry.
    JsonNode sent = new ObjectMapper().readTree(standIn.send("GET", "/_requests", null)).get(1);
    assertEquals("search", sent.get("path").asText());
    assertEquals("Ann", sent.get("params").get("q").asText());
    // The types arrive as "user,page", the same joining the method test checks on the built
    // request.
    assertEquals("user,page", sent.get("params").get("type").asText());
  }
}
