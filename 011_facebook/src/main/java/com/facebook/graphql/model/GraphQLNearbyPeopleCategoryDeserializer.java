/*
 * Supplies the deserializer for a nearby-people category with one key, title. The key is resolved
 * against a field declared on the model class itself, not on a generated base. Unknown keys fall
 * through to the base deserializer.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * title keeps its name.
 */
public class GraphQLNearbyPeopleCategoryDeserializer extends FbJsonDeserializer {
    /**
     * Public but wrapped as unmodifiable, so other classes can read the mapping, yet any put
     * throws UnsupportedOperationException.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        try {
            Map map = Maps.newHashMap();
            map.put("title", FbJsonField.jsonField(GraphQLNearbyPeopleCategory.class.getDeclaredField("title")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    /**
     * Returns a fresh set on each call: title plus the base class's keys when that set is
     * non-null, with duplicates collapsed.
     */
    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public GraphQLNearbyPeopleCategoryDeserializer() {
        init(GraphQLNearbyPeopleCategory.class);
    }
}
