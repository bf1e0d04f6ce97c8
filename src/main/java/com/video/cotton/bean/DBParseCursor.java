/*
 * Writes DBParse objects into an ObjectBox store. Like DBParamCursor, put first stores a pending
 * DBSeries target so its ID is known. Because there are four strings plus two longs, the write
 * takes two native calls: the first carries the strings, and the last carries the longs and
 * returns the object's ID. That ID is then set on the object, and the store is attached to it.
 */
package com.video.cotton.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * {@link Cursor} implementation for {@link DBParse}.
 * <p/>
 * Note: this class is for internal use only.
 */
public final class DBParseCursor extends Cursor<DBParse> {
    /**
     * The same getter DBParse_ exposes, used by getId below.
     */
    private final static DBParse_.DBParseIdGetter ID_GETTER = DBParse_.__ID_GETTER;

    @Internal
    public static final class Factory implements CursorFactory<DBParse> {
        @Override
        public Cursor<DBParse> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new DBParseCursor(tx, cursor, boxStoreForEntities);
        }
    }

    /**
     * Cached once from DBParse_ so each put avoids reading the Property objects.
     */
    private final static int __ID_pares_type = DBParse_.pares_type.id;
    private final static int __ID_parse_url = DBParse_.parse_url.id;
    private final static int __ID_play_prop = DBParse_.play_prop.id;
    private final static int __ID_play_key = DBParse_.play_key.id;
    private final static int __ID_redirect = DBParse_.redirect.id;
    private final static int __ID_dbSeriesId = DBParse_.dbSeriesId.id;
    public DBParseCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DBParse_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DBParse entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * {@inheritDoc}
     *
     * @return The entity ID after put (a new one if it was an insert).
     */
    @Override
    public long put(DBParse entity) {
        // Store a pending relation target first so its ID is known
        ToOne<DBSeries> dbSeries = entity.dbSeries;
        // Only taken when the ToOne holds a target object that still has to be stored; otherwise
        // its existing target ID is written.
        if (dbSeries != null && dbSeries.internalRequiresPutTarget()) {
            // A cursor for DBSeries in the same transaction; the finally block closes it even when
            // storing the target throws.
            Cursor relationTargetCursor = getRelationTargetCursor(DBSeries.class);
            try {
                dbSeries.internalPutTarget(relationTargetCursor);
            } finally {
                relationTargetCursor.close();
            }
        }
        String pares_type = entity.getPares_type();
        int __id1 = pares_type != null ? __ID_pares_type : 0;
        String parse_url = entity.getParse_url();
        int __id2 = parse_url != null ? __ID_parse_url : 0;
        String play_prop = entity.getPlay_prop();
        int __id3 = play_prop != null ? __ID_play_prop : 0;
        String play_key = entity.getPlay_key();
        // Any null string gets property ID 0, so its slot is skipped and the field is left
        // unwritten.
        int __id4 = play_key != null ? __ID_play_key : 0;

        // Flag 1 opens a multi-step put; the ID argument is 0L here because the object's ID is
        // supplied and returned only by the final call.
        collect400000(cursor, 0L, 1, __id1, pares_type, __id2, parse_url, __id3, play_prop, __id4, play_key);

        // Flag 2 completes the put started above. dbSeriesId takes the relation's target ID,
        // including one just assigned by the block above, and redirect fills the second long slot;
        // the result is the object's stored ID.
        long id = collect313311(cursor, entity.getId(), 2,
                0, null, 0, null, 0, null, 0, null,
                __ID_dbSeriesId, entity.dbSeries.getTargetId(),
                __ID_redirect, entity.getRedirect(),
                0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(id);
        // Runs after the ID is set, so the returned object carries both its ID and the store it
        // belongs to.
        attachEntity(entity);
        return id;
    }

    /**
     * Sets __boxStore to the store this cursor was created with, so the dbSeries relation can
     * later be resolved through it.
     */
    private void attachEntity(DBParse entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
