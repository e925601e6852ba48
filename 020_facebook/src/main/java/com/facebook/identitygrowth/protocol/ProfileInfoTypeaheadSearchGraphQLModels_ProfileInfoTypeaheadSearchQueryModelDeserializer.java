/*
 * Maps the JSON key "eligible_hubs" onto the eligibleHubs field of the search query model, so the
 * shared deserializer base can fill it by reflection; that field is what the search fetcher's
 * transformer reads. At class load, the static block registers an instance with the global
 * deserializer cache and builds the one-entry field table. getField and getJsonFields consult that
 * table before the base class.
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
 * ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel}
 */
public class ProfileInfoTypeaheadSearchGraphQLModels_ProfileInfoTypeaheadSearchQueryModelDeserializer extends FbJsonDeserializer {

    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(
                ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel.class,
                new ProfileInfoTypeaheadSearchGraphQLModels_ProfileInfoTypeaheadSearchQueryModelDeserializer());
        try {
            Map tmpFieldMap = Maps.newHashMap();
            // Renaming eligibleHubs makes getDeclaredField throw, and the catch rethrows it
            // unchecked, so this class fails to load.
            tmpFieldMap.put("eligible_hubs", FbJsonField.jsonField(ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel.class.getDeclaredField("eligibleHubs")));
            jsonFieldMap = Collections.unmodifiableMap(tmpFieldMap);
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String jsonFieldName) {
        FbJsonField field = jsonFieldMap.get(jsonFieldName);
        // "eligible_hubs" resolves from the local table; any other name gives null here and is
        // looked up in the base class.
        return (field != null) ? field : super.getField(jsonFieldName);
    }

    public static Set<String> getJsonFields() {
        Set ret = Sets.newHashSet();
        ret.addAll(jsonFieldMap.keySet());
        Set superSet = FbJsonDeserializer.getJsonFields();
        // When the base class returns null, the result holds only "eligible_hubs".
        if (null != superSet) {
            ret.addAll(superSet);
        }
        return ret;
    }

    public ProfileInfoTypeaheadSearchGraphQLModels_ProfileInfoTypeaheadSearchQueryModelDeserializer() {
        init(ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel.class);
    }
}
