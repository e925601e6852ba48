package com.facebook.photos.tagging.delete.protocol;

import com.facebook.common.util.StringUtil;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.base.tagging.compat.FacebookPhotoTag;
import com.facebook.photos.base.tagging.compat.FacebookPhotoTagBase;
import com.fasterxml.jackson.databind.node.BooleanNode;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * API Method for deleting tags
 */
public class TagDeleteMethod implements ApiMethod<TagDeleteParams, Boolean> {

  @Override
  public ApiRequest getRequest(TagDeleteParams params) {
    ImmutableList.Builder<NameValuePair> parameters = ImmutableList.builder();
    // All tags travel in a single serialized parameter named "tags".
    parameters.add(new BasicNameValuePair("tags", serializeTags(params)));
    // This sends DELETE to "<fbid>/tags" and expects a JSON response.
    return ApiRequest.newBuilder()
        .setName("photodagdelete")
        .setMethod("DELETE")
        .setPath(buildTagsPath(params.getFbid()))
        .setParameters(parameters.build())
        .setResponseType(ApiResponseType.JSON)
        .build();
  }

  /**
   * Helper method for building the path that will be needed for deleting tags.
   *
   * @param fbId the fbid of this photo
   * @return the path for the delete
   */
  private String buildTagsPath(String fbId) {
    // For example, fbid "123" gives the path "123/tags".
    return StringUtil.format("%s/tags", fbId);
  }

  /**
   * Helper method for pulling out values from a list of tags that we're interested in when
   * issuing a delete request.
   *
   * @param params The original request params
   * @return the serialized string for this edit
   */
  private String serializeTags(TagDeleteParams params) {
    String fbid = params.getFbid();
    List<Tag> tags = params.getTags();
    List<FacebookPhotoTag> fbTags = Lists.newArrayList();
    for (Tag tag : tags) {
      // Positions are scaled by 100 as in addTagToPhoto, so 0.5 becomes 50.0. Unlike there, the
      // photo fbid is passed.
      fbTags.add(new FacebookPhotoTag(fbid, tag.getUserId(),
          100 * tag.getTarget().getPosition().x, 100 * tag.getTarget().getPosition().y,
          0, tag.getName().getDisplayName(), tag.getTarget().getRect(),
          tag.getType(), tag.isConfirmed()));
    }
    return FacebookPhotoTagBase.toJsonString(fbTags);
  }

  /**
   * Process the response from the request
   * @param params the request parameters
   * @param response the response from the request
   * @return true if the delete succeeded
   */
  @Override
  public Boolean getResponse(
      TagDeleteParams params,
      ApiResponse response) {
    // Success needs status 200 and a boolean JSON body. Any other status or body type returns
    // false instead of throwing.
    if (response.getStatusCode() != 200 ||
        !(response.getResponseNode() instanceof BooleanNode) ||
        !((BooleanNode) response.getResponseNode()).booleanValue()) {
      return false;
    }
    return true;
  }
}
