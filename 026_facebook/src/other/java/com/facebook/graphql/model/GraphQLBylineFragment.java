/*
 * Model for a byline fragment, wired to its generated JSON serializer and deserializer. It can be
 * built from a no-argument constructor, from a GraphQLBylineFragment$Builder, or from a Parcel,
 * and each non-empty path passes its input to the generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLBylineFragmentDeserializer.class)
@JsonSerialize(using = GraphQLBylineFragmentSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLBylineFragment extends GeneratedGraphQLBylineFragment {
    public GraphQLBylineFragment() {
    }

    /**
     * Passes the builder to the superclass to populate the fields.
     */
    protected GraphQLBylineFragment(GraphQLBylineFragment$Builder builder) {
        super(builder);
    }

    /**
     * Restores the fragment from a Parcel through the superclass.
     */
    protected GraphQLBylineFragment(Parcel in) {
        super(in);
    }
}
