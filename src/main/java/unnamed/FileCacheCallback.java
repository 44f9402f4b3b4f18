/*
 * Handles the cache-file step of sending a file: apply_2 wraps the created File in a DispatchTask3
 * for the sender and returns it inside a wi0, and accept logs a failure and shows the sender an
 * INVALID_FILE error.
 */
package unnamed;

import android.util.Log;

import java.io.File;

public final class FileCacheCallback implements MapperFunction, wm0 {
  public final ConversationFileSender sender;

  public FileCacheCallback(ConversationFileSender sender) {
    this.sender = sender;
  }

  @Override
  public final void accept(Object obj) {
    Log.e("wm4", "startFileSend: unable to create cache file", (Throwable) obj);
    this.sender.showError(ErrorType.INVALID_FILE);
  }

  @Override
  public final Object apply_2(Object obj) {
    File file = (File) obj;
    DispatchTask3 task = new DispatchTask3(sender, file, (byte) 29);
    return new ErrorObservable(task, (byte) 1);
  }
}
