/*
 * Holds a native pointer value as an opaque Java handle, read back only through a static accessor.
 */
package net.valdedor.daemon;

public class SWIGTYPE_p_std__vectorT_DRing__MediaMap_t {
  private transient long swigCPtr;

  /**
   * The futureUse flag is ignored; only cptr is stored.
   */
  public SWIGTYPE_p_std__vectorT_DRing__MediaMap_t(long cptr, boolean futureUse) {
    swigCPtr = cptr;
  }

  public SWIGTYPE_p_std__vectorT_DRing__MediaMap_t() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_std__vectorT_DRing__MediaMap_t obj) {
    // A null handle yields 0, the same value the no-argument constructor stores.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
