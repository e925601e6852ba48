/*
 * Builds degradable drawable-hierarchy controllers through dependency injection. The caller
 * supplies the requests, the dialtone requests, the id and the caller context. The injector
 * supplies resources, the fragment manager, a deferred releaser, the orchestrator, the UI-thread
 * executor and handler, and the dialtone controller.
 */
package com.facebook.drawablehierarchy.controller;

import android.content.res.Resources;
import android.os.Handler;
import android.support.v4.app.FragmentManager;

import com.facebook.common.android.FragmentManagerMethodAutoProvider;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.Handler_ForUiThreadMethodAutoProvider;
import com.facebook.dialtone.DialtoneController;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.request.Request;
import com.facebook.inject.AbstractAssistedProvider;

import java.util.List;
import java.util.concurrent.Executor;

public class DegradableDrawableHierarchyControllerProvider extends AbstractAssistedProvider<DegradableDrawableHierarchyController> {
    /**
     * Returns a new controller on each call. Both request lists are passed through as given, and
     * the UI-thread scheduled executor is handed over as a plain Executor.
     */
    public final DegradableDrawableHierarchyController newController(List<Request> requests, List<Request> dialtoneRequests, String id, CallerContext callerContext) {
        return new DegradableDrawableHierarchyController(ResourcesMethodAutoProvider.getInstance(this), FragmentManagerMethodAutoProvider.getInstance(this), DeferredReleaser.getInstance(this), Orchestrator.getInstance(this), (Executor) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(this), Handler_ForUiThreadMethodAutoProvider.getInstance(this), requests, dialtoneRequests, id, callerContext, DialtoneController.getInstance(this));
    }
}
