/*
 * Maps the four JSON keys of a photo tag to GraphQLPhotoTag's private fields for the generic
 * FbJsonDeserializer. Loading this class registers one instance in the global deserializer cache
 * and then builds the unmodifiable key-to-field map that GraphQLPhotoTag.getJsonFields also
 * returns.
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

public class GraphQLPhotoTagDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(GraphQLPhotoTag.class, new GraphQLPhotoTagDeserializer());
        try {
            Map map = Maps.newHashMap();
            // getDeclaredField throws if a field is renamed or removed; the catch turns that into
            // an unchecked exception, so class initialisation fails instead of leaving the map
            // unset.
            map.put("can_viewer_remove_tag", FbJsonField.jsonField(GraphQLPhotoTag.class.getDeclaredField("canViewerRemoveTag")));
            map.put("location", FbJsonField.jsonField(GraphQLPhotoTag.class.getDeclaredField("location")));
            map.put("tagger", FbJsonField.jsonField(GraphQLPhotoTag.class.getDeclaredField("tagger")));
            map.put("time", FbJsonField.jsonField(GraphQLPhotoTag.class.getDeclaredField("time")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String fieldName) {
        // Keys missing from this class's map fall back to the superclass lookup rather than
        // returning null directly.
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public GraphQLPhotoTagDeserializer() {
        init(GraphQLPhotoTag.class);
    }

    public static Set<String> getJsonFields() {
        // Builds a fresh set on each call, so callers may change it without touching jsonFieldMap.
        Set<String> fields = Sets.newHashSet();
        fields.addAll(jsonFieldMap.keySet());
        Set<String> superSet = FbJsonDeserializer.getJsonFields();
        // Superclass keys are added only when the superclass returns a non-null set; otherwise the
        // result holds just the four keys of this map.
        if (superSet != null) {
            fields.addAll(superSet);
        }
        return fields;
    }
}
