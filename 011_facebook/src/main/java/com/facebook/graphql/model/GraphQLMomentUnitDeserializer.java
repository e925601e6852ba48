/*
 * Maps the JSON keys of a moment unit to reflected fields declared on its generated base class;
 * __type__ goes to objectType. Lookups try this map first and fall back to the base deserializer.
 * getJsonFields reports the union of both key sets.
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

public class GraphQLMomentUnitDeserializer extends FbJsonDeserializer {
    private static final Map<String, FbJsonField> jsonFieldMap;

    static {
        // Resolving the fields here makes a renamed or missing field fail at class loading.
        // getDeclaredField throws, Throwables.propagate rethrows the exception unchecked, and
        // first use of this class ends in an ExceptionInInitializerError.
        try {
            Map map = Maps.newHashMap();
            map.put("title", FbJsonField.jsonField(GeneratedGraphQLMomentUnit.class.getDeclaredField("title")));
            map.put("gift_recommendations", FbJsonField.jsonField(GeneratedGraphQLMomentUnit.class.getDeclaredField("giftRecommendations")));
            map.put("__type__", FbJsonField.jsonField(GeneratedGraphQLMomentUnit.class.getDeclaredField("objectType")));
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

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public GraphQLMomentUnitDeserializer() {
        init(GraphQLMomentUnit.class);
    }
}
