package com.facebook.photos.tagging.upload.protocol;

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
 * Posts the given tags for one photo. The result is true only for a 200 response whose body is a
 * JSON boolean node.
 */
public class TagUploadMethod implements ApiMethod<TagUploadParams, Boolean> {
  @Override
  public ApiRequest getRequest(TagUploadParams params) {
    ImmutableList.Builder<NameValuePair> builder =
      ImmutableList.builder();

    builder.add(new BasicNameValuePair("tags", buildTagsJson(params)));

    return ApiRequest.newBuilder()
      .setName("phototagupload")
      .setMethod("POST")
      .setPath(getTagsUrl(params.getPhotoId()))
      .setParameters(builder.build())
      .setResponseType(ApiResponseType.JSON)
      .build();
  }

  /**
   * Returns the URL for uploading tags.
   *
   * @param id ID of the object (photo) that tags are being uploaded to.
   * @return URL to upload tags to.
   */
  private String getTagsUrl(String id) {
    // The path is relative to the photo id. For example, id "123" gives "123/tags".
    return StringUtil.format("%s/tags", id);
  }

  /**
   * Build the JSON string representation for the tags that are being sent
   * as a part of this API.
   *
   * @param params ApiMethod parameters.
   * @return JSON array of tags to be uploaded.
   */
  private String buildTagsJson(TagUploadParams params) {
    String photoId = params.getPhotoId();
    List<Tag> tags = params.getTags();

    List<FacebookPhotoTag> fbTags = Lists.newArrayList();
    for (Tag tag : tags) {
      // The tag center is multiplied by 100 before sending. For example, a center x of 0.25 is
      // sent as 25.
      FacebookPhotoTag fbTag = new FacebookPhotoTag(
        photoId,
        tag.getUserId(),
        tag.getTarget().getPosition().x * 100,
        tag.getTarget().getPosition().y * 100,
        0,
        tag.getName().getDisplayName(),
        tag.getTarget().getRect(),
        tag.getType(),
        tag.isConfirmed());

      fbTags.add(fbTag);
    }

    // All tags go out as one JSON string in the single "tags" parameter. An empty tag list still
    // produces a request.
    return FacebookPhotoTagBase.toJsonString(fbTags);
  }


  @Override
  public Boolean getResponse(TagUploadParams params, ApiResponse response) {
    // Any status other than 200, or a body that is not a BooleanNode, yields false instead of
    // throwing.
    return (response.getStatusCode() == 200
        && response.getResponseNode() instanceof BooleanNode
        && ((BooleanNode)response.getResponseNode()).booleanValue());
  }
}
