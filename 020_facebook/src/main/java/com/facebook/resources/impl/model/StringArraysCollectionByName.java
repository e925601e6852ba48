/*
 * Resolves a string array by name. fromStream reads size bytes of encoded text into one buffer,
 * and each entry in the name map holds a start offset and the byte length of every element.
 * getStringArray decodes the elements in order and builds a new array on each call. EMPTY returns
 * null for every key.
 */
package com.facebook.resources.impl.model;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * A collection of string arrays resources, organized by array name.
 */
public class StringArraysCollectionByName {

  public static StringArraysCollectionByName fromStream(
      Map<String, StringArraysCollection.StringArrayEntry> stringArrayEntrys,
      InputStream inputStream, int size) throws IOException {
    byte[] data = new byte[size];
    StringResourcesUtil.readStringArrayData(inputStream, data);
    return new StringArraysCollectionByName(stringArrayEntrys, data);
  }

  private final Map<String, StringArraysCollection.StringArrayEntry> entries;
  private final byte[] data;

  StringArraysCollectionByName(
      Map<String, StringArraysCollection.StringArrayEntry> entries, byte[] data) {
    this.entries = entries;
    this.data = data;
  }

  public static final StringArraysCollectionByName EMPTY =
      new StringArraysCollectionByName(null, null) {
        @Override
        public String[] getStringArray(String key) {
          return null;
        }
      };

  public String[] getStringArray(String key) {
    StringArraysCollection.StringArrayEntry stringArrayEntry = entries.get(key);
    if (stringArrayEntry == null)
      return null;

    String[] stringsByCategory = new String[stringArrayEntry.lengths.length];
    int stringOffset = 0;
    // Elements are stored contiguously, so element i starts at the entry offset plus the lengths
    // of all earlier elements; an entry with no lengths yields an empty array rather than null.
    for (int i = 0; i < stringArrayEntry.lengths.length; i++) {
      String str = StringResourcesUtil.decodeString(data, stringArrayEntry.offset + stringOffset,
          stringArrayEntry.lengths[i]);
      stringsByCategory[i] = str;
      stringOffset += stringArrayEntry.lengths[i];
    }
    return stringsByCategory;
  }
}
