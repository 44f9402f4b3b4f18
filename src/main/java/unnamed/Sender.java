/*
 * A value computed on first use and then kept: Kotlin's Lazy, made by AppUtils.createSender in one
 * of three thread-safety modes.
 */
package unnamed;

public interface Sender extends kotlin.Lazy {
}
