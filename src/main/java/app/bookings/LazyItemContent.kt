/*
 * Acts as a four-argument callback whose meaning depends on kind. For kinds 0 and 1, p1 to p4 are
 * the item scope, index, composer and flags, and source is the list indexed to draw a booking or
 * attendance record card. Any other kind treats source as a query, binds it through a
 * QueryCallback over the query in p4, and returns a new SQLiteCursor.
 */
package app.bookings

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.sqlite.db.SupportSQLiteQuery
import app.db.config.DatabaseConfig
import app.db.query.QueryCallback
import attendance.AttendanceRecordCard
import com.teltara.partnerapp.core.network.model.AttendanceRecord
import com.teltara.partnerapp.core.network.model.Booking

class LazyItemContent(private val source: Any?, private val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        // The index must lie within the source list; an out-of-range index throws when the item
        // composes.
        0 -> {
            val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
                BookingCard((source as List<*>)[index] as Booking)
            }
            // A composable lambda compiles to a function that also takes the composer and change flags.
            (content as (LazyItemScope, Int, Composer, Int) -> Unit)(
                p1 as LazyItemScope,
                p2 as Int,
                p3 as Composer,
                p4 as Int,
            )
        }
        1 -> {
            val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
                AttendanceRecordCard((source as List<*>)[index] as AttendanceRecord)
            }
            (content as (LazyItemScope, Int, Composer, Int) -> Unit)(
                p1 as LazyItemScope,
                p2 as Int,
                p3 as Composer,
                p4 as Int,
            )
        }
        else -> {
            // p1 is unused on this path; p2 to p4 must be the driver, table name and query, or the
            // casts throw.
            val driver = p2 as SQLiteCursorDriver
            val table = p3 as String
            val query = p4 as SQLiteQuery
            (source as SupportSQLiteQuery).bindTo(QueryCallback(query))
            SQLiteCursor(driver, table, query)
        }
    }
}
