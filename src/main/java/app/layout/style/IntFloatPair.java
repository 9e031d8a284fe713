package app.layout.style;

import java.util.Objects;

/**
 * A pair of a integer and float.
 */
public class IntFloatPair
{
  /**
   * Both fields are public and mutable, so changing one after use as a hash key breaks lookup.
   */
  public int size;
  public float ratio;

  /**
   * Creates a new pair.
   * 
   * @param size First value in pair.
   * @param ratio Second value in pair.
   */
  public IntFloatPair(int size, float ratio)
  {
    this.size = size;
    this.ratio = ratio;
  }

  public int getSize() {
    return size;
  }

  public float getRatio() {
    return ratio;
  }

  @Override
  public boolean equals(Object obj)
  {
    // Compares classes instead of using instanceof, so a subclass instance never equals a plain
    // pair.
    if (this.getClass() == obj.getClass())
    {
      final IntFloatPair other = (IntFloatPair) obj;
      if (this.size == other.size &&
        this.ratio == other.ratio)
      {
        return true;
      }
    }
    return false;
  }

  @Override
  public int hashCode()
  {
    int hash = Objects.hash(size, ratio);
    return hash;
  }

  
}
