/*
 * Deserialization table for a SuggestEditsSectionModel with two JSON keys, "title" and
 * "field_sections". Class initialization registers an instance with GlobalAutoGenDeserializerCache
 * and builds the unmodifiable two-entry jsonFieldMap. getField checks it before the superclass,
 * and getJsonFields unions both key sets into a new set.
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

public class SuggestEditsModels_SuggestEditsSectionModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(SuggestEditsModels$SuggestEditsSectionModel.class, new SuggestEditsModels_SuggestEditsSectionModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            map.put("title", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsSectionModel.class.getDeclaredField("title")));
            // The JSON key "field_sections" is bound to the Java field fieldSections, so the two
            // names must be changed together.
            map.put("field_sections", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsSectionModel.class.getDeclaredField("fieldSections")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override // com.facebook.common.json.FbJsonDeserializer
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // Only a null lookup, meaning a key other than these two, reaches the superclass.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        // A null base set is skipped, leaving just "title" and "field_sections".
        Set<String> jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public SuggestEditsModels_SuggestEditsSectionModelDeserializer() {
        init(SuggestEditsModels$SuggestEditsSectionModel.class);
    }
}
