/*
 * Tells the deserializer machinery that the JSON keys __type__ and image of a sponsored bookmark's
 * creative media fill the model's fields. A static table built by reflection drives getField,
 * which falls back to the base class; getJsonFields merges the key sets of both.
 */
package com.facebook.bookmark.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_CreativeMediaModelDeserializer extends FbJsonDeserializer {

    static {
        // Static blocks run in order, so this instance exists before fieldsByJsonName is set.
        GlobalAutoGenDeserializerCache.register(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel.class, new FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_CreativeMediaModelDeserializer());
    }

    public FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_CreativeMediaModelDeserializer() {
        init(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel.class);
    }

    public static final Map<String, FbJsonField> fieldsByJsonName;

    @Override
    public FbJsonField getField(String key) {
        FbJsonField result = fieldsByJsonName.get(key);
        // Keys with no match here go to the base class lookup.
        return result != null ? result : super.getField(key);
    }

    /**
     * Returns a new set on each call, for example __type__ and image plus the base keys, with
     * duplicates merged.
     */
    public static Set<String> getJsonFields() {
        Set<String> fields = Sets.newHashSet();
        fields.addAll(fieldsByJsonName.keySet());
        Set<String> val = FbJsonDeserializer.getJsonFields();
        if (val != null) {
            fields.addAll(val);
        }
        return fields;
    }

    static {
        Map<String, FbJsonField> map;
        try {
            map = Maps.newHashMap();
            // The key __type__ targets graphqlObjectType, not a field named after the key.
            map.put("__type__", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel.class.getDeclaredField("graphqlObjectType")));
            map.put("image", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel.class.getDeclaredField("image")));
        } catch (Exception e) {
            // Reflection failures are rethrown unchecked, which stops class initialization.
            throw Throwables.propagate(e);
        }
        fieldsByJsonName = Collections.unmodifiableMap(map);
    }
}
