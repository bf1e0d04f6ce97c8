/*
 * Abstract base for an XML library that reports name parts, namespace and function refs, and a
 * value. getXmlLibrary finds the instance tied to a script scope's library scope under lookupKey.
 */
package xmlsupport;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Ref;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public abstract class XmlLibrary
{
    /**
     * The key works by identity, so only this exact object can store or fetch the associated
     * library.
     */
    public static final Object lookupKey = new Object();

    public abstract String getPrefix();

    public abstract String getLocalName();

    public abstract boolean hasDefaultNamespace();

    public abstract Ref getDefaultNamespaceRef();

    public abstract Ref getFunctionRef();

    public abstract Object getValue();

    public static XmlLibrary getXmlLibrary(Scriptable scope) {
        ScriptableObject scopeObject = ScriptRuntime.getLibraryScopeOrNull(scope);
        XmlLibrary library = null;
        if (scopeObject == null) {
            library = null;
        } else {
            // The value read here is discarded; the property is read before the lookup on the same
            // scope object.
            ScriptableObject.getProperty(scopeObject, "XML");
            library = (XmlLibrary) scopeObject.getAssociatedValue(lookupKey);
        }
        // A missing library scope and a missing associated value both end in the same runtime
        // error, so callers never get null.
        if (library == null) {
            throw Context.reportRuntimeError(ScriptRuntime.getMessage0("msg.XML.not.available"));
        }
        return library;
    }

    public static abstract class XmlLibraryBase
    {
    }
}
