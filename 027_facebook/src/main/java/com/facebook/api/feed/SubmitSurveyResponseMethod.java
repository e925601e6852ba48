/*
 * Turns a single survey answer into a POST to the survey's responses endpoint, then reads back the
 * stored response id and the next question. getRequest and getResponse are the two ApiMethod steps
 * the HTTP layer calls. Both only delegate to static helpers, so the class keeps no state between
 * them.
 */
package com.facebook.api.feed;

import com.facebook.common.util.JSONUtil;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SubmitSurveyResponseMethod
    implements ApiMethod<SubmitSurveyResponseParams, SubmitSurveyResponseResult> {

  private static SubmitSurveyResponseMethod newInstance() {
    return new SubmitSurveyResponseMethod();
  }

  @Inject
  public SubmitSurveyResponseMethod() {}

  @Override
  public final ApiRequest getRequest(SubmitSurveyResponseParams responseParams) {
    return buildRequest(responseParams);
  }

  @Override
  public final SubmitSurveyResponseResult getResponse(
      SubmitSurveyResponseParams responseParams, ApiResponse response) {
    // Only the response body is read; the params are not used here.
    return parseResult(response);
  }

  private static ApiRequest buildRequest(SubmitSurveyResponseParams responseParams) {
    String answers = buildAnswersJson(responseParams.questionId, responseParams.answerValue);

    List<NameValuePair> params = Lists.newArrayList();
    // The answers JSON and the existing response id travel as form parameters.
    params.add(new BasicNameValuePair("answers", answers));
    params.add(new BasicNameValuePair("response", responseParams.responseId));

    // The path is the survey id followed by /responses, e.g. survey 7 gives 7/responses, and the
    // reply is expected as JSON.
    return new ApiRequest(
        "postResponse",
        "POST",
        responseParams.surveyId + "/responses",
        params,
        ApiResponseType.JSON);
  }

  /**
   * Builds a one-entry object that maps the question id to a one-element array, e.g. question q1
   * with value yes gives {"q1":["yes"]}.
   */
  private static String buildAnswersJson(String questionId, String value) {
    ArrayNode valueList = new ArrayNode(JsonNodeFactory.instance);
    valueList.add(value);

    ObjectNode answers = new ObjectNode(JsonNodeFactory.instance);
    answers.set(questionId, valueList);

    return answers.toString();
  }

  private static SubmitSurveyResponseResult parseResult(ApiResponse response) {
    JsonNode jsonNode = response.getResponseNode();
    // Jackson's path returns a missing node rather than null for absent fields, so a body without
    // response.id still reaches JSONUtil.getString.
    String surveyResponseId = JSONUtil.getString(jsonNode.path("response").path("id"));
    // The next question is the first element of state.next_page, e.g.
    // {"state":{"next_page":["q2"]}} yields q2.
    String nextQuestionId = JSONUtil.getString(jsonNode.path("state").path("next_page").get(0));
    return new SubmitSurveyResponseResult(surveyResponseId, nextQuestionId);
  }

  /**
   * Wraps the injector in the generated Lazy for this class.
   */
  public static Lazy<SubmitSurveyResponseMethod> lazyInstance(InjectorLike injector) {
    return new Lazy_SubmitSurveyResponseMethod__com_facebook_api_feed_SubmitSurveyResponseMethod__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * Builds an instance directly, without going through the injector.
   */
  public static SubmitSurveyResponseMethod create() {
    return newInstance();
  }
}
