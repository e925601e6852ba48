/*
 * Mutable builder for the params. Each setter stores one value and returns this for chaining, and
 * build passes the current values to a new params object, so later setter calls do not affect
 * params already built.
 */
package com.facebook.composer.metatext;

import android.text.SpannableStringBuilder;

import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.ipc.katana.model.FacebookPlace;

import javax.annotation.Nullable;

public class MetaTextBuilder$ParamsBuilder {
  private FacebookPlace place;
  private MinutiaeObject minutiaeObject;
  private String primaryName;
  /**
   * Left at 0, the params report no tagged text, so no people appear in the meta text.
   */
  private int taggedCount;
  /**
   * Both flags default to false: without the separator no spans are applied, and without showIcon
   * the template builder adds no icon placeholder.
   */
  private boolean prefixSeparator = false;
  private boolean showIcon = false;
  private SpannableStringBuilder baseText;
  /**
   * Left null, tagged names are still styled but get no click spans.
   */
  @Nullable private MetaTextBuilder$TagClickListener tagClickListener;

  public MetaTextBuilder$ParamsBuilder setMinutiaeObject(MinutiaeObject minutiaeObject) {
    this.minutiaeObject = minutiaeObject;
    return this;
  }

  public MetaTextBuilder$ParamsBuilder setPlace(FacebookPlace place) {
    this.place = place;
    return this;
  }

  public MetaTextBuilder$ParamsBuilder setPrimaryName(String primaryName) {
    this.primaryName = primaryName;
    return this;
  }

  public MetaTextBuilder$ParamsBuilder setTaggedCount(int taggedCount) {
    this.taggedCount = taggedCount;
    return this;
  }

  public MetaTextBuilder$ParamsBuilder setPrefixSeparator(boolean prefixSeparator) {
    this.prefixSeparator = prefixSeparator;
    return this;
  }

  public MetaTextBuilder$ParamsBuilder setShowIcon(boolean showIcon) {
    this.showIcon = showIcon;
    return this;
  }

  public MetaTextBuilder$ParamsBuilder setBaseText(SpannableStringBuilder baseText) {
    this.baseText = baseText;
    return this;
  }

  public MetaTextBuilder$ParamsBuilder setTagClickListener(@Nullable MetaTextBuilder$TagClickListener tagClickListener) {
    this.tagClickListener = tagClickListener;
    return this;
  }

  public MetaTextBuilder$Params build() {
    return new MetaTextBuilder$Params(
        minutiaeObject,
        place,
        primaryName,
        taggedCount,
        prefixSeparator,
        showIcon,
        baseText,
        tagClickListener);
  }
}
