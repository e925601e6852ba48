/*
 * Checks MediaItemValidator.isValid on MediaItems built from paths in a TemporaryFolder. An
 * existing non-empty file passes. A missing file, a zero-length file, a null path, a directory
 * path and a null item each fail.
 */
package com.facebook.photos.base.media;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.ipc.media.MediaItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;

public class MediaItemValidatorTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  private final MediaItemValidator validator = new MediaItemValidator();

  @Test
  public void aPhotoOnTheDeviceIsValid() throws Exception {
    File photo = folder.newFile("photo.jpg");
    FileOutputStream out = new FileOutputStream(photo);
    // Three bytes, so the file is not empty.
    out.write(new byte[] {1, 2, 3});
    out.close();
    assertTrue(validator.isValid(new MediaItem(photo.getPath(), MediaItem.MediaType.PHOTO)));
  }

  @Test
  public void aMissingEmptyOrPathlessItemIsNotValid() throws Exception {
    // Only a path: this file is never created.
    File missing = new File(folder.getRoot(), "gone.jpg");
    File empty = folder.newFile("empty.jpg");
    assertFalse(validator.isValid(new MediaItem(missing.getPath(), MediaItem.MediaType.PHOTO)));
    assertFalse(validator.isValid(new MediaItem(empty.getPath(), MediaItem.MediaType.PHOTO)));
    assertFalse(validator.isValid(new MediaItem(null, MediaItem.MediaType.PHOTO)));
    // A directory given as a VIDEO item's path.
    assertFalse(validator.isValid(new MediaItem(folder.getRoot().getPath(), MediaItem.MediaType.VIDEO)));
    assertFalse(validator.isValid(null));
  }
}
