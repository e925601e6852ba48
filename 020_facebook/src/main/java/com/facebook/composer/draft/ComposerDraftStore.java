/*
 * Holds at most one composer draft in memory and mirrors whether one exists in a
 * shared-preferences flag, which setDraft updates on every change. Saves and deletes run as
 * background service operations through the tasks manager, while loading and clearing call the
 * service handler directly on the caller's thread. The deleteInProgress flag, raised by
 * deleteDraft and lowered by its callbacks, stops a save that finishes during a delete from
 * bringing the draft back. getDraft drops a draft that is over a week old or has been loaded more
 * than three times.
 */
package com.facebook.composer.draft;

import android.os.Bundle;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.composer.prefs.ComposerPrefKeys;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.ops.ErrorPropagation;
import com.facebook.fbservice.ops.OperationResultFutureCallback2;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.ui.futures.TasksManager;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Optional;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * This is the class that is responsible for managing saved drafts for the application.
 */
@Singleton
public class ComposerDraftStore implements IHaveUserData {

  /**
   * Created by the first getInstance call that has an injector, then shared; guarded by the class
   * lock.
   */
  private static ComposerDraftStore instance;

  /**
   * Flag key read by the initializer and by loadDraft; true means storage is expected to hold a
   * draft.
   */
  static final PrefKey draftPrefKey = ComposerPrefKeys.DRAFT_SAVED;

  private final TasksManager<String> tasksManager;
  private final BlueServiceOperationFactory operationFactory;
  private final Lazy<ComposerDraftServiceHandler> serviceHandler;
  private final FbSharedPreferences sharedPreferences;
  private final Clock clock;

  /**
   * Raised by deleteDraft before its operation starts and lowered by either of its callbacks; only
   * the save success callback reads it.
   */
  boolean deleteInProgress = false;
  /**
   * Never null; absent means no draft in memory.
   */
  @Nonnull
  private Optional<ComposerDraft> draft = Optional.absent();

  final FbErrorReporter errorReporter;

  private static ComposerDraftStore createInstance(InjectorLike injector) {
    return new ComposerDraftStore(
        (Clock) SystemClockMethodAutoProvider.getInstance(injector),
        (BlueServiceOperationFactory) DefaultBlueServiceOperationFactory.getInstance(injector),
        TasksManager.getInstance(injector),
        injector.getLazy(ComposerDraftServiceHandler.class),
        injector.getInstance(FbSharedPreferences.class),
        (FbErrorReporter) FbErrorReporterImpl.getInstance(injector));
  }

  /** Returns the singleton, creating it inside the singleton scope on first use. */
  public static ComposerDraftStore getInstance(@Nullable InjectorLike injector) {
    // With a null injector this only returns the current instance, which may be null. With one,
    // the first call builds the store from the application injector inside the singleton scope,
    // and the finally blocks restore the previous scopes even if construction throws.
    synchronized (ComposerDraftStore.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScopes = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousScopes);
        }
      }
    }
    return instance;
  }

  @Inject
  public ComposerDraftStore(
      Clock clock,
      BlueServiceOperationFactory operationFactory,
      TasksManager tasksManager,
      Lazy<ComposerDraftServiceHandler> serviceHandler,
      FbSharedPreferences sharedPreferences,
      FbErrorReporter errorReporter) {
    this.clock = clock;
    this.operationFactory = operationFactory;
    this.tasksManager = tasksManager;
    this.serviceHandler = serviceHandler;
    this.sharedPreferences = sharedPreferences;
    this.errorReporter = errorReporter;
  }

  public static Provider<ComposerDraftStore> getProvider(InjectorLike injector) {
    return new Provider_ComposerDraftStore__com_facebook_composer_draft_ComposerDraftStore__INJECTED_BY_TemplateInjector(
        injector, false);
  }

  public static Lazy<ComposerDraftStore> getLazy(InjectorLike injector) {
    return new Provider_ComposerDraftStore__com_facebook_composer_draft_ComposerDraftStore__INJECTED_BY_TemplateInjector(
        injector, true);
  }

  /**
   * Saves the draft in the background. Once the save succeeds it becomes the current draft,
   * unless a delete is in progress.
   */
  public void saveDraft(@Nonnull final Optional<ComposerDraft> draftToSave) {
    // An absent draft does nothing: no operation is started and the current draft is left as it
    // was.
    if (draftToSave.isPresent()) {
      Bundle bundle = new Bundle();
      bundle.putParcelable("saveDraft", draftToSave.get());
      tasksManager.startTask(
          "save_draft",
          (ListenableFuture) operationFactory.newInstance(ComposerDraftServiceHandler.SAVE_DRAFT,
              bundle,
              ErrorPropagation.BY_EXCEPTION)
              .start(),
          new OperationResultFutureCallback2() {
            @Override
            public void onSuccess(OperationResult bundle) {
              // If deleteDraft ran after this save started and has not finished, the saved draft
              // is not adopted in memory and the flag stays false.
              if (!deleteInProgress) {
                setDraft(draftToSave);
              }
            }

            @Override
            public void onFailure(Throwable throwable) {
              errorReporter.reportError("composer_draft_save_failed", throwable);
              // A failed save clears the in-memory draft and the flag, dropping any earlier draft
              // as well.
              setDraft(Optional.<ComposerDraft>absent());
            }
          });
    }
  }

  /**
   * @return The currently saved draft, unless it has expired or has been loaded too often. The
   * saved draft is deleted as soon as it is read.
   */
  @Nonnull
  public Optional<ComposerDraft> getDraft() {
    Optional<ComposerDraft> draftCopy = draft;
    if (!draftCopy.isPresent()) {
      draftCopy = Optional.absent();
    } else {
      // Deleting before the checks means an expired or over-loaded draft is removed too, so it
      // cannot be returned later.
      deleteDraft();
      long now = clock.now();
      // Whole seconds, truncated: created at 1,000,000,000 ms and read at 1,605,801,000 ms gives
      // 605,801 s, past the 604,800 s week, so the draft is dropped; an age of 604,800,999 ms
      // truncates to 604,800 and is kept.
      long delta = (now - draftCopy.get().creationTimeMs) / 1000L;
      // Drafts expire after one week.
      if (delta > 604800L) {
        errorReporter.softReport(
            "composer_draft_expired",
            String.format(
                "now=%dms, draftTime=%dms, elapsed=%ds, expiration=%ds",
                now,
                draftCopy.get().creationTimeMs,
                delta,
                604800L));
        draftCopy = Optional.absent();
      } else if (draftCopy.get().loadAttempts > 3) {
        errorReporter.softReport(
            "composer_draft_max_load_attempts_reached",
            "loaded " + draftCopy.get().loadAttempts + " times");
        draftCopy = Optional.absent();
      }
    }
    return draftCopy;
  }

  /** Deletes the saved draft in the background. */
  public void deleteDraft() {
    // Set first so any save whose success arrives before this delete finishes does not restore the
    // draft.
    deleteInProgress = true;
    setDraft(Optional.<ComposerDraft>absent());
    // Memory and the flag are already cleared; the background operation only removes the stored
    // copy, and its failure is reported while memory and the flag stay cleared.
    tasksManager.startTask(
        "delete_draft",
        (ListenableFuture) operationFactory.newInstance(ComposerDraftServiceHandler.DELETE_DRAFT,
            new Bundle(),
            ErrorPropagation.BY_EXCEPTION)
            .start(),
        new OperationResultFutureCallback2() {
          @Override
          public void onSuccess(OperationResult bundle) {
            deleteInProgress = false;
          }

          @Override
          public void onFailure(Throwable throwable) {
            deleteInProgress = false;
            errorReporter.reportError("composer_draft_delete_failed", throwable);
          }
        });
  }

  /** Load a draft from storage.
   */
  @VisibleForTesting
  void loadDraft() {
    // The flag avoids touching storage when no draft was saved.
    if (sharedPreferences.getBoolean(draftPrefKey, false)) {
      Optional<ComposerDraft> loadedDraft;
      try {
        loadedDraft = serviceHandler.get().loadDraft();
        if (loadedDraft.isPresent()) {
          // We increment the load count when we load the draft so that a draft that keeps
          // getting loaded is eventually dropped by getDraft(). Note that this also persists
          // the load attempt in memory, but not on disk.
          ComposerDraft newDraft = new ComposerDraft.Builder(loadedDraft.get())
              .setLoadAttempts(loadedDraft.get().loadAttempts + 1)
              .build();
          loadedDraft = Optional.of(newDraft);
        }
      } catch (Throwable t) {
        // Any failure, including one thrown by the handler, clears the flag so a later start does
        // not try to read the same draft again.
        errorReporter.reportError("composer_draft_load_failed", t);
        setDraft(Optional.<ComposerDraft>absent());
        return;
      }
      // An absent result also goes through setDraft, turning the flag off.
      setDraft(loadedDraft);
    }
  }

  /**
   * Clears the saved draft from memory and storage.
   */
  @Override
  public void clearUserData() {
    // Memory and the flag are cleared before storage, so they end up cleared even if clearDraft
    // throws; that error is reported, not rethrown.
    setDraft(Optional.<ComposerDraft>absent());
    try {
      serviceHandler.get().clearDraft();
    } catch (Throwable t) {
      errorReporter.reportError("composer_draft_clear_data_failed", t);
    }
  }

  private void setDraft(@Nonnull Optional<ComposerDraft> draft) {
    this.draft = draft;
    // Keeps the flag equal to whether a draft is present, which is what loadDraft and the
    // initializer rely on.
    sharedPreferences.edit().putBoolean(draftPrefKey, draft.isPresent()).commit();
  }
}
