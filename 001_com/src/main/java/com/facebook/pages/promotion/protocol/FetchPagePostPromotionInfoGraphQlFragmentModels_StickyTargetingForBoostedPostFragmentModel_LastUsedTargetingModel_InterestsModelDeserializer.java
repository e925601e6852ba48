/*
 * Reads the interests part of a last-used targeting record from JSON; its lone "nodes" key fills
 * the model's nodes field. Loading the class registers an instance in the global deserializer
 * cache and fills the read-only FIELDS table. getField checks that table before falling back to
 * the base class, and getJsonFields merges this table's key with the inherited names.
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

public class FetchPagePostPromotionInfoGraphQlFragmentModels_StickyTargetingForBoostedPostFragmentModel_LastUsedTargetingModel_InterestsModelDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> FIELDS;

    @Override
    public FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = FIELDS.get(fieldName);
        // Unknown keys go to the base class rather than failing here.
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
        // Because registration comes first, the cache holds an instance as soon as the class
        // initialises.
        GlobalAutoGenDeserializerCache.register(FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel$InterestsModel.class, new FetchPagePostPromotionInfoGraphQlFragmentModels_StickyTargetingForBoostedPostFragmentModel_LastUsedTargetingModel_InterestsModelDeserializer());
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            // FetchBoostedPostInterestsFragmentModel.class is passed alongside the field for the
            // node entries. A missing nodes field makes getDeclaredField throw, and class
            // initialisation fails.
            map.put("nodes", FbJsonField.jsonField(FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel$InterestsModel.class.getDeclaredField("nodes"), FetchPagePostPromotionInfoGraphQlFragmentModels$FetchBoostedPostInterestsFragmentModel.class));
        } catch (Exception e) {
            throw Throwables.propagate(e);
        }
        FIELDS = Collections.unmodifiableMap(map);
    }

    public FetchPagePostPromotionInfoGraphQlFragmentModels_StickyTargetingForBoostedPostFragmentModel_LastUsedTargetingModel_InterestsModelDeserializer() {
        init(FetchPagePostPromotionInfoGraphQlFragmentModels$StickyTargetingForBoostedPostFragmentModel$LastUsedTargetingModel$InterestsModel.class);
    }
}
