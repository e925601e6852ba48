/*
 * Persists subscription records on disk, one file per subscriber in a single directory, each file
 * holding an int version followed by the record collection. loadAllSubscriptions must run before
 * saveSubscriptions, which rejects calls until the loaded flag is set. Saving an empty collection
 * deletes the subscriber's file; otherwise the records are written and synced to a temporary file
 * that is then renamed onto the real name. Loading reads every matching file and fails as a whole
 * if any file fails.
 */
package com.facebook.push.mqtt.service;

import android.content.Context;

import com.facebook.common.datastream.DataStreamables;
import com.facebook.common.file.FileUtil;
import com.facebook.common.util.StringLocaleUtil;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.common.io.Closeables;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Set;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;

import lombok.SneakyThrows;

/**
 * Store for subscriptions. This store writes out a separate file for each subscriber.
 */
@ThreadSafe
public class ServiceSubscriptionStore {
  /**
   * Written as the first int of every file; readSubscriptionFile rejects any other value with an
   * IOException.
   */
  private static final Integer CURRENT_VERSION = 1;

  private final FileUtil fileUtil;
  private final File directory;

  /**
   * Set by loadAllSubscriptions even when loading throws, so a failed load still lets saves
   * proceed.
   */
  @GuardedBy("this")
  private volatile boolean loaded;

  @Inject
  public ServiceSubscriptionStore(Context context, FileUtil fileUtil) {
    this.fileUtil = fileUtil;
    this.directory = ServiceStoreDirectories.getSubscriptionDirectory(context);
  }

  /**
   * @return The currently persisted subscriptions.
   * @throws IOException on error meaning no subscriptions are guaranteed to have
   *     been loaded.
   */
  public synchronized Set<ServiceSubscriptionRecord> loadAllSubscriptions() throws IOException {
    try {
      return readAllSubscriptionFiles();
    } finally {
      loaded = true;
    }
  }

  @SneakyThrows
  public synchronized void saveSubscriptions(
      String subscriber,
      Collection<ServiceSubscriptionRecord> subscriptions) throws IOException {
    Preconditions.checkState(
        loaded,
        "Must call loadAllSubscriptions before saveSubscriptions.");

    File subscriptionFile = getSubscriptionFile(subscriber);
    if (subscriptions.isEmpty()) {
      // A failed delete is only an error if the file still exists, so saving an empty list for a
      // subscriber that never had a file succeeds.
      if (!subscriptionFile.delete() && subscriptionFile.exists()) {
        throw new IOException(StringLocaleUtil.format(
            "Error deleting subscriptions for '%s' at '%s'.",
            subscriber,
            subscriptionFile.getPath()));
      }
    } else {
      // The records are written in full to "<name>.sub.tmp" before renameFile moves it onto
      // "<name>.sub".
      File tempFile = getTempSubscriptionFile(subscriber);

      // Make sure the directory exists before writing into it.
      fileUtil.ensureDirectory(directory);

      writeSubscriptionFile(tempFile, subscriptions);
      fileUtil.renameFile(tempFile, subscriptionFile);
    }
  }

  @SneakyThrows
  private void writeSubscriptionFile(
      File subscriptionFile,
      Collection<ServiceSubscriptionRecord> subscriptions) throws IOException {
    FileOutputStream fos = new FileOutputStream(subscriptionFile);
    DataOutputStream out = new DataOutputStream(new BufferedOutputStream(fos));
    // Close errors are suppressed only while the body has not finished, so they never hide the
    // exception that caused the failure; after a successful write a close error propagates.
    boolean shouldSuppressExceptions = true;
    try {
      out.writeInt(CURRENT_VERSION);
      DataStreamables.writeCollection(out, subscriptions);
      out.flush();
      // Forces the written bytes to the device before the caller renames the file into place.
      fos.getFD().sync();
      shouldSuppressExceptions = false;
    } finally {
      Closeables.close(out, shouldSuppressExceptions);
    }
  }

  @SneakyThrows
  @GuardedBy("this")
  private Set<ServiceSubscriptionRecord> readAllSubscriptionFiles() {
    // Keeps reading the remaining files after a failure and reports afterwards: one failure is
    // rethrown unchanged, while three failures, for example, give "Saw 3 IOExceptions..." with the
    // first as cause. Any failure discards everything read.
    IOException firstIOEx = null;
    int ioExCount = 0;
    ImmutableSet.Builder<ServiceSubscriptionRecord> subscriptions = ImmutableSet.builder();
    File[] files = directory.listFiles(SubscriptionFilenameFilter.INSTANCE);
    // listFiles returns null when the directory does not exist or cannot be listed; that case
    // yields an empty set.
    if (files != null) {
      for (File file : files) {
        try {
          subscriptions.addAll(readSubscriptionFile(file));
        } catch (IOException e) {
          firstIOEx = (firstIOEx == null) ? e : firstIOEx;
          ioExCount++;
        }
      }
    }

    if (firstIOEx != null) {
      if (ioExCount == 1) {
        throw firstIOEx;
      } else {
        IOException ex = new IOException(
            "Saw " + ioExCount + " IOExceptions reading subscriptions, inner contains first.");
        ex.initCause(firstIOEx);
        throw ex;
      }
    }

    return subscriptions.build();
  }

  @SneakyThrows
  private Set<ServiceSubscriptionRecord> readSubscriptionFile(File source) throws IOException {
    DataInputStream in =
        new DataInputStream(new BufferedInputStream(new FileInputStream(source)));
    // Same close rule as writeSubscriptionFile: close errors surface only when the read itself
    // succeeded.
    boolean shouldSuppressExceptions = true;
    try {
      int version = in.readInt();

      if (version == CURRENT_VERSION) {
        Set<ServiceSubscriptionRecord> result = DataStreamables.readSet(
            in,
            ServiceSubscriptionRecord.READER);
        shouldSuppressExceptions = false;
        return result;
      }

      throw new IOException("Unrecognized mqtt subscription file format: " + source);
    } finally {
      Closeables.close(in, shouldSuppressExceptions);
    }
  }

  private File getSubscriptionFile(String subscriber) {
    // The subscriber id "any" uses only safe characters, so its file is "any.sub".
    return new File(directory, encodeFileName(subscriber) + ".sub");
  }

  private File getTempSubscriptionFile(String subscriber) {
    return new File(directory, encodeFileName(subscriber) + ".sub.tmp");
  }

  /**
   * Makes a subscriber id safe for use in a file name by replacing all "unsafe" characters with
   * their hexadecimal equivalents.
   */
  private static String encodeFileName(String id) {
    if (isSafeFileName(id)) {
      return id;
    }

    // Each unsafe character becomes its lowercase hex code without padding or separator; for
    // example "a:b" gives "a3ab", since ':' is 0x3a.
    StringBuilder sb = new StringBuilder();
    int strLen = id.length();
    for (int i = 0; i < strLen; ++i) {
      char ch = id.charAt(i);
      if (isSafeChar(ch)) {
        sb.append(ch);
      } else {
        sb.append(Integer.toHexString(ch));
      }
    }

    return sb.toString();
  }

  private static boolean isSafeFileName(String id) {
    final int strLen = id.length();
    for (int i = 0; i < strLen; i++) {
      if (!isSafeChar(id.charAt(i))) {
        return false;
      }
    }

    return true;
  }

  private static boolean isSafeChar(char ch) {
    // Character.isLetterOrDigit accepts Unicode letters and digits, not only ASCII ones.
    return Character.isLetterOrDigit(ch) || ch == '_' || ch == '-' || ch == '.';
  }

}
