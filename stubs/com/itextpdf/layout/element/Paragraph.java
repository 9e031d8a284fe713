// Stand-in for iText 7 (com.itextpdf:layout): a block of Text runs with font size, colour, opacity, alignment and rotation.
package com.itextpdf.layout.element;

import com.itextpdf.kernel.colors.Color;
import com.itextpdf.layout.property.TextAlignment;

import java.util.ArrayList;
import java.util.List;

public class Paragraph {

    protected final List<Text> children = new ArrayList<>();
    protected float fontSize = 12f;
    protected Color fontColor;
    protected float opacity = 1f;
    protected TextAlignment textAlignment;
    protected float rotationAngle;

    public Paragraph() {
    }

    public Paragraph(Text text) {
        add(text);
    }

    public Paragraph add(String text) {
        return add(new Text(text));
    }

    public Paragraph add(Text element) {
        children.add(element);
        return this;
    }

    public Paragraph setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public Paragraph setFontColor(Color fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public Paragraph setOpacity(Float opacity) {
        this.opacity = opacity == null ? 1f : opacity;
        return this;
    }

    public Paragraph setTextAlignment(TextAlignment alignment) {
        this.textAlignment = alignment;
        return this;
    }

    /** Radians, counter-clockwise. */
    public Paragraph setRotationAngle(float radAngle) {
        this.rotationAngle = radAngle;
        return this;
    }

    public List<Text> getChildren() {
        return children;
    }

    public float getFontSize() {
        return fontSize;
    }

    public Color getFontColor() {
        return fontColor;
    }

    public float getOpacity() {
        return opacity;
    }

    public TextAlignment getTextAlignment() {
        return textAlignment;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }
}
