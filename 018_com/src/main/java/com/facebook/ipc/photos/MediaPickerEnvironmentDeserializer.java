/*
 * Maps JSON key names to the reflected fields of MediaPickerEnvironment so the shared
 * FbJsonDeserializer machinery can fill an instance from JSON. The static initializer registers an
 * instance of this deserializer in GlobalAutoGenDeserializerCache and builds the key-to-field
 * table once, when the class is initialized. getField consults that table first and falls back to
 * the parent for other names, and getJsonFields reports the union of both key sets.
 */
package com.facebook.ipc.photos;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class MediaPickerEnvironmentDeserializer extends FbJsonDeserializer {

  public static final Map<String, FbJsonField> jsonFieldsByName;

  static {
    GlobalAutoGenDeserializerCache.register(
        MediaPickerEnvironment.class,
        new MediaPickerEnvironmentDeserializer());
    // Each key must match a JsonProperty name on the model and each string must match a declared
    // field name, because getDeclaredField throws NoSuchFieldException for a renamed field.
    Map map;
    try {
      map = Maps.newHashMap();
      map.put(
          "single_photo",
          FbJsonField.jsonField(MediaPickerEnvironment.class.getDeclaredField("mSinglePhoto")));
      map.put(
          "target_id",
          FbJsonField.jsonField(MediaPickerEnvironment.class.getDeclaredField("mTargetId")));
      map.put(
          "support_video",
          FbJsonField.jsonField(MediaPickerEnvironment.class.getDeclaredField("mSupportVideo")));
      map.put(
          "source_type",
          FbJsonField.jsonField(MediaPickerEnvironment.class.getDeclaredField("mSourceType")));
      map.put(
          "target_type",
          FbJsonField.jsonField(MediaPickerEnvironment.class.getDeclaredField("mTargetType")));
      map.put(
          "return_single_photo_on_select",
          FbJsonField.jsonField(MediaPickerEnvironment.class
              .getDeclaredField("mReturnSinglePhotoOnSelect")));
      map.put(
          "bottom_buttons",
          FbJsonField.jsonField(MediaPickerEnvironment.class.getDeclaredField("mBottomButtons")));
      map.put(
          "profile_photo",
          FbJsonField.jsonField(MediaPickerEnvironment.class.getDeclaredField("mProfilePhoto")));
      map.put(
          "support_tagging",
          FbJsonField.jsonField(MediaPickerEnvironment.class.getDeclaredField("mSupportTagging")));
      map.put(
          "clear_on_back_pressed",
          FbJsonField.jsonField(MediaPickerEnvironment.class
              .getDeclaredField("mClearOnBackPressed")));
      map.put(
          "upload_to_target",
          FbJsonField.jsonField(MediaPickerEnvironment.class.getDeclaredField("mUploadToTarget")));
      map.put(
          "support_adding_media",
          FbJsonField.jsonField(MediaPickerEnvironment.class
              .getDeclaredField("mSupportAddingMedia")));
      map.put(
          "sends_instantly",
          FbJsonField.jsonField(MediaPickerEnvironment.class.getDeclaredField("mSendsInstantly")));
      map.put(
          "disable_video_size_check",
          FbJsonField.jsonField(MediaPickerEnvironment.class
              .getDeclaredField("mDisableVideoSizeCheck")));
      map.put(
          "disable_media_capture_button",
          FbJsonField.jsonField(MediaPickerEnvironment.class
              .getDeclaredField("mDisableMediaCaptureButton")));
    } catch (Exception ex) {
      // The checked reflection exception is rethrown unchecked, since a static initializer cannot
      // throw checked exceptions, so a bad field name makes class initialization fail.
      throw Throwables.propagate(ex);
    }
    // The table is wrapped read-only so callers cannot change the public static map after
    // initialization.
    jsonFieldsByName = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFieldsByName.get(fieldName);
    // For example, single_photo resolves to mSinglePhoto here, while any key not listed above is
    // left to FbJsonDeserializer.getField.
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    // A fresh HashSet is built on every call, so callers may change it without touching the shared
    // table, and the parent set is added only when it is non-null.
    Set set = Sets.newHashSet();
    set.addAll(jsonFieldsByName.keySet());
    Set parentFields = FbJsonDeserializer.getJsonFields();
    if (parentFields != null) {
      set.addAll(parentFields);
    }
    return set;
  }

  public MediaPickerEnvironmentDeserializer() {
    // Binds this deserializer to the model class in the parent so the lookups above apply to it.
    init(MediaPickerEnvironment.class);
  }
}
