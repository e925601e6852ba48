/*
 * Maps JSON keys onto fields of the typeahead search query model so that FbJsonDeserializer can
 * fill it. On class load, the static block registers an instance in the global cache and builds an
 * unmodifiable table whose only entry is eligible_hubs. Lookups consult this table before the base
 * class.
 */
package com.facebook.identitygrowth.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Deserializer for ProfileInfoTypeaheadSearchQueryModel
 */
public class ProfileInfoTypeaheadSearchGraphQLModels_ProfileInfoTypeaheadSearchQueryModelDeserializer extends FbJsonDeserializer {
  
  public static final Map<String, FbJsonField> fields;
  
  static {
    // Registration precedes the field table, and both happen once, when the class is loaded.
    GlobalAutoGenDeserializerCache.register(ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel.class, new ProfileInfoTypeaheadSearchGraphQLModels_ProfileInfoTypeaheadSearchQueryModelDeserializer());
    try {
      Map<String, FbJsonField> builder = Maps.newHashMap();
      // The JSON key eligible_hubs maps to the Java field eligibleHubs, the same pair the
      // serializer writes.
      builder.put("eligible_hubs", FbJsonField.jsonField(ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel.class.getDeclaredField("eligibleHubs")));
      fields = Collections.unmodifiableMap(builder);
    } catch (Exception e) {
      // If the reflective lookup fails, the exception is rethrown unchecked and loading this class
      // fails.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String name) {
    FbJsonField output = fields.get(name);
    // Keys other than eligible_hubs are resolved by the base deserializer.
    return output == null ? super.getField(name) : output;
  }

  public static Set<String> getJsonFields() {
    Set<String> builder = Sets.newHashSet();
    builder.addAll(fields.keySet());
    Set<String> fieldsFromSuperClasses = FbJsonDeserializer.getJsonFields();
    // When the superclass reports no keys, the result holds only eligible_hubs.
    if (fieldsFromSuperClasses != null) {
      builder.addAll(fieldsFromSuperClasses);
    }
    return builder;
  }

  public ProfileInfoTypeaheadSearchGraphQLModels_ProfileInfoTypeaheadSearchQueryModelDeserializer() {
    // The model class is bound at construction, so each instance deserializes only that type.
    init(ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel.class);
  }

}
