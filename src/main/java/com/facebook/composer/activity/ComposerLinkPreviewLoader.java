package com.facebook.composer.activity;

import android.os.Bundle;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;

/** Asks the server for the preview of a link the composer is about to share. */
class ComposerLinkPreviewLoader {
  static final String OPERATION_TYPE = "csh_links_preview";

  private final BlueServiceOperationFactory operationFactory;
  @Nullable private ListenableFuture<OperationResult> pendingPreview;

  ComposerLinkPreviewLoader(BlueServiceOperationFactory operationFactory) {
    this.operationFactory = operationFactory;
  }

  /** Starts loading the preview; a load still running for an earlier link is dropped. */
  void loadPreview(ComposerShareParams shareParams, String sessionId) {
    if (pendingPreview != null) {
      pendingPreview.cancel(false);
    }
    Bundle params = new Bundle();
    params.putString("url", shareParams.linkForShare);
    params.putString("composer_session_id", sessionId);
    pendingPreview = operationFactory.newInstance(OPERATION_TYPE, params).start();
  }

  @Nullable
  ListenableFuture<OperationResult> getPendingPreview() {
    return pendingPreview;
  }
}
