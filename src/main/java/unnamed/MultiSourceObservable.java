/*
 * Subscribes an observer to one or more upstream sources, and kind decides how first and second
 * are used. Kinds 0 to 3 wrap the observer and subscribe it to a single upstream. Kind 4 also
 * schedules a two-second task. Kind 5 fans out over an array and any other kind over a list of SingleValueSource
 * sources, through a SingleZipCoordinator.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

public final class MultiSourceObservable extends CacheValue {

  public final byte kind;
  public final Object first;
  public final Object second;

  public MultiSourceObservable(Object first, Object second, byte kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  /**
   * Puts source in second and handler in first, the reverse of the argument order, because case 3
   * reads its source from second.
   */
  public MultiSourceObservable(SingleValueSource source, Object handler) {
    this.kind = 3;
    this.second = source;
    this.first = handler;
  }

  @Override
  public final void subscribeActual(SingleValueObserver observer) {
    byte kindb = this.kind;
    Object object = this.first;
    Object object2 = this.second;
    switch (kindb) {
      case 0:
        ((EventSource) object).subscribe(new DisposableSubscription(observer, (SingleValueSource) object2, (byte) 6));
        return;
      case 1:
        ((CompletionOnlySource) object2).e(new DisposableSubscription(observer, (SingleValueSource) object, (byte) 8));
        return;
      case 2:
        ((SingleValueSource) object).j(new ImageSavedCallback(observer, object2, (byte) 1));
        return;
      case 3:
        ((SingleValueSource) object2).j(new ImageSavedCallback(this, observer, (byte) 19));
        return;
      case 4:
        {
          SingleTimeoutObserver timeoutObserver = new SingleTimeoutObserver(observer);
          // The observer receives timeoutObserver through c before anything is scheduled. The
          // scheduled disposable is stored into B before the source is subscribed.
          observer.c(timeoutObserver);
          Disposable2 disposable = ((ExecutorFactory) object2).scheduleDirect(timeoutObserver, 2L, TimeUnit.SECONDS);
          DisposableHelper.replace(timeoutObserver.B, disposable);
          ((SingleValueSource) object).j(timeoutObserver);
          return;
        }
      case 5:
        {
          SingleValueSource[] sources = (SingleValueSource[]) object;
          int n = sources.length;
          // A lone source skips the coordinator and is subscribed through an ImageSavedCallback.
          if (n == 1) {
            sources[0].j(new ImageSavedCallback(observer, new DispatchAdapter(this, (byte) 24), (byte) 23, false));
          } else {
            SingleZipCoordinator coordinator = new SingleZipCoordinator(observer, n, (MapperFunction) object2);
            observer.c(coordinator);
            // Subscribing stops early once coordinator.g() is true. A null source is reported
            // through coordinator.a with its index, which ends the method.
            for (int i = 0; i < n && !coordinator.g(); i++) {
              SingleValueSource source = sources[i];
              if (source == null) {
                coordinator.a(new NullPointerException("One of the sources is null"), i);
                return;
              }
              source.j(coordinator.C[i]);
            }
          }
          break;
        }
      default:
        {
          EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
          SingleValueSource[] sources = new SingleValueSource[8];
          int n = 0;
          try {
            for (Object element : (List) object) {
              SingleValueSource source = (SingleValueSource) element;
              if (source != null) {
                if (n == sources.length) {
                  // Grows by a quarter when full: 8 becomes 10, then 12, then 15.
                  sources = Arrays.copyOf(sources, (n >> 2) + n);
                }
                sources[n++] = source;
                continue;
              }
              NullPointerException nullPointerException = new NullPointerException("One of the sources is null");
              // Every failure path calls c with the empty disposable before onError, so the
              // observer always gets c first.
              observer.c(emptyDisposable);
              observer.onError(nullPointerException);
              return;
            }
          } catch (Throwable throwable) {
            Exceptions.rethrowFatal(throwable);
            observer.c(emptyDisposable);
            observer.onError(throwable);
            return;
          }
          // An empty list fails with NoSuchElementException rather than completing.
          if (n == 0) {
            NoSuchElementException noSuchElementException = new NoSuchElementException();
            observer.c(emptyDisposable);
            observer.onError(noSuchElementException);
          } else if (n == 1) {
            sources[0].j(new ImageSavedCallback(observer, new DispatchingCallback(object2, (byte) 20), (byte) 23, false));
          } else {
            SingleZipCoordinator coordinator = new SingleZipCoordinator(observer, n, (MapperFunction) object2);
            observer.c(coordinator);
            int n2 = 0;
            while (n2 < n && !coordinator.g()) {
              sources[n2].j(coordinator.C[n2]);
              ++n2;
            }
          }
          break;
        }
    }
  }
}
