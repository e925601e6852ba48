/*
 * Maps the single JSON key text to the matching declared field of
 * SuggestEditsModels$CrowdsourcedNameModel for FbJsonDeserializer. The static block first
 * registers an instance with GlobalAutoGenDeserializerCache and then builds the lookup table.
 * getField and getJsonFields both combine that table with what the superclass provides.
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

public class SuggestEditsModels_CrowdsourcedNameModelDeserializer extends FbJsonDeserializer {

    /**
     * Has one entry and is not modifiable after class initialization; the local HashMap is
     * reachable only through this view.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(SuggestEditsModels$CrowdsourcedNameModel.class, new SuggestEditsModels_CrowdsourcedNameModelDeserializer());
        try {
            Map<String, FbJsonField> createFieldCache = Maps.newHashMap();
            createFieldCache.put("text", FbJsonField.jsonField(SuggestEditsModels$CrowdsourcedNameModel.class.getDeclaredField("text")));
            jsonFieldMap = Collections.unmodifiableMap(createFieldCache);
        } catch (Exception e) {
            // If the model has no field named text, the reflection error is rethrown unchecked,
            // which aborts loading of this class.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String key) {
        // Only "text" is answered locally, and every other key falls through to the superclass
        // lookup.
        FbJsonField result = jsonFieldMap.get(key);
        return result == null ? super.getField(key) : result;
    }

    public static Set<String> getJsonFields() {
        Set<String> fieldsFromFieldCache = Sets.newHashSet();
        fieldsFromFieldCache.addAll(jsonFieldMap.keySet());
        Set<String> fieldsFromSuperClass = FbJsonDeserializer.getJsonFields();
        // The superclass may return null; the result then contains just "text".
        if (fieldsFromSuperClass != null) {
            fieldsFromFieldCache.addAll(fieldsFromSuperClass);
        }
        return fieldsFromFieldCache;
    }

    public SuggestEditsModels_CrowdsourcedNameModelDeserializer() {
        init(SuggestEditsModels$CrowdsourcedNameModel.class);
    }
}
