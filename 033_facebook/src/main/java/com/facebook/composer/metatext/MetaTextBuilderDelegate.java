/*
 * Chooses how composer meta text is built: the minutiae template builder when the params carry a
 * minutiae object, otherwise the default builder. build creates style params from resources and
 * passes them to buildText. Callers may also call buildText directly with their own style params.
 * getInstance builds a new delegate on each call from injector-supplied parts.
 */
package com.facebook.composer.metatext;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class MetaTextBuilderDelegate implements MetaTextBuilder {

  private final DefaultMetaTextBuilder defaultBuilder;
  private final MinutiaeTemplateMetaTextBuilder minutiaeBuilder;
  private final Resources resources;

  private static MetaTextBuilderDelegate createInstance(InjectorLike injector) {
    return new MetaTextBuilderDelegate(
        DefaultMetaTextBuilder.getInstance(injector),
        MinutiaeTemplateMetaTextBuilder.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public MetaTextBuilderDelegate(
      DefaultMetaTextBuilder defaultBuilder,
      MinutiaeTemplateMetaTextBuilder minutiaeBuilder,
      Resources resources) {
    this.defaultBuilder = defaultBuilder;
    this.minutiaeBuilder = minutiaeBuilder;
    this.resources = resources;
  }

  public static MetaTextBuilderDelegate getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Override
  public SpannableStringBuilder build(MetaTextBuilder$Params params) {
    // Style params are rebuilt from the current resources on every call.
    return buildText(params, new MetaTextBuilder$StyleParamsBuilder(resources).build());
  }

  public SpannableStringBuilder buildText(
      MetaTextBuilder$Params params, MetaTextBuilder$StyleParams styleParams) {
    // Only whether minutiaeObject is null decides which builder runs.
    if (params.minutiaeObject == null) {
      return defaultBuilder.buildText(params, styleParams);
    } else {
      return minutiaeBuilder.buildText(params, styleParams);
    }
  }

}
