/*
 * Turns a group id, name prefix and limit into a JSON GET on "<groupId>/members", and turns the
 * response's "data" array into FacebookProfile objects. getRequest and getResponse are run as a
 * pair by an ApiMethodRunner, as TaggingServiceHandler does. The method keeps no state between
 * calls.
 */
package com.facebook.tagging.protocol;

import com.facebook.common.util.JSONUtil;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.model.FacebookProfile;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Fetches the members of a group whose names match a typed prefix, for tagging in the group.
 */
public class FetchGroupMembersMethod implements ApiMethod<FetchGroupMembersParams, List<FacebookProfile>> {

  /**
   * The injector is not used; the method has no dependencies, so each call returns a fresh,
   * interchangeable instance.
   */
  public static FetchGroupMembersMethod getInstance(InjectorLike injector) {
    return new FetchGroupMembersMethod();
  }

  @Inject
  public FetchGroupMembersMethod() {
  }

  @Override
  public ApiRequest getRequest(FetchGroupMembersParams params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("q", params.getProfileName()));
    parameters.add(new BasicNameValuePair("limit", String.valueOf(params.getLimit())));
    // Asks for exactly the three keys getResponse reads.
    parameters.add(new BasicNameValuePair("fields", "id,name,pic_square"));
    return ApiRequest.newBuilder()
        .setName("fetch_group_members")
        .setMethod("GET")
        .setRelativeUri(params.getGroupId() + "/members")
        .setParameters(parameters)
        .setResponseType(ApiResponseType.JSON)
        .build();
  }

  /**
   * The members in the order the server gave them; entries without an id are skipped.
   */
  @Override
  public List<FacebookProfile> getResponse(FetchGroupMembersParams params, ApiResponse response) {
    response.checkResponse();
    // Jackson's get returns null for a missing key, so a response without "data" yields an empty
    // list rather than an error.
    JsonNode data = response.getResponseNode().get("data");
    ImmutableList.Builder<FacebookProfile> members = ImmutableList.builder();
    if (data != null) {
      for (JsonNode member : data) {
        // A missing or unreadable id comes back as 0, the default passed here, and that entry is
        // skipped.
        long id = JSONUtil.getLong(member.get("id"), 0);
        if (id != 0) {
          members.add(new FacebookProfile(
              id,
              JSONUtil.getString(member.get("name")),
              JSONUtil.getString(member.get("pic_square")),
              0));
        }
      }
    }
    return members.build();
  }
}
