/*
 * Describes to its FbJsonDeserializer base how to read the OptionsModel nested in
 * SuggestEditsFieldModel, whose only mapped JSON key is "edges". It registers itself in
 * GlobalAutoGenDeserializerCache at class setup, and its lookups fall back to the base class for
 * names it does not map.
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
 * Deserializer for SuggestEditsFieldModel_Options
 */
public class SuggestEditsModels_SuggestEditsFieldModel_OptionsModelDeserializer extends FbJsonDeserializer {
    /**
     * Holds a single entry and cannot be changed after the static block.
     */
    public static final Map<String, FbJsonField> fieldsByJsonName;

    static {
        GlobalAutoGenDeserializerCache.register(SuggestEditsModels$SuggestEditsFieldModel$OptionsModel.class, new SuggestEditsModels_SuggestEditsFieldModel_OptionsModelDeserializer());
        Map map;
        try {
            map = Maps.newHashMap();
            // Unlike a plain field entry, this also passes the EdgesModel class, the same class
            // the edges deserializer registers itself under.
            map.put("edges", FbJsonField.jsonField(SuggestEditsModels$SuggestEditsFieldModel$OptionsModel.class.getDeclaredField("edges"), SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$EdgesModel.class));
        } catch (Exception e) {
            // A missing "edges" field on the model aborts class initialization with an unchecked
            // error.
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
        // The base set is joined with the local key; a null base set adds nothing.
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }

    public SuggestEditsModels_SuggestEditsFieldModel_OptionsModelDeserializer() {
        init(SuggestEditsModels$SuggestEditsFieldModel$OptionsModel.class);
    }
}
