package com.facebook.photos.base.media;

import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.photos.Photo;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.base.tagging.TaggablePhoto;
import com.facebook.photos.base.tagging.compat.FacebookPhotoTagSet;

import java.util.Iterator;

import javax.annotation.Nullable;

/**
 * A photo on the device, with the photo the galleries and taggers show for it and the tags put
 * on it before it is posted.
 */
public class PhotoItem extends MediaItem {
  @Nullable private final Photo photo;
  @Nullable private final String mimeType;
  private FacebookPhotoTagSet tagSet = new FacebookPhotoTagSet();

  public PhotoItem(
      long id,
      String path,
      long fileSize,
      int orientation,
      @Nullable String mimeType,
      @Nullable Photo photo) {
    super(id, path, MediaType.PHOTO, fileSize, orientation);
    this.mimeType = mimeType;
    this.photo = photo;
  }

  /** The file's mime type, as uploads send it, or null when not known. */
  @Nullable
  public String getMimeType() {
    return mimeType;
  }

  @Nullable
  public Photo getPhoto() {
    return photo;
  }

  /** The tags to post with the photo. */
  public FacebookPhotoTagSet getTagSet() {
    return tagSet;
  }

  public void setTagSet(FacebookPhotoTagSet tagSet) {
    this.tagSet = tagSet;
  }

  /** Drops the person with this id from the tags to post and from the photo's shown tags. */
  public void removeTagsWithUid(long uid) {
    tagSet.removeTag(uid);
    if (photo instanceof TaggablePhoto && ((TaggablePhoto) photo).getTags() != null) {
      Iterator<Tag> tags = ((TaggablePhoto) photo).getTags().iterator();
      while (tags.hasNext()) {
        Tag tag = tags.next();
        if (!tag.isText() && tag.getUserId() == uid) {
          tags.remove();
        }
      }
    }
  }
}
