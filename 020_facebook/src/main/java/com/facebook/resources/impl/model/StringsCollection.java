/*
 * Looks up strings by resource id in one byte buffer read from a stream, using a SparseIntArray
 * that maps each id to its start offset. EMPTY returns null for every id.
 */
package com.facebook.resources.impl.model;

import android.util.SparseIntArray;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nullable;

/**
 * A collection of string resources, organized by string resource id.
 */
public class StringsCollection {

  public static StringsCollection fromStream(SparseIntArray stringIndex, InputStream inputStream,
      int size) throws IOException {
    byte[] data = new byte[size];
    StringResourcesUtil.readStringData(inputStream, data);
    return new StringsCollection(stringIndex, data);
  }

  private final SparseIntArray offsets;
  private final byte[] data;

  StringsCollection(SparseIntArray offsets, byte[] data) {
    this.offsets = offsets;
    this.data = data;
  }

  public static final StringsCollection EMPTY = new StringsCollection(null, null) {
    @Override
    public String getString(int id) {
      return null;
    }
  };

  @Nullable
  public String getString(int id) {
    int idx = offsets.indexOfKey(id);
    if (idx < 0)
      return null;

    int start = offsets.valueAt(idx);

    // A string ends where the next key's offset begins, or at the buffer end for the last key, so
    // offsets must rise with id: ids 10 and 20 at offsets 0 and 5 in a 12-byte buffer give lengths
    // 5 and 7.
    int end;
    if (idx == offsets.size() - 1) {
      end = data.length;
    } else {
      end = offsets.valueAt(idx + 1);
    }

    return StringResourcesUtil.decodeString(data, start, end - start);
  }
}
