package app.db.config

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Plain holder of database settings. Both context and name may be null.
 */
class DatabaseConfig(
    val context: Context?,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val allowMigration: Boolean,
    val inMemory: Boolean,
)
