/*
 * Writes one friend node to JSON as an object holding only its id, or as JSON null when the node
 * is null. serialize opens and closes the object around serializeFields, which is public and
 * static and writes the fields without braces. The static block registers an instance with
 * FbSerializerProvider.
 */
package com.facebook.katana.activity.profilelist;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class CanViewerPostQueryModels_FetchCanViewerPostModel_FriendsModel_NodesModelSerializer extends JsonSerializer<CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel$NodesModel>
{

	public CanViewerPostQueryModels_FetchCanViewerPostModel_FriendsModel_NodesModelSerializer()
	{
	}

	@Override
	public void serialize(CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel$NodesModel nodesmodel, JsonGenerator jsongenerator, SerializerProvider serializerprovider) throws IOException
	{
		AutoGenJsonHelper.prepareProvider(serializerprovider);
		if(nodesmodel == null)
		{
			jsongenerator.writeNull();
			return;
		}
		jsongenerator.writeStartObject();
		serializeFields(nodesmodel, jsongenerator, serializerprovider);
		jsongenerator.writeEndObject();
	}

	public static void serializeFields(CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel$NodesModel nodesmodel, JsonGenerator jsongenerator, SerializerProvider serializerprovider) throws IOException
	{
		// The id is read directly from the package-visible field, so a null id reaches
		// AutoGenJsonHelper unchanged.
		AutoGenJsonHelper.writeField(jsongenerator, serializerprovider, "id", nodesmodel.id);
	}

	static 
	{
		FbSerializerProvider.register(CanViewerPostQueryModels$FetchCanViewerPostModel$FriendsModel$NodesModel.class, new CanViewerPostQueryModels_FetchCanViewerPostModel_FriendsModel_NodesModelSerializer());
	}
}
