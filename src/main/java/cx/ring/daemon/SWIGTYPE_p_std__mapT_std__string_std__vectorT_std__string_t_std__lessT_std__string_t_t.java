/*
 * Holds a native pointer as an opaque long handle, offering no way to read or free its target;
 * getCPtr returns the raw value.
 */
package cx.ring.daemon;

public class SWIGTYPE_p_std__mapT_std__string_std__vectorT_std__string_t_std__lessT_std__string_t_t {
  private transient long swigCPtr;

  public SWIGTYPE_p_std__mapT_std__string_std__vectorT_std__string_t_std__lessT_std__string_t_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  /**
   * A default instance holds 0, the same value getCPtr returns for a null object, so both read
   * alike.
   */
  public SWIGTYPE_p_std__mapT_std__string_std__vectorT_std__string_t_std__lessT_std__string_t_t() {
    swigCPtr = 0;
  }

  public static long getCPtr(SWIGTYPE_p_std__mapT_std__string_std__vectorT_std__string_t_std__lessT_std__string_t_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
