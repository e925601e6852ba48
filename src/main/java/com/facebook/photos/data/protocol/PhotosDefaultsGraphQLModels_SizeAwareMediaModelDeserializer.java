/*
 * Maps the JSON keys of a size-aware media node to the model's fields, for the shared deserializer
 * base to fill. Its static block first registers an instance in the global deserializer cache,
 * then builds the key-to-field table by reflection; the model's getJsonFields returns that same
 * table.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PhotosDefaultsGraphQLModels_SizeAwareMediaModelDeserializer extends FbJsonDeserializer {
  /**
   * JSON key to declared Java field, for example image_high to imageHigh; unmodifiable once built.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Runs when the class loads, so the model's deserializer is registered the first time this
    // class is touched.
    GlobalAutoGenDeserializerCache.register(PhotosDefaultsGraphQLModels$SizeAwareMediaModel.class, new PhotosDefaultsGraphQLModels_SizeAwareMediaModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // getDeclaredField throws if a named field is missing, for example after renaming a model
      // field; the catch turns that into an unchecked error, which fails class initialization.
      fields.put("__type__", FbJsonField.jsonField(PhotosDefaultsGraphQLModels$SizeAwareMediaModel.class.getDeclaredField("graphqlObjectType")));
      fields.put("id", FbJsonField.jsonField(PhotosDefaultsGraphQLModels$SizeAwareMediaModel.class.getDeclaredField("id")));
      fields.put("focus", FbJsonField.jsonField(PhotosDefaultsGraphQLModels$SizeAwareMediaModel.class.getDeclaredField("focus")));
      fields.put("image", FbJsonField.jsonField(PhotosDefaultsGraphQLModels$SizeAwareMediaModel.class.getDeclaredField("image")));
      fields.put("image_high", FbJsonField.jsonField(PhotosDefaultsGraphQLModels$SizeAwareMediaModel.class.getDeclaredField("imageHigh")));
      fields.put("image_low", FbJsonField.jsonField(PhotosDefaultsGraphQLModels$SizeAwareMediaModel.class.getDeclaredField("imageLow")));
      fields.put("image_medium", FbJsonField.jsonField(PhotosDefaultsGraphQLModels$SizeAwareMediaModel.class.getDeclaredField("imageMedium")));
      fields.put("image_tiny", FbJsonField.jsonField(PhotosDefaultsGraphQLModels$SizeAwareMediaModel.class.getDeclaredField("imageTiny")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a fresh mutable set of this class's keys plus any the base reports; a null base set
   * adds nothing.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  /**
   * This class's keys win; an unknown key goes to the base class lookup.
   */
  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public PhotosDefaultsGraphQLModels_SizeAwareMediaModelDeserializer() {
    init(PhotosDefaultsGraphQLModels$SizeAwareMediaModel.class);
  }
}
