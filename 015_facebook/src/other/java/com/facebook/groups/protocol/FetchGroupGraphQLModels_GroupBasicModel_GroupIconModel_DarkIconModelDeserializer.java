/*
 * Lets the shared JSON deserializer read DarkIconModel, the innermost icon type, whose only JSON
 * key uri fills the uri field. getField checks that table before asking the base class, and
 * getJsonFields merges both key sets.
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

public class FetchGroupGraphQLModels_GroupBasicModel_GroupIconModel_DarkIconModelDeserializer extends FbJsonDeserializer {

  static {
    // Runs once when the class loads and puts one shared instance in the global cache under the
    // model class.
    GlobalAutoGenDeserializerCache.register(FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$DarkIconModel.class, new FetchGroupGraphQLModels_GroupBasicModel_GroupIconModel_DarkIconModelDeserializer());
  }

  public static final Map<String, FbJsonField> fieldMap;

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldMap.get(fieldName);
    // The base class answers any key missing from the table, which here means anything other than
    // uri.
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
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

      putField.put("uri", FbJsonField.jsonField(FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$DarkIconModel.class.getDeclaredField("uri")));

      // The table is wrapped as unmodifiable, so callers cannot change the public static map.
      fieldMap = Collections.unmodifiableMap(putField);
    } catch (Exception exception) {
      throw Throwables.propagate(exception);
    }
  }

  public FetchGroupGraphQLModels_GroupBasicModel_GroupIconModel_DarkIconModelDeserializer() {
    init(FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$DarkIconModel.class);
  }
}
