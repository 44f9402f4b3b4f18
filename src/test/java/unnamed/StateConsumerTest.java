/*
 * StateConsumer is built with a byte that picks its job. Kind 0 copies an AccountEvent's account
 * id and status into the ViewState in the holder's reference, and kind 1 turns an OperationResult
 * into a finished state with either a result or an error message. Each assertion reads the state
 * back from holder.ref after accept. Robolectric supplies the application that the holder is built
 * with.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StateConsumerTest {

    @Test
    public void importStateFollowsAccountEventsAndStepResults() {
        ImportViewModelHolder holder = new ImportViewModelHolder(RuntimeEnvironment.getApplication());
        // The test starts from a loading state so it can see kind 0 leave loading alone and kind 1
        // clear it.
        holder.ref.compareAndSet(holder.ref.get(), new ViewState(true, null, null, null, null));

        // Kind 0 keeps loading true while it records the id and status.
        new StateConsumer(holder, (byte) 0).accept(new AccountEvent("acc1", "REGISTERED"));
        ViewState state = (ViewState) holder.ref.get();
        assertEquals("acc1", state.accountId);
        assertEquals("REGISTERED", state.status);
        assertEquals(true, state.loading);

        Object archive = new Object();
        // An OK result stops loading, stores the payload as result, leaves no error message and
        // keeps the account id set earlier.
        new StateConsumer(holder, (byte) 1).accept(new OperationResult(OperationStatus.OK, archive));
        state = (ViewState) holder.ref.get();
        assertFalse(state.loading);
        assertSame(archive, state.result);
        assertNull(state.errorMessage);
        assertEquals("acc1", state.accountId);
    }

    @Test
    public void eachFailureStatusShowsItsMessage() {
        ImportViewModelHolder holder = new ImportViewModelHolder(RuntimeEnvironment.getApplication());
        StateConsumer consumer = new StateConsumer(holder, (byte) 1);
        // The messages are in the same order as failures, so index i pairs each status with its
        // text.
        String[] expected = {
                "Authentication failed. Check the password and try again.",
                "Network error. Check the connection and try again.",
                "The account archive could not be read.",
                "The account could not be imported."};
        OperationStatus[] failures = {OperationStatus.AUTH_ERROR, OperationStatus.NETWORK_ERROR,
                OperationStatus.FILE_ERROR, OperationStatus.UNKNOWN_ERROR};
        // One consumer is reused for all four statuses, and each accept replaces the state. A
        // failure sets result to ErrorHolder.DEFAULT instead of the null payload.
        for (int i = 0; i < failures.length; i++) {
            consumer.accept(new OperationResult(failures[i], null));
            ViewState state = (ViewState) holder.ref.get();
            assertEquals(expected[i], state.errorMessage);
            assertSame(ErrorHolder.DEFAULT, state.result);
        }
    }
}
