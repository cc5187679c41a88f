/*
 * Callable over a ResponseCache's offline database, picked by kind. Kind 0 upserts a
 * CachedResponse between the database's c() and j() calls: it inserts through the sink's insert
 * adapter and, when a constraint error's message passes the checks, writes through the update
 * adapter instead. Any other kind runs an r_2 query and maps its first row to a CachedResponse, or
 * to null.
 */
package app.offline;

import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;

import app.work.BookingViewModel;
import app.work.CacheInsertAdapter;
import app.work.LibraryStatsState;

import K3.j_2;

import com.teltara.partnerapp.core.data.cache.OfflineDatabase_Impl;

import h0.q_2;
import h0.r_2;

import java.util.concurrent.Callable;

import m0.i_2;

import o3.A_2;

public final class OfflineRecordCallable implements Callable {
   public final Object value;
   public final ResponseCache owner;
   public final int kind;

   public OfflineRecordCallable(ResponseCache owner, Object value, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.value = value;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0:
            ResponseCache cache = this.owner;
            q_2 database = (OfflineDatabase_Impl) cache.source;
            database.c();

            try {
               LibraryStatsState upsert = (LibraryStatsState) cache.sink;
               CachedResponse entry = (CachedResponse) this.value;
               // getClass() throws NullPointerException here when sink is null, before any insert
               // is tried.
               upsert.getClass();

               try {
                  ((CacheInsertAdapter) upsert.insertAdapter).h(entry);
               } catch (SQLiteConstraintException e) {
                  String message = e.getMessage();
                  // A null message, or one that fails all three checks, is rethrown; that skips
                  // database.o() but still reaches database.j() in the finally.
                  if (message == null || !j_2.L(message, "unique", true) && !j_2.L(message, "2067", false) && !j_2.L(message, "1555", false)) {
                     throw e;
                  }

                  // a unique-constraint conflict falls back to updating the existing row
                  BookingViewModel updater = (BookingViewModel) upsert.updateAdapter;
                  i_2 statement = updater.a();

                  try {
                     // f is called from finally, so the update statement goes back to the updater
                     // even when binding or running it throws.
                     updater.g(statement, entry);
                     statement.o();
                  } finally {
                     updater.f(statement);
                  }
               }

               database.o();
            } finally {
               database.j();
            }

            return A_2.a;
         default:
            q_2 queryDatabase = (OfflineDatabase_Impl) this.owner.source;
            r_2 query = (r_2) this.value;
            Cursor cursor = queryDatabase.m(query, null);

            try {
               int keyIndex = D3.a_2.k(cursor, "key");
               int jsonIndex = D3.a_2.k(cursor, "json");
               int savedAtIndex = D3.a_2.k(cursor, "savedAt");
               boolean hasRow;
               // Only the first row is read: a query matching several rows still yields one entry,
               // and an empty result returns null.
               if (cursor.moveToFirst()) {
                  hasRow = true;
               } else {
                  hasRow = false;
               }

               CachedResponse result;
               if (hasRow) {
                  String key = cursor.getString(keyIndex);
                  String json = cursor.getString(jsonIndex);
                  result = new CachedResponse(key, json, cursor.getLong(savedAtIndex));
               } else {
                  result = null;
               }

               return result;
            } finally {
               // close() and query.O() run whether a row was found, none was, or reading threw.
               cursor.close();
               query.O();
            }
      }
   }
}
