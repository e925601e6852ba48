/*
 * Maps the JSON key "uri" onto the animated GIF model's uri field, so the shared deserializer base
 * can read that model. The static initializer builds the map once, under the class lock. The first
 * successful build also registers a new instance of this deserializer in the global cache.
 * getField and getJsonFields check this map first and then the base class.
 */
package com.facebook.messaging.media.download.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class DownloadImageFragmentModels_DownloadImageFragmentModel_AnimatedGifModelDeserializer extends FbJsonDeserializer {
    private static Map<String, FbJsonField> jsonFieldMap;

    static {
        buildJsonFieldMap();
    }

    public static synchronized Map<String, FbJsonField> buildJsonFieldMap() {
        // Later calls find the map already set and return it without registering again.
        if (jsonFieldMap == null) {
            try {
                Map<String, FbJsonField> fieldMap = Maps.newHashMap();
                fieldMap.put("uri", FbJsonField.jsonField(DownloadImageFragmentModels$DownloadImageFragmentModel$AnimatedGifModel.class.getDeclaredField("uri")));
                jsonFieldMap = Collections.unmodifiableMap(fieldMap);
            } catch (Exception exception) {
                // A missing field surfaces as an unchecked exception; the map stays null and
                // nothing is registered.
                throw Throwables.propagate(exception);
            }
            GlobalAutoGenDeserializerCache.register(DownloadImageFragmentModels$DownloadImageFragmentModel$AnimatedGifModel.class, new DownloadImageFragmentModels_DownloadImageFragmentModel_AnimatedGifModelDeserializer());
        }
        return jsonFieldMap;
    }

    @Override
    public final FbJsonField getField(String key) {
        FbJsonField field = buildJsonFieldMap().get(key);
        if (field == null) {
            // Keys not in the map, which is any key other than uri, fall back to the base class
            // lookup.
            field = super.getField(key);
        }
        return field;
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(buildJsonFieldMap().keySet());
        Set<String> superFields = FbJsonDeserializer.getJsonFields();
        if (superFields != null) {
            fields.addAll(superFields);
        }
        return fields;
    }

    public DownloadImageFragmentModels_DownloadImageFragmentModel_AnimatedGifModelDeserializer() {
        init(DownloadImageFragmentModels$DownloadImageFragmentModel$AnimatedGifModel.class);
    }
}
