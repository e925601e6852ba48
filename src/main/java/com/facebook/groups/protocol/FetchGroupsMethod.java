package com.facebook.groups.protocol;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.ipc.model.FacebookProfile;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Fetches the groups the viewer is a member of, each as a group profile (id, name, icon), in the
 * order the server gives them; entries without an id are skipped.
 */
public class FetchGroupsMethod implements ApiMethod<Void, ArrayList<FacebookProfile>> {
  /** FacebookProfile's type of a group, as FetchGroupsRequest gives it. */
  static final int TYPE_GROUP = 3;

  @Override
  public ApiRequest getRequest(Void params) {
    List<NameValuePair> parameters = Lists.newArrayList();
    parameters.add(new BasicNameValuePair("fields", "id,name,icon"));
    return new ApiRequest("fetchGroups", "GET", "me/groups", parameters, ApiResponseType.JSON);
  }

  @Override
  public ArrayList<FacebookProfile> getResponse(Void params, ApiResponse response) {
    response.checkResponse();
    ArrayList<FacebookProfile> groups = new ArrayList<FacebookProfile>();
    JsonNode data = response.getResponseNode().path("data");
    for (JsonNode group : data) {
      long id = group.path("id").asLong(0);
      if (id != 0) {
        groups.add(new FacebookProfile(
            id, group.path("name").asText(null), group.path("icon").asText(null), TYPE_GROUP));
      }
    }
    return groups;
  }
}
