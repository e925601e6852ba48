/*
 * Runs AttachmentsValidator with a photo limit of 2 and a media factory that turns every URI into
 * a photo item for its path. Which attachments are kept therefore depends on whether the file
 * exists, the limit, and whether remote attachments are allowed. Photos are made as files in a
 * per-test temporary folder. Each test compares the kept list and the error list that the
 * validator returns.
 */
package com.facebook.composer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.base.media.MediaItemFactory;
import com.facebook.photos.base.media.MediaItemValidator;
import com.google.common.collect.ImmutableList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Provider;

/** Which proposed attachments the composer keeps, and why it leaves the others out. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentsValidatorTest {

  /**
   * JUnit makes a fresh folder for each test and deletes it afterwards, so file names can repeat
   * across tests.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Skips any real media lookup: the item's path is the file's path, and the tests' missing-file
   * cases rest on it.
   */
  private final MediaItemFactory factory = new MediaItemFactory(null) {
    @Override
    public MediaItem createMediaItem(Uri uri) {
      return new MediaItem(uri.getPath(), MediaItem.MediaType.PHOTO);
    }
  };

  private AttachmentsValidator validator;

  @Before
  public void setUp() {
    Provider<Integer> maxPhotos = new Provider<Integer>() {
      @Override
      public Integer get() {
        // With four existing photos, this limit keeps the first two and drops the rest.
        return 2;
      }
    };
    validator = new AttachmentsValidator(new MediaItemValidator(), maxPhotos);
  }

  private ComposerAttachment photo(String name, boolean onDevice) throws IOException {
    File file = new File(folder.getRoot(), name);
    // Only an on-device photo gets a file; otherwise the URI points at a path that doesn't exist.
    if (onDevice) {
      FileOutputStream out = new FileOutputStream(file);
      out.write(new byte[] {1, 2, 3});
      out.close();
    }
    return ComposerAttachment.Builder.fromUri(Uri.fromFile(file), factory).build();
  }

  @Test
  public void photosOverTheLimitAreLeftOutOnce() throws IOException {
    ComposerAttachment first = photo("1.jpg", true);
    ComposerAttachment missing = photo("2.jpg", false);
    ComposerAttachment second = photo("3.jpg", true);
    ComposerAttachment third = photo("4.jpg", true);
    ComposerAttachment fourth = photo("5.jpg", true);

    // Walking the five in order: first is kept (1 of 2), missing is dropped with
    // NONEXISTANT_PHOTO, second is kept (2 of 2), and third and fourth are dropped.
    // TOO_MANY_PHOTOS is still reported only once.
    AttachmentsValidator$Result result = validator.validateAttachments(
        ImmutableList.of(first, missing, second, third, fourth), false);

    assertEquals(ImmutableList.of(first, second), result.attachments);
    assertEquals(
        ImmutableList.of(
            AttachmentsValidator$Error.NONEXISTANT_PHOTO, AttachmentsValidator$Error.TOO_MANY_PHOTOS),
        result.errors);
    assertTrue(result.hasErrors());
  }

  @Test
  public void remoteAttachmentsAreKeptOnlyWhenAllowed() throws IOException {
    // Built with no URI. When remote attachments aren't allowed it is dropped and reported as
    // NONEXISTANT_PHOTO.
    ComposerAttachment remote = new ComposerAttachment.Builder().build();
    ComposerAttachment local = photo("1.jpg", true);

    AttachmentsValidator$Result refused =
        validator.validateAttachments(ImmutableList.of(remote, local), false);
    assertEquals(ImmutableList.of(local), refused.attachments);
    assertEquals(ImmutableList.of(AttachmentsValidator$Error.NONEXISTANT_PHOTO), refused.errors);

    AttachmentsValidator$Result allowed =
        validator.validateAttachments(ImmutableList.of(remote, local), true);
    assertEquals(ImmutableList.of(remote, local), allowed.attachments);
    assertFalse(allowed.hasErrors());
  }
}
