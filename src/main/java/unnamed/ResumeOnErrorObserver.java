/*
 * Passes completion through, and turns the first error into a subscription to a fallback source
 * obtained from the mapper, so downstream sees that source's result instead. The AtomicReference
 * base holds the current upstream disposable.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResumeOnErrorObserver extends AtomicReference implements SingleObserver, Disposable2 {
   public final SingleObserver downstream;
   public final ValueMapper mapper;
   public boolean terminated;

   public ResumeOnErrorObserver(SingleObserver downstream, ValueMapper dispatchingCallback) {
      this.downstream = downstream;
      this.mapper = dispatchingCallback;
   }

   @Override
   public final void onComplete() {
      this.downstream.onComplete();
   }

   @Override
   public final void onSubscribe(Disposable2 disposable) {
      DisposableHelper.replace(this, disposable);
   }

   @Override
   public final void dispose() {
      DisposableHelper.dispose(this);
   }

   @Override
   public final boolean isDisposed() {
      return DisposableHelper.isDisposed((Disposable2)this.get());
   }

   @Override
   public final void onError(Throwable throwable) {
      // terminated limits recovery to one error. Any later error, including one from the fallback,
      // goes straight downstream.
      if (!this.terminated) {
         this.terminated = true;

         CompletionSource source;
         try {
            source = (CompletionSource)this.mapper.apply(throwable);
         } catch (Throwable mapperError) {
            Exceptions.rethrowFatal(mapperError);
            // If the mapper fails, its error is reported together with the original error in one
            // CompositeException.
            this.downstream.onError(new io.reactivex.exceptions.CompositeException(throwable, mapperError));
            return;
         }

         source.subscribe(this);
      } else {
         this.downstream.onError(throwable);
      }
   }
}
