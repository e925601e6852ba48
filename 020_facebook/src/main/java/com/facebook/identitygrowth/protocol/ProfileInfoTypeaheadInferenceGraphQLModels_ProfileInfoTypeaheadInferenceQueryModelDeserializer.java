/*
 * Maps the JSON key "profile_inference" onto the profileInference field of the inference query
 * model, so the shared JSON deserializer base can fill that model by reflection. Loading the class
 * registers an instance with the global deserializer cache and builds a one-entry field table.
 * getField and getJsonFields then consult that table first and fall back to the base class for
 * anything else.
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
 * ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel}
 */
public class ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoTypeaheadInferenceQueryModelDeserializer extends FbJsonDeserializer {

    /**
     * Made unmodifiable at the end of the static block, so every deserializer instance reads the
     * same one-entry table.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(
                ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel.class,
                new ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoTypeaheadInferenceQueryModelDeserializer());
        try {
            Map tmpFieldMap = Maps.newHashMap();
            // getDeclaredField throws if the model has no field named profileInference; the catch
            // below rethrows it unchecked, so class initialization fails rather than leaving the
            // table unset.
            tmpFieldMap.put("profile_inference", FbJsonField.jsonField(ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel.class.getDeclaredField("profileInference")));
            jsonFieldMap = Collections.unmodifiableMap(tmpFieldMap);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String jsonFieldName) {
        FbJsonField field = jsonFieldMap.get(jsonFieldName);
        // A lookup of "profile_inference" returns the table entry; a null result means the name is
        // not local, and the base class resolves it.
        return (field != null) ? field : super.getField(jsonFieldName);
    }

    /**
     * Builds a new set from this class's key plus the base class's keys, skipping the base set
     * when it is null.
     */
    public static Set<String> getJsonFields() {
        Set ret = Sets.newHashSet();
        ret.addAll(jsonFieldMap.keySet());
        Set superSet = FbJsonDeserializer.getJsonFields();
        if (null != superSet) {
            ret.addAll(superSet);
        }
        return ret;
    }

    public ProfileInfoTypeaheadInferenceGraphQLModels_ProfileInfoTypeaheadInferenceQueryModelDeserializer() {
        init(ProfileInfoTypeaheadInferenceGraphQLModels$ProfileInfoTypeaheadInferenceQueryModel.class);
    }
}
