package com.facebook.feed.protocol;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.facebook.story.UpdateTimelineAppCollectionParams;
import com.facebook.story.UpdateTimelineAppCollectionParams$Action;
import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Adds an item to a timeline app collection (a POST to the collection's items) or removes it (a
 * DELETE), with where and how the viewer did it when logging is on. An update that names no
 * collection (a story's or an event's save) goes to the viewer's saved items. The answer is true
 * when the server made the change.
 */
public class UpdateTimelineAppCollectionMethod
    implements ApiMethod<UpdateTimelineAppCollectionParams, Boolean> {

  @Inject
  public UpdateTimelineAppCollectionMethod() {
  }

  public static UpdateTimelineAppCollectionMethod getInstance(@Nullable InjectorLike injector) {
    return new UpdateTimelineAppCollectionMethod();
  }

  public static Provider<UpdateTimelineAppCollectionMethod> getProvider(
      @Nullable final InjectorLike injector) {
    return new Provider<UpdateTimelineAppCollectionMethod>() {
      @Override
      public UpdateTimelineAppCollectionMethod get() {
        return getInstance(injector);
      }
    };
  }

  @Override
  public ApiRequest getRequest(UpdateTimelineAppCollectionParams params) {
    List<NameValuePair> parameters = new ArrayList<>();
    parameters.add(new BasicNameValuePair(
        "item_id", params.itemId != null ? params.itemId : params.legacyId));
    if (params.loggingEnabled) {
      if (params.curationSurface != null) {
        parameters.add(new BasicNameValuePair("surface", params.curationSurface.toString()));
      }
      if (params.curationMechanism != null) {
        parameters.add(new BasicNameValuePair("mechanism", params.curationMechanism.toString()));
      }
      if (!params.curationTags.isEmpty()) {
        parameters.add(
            new BasicNameValuePair("tags", Joiner.on(',').join(params.curationTags)));
      }
    }
    boolean add = params.getAction() == UpdateTimelineAppCollectionParams$Action.ADD;
    return new ApiRequest(
        add ? "graphCollectionAddItem" : "graphCollectionRemoveItem",
        add ? "POST" : "DELETE",
        params.collectionId != null ? params.collectionId + "/items" : "me/saved",
        parameters,
        ApiResponseType.JSON);
  }

  @Override
  public Boolean getResponse(UpdateTimelineAppCollectionParams params, ApiResponse response) {
    response.checkResponse();
    return response.getResponseNode().asBoolean();
  }
}
