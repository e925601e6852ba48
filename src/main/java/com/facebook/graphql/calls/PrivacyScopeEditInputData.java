package com.facebook.graphql.calls;

/**
 * The input of the privacy_scope_edit mutation.
 */
public class PrivacyScopeEditInputData extends GraphQlCallInput {
}
