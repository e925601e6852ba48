/*
 * Supplies the JSON-key-to-field table that lets the shared FbJsonDeserializer fill a
 * GraphQLDiscoveryCard. When the class loads, it registers an instance in
 * GlobalAutoGenDeserializerCache and builds the read-only table from fields declared on
 * GeneratedGraphQLDiscoveryCard. getField consults that table before the base deserializer, and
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

public class GraphQLDiscoveryCardDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        // Registering here ties deserialization of GraphQLDiscoveryCard to this class's
        // initialization.
        GlobalAutoGenDeserializerCache.register(GraphQLDiscoveryCard.class, new GraphQLDiscoveryCardDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            map.put("cover_photo", FbJsonField.jsonField(GeneratedGraphQLDiscoveryCard.class.getDeclaredField("coverPhoto")));
            map.put("icon_image", FbJsonField.jsonField(GeneratedGraphQLDiscoveryCard.class.getDeclaredField("iconImage")));
            map.put("id", FbJsonField.jsonField(GeneratedGraphQLDiscoveryCard.class.getDeclaredField("id")));
            map.put("short_summary", FbJsonField.jsonField(GeneratedGraphQLDiscoveryCard.class.getDeclaredField("shortSummary")));
            map.put("subtitle", FbJsonField.jsonField(GeneratedGraphQLDiscoveryCard.class.getDeclaredField("subtitle")));
            map.put("summary", FbJsonField.jsonField(GeneratedGraphQLDiscoveryCard.class.getDeclaredField("summary")));
            map.put("title", FbJsonField.jsonField(GeneratedGraphQLDiscoveryCard.class.getDeclaredField("title")));
            map.put("token", FbJsonField.jsonField(GeneratedGraphQLDiscoveryCard.class.getDeclaredField("token")));
            map.put("treehouseheader_cover_photo", FbJsonField.jsonField(GeneratedGraphQLDiscoveryCard.class.getDeclaredField("treehouseheaderCoverPhoto")));
            // The JSON key and the field name differ here: "url" is stored in urlString, so
            // renaming either side must update this line.
            map.put("url", FbJsonField.jsonField(GeneratedGraphQLDiscoveryCard.class.getDeclaredField("urlString")));
        } catch (Exception e) {
            // A misspelled field name makes getDeclaredField fail, and the rethrown exception
            // aborts class initialization.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // Example: "url" returns the urlString entry, while a key absent from the table is
        // resolved by the base class.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        // The base set may be null; in that case only this card's ten keys are returned.
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public GraphQLDiscoveryCardDeserializer() {
        init(GraphQLDiscoveryCard.class);
    }
}
