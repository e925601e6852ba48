package com.facebook.photos.base.tagging.compat;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

/**
 * The tags of one photo, in the order they were added.
 */
public class FacebookPhotoTagSet implements Iterable<FacebookPhotoTag> {
  private final List<FacebookPhotoTag> tags = Lists.newArrayList();

  public void addTag(FacebookPhotoTag tag) {
    tags.add(tag);
  }

  /** Removes every tag of the person with this id. */
  public void removeTag(long userId) {
    Iterator<FacebookPhotoTag> iterator = tags.iterator();
    while (iterator.hasNext()) {
      if (iterator.next().getUserId() == userId) {
        iterator.remove();
      }
    }
  }

  public int getTagCount() {
    return tags.size();
  }

  @Override
  public Iterator<FacebookPhotoTag> iterator() {
    return tags.iterator();
  }
}
