package com.facebook.pages.data.photo;

import android.os.Bundle;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.photos.data.service.PhotosServiceHandler;
import com.facebook.photos.futures.PhotosFuturesGenerator;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Creates a photo album on a page (a POST to "{page id}/albums"), with the bundle keys of the
 * photos service: the page id under PhotosServiceHandler.PARAM_OWNER_ID, the album's name and
 * description under PhotosFuturesGenerator.PARAM_ALBUM_NAME and
 * PhotosServiceHandler.PARAM_ALBUM_DESCRIPTION. The result is the new album's id.
 */
public class CreatePagePhotoAlbumMethod implements ApiMethod<Bundle, String> {
  @Inject
  public CreatePagePhotoAlbumMethod() {
  }

  public static CreatePagePhotoAlbumMethod getInstance() {
    return new CreatePagePhotoAlbumMethod();
  }

  @Override
  public ApiRequest getRequest(Bundle params) {
    List<NameValuePair> requestParams = Lists.newArrayList();
    requestParams.add(new BasicNameValuePair("format", "json"));
    requestParams.add(new BasicNameValuePair(
        "name", params.getString(PhotosFuturesGenerator.PARAM_ALBUM_NAME)));
    String description = params.getString(PhotosServiceHandler.PARAM_ALBUM_DESCRIPTION);
    if (description != null) {
      requestParams.add(new BasicNameValuePair("message", description));
    }
    return new ApiRequest(
        "createPagePhotoAlbum",
        "POST",
        params.getString(PhotosServiceHandler.PARAM_OWNER_ID) + "/albums",
        requestParams,
        ApiResponseType.JSON);
  }

  @Override
  public String getResponse(Bundle params, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().path("id").asText(null);
  }
}
