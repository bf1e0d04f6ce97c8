/*
 * Fixes a class-name string for an XML implementation on a XmlLibraryBase subclass.
 */
package xmlsupport;

public final class XmlLibName extends XmlLibrary.XmlLibraryBase
{
    public final String implName = "org.mozilla.javascript.xmlimpl.XMLLibImpl";
}
