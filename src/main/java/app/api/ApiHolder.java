/*
 * Holds one Json instance, built from the default configuration, that ignores unknown keys when
 * decoding.
 */
package app.api;

import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public abstract class ApiHolder {
   public static final Json shared = JsonKt.Json(Json.Default, builder -> {
      builder.setIgnoreUnknownKeys(true);
      return Unit.INSTANCE;
   });
}
