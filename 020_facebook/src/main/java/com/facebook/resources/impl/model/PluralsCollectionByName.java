/*
 * Resolves a plural resource by name into a StringResources.Plural. fromStream copies size bytes
 * of encoded text into one buffer. Each entry in the name map gives a start offset into that
 * buffer plus parallel arrays of categories and byte lengths, and getPlural walks those arrays to
 * cut out one string per category. EMPTY overrides getPlural to return null, so its null map and
 * buffer are never read.
 */
package com.facebook.resources.impl.model;

import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * A collection of plural string resources, organized by string name.
 */
public class PluralsCollectionByName {

  public static PluralsCollectionByName fromStream(Map<String, PluralsCollection.PluralEntry> pluralEntrys,
      InputStream inputStream, int size) throws IOException {
    byte[] data = new byte[size];
    StringResourcesUtil.readPluralData(inputStream, data);
    return new PluralsCollectionByName(pluralEntrys, data);
  }

  private final Map<String, PluralsCollection.PluralEntry> entries;
  private final byte[] data;

  PluralsCollectionByName(Map<String, PluralsCollection.PluralEntry> entries, byte[] data) {
    this.entries = entries;
    this.data = data;
  }

  public static final PluralsCollectionByName EMPTY = new PluralsCollectionByName(null, null) {
    @Nullable
    @Override
    public StringResources.Plural getPlural(String key) {
      return null;
    }
  };

  @Nullable
  public StringResources.Plural getPlural(String key) {
    PluralsCollection.PluralEntry pluralEntry = entries.get(key);
    if (pluralEntry == null)
      return null;

    ImmutableMap.Builder<PluralCategory, String> stringsByCategory = ImmutableMap.builder();

    // The strings of one entry lie back to back from its offset, so this running sum places each
    // one: with offset 100 and lengths {3, 5}, the first string spans bytes 100 to 102 and the
    // second 103 to 107.
    int stringOffset = 0;
    for (int i = 0; i < pluralEntry.categories.length; i++) {
      String str = StringResourcesUtil.decodeString(
          data,
          pluralEntry.offset + stringOffset,
          pluralEntry.lengths[i]);
      stringOffset += pluralEntry.lengths[i];
      stringsByCategory.put(PluralCategory.of(pluralEntry.categories[i]), str);
    }
    return new StringResources.Plural(stringsByCategory.build());
  }
}
