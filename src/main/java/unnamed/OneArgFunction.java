/*
 * One-argument function: f takes a value and returns the result (Kotlin's Function1 under its
 * short name; DirectoryFilter is one).
 */
package unnamed;

public interface OneArgFunction {
    Object f(Object arg);
}
