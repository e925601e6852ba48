package com.facebook.fbservice.ops;

import com.facebook.fbservice.service.OperationResult;

/**
 * Callback of an operation's future: the OperationResult on success, the failure as a
 * ServiceException.
 */
public abstract class OperationResultFutureCallback extends ResultFutureCallback<OperationResult> {
}
