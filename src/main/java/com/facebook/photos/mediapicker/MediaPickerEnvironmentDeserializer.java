/*
 * Tells the JSON deserializer which MediaPickerEnvironment field each JSON key fills. A static
 * block builds the key-to-field map by reflection once; getField looks keys up in it and falls
 * back to the base class for others, and getJsonFields reports the known keys. The keys are the
 * ones MediaPickerEnvironmentSerializer writes, so the two must change together.
 */
package com.facebook.photos.mediapicker;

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
 * Maps the JSON keys of a MediaPickerEnvironment to its fields. It registers itself with
 * GlobalAutoGenDeserializerCache when the class loads.
 */
public class MediaPickerEnvironmentDeserializer extends FbJsonDeserializer {
    public static final Map<String, FbJsonField> fieldsByName;

    static {
        // Static blocks run in the order written, so this instance is made and registered before
        // fieldsByName is filled in by the block below.
        GlobalAutoGenDeserializerCache.register(MediaPickerEnvironment.class, new MediaPickerEnvironmentDeserializer());
    }

    public MediaPickerEnvironmentDeserializer() {
        init(MediaPickerEnvironment.class);
    }

    static {
        try {
            Map map = Maps.newHashMap();
            // Each key maps to a field found by its declared name; renaming a field makes
            // getDeclaredField throw.
            map.put("single_photo", FbJsonField.jsonField(MediaPickerEnvironment.class.getDeclaredField("mSinglePhoto")));
            map.put("support_video", FbJsonField.jsonField(MediaPickerEnvironment.class.getDeclaredField("mSupportVideo")));
            map.put("source_type", FbJsonField.jsonField(MediaPickerEnvironment.class.getDeclaredField("mSourceType")));
            map.put("target_type", FbJsonField.jsonField(MediaPickerEnvironment.class.getDeclaredField("mTargetType")));
            map.put("return_single_photo_on_select", FbJsonField.jsonField(MediaPickerEnvironment.class.getDeclaredField("mReturnSinglePhotoOnSelect")));
            map.put("bottom_buttons", FbJsonField.jsonField(MediaPickerEnvironment.class.getDeclaredField("mBottomButtons")));
            map.put("profile_photo", FbJsonField.jsonField(MediaPickerEnvironment.class.getDeclaredField("mProfilePhoto")));
            map.put("support_tagging", FbJsonField.jsonField(MediaPickerEnvironment.class.getDeclaredField("mSupportTagging")));
            map.put("clear_on_back_pressed", FbJsonField.jsonField(MediaPickerEnvironment.class.getDeclaredField("mClearOnBackPressed")));
            map.put("upload_to_target", FbJsonField.jsonField(MediaPickerEnvironment.class.getDeclaredField("mUploadToTarget")));
            map.put("support_adding_media", FbJsonField.jsonField(MediaPickerEnvironment.class.getDeclaredField("mSupportAddingMedia")));
            map.put("sends_instantly", FbJsonField.jsonField(MediaPickerEnvironment.class.getDeclaredField("mSendsInstantly")));
            map.put("disable_video_size_check", FbJsonField.jsonField(MediaPickerEnvironment.class.getDeclaredField("mDisableVideoSizeCheck")));
            map.put("disable_media_capture_button", FbJsonField.jsonField(MediaPickerEnvironment.class.getDeclaredField("mDisableMediaCaptureButton")));
            map.put("target_id", FbJsonField.jsonField(MediaPickerEnvironment.class.getDeclaredField("mTargetId")));
            // Read-only, as one map serves every lookup.
            fieldsByName = Collections.unmodifiableMap(map);
        } catch (Exception e) {
            // Any reflection failure is rethrown unchecked, so loading the class fails rather than
            // leaving fieldsByName null.
            throw Throwables.propagate(e);
        }
    }

    @Override
    public FbJsonField getField(String str) {
        FbJsonField fbJsonField = fieldsByName.get(str);
        // Keys missing from the map are left to the base class's lookup.
        return fbJsonField == null ? super.getField(str) : fbJsonField;
    }

    public static Set<String> getJsonFields() {
        // A fresh set on each call, so callers may change it; the base class's keys join in when
        // it has any.
        Set<String> fields = Sets.newHashSet();
        fields.addAll(fieldsByName.keySet());
        Set jsonFields = FbJsonDeserializer.getJsonFields();
        if (jsonFields != null) {
            fields.addAll(jsonFields);
        }
        return fields;
    }
}
