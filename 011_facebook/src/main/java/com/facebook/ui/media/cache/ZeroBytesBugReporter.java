/*
 * Decides whether an I/O failure during cache insertion gets a diagnostic report, and if so logs
 * one with the exception. The report holds the device's mount table, a create-and-delete test next
 * to the cache directory, and a count of that directory's files by extension. A report is logged
 * only while the flag provider says true and the exception is not a socket, SSL or timeout error.
 * Each diagnostic step writes its own failure into the report instead of throwing.
 */
package com.facebook.ui.media.cache;

import com.facebook.common.util.TriState;
import com.facebook.debug.log.BLog;
import com.facebook.debug.log.WtfToken;
import com.google.common.base.Preconditions;
import com.google.common.collect.HashMultiset;
import com.google.common.collect.Multiset;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;

import javax.inject.Provider;
import javax.net.ssl.SSLException;

class ZeroBytesBugReporter {
  private static Class<?> clazz = ZeroBytesBugReporter.class;
  private static final WtfToken wtfToken = new WtfToken();
  private final Provider<TriState> trueFlagProvider;
  private final File directory;

  public ZeroBytesBugReporter(Provider<TriState> trueFlagProvider, File directory) {
    this.trueFlagProvider = trueFlagProvider;
    this.directory = directory;
  }

  /**
   * Conditionally report an exception thrown during IO as a bug if certain conditions are met.
   *
   * We want to identify filesystem-related IO problems relevant to media cache insertion instead of
   * general errors associated with network IO.
   *
   * @param e an IOException caught by the media cache
   * @return true if a bug report was logged, false otherwise
   */
  public boolean reportIfZeroBytes(IOException e) {
    if (isEnabled() && !isSocketError(e)) {
      BLog.wtf(wtfToken, clazz, buildReport(), e);
      return true;
    } else {
      return false;
    }
  }

  private boolean isEnabled() {
    // A null provider means disabled; an unset flag counts as false through the fallback passed to
    // asBoolean.
    return trueFlagProvider != null &&
        trueFlagProvider.get().asBoolean(false);
  }

  private boolean isSocketError(IOException e) {
    // SocketTimeoutException needs its own check because it does not extend SocketException.
    return (e instanceof SocketException)
        || (e instanceof SSLException)
        || e instanceof SocketTimeoutException;
  }

  private String buildReport() {
    StringWriter stringWriter = new StringWriter();
    PrintWriter pw = new PrintWriter(stringWriter);
    pw.println("Failed inserting a file into the cache.");
    writeMounts(pw);
    // Without a directory, only the header and the mount table are reported.
    if (directory == null) {
      pw.println("Skipping any directory operations because mDirectory is null");
    } else {
      writeTestFileResult(pw, directory);
      writeFileTypeCounts(pw, directory);
    }
    return stringWriter.toString();
  }

  private static void writeTestFileResult(PrintWriter pw, File parentDir) {
    Preconditions.checkNotNull(pw);
    Preconditions.checkNotNull(parentDir);
    // The test file is created in the parent of the given directory, not inside it.
    File tmpFile = new File(parentDir.getParent(), "test");
    try {
      Files.write(new byte[] {}, tmpFile);
      pw.println(String.format("Successfully created file: %s", tmpFile.getAbsolutePath()));
    } catch (IOException e) {
      pw.println("Error creating file:" + e.toString());
    } finally {
      // Deletion runs whether or not the write succeeded, and its outcome is reported either way.
      if (tmpFile.delete()) {
        pw.println(String.format("Successfully deleted file: %s", tmpFile.getAbsolutePath()));
      } else {
        pw.println(String.format("Unable to delete file: %s", tmpFile.getAbsolutePath()));
      }
    }
  }

  private static void writeMounts(PrintWriter pw) {
    Preconditions.checkNotNull(pw);
    String mountOutput = null;
    try {
      pw.print("mount: ");
      // Reads the whole mount table with the platform default charset; on failure, the exception
      // text follows the "mount: " label.
      mountOutput = Files.toString(new File("/proc/mounts"), Charset.defaultCharset());
      pw.println(mountOutput);
    } catch (IOException e) {
      pw.println(e.toString());
    }
  }

  private static void writeFileTypeCounts(PrintWriter pw, File directory) {
    Preconditions.checkNotNull(pw);
    Preconditions.checkNotNull(directory);
    Multiset<String> typeCounts = HashMultiset.create();
    File[] files = directory.listFiles();
    // should always be the media cache directory
    if (files == null) {
      pw.println(
            String.format("'%s' was not a directory", directory.getAbsolutePath()));
    } else {
      pw.println("count of cache files:" + files.length);
      for (File file : files) {
        typeCounts.add(getFileExtension(file));
      }
      // HashMultiset iteration order is unspecified, so the per-type lines can come out in any
      // order.
      for (String fileType : typeCounts.elementSet()) {
        pw.println(String.format("File type '%s' had %s files", fileType, typeCounts.count(fileType)));
      }
    }
  }

  private static String getFileExtension(File file) {
    Preconditions.checkNotNull(file);

    String extension = "";
    String fileName = file.getName();

    int i = fileName.lastIndexOf('.');
    // Requiring i > 0 and at least one character after the dot gives no extension for ".nomedia",
    // "file." or "file"; "photo.JPG" gives "jpg". Files without an extension are counted under the
    // empty type.
    if (i > 0 && i < fileName.length() - 1) {
      extension = fileName.substring(i + 1).toLowerCase();
    }
    return extension;
  }
}
