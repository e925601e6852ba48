package com.facebook.ipc.appuserstatus;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.util.TriState;

import javax.annotation.Nullable;

/**
 * Reads, from the content provider another app of the maker publishes, which user that app is
 * signed in with, and tells for a user id whether it is the same user there. A subclass names the
 * provider's URI.
 */
public abstract class BaseAppUserStatusUtils {
  private static final String TAG = "BaseAppUserStatusUtils";

  /** The column of the signed-in user's id. */
  public static final String COLUMN_USER_ID = "user_id";
  /** The column that is non-zero once the user was asked to move to the other app. */
  public static final String COLUMN_MIGRATION_ATTEMPTED = "migration_attempted";

  private final ContentResolver resolver;
  private final FbErrorReporter errorReporter;

  protected BaseAppUserStatusUtils(ContentResolver resolver, FbErrorReporter errorReporter) {
    this.resolver = resolver;
    this.errorReporter = errorReporter;
  }

  /** The content URI of the other app's signed-in user. */
  protected abstract String getProviderUri();

  /**
   * The status of the user with this id in the other app: UNSET when the app or its provider is
   * not there, YES when it is signed in with this user, NO when with another user or none.
   */
  public UserStatus getUserStatus(@Nullable String userId) {
    Cursor cursor;
    try {
      cursor = resolver.query(Uri.parse(getProviderUri()), null, null, null, null);
    } catch (RuntimeException e) {
      // A provider of another signature or a dead process refuses the query.
      errorReporter.softReport(TAG, "Reading the other app's user failed", e);
      return new UserStatus(TriState.UNSET, false);
    }
    if (cursor == null) {
      return new UserStatus(TriState.UNSET, false);
    }
    try {
      if (!cursor.moveToFirst()) {
        return new UserStatus(TriState.NO, false);
      }
      int userIdColumn = cursor.getColumnIndex(COLUMN_USER_ID);
      int migrationColumn = cursor.getColumnIndex(COLUMN_MIGRATION_ATTEMPTED);
      String signedInUserId = userIdColumn >= 0 ? cursor.getString(userIdColumn) : null;
      boolean migrationAttempted = migrationColumn >= 0 && cursor.getInt(migrationColumn) != 0;
      boolean sameUser = userId != null && userId.equals(signedInUserId);
      return new UserStatus(sameUser ? TriState.YES : TriState.NO, migrationAttempted);
    } finally {
      cursor.close();
    }
  }

  /** A user's status in the other app. */
  public static class UserStatus {
    private final TriState messengerUserState;
    private final boolean migrationAttempted;

    public UserStatus(TriState messengerUserState, boolean migrationAttempted) {
      this.messengerUserState = messengerUserState;
      this.migrationAttempted = migrationAttempted;
    }

    /** YES when the other app is signed in with this user, NO when not, UNSET when unknown. */
    public TriState getMessengerUserState() {
      return messengerUserState;
    }

    public boolean isMigrationAttempted() {
      return migrationAttempted;
    }

    /** Whether the other app can take over for this user: it is signed in with them. */
    public boolean isEligible() {
      return messengerUserState == TriState.YES;
    }
  }
}
