/*
 * Handles several kinds of callbacks for one ExportPresenter: window insets, activity or picker
 * results, fragment results, menu clicks and posted runnables. Every handler reads or calls back
 * on the same fragment. kind chooses the branch only in onActivityResult() and run();
 * onApplyWindowInsets, onFragmentResult and onMenuItemClick behave alike for every kind. Background
 * work is not run here but wrapped in a CompletableOperator
 * and registered through addSubscription.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentResultListener;

import cx.ring.R;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.util.List;

public final class ConversationCallbacks implements OnApplyWindowInsetsListener, PopupMenu.OnMenuItemClickListener, ActivityResultCallback, Runnable, FragmentResultListener {
  public final byte kind;
  public final ExportPresenter fragment;

  public ConversationCallbacks(ExportPresenter fragment, byte kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
    String tag = ExportPresenter.TAG;
    ExportPresenter this_ = this.fragment;
    // getClass() throws NullPointerException on a null view, so this line acts as a null check.
    v.getClass();
    // The newest insets are always stored, but applied at once only while insetsLock is 0;
    // otherwise they wait in lastInsets.
    this_.lastInsets = insets;
    if (this_.insetsLock == 0) {
      this_.applyInsets(insets);
    }
    return WindowInsetsCompat.CONSUMED;
  }

  @Override
  public final void onActivityResult(Object result) {
    ExportPresenter exportPresenter = fragment;
    switch (kind) {
      case 3:
        // Kind 3 receives picked Uris, and each starts its own loading task with an
        // ErrorToastConsumer, so an empty list starts none.
        List<Uri> uris = (List<Uri>) result;
        String tag = ExportPresenter.TAG;
        for (Uri uri : uris) {
          String fileTag = FileUtils.TAG;
          PriorityRunner single =
              FileUtils.loadUri(exportPresenter.requireContext(), uri).observeOn(UiSchedulers.mainThread());
          ErrorToastConsumer onErrorConsumer =
              new ErrorToastConsumer(exportPresenter, (byte) 3);
          exportPresenter.addSubscription(new CompletableOperator(single, onErrorConsumer, (byte) 6));
        }
        break;
      default:
        ActivityResult activityResult = (ActivityResult) result;
        String resultTag = ExportPresenter.TAG;
        // Continues only when the result code is -1 (RESULT_OK) and the returned intent carries extras.
        if (activityResult.getResultCode() == -1) {
          Intent intent = activityResult.getData();
          if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
              String result2 = extras.getString("exit_reason");
              // Only the six listed exit reasons reach onConversationChanged; a missing or other
              // reason ends the callback without action.
              if ((result2 == null) || (!result2.equals("CONTACT_ADDED") && !result2.equals("CONTACT_DELETED")
                      && !result2.equals("CONTACT_BLOCKED")
                      && !result2.equals("CONTACT_UNBLOCKED")
                      && !result2.equals("CONVERSATION_LEFT")
                      && !result2.equals("INVITATION_ACCEPTED"))) {
                break;
              }
              exportPresenter.onConversationChanged();
            }
          }
        }
        break;
    }
  }

  @Override
  public final void onFragmentResult(String key, Bundle result) {
    String tag = ExportPresenter.TAG;
    String path = result.getString("audioFilePath");
    if (path != null) {
      File file = new File(path);
      // A missing or zero-length recording is ignored; only a file with content is passed on
      // (as a one-value source) to processFile.
      if (file.exists() && file.length() > 0) {
        final CallableSingle observable =
            ImageLoader.just(file);
        ExportPresenter exportPresenter = fragment;
        final ErrorToastConsumer consumer =
            new ErrorToastConsumer(exportPresenter, (byte) 3);
        exportPresenter.addSubscription(new CompletableOperator(observable, consumer, (byte) 6));
      }
    }
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    String tag = ExportPresenter.TAG;
    item.getClass();
    int itemId = item.getItemId();
    ExportPresenter exportPresenter = fragment;
    if (itemId == R.id.conv_send_audio) {
      exportPresenter.launchAttachment();
    } else if (itemId == R.id.conv_send_file) {
      // Opens the system chooser for any openable content with multiple selection allowed,
      // reporting back under request code 1000.
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.addCategory(Intent.CATEGORY_OPENABLE);
      intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
      intent.setType("*/*");
      exportPresenter.startActivityForResult(intent, 1000, null);
    } else if (itemId == R.id.conv_send_media) {
      ActivityResultLauncher<PickVisualMediaRequest> mediaLauncher = exportPresenter.mediaPickerLauncher;
      PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
          .setMediaType(ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE).build();
      mediaLauncher.launch(request, null);
    } else if (itemId == R.id.conv_share_location) {
      final Navigator2 navigator =
          exportPresenter.getPresenter();
      CompositeDisposable compositeDisposable = (CompositeDisposable) navigator.primary;
      io.reactivex.Observable<ConversationModel> updates = navigator.updates;
      PresenterConsumer presenterConsumer =
          new PresenterConsumer(navigator, (byte) 5);
      ConsumerSingleObserver<ConversationModel> observer = new ConsumerSingleObserver<>(presenterConsumer, Functions.ON_ERROR_MISSING);
      // Subscribe directly; unexpected failures are wrapped in a NullPointerException.
      try {
        updates.firstOrError().subscribe(observer);
      } catch (NullPointerException e) {
        throw e;
      } catch (Throwable e2) {
        RxJavaPlugins.onError(e2);
        NullPointerException nullPointerException =
            new NullPointerException("subscribeActual failed");
        nullPointerException.initCause(e2);
        throw nullPointerException;
      }
      // The observer joins the navigator's disposables only after subscribing without an
      // exception.
      compositeDisposable.add(observer);
    } else {
      if (itemId == R.id.conversation_action_export) {
        ConversationPath info = BaseSetup.getConversationPath(exportPresenter.getArguments());
        if (info != null) {
          String str = ConversationExporter.TAG;
          ConversationExporter.export(
              exportPresenter.requireContext(),
              info,
              exportPresenter.getPresenter().exportOptions,
              exportPresenter.shareListener);
          // After exporting, returns at once; when Q yields no ConversationInfo nothing is
          // exported.
          return false;
        }
      }
      if (itemId == R.id.conversation_action_details) {
        final Navigator2 navigator =
            exportPresenter.getPresenter();
        final ConversationView page = (ConversationView) navigator.getView();
        // Details are shown only while the navigator still returns a view.
        if (page != null) {
          final ConversationModel conversationModel = navigator.conversation;
          conversationModel.getClass();
          final String str = conversationModel.uri.getUri();
          DeviceAccount contactAccount = navigator.account;
          contactAccount.getClass();
          page.showDetails(str, contactAccount.accountId);
        }
      }
    }
    // Every branch reports false for the click.
    return false;
  }

  @Override
  public final void run() {
    Object obj = this.fragment;
    switch (this.kind) {
      case 2:
        String result2 = ExportPresenter.TAG;
        VoiceRecorderBinding voiceRecorderView =
            ((ExportPresenter) obj).recorderBinding;
        if (voiceRecorderView != null) {
          View root = voiceRecorderView.root;
          // Visibility 0 is View.VISIBLE: recorderView is shown while root is set to GONE.
          voiceRecorderView.recorderView.setVisibility(0);
          root.setVisibility(View.GONE);
        }
        break;
      default:
        String result3 = ExportPresenter.TAG;
        // Duration 0 is Toast.LENGTH_SHORT; every kind other than 2 shows this toast.
        Toast.makeText(((ExportPresenter) obj).getContext(), R.string.file_saved, 0).show();
        break;
    }
  }
}
