// Stand-in for an internal value registry of Baidu's ad SDK (com.baidu.mobads.sdk.internal, not
// served), as the app calls it: c_2.a().a(name).a(). The SDK is not there, so no name has a value.
package com.baidu.mobads.sdk.internal;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 a() {
        return INSTANCE;
    }

    public Entry a(String name) {
        return new Entry(name);
    }

    public static final class Entry {
        public final String name;

        Entry(String name) {
            this.name = name;
        }

        public Object a() {
            return null;
        }
    }
}
