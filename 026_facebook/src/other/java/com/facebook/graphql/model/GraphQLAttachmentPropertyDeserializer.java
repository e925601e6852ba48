/*
 * Supplies the JSON field lookup for GraphQLAttachmentProperty and binds four keys to fields
 * declared on GeneratedGraphQLAttachmentProperty by reflection. When the class loads, the static
 * block passes a new instance to GlobalAutoGenDeserializerCache.register and then builds an
 * unmodifiable fieldMap. getField resolves a name from that map and otherwise asks
 * FbJsonDeserializer. getJsonFields combines this map's keys with the base names into a new set.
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
    public final static Map<String, FbJsonField> fieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(GraphQLAttachmentProperty.class, new GraphQLAttachmentPropertyDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            // All four JSON keys equal their Java field names, so no renaming happens in this map.
            map.put("key", FbJsonField.jsonField(GeneratedGraphQLAttachmentProperty.class.getDeclaredField("key")));
            map.put("title", FbJsonField.jsonField(GeneratedGraphQLAttachmentProperty.class.getDeclaredField("title")));
            map.put("type", FbJsonField.jsonField(GeneratedGraphQLAttachmentProperty.class.getDeclaredField("type")));
            map.put("value", FbJsonField.jsonField(GeneratedGraphQLAttachmentProperty.class.getDeclaredField("value")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        // Wrapped read-only because fieldMap is public and shared across instances.
        fieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String str) {
        FbJsonField fbJsonField = fieldMap.get(str);
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set<String> set = Sets.newHashSet();
        // Starts from this class's four keys; base names are added only when the base set is
        // non-null.
        set.addAll(fieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public GraphQLAttachmentPropertyDeserializer() {
        init(GraphQLAttachmentProperty.class);
    }
}
