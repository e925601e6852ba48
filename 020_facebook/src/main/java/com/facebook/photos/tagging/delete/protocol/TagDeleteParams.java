package com.facebook.photos.tagging.delete.protocol;

import com.facebook.photos.base.tagging.Tag;

import java.util.List;

/**
 * Class for delete tag parameters
 */
public class TagDeleteParams {

  // The fbid for the photo we're deleting tags for
  private final String fbid;
  // The tags to delete
  private final List<Tag> tags;

  /**
   * Base constructor - needs to be accessed from the builder
   *
   * @param fbid the fbid of the photo
   * @param tags the tags for that photo
   */
  TagDeleteParams(String fbid, List<Tag> tags) {
    // The list is stored as given. Through the builder, fbid is non-null and tags is non-null and
    // non-empty.
    this.fbid = fbid;
    this.tags = tags;
  }

  /**
   * Standard getter for fbid
   *
   * @return the photo id
   */
  public String getFbid() {
    return fbid;
  }

  /**
   * The tags to delete
   *
   * @return the tags
   */
  public List<Tag> getTags() {
    return tags;
  }
}
