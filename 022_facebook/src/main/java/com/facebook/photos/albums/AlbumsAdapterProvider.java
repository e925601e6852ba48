/*
 * Assisted factory that builds an albums adapter for the given mode.
 */
package com.facebook.photos.albums;

import com.facebook.inject.AbstractAssistedProvider;

public class AlbumsAdapterProvider extends AbstractAssistedProvider<AlbumsAdapter>
{
    public AlbumsAdapter createAdapter(AlbumsAdapter$AlbumsAdapterMode mode)
    {
        return new AlbumsAdapter(mode);
    }
}
