package xmlsupport;

import org.mozilla.javascript.Ref;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.c_2;

import script.Scope;

public abstract class XmlLibrary
{
    /**
     * Plain Object used as an identity key, so only this exact instance finds the stored library.
     */
    public static final Object lookupKey = new Object();

    public abstract String getPrefix();

    public abstract String getLocalName();

    public abstract boolean hasDefaultNamespace();

    public abstract Ref getDefaultNamespaceRef();

    public abstract Ref getFunctionRef();

    public abstract Object getValue();

    /**
     * Never returns null: a missing scope object or missing library both end in the same thrown
     * error.
     */
    public static XmlLibrary getXmlLibrary(Scope scope) {
        ScriptableObject scopeObject = (ScriptableObject) ScriptableObject.o0(scope, ScriptRuntime.s);
        XmlLibrary library = null;
        if (scopeObject == null) {
            library = null;
        } else {
            // Called only for its effect before the lookup; any return value is ignored.
            ScriptableObject.k0(scopeObject, "XML");
            library = (XmlLibrary) scopeObject.Y(lookupKey);
        }
        if (library == null) {
            throw c_2.x(ScriptRuntime.K("msg.XML.not.available", null));
        }
        return library;
    }

    public static abstract class XmlLibraryBase
    {
    }
}
