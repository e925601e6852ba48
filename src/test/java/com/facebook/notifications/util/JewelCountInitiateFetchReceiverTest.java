/*
 * Checks JewelCountInitiateFetchReceiver against a StandInServerProcess started once for the
 * class. Each setUp clears what the server keeps at /7/jewel_counts and its request log. It builds
 * a NotificationsServiceHandler that reaches the server through a method runner and has the ID
 * "7", and binds it as the NotificationsQueue handler. It then wires the receiver to a
 * JewelCountFetcher that writes into fresh JewelCounters. Tests fire an intent, wait in receive
 * until the server has logged the GET, and compare the counters' map; jewelCountRequests counts
 * those GETs from the log.
 */
package com.facebook.notifications.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.facebook.common.json.FbObjectMapper;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.notifications.protocol.FetchGraphQLNotificationsMethod;
import com.facebook.notifications.protocol.FetchJewelCountsMethod;
import com.facebook.notifications.protocol.FetchNotificationSeenStatesMethod;
import com.facebook.notifications.protocol.GetNotificationsSettingsMethod;
import com.facebook.notifications.protocol.GraphNotificationsChangeSeenStateMethod;
import com.facebook.notifications.protocol.NotificationsChangeSettingsMethod;
import com.facebook.notifications.protocol.NotificationsQueue;
import com.facebook.notifications.protocol.NotificationsServiceHandler;
import com.facebook.notifications.server.OperationTypes;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Told to, the receiver fetches the logged-in user's jewel counts through the notifications queue
 * and the counters take them (a negative count reads 0); another action fetches nothing, and a
 * failed fetch leaves the counts as they were.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JewelCountInitiateFetchReceiverTest {
  private static StandInServerProcess standIn;
  /**
   * Static because the injector builds NotificationsQueueModule from its class, and the module can
   * reach the handler only through this field; setUp must assign it before creating the injector.
   */
  static NotificationsServiceHandler serviceHandler;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
  }

  @AfterClass
  public static void stopStandIn() {
    // Null when the constructor in startStandIn threw before assigning the field.
    if (standIn != null) {
      standIn.stop();
    }
  }

  /** The notifications queue as NotificationsModule routes the jewel counts fetch to it. */
  public static class NotificationsQueueModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      installModule(BlueServiceOperationModule.class);
      // toInstance reads serviceHandler when configure runs, so the injector has to be created
      // after setUp assigns the field.
      bind(BlueServiceHandler.class).annotatedWith(NotificationsQueue.class)
          .toInstance(serviceHandler);
    }

    @Override
    public void onInjectorReady(FbInjector injector) {
      // Runs once the injector is ready; FETCH_JEWEL_COUNTS operations are routed to the
      // NotificationsQueue handler bound above.
      BlueServiceRegistry.getInstance(injector)
          .register(OperationTypes.FETCH_JEWEL_COUNTS, NotificationsQueue.class);
    }
  }

  private final ObjectMapper objectMapper = new ObjectMapper();
  private Application application;
  private JewelCounters counters;
  private JewelCountInitiateFetchReceiver receiver;

  @Before
  public void setUp() throws Exception {
    try {
      standIn.send("DELETE", "/7/jewel_counts", null);
    } catch (IOException nothingKept) {
      // No counts were kept by an earlier test.
    }
    // An empty request log makes jewelCountRequests count only this test's requests.
    standIn.send("DELETE", "/_requests", null);
    // The last argument yields "7", the ID whose counts the server keeps at /7/jewel_counts.
    serviceHandler = new NotificationsServiceHandler(
        standIn.newMethodRunner(objectMapper),
        new FetchGraphQLNotificationsMethod(new FbObjectMapper(new JsonFactory())),
        new FetchJewelCountsMethod(),
        new FetchNotificationSeenStatesMethod(),
        new GetNotificationsSettingsMethod(),
        new GraphNotificationsChangeSeenStateMethod(),
        new NotificationsChangeSettingsMethod(),
        () -> "7");
    application = RuntimeEnvironment.getApplication();
    FbInjector injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(NotificationsQueueModule.class));
    // The test keeps this counters object and JewelCountHelper writes into the same one, so
    // getCounts shows what the fetch stored.
    counters = new JewelCounters();
    receiver = new JewelCountInitiateFetchReceiver();
    receiver.injectDependencies(new JewelCountFetcher(
        BlueServiceOperationFactory.getInstance(injector), new JewelCountHelper(counters)));
  }

  private int jewelCountRequests() throws Exception {
    int count = 0;
    // The log records paths without a leading slash, so "7/jewel_counts" matches the request the
    // app sent for /7/jewel_counts.
    for (JsonNode request : objectMapper.readTree(standIn.send("GET", "/_requests", null))) {
      if ("7/jewel_counts".equals(request.get("path").asText())
          && "GET".equals(request.get("method").asText())) {
        count++;
      }
    }
    return count;
  }

  private void receive(String action) throws Exception {
    receiver.onReceive(application, new Intent(action));
    // Polls for up to 300 rounds of about 10 ms, draining the main looper each round, until the
    // GET shows in the log; it doesn't fail if none arrives.
    for (int i = 0; i < 300 && jewelCountRequests() == 0; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    // A further 200 ms and one more drain give the response time to return and reach the counters
    // before the assertions.
    Thread.sleep(200);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void countsOfTheLoggedInUserAreFetchedIntoTheCounters() throws Exception {
    standIn.send("PUT", "/7/jewel_counts", "{\"notifications\":4,\"friend_requests\":-2}");

    receive(JewelCountInitiateFetchReceiver.ACTION_INITIATE_FETCH);

    // Worked example: the stored notifications count of 4 is kept, and the friend_requests count
    // of -2 reads as 0.
    assertEquals(ImmutableMap.of("notifications", 4, "friend_requests", 0), counters.getCounts());
  }

  @Test
  public void otherActionOrFailedFetchLeavesTheCounts() throws Exception {
    counters.setCount("notifications", 3);

    // An action other than ACTION_INITIATE_FETCH; after 100 ms the log must still hold no GET.
    receiver.onReceive(application, new Intent("com.facebook.notifications.OTHER"));
    Thread.sleep(100);
    assertEquals(0, jewelCountRequests());

    // Nothing kept at 7/jewel_counts: the server answers with an error.
    receive(JewelCountInitiateFetchReceiver.ACTION_INITIATE_FETCH);
    // One GET was sent, but the error answer leaves the earlier map of notifications set to 3 as
    // it was.
    assertEquals(1, jewelCountRequests());
    assertEquals(ImmutableMap.of("notifications", 3), counters.getCounts());
  }
}
