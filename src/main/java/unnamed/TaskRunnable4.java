/*
 * A single Runnable whose work depends on its type byte, and the meaning of target, payload and
 * extra changes with it. Type 0 schedules extra through the wrapper and stores the result into
 * payload's holder. Type 1 steps an app-bar fling, re-posting itself each frame until the scroller
 * finishes. Type 2 runs a callable and posts its result to a handler. Any other type handles a
 * cloud message and counts down a latch once the send completes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.material.appbar.AppBarLayout;

import java.util.concurrent.CountDownLatch;

public final class TaskRunnable4 implements Runnable {
    public final byte type;
    public Object target, payload, extra;

    /**
     * Sets type 3, which only the default branch handles: payload is the context, extra is the
     * message and target is the latch.
     */
    public TaskRunnable4(Context context, CloudMessage token, CountDownLatch latch) {
        type = 3;
        this.payload = context;
        this.extra = token;
        this.target = latch;
    }

    public TaskRunnable4(Object a, Object b, Object c, byte type) {
        this.type = type;
        this.target = a;
        this.payload = b;
        this.extra = c;
    }

    /**
     * Sets type 2 but leaves every field null, so payload, extra and target must be assigned
     * before run.
     */
    public TaskRunnable4() {
        type = 2;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                DisposableHelper.replace((ExecutorHolder2) payload, ((ExecutorFactory) target).schedule((Runnable) extra));
                break;
            case 1: {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) payload;
                ScrollBehaviorState scroller = (ScrollBehaviorState) target;
                View child = (View) extra;
                // With no child view, or no scroller, the step does nothing and nothing is
                // re-posted.
                if (child != null) {
                    OverScroller overScroller = scroller.overScroller;
                    if (overScroller != null) {
                        // While the scroller is still running, each frame scrolls to the current Y
                        // and posts this runnable again. When it stops, the final step runs once
                        // and no further post is made.
                        if (overScroller.computeScrollOffset()) {
                            scroller.scrollTo(coordinatorLayout, child, scroller.overScroller.getCurrY());
                            child.postOnAnimation(this);
                        } else {
                            AppBarLayout.BaseBehavior behavior = (AppBarLayout.BaseBehavior) scroller;
                            AppBarLayout appBarLayout = (AppBarLayout) child;
                            behavior.F(coordinatorLayout, appBarLayout);
                            if (appBarLayout.h0) {
                                appBarLayout.f(appBarLayout.g(AppBarLayout.BaseBehavior.C(coordinatorLayout)));
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                Object result = null;
                try {
                    result = ((java.util.concurrent.Callable) payload).call();
                } catch (Exception e) {
                    // A failed call is delivered as a null result.
                }
                // The result goes to the handler's thread inside a MainThreadPost, so the
                // callable's result, or null on failure, reaches the source there.
                Consumer3 source = (Consumer3) extra;
                ((Handler) target).post(new MainThreadPost(source, result, (byte) 11, false));
                break;
            }
            default:
                com.google.android.gms.tasks.Task messageTask;
                CloudMessage token = (CloudMessage) extra;
                Intent intent = token.getIntent();
                String messageId = intent.getStringExtra("google.message_id");
                // The id comes from "google.message_id" and falls back to "message_id". When both
                // are missing or empty, a task already completed with null is used and nothing is
                // sent.
                if (TextUtils.isEmpty(messageId == null ? intent.getStringExtra("message_id") : messageId)) {
                    messageTask = com.google.android.gms.tasks.Tasks.forResult(null);
                } else {
                    Bundle bundle = new Bundle();
                    String googleMessageId = token.getIntent().getStringExtra("google.message_id");
                    bundle.putString("google.message_id",
                            googleMessageId == null ? token.getIntent().getStringExtra("message_id") : googleMessageId);
                    Integer productId = null;
                    // The product id is added only when that extra is present, so a missing extra
                    // is never sent as 0.
                    if (token.getIntent().hasExtra("google.product_id")) {
                        productId = token.getIntent().getIntExtra("google.product_id", 0);
                    }
                    if (productId != null) {
                        bundle.putInt("google.product_id", productId);
                    }
                    Context context = (Context) payload;
                    bundle.putBoolean("supports_message_handled", true);
                    MessagingStore store = MessagingStore.getInstance(context);
                    int requestId;
                    // The counter is read and incremented under the store's lock, so concurrent
                    // sends get distinct ids; if nextRequestId is 5, this request uses 5 and the
                    // next one gets 6.
                    synchronized (store) {
                        requestId = store.nextRequestId++;
                    }
                    messageTask = store.send(new MessageRequest(requestId, 2, bundle, (byte) 0));
                }
                CountDownLatch countDownLatch = (CountDownLatch) target;
                // The latch is counted down when the task completes, on
                // DefaultDispatcher.EXECUTOR, whether a message was sent or the task was already
                // completed.
                messageTask.addOnCompleteListener(DefaultDispatcher.INSTANCE, new LatchCountDown(countDownLatch, (byte) 13));
                break;
        }
    }
}
