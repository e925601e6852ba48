package com.facebook.ui.images.fetch;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.google.common.base.Joiner;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

/**
 * Who an image fetch is for: the referring app or component, and the analytics tags of the
 * features that asked for it (logged with the fetch).
 */
public class ImageReferrer {
  private final String name;
  private final ImmutableList<AnalyticsTag> tags;

  public ImageReferrer(String name, ImmutableList<AnalyticsTag> tags) {
    this.name = Preconditions.checkNotNull(name);
    this.tags = Preconditions.checkNotNull(tags);
  }

  public String getName() {
    return name;
  }

  public ImmutableList<AnalyticsTag> getTags() {
    return tags;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ImageReferrer)) {
      return false;
    }
    ImageReferrer other = (ImageReferrer) o;
    return name.equals(other.name) && tags.equals(other.tags);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(name, tags);
  }

  /** The name and the tags, as "name:tag1,tag2". */
  @Override
  public String toString() {
    return name + ":" + Joiner.on(',').join(tags);
  }
}
