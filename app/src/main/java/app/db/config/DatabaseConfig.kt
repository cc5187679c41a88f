package app.db.config

import android.content.Context
import app.core.DatabaseCallback

/**
 * Plain holder of database settings. Both context and name may be null.
 */
class DatabaseConfig(
    val context: Context?,
    val name: String?,
    val callback: DatabaseCallback,
    val allowMigration: Boolean,
    val inMemory: Boolean,
)
