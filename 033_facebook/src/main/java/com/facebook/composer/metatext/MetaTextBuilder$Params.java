package com.facebook.composer.metatext;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;

import com.facebook.R;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.ipc.katana.model.FacebookPlace;

import javax.annotation.Nullable;

/**
 * Immutable inputs for a MetaTextBuilder, created through MetaTextBuilder$ParamsBuilder.
 */
public class MetaTextBuilder$Params {
  @Nullable public final FacebookPlace place;
  @Nullable final public MinutiaeObject minutiaeObject;
  @Nullable public final String primaryName;
  public final int taggedCount;
  public final boolean prefixSeparator;
  public final boolean showIcon;
  @Nullable public final SpannableStringBuilder baseText;
  @Nullable final public MetaTextBuilder$TagClickListener tagClickListener;

  MetaTextBuilder$Params(
      @Nullable MinutiaeObject minutiaeObject,
      @Nullable FacebookPlace place,
      @Nullable String primaryName,
      int taggedCount,
      boolean prefixSeparator,
      boolean showIcon,
      @Nullable SpannableStringBuilder baseText,
      @Nullable MetaTextBuilder$TagClickListener tagClickListener) {
    this.minutiaeObject = minutiaeObject;
    this.place = place;
    this.primaryName = primaryName;
    this.taggedCount = taggedCount;
    this.prefixSeparator = prefixSeparator;
    this.showIcon = showIcon;
    this.baseText = baseText;
    this.tagClickListener = tagClickListener;
  }

  /**
   * Return the tagged text corresponding to the MetaTextBuilder params given:
   * null when nobody is tagged, the primary name alone, a count of tagged people,
   * or the primary name followed by the count of the others.
   */
  @Nullable
  public String getTaggedText(Resources resources) {
    // A count of 0 gives null. With no primary name and a count of 3, it gives the plural for 3. A
    // name with a count of 1 gives the name alone. A name with a count of 3 gives the name plus
    // the plural for 2 others.
    return
        taggedCount == 0 ?
            null : (primaryName == null ?
                resources.getQuantityString(R.plurals.status_tagged_others, taggedCount, taggedCount)
                : taggedCount == 1 ?
                    primaryName
                    : resources.getString(R.string.status_tagged_x_and_others, primaryName, getOthersText(resources)));
  }

  /**
   * Return the "others" portion of the tagged text corresponding to the MetaTextBuilder params given,
   * or null when there are no others.
   */
  @Nullable
  public String getOthersText(Resources resources) {
    // The primary name counts as one tagged person. A count of 3 with a name gives 2 others, and
    // without a name gives 3.
    int othersCount = primaryName == null ? taggedCount : taggedCount - 1;
    return othersCount == 0 ? null : resources.getQuantityString(R.plurals.status_tagged_others, othersCount, othersCount);
  }
}
