package com.facebook.groupcommerce.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/**
 * Marks an attachment model of the mutation's story as parcelable and visitable, with no
 * accessors.
 */
public interface GroupCommerceProductItemMutationsInterfaces$ProductItemChangeAvailabilityCoreMutationFields$Story$Attachments extends Parcelable, GraphQLVisitableModel {
}
