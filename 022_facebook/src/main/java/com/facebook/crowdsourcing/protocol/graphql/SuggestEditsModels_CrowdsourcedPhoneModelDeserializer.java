/*
 * Gives FbJsonDeserializer the mapping from the JSON key text to the declared field of
 * SuggestEditsModels$CrowdsourcedPhoneModel. When the class initializes, it registers an instance
 * with GlobalAutoGenDeserializerCache and then fills a read-only field table. getField prefers
 * that table over the superclass, and getJsonFields merges both sets of keys.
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

public class SuggestEditsModels_CrowdsourcedPhoneModelDeserializer extends FbJsonDeserializer {

    /**
     * Filled once in the static block; renaming the model's text field makes getDeclaredField fail
     * there.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(SuggestEditsModels$CrowdsourcedPhoneModel.class, new SuggestEditsModels_CrowdsourcedPhoneModelDeserializer());
        try {
            Map<String, FbJsonField> createFieldCache = Maps.newHashMap();
            createFieldCache.put("text", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedPhoneModel.class.getDeclaredField("text")));
            jsonFieldMap = Collections.unmodifiableMap(createFieldCache);
        } catch (Exception e) {
            // Any reflection failure is rethrown unchecked and leaves the class unusable, because
            // its static initializer did not complete.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String key) {
        FbJsonField result = jsonFieldMap.get(key);
        // A key missing from the one-entry table, such as "number", is resolved by super.getField.
        return result == null ? super.getField(key) : result;
    }

    public static Set<String> getJsonFields() {
        // Returns a new set on each call, so adding to the result never changes jsonFieldMap.
        Set<String> fieldsFromFieldCache = Sets.newHashSet();
        fieldsFromFieldCache.addAll(jsonFieldMap.keySet());
        Set<String> fieldsFromSuperClass = FbJsonDeserializer.getJsonFields();
        if (fieldsFromSuperClass != null) {
            fieldsFromFieldCache.addAll(fieldsFromSuperClass);
        }
        return fieldsFromFieldCache;
    }

    public SuggestEditsModels_CrowdsourcedPhoneModelDeserializer() {
        init(SuggestEditsModels$CrowdsourcedPhoneModel.class);
    }
}
