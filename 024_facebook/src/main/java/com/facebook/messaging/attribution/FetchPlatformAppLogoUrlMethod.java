/*
 * Fetches a platform app's logo URL from the Graph-style API. getRequest turns an app id into a
 * GET request, and getResponse pulls the "logo_url" string out of the JSON reply. A single shared
 * instance is built lazily by getInstance under double-checked locking inside the injector's
 * singleton scope. PlatformAttributionView runs this method through an ApiMethodRunner on a
 * background thread.
 */
package com.facebook.messaging.attribution;

import com.facebook.common.util.JSONUtil;
import com.facebook.http.interfaces.RequestPriority;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.Lists;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FetchPlatformAppLogoUrlMethod implements ApiMethod<String, String> {
    /**
     * Volatile so that the unlocked null check in getInstance sees a fully built instance once
     * another thread has published it.
     */
    private static volatile FetchPlatformAppLogoUrlMethod instance;

    private static FetchPlatformAppLogoUrlMethod createInstance() {
        return new FetchPlatformAppLogoUrlMethod();
    }

    public final ApiRequest getRequest(String params) {
        return buildRequest(params);
    }

    @Nullable
    public final String getResponse(String params, ApiResponse response) {
        return parseLogoUrl(response);
    }

    @Inject
    public FetchPlatformAppLogoUrlMethod() {
    }

    /**
     * The app id is the request path itself, with an empty parameter list, so the call reads the
     * app object's own fields as JSON.
     */
    private static ApiRequest buildRequest(String appId) {
        return new ApiRequest("platform app", "GET", appId, RequestPriority.INTERACTIVE, Lists.newArrayList(), ApiResponseType.JSON);
    }

    public static FetchPlatformAppLogoUrlMethod getInstance(@Nullable InjectorLike injector) {
        if (instance == null) {
            synchronized (FetchPlatformAppLogoUrlMethod.class) {
                // With a null injector and no instance yet, nothing is built and the method
                // returns null.
                if (instance == null && injector != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedState = scopeSet.getScope();
                    // Creates the singleton inside the singleton scope, restoring the scope state afterwards.
                    try {
                        InjectorThreadStack injectorThreadStack = injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            injector.getInjector();
                            instance = createInstance();
                        } finally {
                            SingletonScope.exitScope(injectorThreadStack);
                        }
                    } finally {
                        scopeSet.exitScope(savedState);
                    }
                }
            }
        }
        return instance;
    }

    @Nullable
    private static String parseLogoUrl(ApiResponse response) {
        // checkResponse runs first so an error reply stops here instead of being read as data.
        response.checkResponse();
        // Gives the null default when "logo_url" yields no string, which is why the result is
        // @Nullable.
        return JSONUtil.getString(response.getResponseNode().get("logo_url"), null);
    }
}
