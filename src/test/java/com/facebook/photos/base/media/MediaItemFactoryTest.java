/*
 * Writes real files into a TemporaryFolder and passes their file uris to MediaItemFactory, either
 * directly or through ComposerAttachment.Builder.fromUri. It checks the item type, path, size and
 * mime type. The second test builds a PhotoItem with PhotoItemBuilder, tags it, and removes tags
 * by user id.
 */
package com.facebook.photos.base.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.tagging.compat.FacebookPhotoTag;
import com.facebook.tagging.model.TaggingProfile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Media captured by the camera reaches the composer as a file uri: the factory must tell a video
 * from a photo and read the file's size, and a photo keeps the tags put on it until they are
 * removed by person.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaItemFactoryTest {
  /**
   * The folder and its files are deleted after each test.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Writes size zero bytes, so getFileSize can be compared with size; for example, 25 gives a
   * 25-byte file.
   */
  private File file(String name, int size) throws IOException {
    File file = folder.newFile(name);
    FileOutputStream out = new FileOutputStream(file);
    out.write(new byte[size]);
    out.close();
    return file;
  }

  private MediaItemFactory factory() {
    // The factory reads through the Robolectric application's content resolver.
    return new MediaItemFactory(RuntimeEnvironment.getApplication().getContentResolver());
  }

  @Test
  public void capturedFilesBecomePhotoOrVideoItems() throws IOException {
    File video = file("clip.mp4", 10);
    // The 10 bytes are all zero, so nothing in the content marks the file as a video.
    MediaItem videoItem = factory().createMediaItem(Uri.fromFile(video));
    assertEquals(MediaItem.MediaType.VIDEO, videoItem.getType());
    assertFalse(videoItem instanceof PhotoItem);

    File photo = file("shot.jpg", 25);
    ComposerAttachment attachment =
        ComposerAttachment.Builder.fromUri(Uri.fromFile(photo), factory()).build();
    assertTrue(attachment.isLocal());
    PhotoItem photoItem = (PhotoItem) attachment.getMediaItem();
    assertEquals(MediaItem.MediaType.PHOTO, photoItem.getType());
    assertEquals(photo.getPath(), photoItem.getPath());
    assertEquals(25, photoItem.getFileSize());
    // The file's bytes are zero too, so nothing in the content marks it as a JPEG.
    assertEquals("image/jpeg", photoItem.getMimeType());
  }

  @Test
  public void removingAPersonDropsOnlyTheirTags() throws IOException {
    PhotoItem item = new MediaItemFactory.PhotoItemBuilder()
        .setFilePath(file("tagged.jpg", 5).getPath())
        .setMimeType("image/jpeg")
        .build();
    // User 1 is tagged twice and user 2 once, three tags in all.
    item.getTagSet().addTag(tag(1));
    item.getTagSet().addTag(tag(2));
    item.getTagSet().addTag(tag(1));

    // Both of user 1's tags go, leaving only user 2's, so the count is 1.
    item.removeTagsWithUid(1);

    assertEquals(1, item.getTagSet().getTagCount());
    assertEquals(2, item.getTagSet().iterator().next().getUserId());
  }

  /**
   * The tags differ only by user id; every other constructor argument is the same.
   */
  private static FacebookPhotoTag tag(long userId) {
    return new FacebookPhotoTag(
        "", userId, 50f, 50f, 0, null, null, TaggingProfile.Type.USER, true);
  }
}
