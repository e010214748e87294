// Library bodies of the merged lambda TaskCallback (androidx.privacysandbox, Room, kotlinx.coroutines);
// the app bodies stay in src/main/java/app/callbacks/TaskCallback.java.
package app.callbacks;

import functions.UnaryFunction;

import android.util.Log;

import androidx.lifecycle.c0_2;

import lambdas.KotlinLambda;

import results.LoadResult;

import com.dorteno.gardenex.model.Preset;
import com.dorteno.gardenex.model.Resource;

import snapshots.PresetDocument;

import app.ads2.PresetViewModel2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;

import jobs.PendingJob;

import handlers.HandlerHolder;

import futures.Completer;
import futures.ResultFuture;

import channels.Emitter;

import core.Done;

import db.SqliteDatabase;

import sql.Query;

import resource.PremiumChecker;

import checks.Checks;

import data.FirestoreRepository;

/**
 * A single unary callback whose kind, fixed at construction, picks the branch every method runs.
 * The kind therefore also fixes the runtime types that primary and secondary must have. A pairing
 * that does not match its kind fails with ClassCastException only when that branch first runs.
 */
public final class TaskCallback extends KotlinLambda implements UnaryFunction {
    /**
     * Branch selector. Kind 0 settles a Completer, 1 runs SQL with bound arguments, 2 takes the
     * other SQL branch, and 5 removes a Runnable from a handler. Any other value reaches onError's
     * default branch and emits secondary.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public TaskCallback(int kind, Object primary, Object secondary) {
        super(1);
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * For kind 1, primary holds the SQL text and secondary its bind arguments. The statement runs
     * on db and null is returned, so for this kind handleResult yields null rather than the Done
     * unit.
     */
    public final Object executeSql(SqliteDatabase db) {
        int kind = this.kind;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 1:
                Checks.checkNotNullParameter(db, "db");
                db.execSql((String) primary, (Object[]) secondary);
                return null;
            default:
                {
                    Checks.checkNotNullParameter(db, "db");
                    Query query = (Query) primary;
                    query.getClass();
                    db.runQuery(null);
                    query.getClass();
                    throw null;
                }
        }
    }

    /**
     * Despite its name, kind 0 also handles success. A null t means the PendingJob in secondary
     * has finished, and its result is set on the completer's future. A CancellationException
     * cancels the future, and any other throwable is set as its exception.
     */
    public final void onError(Throwable t) {
        int kind = this.kind;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 0:
                if (t != null) {
                    boolean isCancellation = t instanceof CancellationException;
                    Completer completer = (Completer) primary;
                    if (isCancellation) {
                        // done is set before the future is touched, so the completer reads as
                        // finished even when resultFuture is already null or the future refuses
                        // the update.
                        completer.done = true;
                        ResultFuture future = completer.resultFuture;
                        // callback, resultFuture and extra are cleared only when cancel reports
                        // true. When it reports false, the three references stay in place, and the
                        // same rule holds on the exception and success paths.
                        if (future != null && future.inner.cancel(true)) {
                            completer.callback = null;
                            completer.resultFuture = null;
                            completer.extra = null;
                        }
                    } else {
                        completer.done = true;
                        ResultFuture future = completer.resultFuture;
                        if (future != null && future.inner.setException(t)) {
                            completer.callback = null;
                            completer.resultFuture = null;
                            completer.extra = null;
                        }
                    }
                } else {
                    Completer completer = (Completer) primary;
                    // getResult is read only on the null-throwable path, which is the one this
                    // branch treats as completion.
                    Object result = ((PendingJob) secondary).getResult();
                    completer.done = true;
                    ResultFuture future = completer.resultFuture;
                    if (future != null && future.inner.set(result)) {
                        completer.callback = null;
                        completer.resultFuture = null;
                        completer.extra = null;
                    }
                }
                break;

            // Kind 5 unschedules the Runnable held in secondary from the holder's handler. The
            // throwable argument is ignored here.
            case 5:
                ((HandlerHolder) primary).handler.removeCallbacks((Runnable) secondary);
                break;

            // Every remaining kind forwards secondary to the Emitter in primary and also ignores
            // the throwable.
            default:
                ((Emitter) primary).emit(secondary);
                break;
        }
    }

    /**
     * The single entry point. obj is cast by kind: a Throwable or null for kinds 0, 5 and the
     * rest, and a SqliteDatabase for kinds 1 and 2. The Done unit is returned except for the SQL
     * kinds, which return whatever executeSql returns.
     */
    @Override
    public final Object handleResult(Object obj) {
        Done unit = Done.INSTANCE;
        int kind = this.kind;
        Object primary = this.primary;
        Object secondary = this.secondary;
        switch (kind) {
            case 0:
                onError((Throwable) obj);
                return unit;

            case 1:
                return executeSql((SqliteDatabase) obj);

            // Kind 2 shares executeSql with kind 1 but lands in its default branch, where primary
            // must be a Query.
            case 2:
                return executeSql((SqliteDatabase) obj);

            case 5:
                onError((Throwable) obj);
                return unit;

            default:
                onError((Throwable) obj);
                return unit;
        }
    }

}
