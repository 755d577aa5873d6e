/*
 * Keeps work records in a map keyed by WorkId, creating each record on first request and removing
 * records one at a time or all at once by work spec id. The LinkedHashMap keeps insertion order,
 * so bulk removal returns records in the order they were first created. Lookup by spec is
 * delegated to WorkRecordResolver, with this store passed in.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of {@link WorkStore} kept purely in memory.
 *
 * @see WorkRecord
 */
public final class InMemoryWorkStore implements WorkStore {

    public final Map<WorkId, WorkRecord> entries = new LinkedHashMap<>();

    @Override
    public WorkRecord getRecord(WorkSpec spec) {
        return WorkRecordResolver.getRecord(this, spec);
    }

    @Override
    public WorkRecord getOrCreate(WorkId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Repeated calls with an equal id return the same record instance, and only the first call
        // creates and stores one.
        WorkRecord record = entries.get(id);
        if (record == null) {
            record = new WorkRecord(id);
            entries.put(id, record);
        }
        return record;
    }

    @Override
    public WorkRecord delete(WorkId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return entries.remove(id);
    }

    @Override
    public boolean contains(WorkId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return entries.containsKey(id);
    }

    @Override
    public List<WorkRecord> remove(String workSpecId) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        // Matches are collected first and removed afterwards, because removing from entries while
        // iterating its entry set would throw ConcurrentModificationException.
        Map<WorkId, WorkRecord> filtered = new LinkedHashMap<>();
        for (Map.Entry<WorkId, WorkRecord> entry : entries.entrySet()) {
            if (Intrinsics.areEqual(entry.getKey().getWorkSpecId(), workSpecId)) {
                filtered.put(entry.getKey(), entry.getValue());
            }
        }

        for (WorkId workId : filtered.keySet()) {
            entries.remove(workId);
        }

        return CollectionUtils.toList(filtered.values());
    }
}
