/*
 * Process-wide entry to the arch components' task runner: getInstance creates the single instance
 * on first use, and delegate is the DefaultTaskRunner it hands work to.
 */
package unnamed;

public final class AppExecutors {
    private static volatile AppExecutors instance;
    public final DefaultTaskRunner delegate = new DefaultTaskRunner();

    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (AppExecutors.class) {
                if (instance == null) {
                    instance = new AppExecutors();
                }
            }
        }
        return instance;
    }
}
