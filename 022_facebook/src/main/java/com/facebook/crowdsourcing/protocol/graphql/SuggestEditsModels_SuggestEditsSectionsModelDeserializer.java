/*
 * Reads JSON into the sections model, mapping the snake_case key
 * "crowdsourcing_suggest_edits_cards" onto the camelCase field crowdsourcingSuggestEditsCards.
 * Loading the class registers an instance in GlobalAutoGenDeserializerCache and builds a read-only
 * key-to-field map. getField looks in that map before deferring to the superclass.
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

public class SuggestEditsModels_SuggestEditsSectionsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(SuggestEditsModels$SuggestEditsSectionsModel.class, new SuggestEditsModels_SuggestEditsSectionsModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // The JSON key and the Java field name differ, so renaming either side means updating
            // this line. A wrong field name makes getDeclaredField throw while the class loads.
            map.put("crowdsourcing_suggest_edits_cards", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsSectionsModel.class.getDeclaredField("crowdsourcingSuggestEditsCards")));
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override // com.facebook.common.json.FbJsonDeserializer
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        // Each call returns a fresh HashSet, so callers may change it without touching
        // jsonFieldMap; the base set is added only when it is not null.
        set.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public SuggestEditsModels_SuggestEditsSectionsModelDeserializer() {
        init(SuggestEditsModels$SuggestEditsSectionsModel.class);
    }
}
