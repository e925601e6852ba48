/*
 * Registers a JSON deserializer for GraphQLMobileZeroUpsellFeedUnitItem and builds a fixed table
 * from JSON keys to fields declared on GeneratedGraphQLMobileZeroUpsellFeedUnitItem. Loading the
 * class runs the static block, which first registers one instance in the global cache and then
 * fills the table. getField looks a key up in this table and falls back to the base class, and
 * getJsonFields merges both key sets.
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

public class GraphQLMobileZeroUpsellFeedUnitItemDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldsByJsonName;
  
  static {
    // The instance is created and registered before fieldsByJsonName is assigned below.
    GlobalAutoGenDeserializerCache.register(GraphQLMobileZeroUpsellFeedUnitItem.class, new GraphQLMobileZeroUpsellFeedUnitItemDeserializer());
    
    try {
    Map<String, FbJsonField> temp1 = Maps.newHashMap();
    // getDeclaredField throws if a named field does not exist on the generated class, for example
    // after a rename.
    temp1.put("profile", FbJsonField.jsonField(GeneratedGraphQLMobileZeroUpsellFeedUnitItem.class.getDeclaredField("profile")));
    temp1.put("sponsored_data", FbJsonField.jsonField(GeneratedGraphQLMobileZeroUpsellFeedUnitItem.class.getDeclaredField("sponsoredData")));
    temp1.put("tracking", FbJsonField.jsonField(GeneratedGraphQLMobileZeroUpsellFeedUnitItem.class.getDeclaredField("tracking")));
      fieldsByJsonName = Collections.unmodifiableMap(temp1);
    } catch (Exception e) {
      // Any reflection failure is rethrown unchecked, so loading this class fails rather than
      // leaving the table unset.
      throw Throwables.propagate(e);
    }
  }
  
  @Override
  public FbJsonField getField(String jsonName) {
    // For example, "tracking" resolves here, while a key absent from the table goes to the base
    // class.
    FbJsonField field = fieldsByJsonName.get(jsonName);
    if (field == null) {
      field = super.getField(jsonName);
    }
    
    return field;
  }

  public static Set<String> getJsonFields() {
    Set<String> retSet = Sets.newHashSet();
    retSet.addAll(fieldsByJsonName.keySet());
    
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      retSet.addAll(superFields);
    }
    
    return retSet;
  }
  
  public GraphQLMobileZeroUpsellFeedUnitItemDeserializer() {
    init(GraphQLMobileZeroUpsellFeedUnitItem.class);
  }
}
