/*
 * Describes the HTTP call that changes or clears the place attached to a story. getRequest builds
 * a JSON-format POST named "editLocation" against the story's legacy API id. getResponse only
 * checks the reply and returns nothing.
 */
package com.facebook.places.checkin.addlocation;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class EditLocationMethod implements ApiMethod<EditLocationParams, Void> {
    private static EditLocationMethod createInstance(InjectorLike injector) {
        return new EditLocationMethod();
    }

    /**
     * Builds a new object on every call; nothing is cached here.
     */
    public static EditLocationMethod getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public EditLocationMethod() {
    }

    @Override
    public ApiRequest getRequest(EditLocationParams params) {
        List<NameValuePair> nameValuePairs = Lists.newArrayList();
        nameValuePairs.add(new BasicNameValuePair("format", "json"));
        // A place of "0" removes the location from the story.
        nameValuePairs.add(new BasicNameValuePair("place", params.isRemoveLocation() ? "0" : params.getPlace().getId()));
        // The story's legacy API id, not its GraphQL id, addresses the request.
        return new ApiRequest("editLocation", "POST", params.getStory().getLegacyApiStoryId(), nameValuePairs, ApiResponseType.JSON);
    }

    @Override
    public Void getResponse(EditLocationParams parameters, ApiResponse response) {
        // This is the only step that inspects the reply; any payload is dropped and null is
        // returned.
        response.checkResponse();
        return null;
    }
}
