package com.facebook.common.pagesprotocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Bundle;

import com.facebook.analytics.CurationMechanism;
import com.facebook.analytics.CurationSurface;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.http.protocol.ApiException;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Deleting a page review goes through the page reviews queue that PagesProtocolModule registers
 * and deletes the viewer's review of that page on the server, telling it where and how the viewer
 * deleted it; a review the server doesn't hold fails the operation with the server's error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PagesReviewServiceHandlerTest {
  /**
   * Shared by all tests and stopped once after them; it is static because the runner bound into
   * each injector comes from it.
   */
  private static StandInServerProcess standIn;
  /**
   * Static and package-visible so StandInRunnerModule, which the injector builds by class, can
   * bind this same runner.
   */
  static SingleMethodRunner runner;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    runner = standIn.newMethodRunner(new ObjectMapper());
  }

  @AfterClass
  public static void stopStandIn() {
    // Null if the constructor in startStandIn threw, in which case there is nothing to stop.
    if (standIn != null) {
      standIn.stop();
    }
  }

  /** The operation queues, and the API method runner sending to the stand-in. */
  public static class StandInRunnerModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      installModule(BlueServiceOperationModule.class);
      bind(SingleMethodRunner.class).toInstance(runner);
    }
  }

  private final ObjectMapper objectMapper = new ObjectMapper();
  private BlueServiceOperationFactory operationFactory;

  @Before
  public void setUp() throws Exception {
    standIn.send("DELETE", "/_requests", null);
    FbInjector injector = FbInjectorImpl.create(RuntimeEnvironment.getApplication(),
        ImmutableList.<Class<? extends Module>>of(
            StandInRunnerModule.class, PagesProtocolModule.class));
    operationFactory = BlueServiceOperationFactory.getInstance(injector);
  }

  private BlueServiceOperationFactory.Operation deleteOperation(String pageId) {
    Bundle bundle = new Bundle();
    // The mechanism and surface set here are what the first test expects to find, lowercased,
    // among the request's parameters.
    bundle.putParcelable(PagesReviewServiceHandler.PARAM_DELETE_REVIEW, new DeletePageReviewParams(
        pageId, CurationMechanism.EDIT_MENU, CurationSurface.NATIVE_STORY_PERMALINK));
    // Only creates the operation; it runs when the caller calls start().
    return operationFactory.newInstance(PagesReviewServiceHandler.DELETE_PAGE_REVIEW, bundle);
  }

  @Test
  public void reviewOfThePageIsDeletedOnTheServer() throws Exception {
    // Seeds a review at the path the delete targets, so the server holds one to delete.
    standIn.send("PUT", "/42/reviews", "{\"rating\":4,\"text\":\"good\"}");

    // Waits at most ten seconds, so a stuck queue fails the test with a timeout instead of
    // blocking it.
    OperationResult result = deleteOperation("42").start().get(10, TimeUnit.SECONDS);

    assertTrue(result.isSuccess());
    JsonNode sent = null;
    // The last logged request whose path is 42/reviews is kept; logged paths have no leading
    // slash. If none matches, sent stays null and the next line fails with a NullPointerException.
    for (JsonNode request : objectMapper.readTree(standIn.send("GET", "/_requests", null))) {
      if ("42/reviews".equals(request.get("path").asText())) {
        sent = request;
      }
    }
    assertEquals("DELETE", sent.get("method").asText());
    // Enum values go out as lowercase names: EDIT_MENU is sent as edit_menu.
    assertEquals("edit_menu", sent.get("params").get("curation_mechanism").asText());
    assertEquals("native_story_permalink", sent.get("params").get("curation_surface").asText());
    try {
      standIn.send("GET", "/42/reviews", null);
      fail("the review is still on the server");
    } catch (java.io.IOException expected) {
      // 404: nothing kept there any more.
    }
  }

  @Test
  public void reviewTheServerDoesNotHoldFailsTheOperation() throws Exception {
    try {
      // Nothing was seeded for page 43, so the server rejects the delete.
      deleteOperation("43").start().get(10, TimeUnit.SECONDS);
      fail("the delete succeeded");
    } catch (ExecutionException e) {
      // The future wraps the failure: its cause is a ServiceException whose result holds the
      // ApiException. The message arguments print the actual throwable if a type check fails.
      assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof ServiceException);
      Throwable serverError = ((ServiceException) e.getCause()).getResult().getErrorThrowable();
      assertTrue(String.valueOf(serverError), serverError instanceof ApiException);
    }
  }
}
