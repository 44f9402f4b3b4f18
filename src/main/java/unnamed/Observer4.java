/*
 * An Observer under the name some callers give it: onSubscribe first, then values, then at most
 * one of onError or onComplete.
 */
package unnamed;

public interface Observer4 extends Observer {
}
