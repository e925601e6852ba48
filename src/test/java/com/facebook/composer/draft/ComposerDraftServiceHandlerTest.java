/*
 * Checks that ComposerDraftServiceHandler saves and removes a composer draft. A draft is built
 * from a hand-written parcel, passed to handleOperation under the SAVE_DRAFT type, and read back
 * with loadDraft. In the second test it is removed with DELETE_DRAFT before loading. The handler's
 * operations and loadDraft meet only through the stored draft: the tests check what the operations
 * did by what loadDraft returns afterwards.
 */
package com.facebook.composer.draft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.ipc.model.FacebookProfile;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A saved draft comes back from the draft file as it was saved, and deleting it leaves nothing to
 * load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComposerDraftServiceHandlerTest {

  private ComposerDraftServiceHandler handler;

  @Before
  public void setUp() {
    // Each test builds its own handler over the Robolectric application, the context through which
    // the draft is saved and loaded.
    handler = new ComposerDraftServiceHandler(RuntimeEnvironment.getApplication());
  }

  @Test
  public void savedDraftLoadsBack() throws Exception {
    Bundle bundle = new Bundle();
    // The draft goes into the bundle under the "saveDraft" key, which is where the save operation
    // is given it.
    bundle.putParcelable("saveDraft", draft("session-1", "hello draft", 2));
    OperationResult result = handler.handleOperation(
        new OperationParams(ComposerDraftServiceHandler.SAVE_DRAFT, bundle));
    // Only success is checked here; whether the content survived is checked through loadDraft
    // below.
    assertTrue(result.isSuccess());

    Optional<ComposerDraft> loaded = handler.loadDraft();
    assertTrue(loaded.isPresent());
    // 1234 and the rating of 4 are fixed writes in draft(), while 2 comes from its loadAttempts
    // argument, so a field read out of place would show up as a wrong number here.
    assertEquals(1234L, loaded.get().creationTimeMs);
    assertEquals(2, loaded.get().loadAttempts);
    assertEquals("session-1", loaded.get().composition.sessionId);
    assertEquals("hello draft", loaded.get().composition.encodedStatusText);
    assertEquals(ImmutableList.of("file:///a.jpg"), loaded.get().composition.attachments);
    assertEquals(4, loaded.get().composition.rating);
  }

  @Test
  public void deletedDraftIsGone() throws Exception {
    Bundle bundle = new Bundle();
    bundle.putParcelable("saveDraft", draft("session-2", "to delete", 0));
    handler.handleOperation(new OperationParams(ComposerDraftServiceHandler.SAVE_DRAFT, bundle));

    // The delete carries an empty bundle: loadDraft returns at most one draft, so the delete names
    // no draft.
    handler.handleOperation(
        new OperationParams(ComposerDraftServiceHandler.DELETE_DRAFT, new Bundle()));

    // Absence, not an empty draft, is what the delete must leave.
    assertFalse(handler.loadDraft().isPresent());
  }

  /** A draft as it travels in a bundle: written field by field in the draft's parcel order. */
  private static ComposerDraft draft(String sessionId, String text, int loadAttempts) {
    // Parcel.obtain takes a parcel from the platform's pool; the finally block returns it even if
    // createFromParcel throws.
    Parcel parcel = Parcel.obtain();
    try {
      // Every write below must match the order in which ComposerDraft.CREATOR reads, since a
      // single write out of place shifts every later field onto the wrong read.
      parcel.writeLong(1234L);
      parcel.writeInt(loadAttempts);
      parcel.writeString(sessionId);
      parcel.writeString(text);
      // writeValue(null) writes a typed null marker, for fields the creator reads back with
      // readValue.
      parcel.writeValue(null);
      parcel.writeStringList(ImmutableList.of("file:///a.jpg"));
      parcel.writeValue(null);
      parcel.writeValue(null);
      parcel.writeValue(null);
      parcel.writeValue(null);
      parcel.writeString(null);
      // This 4 becomes composition.rating, as the first test asserts.
      parcel.writeInt(4);
      parcel.writeInt(0);
      parcel.writeInt(1);
      parcel.writeValue(null);
      parcel.writeInt(0);
      parcel.writeInt(0);
      parcel.writeString(null);
      parcel.writeString(null);
      parcel.writeTypedList(ImmutableList.<FacebookProfile>of());
      parcel.writeStringList(ImmutableList.<String>of());
      // The write position sits at the end after writing; rewinding to 0 lets the creator read
      // from the first field.
      parcel.setDataPosition(0);
      return ComposerDraft.CREATOR.createFromParcel(parcel);
    } finally {
      parcel.recycle();
    }
  }
}
