/*
 * Builds the POST that blacklists one person from people-you-may-know for the viewer and reads the
 * reply as a boolean.
 */
package com.facebook.friends.protocol;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Stops the server from showing a person as someone the viewer may know. The answer is true when
 * the server did it.
 */
public class BlacklistPeopleYouMayKnowItemMethod
    implements ApiMethod<PeopleYouMayKnowItemParams, Boolean> {
  @Inject
  public BlacklistPeopleYouMayKnowItemMethod() {
  }

  public static BlacklistPeopleYouMayKnowItemMethod getInstance(@Nullable InjectorLike injector) {
    return new BlacklistPeopleYouMayKnowItemMethod();
  }

  @Override
  public ApiRequest getRequest(PeopleYouMayKnowItemParams params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // The person's id is sent as the uid form field.
    parameters.add(new BasicNameValuePair("uid", String.valueOf(params.userId)));
    // The location field is sent only when set; a null location leaves it out of the request.
    if (params.peopleYouMayKnowLocation != null) {
      parameters.add(
          new BasicNameValuePair("people_you_may_know_location", params.peopleYouMayKnowLocation));
    }
    // The path is relative to "me", so the blacklist belongs to whoever the request is made as; no
    // viewer id is sent.
    return new ApiRequest(
        "blacklistPeopleYouMayKnowItem",
        "POST",
        "me/people_you_may_know_blacklist",
        parameters,
        ApiResponseType.JSON);
  }

  /**
   * The body is read only after checkResponse has run on the response.
   */
  @Override
  public Boolean getResponse(PeopleYouMayKnowItemParams params, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().asBoolean();
  }
}
