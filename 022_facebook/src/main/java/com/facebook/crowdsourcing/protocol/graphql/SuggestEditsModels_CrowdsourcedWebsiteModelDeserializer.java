/*
 * Gives FbJsonDeserializer the mapping from the JSON key text to the declared field of
 * SuggestEditsModels$CrowdsourcedWebsiteModel. The static block registers an instance with
 * GlobalAutoGenDeserializerCache and then builds a read-only, one-entry field table. getField uses
 * that table first, and getJsonFields merges its keys with those of the superclass.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class SuggestEditsModels_CrowdsourcedWebsiteModelDeserializer extends FbJsonDeserializer {

    /**
     * It is only written in the static block and is not modifiable afterwards, so lookups need no
     * locking.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(SuggestEditsModels$CrowdsourcedWebsiteModel.class, new SuggestEditsModels_CrowdsourcedWebsiteModelDeserializer());
        try {
            Map<String, FbJsonField> createFieldCache = Maps.newHashMap();
            createFieldCache.put("text", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedWebsiteModel.class.getDeclaredField("text")));
            jsonFieldMap = Collections.unmodifiableMap(createFieldCache);
        } catch (Exception e) {
            // If the model has no text field, this rethrows the error unchecked, and the class
            // cannot be loaded.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String key) {
        FbJsonField result = jsonFieldMap.get(key);
        // "text" resolves locally, while an unknown key such as "url" falls back to the
        // superclass.
        return result == null ? super.getField(key) : result;
    }

    public static Set<String> getJsonFields() {
        Set<String> fieldsFromFieldCache = Sets.newHashSet();
        fieldsFromFieldCache.addAll(jsonFieldMap.keySet());
        Set<String> fieldsFromSuperClass = FbJsonDeserializer.getJsonFields();
        // If the superclass reports no keys (null), the result is just {"text"}.
        if (fieldsFromSuperClass != null) {
            fieldsFromFieldCache.addAll(fieldsFromSuperClass);
        }
        return fieldsFromFieldCache;
    }

    public SuggestEditsModels_CrowdsourcedWebsiteModelDeserializer() {
        init(SuggestEditsModels$CrowdsourcedWebsiteModel.class);
    }
}
