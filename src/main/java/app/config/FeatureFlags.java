/*
 * Builds one static set of the four flag key strings when the class is first loaded.
 */
package app.config;

import java.util.Set;

/**
 * Feature flag keys the app recognizes.
 */
public abstract class FeatureFlags {
    public static final Set<String> enabledFlags = kotlin.collections.ArraysKt.toSet(new String[]{"google_login_enabled", "payments_enabled",
            "geofence_attendance_enabled", "ai_review_summary_enabled"});
}
