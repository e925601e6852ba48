package com.facebook.timeline.editprofilepic.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels.PhotoFieldsModel.ImageModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * Serializer for {@link ImageModel}
 */
public class ProfilePicCollectionQueryModels_PhotoFieldsModel_ImageModelSerializer extends JsonSerializer<ImageModel> {
  static {
    // Registration happens once, when this class is first initialized.
    FbSerializerProvider.a(ImageModel.class, new ProfilePicCollectionQueryModels_PhotoFieldsModel_ImageModelSerializer());
  }

  public final void a(Object value, JsonGenerator jg, SerializerProvider provider) {
    // A value that is not an ImageModel throws ClassCastException; null passes the cast and
    // reaches the null branch.
    writeModel((ImageModel)value, jg, provider);
  }
  
  private static void writeModel(ImageModel model, JsonGenerator jg, SerializerProvider provider) {
    AutoGenJsonHelper.a(provider);
    // Must stay before writeFields, which dereferences the model.
    if (model == null) {
      jg.i();
      return;
    }
    jg.g();
    writeFields(model, jg);
    jg.h();
  }
 
  private static void writeFields(ImageModel model, JsonGenerator jg) {
      AutoGenJsonHelper.a(jg, "width", model.getWidth());
      AutoGenJsonHelper.a(jg, "height", model.getHeight());
      AutoGenJsonHelper.a(jg, "uri", model.getUri());
  }
}
