/*
 * Lets FbJsonDeserializer fill the photo field of SuggestEditsModels$CrowdsourcedPhotoModel from a
 * JSON key of the same name. The static block registers an instance with
 * GlobalAutoGenDeserializerCache, then builds the key-to-field table by reflection. getField looks
 * in that table first, and getJsonFields unions its keys with the superclass's.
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

public class SuggestEditsModels_CrowdsourcedPhotoModelDeserializer extends FbJsonDeserializer {

    /**
     * A read-only view with one key; the backing map is local to the static block, so nothing else
     * can change it.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(SuggestEditsModels$CrowdsourcedPhotoModel.class, new SuggestEditsModels_CrowdsourcedPhotoModelDeserializer());
        try {
            Map<String, FbJsonField> createFieldCache = Maps.newHashMap();
            createFieldCache.put("photo", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedPhotoModel.class.getDeclaredField("photo")));
            jsonFieldMap = Collections.unmodifiableMap(createFieldCache);
        } catch (Exception e) {
            // A missing photo field on the model is rethrown unchecked here and stops this class
            // from initializing.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String key) {
        FbJsonField result = jsonFieldMap.get(key);
        // "photo" comes from the local table; all other keys, for example "src", are left to the
        // superclass.
        return result == null ? super.getField(key) : result;
    }

    public static Set<String> getJsonFields() {
        Set<String> fieldsFromFieldCache = Sets.newHashSet();
        fieldsFromFieldCache.addAll(jsonFieldMap.keySet());
        Set<String> fieldsFromSuperClass = FbJsonDeserializer.getJsonFields();
        // The null check keeps a superclass result of null from throwing in addAll.
        if (fieldsFromSuperClass != null) {
            fieldsFromFieldCache.addAll(fieldsFromSuperClass);
        }
        return fieldsFromFieldCache;
    }

    public SuggestEditsModels_CrowdsourcedPhotoModelDeserializer() {
        init(SuggestEditsModels$CrowdsourcedPhotoModel.class);
    }
}
