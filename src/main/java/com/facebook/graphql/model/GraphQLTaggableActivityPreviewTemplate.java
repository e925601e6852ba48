/*
 * Preview template model holding a template string and tokens. It adds nothing to the generated
 * superclass; each constructor forwards its argument. JSON reading and writing go through the
 * matching Deserializer and Serializer classes named below, which register themselves on class
 * load.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLTaggableActivityPreviewTemplateDeserializer.class)
@JsonSerialize(using = GraphQLTaggableActivityPreviewTemplateSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLTaggableActivityPreviewTemplate extends GeneratedGraphQLTaggableActivityPreviewTemplate {
  public GraphQLTaggableActivityPreviewTemplate() {
    super();
  }

  protected GraphQLTaggableActivityPreviewTemplate(Parcel parcel) {
    super(parcel);
  }

  public GraphQLTaggableActivityPreviewTemplate(GraphQLTaggableActivityPreviewTemplate$Builder builder) {
    super(builder);
  }
}
