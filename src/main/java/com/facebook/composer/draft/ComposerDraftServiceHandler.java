/*
 * Stores one composer draft as the raw bytes of a Parcel, in a file named composer_draft under the
 * app's files directory. handleOperation dispatches the save and delete operation types. A save
 * takes the draft from the operation bundle under "saveDraft", writes it into a Parcel and
 * marshals the bytes to the file, and loadDraft reverses these steps. saveDraft, loadDraft and
 * clearDraft are synchronized on the handler, so they never overlap on one instance.
 */
package com.facebook.composer.draft;

import android.content.Context;
import android.os.Parcel;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Optional;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the one saved composer draft in a file of the app: saves it, deletes it and loads it back.
 */
@Singleton
public class ComposerDraftServiceHandler implements BlueServiceHandler {
  public static final OperationType SAVE_DRAFT = new OperationType("composer_save_draft");
  public static final OperationType DELETE_DRAFT = new OperationType("composer_delete_draft");

  private static final String DRAFT_FILE_NAME = "composer_draft";

  private static ComposerDraftServiceHandler instance;

  private final File draftFile;

  /**
   * Lazily builds a single shared handler from the injector's application context; the method is
   * synchronized so two concurrent first callers cannot each build one.
   */
  public static synchronized ComposerDraftServiceHandler getInstance(InjectorLike injector) {
    if (instance == null) {
      Context context = injector.getInstance(Context.class).getApplicationContext();
      instance = new ComposerDraftServiceHandler(context);
    }
    return instance;
  }

  @Inject
  public ComposerDraftServiceHandler(Context context) {
    this.draftFile = new File(context.getFilesDir(), DRAFT_FILE_NAME);
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    if (SAVE_DRAFT.equals(type)) {
      ComposerDraft draft = params.getBundle().getParcelable("saveDraft");
      saveDraft(draft);
      return OperationResult.forSuccess();
    } else if (DELETE_DRAFT.equals(type)) {
      clearDraft();
      return OperationResult.forSuccess();
    }
    throw new IllegalArgumentException("Unknown operation type: " + type);
  }

  synchronized void saveDraft(ComposerDraft draft) throws IOException {
    Parcel parcel = Parcel.obtain();
    try {
      draft.writeToParcel(parcel, 0);
      File parent = draftFile.getParentFile();
      // Creates the files directory if it is missing. The result of mkdirs is not checked, so a
      // failure shows up as the IOException from Files.write.
      if (parent != null && !parent.exists()) {
        parent.mkdirs();
      }
      // marshall() gives the Parcel's raw bytes, and Files.write replaces any earlier draft in
      // full.
      Files.write(parcel.marshall(), draftFile);
    } finally {
      // Recycling in finally returns the Parcel to the pool even when writing throws.
      parcel.recycle();
    }
  }

  /**
   * @return the saved draft, absent when none is saved.
   */
  public synchronized Optional<ComposerDraft> loadDraft() throws IOException {
    if (!draftFile.exists()) {
      return Optional.absent();
    }
    byte[] bytes = Files.toByteArray(draftFile);
    Parcel parcel = Parcel.obtain();
    try {
      parcel.unmarshall(bytes, 0, bytes.length);
      // unmarshall leaves the position at the end of the data, so it is rewound to 0 before the
      // draft is read.
      parcel.setDataPosition(0);
      return Optional.of(ComposerDraft.CREATOR.createFromParcel(parcel));
    } finally {
      parcel.recycle();
    }
  }

  /** Deletes the saved draft, if any. */
  public synchronized void clearDraft() {
    // A missing file counts as already cleared; only a file that exists but cannot be deleted
    // throws.
    if (draftFile.exists() && !draftFile.delete()) {
      throw new IllegalStateException("Could not delete " + draftFile);
    }
  }
}
