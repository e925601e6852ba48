package com.facebook.timeline.service;

import android.os.Bundle;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.auth.viewercontext.ViewerContextManager;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Filter of the timeline queues in front of their handlers. The timeline caches key a result on
 * the profile and the operation only, so a fetch made as another viewer than the signed-in one
 * (a page admin acting as the page, the operation's "overridden_viewer_context") goes past them:
 * it neither reads nor stores what the signed-in viewer sees.
 */
public class TimelineViewerContextAwarenessHandler implements BlueServiceHandler.Filter {
  public static final String PARAM_VIEWER_CONTEXT = "overridden_viewer_context";
  static final String BYPASS_CACHE_KEY = "bypassCache";
  static final String DISK_CACHE_ENABLED_KEY = "diskCacheEnabled";

  private final Provider<ViewerContextManager> viewerContextManagerProvider;

  @Inject
  public TimelineViewerContextAwarenessHandler(
      Provider<ViewerContextManager> viewerContextManagerProvider) {
    this.viewerContextManagerProvider = viewerContextManagerProvider;
  }

  /** Stateless: each call makes a new one. */
  public static TimelineViewerContextAwarenessHandler getInstance(InjectorLike injector) {
    return new TimelineViewerContextAwarenessHandler(
        injector.getProvider(ViewerContextManager.class));
  }

  @Override
  public OperationResult handleOperation(OperationParams params, BlueServiceHandler handler)
      throws Exception {
    Bundle bundle = params.getBundle();
    ViewerContext operationViewer =
        bundle == null ? null : (ViewerContext) bundle.getParcelable(PARAM_VIEWER_CONTEXT);
    if (operationViewer == null || isSignedInViewer(operationViewer)) {
      return handler.handleOperation(params);
    }
    Bundle uncached = new Bundle(bundle);
    uncached.putBoolean(BYPASS_CACHE_KEY, true);
    uncached.putBoolean(DISK_CACHE_ENABLED_KEY, false);
    return handler.handleOperation(
        new OperationParams(
            params.getType(), uncached, params.getCallerContext(), params.getProgressCallback()));
  }

  private boolean isSignedInViewer(ViewerContext operationViewer) {
    ViewerContext signedIn = getSignedInViewer();
    return signedIn != null && operationViewer.getUserId() != null
        && operationViewer.getUserId().equals(signedIn.getUserId());
  }

  @Nullable
  private ViewerContext getSignedInViewer() {
    ViewerContextManager manager = viewerContextManagerProvider.get();
    return manager == null ? null : manager.getViewerContext();
  }
}
