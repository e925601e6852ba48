/*
 * Describes to its FbJsonDeserializer base how to read EdgesModel, the class the options
 * deserializer links to its "edges" key. An instance is registered in
 * GlobalAutoGenDeserializerCache during class setup, "node" is mapped to the model's node field by
 * reflection, and any other name is deferred to the base class.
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

/**
 * Deserializer for SuggestEditsFieldModel_Options_Edges
 */
public class SuggestEditsModels_SuggestEditsFieldModel_OptionsModel_EdgesModelDeserializer extends FbJsonDeserializer {
    /**
     * One entry, unmodifiable once the static block ends.
     */
    public static final Map<String, FbJsonField> fieldsByJsonName;

    static {
        // Registration is keyed by EdgesModel's class, the same class passed alongside the "edges"
        // field in the options deserializer.
        GlobalAutoGenDeserializerCache.register(SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$EdgesModel.class, new SuggestEditsModels_SuggestEditsFieldModel_OptionsModel_EdgesModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            map.put("node", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$EdgesModel.class.getDeclaredField("node")));
        } catch (Exception e) {
            // A missing node field makes class initialization fail with an unchecked error.
            throw Throwables.propagate(e);
        }
        fieldsByJsonName = Collections.unmodifiableMap(map);
    }

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = fieldsByJsonName.get(fieldName);
        if (fbJsonField != null) {
            return fbJsonField;
        }
        return super.getField(fieldName);
    }

    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(fieldsByJsonName.keySet());
        // The base class's names are added only when that call returns a non-null set.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public SuggestEditsModels_SuggestEditsFieldModel_OptionsModel_EdgesModelDeserializer() {
        init(SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$EdgesModel.class);
    }
}
