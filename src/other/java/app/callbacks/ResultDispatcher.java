// Library bodies of the merged class ResultDispatcher (DataTransport, Firestore, gRPC, FCM);
// the app bodies stay in src/main/java/app/callbacks/ResultDispatcher.java.
package app.callbacks;

import app.ads2.BillingViewModel;
import app.ads2.PresetViewModel2;
import app.assets.TargetStore;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import tasks.ReviewTask;

import com.dorteno.gardenex.model.Preset;
import com.dorteno.gardenex.model.Resource;
import com.dorteno.gardenex.ui.MainActivity;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.b91;
import com.google.android.gms.internal.ads.v0_2;
import com.google.android.gms.internal.measurement.u5_2;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;

import util.DateUtils;

import coroutine.Operation;
import coroutine.OperationContext;
import coroutine.OperationRunner;

import sqlite.PreparedQuery;

import prefs.Prefs;

import local.BufferFiller;
import local.GcContext;
import local.GcResult;
import local.LocalStore;
import local.ResultCallback;
import local.RowHandler;
import local.SequenceBuffer;
import local.SqlDatabase;
import local.TargetIdCollector;

import billing.BillingResponse;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import binding.ActivityMainBinding;

import resource.PremiumChecker;

import suppliers.BatchRunner;

import customtabs.SessionRequestState;

import review.ReviewManager;

import api.ReviewClient;

import reviews.ActivityCallback;

import checks.Checks;

import errors.ErrorCode;

import data.Cache;

import telemetry.EventRecord;
import telemetry.EventBatch;

import storage.EventStore;

import async.Deferred;

import eventbus.Consumer;
import eventbus.Event;

import lru.LruDelegate;

import mappers.RowMapper;

import documents.DocumentCache;

import writes.PendingBatch;
import writes.PendingWrite;
import writes.WriteOutcome;

import docs.DocKey;
import docs.DocState;
import docs.DocVersion;

import collections.KeyedMap;

import compat.Compat;

// One callback object for several call sites; kind selects the body that runs.
public final class ResultDispatcher implements listeners.ResultListener, sync.BatchJob, Consumer, BatchRunner, async.LocalUpdater {
    /**
     * kind picks the branch in each interface method; runBatch, applyLocalUpdate and get each
     * switch on it separately, so one kind value can select unrelated bodies in different methods.
     */
    public final int kind;
    /**
     * primary and secondary are untyped and each branch casts them, so the pair given to the
     * constructor must match the kind, or the call fails with ClassCastException.
     */
    public final Object primary;
    public final Object secondary;

    public ResultDispatcher(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 4 deletes stored events by id; every other kind records one event count per map entry.
     */
    @Override
    public final Object runBatch() {
        int kind = this.kind;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 4:
                {
                    EventBatch batch = (EventBatch) primary;
                    Iterable iterable = (Iterable) secondary;
                    EventStore store = (EventStore) batch.store;
                    // getClass() here only forces a NullPointerException when batch.store is null.
                    store.getClass();
                    // An empty iterable returns without touching the database, so no DELETE is
                    // built with an empty id list.
                    if (iterable.iterator().hasNext()) {
                        String sql = "DELETE FROM events WHERE _id in " + EventStore.toIdList(iterable);
                        store.getDatabase().compileStatement(sql).execute();
                    }
                    return null;
                }
            default:
                {
                    EventBatch batch = (EventBatch) primary;
                    Map map = (Map) secondary;
                    batch.getClass();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        // Each value is an Integer widened to long; for example, an entry "k" -> 3
                        // records a count of 3 under key "k", always with reason INVALID_PAYLOD.
                        long count = ((Integer) entry.getValue()).intValue();
                        ErrorCode reason = ErrorCode.INVALID_PAYLOD;
                        String key = (String) entry.getKey();
                        EventStore metricsStore = (EventStore) batch.metricsStore;
                        metricsStore.getClass();
                        metricsStore.record(new EventRecord(key, count, reason));
                    }
                    return null;
                }
        }
    }

    /**
     * Both consumers get the same event in this order; if the first throws, the second is not
     * called.
     */
    @Override
    public final void accept(Event event) {
        Consumer firstConsumer = (Consumer) this.primary;
        Consumer secondConsumer = (Consumer) this.secondary;
        firstConsumer.accept(event);
        secondConsumer.accept(event);
    }

    @Override
    public final Object applyLocalUpdate(Deferred deferred) {
        switch (kind) {
            // Kind 9 resolves deferred to an OperationRunner and gets a call from newCall for
            // operation with the binding's context; that call goes through b91.Q before being
            // returned.
            case 9:
                {
                    ActivityMainBinding activityMainBinding = (ActivityMainBinding) this.primary;
                    Operation operation = (Operation) this.secondary;
                    activityMainBinding.getClass();
                    return b91.Q(((OperationRunner) deferred.resolve()).newCall(operation, (OperationContext) activityMainBinding.context));
                }
            default:
                {
                    Cache cache = (Cache) this.primary;
                    String key = (String) this.secondary;
                    // The removal holds the cache's monitor, so it does not interleave with other
                    // code that synchronizes on the same cache; deferred is returned unchanged.
                    synchronized (cache) {
                        cache.map.remove(key);
                        return deferred;
                    }
                }
        }
    }

    /**
     * Kind 7 runs LRU garbage collection over the local cache; every other kind applies an
     * acknowledged write batch and returns the affected documents.
     */
    @Override
    public final Object get() {
        int kind = this.kind;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 7:
                {
                    LocalStore store = (LocalStore) primary;
                    GcContext gc = (GcContext) secondary;
                    SparseArray targets = store.targets;
                    v0_2 params = gc.params;
                    long threshold = params.a;
                    long upperBound = -1L;
                    GcResult gcResult;
                    // A value of -1 in params.a disables collection entirely, before any database
                    // query.
                    if (threshold == -1L) {
                        Checks.log(1, "LruGarbageCollector", "Garbage collection skipped; disabled");
                        gcResult = new GcResult();
                    } else {
                        LruDelegate delegate = (LruDelegate) gc.delegate;
                        SqlDatabase db = (SqlDatabase) delegate.persistence;
                        long pageCount = (Long) db.query("PRAGMA page_count").firstValue(new RowMapper(23));
                        // Cache size is page size times page count, in bytes; for example,
                        // 4096-byte pages and 2500 pages give 10,240,000.
                        long cacheSize = (Long) db.query("PRAGMA page_size").firstValue(new RowMapper(22)) * pageCount;
                        long cacheThreshold = params.a;
                        // Collection runs when the size reaches the threshold, equality included;
                        // smaller caches fall through to the skip log.
                        if (cacheSize >= cacheThreshold) {
                            long startTime = System.currentTimeMillis();
                            SqlDatabase countDb = (SqlDatabase) delegate.persistence;
                            long targetCount = countDb.targetCache.targetCount;
                            // This is ten percent of the candidates, truncated: the count of
                            // document paths with a single row whose target_id is 0, plus the
                            // target count. For example, 2,500 such paths and 500 targets give
                            // 300, while a total of 9 gives 0.9, truncated to 0.
                            int sequenceCount = (int) (10 / 100.0F
                                    * ((Long) countDb.query("SELECT COUNT(*) FROM (SELECT sequence_number FROM target_documents GROUP BY path HAVING COUNT(*) = 1 AND target_id = 0)")
                                    .firstValue(new RowMapper(21)) + targetCount));
                            // The cap keeps the buffer bounded; 20,000 candidates would ask for
                            // 2,000 and are cut to 1,000.
                            if (sequenceCount > 1000) {
                                Checks.log(1, "LruGarbageCollector",
                                        u5_2.l("Capping sequence numbers to collect down to the maximum of 1000 from ",
                                        sequenceCount));
                                sequenceCount = 1000;
                            }
                            long countedTime = System.currentTimeMillis();
                            // With a count of 0 no buffer is filled and upperBound stays -1, which
                            // both removal queries then bind as their cutoff.
                            if (sequenceCount != 0) {
                                // Both fillers write into one buffer of sequenceCount slots: the
                                // first from every row of targets, the second from the sequence
                                // numbers of the orphaned document rows.
                                SequenceBuffer buffer = new SequenceBuffer(sequenceCount);
                                BufferFiller targetFiller = new BufferFiller(buffer, 0);
                                TargetStore targetCache = ((SqlDatabase) delegate.persistence).targetCache;
                                ((SqlDatabase) targetCache.persistence).query("SELECT target_proto FROM targets").forEach(new RowHandler(4, targetCache, targetFiller));
                                BufferFiller documentFiller = new BufferFiller(buffer, 1);
                                ((SqlDatabase) delegate.persistence)
                                        .query("select sequence_number from target_documents group by path having COUNT(*) = 1 AND target_id = 0")
                                        .forEach(new ResultCallback(documentFiller, 0));
                                // The head of buffer.queue after both passes becomes the
                                // sequence-number cutoff for removing targets and documents.
                                upperBound = (Long) buffer.queue.peek();
                            }
                            long determinedTime = System.currentTimeMillis();
                            TargetStore cache = ((SqlDatabase) delegate.persistence).targetCache;
                            // A one-element array serves as a counter that the row callback can
                            // update; its first slot is read after the query finishes.
                            int[] removedTargets = new int[1];
                            PreparedQuery targetQuery = ((SqlDatabase) cache.persistence)
                                    .query("SELECT target_id FROM targets WHERE last_listen_sequence_number <= ?");
                            targetQuery.bind(upperBound);
                            // Only targets whose last_listen_sequence_number is at or below
                            // upperBound reach TargetIdCollector, which also receives the store's
                            // targets array.
                            targetQuery.forEach(new TargetIdCollector(cache, targets, removedTargets, 2));
                            // Metadata is saved once after the whole target pass, not once per
                            // removed target.
                            cache.saveMetadata();
                            int targetsRemoved = removedTargets[0];
                            long targetsTime = System.currentTimeMillis();
                            int[] removedDocuments = new int[1];
                            PreparedQuery documentQuery;
                            // remove orphaned documents in pages of 100
                            do {
                                // The query is rebuilt and bound on each pass with no offset, so
                                // the loop advances only because rows handled in one pass stop
                                // matching in the next.
                                documentQuery = ((SqlDatabase) delegate.persistence)
                                        .query("select path from target_documents group by path having COUNT(*) = 1 AND target_id = 0 AND sequence_number <= ? LIMIT ?");
                                documentQuery.bind(upperBound, 100);
                            } while (documentQuery.forEach(new RowHandler(0, delegate, removedDocuments)) == 100);
                            int documentsRemoved = removedDocuments[0];
                            long endTime = System.currentTimeMillis();
                            // Each phase's time is the difference between consecutive timestamps:
                            // counting, choosing the cutoff, removing targets and removing
                            // documents, with start to end as the total.
                            StringBuilder builder = Compat.builder("LRU Garbage Collection:\n\tCounted targets in "
                                    + (countedTime - startTime) + "ms\n");
                            Locale locale = Locale.ROOT;
                            Checks.log(1, "LruGarbageCollector",
                                    Compat.builder(Compat.builder(Compat.builder(builder.append(String.format(locale,
                                    "\tDetermined least recently used %d sequence numbers in %dms\n",
                                    Integer.valueOf(sequenceCount), Long.valueOf(determinedTime - countedTime)))
                                    .toString())
                                    .append(String.format(locale, "\tRemoved %d targets in %dms\n", Integer.valueOf(targetsRemoved),
                                    Long.valueOf(targetsTime - determinedTime))).toString())
                                    .append(String.format(locale, "\tRemoved %d documents in %dms\n",
                                    Integer.valueOf(documentsRemoved), Long.valueOf(endTime - targetsTime)))
                                    .toString())
                                    .append(String.format(locale, "Total Duration: %dms",
                                    Long.valueOf(endTime - startTime))).toString());
                            // A fresh GcResult is returned after logging, so the counts and
                            // timings appear only in the log.
                            return new GcResult();
                        }
                        // Reached only when the cache size is below the threshold.
                        Checks.log(1, "LruGarbageCollector",
                                "Garbage collection skipped; Cache size " + cacheSize + " is lower than threshold " + cacheThreshold);
                        gcResult = new GcResult();
                    }
                    return gcResult;
                }
            // The batch is first acknowledged in writeQueue with the stream token, then each of
            // its documents is brought up to its acknowledged version, and last the batch leaves
            // the queue.
            default:
                {
                    LocalStore store = (LocalStore) primary;
                    SessionRequestState batchResult = (SessionRequestState) secondary;
                    int stable = LocalStore.stable;
                    store.getClass();
                    PendingBatch batch = (PendingBatch) batchResult.batch;
                    store.writeQueue.acknowledge(batch, (com.google.protobuf.l_2) batchResult.streamToken);
                    PendingBatch appliedBatch = (PendingBatch) batchResult.batch;
                    for (DocKey key : (HashSet<DocKey>) appliedBatch.getKeys()) {
                        DocumentCache documentCache = (DocumentCache) store.documentCache;
                        DocState document = documentCache.get(key);
                        // Every key in the batch needs an acknowledged version in docVersions, and
                        // the message passed to b91.f0 states that rule.
                        DocVersion ackVersion = (DocVersion) ((KeyedMap) batchResult.docVersions).get(key);
                        b91.f0("docVersions should contain every doc in the write.", ackVersion != null);
                        // Only documents older than the acknowledged version are updated: a
                        // document at version 5 with an acknowledged version of 7 gets the writes,
                        // while one already at 7 or later is left as it is.
                        if (document.version.compareTo(ackVersion) < 0) {
                            List writes = appliedBatch.writes;
                            int size = writes.size();
                            List results = (List) batchResult.results;
                            // writes and results are paired by index, so their sizes are compared
                            // before the loop reads results.get(i).
                            b91.f0("Mismatch between mutations length (%d) and results length (%d)", results.size() == size,
                                    size, results.size());
                            for (int i = 0; i < size; i++) {
                                PendingWrite write = (PendingWrite) writes.get(i);
                                // A batch can hold writes for several keys; only the writes whose
                                // key equals this document's key are applied, in batch order.
                                if (write.key.equals(document.key)) {
                                    write.apply(document, (WriteOutcome) results.get(i));
                                }
                            }
                            // The updated document is stored with the batch's commitVersion unless
                            // Compat.same(document.kind, 1) holds.
                            if (!Compat.same(document.kind, 1)) {
                                documentCache.add(document, (DocVersion) batchResult.commitVersion);
                            }
                        }
                    }
                    store.writeQueue.remove(appliedBatch);
                    store.writeQueue.verify();
                    // The returned documents are read through store.localView for the batch's
                    // keys, after the batch has left writeQueue.
                    return store.localView.getDocuments(batch.getKeys());
                }
        }
    }
}
