/*
 * Creates cache visitors that write a new caption into the cached models of one media id. Each
 * visitor carries an anonymous transform. It rebuilds GraphQLMedia and media-metadata models with
 * their message replaced by the given text, and leaves size-aware media models as they are. The
 * same text goes into both model kinds, so both cached forms show the edit.
 */
package com.facebook.photos.mediagallery.mutation;

import com.facebook.graphql.model.GeneratedGraphQLTextWithEntities$Builder;
import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLMedia$Builder;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel$Builder;
import com.facebook.photos.data.protocol.PhotosDefaultsGraphQLModels$SizeAwareMediaModel;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$MediaMetadataModel;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLModels$MediaMetadataModel$Builder;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MediaVisitorFactory
{
  @Inject
  public MediaVisitorFactory()
  {
  }

  public MediaVisitor createVisitor(String mediaId, final String text)
  {
    return new MediaVisitor(mediaId, new SimpleMediaTransform(mediaId)
    {
      @Override
      public GraphQLMedia transformMedia(GraphQLMedia media)
      {
        // The builder starts from the existing model, so only the message is replaced; the new
        // message is built with only its text set.
        return GraphQLMedia$Builder.from(media).setMessage(new GeneratedGraphQLTextWithEntities$Builder().setText(text).build()).build();
      }

      @Override
      public PhotosMetadataGraphQLModels$MediaMetadataModel transformMediaMetadata(PhotosMetadataGraphQLModels$MediaMetadataModel model)
      {
        return PhotosMetadataGraphQLModels$MediaMetadataModel$Builder.from(model).setMessage(new ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel$Builder().setText(text).build()).build();
      }

      @Override
      public PhotosDefaultsGraphQLModels$SizeAwareMediaModel transformSizeAwareMedia(PhotosDefaultsGraphQLModels$SizeAwareMediaModel model)
      {
        // Delegates to the base transform, which returns the model unchanged.
        return super.transformSizeAwareMedia(model);
      }
    });
  }
}
