/*
 * Text with entity, image and aggregated-entity ranges, built either empty, from a parcel or
 * through the generated builder. Its data is held in fields inherited from the generated base
 * class. Its main addition is getCodePointRanges, which flattens entity and aggregated ranges into
 * one list of code point targets. JSON field lookup and visiting are handed to VisitableModels.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import java.util.Map;
import com.facebook.graphql.enums.GraphQLObjectType;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.unicode.CodePointRangeTarget;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * The annotations point Jackson at this model's own deserializer and serializer.
 */
@JsonDeserialize(using = GraphQLTextWithEntitiesDeserializer.class)
@JsonSerialize(using = GraphQLTextWithEntitiesSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLTextWithEntities extends GeneratedGraphQLTextWithEntities implements GraphQLVisitableModel, Cloneable {
  
  public GraphQLTextWithEntities(String text) {
    // Only the text is set on the builder.
    this(new GeneratedGraphQLTextWithEntities$Builder().setText(text));
  }
  
  public GraphQLTextWithEntities(String text,
                                 List<GraphQLEntityAtRange> entityAtRanges,
                                 List<GraphQLImageAtRange> inlineStyleAtRanges,
                                 List<GraphQLAggregatedEntitiesAtRange> aggregatedEntitiesAtRanges) {
    // Note the order: inlineStyleAtRanges, the third argument, becomes the image ranges, and
    // entityAtRanges, the second, becomes the entity ranges.
    this(new GeneratedGraphQLTextWithEntities$Builder()
                                    .setText(text)
                                    .setImageRanges(ImmutableListHelper.toImmutableList(inlineStyleAtRanges))
                                    .setRanges(ImmutableListHelper.toImmutableList(entityAtRanges))
                                    .setAggregatedRanges(ImmutableListHelper.toImmutableList(aggregatedEntitiesAtRanges)));
  }
  
  public GraphQLTextWithEntities() {
    super();
  }
  
  protected GraphQLTextWithEntities(GeneratedGraphQLTextWithEntities$Builder builder) {
    super(builder);
  }

  protected GraphQLTextWithEntities(Parcel in) {
    super(in);
  }
  
  @Override
  public String toString() {
    // Only the text appears in the string; the range lists are left out.
    return MoreObjects.toStringHelper(GraphQLTextWithEntities.class).add("text", getText()).toString();
  }
  
  /**
   * Return a CodePointRangeTarget list for all entity and aggregated entity ranges.
   * @return the list which contains all ranges converted to CodePointRangeTarget
   */
  public List<CodePointRangeTarget<String>> getCodePointRanges() {
    
    List<CodePointRangeTarget<String>> ranges = Lists.newArrayList();
    if (getRanges() != null) {
      for (GraphQLEntityAtRange entityRange: getRanges()) {
        // The entity id is kept only when the entity and its object type are both non-null;
        // otherwise the target is null.
        String entityId = (entityRange.getEntity() != null && entityRange.getEntity().getObjectType() != null) ?
            entityRange.getEntity().getId() : null;
        CodePointRangeTarget<String> codePointRange = new CodePointRangeTarget<String>(entityRange.getRange(), entityId);
        ranges.add(codePointRange);
      }
    }
    
    if (getAggregatedRanges() != null) {
      for (GraphQLAggregatedEntitiesAtRange entityRanges: getAggregatedRanges()) {
        // Aggregated ranges never carry a target id, so they always get null.
        CodePointRangeTarget<String> codePointRange = new CodePointRangeTarget<String>(entityRanges.getRange(), null);
        ranges.add(codePointRange);
      }
    }

    // Entity ranges come first, then aggregated ones: for two entity ranges and one aggregated
    // range the list has three entries, the last with a null target. Image ranges are not
    // included.
    return ranges;
  }
  

  public String getText() {
    // Returns the inherited field directly, with no copy.
    return text;
  }

  public ImmutableList<GraphQLEntityAtRange> getRanges() {
    return ranges;
  }

  public ImmutableList<GraphQLAggregatedEntitiesAtRange> getAggregatedRanges() {
    return aggregatedRanges;
  }

  public ImmutableList<GraphQLImageAtRange> getImageRanges() {
    return imageRanges;
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return VisitableModels.jsonFields(GraphQLTextWithEntities.class);
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TextWithEntities;
  }

  /**
   * Visits this model and then its child models.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Visiting, including which children are walked, is done entirely by VisitableModels.
    VisitableModels.accept(this, visitor);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
