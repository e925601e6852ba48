/*
 * Collects the fields of a timeline app section and builds the finished model from them. Setters
 * store one value and return the builder cast to its concrete subclass so calls can chain; build()
 * passes the whole builder to the section's constructor. Of the fourteen public fields, only six
 * have setters here, and the other eight can only be assigned directly.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLTimelineAppSectionType;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLTimelineAppSection$Builder {

    @Nullable
    public String actionUrl;

    @Nullable
    public GraphQLImage background;

    @Nullable
    public String buttonText;

    @Nullable
    public String caption;

    @Nullable
    public String footer;

    @Nullable
    public GraphQLImage image;

    @Nullable
    public String label;

    /**
     * The primary, secondary and tertiary collections connections are separate fields; only
     * primary has a setter.
     */
    @Nullable
    public GraphQLTimelineAppCollectionsConnection primaryCollections;

    @Nullable
    public GraphQLTimelineAppCollectionsConnection secondaryCollections;

    @Nullable
    public GraphQLTextWithEntities subtitle;

    @Nullable
    public GraphQLTextWithEntities summary;

    @Nullable
    public GraphQLTextWithEntities title;

    @Nullable
    public GraphQLTimelineAppCollectionsConnection tertiaryCollections;

    /**
     * Starts at UNSET_OR_UNRECOGNIZED_ENUM_VALUE rather than null, so a build() without setType
     * still carries a non-null type.
     */
    public GraphQLTimelineAppSectionType type = GraphQLTimelineAppSectionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

    public GeneratedGraphQLTimelineAppSection$Builder() {
        // The setters and build() cast this to GraphQLTimelineAppSection$Builder. This check makes
        // a bare instance fail here instead of at one of those casts.
        Preconditions.checkState(this instanceof GraphQLTimelineAppSection$Builder);
    }

    /**
     * Every setter returns this same builder object, not a copy, so all chained calls change one
     * instance.
     */
    public GraphQLTimelineAppSection$Builder setPrimaryCollections(@Nullable GraphQLTimelineAppCollectionsConnection primaryCollections) {
        this.primaryCollections = primaryCollections;
        return (GraphQLTimelineAppSection$Builder) this;
    }

    public GraphQLTimelineAppSection$Builder setImage(@Nullable GraphQLImage image) {
        this.image = image;
        return (GraphQLTimelineAppSection$Builder) this;
    }

    public GraphQLTimelineAppSection$Builder setCaption(@Nullable String caption) {
        this.caption = caption;
        return (GraphQLTimelineAppSection$Builder) this;
    }

    public GraphQLTimelineAppSection$Builder setLabel(@Nullable String label) {
        this.label = label;
        return (GraphQLTimelineAppSection$Builder) this;
    }

    /**
     * Overwrites the unset default; the value passed is not checked.
     */
    public GraphQLTimelineAppSection$Builder setType(GraphQLTimelineAppSectionType type) {
        this.type = type;
        return (GraphQLTimelineAppSection$Builder) this;
    }

    public GraphQLTimelineAppSection$Builder setActionUrl(@Nullable String actionUrl) {
        this.actionUrl = actionUrl;
        return (GraphQLTimelineAppSection$Builder) this;
    }

    /**
     * Builds the section and runs its post-processing if it supports that.
     */
    public GraphQLTimelineAppSection build() {
        // Each call constructs a new section, so build() can be called more than once on the same
        // builder.
        GraphQLTimelineAppSection section = new GraphQLTimelineAppSection((GraphQLTimelineAppSection$Builder) this);
        if (section instanceof Postprocessable) {
            ((Postprocessable) section).postprocess();
        }
        return section;
    }

}
