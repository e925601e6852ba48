package com.facebook.orca.protocol.methods;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.service.model.RemoveMemberParams;
import com.facebook.user.model.RecipientInfo;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Removes people from a group thread (the viewer too, when leaving it): DELETE on the thread's
 * participants with their ids ("to", comma-separated) and whether the others are told
 * ("silent"). True when the server took it.
 */
public class RemoveMemberMethod implements ApiMethod<RemoveMemberParams, Boolean> {
  @Inject
  public RemoveMemberMethod() {
  }

  public static RemoveMemberMethod getInstance(InjectorLike injector) {
    return new RemoveMemberMethod();
  }

  @Override
  public ApiRequest getRequest(RemoveMemberParams params) {
    List<String> ids = Lists.newArrayList();
    for (RecipientInfo member : params.getMembers()) {
      ids.add(member.getUserIdentifier().toString());
    }
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("to", Joiner.on(',').join(ids)));
    parameters.add(new BasicNameValuePair("silent", Boolean.toString(params.isSilent())));
    parameters.add(new BasicNameValuePair("format", "json"));
    return new ApiRequest(
        "removeMember", "DELETE", params.getThreadId() + "/participants", parameters,
        ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(RemoveMemberParams params, ApiResponse response) {
    response.checkResponse();
    return true;
  }
}
