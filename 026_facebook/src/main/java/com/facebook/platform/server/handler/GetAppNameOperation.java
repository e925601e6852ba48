/*
 * Handles the platform_get_app_name operation through SimplePlatformOperation, with a
 * GetAppNameMethod as the method. The overrides read the method's parameters from the request
 * Bundle under "app_name". They wrap the method's String result, unchanged, in a successful
 * OperationResult.
 */
package com.facebook.platform.server.handler;

import android.os.Bundle;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.InjectorLike;
import com.facebook.platform.common.server.SimplePlatformOperation;
import com.facebook.platform.server.protocol.GetAppNameMethod;
import com.facebook.platform.server.protocol.GetAppNameMethod$Params;

import javax.inject.Inject;
import javax.inject.Provider;

public class GetAppNameOperation extends SimplePlatformOperation {
    public static final OperationType PLATFORM_GET_APP_NAME = new OperationType("platform_get_app_name");

    @Override
    protected OperationResult buildOperationResult(Object handlerResult) {
        // The handler result must be a String; any other type throws ClassCastException here.
        return toOperationResult((String) handlerResult);
    }

    @Override
    protected Object parseParams(Bundle params) {
        return getParams(params);
    }

    public static GetAppNameOperation getInstance(InjectorLike injector) {
        // Static factory for callers that hold an injector. It passes a provider of the runner,
        // not a runner, to match the constructor.
        return new GetAppNameOperation(injector.getProvider(SingleMethodRunner.class), injector.getInstance(GetAppNameMethod.class));
    }

    @Inject
    public GetAppNameOperation(Provider<SingleMethodRunner> methodRunner, GetAppNameMethod methodImpl) {
        super(PLATFORM_GET_APP_NAME, methodRunner, methodImpl);
    }

    protected GetAppNameMethod$Params getParams(Bundle params) {
        // Returns null if the Bundle has no "app_name" entry. A Parcelable of another type makes
        // the cast throw.
        return (GetAppNameMethod$Params) params.getParcelable("app_name");
    }

    protected OperationResult toOperationResult(String appName) {
        return OperationResult.forSuccess(appName);
    }
}
