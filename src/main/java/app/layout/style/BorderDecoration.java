package app.layout.style;

import app.color.Color;
import app.style.StyleTarget;
import app.style2.StyleBuilder;

/** Decoration for borders for a particular side.
 * It contains a color and a width.
 *  
 */
public class BorderDecoration
{

  /** The color used for decoration. */
  public Color style;
  
  /** The width applied for the border. */
  public float width;

  /** Creates BorderDecoration.
   * 
   * @param style  color used for decoration.
   * @param width  width applied to border.
   */
  public BorderDecoration(
      Color style, 
      float width) {
    this.style = style;
    this.width = width;
  }

  /** Draw the border.
   * 
   * */
  public void draw(StyleTarget target) {
    // Plain draw always takes the flex-basis branch of drawScaled.
    boolean asFlex = false;
    drawScaled(target, asFlex);
  }
  
  /**
   * Only widths below 1 apply a style; a width of 1 or more leaves the target untouched.
   */
  public final void drawScaled(StyleTarget target, boolean asFlex) {
    if (isThin()) {
      StyleBuilder sb = new StyleBuilder();
      // asFlex chooses flex width over flex basis, and both get the same width.
      if (asFlex) {
        sb.setFlexWidth(width);
      } else {
        sb.setFlexBasis(width);
      }
      target.apply(sb);
    }
  }
  
  /** Get the style which is used for drawing.
   * 
   */
  public Color getStyle() {
    return style;
  }
  
  /** Get the width of the border.
   * 
   */
  public float getWidth() {
    return width;
  }

  /** Test if the width of the border is below 1.
   * 
   */
  public final boolean isThin() {
    // Strict less-than, so exactly 1.0 is not thin, and neither is NaN.
    return width < 1.0f;
  }
  
}
