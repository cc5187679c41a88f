package converter

import B0.m_2
import B0.s
import M1.i_2
import a.a_2
import c4.c_2
import i4.Q_2
import i4.j_2
import i4.k_2
import okhttp3.MediaType
import java.lang.reflect.Type

// Converter factory that looks up a serializer for the requested type in the configured format.
class KotlinSerializationConverterFactory(
    @JvmField val mediaType: MediaType,
    @JvmField val config: i_2,
) : j_2() {
    override fun a(
        type: Type,
        parameterAnnotations: Array<Annotation>?,
        methodAnnotations: Array<Annotation>,
        retrofit: Q_2,
    ): k_2 {
        // Both overrides resolve the serializer the same way. The cast throws if config.b is not a
        // c_2.
        val serializer = a_2.D((config.b as c_2).b, type)
        return m_2(mediaType, serializer, config)
    }

    override fun b(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Q_2,
    ): k_2 {
        val serializer = a_2.D((config.b as c_2).b, type)
        // Unlike the other override, this one is built without mediaType.
        return s(serializer, config)
    }
}
