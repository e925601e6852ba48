/*
 * Binds the JSON key "nodes" to the interests connection's nodes field and registers itself as
 * that model's deserializer when first loaded. The model's getJsonFields reads the static map,
 * which loads this class. Field lookups use the local map and fall back to FbJsonDeserializer.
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

public class GraphQLAdTargetSpecificationInterestsConnectionDeserializer extends FbJsonDeserializer {
    public static final Map<String,FbJsonField> jsonFields;

    static {
      // Runs once, during class initialisation, before jsonFields is assigned.
      GlobalAutoGenDeserializerCache.register(GraphQLAdTargetSpecificationInterestsConnection.class, new GraphQLAdTargetSpecificationInterestsConnectionDeserializer());
      Map<String,FbJsonField> fields;
       try {
        fields = Maps.newHashMap();
        // If the field is missing, the reflection error is rethrown unchecked and class
        // initialisation fails with ExceptionInInitializerError.
        fields.put("nodes", FbJsonField.jsonField(GraphQLAdTargetSpecificationInterestsConnection.class.getDeclaredField("nodes"), GraphQLAdsInterest.class));
      } catch(Exception e) {
        throw Throwables.propagate(e);
      }
      jsonFields = Collections.unmodifiableMap(fields);
    }


     @Override
     public FbJsonField getField(String fieldName) {
       FbJsonField field = jsonFields.get(fieldName);
       // Keys in the local map shadow the superclass; other names are left to super.getField.
       return (field == null) ? super.getField(fieldName) : field;
     }


    /**
     * Builds a fresh set each call from this class's keys and any superclass names, skipping the
     * superclass part when it returns null.
     */
    public static Set<String> getJsonFields() {
        Set<String> allFields = Sets.newHashSet();
        allFields.addAll(jsonFields.keySet());
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        if (superFields != null) {
            allFields.addAll(superFields); 
            }
        return allFields;
      }


    public GraphQLAdTargetSpecificationInterestsConnectionDeserializer() {
        init(GraphQLAdTargetSpecificationInterestsConnection.class);
      }
}
