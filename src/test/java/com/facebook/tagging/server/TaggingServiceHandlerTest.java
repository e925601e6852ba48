/*
 * Runs the group members search through the real operation queues. An injector built from
 * StandInRunnerModule and TaggingModule supplies the operation factory that GroupMembersSupplier
 * uses, and the runners that module binds send to a StandInServerProcess shared by all tests. Each
 * test sets a group id, fetches profiles, waits up to ten seconds on the future, then checks the
 * profiles and the recorded request, or the server error behind the failure.
 */
package com.facebook.tagging.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.http.protocol.ApiException;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.ipc.model.FacebookProfile;
import com.facebook.profilelist.GroupMembersSupplier;
import com.facebook.tagging.TaggingModule;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import java.util.List;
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

/** Tagging people of a group lists the group's members the server finds by name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaggingServiceHandlerTest {
  private static StandInServerProcess standIn;
  /**
   * Static and set before any injector exists, because the module's configure reads it when the
   * injector builds the module, not the test.
   */
  static SingleMethodRunner runner;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    runner = standIn.newMethodRunner(new ObjectMapper());
  }

  @AfterClass
  public static void stopStandIn() {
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
      bind(ApiMethodRunnerImpl.class).toInstance(new ApiMethodRunnerImpl(runner));
    }
  }

  private GroupMembersSupplier members;

  @Before
  public void setUp() throws Exception {
    // Clears earlier tests' requests so the index read later counts only this test's.
    standIn.send("DELETE", "/_requests", null);
    members = new GroupMembersSupplier(BlueServiceOperationFactory.getInstance(
        FbInjectorImpl.create(RuntimeEnvironment.getApplication(),
            ImmutableList.<Class<? extends Module>>of(StandInRunnerModule.class, TaggingModule.class))));
    // Group 5 matches the path /5/members that the first test gives a response.
    members.setGroupId(5L);
  }

  @Test
  public void membersOfTheGroupMatchingTheNameComeBackAsProfiles() throws Exception {
    // Three members: a full one, one without an id, and one with only an id; the result holds two,
    // so the one lacking an id is dropped.
    standIn.send("PUT", "/5/members", "{\"data\":[{\"id\":\"21\",\"name\":\"Ann\","
        + "\"pic_square\":\"http://example.com/a.png\"},{\"name\":\"no id\"},{\"id\":\"22\"}]}");

    // The name query goes out as the q param.
    List<FacebookProfile> found = members.fetchProfiles(Optional.of("An")).get(10, TimeUnit.SECONDS);

    assertEquals(2, found.size());
    assertEquals(21L, found.get(0).mId);
    assertEquals("Ann", found.get(0).mDisplayName);
    assertEquals("http://example.com/a.png", found.get(0).mImageUrl);
    assertEquals(22L, found.get(1).mId);
    // The members fetch is read by its position, index 1, in the recorded requests.
    JsonNode request = new ObjectMapper().readTree(standIn.send("GET", "/_requests", null)).get(1);
    assertEquals("5/members", request.get("path").asText());
    assertEquals("An", request.get("params").get("q").asText());
  }

  @Test
  public void groupTheServerDoesNotKnowFailsTheSearch() throws Exception {
    // No response is set for group 6, so the server answers with an error.
    members.setGroupId(6L);
    try {
      members.fetchProfiles(Optional.<String>absent()).get(10, TimeUnit.SECONDS);
      fail("the search succeeded");
    } catch (ExecutionException e) {
      // The future's ExecutionException wraps a ServiceException whose operation result carries
      // the server's error.
      Throwable serverError = ((ServiceException) e.getCause()).getResult().getErrorThrowable();
      // The message shows what came instead if the error is of another type.
      assertTrue(String.valueOf(serverError), serverError instanceof ApiException);
    }
  }
}
