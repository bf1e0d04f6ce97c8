// Stand-in for the short-drama SDK's com.bytedance.sdk.djx.model.DJXDrama (not served): the fields
// of a drama the app reads.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public String coverImage;
    public String desc;
    public int index;
    public int total;

    @Override
    public String toString() {
        return "DJXDrama{id=" + id + ", title='" + title + "', index=" + index + "}";
    }
}
