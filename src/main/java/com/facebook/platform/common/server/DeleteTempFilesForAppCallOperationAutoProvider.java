/*
 * Supplies DeleteTempFilesForAppCallOperation: provide and create both go through getInstance,
 * with this provider acting as the injector.
 */
package com.facebook.platform.common.server;

import com.facebook.inject.AbstractProvider;

public final class DeleteTempFilesForAppCallOperationAutoProvider
    extends AbstractProvider<DeleteTempFilesForAppCallOperation> {
  @Override
  public Object provide() {
    return create();
  }

  public DeleteTempFilesForAppCallOperation create() {
    return DeleteTempFilesForAppCallOperation.getInstance(this);
  }
}
