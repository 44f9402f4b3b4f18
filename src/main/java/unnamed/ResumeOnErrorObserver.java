/*
 * Passes completion through, and turns the first error into a subscription to a fallback source
 * obtained from the mapper, so downstream sees that source's result instead. The AtomicReference
 * base holds the current upstream disposable.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResumeOnErrorObserver extends AtomicReference implements CompletionObserver, Disposable2 {
   public final CompletionObserver downstream;
   public final DispatchingCallback mapper;
   public boolean terminated;

   public ResumeOnErrorObserver(CompletionObserver downstream, DispatchingCallback dispatchingCallback) {
      this.downstream = downstream;
      this.mapper = dispatchingCallback;
   }

   @Override
   public final void onComplete() {
      this.downstream.onComplete();
   }

   @Override
   public final void onSubscribe(Disposable2 disposable) {
      DisposableUtils.replace(this, disposable);
   }

   @Override
   public final void dispose() {
      DisposableUtils.dispose(this);
   }

   @Override
   public final boolean isDisposed() {
      return DisposableUtils.isDisposed((Disposable2)this.get());
   }

   @Override
   public final void onError(Throwable throwable) {
      // terminated limits recovery to one error. Any later error, including one from the fallback,
      // goes straight downstream.
      if (!this.terminated) {
         this.terminated = true;

         CompletionSource source;
         try {
            source = (CompletionSource)this.mapper.applyMapping(throwable);
         } catch (Throwable mapperError) {
            AppUtils.throwIfFatal(mapperError);
            // If the mapper fails, its error is reported together with the original error in one
            // CombinedException.
            this.downstream.onError(new CombinedException(throwable, mapperError));
            return;
         }

         source.subscribe(this);
      } else {
         this.downstream.onError(throwable);
      }
   }
}
