/*
 * Annotation kept at runtime and carrying one string value, which reflection can read while the
 * app runs.
 */
package app.nav;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ArgKey {
    String value();
}
