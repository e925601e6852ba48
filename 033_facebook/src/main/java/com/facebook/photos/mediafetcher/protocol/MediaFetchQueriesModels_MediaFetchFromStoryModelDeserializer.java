/*
 * Provides the deserializer for the story fetch model. A table maps __type__ to graphqlObjectType
 * and attachments to attachments, an instance is registered with GlobalAutoGenDeserializerCache at
 * class initialization, and names outside the table fall back to the parent lookup.
 */
package com.facebook.photos.mediafetcher.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class MediaFetchQueriesModels_MediaFetchFromStoryModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(MediaFetchQueriesModels$MediaFetchFromStoryModel.class, new MediaFetchQueriesModels_MediaFetchFromStoryModelDeserializer());
  }

  public static final Map<String, FbJsonField> fieldsByName;
  static {
    try {
      Map map = Maps.newHashMap();
      map.put("__type__", FbJsonField.jsonField(MediaFetchQueriesModels$MediaFetchFromStoryModel.class.getDeclaredField("graphqlObjectType")));
      // attachments uses the two-argument jsonField, passing the story's AttachmentsModel class
      // with the field.
      map.put("attachments", FbJsonField.jsonField(MediaFetchQueriesModels$MediaFetchFromStoryModel.class.getDeclaredField("attachments"), MediaFetchQueriesModels$MediaFetchFromStoryModel$AttachmentsModel.class));
      fieldsByName = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      // A missing field makes class initialization fail through Throwables.propagate rather than
      // leave fieldsByName unset.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field =  fieldsByName.get(fieldName);
    return field == null ? super.getField(fieldName) : field;
  }
  public static Set<String> getJsonFields() {
    Set allJsonFieldNames = Sets.newHashSet();
    allJsonFieldNames.addAll(fieldsByName.keySet());
    // The parent set may be null, and in that case only the two local names are returned.
    Set parentJsonFieldNames = FbJsonDeserializer.getJsonFields();
    if (parentJsonFieldNames != null) {
      allJsonFieldNames.addAll(parentJsonFieldNames);
    }
    return allJsonFieldNames;
  }

  public MediaFetchQueriesModels_MediaFetchFromStoryModelDeserializer() {
    // init receives the same model class whose fields the table reflects on.
    init(MediaFetchQueriesModels$MediaFetchFromStoryModel.class);
  }
}
