/*
 * Ties each database to the id of the first logged-in user who checks it while the check is
 * enabled. The id is kept in a file beside the database, named after its path plus "-uid".
 * isOwnedByCurrentUser reads that id through an in-memory map keyed by file name, and falls back
 * to the file when the map has no entry. It then writes or compares the id. clearUid drops both
 * the map entry and the file, so the next check establishes ownership again.
 */
package com.facebook.database.userchecker;

import android.database.sqlite.SQLiteDatabase;

import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.user.model.User;
import com.google.common.collect.Maps;
import com.google.common.io.Closeables;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Writes the db user into a File next to the database path and then
 * checks for consistency. If the database user doesn't match what's
 * in the File then the database is reported as not owned by the current user.
 */
@Singleton
public class DbUserCheckerDefault implements DbUserChecker {
  /**
   * Volatile so the double-checked locking in getInstance hands other threads a fully constructed
   * instance.
   */
  private static volatile DbUserCheckerDefault instance;

  private final Provider<User> userProvider;
  private final Provider<TriState> enabledProvider;
  /**
   * Keys are the last path segment, for example "/data/x/app.db" gives "app.db". A HashMap with no
   * locking, shared by every caller.
   */
  private Map<String, String> uidCache;


  @Inject
  public DbUserCheckerDefault(
      @LoggedInUser Provider<User> userProvider,
      @IsDbUserCheckEnabled Provider<TriState> enabledProvider) {
    this.userProvider = userProvider;
    this.uidCache = Maps.newHashMap();
    this.enabledProvider = enabledProvider;
  }

  /**
   * The one checker of the app, made with the application injector's providers on first call.
   */
  public static DbUserCheckerDefault getInstance(InjectorLike injector) {
    if (instance == null) {
      synchronized (DbUserCheckerDefault.class) {
        // The second null check stops two threads that both saw null from each building an
        // instance.
        if (instance == null) {
          InjectorLike applicationInjector = injector.getApplicationInjector();
          instance = new DbUserCheckerDefault(
              applicationInjector.getProviderWithAnnotation(User.class, LoggedInUser.class),
              applicationInjector.getProviderWithAnnotation(
                  TriState.class, IsDbUserCheckEnabled.class));
        }
      }
    }
    return instance;
  }

  @Override
  public boolean isOwnedByCurrentUser(SQLiteDatabase db) {
    boolean isOwnedByCurrentUser = true;

    // Any value other than YES, including null, skips the check and reports ownership as true.
    if (TriState.YES.equals(enabledProvider.get())) {
      User user = userProvider.get();
      String prevUid = readUid(db);

      // Logged out with a stored id gives false. Logged in with no stored id gives the write's
      // result. Both present gives string equality.
      if (user == null && prevUid == null) {
        // no change
      } else if (user == null && prevUid != null) {
        // weird
        isOwnedByCurrentUser = false;
      } else if (user != null && prevUid == null) {
        // first use, establish ownership
        isOwnedByCurrentUser = writeUid(db, user.getId());
      } else /* (user != null && prevUid != null) */ {
        // double-check for consistency
        isOwnedByCurrentUser = prevUid.equals(user.getId());
      }
    }
    return isOwnedByCurrentUser;
  }

  @Override
  public void clearUid(SQLiteDatabase db) {
    // Clearing the cache first keeps readUid from returning the old id. The result of delete is
    // ignored.
    uidCache.remove(getDbFileName(db));
    getUidFile(db).delete();
  }

  private String getDbFileName(SQLiteDatabase db) {
    String dbStr = db.getPath();
    // With no slash, lastIndexOf gives -1, so the whole path is kept.
    int slash = dbStr.lastIndexOf('/');
    return dbStr.substring(slash + 1);
  }

  private File getUidFile(SQLiteDatabase db) {
    return new File(db.getPath() + "-uid");
  }

  private String readUid(SQLiteDatabase db) {
    String dbFileName = getDbFileName(db);
    String cachedUid = uidCache.get(dbFileName);
    // Only successful file reads fill the cache. A missing file is looked up again on every call.
    if (cachedUid == null) {
      File uidFile = getUidFile(db);
      if (!uidFile.exists()) {
        cachedUid = null;
      } else {
        try {
          byte[] data = Files.toByteArray(uidFile);
          cachedUid = new String(data, "UTF-8");
          uidCache.put(dbFileName, cachedUid);
        } catch (IOException e) {
          // The read failure reaches isOwnedByCurrentUser as an unchecked exception.
          throw new IllegalStateException("Cannot Read From UID File");
        }
      }
    }

    return cachedUid;
  }

  private boolean writeUid(SQLiteDatabase db, String uid) {
    String dbFileName = getDbFileName(db);
    // The cache is filled before the write. After a failed write this call returns false, but
    // later reads still see the new id.
    uidCache.put(dbFileName, uid);
    File uidFile = getUidFile(db);

    RandomAccessFile rawAccessFile = null;
    try {
      // "rw" creates the file if absent. The truncation that follows stops a shorter id from
      // leaving bytes of a longer old one.
      rawAccessFile = new RandomAccessFile(uidFile, "rw");
      // overwrite to empty
      rawAccessFile.setLength(0);
      byte[] data = uid.getBytes("UTF-8");
      rawAccessFile.write(data);
    } catch (IOException e) {
      return false;
    } finally {
      // Close failures are swallowed, so they never change the result.
      try { Closeables.close(rawAccessFile, true); } catch (java.io.IOException ignored) { }
    }
    return true;
  }
}
