/*
 * Runs one of many small deferred actions against a single target object, with the action chosen
 * by the byte kind given at construction. Each run() branch casts target to the type that branch
 * expects, so the kind and the target must be paired correctly or run() throws ClassCastException.
 * Kind 4 is the worker of a serial executor: drainQueue() takes queued tasks one at a time, using
 * the executor's queue as the lock for its state and run count. The other branches each make one
 * call or a short sequence on a view, menu, connection, wake lock or RPC request.
 */
package unnamed;

import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SearchBarAccess;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagerAccess;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.textfield.TextInputLayout;


import java.io.IOException;
import java.util.Objects;

public final class TaskRunnable3 implements Runnable {
    /**
     * Chooses the branch in run(); values 17 and up all fall to the RPC timeout branch.
     */
    public final byte kind;
    public final Object target;

    /**
     * General form: the caller must pass a target whose type matches what run() casts to for this
     * kind.
     */
    public TaskRunnable3(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public TaskRunnable3(View source, View view) {
        this.kind = 9;
        this.target = view;
    }

    /**
     * The null check happens here, at construction, not later when run() is called.
     */
    public TaskRunnable3(ConnectionAttempt attempt) {
        this.kind = 14;
        Objects.requireNonNull(attempt);
        this.target = attempt;
    }

    public TaskRunnable3(TaskSource source, Object payload) {
        this.kind = 15;
        Objects.requireNonNull(source);
        this.target = payload;
    }

    /**
     * Only one worker drains at a time: the first pass under the lock returns at once if state is
     * already 4, and otherwise claims the worker role by setting 4 and bumping runCount. Each loop
     * polls one task under the lock. An empty queue sets state back to 1 in the same locked block,
     * so a thread that enqueues afterwards sees an idle executor. The lock is not held while a
     * task runs, so other threads can enqueue meanwhile.
     */
    public final void drainQueue() {
        boolean started = false;
        boolean interrupted = false;
        try {
            while(true) {
                Runnable runnable;
                SequentialExecutor executor = (SequentialExecutor)this.target;
                synchronized(executor.queue) {
                    // state 4 marks a running worker, 1 an idle one
                    if(!started) {
                        if(executor.state == 4) {
                            return;
                        }
                        executor.runCount += 1L;
                        executor.state = 4;
                        started = true;
                    }
                    runnable = executor.queue.poll();
                    if(runnable == null) {
                        executor.state = 1;
                        return;
                    }
                }
                // Clears the interrupt flag before each task so one task's interrupt does not
                // reach the next; the flags are ORed together and restored in the finally block.
                interrupted |= Thread.interrupted();
                try {
                    runnable.run();
                }
                catch(RuntimeException runtimeException) {
                    ErrorLogger.error("SequentialExecutor", "Exception while executing runnable " + runnable, runtimeException);
                }
            }
        }
        finally {
            if(interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                ((DeferredUpdate)this.target).apply();
                return;
            }
            case 1: {
                ProgressOverlay overlay = (ProgressOverlay)this.target;
                // Adds at most one spinner, since it requires progressBar to be null, and only
                // while loading with a container present and progress enabled.
                if(overlay.loading && overlay.container != null && overlay.progressEnabled && overlay.progressBar == null) {
                    overlay.progressBar = new ProgressBar(overlay.container.getContext(), null, android.R.attr.progressBarStyleLarge);
                    // -2 is WRAP_CONTENT and 0x11 centers the spinner both ways.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                    layoutParams.gravity = 0x11;
                    overlay.container.addView(overlay.progressBar, layoutParams);
                }
                return;
            }
            case 2: {
                PendingNotification notification = (PendingNotification)this.target;
                notification.dispatcher.dispatch(notification);
                return;
            }
            case 3: {
                // The target is the search text's keyboard-dismiss listener (the text keeps it private).
                // Each link in the chain from it to the fragment is null-checked, and the branch
                // does nothing if any link is missing.
                KeyboardDismissListener listener = (KeyboardDismissListener)this.target;
                if(listener != null) {
                    SearchBarCallback callback = (SearchBarCallback)SearchBarAccess.getSearchBarListener((SearchBar)((DispatchAdapter)listener).searchBar);
                    if(callback != null) {
                        SearchResultsFragment fragment = ((SearchFragmentCallback)callback).fragment;
                        // Bit 2 is set before updateFocus() so that the focus update sees the new
                        // status.
                        fragment.status |= 2;
                        fragment.updateFocus();
                    }
                }
                return;
            }
            case 4: {
                try {
                    this.drainQueue();
                }
                catch(Error error) {
                    synchronized(((SequentialExecutor)this.target).queue) {
                        ((SequentialExecutor)this.target).state = 1;
                    }
                    throw error;
                }
                return;
            }
            case 5: {
                ((StaggeredGridLayoutManager)this.target).invalidateSpanAssignments();
                return;
            }
            case 6: {
                // performClick() clicks the end icon, then jumpDrawablesToCurrentState() finishes
                // its pressed-state drawable animation at once.
                View endIconView = ((TextInputLayout)this.target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                endIconView.performClick();
                endIconView.jumpDrawablesToCurrentState();
                return;
            }
            case 7: {
                ((Toolbar)this.target).showOverflowMenu();
                return;
            }
            case 8: {
                // Rebuilds the toolbar menu from the window callback. Item updates are paused for
                // the whole rebuild when the menu supports it. If the callback declines either to
                // create or to prepare the panel, the menu is cleared and left empty. The finally
                // block resumes updates even if a callback throws.
                ToolbarMenuHost host = (ToolbarMenuHost)this.target;
                Window.Callback callback = host.windowCallback;
                Menu menu = host.getMenu();
                MenuBuilder dispatchingMenu;
                if(menu instanceof MenuBuilder) {
                    dispatchingMenu = (MenuBuilder)menu;
                }
                else {
                    dispatchingMenu = null;
                }
                if(dispatchingMenu != null) {
                    dispatchingMenu.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    if(!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                }
                finally {
                    if(dispatchingMenu != null) {
                        dispatchingMenu.startDispatchingItemsChanged();
                    }
                }
                return;
            }
            case 9: {
                ((View)this.target).requestLayout();
                return;
            }
            case 10: {
                ((AnimatedView)this.target).setState(0);
                return;
            }
            case 11: {
                ViewPager pager = (ViewPager)this.target;
                // 0 is the idle scroll state; it is set before q() is called.
                ViewPagerAccess.setScrollState(pager, 0);
                ViewPagerAccess.populate(pager);
                return;
            }
            case 12: {
                ((ClientConnection)this.target).refresh();
                return;
            }
            case 13: {
                com.google.android.gms.common.internal.a client = ((ClientConnection)((ConnectionTask)this.target).connection).client;
                // The disconnect message starts with the client's runtime class name.
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            case 14: {
                // A fresh result with code 4 and no resolution or message is passed to the
                // attempt's failure listener.
                ConnectionResult connectionResult = new ConnectionResult(4, null, null);
                ((ConnectionAttempt)this.target).listener.onConnectionFailed(connectionResult);
                return;
            }
            case 15: {
                throw null;
            }
            case 16: {
                // Under the wake lock's own monitor: if the lock is still held, everything is
                // released. If it is held even after that, heldCount is forced to 1 so that one
                // more release drops it.
                WakeLockHolder wakeLock = (WakeLockHolder)this.target;
                synchronized(wakeLock.lock) {
                    if(wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag) + " ** IS FORCE-RELEASED ON TIMEOUT **");
                        wakeLock.releaseAll();
                        if(wakeLock.isHeld()) {
                            wakeLock.heldCount = 1;
                            wakeLock.releaseOne();
                        }
                    }
                }
                return;
            }
            default: {
                // Any kind other than 0 to 16 lands here; the warning is logged only when fail()
                // reports true for the timeout.
                IOException timeout = new IOException("TIMEOUT");
                if(((RpcRequest)this.target).fail(timeout)) {
                    Log.w("Rpc", "No response");
                }
                return;
            }
        }
    }
}
