/*
 * Adds four boolean flags, a large icon image and a glyph to the four basic strings. The flags are
 * primitives and so always have a value, while the two nested objects may be null.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityFields extends Parcelable, MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityBasicFields, GraphQLPersistableNode, GraphQLVisitableModel {
    boolean getFirstFlag();

    boolean getSecondFlag();

    boolean getThirdFlag();

    boolean getFourthFlag();

    @Nullable
    MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityFields$IconImageLarge getLargeIconImage();

    @Nullable
    MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityFields$Glyph getGlyph();
}
