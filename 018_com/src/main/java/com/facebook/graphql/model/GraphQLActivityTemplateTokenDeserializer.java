/*
 * Jackson deserializer support for the activity template token: class loading registers an
 * instance in the global autogen cache and maps the JSON names token_position and token_type to
 * the model's declared fields in an unmodifiable map.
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

public class GraphQLActivityTemplateTokenDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(GraphQLActivityTemplateToken.class, new GraphQLActivityTemplateTokenDeserializer());
        Map<String, FbJsonField> xResultjsonFieldMap;
        try {
            xResultjsonFieldMap = Maps.newHashMap();
            xResultjsonFieldMap.put("token_position", FbJsonField.jsonField(GraphQLActivityTemplateToken.class.getDeclaredField("tokenPosition")));
            xResultjsonFieldMap.put("token_type", FbJsonField.jsonField(GraphQLActivityTemplateToken.class.getDeclaredField("tokenType")));
        } catch (Exception ex) {
            // A renamed or missing field makes getDeclaredField fail; propagate rethrows it
            // unchecked, failing this class's initialization and so any JSON use of the token.
            throw Throwables.propagate(ex);
        }
        jsonFieldMap = Collections.unmodifiableMap(xResultjsonFieldMap);
    }

    @Override
    public FbJsonField getField(String jsonField) {
        // Names not in this model's map fall through to the base class lookup.
        return jsonFieldMap.get(jsonField) != null ? jsonFieldMap.get(jsonField) : super.getField(jsonField);
    }

    /**
     * Union of this model's JSON names and the base class's set, skipping the base set when it is
     * null; a fresh set is built on each call, so callers may modify it.
     */
    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        if (superFields != null) {
            fields.addAll(superFields);
        }
        return fields;
    }

    public GraphQLActivityTemplateTokenDeserializer() {
        init(GraphQLActivityTemplateToken.class);
    }
}
