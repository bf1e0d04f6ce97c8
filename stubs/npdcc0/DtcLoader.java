// Stand-in for npdcc0.DtcLoader (the native-method loader of a protected class, not served). The
// native library that holds the methods is not in the build, so nothing is registered: the
// class's own native methods then throw UnsatisfiedLinkError when called.
package npdcc0;

public final class DtcLoader {
    private DtcLoader() {
    }

    public static void registerNativesForClass(int index, Class<?> cls) {
    }
}
