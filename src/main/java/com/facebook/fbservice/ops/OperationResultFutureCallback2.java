package com.facebook.fbservice.ops;

import com.facebook.fbservice.service.OperationResult;
import com.google.common.util.concurrent.FutureCallback;

/**
 * Callback of an operation's future that gets the raw outcome: the OperationResult on success,
 * the throwable (a cancellation included) on failure.
 */
public abstract class OperationResultFutureCallback2 implements FutureCallback<OperationResult> {
}
