/*
 * Maps namespace URIs and prefixes in both directions, registers a URI under a suggested prefix,
 * and resolves alias names.
 */
package xmp;

import app.xml.XmlNamespaceNode;

public interface XmpNamespaceRegistry {
    String getNamespacePrefix(String namespaceURI);

    String registerNamespace(String namespaceURI, String suggestedPrefix) throws XmpException;

    XmlNamespaceNode getAlias(String aliasName);

    String getNamespaceURI(String namespacePrefix);
}
