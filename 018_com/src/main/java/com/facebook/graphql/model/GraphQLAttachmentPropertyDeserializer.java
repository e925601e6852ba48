/*
 * Lets the shared JSON deserializer fill a GraphQLAttachmentProperty by mapping its four JSON keys
 * to reflected fields of the same names. Loading the class registers an instance in the global
 * cache and builds the read-only table that getField consults before falling back to the
 * superclass.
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

public class GraphQLAttachmentPropertyDeserializer extends FbJsonDeserializer {

    static {
        // Runs before jsonFieldMap is assigned, because static blocks execute in textual order.
        GlobalAutoGenDeserializerCache.register(GraphQLAttachmentProperty.class,
                new GraphQLAttachmentPropertyDeserializer());
    }

    @Override
    public FbJsonField getField(String name) {
        // Local keys win, and unknown names go to FbJsonDeserializer.getField.
        FbJsonField field = jsonFieldMap.get(name);
        return (field != null) ? field : super.getField(name);
    }
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        Map<String, FbJsonField> jsonMap = null;
        try {
            jsonMap = Maps.newHashMap();
            jsonMap.put("key", FbJsonField.jsonField(
                            GraphQLAttachmentProperty.class.getDeclaredField("key")));
            jsonMap.put("title", FbJsonField.jsonField(
                            GraphQLAttachmentProperty.class.getDeclaredField("title")));
            jsonMap.put("type", FbJsonField.jsonField(
                            GraphQLAttachmentProperty.class.getDeclaredField("type")));
            jsonMap.put("value", FbJsonField.jsonField(
                            GraphQLAttachmentProperty.class.getDeclaredField("value")));
        } catch (Exception e) {
            // If any of the four fields is missing or renamed, the exception is rethrown unchecked
            // and the class fails to initialize.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(jsonMap);
    }

    /**
     * Returns a fresh set made of the local keys plus any superclass keys, with duplicates merged.
     * A null superclass set is skipped.
     */
    public static Set<String> getJsonFields() {
        Set<String> jsonFields = Sets.newHashSet();
        jsonFields.addAll(jsonFieldMap.keySet());
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        if (superFields != null) {
            jsonFields.addAll(superFields);
        }
        return jsonFields;
    }

    public GraphQLAttachmentPropertyDeserializer() {
        this.init(GraphQLAttachmentProperty.class);
    }
}
