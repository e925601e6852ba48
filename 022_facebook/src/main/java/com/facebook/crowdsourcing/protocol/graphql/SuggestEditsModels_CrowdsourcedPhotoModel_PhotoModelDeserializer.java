/*
 * Maps the JSON key src to the declared field of
 * SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel for FbJsonDeserializer. On class
 * initialization an instance is registered with GlobalAutoGenDeserializerCache, and a one-entry
 * read-only table of reflected fields is built. getField consults that table before the
 * superclass, and getJsonFields returns the combined key set.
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

public class SuggestEditsModels_CrowdsourcedPhotoModel_PhotoModelDeserializer extends FbJsonDeserializer {

    /**
     * The key must match the model's Java field name exactly, because getDeclaredField looks it up
     * by that string.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel.class, new SuggestEditsModels_CrowdsourcedPhotoModel_PhotoModelDeserializer());
        try {
            Map<String, FbJsonField> createFieldCache = Maps.newHashMap();
            createFieldCache.put("src", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel.class.getDeclaredField("src")));
            jsonFieldMap = Collections.unmodifiableMap(createFieldCache);
        } catch (Exception e) {
            // Wrapping the reflection error in an unchecked exception lets it escape the static
            // block, so this class fails to initialize.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String key) {
        FbJsonField result = jsonFieldMap.get(key);
        // A lookup of "src" is answered here; any other key, such as "photo", goes to
        // super.getField.
        return result == null ? super.getField(key) : result;
    }

    public static Set<String> getJsonFields() {
        // A fresh HashSet is returned each time, so the caller owns it and may modify it.
        Set<String> fieldsFromFieldCache = Sets.newHashSet();
        fieldsFromFieldCache.addAll(jsonFieldMap.keySet());
        Set<String> fieldsFromSuperClass = FbJsonDeserializer.getJsonFields();
        if (fieldsFromSuperClass != null) {
            fieldsFromFieldCache.addAll(fieldsFromSuperClass);
        }
        return fieldsFromFieldCache;
    }

    public SuggestEditsModels_CrowdsourcedPhotoModel_PhotoModelDeserializer() {
        init(SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel.class);
    }
}
