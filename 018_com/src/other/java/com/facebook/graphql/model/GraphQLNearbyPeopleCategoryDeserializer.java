/*
 * Maps the JSON key title to the category's private title field by reflection, and registers a
 * deserializer instance in the global cache when the class loads. getField checks that map first
 * and otherwise defers to the base deserializer. getJsonFields joins both key sets into a new set.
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

public class GraphQLNearbyPeopleCategoryDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fields;

    static {
        GlobalAutoGenDeserializerCache.register(GraphQLNearbyPeopleCategory.class, new GraphQLNearbyPeopleCategoryDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // getDeclaredField finds the private field without an access check. If the field is
            // renamed, the lookup throws, and class initialization fails through
            // Throwables.propagate.
            map.put("title", FbJsonField.jsonField(GraphQLNearbyPeopleCategory.class.getDeclaredField("title")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        fields = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField jsonField;
        // Only title is resolved from this map; any other key, such as "flags", falls through to
        // super.getField.
        return (!fields.containsKey(fieldName) || (jsonField = (FbJsonField) fields.get(fieldName)) == null) ? super.getField(fieldName) : jsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(fields.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    /**
     * Passes the category class to the base deserializer's init.
     */
    public GraphQLNearbyPeopleCategoryDeserializer() {
        init(GraphQLNearbyPeopleCategory.class);
    }
}
