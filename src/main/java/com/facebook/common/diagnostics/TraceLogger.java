package com.facebook.common.diagnostics;

import com.facebook.common.collect.RingBuffer;

/**
 * Keeps the last entries logged (each cut to a maximum length), for error reports.
 */
public class TraceLogger {
  private final int mMaxEntryLength;
  private final RingBuffer<String> mEntries;

  /**
   * @param maxEntryLength longer entries are cut to this many characters
   * @param maxEntries only this many of the latest entries are kept
   */
  public TraceLogger(int maxEntryLength, int maxEntries) {
    this.mMaxEntryLength = maxEntryLength;
    this.mEntries = new RingBuffer<String>(maxEntries);
  }

  public void add(String entry) {
    mEntries.add(entry.length() > mMaxEntryLength ? entry.substring(0, mMaxEntryLength) : entry);
  }

  public void log(String entry) {
    add(entry);
  }

  /**
   * The kept entries, oldest first, one to a line.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    for (String entry : mEntries.asList()) {
      sb.append(entry).append('\n');
    }
    return sb.toString();
  }
}
