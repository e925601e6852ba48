/*
 * Lets the shared JSON deserializer read GroupIconModel. Its one-entry table maps dark_icon to the
 * darkIcon field, getField falls back to the base class for unknown keys, and getJsonFields
 * returns both key sets together. The instance registers in the global cache when the class loads.
 */
package com.facebook.groups.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchGroupGraphQLModels_GroupBasicModel_GroupIconModelDeserializer extends FbJsonDeserializer {

  static {
    GlobalAutoGenDeserializerCache.register(FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel.class, new FetchGroupGraphQLModels_GroupBasicModel_GroupIconModelDeserializer());
  }

  public static final Map<String, FbJsonField> fieldMap;

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldMap.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    // A new set is built on each call, so callers can change it without touching fieldMap.
    Set fields = Sets.newHashSet();
    fields.addAll(fieldMap.keySet());
    Set superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      fields.addAll(superFields);
    }
    return fields;
  }

  static {
    try {
      Map putField = Maps.newHashMap();

      // Reflection fails here if darkIcon is renamed; the error is rethrown unchecked and the
      // class never finishes loading.
      putField.put("dark_icon", FbJsonField.jsonField(FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel.class.getDeclaredField("darkIcon")));

      fieldMap = Collections.unmodifiableMap(putField);
    } catch (Exception exception) {
      throw Throwables.propagate(exception);
    }
  }

  public FetchGroupGraphQLModels_GroupBasicModel_GroupIconModelDeserializer() {
    init(FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel.class);
  }
}
