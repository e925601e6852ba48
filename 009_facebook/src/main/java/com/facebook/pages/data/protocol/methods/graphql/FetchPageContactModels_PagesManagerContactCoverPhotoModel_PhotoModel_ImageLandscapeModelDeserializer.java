/*
 * Maps the JSON keys uri, width and height to the declared fields of
 * FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel so that
 * model can be read from JSON. The static initializer builds the map at class load while holding
 * the class lock. In the same step it registers a new instance of this deserializer with
 * GlobalAutoGenDeserializerCache. Field lookups in getField and the key set from getJsonFields
 * consult the map before the parent FbJsonDeserializer.
 */
package com.facebook.pages.data.protocol.methods.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModel_ImageLandscapeModelDeserializer extends FbJsonDeserializer {
    /**
     * Stays null until a build succeeds, then holds an unmodifiable three-entry map that is not
     * replaced.
     */
    private static Map<String, FbJsonField> fieldMap;

    /**
     * The method lock and the synchronized block are the same class monitor. A missing declared
     * field surfaces as an unchecked exception through Throwables.propagate, leaving fieldMap null
     * so the next call tries again.
     */
    public static synchronized Map<String, FbJsonField> getImageLandscapeFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModel_ImageLandscapeModelDeserializer.class) {
            if (fieldMap == null) {
                try {
                    Map fields = Maps.newHashMap();
                    fields.put("uri", FbJsonField.jsonField(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel.class.getDeclaredField("uri")));
                    fields.put("width", FbJsonField.jsonField(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel.class.getDeclaredField("width")));
                    fields.put("height", FbJsonField.jsonField(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel.class.getDeclaredField("height")));
                    fieldMap = Collections.unmodifiableMap(fields);
                } catch (Exception e) {
                    throw Throwables.propagate(e);
                }
                // Inside the null check, so only the first successful build registers an instance.
                GlobalAutoGenDeserializerCache.register(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel.class, new FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModel_ImageLandscapeModelDeserializer());
            }
            map = fieldMap;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = getImageLandscapeFieldMap().get(fieldName);
        // For example "width" resolves from the map, while an unknown key falls back to
        // super.getField.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // Builds a fresh set each time from uri, width and height, plus the parent's fields when
        // that set is non-null.
        Set set = Sets.newHashSet();
        set.addAll(getImageLandscapeFieldMap().keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModel_ImageLandscapeModelDeserializer() {
        init(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImageLandscapeModel.class);
    }

    static {
        getImageLandscapeFieldMap();
    }
}
