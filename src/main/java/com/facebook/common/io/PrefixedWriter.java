/*
 * Keeps in mAtLineStart whether the next character begins a line and writes the prefix just before
 * that character, not right after the newline, so text ending in a newline leaves no trailing
 * prefix.
 */
package com.facebook.common.io;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes to another writer with a prefix at the start of every line.
 */
public class PrefixedWriter extends Writer {
  private final Writer mOut;
  private final String mPrefix;
  private boolean mAtLineStart = true;

  public PrefixedWriter(Writer out, String prefix) {
    this.mOut = out;
    this.mPrefix = prefix;
  }

  @Override
  public void write(char[] buffer, int offset, int length) throws IOException {
    for (int i = offset; i < offset + length; i++) {
      char c = buffer[i];
      // With prefix "> ", writing "a\nb" gives "> a\n> b"; only '\n' starts a line, so a lone '\r'
      // does not.
      if (mAtLineStart) {
        mOut.write(mPrefix);
        mAtLineStart = false;
      }
      mOut.write(c);
      if (c == '\n') {
        mAtLineStart = true;
      }
    }
  }

  @Override
  public void flush() throws IOException {
    mOut.flush();
  }

  @Override
  public void close() throws IOException {
    mOut.close();
  }
}
