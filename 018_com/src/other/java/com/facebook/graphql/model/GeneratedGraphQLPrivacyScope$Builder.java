/*
 * Collects scope fields and builds a GraphQLPrivacyScope from them. Only canViewerEdit, icon
 * image, label, privacy options and type have setters here, so the other public fields keep their
 * defaults of false and null unless they are assigned directly. Each setter returns the concrete
 * subclass so calls can be chained.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLPrivacyScope$Builder {
   public boolean canViewerEdit;
   @Nullable
   public String description;
   @Nullable
   public GraphQLPrivacyEducationInfo educationInfo;
   @Nullable
   public GraphQLIcon icon;
   @Nullable
   public GraphQLImage iconImage;
   @Nullable
   public String label;
   @Nullable
   public String legacyGraphApiPrivacyJson;
   @Nullable
   public GraphQLPrivacyOptionsContentConnection privacyOptions;
   @Nullable
   public String type;

   public GeneratedGraphQLPrivacyScope$Builder() {
      // Only the concrete builder subclass may be instantiated.
      boolean isConcreteBuilder;
      if(this instanceof GraphQLPrivacyScope$Builder) {
         isConcreteBuilder = true;
      } else {
         isConcreteBuilder = false;
      }

      // Throws IllegalStateException when this object is not the concrete
      // GraphQLPrivacyScope$Builder subclass, so only that subclass can be constructed.
      Preconditions.checkState(isConcreteBuilder);
   }

   public GraphQLPrivacyScope$Builder setCanViewerEdit(boolean canViewerEdit) {
      this.canViewerEdit = canViewerEdit;
      return (GraphQLPrivacyScope$Builder)this;
   }

   public GraphQLPrivacyScope$Builder setIconImage(@Nullable GraphQLImage iconImage) {
      this.iconImage = iconImage;
      return (GraphQLPrivacyScope$Builder)this;
   }

   public GraphQLPrivacyScope$Builder setLabel(@Nullable String label) {
      this.label = label;
      return (GraphQLPrivacyScope$Builder)this;
   }

   /**
    * The connection is stored by reference, and the built scope receives that same reference.
    */
   public GraphQLPrivacyScope$Builder setPrivacyOptions(@Nullable GraphQLPrivacyOptionsContentConnection privacyOptions) {
      this.privacyOptions = privacyOptions;
      return (GraphQLPrivacyScope$Builder)this;
   }

   public GraphQLPrivacyScope$Builder setType(@Nullable String type) {
      this.type = type;
      return (GraphQLPrivacyScope$Builder)this;
   }

   public GraphQLPrivacyScope build() {
      // The scope constructor copies each of the nine fields; post-processing then runs only if
      // the built scope implements Postprocessable.
      GraphQLPrivacyScope scope = new GraphQLPrivacyScope((GraphQLPrivacyScope$Builder)this);
      if(scope instanceof Postprocessable) {
         ((Postprocessable)scope).postprocess();
      }

      return scope;
   }
}
