package app.xml;

import app.xmltree.XmlElement;

/**
 * Prefix, local name and namespace of a node, plus the element that holds it.
 */
public interface XmlNamespaceNode
{
    String getPrefix();

    String getLocalName();

    String getNamespace();

    XmlElement getParentNode();
}
