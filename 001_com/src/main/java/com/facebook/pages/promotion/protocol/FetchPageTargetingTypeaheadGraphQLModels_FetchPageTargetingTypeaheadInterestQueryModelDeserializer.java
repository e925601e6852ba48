/*
 * Reads the top level of an interest typeahead result from JSON, where the "ads_targeting" key
 * fills the adsTargeting field. The static block registers an instance in the global deserializer
 * cache and builds the read-only FIELDS table. getField checks that table first and defers other
 * keys to the base class, and getJsonFields merges both key sets.
 */
package com.facebook.pages.promotion.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadInterestQueryModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> FIELDS;

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = FIELDS.get(fieldName);
        // For example, "ads_targeting" resolves here, while any other key is answered by the base
        // class.
        return fbJsonField != null ? fbJsonField : super.getField(fieldName);
    }

    public static Set<String> getJsonFields() {
        Set<String> names = Sets.newHashSet();
        names.addAll(FIELDS.keySet());
        Set inherited = FbJsonDeserializer.getJsonFields();
        if (inherited != null) {
            names.addAll(inherited);
        }
        return names;
    }

    static {
        GlobalAutoGenDeserializerCache.register(FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel.class, new FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadInterestQueryModelDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            // No element class is passed here, unlike the nodes entries. If adsTargeting is
            // renamed, getDeclaredField throws and class initialisation fails.
            map.put("ads_targeting", FbJsonField.jsonField(FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel.class.getDeclaredField("adsTargeting")));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        FIELDS = Collections.unmodifiableMap(map);
    }

    public FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadInterestQueryModelDeserializer() {
        init(FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel.class);
    }
}
