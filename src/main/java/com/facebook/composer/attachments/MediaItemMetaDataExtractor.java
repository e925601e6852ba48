package com.facebook.composer.attachments;

import android.media.ExifInterface;

import com.facebook.inject.InjectorLike;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.media.PhotoItem;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.TaggablePhoto;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Reads what the composer needs to know about the photos and videos attached to a post: when
 * each was taken, and how many faces on them can still be tagged.
 */
public class MediaItemMetaDataExtractor {
  /** The date format of the EXIF date and time tags. */
  private static final String EXIF_DATE_FORMAT = "yyyy:MM:dd HH:mm:ss";

  @Inject
  public MediaItemMetaDataExtractor() {
  }

  public static MediaItemMetaDataExtractor getInstance(InjectorLike injector) {
    return new MediaItemMetaDataExtractor();
  }

  /**
   * The faces found on the attached photos that nobody is tagged on yet.
   */
  public int getTaggableFaceCount(List<ComposerAttachment> attachments) {
    int count = 0;
    for (ComposerAttachment attachment : attachments) {
      MediaItem mediaItem = attachment.getMediaItem();
      if (!(mediaItem instanceof PhotoItem)
          || !(((PhotoItem) mediaItem).getPhoto() instanceof TaggablePhoto)) {
        continue;
      }
      TaggablePhoto photo = (TaggablePhoto) ((PhotoItem) mediaItem).getPhoto();
      if (!photo.hasNonEmptyFaceBoxes()) {
        continue;
      }
      for (FaceBox faceBox : photo.getFaceBoxes()) {
        if (!faceBox.isTagged()) {
          count++;
        }
      }
    }
    return count;
  }

  /**
   * When the item was taken, in milliseconds: the photo's EXIF date and time when it has one,
   * else the time its file was last changed (0 when the file is gone).
   */
  public long getTimeTaken(MediaItem mediaItem) {
    String path = mediaItem.getPath();
    if (path == null) {
      return 0;
    }
    if (mediaItem.getType() == MediaItem.MediaType.PHOTO) {
      try {
        String dateTime = new ExifInterface(path).getAttribute(ExifInterface.TAG_DATETIME);
        if (dateTime != null) {
          Date date = new SimpleDateFormat(EXIF_DATE_FORMAT, Locale.US).parse(dateTime);
          if (date != null) {
            return date.getTime();
          }
        }
      } catch (IOException e) {
        // No readable EXIF data: fall back to the file's time.
      } catch (ParseException e) {
        // A malformed date: fall back to the file's time.
      }
    }
    return new File(path).lastModified();
  }
}
