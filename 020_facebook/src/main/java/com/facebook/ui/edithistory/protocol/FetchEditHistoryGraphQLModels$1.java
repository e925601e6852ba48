package com.facebook.ui.edithistory.protocol;

/* synthetic */ class FetchEditHistoryGraphQLModels$1 {
}
