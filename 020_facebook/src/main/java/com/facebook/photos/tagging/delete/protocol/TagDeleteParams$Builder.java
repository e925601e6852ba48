/*
 * Collects a photo fbid and a tag list through chained setters, each returning the builder, then
 * checks them when building the params.
 */
package com.facebook.photos.tagging.delete.protocol;

import com.facebook.photos.base.tagging.Tag;

import java.util.List;

/**
 * Builder for {@link TagDeleteParams}
 */
public class TagDeleteParams$Builder {

  // The fbid for the photo we're deleting tags for
  private String fbid = null;
  // The tags to delete
  private List<Tag> tags = null;

  public TagDeleteParams$Builder setFbid(String fbid) {
    this.fbid = fbid;
    return this;
  }

  public TagDeleteParams$Builder setTags(List<Tag> tags) {
    this.tags = tags;
    return this;
  }

  /**
   * Rejects a null fbid, a null list or an empty list, in that order, and passes the list on
   * without copying it.
   */
  public TagDeleteParams build() {
    if (fbid == null) {
      throw new IllegalArgumentException("FBID for tag delete was null");
    }
    if (tags == null) {
      throw new IllegalArgumentException("Tags for tag delete were null");
    }
    if (tags.isEmpty()) {
      throw new IllegalArgumentException("No tags for tag delete");
    }
    return new TagDeleteParams(fbid, tags);
  }
}
