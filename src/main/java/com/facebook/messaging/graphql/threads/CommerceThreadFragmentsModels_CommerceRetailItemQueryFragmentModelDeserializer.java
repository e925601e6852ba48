/*
 * Lets the base deserializer fill retail item models from JSON by naming, for each of seven keys,
 * the Java field that receives it. Setup runs once in the static block: it registers an instance
 * in the global cache, looks up the fields by name and freezes the table. Other code reaches the
 * table through getField on an instance or through the static jsonFields.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class CommerceThreadFragmentsModels_CommerceRetailItemQueryFragmentModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registration comes first, so the cache holds an instance for the item model class as soon as
    // this class begins loading.
    GlobalAutoGenDeserializerCache.register(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class, new CommerceThreadFragmentsModels_CommerceRetailItemQueryFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // The three metaline keys map to firstMetaline, secondMetaline and thirdMetaline, and
      // image_url maps to imageUrl. Each Java name must exist exactly as written, or the lookup
      // throws.
      fields.put("id", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class.getDeclaredField("id")));
      fields.put("name", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class.getDeclaredField("name")));
      fields.put("status", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class.getDeclaredField("status")));
      fields.put("first_metaline", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class.getDeclaredField("firstMetaline")));
      fields.put("second_metaline", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class.getDeclaredField("secondMetaline")));
      fields.put("third_metaline", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class.getDeclaredField("thirdMetaline")));
      fields.put("image_url", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class.getDeclaredField("imageUrl")));
      // Wrapped read-only so no caller can add or remove bindings after setup.
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Example: the seven item keys plus the base's names, collected into a new set that the caller
   * owns.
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
    // Any key missing from this table falls through to super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public CommerceThreadFragmentsModels_CommerceRetailItemQueryFragmentModelDeserializer() {
    // Tells the base deserializer which model class the field table refers to.
    init(CommerceThreadFragmentsModels$CommerceRetailItemQueryFragmentModel.class);
  }
}
