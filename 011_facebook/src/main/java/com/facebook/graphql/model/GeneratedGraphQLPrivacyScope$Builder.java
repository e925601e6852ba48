/*
 * Mutable builder for the privacy-scope model. The setters store values in public fields and
 * return the builder for chaining, and build() passes the builder to the model constructor, which
 * copies the fields.
 */
package com.facebook.graphql.model;

import com.google.common.base.Preconditions;

public class GeneratedGraphQLPrivacyScope$Builder {

	public boolean canViewerEdit;
    public String description;
    public GraphQLIcon icon;
    public GraphQLImage iconImage;
    public String label;
    public GraphQLPrivacyOptionsContentConnection privacyOptions;
    public String type;

	/**
	 * Throws IllegalStateException unless this object is a GraphQLPrivacyScope$Builder, so the
	 * casts in each setter and in build() cannot fail.
	 */
	public GeneratedGraphQLPrivacyScope$Builder()
	{
		Preconditions.checkState(this instanceof GraphQLPrivacyScope$Builder);
	}

	public GraphQLPrivacyScope$Builder setCanViewerEdit(boolean value)
	{
		canViewerEdit = value;
		return (GraphQLPrivacyScope$Builder)this;
	}

	public GraphQLPrivacyScope$Builder setType(String value)
	{
		type = value;
		return (GraphQLPrivacyScope$Builder)this;
	}

	public GraphQLPrivacyScope$Builder setIconImage(GraphQLImage value)
	{
		iconImage = value;
		return (GraphQLPrivacyScope$Builder)this;
	}

	public GraphQLPrivacyScope$Builder setPrivacyOptions(GraphQLPrivacyOptionsContentConnection value)
	{
		privacyOptions = value;
		return (GraphQLPrivacyScope$Builder)this;
	}

	/**
	 * Fields never set keep their Java defaults, false and null, in the built model.
	 */
	public GraphQLPrivacyScope build()
	{
		return new GraphQLPrivacyScope((GraphQLPrivacyScope$Builder) this);
	}

  // Fields the model's constructor copies.
  public GraphQLPrivacyEducationInfo educationInfo;
  public String legacyGraphApiPrivacyJson;
}
