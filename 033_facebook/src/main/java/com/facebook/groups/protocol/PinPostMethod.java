/*
 * Builds a POST API request that sets or clears the pinned state of a post. The target is
 * params.postId, and the one form parameter, is_pinned, carries the string true or false.
 * getResponse reads the response string and yields no value.
 */
package com.facebook.groups.protocol;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import org.apache.http.message.BasicNameValuePair;

public class PinPostMethod implements ApiMethod<PinPostMethod$Params, Void> {
    private static PinPostMethod createInstance(InjectorLike injectorLike) {
        return new PinPostMethod();
    }

    public static PinPostMethod getInstance(InjectorLike injectorLike) {
        // Builds a new instance on every call instead of returning a shared one.
        return createInstance(injectorLike);
    }

    @Inject
    public PinPostMethod() {
    }

    @Override
    public ApiRequest getRequest(PinPostMethod$Params params) {
        List nameValuePairs = Lists.newArrayList();
        nameValuePairs.add(new BasicNameValuePair("is_pinned", params.isPinned ? "true" : "false"));
        return new ApiRequest("pinningPost", "POST", params.postId, nameValuePairs, ApiResponseType.STRING);
    }

    @Override
    public Void getResponse(PinPostMethod$Params params, ApiResponse apiResponse) {
        apiResponse.getResponseString();
        // Void has no instances, so null is the only value this method can return.
        return null;
    }
}
