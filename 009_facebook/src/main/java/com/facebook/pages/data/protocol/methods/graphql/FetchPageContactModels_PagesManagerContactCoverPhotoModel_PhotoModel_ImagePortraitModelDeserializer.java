/*
 * Lets FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel be
 * read from JSON by binding the keys uri, width and height to its declared fields. A single static
 * map is built under the class lock, first by the static initializer. That build also hands a new
 * instance of this deserializer to GlobalAutoGenDeserializerCache. getField and getJsonFields
 * check the map and then defer to the parent FbJsonDeserializer for anything else.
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

public class FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModel_ImagePortraitModelDeserializer extends FbJsonDeserializer {
    /**
     * Null before the first successful build; afterwards an unmodifiable map of three entries.
     */
    private static Map<String, FbJsonField> fieldMap;

    /**
     * Both the synchronized modifier and the inner block lock this class, so the nested lock is
     * reentrant. Any reflection failure is rethrown unchecked via Throwables.propagate; fieldMap
     * is then still null and the build repeats on the next call.
     */
    public static synchronized Map<String, FbJsonField> getImagePortraitFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModel_ImagePortraitModelDeserializer.class) {
            if (fieldMap == null) {
                try {
                    Map fields = Maps.newHashMap();
                    fields.put("uri", FbJsonField.jsonField(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel.class.getDeclaredField("uri")));
                    fields.put("width", FbJsonField.jsonField(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel.class.getDeclaredField("width")));
                    fields.put("height", FbJsonField.jsonField(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel.class.getDeclaredField("height")));
                    fieldMap = Collections.unmodifiableMap(fields);
                } catch (Exception e) {
                    throw Throwables.propagate(e);
                }
                // Runs only when the map has just been built, since it is inside the null check.
                GlobalAutoGenDeserializerCache.register(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel.class, new FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModel_ImagePortraitModelDeserializer());
            }
            map = fieldMap;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        FbJsonField fbJsonField = getImagePortraitFieldMap().get(fieldName);
        // A name found in the map, such as "height", is returned directly; any other name is
        // resolved by super.getField.
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // A new mutable set per call: the three map keys plus the parent's static set if that is
        // not null.
        Set set = Sets.newHashSet();
        set.addAll(getImagePortraitFieldMap().keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModel_ImagePortraitModelDeserializer() {
        init(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel$ImagePortraitModel.class);
    }

    static {
        getImagePortraitFieldMap();
    }
}
