/*
 * Maps six JSON keys onto the fields of the FetchStickersWithPreviewsQuery model for
 * deserialization. Class initialization registers an instance in the global deserializer cache and
 * then builds the key-to-field table. getField and getJsonFields read that table first and fall
 * back to the base deserializer for anything else.
 */
package com.facebook.stickers.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchStickersGraphQLModels_FetchStickersWithPreviewsQueryModelDeserializer extends FbJsonDeserializer {
  /**
   * Read-only table from JSON key to reflected model field, assigned once in the static block and
   * shared by every instance.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registration comes first in class initialization, so this constructor call runs before
    // jsonFields is assigned.
    GlobalAutoGenDeserializerCache.register(FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel.class, new FetchStickersGraphQLModels_FetchStickersWithPreviewsQueryModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("id", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel.class.getDeclaredField("id")));
      fieldsByKey.put("animated_image", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel.class.getDeclaredField("animatedImage")));
      // The JSON key __type__ is stored in graphqlObjectType, so key and field names need not
      // match.
      fieldsByKey.put("__type__", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("pack", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel.class.getDeclaredField("pack")));
      fieldsByKey.put("preview_image", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel.class.getDeclaredField("previewImage")));
      fieldsByKey.put("thread_image", FbJsonField.jsonField(FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel.class.getDeclaredField("threadImage")));
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // getDeclaredField throws if a Java field is renamed; propagating that makes class
      // initialization fail instead of leaving the table unset.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a fresh set of this class's keys plus any the base class reports, with duplicates
   * merged and a null base set skipped.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Keys known here win; an unknown key such as "foo" is passed to super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchStickersGraphQLModels_FetchStickersWithPreviewsQueryModelDeserializer() {
    init(FetchStickersGraphQLModels$FetchStickersWithPreviewsQueryModel.class);
  }
}
