/*
 * Dependency provider that builds a new ServiceConfig on each get. It reads the context directly
 * from its holder, then asks each injected provider in turn for the registry, pools, mapper and
 * executor. A new Normalizer and Mutex are created for each call, and everything is copied into
 * the config's fields.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ConfigProvider implements DependencyProvider {
   public final InstanceFactory contextSource;
   public final DependencyProvider registrySource;
   public final DependencyProvider poolSource;
   public final RxProvider mapperSource;
   public final DependencyProvider executorSource;
   public final DependencyProvider secondPoolSource;
   public final DependencyProvider thirdPoolSource;

   public ConfigProvider(InstanceFactory contextSource, DependencyProvider registrySource, DependencyProvider poolSource, RxProvider mapperSource, DependencyProvider executorSource, DependencyProvider secondPoolSource, DependencyProvider thirdPoolSource) {
      this.contextSource = contextSource;
      this.registrySource = registrySource;
      this.poolSource = poolSource;
      this.mapperSource = mapperSource;
      this.executorSource = executorSource;
      this.secondPoolSource = secondPoolSource;
      this.thirdPoolSource = thirdPoolSource;
   }

   @Override
   public final Object get() {
      // The context comes from the holder's field, not from a get call.
      Context context = (Context)this.contextSource.instance;
      ServiceRegistry registry = (ServiceRegistry)this.registrySource.get();
      BackgroundPool pool = (BackgroundPool)this.poolSource.get();
      DeviceDetailsMapper mapper = (DeviceDetailsMapper)this.mapperSource.get();
      Executor executor = (Executor)this.executorSource.get();
      BackgroundPool secondPool = (BackgroundPool)this.secondPoolSource.get();
      // New instances are made on every call, so no two configs share them.
      Normalizer normalizer = new Normalizer((byte) 21);
      Mutex mutex = new Mutex((byte) 13);
      BackgroundPool thirdPool = (BackgroundPool)this.thirdPoolSource.get();
      // Fields are filled only after every provider has answered, so a failing provider throws
      // before any config exists.
      ServiceConfig config = new ServiceConfig();
      config.context = context;
      config.serviceRegistry = registry;
      config.backgroundPool = pool;
      config.deviceDetailsMapper = mapper;
      config.executor = executor;
      config.backgroundPool1 = secondPool;
      config.normalizer = normalizer;
      config.mutex = mutex;
      config.backgroundPool2 = thirdPool;
      return config;
   }
}
