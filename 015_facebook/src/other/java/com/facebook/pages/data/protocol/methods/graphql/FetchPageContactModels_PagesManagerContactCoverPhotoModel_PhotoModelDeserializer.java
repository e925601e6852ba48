/*
 * Tells the base deserializer which Java field each JSON key of a photo model fills. The keys "id"
 * and "url" map to fields of the same names, while "image_portrait" and "image_landscape" map to
 * imagePortrait and imageLandscape. The static block registers an instance in the global cache and
 * then builds the read-only table used by getField and getJsonFields. The constructor passes the
 * model class to init.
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

/**
 * Deserializer for {@link FetchPageContactModels.PagesManagerContactCoverPhotoModel.PhotoModel}
 */
public class FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldsByJsonName;

  static {
    GlobalAutoGenDeserializerCache.register(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel.class, new FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModelDeserializer());

    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
    fields.put("id", FbJsonField.jsonField(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel.class.getDeclaredField("id")));
    fields.put("url", FbJsonField.jsonField(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel.class.getDeclaredField("url")));
    // The lookup uses the Java name, so renaming the model field breaks class initialization here
    // even though the JSON key stays the same.
    fields.put("image_portrait", FbJsonField.jsonField(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel.class.getDeclaredField("imagePortrait")));
    fields.put("image_landscape", FbJsonField.jsonField(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel.class.getDeclaredField("imageLandscape")));

      fieldsByJsonName = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String jsonName) {
    FbJsonField field = fieldsByJsonName.get(jsonName);
    // A key such as "image_portrait" resolves locally, while a key not in the table, like
    // "imagePortrait", falls through to the superclass.
    return field == null ? super.getField(jsonName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(fieldsByJsonName.keySet());

    // This method is static, so the superclass's names are fetched explicitly here and added only
    // when that set is not null.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      fields.addAll(superFields);
    }

    return fields;
  }

  public FetchPageContactModels_PagesManagerContactCoverPhotoModel_PhotoModelDeserializer() {
    init(FetchPageContactModels$PagesManagerContactCoverPhotoModel$PhotoModel.class);
  }
}
