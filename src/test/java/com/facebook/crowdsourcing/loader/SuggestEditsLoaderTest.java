package com.facebook.crowdsourcing.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsHeader;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLQueryScheduler;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.ui.futures.TasksManager;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The suggest-edits screen loads a page's header with the header query for that page and photo
 * size, and gets the page's fields as the server sent them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SuggestEditsLoaderTest {
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
  }

  @AfterClass
  public static void stopStandIn() {
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void headerOfThePageIsLoaded() throws Exception {
    ObjectMapper objectMapper = new ObjectMapper();
    GraphQLQueryExecutor executor = new GraphQLQueryExecutor(
        standIn.newMethodRunner(objectMapper),
        new GraphQLProtocolHelper(objectMapper),
        objectMapper,
        MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor()),
        GraphQLQueryScheduler.getInstance(null));
    SuggestEditsLoader loader = new SuggestEditsLoader(
        new FetchSuggestEditsGraphQLRequest(
            executor, MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor())),
        new TasksManager());
    // The canned reply is keyed by page id 42: the name is crowdsourceable and the photo is not.
    standIn.send("PUT", "/graphql/SuggestEditsHeaderQuery",
        "{\"42\":{\"name\":{\"is_crowdsourceable\":true},"
            + "\"photo\":{\"is_crowdsourceable\":false}}}");
    // A copy-on-write list because the callback may add from a thread other than the one polling
    // it.
    final List<SuggestEditsInterfaces$SuggestEditsHeader> loaded =
        new CopyOnWriteArrayList<SuggestEditsInterfaces$SuggestEditsHeader>();

    loader.loadHeader("42", 100, new SuggestEditsLoader$LoadSuggestEditsHeaderCallback() {
      @Override
      public void onHeaderLoaded(SuggestEditsInterfaces$SuggestEditsHeader header) {
        loaded.add(header);
      }
    });
    // Each round runs what was posted to the main looper, where the callback may be delivered,
    // then sleeps 10 ms. 1000 rounds give up after about ten seconds, and the loop stops as soon
    // as one header arrives.
    for (int i = 0; i < 1000 && loaded.isEmpty(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }

    assertEquals(1, loaded.size());
    assertTrue(loaded.get(0).getNameField().isCrowdsourceable());
    assertFalse(loaded.get(0).getPhotoField().isCrowdsourceable());
    // Keeps the last logged request whose path is graphql. If there is none, sent stays null and
    // the next assertion throws.
    JsonNode sent = null;
    for (JsonNode request : objectMapper.readTree(standIn.send("GET", "/_requests", null))) {
      if ("graphql".equals(request.get("path").asText())) {
        sent = request;
      }
    }
    assertEquals("SuggestEditsHeaderQuery", sent.get("params").get("query_name").asText());
    // query_params is logged as JSON text inside params, so it is parsed a second time. Values are
    // compared as text, so image size 100 reads as "100".
    JsonNode queryParams = objectMapper.readTree(sent.get("params").get("query_params").asText());
    assertEquals("42", queryParams.get("page_id").asText());
    assertEquals("100", queryParams.get("image_size").asText());
  }
}
