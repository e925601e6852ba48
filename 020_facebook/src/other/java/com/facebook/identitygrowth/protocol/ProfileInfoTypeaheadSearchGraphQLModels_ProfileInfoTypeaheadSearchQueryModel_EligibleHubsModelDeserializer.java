/*
 * Tells the shared JSON reader which EligibleHubsModel field each JSON key fills. The static
 * initializer registers a fresh instance in GlobalAutoGenDeserializerCache, then builds
 * jsonFieldMap by reflection. getField answers lookups from that map and falls back to the base
 * class for any other key. getJsonFields reports the combined key set.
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

public class ProfileInfoTypeaheadSearchGraphQLModels_ProfileInfoTypeaheadSearchQueryModel_EligibleHubsModelDeserializer extends FbJsonDeserializer {
    /**
     * A read-only view filled once during class initialization; any put on it throws
     * UnsupportedOperationException.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel.class, new ProfileInfoTypeaheadSearchGraphQLModels_ProfileInfoTypeaheadSearchQueryModel_EligibleHubsModelDeserializer());
        Map<String, FbJsonField> fieldMap;
        try {
            fieldMap = Maps.newHashMap();
            // Unlike a plain entry, this one also passes TypeaheadResultPageModel.class alongside
            // the reflected field, tying the "nodes" contents to that model type.
            fieldMap.put("nodes", FbJsonField.jsonField(ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel.class.getDeclaredField("nodes"), ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel.class));
        } catch (Exception e) {
            // getDeclaredField throws NoSuchFieldException when the model field is renamed or
            // removed. propagate rethrows it unchecked, which makes class initialization fail
            // instead of leaving a partial map.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(fieldMap);
    }

    @Override
    public FbJsonField getField(String str) {
        FbJsonField fbJsonField = jsonFieldMap.get(str);
        // For example, "nodes" resolves here, and any other key gets whatever the base class's
        // getField returns.
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    /**
     * Builds a new mutable set on each call: this class's keys plus the base class's static set,
     * which is skipped when it is null.
     */
    public static Set<String> getJsonFields() {
        Set fieldNames = Sets.newHashSet();
        fieldNames.addAll(jsonFieldMap.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fieldNames.addAll(jsonFields);
        }
        return fieldNames;
    }

    public ProfileInfoTypeaheadSearchGraphQLModels_ProfileInfoTypeaheadSearchQueryModel_EligibleHubsModelDeserializer() {
        // Binds this instance to EligibleHubsModel through the base class's init.
        init(ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel.class);
    }
}
