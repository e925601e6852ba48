/*
 * Builds the deserializer for the reaction attachments model of the reaction-story fetch. A static
 * table maps the nodes and page_info keys to the model's nodes and pageInfo fields, an instance is
 * registered with GlobalAutoGenDeserializerCache at class initialization, and unknown names fall
 * back to FbJsonDeserializer.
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

public class MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel.class, new MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModelDeserializer());
  }

  public static final Map<String, FbJsonField> fieldsByName;
  static {
    try {
      Map map = Maps.newHashMap();
      // nodes also passes the NodesModel class to jsonField, which is the type whose own
      // deserializer maps __type__ and photo.
      map.put("nodes", FbJsonField.jsonField(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel.class.getDeclaredField("nodes"), MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel$NodesModel.class));
      map.put("page_info", FbJsonField.jsonField(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel.class.getDeclaredField("pageInfo")));
      fieldsByName = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      // Any failed field lookup surfaces as a failure of class initialization, so the table is
      // never left partial.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field =  fieldsByName.get(fieldName);
    // A null from the local table means the key is not one of the two here, and the parent
    // decides.
    return field == null ? super.getField(fieldName) : field;
  }
  public static Set<String> getJsonFields() {
    Set allJsonFieldNames = Sets.newHashSet();
    allJsonFieldNames.addAll(fieldsByName.keySet());
    Set parentJsonFieldNames = FbJsonDeserializer.getJsonFields();
    if (parentJsonFieldNames != null) {
      allJsonFieldNames.addAll(parentJsonFieldNames);
    }
    return allJsonFieldNames;
  }

  public MediaFetchQueriesModels_MediaFetchFromReactionStoryModel_ReactionAttachmentsModelDeserializer() {
    init(MediaFetchQueriesModels$MediaFetchFromReactionStoryModel$ReactionAttachmentsModel.class);
  }
}
