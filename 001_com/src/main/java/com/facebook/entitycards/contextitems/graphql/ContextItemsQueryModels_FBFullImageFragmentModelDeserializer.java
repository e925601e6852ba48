/*
 * Supplies the key-to-field lookup used to deserialize FBFullImageFragmentModel from JSON. A
 * static block registers an instance with GlobalAutoGenDeserializerCache and maps five keys
 * (height, name, scale, uri and width) to the model's reflected fields in an unmodifiable map.
 * getField checks that map before the superclass lookup, and getJsonFields merges its keys with
 * the base class's set. The constructor passes the model class to init.
 */
package com.facebook.entitycards.contextitems.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ContextItemsQueryModels_FBFullImageFragmentModelDeserializer extends FbJsonDeserializer {
    /**
     * JSON names mapped to reflected fields; it is filled once during class initialization and is
     * read-only afterwards.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;

    // Registers this deserializer and maps JSON keys to the model's fields.
    static {
        GlobalAutoGenDeserializerCache.register(ContextItemsQueryModels$FBFullImageFragmentModel.class, new ContextItemsQueryModels_FBFullImageFragmentModelDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            // Each of the five keys matches its field name exactly, unlike the snake_case keys of
            // the other models; if any getDeclaredField call fails, none of the map is published.
            map.put("height", FbJsonField.jsonField(ContextItemsQueryModels$FBFullImageFragmentModel.class.getDeclaredField("height")));
            map.put("name", FbJsonField.jsonField(ContextItemsQueryModels$FBFullImageFragmentModel.class.getDeclaredField("name")));
            map.put("scale", FbJsonField.jsonField(ContextItemsQueryModels$FBFullImageFragmentModel.class.getDeclaredField("scale")));
            map.put("uri", FbJsonField.jsonField(ContextItemsQueryModels$FBFullImageFragmentModel.class.getDeclaredField("uri")));
            map.put("width", FbJsonField.jsonField(ContextItemsQueryModels$FBFullImageFragmentModel.class.getDeclaredField("width")));
        } catch (Exception e) {
            // Reflection exceptions are checked, so they are rethrown unchecked, because a static
            // initializer cannot throw checked exceptions; the class then fails to initialize.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField field = jsonFieldMap.get(fieldName);
        // Any key outside the five listed above gets the superclass's answer.
        return field == null ? super.getField(fieldName) : field;
    }

    public static Set<String> getJsonFields() {
        Set<String> set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set<String> deserialiedFields = FbJsonDeserializer.getJsonFields();
        // The base set is added only when it is not null; a fresh set is returned on each call,
        // and it always holds at least the five image keys.
        if (deserialiedFields != null) {
            set.addAll(deserialiedFields);
        }
        return set;
    }

    public ContextItemsQueryModels_FBFullImageFragmentModelDeserializer() {
        init(ContextItemsQueryModels$FBFullImageFragmentModel.class);
    }
}
