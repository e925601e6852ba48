/*
 * Provides the JSON field table for GraphQLAdditionalSuggestedPostAdItemsConnection. A static
 * block registers a deserializer instance and builds an unmodifiable map from the JSON names edges
 * and page_info to the model's fields. getField and getJsonFields consult that map first and then
 * fall back to FbJsonDeserializer.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class GraphQLAdditionalSuggestedPostAdItemsConnectionDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFieldMap;

  public GraphQLAdditionalSuggestedPostAdItemsConnectionDeserializer() {
    this.init(GraphQLAdditionalSuggestedPostAdItemsConnection.class);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Any name other than edges or page_info misses this map and is passed to the superclass
    // lookup.
    FbJsonField field = jsonFieldMap.get(fieldName);
    if(field == null) {
      field = super.getField(fieldName);
    }
    return field;
  }

  public static Set<String> getJsonFields() {
    Set fieldSet = Sets.newHashSet();
    fieldSet.addAll(jsonFieldMap.keySet());
    // Inherited names are merged in, and a null superclass set is skipped. The result therefore
    // always holds at least edges and page_info.
    Set superFieldSet = FbJsonDeserializer.getJsonFields();
    if(superFieldSet != null) {
      fieldSet.addAll(superFieldSet);
    }
    return fieldSet;
  }

  static {
    GlobalAutoGenDeserializerCache.register(GraphQLAdditionalSuggestedPostAdItemsConnection.class, new GraphQLAdditionalSuggestedPostAdItemsConnectionDeserializer());
    Map jsonFieldMapTemp = null;

    try {
      jsonFieldMapTemp = Maps.newHashMap();
      // For the list field, the element class GraphQLAdditionalSuggestedPostAdItemsEdge is also
      // passed, naming what each edges entry is read as.
      jsonFieldMapTemp.put("edges", FbJsonField.jsonField(GraphQLAdditionalSuggestedPostAdItemsConnection.class.getDeclaredField("edges"), GraphQLAdditionalSuggestedPostAdItemsEdge.class));
      // The JSON name page_info maps to the Java field pageInfo. If either field is renamed,
      // getDeclaredField throws, and Throwables.propagate makes class initialization fail.
      jsonFieldMapTemp.put("page_info", FbJsonField.jsonField(GraphQLAdditionalSuggestedPostAdItemsConnection.class.getDeclaredField("pageInfo")));
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(jsonFieldMapTemp);
  }
}
