/*
 * Describes an "sdk_init" event in the "sdk_usage" category with code 7, carrying the start time
 * given at construction as its value.
 */
package app.deviceinfo;

import java.util.List;

import org.json.JSONObject;

import kotlin.collections.CollectionsKt;

public final class SdkInitEvent implements EventData {
    public final long startTime;

    public SdkInitEvent(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public final String getCategory() {
        return "sdk_usage";
    }

    @Override
    public final int getCode() {
        return 7;
    }

    @Override
    public final String getName() {
        return "sdk_init";
    }

    @Override
    public final List<String> ke() {
        return CommonUtils.StringUtils.emptyList();
    }

    @Override
    public final List<Number> kn() {
        return CollectionsKt.emptyList();
    }

    @Override
    public final Object getValue() {
        return startTime;
    }

    /**
     * Left empty, so the event adds no fields of its own; toJson is delegated to the interface's
     * shared default implementation.
     */
    @Override
    public final void fill(JSONObject jSONObject) {
    }

    @Override
    public final JSONObject toJson() {
        return EventData.DefaultImpls.toJson(this);
    }

}
