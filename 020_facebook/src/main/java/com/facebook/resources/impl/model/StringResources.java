/*
 * Serves strings, plurals and string arrays either by name or by integer id, depending on which
 * public constructor built the object. The by-name getters read only the by-name collections and
 * the by-id getters only the id collections; the other three are left null. Each getter checks its
 * own concurrent cache first, decodes from the collection on a miss and stores the result, so
 * repeat lookups skip decoding. A missing resource raises ResourceNotFoundException instead of
 * returning null.
 */
package com.facebook.resources.impl.model;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 * StringResources allows access to stored string resources of various types.
 * It's essentially a wrapper around the various string resource collection objects.
 */
public class StringResources {
  /**
   * One plural resource, holding the text for each plural category it defines; two Plurals are
   * equal when their category maps are equal.
   */
  public static class Plural {
    private final ImmutableMap<PluralCategory, String> strings;

    public Plural(ImmutableMap<PluralCategory, String> strings) {
      this.strings = strings;
    }

    public boolean hasCategory(PluralCategory category) {
      return strings.containsKey(category);
    }

    /**
     * Returns null for a category that is not present; the getters in this class check hasCategory
     * first.
     */
    public String getStringForCategory(PluralCategory category) {
      return strings.get(category);
    }

    @Override
    public boolean equals(Object o) {
      return (o instanceof Plural) && equalsPlural((Plural) o);
    }

    public final boolean equalsPlural(Plural that) {
      return this.strings.equals(that.strings);
    }
  }

  /**
   * Name-keyed caches filled lazily by the getters; only values that were found are put, so a key
   * that is present never maps to null.
   */
  private Map<String, String> stringCache = Maps.newConcurrentMap();
  private Map<String, Plural> pluralCache = Maps.newConcurrentMap();
  private Map<String, String[]> stringArrayCache = Maps.newConcurrentMap();

  /**
   * Same role as the name caches, keyed by resource id.
   */
  private Map<Integer, String> stringByIdCache = Maps.newConcurrentMap();
  private Map<Integer, Plural> pluralByIdCache = Maps.newConcurrentMap();
  private Map<Integer, String[]> stringArrayByIdCache = Maps.newConcurrentMap();

  private final StringsCollection stringsCollection;
  private final PluralsCollection pluralsCollection;
  private final StringArraysCollection stringArraysCollection;

  private final StringsCollectionByName stringsCollectionByName;
  private final PluralsCollectionByName pluralsCollectionByName;
  private final StringArraysCollectionByName stringArraysCollectionByName;

  private StringResources(
      StringsCollection stringsCollection,
      PluralsCollection pluralsCollection,
      StringArraysCollection stringArraysCollection,
      StringsCollectionByName stringsCollectionByName,
      PluralsCollectionByName pluralsCollectionByName,
      StringArraysCollectionByName stringArraysCollectionByName) {
    this.stringsCollection = stringsCollection;
    this.pluralsCollection = pluralsCollection;
    this.stringArraysCollection = stringArraysCollection;
    this.stringsCollectionByName = stringsCollectionByName;
    this.pluralsCollectionByName = pluralsCollectionByName;
    this.stringArraysCollectionByName = stringArraysCollectionByName;
  }

  public StringResources(StringsCollection stringsCollection,
      PluralsCollection pluralsCollection,
      StringArraysCollection stringArraysCollection) {
    this(stringsCollection, pluralsCollection, stringArraysCollection,
        null, null, null);
  }

  public StringResources(StringsCollectionByName stringsCollectionByName,
      PluralsCollectionByName pluralsCollectionByName,
      StringArraysCollectionByName stringArraysCollectionByName) {
    this(null, null, null,
        stringsCollectionByName, pluralsCollectionByName, stringArraysCollectionByName);
  }

  /**
   * On a miss the by-name collection is asked; a null answer throws and leaves the cache
   * untouched, so the next call for the same key asks the collection again.
   */
  public String getString(String key) {
    String str;
    if (stringCache.containsKey(key)) {
      str = stringCache.get(key);
    } else {
      str = stringsCollectionByName.getString(key);
      if (str == null) {
        throw new ResourceNotFoundException("string", key);
      } else {
        stringCache.put(key, str);
      }
    }
    return str;
  }

  /**
   * A found Plural is cached even if it lacks the requested category, so a later call asking for
   * another category reuses it. The exception covers both an unknown key and a missing category: a
   * plural holding two categories throws when asked for any third.
   */
  public String getPlural(String key, PluralCategory pluralCategory) {
    Plural plural;
    if (pluralCache.containsKey(key)) {
      plural = pluralCache.get(key);
    } else {
      plural = pluralsCollectionByName.getPlural(key);
      if (plural != null) {
        pluralCache.put(key, plural);
      }
    }

    if ((plural == null) || (!plural.hasCategory(pluralCategory))) {
      throw new ResourceNotFoundException("plural", key);
    } else {
      return plural.getStringForCategory(pluralCategory);
    }
  }

  /**
   * Returns the cached array instance itself, so every caller for the same key shares one array
   * after the first lookup.
   */
  public String[] getStringArray(String key) {
    String[] strs;
    if (stringArrayCache.containsKey(key)) {
      strs = stringArrayCache.get(key);
    } else {
      strs = stringArraysCollectionByName.getStringArray(key);
      if (strs == null) {
        throw new ResourceNotFoundException("string array", key);
      } else {
        stringArrayCache.put(key, strs);
      }
    }
    return strs;
  }

  /**
   * Same flow as getString, keyed by id against the id-based collection.
   */
  public String getStringById(int id) {
    String str;
    if (stringByIdCache.containsKey(id)) {
      str = stringByIdCache.get(id);
    } else {
      str = stringsCollection.getString(id);
      if (str == null) {
        throw new ResourceNotFoundException("string", id);
      } else {
        stringByIdCache.put(id, str);
      }
    }
    return str;
  }

  /**
   * Mirrors getPlural: a found Plural is cached regardless of category, and a missing id or
   * category throws.
   */
  public String getPluralById(int id, PluralCategory pluralCategory) {
    Plural plural;
    if (pluralByIdCache.containsKey(id)) {
      plural = pluralByIdCache.get(id);
    } else {
      plural = pluralsCollection.getPlural(id);
      if (plural != null) {
        pluralByIdCache.put(id, plural);
      }
    }

    if ((plural == null) || (!plural.hasCategory(pluralCategory))) {
      throw new ResourceNotFoundException("plural", id);
    } else {
      return plural.getStringForCategory(pluralCategory);
    }
  }

  /**
   * As with getStringArray, the cached array is shared by every caller for this id.
   */
  public String[] getStringArrayById(int id) {
    String[] strs;
    if (stringArrayByIdCache.containsKey(id)) {
      strs = stringArrayByIdCache.get(id);
    } else {
      strs = stringArraysCollection.getStringArray(id);
      if (strs == null) {
        throw new ResourceNotFoundException("string array", id);
      } else {
        stringArrayByIdCache.put(id, strs);
      }
    }
    return strs;
  }
}
