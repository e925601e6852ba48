/*
 * Handles the platform_get_app_permissions operation through SimplePlatformOperation, with
 * GetAppPermissionsMethod as the method. The overrides read the method's parameters from the
 * Bundle's "app_info" Parcelable. They wrap the method's GetAppPermissionsMethod$Result,
 * unchanged, in a successful OperationResult. Instances come from the injected constructor or from
 * the static getInstance factory.
 */
package com.facebook.platform.server.handler;

import android.os.Bundle;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.InjectorLike;
import com.facebook.platform.common.server.SimplePlatformOperation;
import com.facebook.platform.server.protocol.GetAppPermissionsMethod;
import com.facebook.platform.server.protocol.GetAppPermissionsMethod$Params;
import com.facebook.platform.server.protocol.GetAppPermissionsMethod$Result;

import javax.inject.Inject;
import javax.inject.Provider;

public class GetAppPermissionsOperation extends SimplePlatformOperation {
    public static final OperationType PLATFORM_GET_APP_PERMISSIONS = new OperationType("platform_get_app_permissions");

    @Override
    protected OperationResult buildOperationResult(Object handlerResult) {
        // The handler result must be a GetAppPermissionsMethod$Result; anything else throws
        // ClassCastException.
        return toOperationResult((GetAppPermissionsMethod$Result) handlerResult);
    }

    @Override
    protected Object parseParams(Bundle params) {
        return getParams(params);
    }

    public static GetAppPermissionsOperation getInstance(InjectorLike injector) {
        return new GetAppPermissionsOperation(injector.getProvider(SingleMethodRunner.class), injector.getInstance(GetAppPermissionsMethod.class));
    }

    @Inject
    public GetAppPermissionsOperation(Provider<SingleMethodRunner> methodRunner, GetAppPermissionsMethod methodImpl) {
        super(PLATFORM_GET_APP_PERMISSIONS, methodRunner, methodImpl);
    }

    protected GetAppPermissionsMethod$Params getParams(Bundle params) {
        // Yields null when "app_info" is absent. This key differs from the "app_name" key that the
        // app-name operation reads.
        return (GetAppPermissionsMethod$Params) params.getParcelable("app_info");
    }

    protected OperationResult toOperationResult(GetAppPermissionsMethod$Result result) {
        return OperationResult.forSuccess(result);
    }
}
