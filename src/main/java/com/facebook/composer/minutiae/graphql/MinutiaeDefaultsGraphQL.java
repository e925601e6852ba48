package com.facebook.composer.minutiae.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * The query fragments that the minutiae models (MinutiaeDefaultsGraphQLModels) are read from: a
 * taggable activity ("feeling", "watching", ...), its icons and the templates that preview a
 * post tagged with it. Each call builds a new fragment.
 */
public final class MinutiaeDefaultsGraphQL {
  private MinutiaeDefaultsGraphQL() {
  }

  /**
   * An activity with its fields, its preview templates and how many icons it has; read into
   * MinutiaeTaggableActivityModel.
   */
  public static final GraphQlFragmentString taggableActivityFragment() {
    return new GraphQlFragmentString("MinutiaeTaggableActivity", "QueryFragment MinutiaeTaggableActivity : TaggableActivity {@MinutiaeTaggableActivityFields,@MinutiaeTaggableActivityPreviewTemplateFields,all_icons{count}}");
  }

  /**
   * What the composer needs to show and post an activity; read into
   * MinutiaeTaggableActivityFieldsModel.
   */
  public static final GraphQlFragmentString taggableActivityFieldsFragment() {
    return new GraphQlFragmentString("MinutiaeTaggableActivityFields", "QueryFragment MinutiaeTaggableActivityFields : TaggableActivity {id,legacy_api_id,present_participle,prompt,is_linking_verb,supports_audio_suggestions,supports_freeform,supports_offline_posting,glyph{uri},@MinutiaeTaggableActivityImage}");
  }

  /**
   * The activity's large icon at <minutiae_image_size_large> and <image_scale>.
   */
  public static final GraphQlFragmentString taggableActivityImageFragment() {
    return new GraphQlFragmentString("MinutiaeTaggableActivityImage", "QueryFragment MinutiaeTaggableActivityImage : TaggableActivity {icon_image_large.size(<minutiae_image_size_large>,<minutiae_image_size_large>).scale(<image_scale>){uri}}");
  }

  /**
   * The six templates that preview a post with the activity, left out when
   * <dont_load_templates> is set; read into MinutiaeTaggableActivityPreviewTemplateFieldsModel.
   */
  public static final GraphQlFragmentString taggableActivityTemplateFragment() {
    return new GraphQlFragmentString("MinutiaeTaggableActivityPreviewTemplateFields", "QueryFragment MinutiaeTaggableActivityPreviewTemplateFields : TaggableActivity {first_preview_template.unless(<dont_load_templates>){@MinutiaePreviewTemplate},second_preview_template.unless(<dont_load_templates>){@MinutiaePreviewTemplate},third_preview_template.unless(<dont_load_templates>){@MinutiaePreviewTemplate},fourth_preview_template.unless(<dont_load_templates>){@MinutiaePreviewTemplate},fifth_preview_template.unless(<dont_load_templates>){@MinutiaePreviewTemplate},sixth_preview_template.unless(<dont_load_templates>){@MinutiaePreviewTemplate}}");
  }

  /**
   * One preview template: its text and where the tokens go; read into
   * MinutiaePreviewTemplateModel.
   */
  public static final GraphQlFragmentString taggableActivityPreviewFragment() {
    return new GraphQlFragmentString("MinutiaePreviewTemplate", "QueryFragment MinutiaePreviewTemplate : TaggableActivityPreviewTemplate {template_string,template_tokens{token_position,token_type}}");
  }

  /**
   * An activity with the ids and texts the icon picker shows; read into
   * MinutiaeTaggableActivityForIconPickerModel.
   */
  public static final GraphQlFragmentString taggableActivityForIconPickerFragment() {
    return new GraphQlFragmentString("MinutiaeTaggableActivityForIconPicker", "QueryFragment MinutiaeTaggableActivityForIconPicker : TaggableActivity {id,legacy_api_id,present_participle,prompt,@MinutiaeTaggableActivityImage,@MinutiaeTaggableActivityIcons}");
  }

  /**
   * All icons of an activity; read into MinutiaeTaggableActivityIconsModel.
   */
  public static final GraphQlFragmentString iconFragment() {
    return new GraphQlFragmentString("MinutiaeTaggableActivityIcons", "QueryFragment MinutiaeTaggableActivityIcons : TaggableActivity {all_icons{count,nodes{@MinutiaeIcon}}}");
  }

  /**
   * One icon with its image and search terms; read into MinutiaeIconModel.
   */
  public static final GraphQlFragmentString iconImageFragment() {
    return new GraphQlFragmentString("MinutiaeIcon", "QueryFragment MinutiaeIcon : TaggableActivityIcon {id,icon_image_large.size(<minutiae_image_size_large>,<minutiae_image_size_large>).scale(<image_scale>){@ConvertibleImageFields},@MinutiaeTaggableActivityIconTerms}");
  }

  /**
   * The words an icon is found by, loaded only when <load_icon_terms> is set; read into
   * MinutiaeTaggableActivityIconTermsModel.
   */
  public static final GraphQlFragmentString iconTermsFragment() {
    return new GraphQlFragmentString("MinutiaeTaggableActivityIconTerms", "QueryFragment MinutiaeTaggableActivityIconTerms : TaggableActivityIcon {all_terms.if(<load_icon_terms>){nodes{text}}}");
  }

  /**
   * The picture of a taggable object (a page, a movie, ...) at <taggable_object_pp_size>.
   */
  public static final GraphQlFragmentString objectImageFragment() {
    return new GraphQlFragmentString("MinutiaeTaggableObjectImage", "QueryFragment MinutiaeTaggableObjectImage : Node {profile_picture.size(<taggable_object_pp_size>,<taggable_object_pp_size>).scale(<taggable_object_image_scale>){uri,width,height}}");
  }

  /**
   * The page behind a taggable object, if it has one.
   */
  public static final GraphQlFragmentString objectPageFragment() {
    return new GraphQlFragmentString("MinutiaeTaggableObjectPage", "QueryFragment MinutiaeTaggableObjectPage : Node {page{id,name,is_verified}}");
  }
}
