/*
 * Builds the runner for injection. The prioritizer is resolved lazily and the executor through its
 * DefaultExecutorService binding, while the other dependencies are resolved immediately, all in
 * the constructor's parameter order.
 */
package com.facebook.photos.tagging;

import android.content.Context;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.facerec.abtest.PreFilledTagQEManager;
import com.facebook.facerec.manager.FaceBoxPrioritizer;
import com.facebook.inject.AbstractProvider;
import com.facebook.photos.tagging.local.TagStore;

import java.util.concurrent.ExecutorService;

public final class GridTagSuggestRunnerAutoProvider extends AbstractProvider<GridTagSuggestRunner> {
  @Override
  public GridTagSuggestRunner get() {
    // Passing a lazy handle defers resolving the prioritizer until the runner first calls get on
    // it.
    return new GridTagSuggestRunner(getInstance(Context.class),getInstance(TagStore.class),getInstance(PreFilledTagQEManager.class),getLazy(FaceBoxPrioritizer.class),getInstance(AutoTaggingHelper.class),getInstanceWithAnnotation(ExecutorService.class, DefaultExecutorService.class));
  }
}
