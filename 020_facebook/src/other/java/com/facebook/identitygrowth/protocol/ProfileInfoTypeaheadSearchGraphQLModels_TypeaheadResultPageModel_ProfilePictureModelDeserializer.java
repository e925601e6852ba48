/*
 * Tells the shared JSON reader which ProfilePictureModel field the "uri" key fills. A static
 * initializer registers a new instance in GlobalAutoGenDeserializerCache and builds a one-entry
 * map by reflection. getField resolves keys from that map or falls back to the base class, and
 * getJsonFields returns the union of both key sets.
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

public class ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_ProfilePictureModelDeserializer extends FbJsonDeserializer {
    /**
     * Holds a single entry, "uri", and cannot be modified after the static block.
     */
    public static final Map<String, FbJsonField> jsonFieldMap;
    static {
        GlobalAutoGenDeserializerCache.register(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel.class, new ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_ProfilePictureModelDeserializer());
        Map<String, FbJsonField> fieldMap;
        try {
            fieldMap = Maps.newHashMap();
            fieldMap.put("uri", FbJsonField.jsonField(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel.class.getDeclaredField("uri")));
        } catch (Exception e) {
            // A missing uri field on the model aborts class initialization, because propagate
            // rethrows the reflection error unchecked.
            throw Throwables.propagate(e);
        }
        jsonFieldMap = Collections.unmodifiableMap(fieldMap);
    }

    @Override
    public FbJsonField getField(String str) {
        FbJsonField fbJsonField = jsonFieldMap.get(str);
        // "uri" is answered here; every other key goes to the base class.
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    /**
     * Returns a new mutable set of "uri" plus the base class's keys, adding the latter only when
     * they are not null.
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

    public ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_ProfilePictureModelDeserializer() {
        init(ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel.class);
    }
}
