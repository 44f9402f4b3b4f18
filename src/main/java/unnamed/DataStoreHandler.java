/*
 * One function object with two roles, chosen by kind. Kind 0 turns a StoreCorruptionException into
 * a warning log and a replacement AccountResult. Any other kind takes a Context and builds the
 * migration list for the owner's named store.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashSet;

public final class DataStoreHandler implements ContactLoader {
  public final byte kind;
  public final AccountProvider owner;

  @Override
  public final Object apply(Object it) {
    switch (this.kind) {
      case 0: {
        StoreCorruptionException exception = (StoreCorruptionException) it;
        exception.getClass();

        // The log tag is the simple name of AccountProvider, not of this class. The message
        // carries the store name and the current process id.
        String tag = KotlinClasses.classOf(AccountProvider.class).getSimpleName();

        StringBuilder sb = new StringBuilder("CorruptionException in ");
        sb.append(this.owner.name).append(" DataStore");
        sb.append(" running in process ").append(android.os.Process.myPid());
        Log.w(tag, sb.toString(), exception);
        return new AccountResult(true);
      }
      default: {
        Context context = (Context) it;
        context.getClass();

        String dataStoreName = this.owner.name;
        LinkedHashSet linkedHashSet = DefaultMigrationKeys.KEYS;
        linkedHashSet.getClass();
        // The producer is built over DefaultMigrationKeys.KEYS, while the migration itself is
        // scoped to SharedPreferencesKeys.KEYS.
        MigrationCondition producer = new MigrationCondition(linkedHashSet, null, (byte) 10);
        MigrationTransform migrations = new MigrationTransform(3, null);
        LinkedHashSet scope = SharedPreferencesKeys.KEYS;

        // Always returns a one-element list that holds this single migration.
        return CompatUtils.singletonListOf(new PrefsMigration(context, dataStoreName, scope, producer, migrations));
      }
    }
  }

  public DataStoreHandler(AccountProvider owner_, byte kind_) {
    this.kind = kind_;
    this.owner = owner_;
  }
}
