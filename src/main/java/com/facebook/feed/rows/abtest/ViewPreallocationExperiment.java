package com.facebook.feed.rows.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.widget.viewadapterpreallocator.ViewAdapterPreallocator$AllocationOrderPolicy;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether the multi-row feed makes the views of its next rows ahead of time, and in which
 * order; none unless the experiment's group turns it on.
 */
@Singleton
public class ViewPreallocationExperiment
    implements QuickExperiment<ViewPreallocationExperiment$Config> {
  private static ViewPreallocationExperiment instance;

  @Inject
  public ViewPreallocationExperiment() {
  }

  public static ViewPreallocationExperiment getInstance(@Nullable InjectorLike injector) {
    synchronized (ViewPreallocationExperiment.class) {
      if (instance == null) {
        instance = new ViewPreallocationExperiment();
      }
    }
    return instance;
  }

  @Override
  public final Object getConfig(QuickExperimentParameters parameters) {
    return new ViewPreallocationExperiment$Config(
        parameters.getString("allocation_order_policy", ViewAdapterPreallocator$AllocationOrderPolicy.NONE.name()));
  }
}
