// Stand-in for io.objectbox.relation.ToMany (ObjectBox Java API; the served library's native core does not run here).
package io.objectbox.relation;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.query.QueryBuilder;

/**
 * A to-many relation as a list. It loads its targets on first use (for a stored source); additions
 * and removals are written when the source is put.
 */
public class ToMany<TARGET> extends AbstractList<TARGET> {
    private transient final Object entity;
    private transient final RelationInfo<Object, TARGET> relationInfo;
    private transient BoxStore store;
    private transient List<TARGET> entities;
    private transient final List<TARGET> added = new ArrayList<>();
    private transient final List<TARGET> removed = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public ToMany(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        if (sourceEntity == null || relationInfo == null) throw new IllegalArgumentException("No source entity or relation");
        this.entity = sourceEntity;
        this.relationInfo = (RelationInfo<Object, TARGET>) relationInfo;
    }

    @Internal
    public void internalSetStore(BoxStore store) {
        this.store = store;
    }

    private BoxStore store() {
        if (store == null) {
            try {
                Field f = entity.getClass().getDeclaredField("__boxStore");
                f.setAccessible(true);
                store = (BoxStore) f.get(entity);
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return store;
    }

    private long sourceId() {
        return relationInfo.sourceInfo.getIdGetter().getId(entity);
    }

    private long idOf(TARGET target) {
        return relationInfo.targetInfo.getIdGetter().getId(target);
    }

    private synchronized List<TARGET> entities() {
        if (entities == null) {
            entities = new ArrayList<>();
            long sourceId = sourceId();
            BoxStore s = store();
            // With no store set and no store in the entity's __boxStore field, a source with a
            // nonzero id reads as an empty list in this stub, where ObjectBox throws a
            // DbDetachedException for such a detached object instead.
            if (sourceId != 0 && s != null) entities.addAll(load(s, sourceId));
        }
        return entities;
    }

    @SuppressWarnings("unchecked")
    private List<TARGET> load(BoxStore s, long sourceId) {
        Box<TARGET> box = s.boxFor(relationInfo.targetInfo.getEntityClass());
        if (relationInfo.targetIdProperty != null) {
            QueryBuilder<TARGET> qb = box.query();
            return qb.equal((io.objectbox.Property<TARGET>) relationInfo.targetIdProperty, sourceId).build().find();
        }
        List<Long> ids = new ArrayList<>();
        for (long id : s.internalRelationTargets(relationInfo.relationId, sourceId)) ids.add(id);
        return box.get(ids);
    }

    /** Drops the loaded targets; the next use loads them again. */
    public synchronized void reset() {
        entities = null;
        added.clear();
        removed.clear();
    }

    @Override
    public synchronized TARGET get(int index) {
        return entities().get(index);
    }

    @Override
    public synchronized int size() {
        return entities().size();
    }

    @Override
    public synchronized void add(int index, TARGET element) {
        entities().add(index, element);
        removed.remove(element);
        added.add(element);
    }

    @Override
    public synchronized TARGET remove(int index) {
        TARGET old = entities().remove(index);
        if (!added.remove(old)) removed.add(old);
        return old;
    }

    @Override
    public synchronized TARGET set(int index, TARGET element) {
        TARGET old = remove(index);
        add(index, element);
        return old;
    }

    public synchronized boolean hasPendingDbChanges() {
        return !added.isEmpty() || !removed.isEmpty();
    }

    /** Writes the pending additions and removals; called by the source's cursor after its put. */
    @Internal
    @SuppressWarnings("unchecked")
    public synchronized void internalApplyToDb(Cursor<?> sourceCursor, Class<TARGET> targetClass) {
        if (!hasPendingDbChanges()) return;
        BoxStore s = sourceCursor.getTx().getStore();
        store = s;
        long sourceId = sourceId();
        Box<TARGET> box = s.boxFor(targetClass);
        if (relationInfo.backlinkToOneGetter != null) {
            for (TARGET t : removed) {
                s.internalPrepare(t);
                ToOne<Object> link = (ToOne<Object>) relationInfo.backlinkToOneGetter.getToOne(t);
                if (idOf(t) != 0 && link.getTargetId() == sourceId) {
                    link.setTargetId(0);
                    box.put(t);
                }
            }
            for (TARGET t : added) {
                s.internalPrepare(t);
                ((ToOne<Object>) relationInfo.backlinkToOneGetter.getToOne(t)).setTargetId(sourceId);
                box.put(t);
            }
        } else {
            for (TARGET t : added) {
                if (idOf(t) == 0) box.put(t);
            }
            List<TARGET> all = entities();
            long[] ids = new long[all.size()];
            for (int i = 0; i < ids.length; i++) ids[i] = idOf(all.get(i));
            s.internalSetRelationTargets(relationInfo.relationId, sourceId, ids);
        }
        added.clear();
        removed.clear();
    }
}
