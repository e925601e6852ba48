package com.facebook.tagging.graphql.protocol;

/* synthetic */ class FetchHashtagsGraphQLModels$1 {
 /* synthetic */ FetchHashtagsGraphQLModels$1() {
 }
}
