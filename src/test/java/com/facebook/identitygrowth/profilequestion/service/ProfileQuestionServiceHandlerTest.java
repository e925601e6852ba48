/*
 * Runs ProfileQuestionServiceHandler's save-and-fetch operation against a StandInServerProcess.
 * Before each test, canned answers are stored for the save mutation, the skip mutation and the
 * next-question query, each under /graphql/ followed by its query name. Each test builds a bundle
 * with save params and fetch params, runs the handler, then reads the server's request log, keeps
 * only the GraphQL calls, and checks which queries went out, in what order and with which
 * parameters. The actor id comes from a supplier fixed at "7", so the save mutation's parameters
 * can be matched exactly.
 */
package com.facebook.identitygrowth.profilequestion.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Bundle;

import com.facebook.fbservice.service.OperationParams;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.graphql.protocol.GraphQlDisablePersistedQuery;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.identitygrowth.protocol.FetchProfileQuestionMethod;
import com.facebook.identitygrowth.protocol.FetchProfileQuestionParams;
import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQLModels$ProfileQuestionQueryModel;
import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel;
import com.facebook.identitygrowth.protocol.SaveProfileQuestionMethod;
import com.facebook.identitygrowth.protocol.SaveProfileQuestionParams;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Saving an answer to a profile question sends the save mutation for the question, its option and
 * privacy in the session, then fetches the next question of that session; a question without an
 * answer is skipped instead; an operation without both params sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileQuestionServiceHandlerTest {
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

  private final ObjectMapper objectMapper = new ObjectMapper();
  private ProfileQuestionServiceHandler handler;

  @Before
  public void setUp() throws Exception {
    // graphQlRequests reads the whole log, so it is emptied before every test to keep one test's
    // calls out of another's counts.
    standIn.send("DELETE", "/_requests", null);
    GraphQLProtocolHelper protocolHelper = new GraphQLProtocolHelper(objectMapper);
    GraphQlDisablePersistedQuery persisted = new GraphQlDisablePersistedQuery();
    final SingleMethodRunner runner = standIn.newMethodRunner(objectMapper);
    handler = new ProfileQuestionServiceHandler(
        new SaveProfileQuestionMethod(protocolHelper, persisted, () -> "7"),
        new FetchProfileQuestionMethod(protocolHelper, persisted),
        () -> runner);
    // Stored before every test, each keyed by query name, so a save or skip followed by the fetch
    // each get an answer.
    standIn.send("PUT", "/graphql/TimelineInfoReviewQuestionSaveMutation",
        "{\"profile_question_save\":{}}");
    standIn.send("PUT", "/graphql/TimelineInfoReviewQuestionSkipMutation",
        "{\"profile_question_skip\":{}}");
    // The canned next question: 40 percent complete and one edge whose node has the id q2 in
    // session sess1.
    standIn.send("PUT", "/graphql/ProfileQuestionQuery",
        "{\"viewer\":{\"profile_questions\":{\"complete_percentage\":40,\"edges\":["
            + "{\"session\":\"sess1\",\"node\":{\"graph_api_id\":\"q2\"}}]}}}");
  }

  /**
   * A null answer selects the skip path; the privacy value "friends" and question id "q1" are what
   * the save mutation is expected to carry.
   */
  private Bundle params(String answer) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("saveProfileQuestionParams",
        new SaveProfileQuestionParams(answer, "friends", "q1", "Where do you live?", null, "city"));
    bundle.putParcelable("fetchProfileQuestionParams",
        new FetchProfileQuestionParams("sess1", "timeline", "megaphone"));
    return bundle;
  }

  /** The GraphQL requests the stand-in received, in order. */
  private List<JsonNode> graphQlRequests() throws Exception {
    // Keeps only log entries whose path is "graphql" and returns their params, in the order the
    // server logged them.
    List<JsonNode> requests = new ArrayList<JsonNode>();
    for (JsonNode request : objectMapper.readTree(standIn.send("GET", "/_requests", null))) {
      if ("graphql".equals(request.get("path").asText())) {
        requests.add(request.get("params"));
      }
    }
    return requests;
  }

  @Test
  public void answerIsSavedThenTheNextQuestionOfTheSessionFetched() throws Exception {
    ProfileQuestionGraphQLModels$ProfileQuestionQueryModel next =
        handler.handleOperation(new OperationParams(
            ProfileQuestionServiceHandler.saveAndFetchOperationType, params("opt3")))
            .getResultData();

    ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel questions =
        next.getProfileQuestionsModel();
    assertEquals(40, questions.getCompletePercentage());
    assertEquals("q2", questions.getEdges().get(0).getNodeModel().getGraphApiId());
    List<JsonNode> requests = graphQlRequests();
    // Exactly two calls: the save mutation first, then the next-question query.
    assertEquals(2, requests.size());
    assertEquals("TimelineInfoReviewQuestionSaveMutation",
        requests.get(0).get("query_name").asText());
    String saved = requests.get(0).get("query_params").asText();
    assertTrue(saved, saved.contains("\"profile_question_id\":\"q1\""));
    assertTrue(saved, saved.contains("\"profile_question_option_id\":\"opt3\""));
    assertTrue(saved, saved.contains("\"actor_id\":\"7\""));
    // The privacy value is sent upper-cased: "friends" in the params becomes FRIENDS in the
    // mutation.
    assertTrue(saved, saved.contains("FRIENDS"));
    assertEquals("ProfileQuestionQuery", requests.get(1).get("query_name").asText());
    // query_params is a JSON string inside the logged params, so it is parsed again to read single
    // fields.
    JsonNode fetched = objectMapper.readTree(requests.get(1).get("query_params").asText());
    assertEquals("sess1", fetched.get("session").asText());
    assertEquals("timeline", fetched.get("surface").asText());
  }

  @Test
  public void questionWithoutAnAnswerIsSkipped() throws Exception {
    handler.handleOperation(new OperationParams(
        ProfileQuestionServiceHandler.saveAndFetchOperationType, params(null)));

    List<JsonNode> requests = graphQlRequests();
    assertEquals("TimelineInfoReviewQuestionSkipMutation",
        requests.get(0).get("query_name").asText());
    // The skip mutation still carries the question id, and the fetch query still follows it.
    assertTrue(requests.get(0).get("query_params").asText().contains("\"profile_question_id\":\"q1\""));
    assertEquals("ProfileQuestionQuery", requests.get(1).get("query_name").asText());
  }

  @Test
  public void operationWithoutTheFetchParamsSendsNothing() throws Exception {
    Bundle bundle = params("opt3");
    bundle.remove("fetchProfileQuestionParams");
    try {
      handler.handleOperation(new OperationParams(
          ProfileQuestionServiceHandler.saveAndFetchOperationType, bundle));
      fail();
    } catch (IllegalArgumentException expected) {
      // An empty log shows that both params are checked before any request is sent, so a missing
      // fetch params never leaves a save done without its fetch.
      assertTrue(graphQlRequests().isEmpty());
    }
  }
}
