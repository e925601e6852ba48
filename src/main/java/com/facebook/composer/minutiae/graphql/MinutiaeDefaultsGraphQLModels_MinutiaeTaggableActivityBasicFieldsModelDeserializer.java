/*
 * Tells the shared JSON deserializer how to fill MinutiaeTaggableActivityBasicFieldsModel. Class
 * loading registers an instance in GlobalAutoGenDeserializerCache and builds a read-only map from
 * four JSON keys, id, legacy_api_id, present_participle and prompt, to the model's fields.
 * getField resolves names from this map before asking the base class, and getJsonFields reports
 * the union of both.
 */
package com.facebook.composer.minutiae.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityBasicFieldsModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registration is a side effect of class initialization, so nothing is registered until this
    // class is loaded.
    GlobalAutoGenDeserializerCache.register(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityBasicFieldsModel.class, new MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityBasicFieldsModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      fieldsByKey.put("id", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityBasicFieldsModel.class.getDeclaredField("id")));
      // Only two keys differ from their field names: legacy_api_id maps to legacyApiId and
      // present_participle to presentParticiple.
      fieldsByKey.put("legacy_api_id", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityBasicFieldsModel.class.getDeclaredField("legacyApiId")));
      fieldsByKey.put("present_participle", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityBasicFieldsModel.class.getDeclaredField("presentParticiple")));
      fieldsByKey.put("prompt", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityBasicFieldsModel.class.getDeclaredField("prompt")));
      jsonFields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // A missing field is rethrown unchecked, so this class fails to initialize and nothing below
      // can be used.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    // With no key shared with the base class, the result holds the four keys here plus every base
    // key. The set is new on each call, and a null base set is skipped.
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
    // Any of the four keys is answered here, even if the base class defines the same name;
    // anything else goes to super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public MinutiaeDefaultsGraphQLModels_MinutiaeTaggableActivityBasicFieldsModelDeserializer() {
    // Binds this deserializer to the basic activity model.
    init(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityBasicFieldsModel.class);
  }
}
