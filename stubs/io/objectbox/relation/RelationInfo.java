// Stand-in for io.objectbox.relation.RelationInfo (ObjectBox Java API; the served library's native core does not run here).
package io.objectbox.relation;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;

/**
 * One relation of the generated model: a to-one (target id in targetIdProperty of the source), a
 * to-many backed by the targets' to-one (targetIdProperty of the target, backlinkToOneGetter), or a
 * standalone to-many with its own relationId.
 */
public class RelationInfo<SOURCE, TARGET> {
    public final EntityInfo<SOURCE> sourceInfo;
    public final EntityInfo<TARGET> targetInfo;
    public final Property<?> targetIdProperty;
    public final ToOneGetter<SOURCE, TARGET> toOneGetter;
    public final ToManyGetter<SOURCE, TARGET> toManyGetter;
    public final ToOneGetter<TARGET, SOURCE> backlinkToOneGetter;
    public final int relationId;

    public RelationInfo(EntityInfo<SOURCE> sourceInfo, EntityInfo<TARGET> targetInfo,
                        Property<SOURCE> targetIdProperty, ToOneGetter<SOURCE, TARGET> toOneGetter) {
        this(sourceInfo, targetInfo, targetIdProperty, toOneGetter, null, null, 0);
    }

    public RelationInfo(EntityInfo<SOURCE> sourceInfo, EntityInfo<TARGET> targetInfo,
                        ToManyGetter<SOURCE, TARGET> toManyGetter, Property<TARGET> targetIdProperty,
                        ToOneGetter<TARGET, SOURCE> backlinkToOneGetter) {
        this(sourceInfo, targetInfo, targetIdProperty, null, toManyGetter, backlinkToOneGetter, 0);
    }

    public RelationInfo(EntityInfo<SOURCE> sourceInfo, EntityInfo<TARGET> targetInfo,
                        ToManyGetter<SOURCE, TARGET> toManyGetter, int relationId) {
        this(sourceInfo, targetInfo, null, null, toManyGetter, null, relationId);
    }

    private RelationInfo(EntityInfo<SOURCE> sourceInfo, EntityInfo<TARGET> targetInfo, Property<?> targetIdProperty,
                         ToOneGetter<SOURCE, TARGET> toOneGetter, ToManyGetter<SOURCE, TARGET> toManyGetter,
                         ToOneGetter<TARGET, SOURCE> backlinkToOneGetter, int relationId) {
        this.sourceInfo = sourceInfo;
        this.targetInfo = targetInfo;
        this.targetIdProperty = targetIdProperty;
        this.toOneGetter = toOneGetter;
        this.toManyGetter = toManyGetter;
        this.backlinkToOneGetter = backlinkToOneGetter;
        this.relationId = relationId;
    }

    public boolean isBacklink() {
        return toManyGetter != null && backlinkToOneGetter != null;
    }
}
