/*
 * Maps the JSON keys "edges" and "page_info" onto the ad-items connection's fields and registers
 * itself as that model's deserializer when the class loads. The model's getJsonFields reads the
 * static map, which loads this class. Lookups use the local map first and fall back to
 * FbJsonDeserializer for other names.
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

public class GraphQLAdditionalNekoAdItemsConnectionDeserializer extends FbJsonDeserializer {
    public static final Map<String,FbJsonField> jsonFields;

    static {
      // Registration happens in the static block, so it takes effect once per class load.
      GlobalAutoGenDeserializerCache.register(GraphQLAdditionalNekoAdItemsConnection.class, new GraphQLAdditionalNekoAdItemsConnectionDeserializer());
      Map<String,FbJsonField> fields;
       try {
        fields = Maps.newHashMap();
        // The edges entry names GraphQLAdditionalNekoAdItemsEdge as the element type, since the
        // field holds a list.
        fields.put("edges", FbJsonField.jsonField(GraphQLAdditionalNekoAdItemsConnection.class.getDeclaredField("edges"), GraphQLAdditionalNekoAdItemsEdge.class));
        // The JSON key page_info maps to the Java field pageInfo; it is a single object, so no
        // element type is given.
        fields.put("page_info", FbJsonField.jsonField(GraphQLAdditionalNekoAdItemsConnection.class.getDeclaredField("pageInfo")));
      } catch(Exception e) {
        // A missing field is rethrown unchecked, and class initialisation then fails with
        // ExceptionInInitializerError.
        throw Throwables.propagate(e);
      }
      jsonFields = Collections.unmodifiableMap(fields);
    }


     @Override
     public FbJsonField getField(String fieldName) {
       FbJsonField field = jsonFields.get(fieldName);
       // Names not found in the local map go to the superclass.
       return (field == null) ? super.getField(fieldName) : field;
     }


    /**
     * Returns a new set on each call: both local keys plus any superclass names, with the
     * superclass part skipped when it returns null.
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


    public GraphQLAdditionalNekoAdItemsConnectionDeserializer() {
        init(GraphQLAdditionalNekoAdItemsConnection.class);
      }
}
