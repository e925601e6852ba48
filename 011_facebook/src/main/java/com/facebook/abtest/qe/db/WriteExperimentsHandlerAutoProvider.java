/*
 * Builds a new WriteExperimentsHandler on each get, with nothing cached here; the user id hash is
 * injected as a provider qualified by ViewerContextUserIdHash, so it is resolved each time a row
 * is written.
 */
package com.facebook.abtest.qe.db;

import com.facebook.abtest.qe.annotations.ViewerContextUserIdHash;
import com.facebook.abtest.qe.protocol.sync.full.SyncQuickExperimentMetaInfoResultHelper;
import com.facebook.inject.AbstractProvider;

public final class WriteExperimentsHandlerAutoProvider extends AbstractProvider<WriteExperimentsHandler> {
  @Override
  public WriteExperimentsHandler get() {
    return newWriteExperimentsHandler();
  }

  public WriteExperimentsHandler newWriteExperimentsHandler() {
    return new WriteExperimentsHandler(
      getInstance(QuickExperimentDbSupplier.class),
      getInstance(SyncQuickExperimentMetaInfoResultHelper.class),
      getInstance(CustomContentSerialization.class),
      getProviderWithAnnotation(String.class, ViewerContextUserIdHash.class));
  }
}
