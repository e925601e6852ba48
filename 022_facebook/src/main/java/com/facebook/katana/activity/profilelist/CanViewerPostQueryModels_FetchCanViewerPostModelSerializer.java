/*
 * Writes the actor model to JSON with Jackson. serialize prepares the provider and writes a JSON
 * null for a null model. Otherwise it wraps the output of serializeFields in braces. The static
 * block registers an instance with FbSerializerProvider when the class initializes.
 */
package com.facebook.katana.activity.profilelist;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class CanViewerPostQueryModels_FetchCanViewerPostModelSerializer extends JsonSerializer<CanViewerPostQueryModels$FetchCanViewerPostModel>
{

	public CanViewerPostQueryModels_FetchCanViewerPostModelSerializer()
	{
	}

	@Override
	public void serialize(CanViewerPostQueryModels$FetchCanViewerPostModel fetchcanviewerpostmodel, JsonGenerator jsongenerator, SerializerProvider serializerprovider) throws IOException
	{
		AutoGenJsonHelper.prepareProvider(serializerprovider);
		if(fetchcanviewerpostmodel == null)
		{
			jsongenerator.writeNull();
			return;
		}
		jsongenerator.writeStartObject();
		serializeFields(fetchcanviewerpostmodel, jsongenerator, serializerprovider);
		jsongenerator.writeEndObject();
	}

	public static void serializeFields(CanViewerPostQueryModels$FetchCanViewerPostModel fetchcanviewerpostmodel, JsonGenerator jsongenerator, SerializerProvider serializerprovider) throws IOException
	{
		// These keys match the deserializer's map, so the output can be read back. For example, a
		// model with friends set emits __type__ and then friends, with each value handed to
		// AutoGenJsonHelper to write.
		AutoGenJsonHelper.writeField(jsongenerator, serializerprovider, "__type__", fetchcanviewerpostmodel.graphqlObjectType);
		AutoGenJsonHelper.writeField(jsongenerator, serializerprovider, "friends", fetchcanviewerpostmodel.friends);
	}

	static 
	{
		FbSerializerProvider.register(CanViewerPostQueryModels$FetchCanViewerPostModel.class, new CanViewerPostQueryModels_FetchCanViewerPostModelSerializer());
	}
}
