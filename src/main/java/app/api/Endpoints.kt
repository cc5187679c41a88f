package app.api

/**
 * The backend's hosts. The system property teltara.baseUrl, where set, stands for all of them
 * (runs and tests point it at the stub server); else each keeps its own host.
 */
object Endpoints {
    const val BASE_URL_PROPERTY = "teltara.baseUrl"

    fun url(host: String): String = System.getProperty(BASE_URL_PROPERTY)?.trimEnd('/') ?: host

    /** Retrofit's base for LibraryApi's relative paths. */
    val apiBaseUrl: String get() = url("https://backend.example") + "/api/"
}
