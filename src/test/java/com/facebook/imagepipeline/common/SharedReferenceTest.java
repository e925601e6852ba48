/*
 * Checks the reference counting of SharedReference. A value that starts with one reference and is
 * given one more is released through its ResourceReleaser only when the count reaches zero. After
 * that, both deleting and adding a reference throw IllegalStateException.
 */
package com.facebook.imagepipeline.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SharedReferenceTest {

  @Test
  public void theLastReferenceReleasesTheValueOnceAndAFurtherReleaseThrows() {
    final List<String> released = new ArrayList<String>();
    SharedReference<String> shared = new SharedReference<String>(
        "image", new ResourceReleaser<String>() {
          @Override
          public void release(String value) {
            released.add(value);
          }
        });
    // The count goes from one to two, so two deletes are needed before the releaser runs.
    shared.addReference();

    shared.deleteReference();
    assertEquals(0, released.size());
    shared.deleteReference();
    assertEquals(1, released.size());
    assertNull(shared.get());

    try {
      shared.deleteReference();
      fail("a reference released twice must throw");
    } catch (IllegalStateException expected) {
      // as the callers expect
    }
    try {
      shared.addReference();
      fail("a released value can not be referenced again");
    } catch (IllegalStateException expected) {
      // as the callers expect
    }
    // Neither failed call released the value a second time.
    assertEquals(1, released.size());
  }
}
