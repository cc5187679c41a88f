/*
 * Callable whose kind picks the work. Kinds 0 and 1 each run a prepared statement taken from a
 * ResponseCache, from its buffer or its queue, against that cache's database and return A_2.a,
 * with kind 1 binding argument 1 first. Any other kind runs a c0.a_2 task and returns null.
 */
package app.offline;

import android.os.Binder;

import com.teltara.partnerapp.core.data.cache.OfflineDatabase_Impl;

import h0.q_2;
import h0.t_2;

import java.util.concurrent.Callable;

import m0.i_2;

import o3.A_2;

public final class OfflineCallable implements Callable {
   public final Object target;
   public final int kind;

   public OfflineCallable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object call() {
      switch (this.kind) {
         case 0:
            ResponseCache cache = (ResponseCache) this.target;
            q_2 database = (OfflineDatabase_Impl) cache.source;
            t_2 statement = (t_2) cache.buffer;
            i_2 compiled = statement.a();

            // statement.f gets the compiled statement back in the outer finally, and database.j()
            // runs in the inner one, so both happen even when compiled.o() throws, which skips
            // database.o().
            try {
               database.c();

               try {
                  compiled.o();
                  database.o();
               } finally {
                  database.j();
               }
            } finally {
               statement.f(compiled);
            }

            return A_2.a;
         case 1:
            ResponseCache trimCache = (ResponseCache) this.target;
            q_2 trimDatabase = (OfflineDatabase_Impl) trimCache.source;
            t_2 trimStatement = (t_2) trimCache.queue;
            i_2 trimCompiled = trimStatement.a();
            // first bound argument is fixed to 200
            trimCompiled.n(1, 200);

            try {
               trimDatabase.c();

               try {
                  trimCompiled.o();
                  trimDatabase.o();
               } finally {
                  trimDatabase.j();
               }
            } finally {
               trimStatement.f(trimCompiled);
            }

            return A_2.a;
         default:
            c0.a_2 task = (c0.a_2) this.target;
            // e is set before the work starts; on any Throwable d is set as well and the error is
            // rethrown, and task.a(null) runs on failure and success alike.
            task.e.set(true);

            try {
               android.os.Process.setThreadPriority(10);
               task.k.c();
               Binder.flushPendingCommands();
            } catch (Throwable error) {
               try {
                  task.d.set(true);
                  throw error;
               } finally {
                  task.a(null);
               }
            }

            task.a(null);
            return null;
      }
   }
}
