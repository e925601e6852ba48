/*
 * Maps the JSON key "node" onto the node field of an inference edge model, so the shared
 * deserializer base can populate it by reflection. The static block registers one instance with
 * the global deserializer cache, then builds the field table. getField answers from that table
 * before delegating to the base class, and getJsonFields returns the union of both key sets.
 */
package com.facebook.identitygrowth.protocol;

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
 * Deserializer for {@link
 * ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel$EdgesModel}
 */
public class ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoTypeaheadInferenceQueryModel_ProfileInferenceModel_EdgesModelDeserializer extends FbJsonDeserializer {

    /**
     * Holds a single entry, "node", and cannot be modified once the static block has run.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(
                ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel$EdgesModel.class,
                new ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoTypeaheadInferenceQueryModel_ProfileInferenceModel_EdgesModelDeserializer());
        try {
            Map tmpFieldMap = Maps.newHashMap();
            // Here the JSON name and the Java field name are the same, unlike "profile_inference"
            // for profileInference; renaming the field breaks class initialization through the
            // catch below.
            tmpFieldMap.put("node", FbJsonField.jsonField(ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel$EdgesModel.class.getDeclaredField("node")));
            jsonFieldMap = Collections.unmodifiableMap(tmpFieldMap);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String jsonFieldName) {
        FbJsonField field = jsonFieldMap.get(jsonFieldName);
        // A lookup of "node" returns the table entry; any other name gives null here and is left
        // to the base class.
        return (field != null) ? field : super.getField(jsonFieldName);
    }

    public static Set<String> getJsonFields() {
        Set ret = Sets.newHashSet();
        ret.addAll(jsonFieldMap.keySet());
        Set superSet = FbJsonDeserializer.getJsonFields();
        // A fresh set is built on each call, so callers may modify the result without touching
        // jsonFieldMap.
        if (null != superSet) {
            ret.addAll(superSet);
        }
        return ret;
    }

    public ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoTypeaheadInferenceQueryModel_ProfileInferenceModel_EdgesModelDeserializer() {
        init(ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel$ProfileInferenceModel$EdgesModel.class);
    }
}
