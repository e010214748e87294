// Library bodies of the merged class DispatchTask (DataTransport, Firestore); the app body
// (the review listener) stays in src/main/java/app/ads2/DispatchTask.java.
package app.ads2;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.b91;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.play.core.review.ReviewInfo;

import common.Slot;

import local.TargetRecord;
import local.TargetStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import logging.DebugLog;
import query.QueryTarget;
import tasks.PendingTask;
import v2.MetricsParts;
import v2.ReviewLauncher;

/**
 * One object serves four callback roles, and each method casts owner, payload and extra to the
 * types that role expects. A task built for one role and called through another fails with a
 * ClassCastException. Only apply reads kind.
 */
public final class DispatchTask implements callbacks.CompleteListener, guard.GuardedWork, eventstore.StoreFunction, util.ValueSupplier {
    /**
     * Selects the branch in apply. Kind 2 executes a statement, reads a query and purges, 3 reads
     * events from a cursor, and 4 builds client metrics. Any other value, such as the 5 that run
     * passes, inserts one event.
     */
    public final int kind;
    /**
     * The role fixes the type: an EventStore in apply, an EventDispatcher in run, and a
     * DocumentStore in get.
     */
    public final Object owner;
    /**
     * In apply this is a statement, a list, a map or an event, by kind. In run it is a
     * DeliveryContext, and in get the RemoteChanges.
     */
    public final Object payload;
    /**
     * In apply this is a query, a DeliveryContext or MetricsParts. In run it is the StoredEvent,
     * and in get the Version to record as last.
     */
    public final Object extra;

    public DispatchTask(Object owner, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * input is the SQLiteDatabase for kind 2 and the insert branch, and a Cursor for kinds 3 and
     * 4. The result is null for 2 and 3, a ClientMetrics for 4, and a Long row id or -1 for the
     * insert.
     */
    @Override
    public final Object apply(Object input)
    {
        // Shared by kind 4, where reason code 2 maps to it, and by the insert branch, which
        // records it when storage is full.
        metrics.DropReason cacheFull = metrics.DropReason.CACHE_FULL;
        // The boxed 0 seeds both next_request_ms for a new context row and num_attempts for a new
        // event row.
        Integer integer = 0;
        int kind = this.kind;
        Object extra = this.extra;
        Object payload = this.payload;
        // Cast before the switch, so all four branches use owner as an EventStore.
        eventstore.EventStore owner = (eventstore.EventStore) this.owner;
        switch (kind) {
            case 2:
                {
                    String statement = (String) payload;
                    String query = (String) extra;
                    // The statement runs with no bound arguments and the query with null selection
                    // arguments, so both strings must be complete SQL.
                    SQLiteDatabase database = (SQLiteDatabase) input;
                    // The statement runs before the query, and the query is read before the purge,
                    // so the callback still sees rows that have reached 16 attempts.
                    database.compileStatement(statement).execute();
                    eventstore.EventStore.withCursor(database.rawQuery(query, null), new eventstore.StoreCallback(owner, 2));
                    // This purge does not depend on the query: it deletes every row at 16 attempts
                    // or more, including rows the query did not select.
                    database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                }
                // Kind 2 returns nothing, and its rows are handled only by the StoreCallback given
                // to withCursor.
                return null;
            case 3:
                {
                    // The caller's list is appended to and not cleared, so events it already holds
                    // stay ahead of the new ones.
                    List list = (List) payload;
                    transport.DeliveryContext context = (transport.DeliveryContext) extra;
                    Cursor cursor = (Cursor) input;
                    // Column layout: 0 id, 1 transport name, 2 event ms, 3 uptime ms, 4 encoding,
                    // 5 inline blob, 6 code (nullable), 7 inline flag.
                    while (cursor.moveToNext())
                    {
                        // The row id is read first because both the chunk lookup and the
                        // PersistedEvent use it.
                        long eventId = cursor.getLong(0);
                        // Any non-zero int counts as inline, so a stored 1 selects the blob in
                        // column 5.
                        int inlineFlag = cursor.getInt(7) != 0 ? 1 : 0;
                        builders.EventBuilder builder = new builders.EventBuilder(7);
                        // Metadata starts as an empty map, and nothing in this loop adds to it.
                        builder.metadata = new HashMap();
                        String transportName = cursor.getString(1);
                        // A null name aborts the whole read, but events already added to the list
                        // stay there.
                        if (transportName == null) {
                            throw new NullPointerException("Null transportName");
                        }

                        builder.transportName = transportName;
                        builder.eventMillis = cursor.getLong(2);
                        builder.uptimeMillis = cursor.getLong(3);
                        if (inlineFlag != 0) {
                            String encodingName;
                            // A null encoding column falls back to DEFAULT_ENCODING.
                            builder.setPayload(new transport.EncodedData((encodingName = cursor.getString(4)) == null ? eventstore.EventStore.DEFAULT_ENCODING : new api.Encoding(encodingName), cursor.getBlob(5)));
                        }
                        else {
                            // Payloads that were too large are stored in chunks in event_payloads
                            String encodingName;
                            // Chunks are read in sequence_num order, which matches the numbering
                            // from 1 written by the insert branch.
                            builder.setPayload(new transport.EncodedData((encodingName = cursor.getString(4)) == null ? eventstore.EventStore.DEFAULT_ENCODING : new api.Encoding(encodingName), (byte[]) eventstore.EventStore.withCursor(owner.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), new functions.CursorMapper(10))));
                        }
                        // A NULL code column leaves the builder's code unset.
                        if (!cursor.isNull(6)) {
                            builder.code = cursor.getInt(6);
                        }

                        transport.StoredEvent event = builder.build();
                        // Every event read in one call is paired with the same DeliveryContext
                        // from extra.
                        list.add(new eventstore.PersistedEvent(eventId, context, event));
                    }
                }
                return null;
            case 4:
                {
                    // Entries already in the caller's map are kept and extended, and the loop
                    // below emits them too.
                    Map map = (Map) payload;
                    // parts gathers the window, sources, global metrics and namespace, and the
                    // return reads them back.
                    MetricsParts parts = (MetricsParts) extra;
                    Cursor cursor = (Cursor) input;
                    // Columns: 0 log source, 1 reason code, 2 count. Codes 1 to 6 map to named
                    // reasons. Code 0 and unknown codes both become REASON_UNKNOWN, and only
                    // unknown codes are logged.
                    while (cursor.moveToNext()) {
                        String logSource = cursor.getString(0);
                        int reasonCode = cursor.getInt(1);
                        metrics.DropReason reason = metrics.DropReason.REASON_UNKNOWN;
                        // For a row (src, 9, 3), the final else logs 9 and src's list gains
                        // DroppedEvents(3, REASON_UNKNOWN). A row (src, 2, 5) gives
                        // DroppedEvents(5, CACHE_FULL).
                        if (reasonCode != 0) {
                            if (reasonCode == 1) {
                                reason = metrics.DropReason.MESSAGE_TOO_OLD;
                            } else if (reasonCode == 2) {
                                reason = cacheFull;
                            } else if (reasonCode == 3) {
                                reason = metrics.DropReason.PAYLOAD_TOO_BIG;
                            } else if (reasonCode == 4) {
                                reason = metrics.DropReason.MAX_RETRIES_REACHED;
                            } else if (reasonCode == 5) {
                                reason = metrics.DropReason.INVALID_PAYLOD;
                            } else if (reasonCode == 6) {
                                reason = metrics.DropReason.SERVER_ERROR;
                            } else {
                                support.Services.logFormatted(reasonCode, "SQLiteEventStore",
                                        "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN");
                            }
                        }
                        long count = cursor.getLong(2);
                        // Several rows for one source are collected into a single list.
                        if (!map.containsKey(logSource)) {
                            map.put(logSource, new ArrayList());
                        }
                        ((List) map.get(logSource)).add(new metrics.DroppedEvents(count, reason));
                    }

                    // Each source becomes one SourceDrops whose list is an unmodifiable view over
                    // the same ArrayList, in the map's iteration order.
                    Iterator iterator = map.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        m3_2 sourceBuilder = new m3_2(8);
                        sourceBuilder.x = (String) entry.getKey();
                        sourceBuilder.y = (List) entry.getValue();
                        metrics.SourceDrops sourceDrops = new metrics.SourceDrops((String) sourceBuilder.x, Collections.unmodifiableList((List) sourceBuilder.y));
                        ((List) parts.sources).add(sourceDrops);
                    }

                    // The end of the window is read before the transaction starts.
                    long nowMs = ((clock.TimeSource) owner.clock).now();
                    SQLiteDatabase database = owner.getDatabase();
                    // setTransactionSuccessful is reached only after the read and close succeed.
                    // With no state row, moveToNext returns false and getLong throws, so
                    // endTransaction ends the transaction without marking it successful.
                    database.beginTransaction();
                    metrics.TimeWindow timeWindow;
                    try {
                        // This expects the state table to hold a row, and only the first row is
                        // used.
                        Cursor stateCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                        try {
                            stateCursor.moveToNext();
                            long lastUploadMs = stateCursor.getLong(0);
                            // The window runs from the last metrics upload to now.
                            timeWindow = new metrics.TimeWindow(lastUploadMs, nowMs);
                        }
                        finally {
                            stateCursor.close();
                        }

                        database.setTransactionSuccessful();
                    }
                    finally {
                        database.endTransaction();
                    }

                    parts.window = timeWindow;
                    // slot only carries the StorageStats into GlobalMetrics.
                    Slot slot = new Slot(24);
                    // Used size is page_size times page_count. For example, 4096 × 250 = 1,024,000
                    // bytes.
                    long pageCount = owner.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    long usedBytes = owner.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                    // The reported limit comes from StoreConfig.DEFAULT, not from owner.config,
                    // which the insert branch checks.
                    long maxBytes = eventstore.StoreConfig.DEFAULT.maxStorageBytes;
                    slot.value = new metrics.StorageStats(usedBytes, maxBytes);
                    parts.globalMetrics = new metrics.GlobalMetrics((metrics.StorageStats) slot.value);
                    // The namespace is fetched from owner.appNamespace on every call.
                    parts.appNamespace = (String) owner.appNamespace.get();
                    // sources is wrapped again as an unmodifiable view when the result is built.
                    return new metrics.ClientMetrics((metrics.TimeWindow) parts.window, Collections.unmodifiableList((List) parts.sources), (metrics.GlobalMetrics) parts.globalMetrics, (String) parts.appNamespace);
                }
            default:
                // This branch needs payload to be the StoredEvent and extra its DeliveryContext,
                // which is the order run sets up.
                transport.StoredEvent event = (transport.StoredEvent) payload;
                transport.DeliveryContext context = (transport.DeliveryContext) extra;
                SQLiteDatabase database = (SQLiteDatabase) input;
                // Same page arithmetic as kind 4, taken before any write, so the size excludes
                // this event.
                long pageCount = owner.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long usedBytes = owner.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                eventstore.StoreConfig config = owner.config;
                Long result;
                // At or above the limit, nothing is written. One CACHE_FULL drop is recorded for
                // this transport and -1 is returned.
                if (usedBytes >= config.maxStorageBytes) {
                    String transportName = event.transportName;
                    // The drop is written through its own owner.inTransaction call, with a count
                    // of 1.
                    owner.inTransaction(new scheduling.DropRecorder(transportName, 1L, cacheFull));
                    result = -1L;
                }
                else {
                    // An existing context row is reused. A new one starts with next_request_ms 0
                    // and stores extras as Base64 only when they are present.
                    Long existingId = eventstore.EventStore.findContextId(database, context);
                    long contextId;
                    if (existingId != null) {
                        contextId = existingId;
                    }
                    else {
                        ContentValues values = new ContentValues();
                        values.put("backend_name", context.backendName);
                        // Priority is stored as the integer that PriorityCodes.toValue gives.
                        values.put("priority", Integer.valueOf(priority.PriorityCodes.toValue(context.priority)));
                        values.put("next_request_ms", integer);
                        byte[] extras = context.extras;
                        if (extras != null) {
                            // Flag 0 is Base64.DEFAULT. With no extras, the column is not set.
                            values.put("extras", Base64.encodeToString(extras, 0));
                        }

                        // The id that SQLite returns for the new row becomes contextId and links
                        // the event row below.
                        contextId = database.insert("transport_contexts", null, values);
                    }

                    byte[] bytes = event.payload.bytes;
                    int length = bytes.length;
                    int maxBlobBytes = config.maxBlobBytesPerRow;
                    boolean inline;
                    // Example: with maxBlobBytes 1000, a 2500-byte payload is not inline. It is
                    // split into 3 chunks covering bytes 0–999, 1000–1999 and 2000–2499, with
                    // sequence numbers 1, 2 and 3.
                    if (length <= maxBlobBytes) {
                        inline = true;
                    }
                    else {
                        inline = false;
                    }

                    ContentValues values = new ContentValues();
                    values.put("context_id", Long.valueOf(contextId));
                    values.put("transport_name", event.transportName);
                    values.put("timestamp_ms", Long.valueOf(event.eventMillis));
                    values.put("uptime_ms", Long.valueOf(event.uptimeMillis));
                    values.put("payload_encoding", event.payload.encoding.name);
                    values.put("code", event.code);
                    // Attempts start at 0. Kind 2 deletes rows once they reach 16.
                    values.put("num_attempts", integer);
                    values.put("inline", Boolean.valueOf(inline));
                    // A chunked event keeps an empty blob here, and its bytes live only in
                    // event_payloads.
                    values.put("payload", inline ? bytes : new byte[0]);
                    // This row id links the payload chunks and the metadata rows to the event.
                    long insert = database.insert("events", null, values);
                    if (!inline)
                    {
                        // Split the payload into rows of at most maxBlobBytes each
                        int chunkCount = (int)Math.ceil((double)bytes.length / maxBlobBytes);
                        // The division is done in double so the remainder counts. 2500 / 1000.0 is
                        // 2.5 and ceil gives 3, where integer division would give 2 and leave the
                        // last 500 bytes unwritten.
                        for (int chunk = 1; chunk <= chunkCount; ++chunk)
                        {
                            // copyOfRange excludes its end index, and Math.min trims the last
                            // chunk, so chunk 3 of 2500 bytes copies bytes 2000 up to 2500.
                            byte[] chunkBytes = Arrays.copyOfRange(bytes, (chunk - 1) * maxBlobBytes, Math.min(chunk * maxBlobBytes, bytes.length));
                            ContentValues chunkValues = new ContentValues();
                            chunkValues.put("event_id", Long.valueOf(insert));
                            chunkValues.put("sequence_num", Integer.valueOf(chunk));
                            chunkValues.put("bytes", chunkBytes);
                            database.insert("event_payloads", null, chunkValues);
                        }
                    }

                    // Each metadata entry becomes its own row.
                    for (Iterator iterator = Collections.unmodifiableMap(event.metadata).entrySet().iterator(); iterator.hasNext();) {
                        // Keys and values are cast to String, so the metadata map must hold only
                        // strings.
                        Map.Entry entry = (Map.Entry) iterator.next();
                        ContentValues metadataValues = new ContentValues();
                        metadataValues.put("event_id", Long.valueOf(insert));
                        metadataValues.put("name", (String) entry.getKey());
                        metadataValues.put("value", (String) entry.getValue());
                        database.insert("event_metadata", null, metadataValues);
                    }

                    result = insert;
                }

                return result;
        }
    }

    /**
     * Stores one event for a dispatcher, then schedules delivery for its context.
     */
    @Override
    public final Object run()
    {
        dispatch.EventDispatcher owner =
                (dispatch.EventDispatcher) this.owner;
        transport.DeliveryContext payload =(transport.DeliveryContext) this.payload;
        transport.StoredEvent extra =
                                (transport.StoredEvent) this.extra;
        // The insert task built below swaps the fields: this.extra, the event, becomes its
        // payload, and this.payload, the context, becomes its extra, which is what the insert
        // branch's casts need, and kind 5 selects that branch. Its Long result, a row id or -1, is
        // unboxed and not kept, so scheduling with (context, 1, false) follows either way.
        eventstore.EventStore viewModel = (eventstore.EventStore) owner.eventStore;
        // The three arguments fill the %s slots in order: priority, transport name, backend name.
        Object[] args = new Object[3];
        api.Priority eventPriority = payload.priority;
        int shifted = 5 >> 0;
        args[0] = eventPriority;
        args[1] = extra.transportName;
        args[2] = payload.backendName;
        String tag = support.Services.tagFor("SQLiteEventStore");
        // Level 3 is Log.DEBUG, so the string is formatted only when that level is enabled for the
        // tag.
        if (Log.isLoggable(tag, 3))
        {
            Log.d(tag, String.format("Storing event with priority=%s, name=%s for destination %s", args));
        }

        ((Long) viewModel.inTransaction(new DispatchTask(viewModel, extra, payload, 5))).longValue();
        ((scheduling.WorkScheduler) owner.workScheduler).schedule(payload, 1, false);
        return null;
    }

    /**
     * Applies one remote snapshot to local state in this order: target key sets and records,
     * resolved keys, the document cache, the last version, and then the local views.
     */
    @Override
    public final Object get() {
        local.DocumentStore owner = (local.DocumentStore) this.owner;
        remote.RemoteChanges payload = (remote.RemoteChanges) this.payload;
        model.Version extra = (model.Version) this.extra;
        // Keys are Integer target ids, unboxed below to look up targetsById.
        Map targetChanges = (Map) payload.targetChanges;
        support.Services persistence = owner.persistence;
        // Read once, so every record replaced in this call carries the same sequence number.
        long sequenceNumber = persistence.referenceDelegate().currentSequence();
        Iterator iterator = targetChanges.entrySet().iterator();
        TargetStore targetStore;
        // targetStore is assigned before the exit check, so it is set after the loop even when
        // there are no target changes.
        while (true) {
            boolean hasNext = iterator.hasNext();
            targetStore = owner.targetCache;
            if (!hasNext) {
                break;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            int targetId = (Integer) entry.getKey();
            watch.TargetChange change = (watch.TargetChange) entry.getValue();
            SparseArray targets = owner.targetsById;
            TargetRecord oldRecord = (TargetRecord) targets.get(targetId);
            // Targets not held in targetsById are skipped.
            if (oldRecord == null) {
                continue;
            }
            // Key sets change for every held target, even when the resume token is empty and the
            // record is kept.
            targetStore.removeKeys(change.removedDocuments, targetId);
            collect.KeySet added = change.addedDocuments;
            targetStore.addKeys(added, targetId);
            com.google.protobuf.l_2 resumeToken = change.resumeToken;
            // A target record is replaced only when the change carries a non-empty resume token.
            if (!resumeToken.isEmpty()) {
                model.Version snapshotVersion = (model.Version) payload.snapshotVersion;
                int recordTargetId = oldRecord.targetId;
                local.Purpose purpose = oldRecord.purpose;
                model.Version limboFreeVersion = oldRecord.limboFreeVersion;
                QueryTarget target = oldRecord.target;
                model.Version newVersion;
                com.google.protobuf.l_2 newToken;
                TargetRecord newRecord;
                // The new record keeps the old target, id, purpose and limbo-free version, and
                // takes this call's sequence number, the payload's snapshot version and the new
                // token.
                newRecord = new TargetRecord(target, recordTargetId, sequenceNumber, purpose, newVersion = snapshotVersion, limboFreeVersion, newToken = resumeToken);
                // The in-memory record is replaced before deciding whether to persist it, so a
                // skipped persist still updates memory.
                targets.put(targetId, newRecord);
                b91.f0("Attempted to persist query data with empty resume token", !newToken.isEmpty());
                // Skip persisting a recent target unless documents changed
                if (!oldRecord.resumeToken.isEmpty() && newVersion.timestamp.seconds - oldRecord.snapshotVersion.timestamp.seconds < local.DocumentStore.MAX_SNAPSHOT_AGE)
                {
                    // Only seconds are compared. For example, with the old snapshot at 1000 s and
                    // the new one at 1030 s, the age is 30. If 30 is under MAX_SNAPSHOT_AGE and no
                    // documents were added, modified or removed, the write is skipped. A target
                    // whose old token was empty is always written.
                    int size = added.entries.size();
                    int changedCount = change.modifiedDocuments.entries.size() + size;
                    // Added, modified and removed counts are summed. If the total is zero, the
                    // recent target is not written.
                    if (change.removedDocuments.entries.size() + changedCount <= 0)
                    {
                        // continue skips only targetStore.update, because targets already holds
                        // newRecord.
                        continue;
                    }
                }

                targetStore.update(newRecord);
            }
        }

        // documentUpdates maps each DocKey to its incoming Document, and resolvedKeys comes from
        // the same RemoteChanges.
        Map documentUpdates = (Map) payload.documentUpdates;
        Set resolvedKeys = (Set) payload.resolvedKeys;
        for (model.DocKey key : (Set<model.DocKey>) documentUpdates.keySet()) {
            // Keys that are both updated and resolved are dropped from the reference delegate.
            if (resolvedKeys.contains(key)) {
                persistence.referenceDelegate().removeDocument(key);
            }
        }
        // The snapshot version, not each document's own version, is what the cache records on add.
        model.Version remoteVersion = (model.Version) payload.snapshotVersion;
        HashMap changedDocs = new HashMap();
        Set keys = documentUpdates.keySet();
        storage.EntryCache cache = (storage.EntryCache) owner.documentCache;
        // Existing documents for all updated keys are fetched in one call before the loop.
        HashMap existingDocs = cache.getAll(keys);
        for (Map.Entry entry : (Set<Map.Entry>) documentUpdates.entrySet()) {
            model.DocKey key = (model.DocKey) entry.getKey();
            model.Document doc = (model.Document) entry.getValue();
            model.Document existing = (model.Document) existingDocs.get(key);
            // A type-3 document at Version.NONE is removed from the cache instead of added, yet it
            // still counts as changed.
            if (enums.Ordinals.same(doc.documentType, 3) && doc.version.equals(model.Version.NONE)) {
                cache.remove(doc.key);
            } else {
                // existingDocs must hold an entry for every key, because a missing one throws
                // here. Unless the existing type is 1, an older update is ignored. An equal
                // version is applied only if the existing document has pending writes or state 2.
                if (!enums.Ordinals.same(existing.documentType, 1) && doc.version.compareTo(existing.version) <= 0) {
                    // For example, take an existing document at version 10 that is not of type 1.
                    // An update at 9 is skipped, one at 10 goes through only with pending writes
                    // or state 2, and one at 11 is added.
                    if (doc.version.compareTo(existing.version) != 0 || (!existing.hasPendingWrites() && !enums.Ordinals.same(existing.documentState, 2))) {
                        DebugLog.log(1, "LocalStore", "Ignoring outdated watch update for %s." + "Current version: %s  Watch version: %s", key, existing.version, doc.version);
                        // A skipped update is left out of changedDocs, so the local views never
                        // see it.
                        continue;
                    }
                }

                // A document is never added at the zero remote version.
                b91.f0("Cannot add a document when the remote version is zero", !model.Version.NONE.equals(remoteVersion));
                cache.add(doc, remoteVersion);
            }
            // Removed and added documents both land here, keyed by their DocKey.
            changedDocs.put(key, doc);
        }

        // lastVersion is compared only when extra is not Version.NONE.
        model.Version lastVersion = targetStore.lastVersion();
        // Version.NONE leaves the last version alone. Otherwise the new version must not be
        // earlier than the stored one.
        if (!extra.equals(model.Version.NONE)) {
            b91.f0("Watch stream reverted to previous snapshot?? (%s < %s)", extra.compareTo(lastVersion) >= 0, extra, lastVersion);
            // For example, a stored last version of 20 with extra 25 passes the check and becomes
            // 25.
            targetStore.setLastVersion(extra);
        }

        // The views receive only changedDocs, which holds the removed and applied documents, and
        // their result is what get returns.
        return owner.localViews.applyDocuments(changedDocs);
    }
}
