/*
 * Runs GraphQLQueryExecutor against a local test server process. Each test PUTs an answer under
 * /graphql/ and the query name, runs a request and waits up to ten seconds, then checks the parsed
 * Viewer, its freshness, or what GET /_requests reports was sent. Caching tests use FULLY_CACHED
 * requests and then change or DELETE the server's answer, so a result still equal to the first
 * answer shows it came from the cache. The write-lock test uses the same GraphQLQueryScheduler
 * instance the executor was built with.
 */
package com.facebook.graphql.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.graphql.executor.iface.CacheVisitor;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.query.TypedGraphQLMutationString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.http.protocol.ApiException;
import com.facebook.http.protocol.StandInServerProcess;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * GraphQL queries and mutations go to the stand-in server as the executor builds them, and
 * their answers are read into the query's response class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GraphQLQueryExecutorTest {
  /** The response model of the test queries. */
  public static class Viewer {
    /**
     * Filled from the id and name keys of the JSON answer.
     */
    public String id;
    public String name;
  }

  /**
   * One server process for the whole class, started before the first test and stopped after the
   * last.
   */
  private static StandInServerProcess standIn;

  private GraphQLQueryExecutor executor;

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

  @Before
  public void setUp() {
    ObjectMapper objectMapper = new ObjectMapper();
    // Each test gets a new executor; requests are run on a single worker thread and sent to the
    // server through the method runner.
    executor = new GraphQLQueryExecutor(
        standIn.newMethodRunner(objectMapper),
        new GraphQLProtocolHelper(objectMapper),
        objectMapper,
        MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor()),
        GraphQLQueryScheduler.getInstance(null));
  }

  /**
   * The query name is also the path the server answers under, and the query text starts with
   * "Query " and the name, which the first test checks in what was sent.
   */
  private static TypedGraphQlQueryString<Viewer> viewerQuery(String name) {
    return new TypedGraphQlQueryString<Viewer>(Viewer.class, false, name,
        "Query " + name + " {viewer(){id,name}}", "test-" + name, null, ImmutableSet.<String>of(), null);
  }

  @Test
  public void queryIsSentAndItsAnswerIsRead() throws Exception {
    standIn.send("PUT", "/graphql/TestViewerQuery", "{\"viewer\":{\"id\":\"4\",\"name\":\"Zoe\"}}");

    GraphQLResult<Viewer> result =
        executor.execute(GraphQLRequest.create(viewerQuery("TestViewerQuery")))
            .get(10, TimeUnit.SECONDS);

    assertEquals(DataFreshnessResult.FROM_SERVER, result.getFreshness());
    assertEquals("4", result.getData().id);
    assertEquals("Zoe", result.getData().name);
    JsonNode sent = null;
    // The request log is a JSON array; the loop keeps the last entry whose path is graphql.
    for (JsonNode request : new ObjectMapper().readTree(standIn.send("GET", "/_requests", null))) {
      if ("graphql".equals(request.get("path").asText())) {
        sent = request;
      }
    }
    assertEquals("TestViewerQuery", sent.get("params").get("query_name").asText());
    assertTrue(sent.get("params").get("q").asText().startsWith("Query TestViewerQuery"));
  }

  @Test
  public void queryForSeveralIdsAnswersEachOfThem() throws Exception {
    standIn.send("PUT", "/graphql/TestViewersByIds",
        "{\"4\":{\"id\":\"4\",\"name\":\"Zoe\"},\"7\":{\"id\":\"7\",\"name\":\"Ann\"}}");
    // The answer is a map keyed by id, read into a LinkedHashMap; the ids placeholder in the query
    // text is filled by setParam below.
    TypedGraphQlQueryString<Map<String, Viewer>> query =
        new TypedGraphQlQueryString<Map<String, Viewer>>(
            new TypeReference<LinkedHashMap<String, Viewer>>() {}, true, "TestViewersByIds",
            "Query TestViewersByIds {nodes(<ids>){id,name}}", "test-by-ids", null, null,
            ImmutableSet.<String>of());
    query.setParam("ids", "4,7");

    GraphQLResult<Map<String, Viewer>> result =
        executor.execute(GraphQLRequest.create(query)).get(10, TimeUnit.SECONDS);

    assertEquals("Ann", result.getData().get("7").name);
    assertEquals(2, result.getDataCollection().size());
    // The collection follows the answer's order, which the LinkedHashMap keeps, so its first value
    // is the viewer with id 4.
    assertEquals("Zoe", ((Viewer) result.getDataCollection().iterator().next()).name);
  }

  @Test
  public void fullyCachedQueryIsAnsweredFromTheCacheOnceFetched() throws Exception {
    standIn.send("PUT", "/graphql/TestCachedQuery", "{\"viewer\":{\"id\":\"7\",\"name\":\"Ann\"}}");
    GraphQLRequest<Viewer> request = GraphQLRequest.create(viewerQuery("TestCachedQuery"))
        .setCachePolicy(GraphQLCachePolicy.FULLY_CACHED);
    assertEquals(DataFreshnessResult.FROM_SERVER,
        executor.execute(request).get(10, TimeUnit.SECONDS).getFreshness());
    // With the server's answer removed, the next execute can succeed only from the cache.
    standIn.send("DELETE", "/graphql/TestCachedQuery", null);

    GraphQLResult<Viewer> cached = executor.execute(request).get(10, TimeUnit.SECONDS);
    assertEquals(DataFreshnessResult.FROM_CACHE_UP_TO_DATE, cached.getFreshness());
    assertEquals("Ann", cached.getData().name);

    // NETWORK_ONLY goes to the server, so the missing answer surfaces as an ApiException cause.
    try {
      executor.execute(request.setCachePolicy(GraphQLCachePolicy.NETWORK_ONLY))
          .get(10, TimeUnit.SECONDS);
      fail("the server no longer has an answer");
    } catch (ExecutionException e) {
      assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof ApiException);
    }
  }

  @Test
  public void heldWriteLockMarksCachedAnswersStaleAndItsVisitorRewritesThem() throws Exception {
    standIn.send("PUT", "/graphql/TestWrittenQuery", "{\"viewer\":{\"id\":\"5\",\"name\":\"Bo\"}}");
    GraphQLRequest<Viewer> request = GraphQLRequest.create(viewerQuery("TestWrittenQuery"))
        .setCachePolicy(GraphQLCachePolicy.FULLY_CACHED);
    final Viewer fetched = executor.execute(request).get(10, TimeUnit.SECONDS).getData();
    // The visitor replaces only a Viewer with id 5 and returns every other model unchanged;
    // getCacheIds names that one id.
    GraphQLQueryScheduler.GraphQLWriteLock lock =
        GraphQLQueryScheduler.getInstance(null).createWriteLock(new CacheVisitor() {
          @SuppressWarnings("unchecked")
          @Override
          public <T> T visit(T model) {
            if (!(model instanceof Viewer) || !"5".equals(((Viewer) model).id)) {
              return model;
            }
            Viewer renamed = new Viewer();
            renamed.id = "5";
            renamed.name = "Bea";
            return (T) renamed;
          }

          @Override
          public Set<String> getCacheIds() {
            return ImmutableSet.of("5");
          }
        });

    // While the lock is held, reading a cached answer that holds id 5 throws
    // GraphQLConcurrencyException carrying the old result; the lock is applied inside the catch,
    // which runs the visitor over the cached entry.
    lock.acquire();
    try {
      executor.getFromMemoryCache(request);
      fail("a write is in progress");
    } catch (GraphQLConcurrencyException e) {
      assertEquals("Bo", e.<Viewer>getResult().getData().name);
      executor.applyWriteLock(lock);
    } finally {
      lock.release();
    }

    // After release, the cache holds the visitor's new object, not the one first fetched.
    Viewer cached = executor.getFromMemoryCache(request).getData();
    assertNotSame(fetched, cached);
    assertEquals("Bea", cached.name);
  }

  @Test
  public void answerKeptUnderACacheTagIsDroppedWithTheTag() throws Exception {
    standIn.send("PUT", "/graphql/TestTaggedQuery", "{\"viewer\":{\"id\":\"3\",\"name\":\"Eve\"}}");
    GraphQLRequest<Viewer> request = GraphQLRequest.create(viewerQuery("TestTaggedQuery"))
        .setCachePolicy(GraphQLCachePolicy.FULLY_CACHED)
        .setCacheTags(ImmutableSet.of("test_tag"));
    executor.execute(request).get(10, TimeUnit.SECONDS);
    standIn.send("PUT", "/graphql/TestTaggedQuery", "{\"viewer\":{\"id\":\"3\",\"name\":\"Eva\"}}");

    // Removing an unrelated tag keeps the entry, so the first answer is still returned although
    // the server now has a new one.
    executor.removeFromCacheByIds(ImmutableSet.of("other_tag"));
    assertEquals("Eve", executor.execute(request).get(10, TimeUnit.SECONDS).getData().name);

    // Removing the request's own tag drops its entry, so the next execute goes to the server.
    executor.removeFromCacheByIds(ImmutableSet.of("test_tag"));
    GraphQLResult<Viewer> refetched = executor.execute(request).get(10, TimeUnit.SECONDS);
    assertEquals(DataFreshnessResult.FROM_SERVER, refetched.getFreshness());
    assertEquals("Eva", refetched.getData().name);
  }

  @Test
  public void mutationSendsItsVariables() throws Exception {
    TypedGraphQLMutationString<Viewer> mutation = new TypedGraphQLMutationString<Viewer>(
        Viewer.class, "TestRenameViewer",
        "mutation TestRenameViewer {viewer_rename(<input>){viewer{id,name}}}",
        "test-rename", null, ImmutableSet.<String>of(), null);
    // The input placeholder is filled with a map; no answer is PUT for this mutation, and the
    // checks below expect the id and name given in the input back.
    mutation.setParam("input", ImmutableMap.of("id", "9", "name", "Max"));

    GraphQLResult<Viewer> result = executor.mutate(GraphQLRequest.createMutationRequest(mutation))
        .get(10, TimeUnit.SECONDS);

    assertEquals("9", result.getData().id);
    assertEquals("Max", result.getData().name);
  }

  @Test
  public void staleAnswerIsFetchedAgainAndRemovedAnswerIsGone() throws Exception {
    standIn.send("PUT", "/graphql/TestStaleQuery", "{\"viewer\":{\"id\":\"5\",\"name\":\"Ann\"}}");
    GraphQLRequest<Viewer> request = GraphQLRequest.create(viewerQuery("TestStaleQuery"))
        .setCachePolicy(GraphQLCachePolicy.FULLY_CACHED);
    executor.execute(request).get(10, TimeUnit.SECONDS);
    standIn.send("PUT", "/graphql/TestStaleQuery", "{\"viewer\":{\"id\":\"5\",\"name\":\"Bea\"}}");
    assertEquals("Ann", executor.execute(request).get(10, TimeUnit.SECONDS).getData().name);

    // After markStale the next FULLY_CACHED execute fetches from the server instead of the cache.
    executor.markStale(request);
    GraphQLResult<Viewer> refetched = executor.execute(request).get(10, TimeUnit.SECONDS);
    assertEquals(DataFreshnessResult.FROM_SERVER, refetched.getFreshness());
    assertEquals("Bea", refetched.getData().name);

    executor.removeFromCache(request);
    // After removeFromCache the memory cache gives null for this request.
    assertNull(executor.getFromMemoryCache(request));
  }
}
