/*
 * Creates a BubbleDrawableControllerBuilder for a given bubble type, resolving its neue-mode
 * provider, resources and PendingAndSentDrawableProvider through this assisted provider acting as
 * the injector.
 */
package com.facebook.orca.threadview;

import android.content.res.Resources;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;
import com.facebook.common.android.ResourcesMethodAutoProvider;

public class BubbleDrawableControllerBuilderProvider extends AbstractAssistedProvider<BubbleDrawableControllerBuilder> {
  /**
   * The type is the caller-supplied argument, while every other dependency is looked up anew on
   * each call.
   */
  public final BubbleDrawableControllerBuilder createBuilder(BubbleDrawableController$BubbleType type) {
    return new BubbleDrawableControllerBuilder(type, Boolean_IsNeueModeEnabledMethodAutoProvider.createProvider(this), ResourcesMethodAutoProvider.getInstance(this), ((InjectorLike) this).getInstance(PendingAndSentDrawableProvider.class));
  }
}
