package com.facebook.platform.opengraph.server;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.platform.opengraph.model.OpenGraphActionRobotext;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Asks how an Open Graph action would read once published, without publishing it: the publish
 * request of {@link PublishOpenGraphActionMethod} with "preview" set. The answer's "robotext" is
 * the sentence.
 */
public class GetRobotextPreviewMethod
    implements ApiMethod<PublishOpenGraphActionMethod$Params, OpenGraphActionRobotext> {
  @Inject
  public GetRobotextPreviewMethod() {
  }

  @Override
  public ApiRequest getRequest(PublishOpenGraphActionMethod$Params params) throws Exception {
    List<NameValuePair> parameters = PublishOpenGraphActionMethod.actionParameters(params);
    parameters.add(new BasicNameValuePair("preview", "1"));
    return new ApiRequest(
        "getRobotextPreview", "POST", "me/" + params.getActionType(), parameters,
        ApiResponseType.JSON);
  }

  @Override
  public OpenGraphActionRobotext getResponse(
      PublishOpenGraphActionMethod$Params params, ApiResponse response) {
    response.checkResponse();
    return new OpenGraphActionRobotext(response.getResponseNode().path("robotext").asText(null));
  }
}
