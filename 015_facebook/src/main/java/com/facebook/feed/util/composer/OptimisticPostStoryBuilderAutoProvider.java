/*
 * Supplies OptimisticPostStoryBuilder instances to the injection framework; get and create each
 * build a new builder from the injector's Context, MinutiaeTemplateMetaTextBuilder, BitmapUtils
 * and ThumbnailMaker.
 */
package com.facebook.feed.util.composer;

import android.content.Context;

import com.facebook.bitmaps.BitmapUtils;
import com.facebook.bitmaps.ThumbnailMaker;
import com.facebook.composer.metatext.MinutiaeTemplateMetaTextBuilder;
import com.facebook.inject.AbstractProvider;

public final class OptimisticPostStoryBuilderAutoProvider
    extends AbstractProvider<OptimisticPostStoryBuilder> {
  @Override
  public OptimisticPostStoryBuilder get() {
    return create();
  }

  public OptimisticPostStoryBuilder create() {
    // Each call returns a fresh builder, so per-post setter state is never shared between callers.
    return new OptimisticPostStoryBuilder(
        getInstance(Context.class),
        getInstance(MinutiaeTemplateMetaTextBuilder.class),
        getInstance(BitmapUtils.class),
        getInstance(ThumbnailMaker.class));
  }
}
