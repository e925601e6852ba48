package com.facebook.graphql.querybuilder.convertible;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * The query fragments that the convertible models (ConvertibleGraphQLModels) are read from.
 */
public final class ConvertibleGraphQL {
  private ConvertibleGraphQL() {
  }

  /**
   * Text with its entity ranges; read into ConvertibleTextWithEntitiesFieldsModel.
   */
  public static final GraphQlFragmentString getTextWithEntitiesFragment() {
    return new GraphQlFragmentString("ConvertibleTextWithEntitiesFields", "QueryFragment ConvertibleTextWithEntitiesFields : TextWithEntities {text,ranges{@ConvertibleEntityRangeFields}}");
  }

  public static final GraphQlFragmentString getEntityRangeFragment() {
    return new GraphQlFragmentString("ConvertibleEntityRangeFields", "QueryFragment ConvertibleEntityRangeFields : EntityAtRange {offset,length,entity{@ConvertibleEntityFields}}");
  }

  public static final GraphQlFragmentString getEntityFragment() {
    return new GraphQlFragmentString("ConvertibleEntityFields", "QueryFragment ConvertibleEntityFields : Entity {__type__{name},id,name,url.site(mobile)}");
  }

  /**
   * An image with its size; read into ConvertibleImageFieldsModel.
   */
  public static final GraphQlFragmentString getImageFieldsFragment() {
    return new GraphQlFragmentString("ConvertibleImageFields", "QueryFragment ConvertibleImageFields : Image {uri,width,height}");
  }

  /**
   * An icon with its size; read into ConvertibleIconFieldsModel.
   */
  public static final GraphQlFragmentString getIconFieldsFragment() {
    return new GraphQlFragmentString("ConvertibleIconFields", "QueryFragment ConvertibleIconFields : Icon {uri,width,height}");
  }

  /**
   * A point, such as a focus point; read into ConvertibleVect2FieldsModel.
   */
  public static final GraphQlFragmentString getVect2FieldsFragment() {
    return new GraphQlFragmentString("ConvertibleVect2Fields", "QueryFragment ConvertibleVect2Fields : Vect2 {x,y}");
  }

  /**
   * A post's feedback: what the viewer may do and the counts; read into ConvertibleFeedbackFieldsModel.
   */
  public static final GraphQlFragmentString getFeedbackFieldsFragment() {
    return new GraphQlFragmentString("ConvertibleFeedbackFields", "QueryFragment ConvertibleFeedbackFields : Feedback {id,can_viewer_like,can_viewer_comment,can_viewer_share,does_viewer_like,summary,comments{count},top_level_comments{count},likers{count}}");
  }
}
