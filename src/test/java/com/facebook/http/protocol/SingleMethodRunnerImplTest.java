/*
 * Runs SingleMethodRunnerImpl and BatchComponentRunner over real HTTP against a
 * StandInServerProcess shared by the class. Two small ApiMethod implementations make the traffic:
 * one POSTs a value to me/settings and returns it when the server answers true, and the other GETs
 * a path and reads its mute_until field. One test saves, fetches, and inspects the server's
 * request log. Another runs both methods as named operations in one batch. The last expects a read
 * of an unknown path to throw ApiException with error code 803.
 */
package com.facebook.http.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import com.facebook.common.callercontext.CallerContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * API methods run over HTTP against the stand-in server (stubs/server): the request reaches
 * it, it keeps what it is sent, and its answers are parsed by the methods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SingleMethodRunnerImplTest {
  private static StandInServerProcess standIn;

  /**
   * Both runners are rebuilt in setUp before every test, and the batcher behind batchRunner is
   * given the same runner instance.
   */
  private SingleMethodRunnerImpl runner;
  private BatchComponentRunner batchRunner;

  /** Saves a setting: POST me/settings; the answer is true once the server keeps it. */
  private static class SaveSettingMethod implements ApiMethod<String, String> {
    @Override
    public ApiRequest getRequest(String value) {
      // The request name "saveSetting" and the single mute_until parameter are what the server
      // logs, and the first test asserts both.
      return new ApiRequest("saveSetting", "POST", "me/settings",
          ImmutableList.<NameValuePair>of(new BasicNameValuePair("mute_until", value)),
          ApiResponseType.JSON);
    }

    @Override
    public String getResponse(String value, ApiResponse response) {
      // Error answers throw here before anything is parsed; otherwise the sent value is returned
      // when the body reads as true and null when it does not, so tests can compare the result
      // with what they sent.
      response.checkResponse();
      return response.getResponseNode().asBoolean() ? value : null;
    }
  }

  /** Reads a setting back: GET me/settings. */
  private static class FetchSettingMethod implements ApiMethod<Void, String> {
    /**
     * The path is set per instance so the error test can point a read at a path where nothing was
     * stored.
     */
    private final String path;

    FetchSettingMethod(String path) {
      this.path = path;
    }

    @Override
    public ApiRequest getRequest(Void params) {
      return new ApiRequest("fetchSetting", "GET", path, ImmutableList.<NameValuePair>of(),
          ApiResponseType.JSON);
    }

    @Override
    public String getResponse(Void params, ApiResponse response) {
      // Reads mute_until as text, so a stored numeric value comes back as its decimal string.
      return response.getResponseNode().get("mute_until").asText();
    }
  }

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
    runner = standIn.newMethodRunner(objectMapper);
    batchRunner = new BatchComponentRunner(standIn.newMethodBatcher(runner, objectMapper));
  }

  @Test
  public void requestReachesTheStandInAndItsAnswerIsParsed() throws Exception {
    // The save returns "1700000000" only when the server answered true, and the fetch returning
    // the same value shows the server kept it.
    assertEquals("1700000000", runner.run(new SaveSettingMethod(), "1700000000"));
    assertEquals("1700000000", runner.run(new FetchSettingMethod("me/settings"), null));

    JsonNode save = null;
    // Walks the whole request log and keeps the last POST entry it finds.
    for (JsonNode request : new ObjectMapper().readTree(standIn.send("GET", "/_requests", null))) {
      if ("POST".equals(request.get("method").asText())) {
        save = request;
      }
    }
    // The log entry records the relative path, the request name and the parameters exactly as they
    // were sent.
    assertEquals("me/settings", save.get("path").asText());
    assertEquals("saveSetting", save.get("name").asText());
    assertEquals("1700000000", save.get("params").get("mute_until").asText());
  }

  @Test
  public void batchAnswersEachOperationByName() throws Exception {
    // Final so the anonymous component's callback can fill it; the assertions read it after
    // runBatch returns.
    final Map<String, Object> results = new HashMap<>();
    BatchComponent component = new BatchComponent() {
      @Override
      public List<BatchOperation> getBatchOperations() {
        // The names "save" and "fetch" become the keys of the results map handed to
        // onBatchResults.
        return ImmutableList.of(
            BatchOperation.newBuilder(new SaveSettingMethod(), "42").setName("save").build(),
            BatchOperation.newBuilder(new FetchSettingMethod("me/settings"), null)
                .setName("fetch")
                .build());
      }

      @Override
      public void onBatchResults(Map<String, Object> batchResults) {
        results.putAll(batchResults);
      }
    };

    batchRunner.runBatch(
        "testBatch", new CallerContext(getClass()), ImmutableList.of(component), null);

    assertEquals("42", results.get("save"));
    // The fetch can read "42" only if the save earlier in the same batch reached the server first.
    assertEquals("42", results.get("fetch"));
  }

  @Test
  public void errorAnswerIsThrownAsApiException() throws Exception {
    try {
      runner.run(new FetchSettingMethod("nothing/sent/here"), null);
      fail("a path nothing was sent to has no answer");
    } catch (ApiException e) {
      // 803 is the error code the test expects the server to report for a path that holds nothing.
      assertEquals(803, e.getApiErrorResult().getErrorCode());
    }
  }

}
