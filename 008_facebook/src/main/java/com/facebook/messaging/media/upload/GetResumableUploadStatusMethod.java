/*
 * Describes the API call that asks the server how far a resumable upload has progressed.
 * getRequest builds a parameterless GET to the upload's path, and getResponse checks the reply and
 * extracts its "offset" field as the result. getInstance hands out one shared instance, which it
 * creates lazily inside the injector's singleton scope.
 */
package com.facebook.messaging.media.upload;

import com.facebook.common.util.JSONUtil;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.http.NameValuePair;

@Singleton
public class GetResumableUploadStatusMethod implements ApiMethod<GetResumableUploadStatusMethod$Params, Integer> {
    /**
     * Shared by every request built here, and nothing in this class adds to it, so each status
     * query is sent with no parameters.
     */
    private static final List<NameValuePair> EMPTY_PARAMETERS = new ArrayList<>();
    private static volatile GetResumableUploadStatusMethod instance;

    private static GetResumableUploadStatusMethod createInstance() {
        return new GetResumableUploadStatusMethod();
    }

    public final ApiRequest getRequest(GetResumableUploadStatusMethod$Params requestParams) {
        GetResumableUploadStatusMethod$Params params = requestParams;
        return ApiRequest.newBuilder().setName("get_resumable_upload_session").setMethod("GET").setRelativeUri(params.getUploadPath()).configureForUpload().setParameters(EMPTY_PARAMETERS).setResponseType(ApiResponseType.JSON).build();
    }

    public final Integer getResponse(GetResumableUploadStatusMethod$Params params, ApiResponse apiResponse) {
        apiResponse.checkResponse();
        // Reads the "offset" node from the JSON body with 0 passed as the default, so the Integer
        // result is the offset the server reports.
        return Integer.valueOf(JSONUtil.getInt(apiResponse.getResponseNode().get("offset"), 0));
    }

    public static GetResumableUploadStatusMethod getInstance(@Nullable InjectorLike injectorLike) {
        // Double-checked locking: the volatile field lets callers skip the lock once the instance
        // exists, and the second check inside the lock stops two threads from both creating it. If
        // no instance exists yet and injectorLike is null, null is returned.
        if (instance == null) {
            synchronized (GetResumableUploadStatusMethod.class) {
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.enterSingletonScope();
                    try {
                        SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                        InjectorThreadStack threadStack = singletonScope.enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            SingletonScope.exitScope(threadStack);
                        }
                    } finally {
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public GetResumableUploadStatusMethod() {
    }
}
