/*
 * Answers lookups for two keys from its own table and for all other keys from FbJsonDeserializer.
 * The table object is published under three static names, and all three refer to one map.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the JSON keys of GraphQLStructuredSurveyResponseOption to the fields GraphQLStructuredSurveyResponseOption declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLStructuredSurveyResponseOptionDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // The shared instance is registered first; the table and its aliases are assigned afterwards.
    GlobalAutoGenDeserializerCache.register(GraphQLStructuredSurveyResponseOption.class, new GraphQLStructuredSurveyResponseOptionDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("option_text", FbJsonField.jsonField(GraphQLStructuredSurveyResponseOption.class.getDeclaredField("optionText")));
      // option_value maps to optionValue. Both keys belong to the model class itself, so
      // getDeclaredField is called on that class.
      fields.put("option_value", FbJsonField.jsonField(GraphQLStructuredSurveyResponseOption.class.getDeclaredField("optionValue")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    // This must stay above the FIELD_MAP and jsonFieldsByName declarations. Static initializers
    // run in textual order, so both aliases pick up this same finished map.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  /** The same table under the name GeneratedGraphQLStructuredSurveyResponseOption reads. */
  public static final Map<String, FbJsonField> FIELD_MAP = jsonFields;

  /** The same table under the name GeneratedGraphQLStructuredSurveyResponseOption reads. */
  public static final Map<String, FbJsonField> jsonFieldsByName = jsonFields;

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    // There are only two local keys, so with a null base set the result holds exactly option_text
    // and option_value.
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLStructuredSurveyResponseOptionDeserializer() {
    init(GraphQLStructuredSurveyResponseOption.class);
  }
}
