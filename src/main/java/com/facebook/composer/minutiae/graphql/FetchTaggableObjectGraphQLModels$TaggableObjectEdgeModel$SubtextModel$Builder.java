/*
 * Collects the subtext string through a chainable setter and passes itself to the subtext model's
 * constructor on build. An unset text stays null, and repeated builds make separate models.
 */
package com.facebook.composer.minutiae.graphql;

/**
 * Mutable builder of FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel: set the fields, then build.
 */
public final class FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel$Builder {
    public String text;


    public FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel$Builder setText(String text) {
        this.text = text;
        return this;
    }

    public FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel build() {
        return new FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel$SubtextModel(this);
    }
}
