/*
 * Declares operations on a metadata tree whose properties are addressed by schema namespace plus
 * name. It covers plain properties, indexed array items, struct fields, qualifiers and localized
 * alternative text. Reads return a ValueHolder and writes take PropertyOptions. Every method
 * except deleteSchema declares XmpException. The interface extends Cloneable but declares no clone
 * method of its own.
 */
package xmp;

import app.xml.ValueHolder;

import xmpoptions.PropertyOptions;

public interface XmpMeta extends Cloneable {
    void setStructField(String schemaURI, String propName, String fieldNS, String fieldName, String propValue, PropertyOptions options) throws XmpException;

    void setProperty(String schemaNS, String propName, Object propValue) throws XmpException;

    void setQualifier(String schemaNS, String propName, PropertyOptions propOptions, String qualNS, PropertyOptions qualOptions) throws XmpException;

    ValueHolder getQualifier(String schemaNS, String propName, String qualNS, String qualName) throws XmpException;

    void deleteSchema(String schemaNS);

    ValueHolder getArrayItem(String schemaNS, String arrayName, int itemIndex) throws XmpException;

    int countArrayItems(String schemaNS, String arrayName) throws XmpException;

    void setArrayItem(String schemaNS, String arrayName, int itemIndex, PropertyOptions options) throws XmpException;

    ValueHolder getProperty(String schemaNS, String propName) throws XmpException;

    void setLocalizedText(String schemaNS, String altTextName, String genericLang, String specificLang, String itemValue) throws XmpException;
}
