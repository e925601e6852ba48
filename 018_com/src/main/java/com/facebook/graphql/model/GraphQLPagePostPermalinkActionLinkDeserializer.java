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

/**
 * JSON field table for GraphQLPagePostPermalinkActionLink, built and registered once when the
 * class loads.
 */
public class GraphQLPagePostPermalinkActionLinkDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // Unknown keys fall through to the base deserializer.
        return fbJsonField != null ? fbJsonField : super.getField(fieldName);
    }

    /**
     * Builds a fresh set each call. Base keys are merged in only when present.
     */
    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    static {
        GlobalAutoGenDeserializerCache.register(GraphQLPagePostPermalinkActionLink.class, new GraphQLPagePostPermalinkActionLinkDeserializer());
        try {
            Map map = Maps.newHashMap();
            map.put("title", FbJsonField.jsonField(GraphQLPagePostPermalinkActionLink.class.getDeclaredField("title")));
            // JSON key "url" maps to field urlString. If the name drifts, getDeclaredField throws
            // and class initialization fails.
            map.put("url", FbJsonField.jsonField(GraphQLPagePostPermalinkActionLink.class.getDeclaredField("urlString")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    public GraphQLPagePostPermalinkActionLinkDeserializer() {
        init(GraphQLPagePostPermalinkActionLink.class);
    }
}
