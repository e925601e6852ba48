/*
 * Checks SubmitSurveyResponseMethod in both directions. The request built from the params posts to
 * the survey's responses edge with the answers as JSON and the current response id. A reply is
 * parsed into the saved response id and the next question id.
 */
package com.facebook.api.feed;

import static org.junit.Assert.assertEquals;

import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An answer goes to the survey's responses edge, and the reply names the saved response and the
 * next question.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitSurveyResponseMethodTest {

  private final SubmitSurveyResponseMethod method = SubmitSurveyResponseMethod.create();
  /**
   * The assertions read the arguments as survey "123", response "r9", question "q1" and answer
   * "yes".
   */
  private final SubmitSurveyResponseParams params =
      new SubmitSurveyResponseParams("123", "r9", "q1", "yes");

  @Test
  public void requestPostsTheAnswerToTheSurveysResponses() throws Exception {
    ApiRequest request = method.getRequest(params);

    assertEquals("POST", request.getMethod());
    assertEquals("123/responses", request.getRelativeUri());
    Map<String, String> values = new HashMap<>();
    for (NameValuePair pair : request.getParameters()) {
      values.put(pair.getName(), pair.getValue());
    }
    // Answers map each question id to a list of answer strings.
    assertEquals("{\"q1\":[\"yes\"]}", values.get("answers"));
    assertEquals("r9", values.get("response"));
  }

  @Test
  public void responseGivesTheSavedIdAndTheNextQuestion() throws Exception {
    ApiRequest request = method.getRequest(params);
    // The reply is built directly with status 200 and parsed with a plain ObjectMapper.
    ApiResponse response = new ApiResponse(
        request,
        200,
        "{\"response\":{\"id\":\"r10\"},\"state\":{\"next_page\":[\"q2\"]}}",
        new ObjectMapper(),
        null);

    SubmitSurveyResponseResult result = method.getResponse(params, response);

    assertEquals("r10", result.surveyResponseId);
    // The next question is the first entry of the reply's next_page list.
    assertEquals("q2", result.nextQuestionId);
  }
}
