/*
 * Builds the add-members request from the params' recipients and turns a checked JSON response
 * into true. getRequest and getResponse run as a pair under SingleMethodRunner, which
 * WebServiceHandler uses for ADD_MEMBERS.
 */
package com.facebook.orca.protocol.methods;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.service.model.AddMembersParams;
import com.facebook.user.model.RecipientInfo;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Adds people to a group thread: POST to the thread's participants with their ids ("to",
 * comma-separated). True when the server took them.
 */
public class AddMembersMethod implements ApiMethod<AddMembersParams, Boolean> {
  @Inject
  public AddMembersMethod() {
  }

  public static AddMembersMethod getInstance(InjectorLike injector) {
    return new AddMembersMethod();
  }

  @Override
  public ApiRequest getRequest(AddMembersParams params) {
    // Each recipient's user identifier as a string, in the params' order; an empty recipient list
    // gives an empty "to" value, not an error.
    List<String> ids = Lists.newArrayList();
    for (RecipientInfo recipient : params.getRecipients()) {
      ids.add(recipient.getUserIdentifier().toString());
    }
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("to", Joiner.on(',').join(ids)));
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest(
        "addMembers", "POST", params.getThreadId() + "/participants", parameters,
        ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(AddMembersParams params, ApiResponse response) {
    // The body is never read, so any failure has to surface from checkResponse: the result is true
    // whenever it returns.
    response.checkResponse();
    return true;
  }
}
