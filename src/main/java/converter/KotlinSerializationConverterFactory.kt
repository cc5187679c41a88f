/*
 * Adapts a kotlinx.serialization StringFormat to Retrofit: each requested type is resolved once to
 * a serializer from the format's serializers module, and the returned converter reuses that
 * serializer to encode request bodies to text or decode response text.
 */
package converter

import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

// Converter factory that looks up a serializer for the requested type in the configured format.
class KotlinSerializationConverterFactory(
    @JvmField val mediaType: MediaType,
    @JvmField val format: StringFormat,
) : Converter.Factory() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>?,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> {
        // Both overrides resolve the serializer the same way.
        val serializer = format.serializersModule.serializer(type)
        // The encoded string becomes a request body tagged with mediaType.
        return Converter<Any?, RequestBody> { format.encodeToString(serializer, it).toRequestBody(mediaType) }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        val serializer = format.serializersModule.serializer(type)
        // string() reads the whole response body as text before decoding.
        return Converter<ResponseBody, Any?> { format.decodeFromString(serializer, it.string()) }
    }
}
