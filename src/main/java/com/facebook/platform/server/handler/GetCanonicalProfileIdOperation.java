/*
 * Turns a profile id from an operation's bundle into its canonical profile id by running
 * GetCanonicalProfileIdMethod through the SimplePlatformOperation base. parseParams picks the
 * method's input out of the bundle, and buildOperationResult wraps the method's answer as the
 * operation's result.
 */
package com.facebook.platform.server.handler;

import android.os.Bundle;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.InjectorLike;
import com.facebook.platform.common.server.SimplePlatformOperation;
import com.facebook.platform.server.protocol.GetCanonicalProfileIdMethod;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Runs GetCanonicalProfileIdMethod for the id under "profile_id"; the result is the profile id.
 */
public class GetCanonicalProfileIdOperation extends SimplePlatformOperation {
    public static final OperationType PLATFORM_GET_CANONICAL_PROFILE_ID = new OperationType("platform_get_canonical_profile_id");

    public static GetCanonicalProfileIdOperation getInstance(InjectorLike injector) {
        return new GetCanonicalProfileIdOperation(injector.getProvider(SingleMethodRunner.class), injector.getInstance(GetCanonicalProfileIdMethod.class));
    }

    @Inject
    public GetCanonicalProfileIdOperation(Provider<SingleMethodRunner> methodRunner, GetCanonicalProfileIdMethod methodImpl) {
        super(PLATFORM_GET_CANONICAL_PROFILE_ID, methodRunner, methodImpl);
    }

    @Override
    protected Object parseParams(Bundle params) {
        // A missing key gives null, which is passed on as the method's input.
        return params.getString("profile_id");
    }

    @Override
    protected OperationResult buildOperationResult(Object profileId) {
        // The cast holds because GetCanonicalProfileIdMethod answers with a String.
        return OperationResult.forSuccess((String) profileId);
    }
}
