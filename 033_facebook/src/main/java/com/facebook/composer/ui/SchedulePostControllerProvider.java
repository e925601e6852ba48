/*
 * Assisted factory for SchedulePostController that combines the caller's host, fragment manager
 * and fade-in view with a flag provider annotated with IsConsolidatedComposerActionsEnabled and a
 * Context from the injector.
 */
package com.facebook.composer.ui;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.facebook.common.util.TriState;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.pages.annotation.IsConsolidatedComposerActionsEnabled;

import javax.annotation.Nonnull;

public class SchedulePostControllerProvider extends AbstractAssistedProvider<SchedulePostController>{
  public SchedulePostController get(
      @Nonnull SchedulePostController.SchedulePostControllerHost host,
      @Nonnull FragmentManager fragmentManager,
      TextView fadeInView) { 
    return new SchedulePostController(
        host,
        fragmentManager,
        fadeInView,
        getProviderWithAnnotation(TriState.class, IsConsolidatedComposerActionsEnabled.class),
        getInstance(Context.class));
  }
}
