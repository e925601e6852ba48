/*
 * Runs the save core profile info operation through the app's own injector and
 * BlueServiceOperationFactory, with the app's HTTP traffic sent to a StandInServerProcess named by
 * a system property. The test waits for the operation to finish, then reads /me back from that
 * server to check the saved city.
 */
package com.facebook.identitygrowth.coreprofileinfo;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Lists;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Saving core profile info in the app runs on the queue that IdentityGrowthModule routes it to,
 * and the entry reaches the server under its section.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveCoreProfileInfoQueueTest {
  private static StandInServerProcess standIn;

  /** Before the app starts, so its requests go to the stand-in. */
  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    // The server URL goes into the property that PlatformAppHttpConfig reads.
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // Cleared so later test classes in the same JVM do not send requests to this process after it
    // has been destroyed.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void savedCityReachesTheServer() throws Exception {
    FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());
    Bundle bundle = new Bundle();
    // The bundle key must match the one the handler reads, here the same one used in
    // SaveCoreProfileInfoServiceHandlerTest.
    bundle.putParcelableArrayList("saveCoreProfileInfoParams", Lists.newArrayList(
        new SaveSectionProfileInfoParams("current_city", "201", "EVERYONE", "nux")));

    // get waits up to 10 seconds for the queued operation and throws TimeoutException if it has
    // not finished.
    BlueServiceOperationFactory.getInstance(injector)
        .newInstance(SaveCoreProfileInfoServiceHandler.operationType, bundle)
        .start().get(10, TimeUnit.SECONDS);

    ObjectMapper mapper = new ObjectMapper();
    JsonNode me = mapper.readTree(standIn.send("GET", "/me", null));
    // The server holds current_city as a JSON string, so it is parsed a second time to reach its
    // id.
    JsonNode city = mapper.readTree(me.get("current_city").asText());
    assertEquals("201", city.get("id").asText());
  }
}
