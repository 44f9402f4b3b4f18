/*
 * Stateless serializable marker shared through the single INSTANCE constant.
 */
package unnamed;

import java.io.Serializable;

public final class Placeholder implements Serializable {
   public static final Placeholder INSTANCE = new Placeholder();
}
