/*
 * Empty final subclass of BaseTask; all behavior is inherited.
 */
package unnamed;

public final class DefaultTask extends BaseTask {
}
