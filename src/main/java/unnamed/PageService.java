/*
 * The event scheduler's registry of transport backends.
 */
package unnamed;

public class PageService {
}
