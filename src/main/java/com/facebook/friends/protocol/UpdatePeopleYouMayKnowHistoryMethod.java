/*
 * Builds and reads the API call that reports which suggested people the viewer has been shown. All
 * ids travel in one comma-separated uids field, with the location added only when present. The
 * checked reply body is the Boolean result.
 */
package com.facebook.friends.protocol;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Tells the server which people the viewer was shown as someone they may know. The answer is true
 * when the server did it.
 */
public class UpdatePeopleYouMayKnowHistoryMethod
    implements ApiMethod<UpdatePeopleYouMayKnowHistoryParams, Boolean> {
  @Inject
  public UpdatePeopleYouMayKnowHistoryMethod() {
  }

  /**
   * Each call returns a new instance; the class holds no state.
   */
  public static UpdatePeopleYouMayKnowHistoryMethod getInstance(@Nullable InjectorLike injector) {
    return new UpdatePeopleYouMayKnowHistoryMethod();
  }

  @Override
  public ApiRequest getRequest(UpdatePeopleYouMayKnowHistoryParams params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    // Ids 5, 9 and 12 become uids=5,9,12; an empty list still sends the uids key with no ids.
    parameters.add(new BasicNameValuePair("uids", Joiner.on(',').join(params.userIds)));
    // A null location leaves its key out.
    if (params.peopleYouMayKnowLocation != null) {
      parameters.add(
          new BasicNameValuePair("people_you_may_know_location", params.peopleYouMayKnowLocation));
    }
    return new ApiRequest(
        "updatePeopleYouMayKnowHistory",
        "POST",
        "me/people_you_may_know_history",
        parameters,
        ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(UpdatePeopleYouMayKnowHistoryParams params, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().asBoolean();
  }
}
