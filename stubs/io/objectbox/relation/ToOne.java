// Stand-in for io.objectbox.relation.ToOne (ObjectBox Java API; the served library's native core does not run here).
package io.objectbox.relation;

import java.lang.reflect.Field;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.annotation.apihint.Internal;

/**
 * A to-one relation: the target's id, and the target itself once set or loaded. Its fields are
 * transient, so Gson leaves the relation out of an entity.
 */
public class ToOne<TARGET> {
    private transient final Object entity;
    private transient final RelationInfo<?, TARGET> relationInfo;
    private transient BoxStore store;
    private transient TARGET target;
    private transient long targetId;
    private transient boolean resolved;

    public ToOne(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        if (sourceEntity == null || relationInfo == null) throw new IllegalArgumentException("No source entity or relation");
        this.entity = sourceEntity;
        this.relationInfo = relationInfo;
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

    private long idOf(TARGET object) {
        return relationInfo.targetInfo.getIdGetter().getId(object);
    }

    public synchronized TARGET getTarget() {
        // A target set here and not stored yet has id 0 and is returned as it is.
        if (target != null && (targetId == 0 || idOf(target) == targetId)) return target;
        if (targetId == 0) return null;
        BoxStore s = store();
        if (s == null) throw new IllegalStateException("ToOne is not attached to a store; put the entity first");
        target = s.boxFor(relationInfo.targetInfo.getEntityClass()).get(targetId);
        resolved = true;
        return target;
    }

    public synchronized void setTarget(TARGET target) {
        this.target = target;
        this.targetId = target != null ? idOf(target) : 0;
        this.resolved = true;
    }

    public synchronized long getTargetId() {
        if (target != null && targetId == 0) targetId = idOf(target);
        return targetId;
    }

    public synchronized void setTargetId(long targetId) {
        if (this.targetId != targetId || target != null && idOf(target) != targetId) {
            this.target = null;
            this.resolved = false;
        }
        this.targetId = targetId;
    }

    public boolean isNull() {
        return getTargetId() == 0 && target == null;
    }

    public boolean isResolved() {
        return resolved;
    }

    /** True when a target was set that is not stored yet. */
    @Internal
    public synchronized boolean internalRequiresPutTarget() {
        return target != null && idOf(target) == 0;
    }

    @Internal
    public synchronized void internalPutTarget(Cursor<TARGET> targetCursor) {
        targetCursor.getTx().getStore().internalPrepare(target);
        targetId = targetCursor.put(target);
        resolved = true;
    }
}
