/*
 * Callback contract for shared-image history fetches: onPageLoaded receives one page or null, and
 * onError receives the failure.
 */
package com.facebook.orca.sharedimagelog;

import javax.annotation.Nullable;

interface SharedImageHistoryFetcher$Listener
{

    public abstract void onPageLoaded(@Nullable ImageResultPage imageresultpage);

    public abstract void onError(Throwable throwable);
}
