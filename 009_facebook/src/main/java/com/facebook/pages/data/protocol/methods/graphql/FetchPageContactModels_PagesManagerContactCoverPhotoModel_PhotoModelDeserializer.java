/*
 * Lets FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel be read from JSON by
 * mapping the keys id, url, imagePortrait and imageLandscape to its declared fields. The static
 * initializer builds the map once under the class lock when the class loads. The same step
 * registers an instance with GlobalAutoGenDeserializerCache. getField and getJsonFields read the
 * map first and then fall back to FbJsonDeserializer.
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

public class FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModelDeserializer extends FbJsonDeserializer {
    /**
     * Null until a build succeeds, then an unmodifiable four-entry map that is never replaced.
     */
    private static Map<String, FbJsonField> fieldMap;

    /**
     * The static synchronized modifier and the inner block take the same class lock, so the inner
     * lock is simply reentrant. If a getDeclaredField lookup fails, Throwables.propagate rethrows
     * the checked exception unchecked, fieldMap stays null and a later call retries the build.
     */
    public static synchronized Map<String, FbJsonField> getPhotoFieldMap() {
        Map<String, FbJsonField> map;
        synchronized (FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModelDeserializer.class) {
            if (fieldMap == null) {
                try {
                    Map fields = Maps.newHashMap();
                    fields.put("id", FbJsonField.jsonField(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel.class.getDeclaredField("id")));
                    fields.put("url", FbJsonField.jsonField(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel.class.getDeclaredField("url")));
                    fields.put("imagePortrait", FbJsonField.jsonField(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel.class.getDeclaredField("imagePortrait")));
                    fields.put("imageLandscape", FbJsonField.jsonField(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel.class.getDeclaredField("imageLandscape")));
                    fieldMap = Collections.unmodifiableMap(fields);
                } catch (Exception e) {
                    throw Throwables.propagate(e);
                }
                // Sits inside the null check after fieldMap is set, so registration runs once per
                // successful build.
                GlobalAutoGenDeserializerCache.register(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel.class, new FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModelDeserializer());
            }
            map = fieldMap;
        }
        return map;
    }

    @Override
    public final FbJsonField getField(String fieldName) {
        // Known keys such as "url" come from the map; any other name, for example "foo", goes to
        // the parent's getField.
        FbJsonField fbJsonField = getPhotoFieldMap().get(fieldName);
        return fbJsonField == null ? super.getField(fieldName) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // Returns a new mutable set on each call; the parent's static set is added only when it is
        // non-null.
        Set set = Sets.newHashSet();
        set.addAll(getPhotoFieldMap().keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            set.addAll(jsonFields);
        }
        return set;
    }

    public FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModelDeserializer() {
        init(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel.class);
    }

    static {
        getPhotoFieldMap();
    }
}
