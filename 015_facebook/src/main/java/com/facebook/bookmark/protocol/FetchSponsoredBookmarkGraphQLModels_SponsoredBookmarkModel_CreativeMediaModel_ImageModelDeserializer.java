/*
 * Tells the deserializer machinery that the JSON keys height, uri and width of a creative media
 * image fill the model fields of the same names. The table is built once by reflection when the
 * class is initialized. getField checks it before the base class, and getJsonFields merges the key
 * sets of both.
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

public class FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_CreativeMediaModel_ImageModelDeserializer extends FbJsonDeserializer {

    static {
        // Constructed before fieldsByJsonName is assigned, since static blocks run from top to
        // bottom.
        GlobalAutoGenDeserializerCache.register(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel$ImageModel.class, new FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_CreativeMediaModel_ImageModelDeserializer());
    }

    public FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModel_CreativeMediaModel_ImageModelDeserializer() {
        init(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel$ImageModel.class);
    }

    /**
     * Unmodifiable after the static block runs, and shared by all instances.
     */
    public static final Map<String, FbJsonField> fieldsByJsonName;

    @Override
    public FbJsonField getField(String key) {
        FbJsonField result = fieldsByJsonName.get(key);
        // A key such as __type__, absent here, is resolved by the base class.
        return result != null ? result : super.getField(key);
    }

    /**
     * Gives a fresh set: height, uri and width plus any base keys, each listed once.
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
            map.put("height", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel$ImageModel.class.getDeclaredField("height")));
            map.put("uri", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel$ImageModel.class.getDeclaredField("uri")));
            map.put("width", FbJsonField.jsonField(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel$ImageModel.class.getDeclaredField("width")));
        } catch (Exception e) {
            // If any of the three fields is missing, the error is rethrown unchecked and the class
            // fails to initialize.
            throw Throwables.propagate(e);
        }
        fieldsByJsonName = Collections.unmodifiableMap(map);
    }
}
