/*
 * Tells the shared JSON deserializer how to fill MinutiaePreviewTemplateModel$TemplateTokensModel.
 * Class loading registers an instance in GlobalAutoGenDeserializerCache and builds a read-only map
 * from token_position and token_type to the fields tokenPosition and tokenType. getField consults
 * this map, then the base class.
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

public class MinutiaeDefaultsGraphQLModels_MinutiaePreviewTemplateModel_TemplateTokensModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fields;

  static {
    // The cache learns of this deserializer only once this class has been initialized.
    GlobalAutoGenDeserializerCache.register(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel.class, new MinutiaeDefaultsGraphQLModels_MinutiaePreviewTemplateModel_TemplateTokensModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // Snake-case keys map to camel-case fields: token_position goes to tokenPosition and
      // token_type to tokenType.
      fieldsByKey.put("token_position", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel.class.getDeclaredField("tokenPosition")));
      fieldsByKey.put("token_type", FbJsonField.jsonField(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel.class.getDeclaredField("tokenType")));
      fields = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      // If either field name no longer exists, the exception is rethrown unchecked and the class
      // fails to load.
      throw Throwables.propagate(e);
    }
  }

  public static Set<String> getJsonFields() {
    // A new set on each call: this model's two keys plus the base class's keys, or just the two
    // when the base set is null.
    Set<String> names = Sets.newHashSet();
    names.addAll(fields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Keys in this map take precedence; any other name goes to super.getField.
    FbJsonField field = fields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public MinutiaeDefaultsGraphQLModels_MinutiaePreviewTemplateModel_TemplateTokensModelDeserializer() {
    // Binds this deserializer to the token model.
    init(MinutiaeDefaultsGraphQLModels$MinutiaePreviewTemplateModel$TemplateTokensModel.class);
  }
}
