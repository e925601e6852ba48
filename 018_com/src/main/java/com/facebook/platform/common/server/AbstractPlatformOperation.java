/*
 * Holds each platform operation's type and exposes its name, the key under which the operation
 * handler finds and runs it.
 */
package com.facebook.platform.common.server;

import com.facebook.fbservice.service.OperationType;

public abstract class AbstractPlatformOperation implements PlatformOperation {
  protected final OperationType operationType;

  public AbstractPlatformOperation(OperationType operationType) {
    this.operationType = operationType;
  }

  @Override
  public String getOperationName() {
     return operationType.getName();
  }
}
