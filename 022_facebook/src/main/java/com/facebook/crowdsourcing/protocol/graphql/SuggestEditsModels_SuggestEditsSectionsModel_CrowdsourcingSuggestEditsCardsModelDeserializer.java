/*
 * Reads JSON into the cards model, whose single mapped key "edges" holds the nested edge models.
 * Loading the class registers an instance in GlobalAutoGenDeserializerCache and fills a read-only
 * map from key to FbJsonField. getField checks that map before the superclass, and getJsonFields
 * merges its keys with the base set.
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

public class SuggestEditsModels_SuggestEditsSectionsModel_CrowdsourcingSuggestEditsCardsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel.class, new SuggestEditsModels_SuggestEditsSectionsModel_CrowdsourcingSuggestEditsCardsModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // Unlike the node mappings, this call passes a second argument, the nested EdgesModel
            // class, alongside the reflected edges field.
            map.put("edges", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel.class.getDeclaredField("edges"), SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel$EdgesModel.class));
            // Wrapping makes the map read-only, so any later put on jsonFieldMap throws
            // UnsupportedOperationException.
            jsonFieldMap = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override // com.facebook.common.json.FbJsonDeserializer
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = jsonFieldMap.get(fieldName);
        // A key mapped here always wins over anything the superclass would return for the same
        // name.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        Set set = Sets.newHashSet();
        set.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public SuggestEditsModels_SuggestEditsSectionsModel_CrowdsourcingSuggestEditsCardsModelDeserializer() {
        init(SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel.class);
    }
}
