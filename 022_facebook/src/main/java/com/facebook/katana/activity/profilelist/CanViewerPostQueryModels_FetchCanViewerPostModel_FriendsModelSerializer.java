/*
 * Writes the friends connection to JSON as an object with a single nodes key, or as JSON null when
 * the model is null. The static block registers an instance with FbSerializerProvider when the
 * class initializes.
 */
package com.facebook.katana.activity.profilelist;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class CanViewerPostQueryModels_FetchCanViewerPostModel_FriendsModelSerializer extends JsonSerializer<CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel>
{

	public CanViewerPostQueryModels_FetchCanViewerPostModel_FriendsModelSerializer()
	{
	}

	@Override
	public void serialize(CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel friendsmodel, JsonGenerator jsongenerator, SerializerProvider serializerprovider) throws IOException
	{
		// The provider is prepared before the null check, so this step runs even when only null is
		// written.
		AutoGenJsonHelper.prepareProvider(serializerprovider);
		if(friendsmodel == null)
		{
			jsongenerator.writeNull();
			return;
		}
		jsongenerator.writeStartObject();
		serializeFields(friendsmodel, jsongenerator, serializerprovider);
		jsongenerator.writeEndObject();
	}

	public static void serializeFields(CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel friendsmodel, JsonGenerator jsongenerator, SerializerProvider serializerprovider) throws IOException
	{
		// The field is read directly rather than through getNodes, so no empty-list substitution
		// happens here.
		AutoGenJsonHelper.writeField(jsongenerator, serializerprovider, "nodes", friendsmodel.nodes);
	}

	static 
	{
		FbSerializerProvider.register(CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel.class, new CanViewerPostQueryModels_FetchCanViewerPostModel_FriendsModelSerializer());
	}
}
