/*
 * Reads JSON into the edge model nested under the cards model, mapping its one key "node" to the
 * declared field of the same name. Loading the class registers an instance in
 * GlobalAutoGenDeserializerCache and builds a read-only map holding that key. The constructor's
 * init call ties each instance to the model class, and getField consults the local map before the
 * superclass.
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

public class SuggestEditsModels_SuggestEditsSectionsModel_CrowdsourcingSuggestEditsCardsModel_EdgesModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> jsonFieldMap;

    static {
        GlobalAutoGenDeserializerCache.register(SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel$EdgesModel.class, new SuggestEditsModels_SuggestEditsSectionsModel_CrowdsourcingSuggestEditsCardsModel_EdgesModelDeserializer());
        try {
            Map map = Maps.newHashMap();
            // A single-argument jsonField call here, unlike the edges mapping, which also passes
            // an element class.
            map.put("node", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel$EdgesModel.class.getDeclaredField("node")));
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
        set.addAll(jsonFieldMap.keySet());
        // The base set comes from a static call on FbJsonDeserializer, not an override, and may be
        // null, hence the check. For example, with a base set of {"id"} the result is {"node",
        // "id"}.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public SuggestEditsModels_SuggestEditsSectionsModel_CrowdsourcingSuggestEditsCardsModel_EdgesModelDeserializer() {
        init(SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel$EdgesModel.class);
    }
}
