/*
 * Looks up strings by name. A map from name to index, plus parallel offset and length arrays read
 * at that index, locates each string's bytes in one buffer filled by fromStream. EMPTY returns
 * null for every name.
 */
package com.facebook.resources.impl.model;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * A collection of string resources, organized by string name.
 */
public class StringsCollectionByName {

  public static StringsCollectionByName fromStream(Map<String, Integer> stringIndex,
      int[] stringOffsets,
      int[] stringLengths,
      InputStream inputStream,
      int size) throws IOException {
    byte[] data = new byte[size];
    StringResourcesUtil.readStringData(inputStream, data);
    return new StringsCollectionByName(stringIndex, stringOffsets, stringLengths, data);
  }

  private final Map<String, Integer> indexByName;
  private final int[] offsets;
  private final int[] lengths;
  private final byte[] data;

  StringsCollectionByName(Map<String, Integer> indexByName, int[] offsets, int[] lengths,
      byte[] data) {
    this.indexByName = indexByName;
    this.offsets = offsets;
    this.lengths = lengths;
    this.data = data;
  }

  public static final StringsCollectionByName EMPTY =
      new StringsCollectionByName(null, null, null, null) {
        @Nullable
        @Override
        public String getString(String key) {
          return null;
        }
      };

  @Nullable
  public String getString(String key) {
    // The containsKey check comes first because unboxing a null Integer from get would throw. A
    // name mapped to index 2 decodes lengths[2] bytes starting at offsets[2].
    if (!indexByName.containsKey(key)) {
      return null;
    }

    int index = indexByName.get(key);
    return StringResourcesUtil.decodeString(data, offsets[index], lengths[index]);
  }
}
