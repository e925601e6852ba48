/*
 * Supplies JSON field metadata for the count-only response responders model. Class initialization
 * registers a shared instance in the global deserializer cache and builds an immutable map from
 * the JSON name to the reflected count field. getField checks that map first and then defers to
 * the base deserializer. The model's getJsonFields returns this same map.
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

public class GraphQLResearchPollResponseRespondersConnectionDeserializer extends FbJsonDeserializer {

    public static final Map<String, FbJsonField> fieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(GraphQLResearchPollResponseRespondersConnection.class, new GraphQLResearchPollResponseRespondersConnectionDeserializer());
        try {
            Map<String, FbJsonField> result = Maps.newHashMap();
            // If the model's count field is renamed, getDeclaredField throws NoSuchFieldException.
            // propagate rethrows it unchecked, failing class initialization with
            // ExceptionInInitializerError.
            result.put("count", FbJsonField.jsonField(GraphQLResearchPollResponseRespondersConnection.class.getDeclaredField("count")));
            fieldMap = Collections.unmodifiableMap(result);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField field = fieldMap.get(fieldName);
        if (field == null) {
            return super.getField(fieldName);
        }
        return field;
    }

    /**
     * Returns a new mutable union of this map's keys and any base keys, so editing it never
     * changes fieldMap. A null base set is skipped.
     */
    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(fieldMap.keySet());
        Set<String> superKeys = FbJsonDeserializer.getJsonFields();
        if (superKeys != null) {
            fields.addAll(superKeys);
        }
        return fields;
    }

    public GraphQLResearchPollResponseRespondersConnectionDeserializer() {
        init(GraphQLResearchPollResponseRespondersConnection.class);
    }
}
