/*
 * Jackson deserializer support for the click action link: loading the class registers an instance
 * with the global autogen cache and builds an unmodifiable map from JSON names to the model's
 * fields, which getField consults before falling back to the base class.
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

public class GraphQLAYMTLogClickActionLinkDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(GraphQLAYMTLogClickActionLink.class, new GraphQLAYMTLogClickActionLinkDeserializer());
        Map<String, FbJsonField> xResultjsonFieldMap;
        try {
            xResultjsonFieldMap = Maps.newHashMap();
            xResultjsonFieldMap.put("title", FbJsonField.jsonField(GraphQLAYMTLogClickActionLink.class.getDeclaredField("title")));
            // The JSON key "url" is bound to the Java field urlString; getDeclaredField throws if
            // that field is renamed, and the propagate below turns it into an unchecked error that
            // fails class initialization.
            xResultjsonFieldMap.put("url", FbJsonField.jsonField(GraphQLAYMTLogClickActionLink.class.getDeclaredField("urlString")));
        } catch (Exception ex) {
            throw Throwables.propagate(ex);
        }
        jsonFieldMap = Collections.unmodifiableMap(xResultjsonFieldMap);
    }

    @Override
    public FbJsonField getField(String jsonField) {
        // Looks the name up twice; a null entry means the name is not one of this model's, so the
        // base class decides.
        return jsonFieldMap.get(jsonField) != null ? jsonFieldMap.get(jsonField) : super.getField(jsonField);
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        if (superFields != null) {
            fields.addAll(superFields);
        }
        return fields;
    }

    public GraphQLAYMTLogClickActionLinkDeserializer() {
        init(GraphQLAYMTLogClickActionLink.class);
    }
}
