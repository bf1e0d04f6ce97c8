// Stand-in for npdcc0.hidden.Hidden0 (the hidden class initializers of a protected class, not
// served). Their code lives in the missing native library, so nothing runs and the class keeps
// its default field values; nothing is decoded here.
package npdcc0.hidden;

public final class Hidden0 {
    private Hidden0() {
    }

    public static void special_clinit_0_00(Class<?> cls) {
    }
}
