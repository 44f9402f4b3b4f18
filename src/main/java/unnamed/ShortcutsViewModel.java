/*
 * The home screen's ViewModel for its launcher shortcuts; HomeActivity gets it through its
 * ViewModelProvider (ShortcutSupplier). It publishes the current account's conversations as the
 * app's dynamic shortcuts, each named by ConversationPath.toKey (the shortcut id that the message
 * notifications give) and opening the home screen on that conversation (a VIEW of its uri).
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class ShortcutsViewModel extends ViewModel {
    /** What keeps the shortcuts in step with the conversations; stopped with the ViewModel. */
    public final CompositeDisposable disposables = new CompositeDisposable((byte) 0);

    /**
     * Follows the current account's conversations: the first maxCount of them become the dynamic
     * shortcuts, with avatars of iconSize pixels. Once per ViewModel.
     */
    public void publish(Context context, AccountService accountService, int maxCount, int iconSize) {
        if (disposables.size() > 0) {
            return;
        }
        Context app = context.getApplicationContext();
        disposables.add(accountService.accountSubject
                .switchMap(account -> (io.reactivex.Observable<Object>) account.conversationsSubject)
                .observeOn(AppSchedulers.mainThread())
                .subscribe(list -> {
                    List<ShortcutInfo> shortcuts = new ArrayList<>();
                    for (ConversationModel conversation : (List<ConversationModel>) list) {
                        if (shortcuts.size() >= maxCount) {
                            break;
                        }
                        shortcuts.add(shortcut(app, conversation, iconSize));
                    }
                    app.getSystemService(ShortcutManager.class).setDynamicShortcuts(shortcuts);
                }, RxDefaults.ERROR_CONSUMER));
    }

    /** The conversation's shortcut: its title, its avatar, its members as persons. */
    public static ShortcutInfo shortcut(Context context, ConversationModel conversation, int iconSize) {
        ConversationPath path = new ConversationPath(conversation.accountId, conversation.uri);
        String key = path.toKey();
        String title = NotificationSetupTask.getTitle(conversation, java.util.Collections.emptyList());
        AvatarDrawable avatar = new AvatarDrawable(context, null, title, conversation.uri.asString(), true, false);
        Intent intent = new Intent(Intent.ACTION_VIEW, path.toUri(), context, cx.ring.client.HomeActivity.class);
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, key)
                .setShortLabel(title.isEmpty() ? key : title)
                .setIcon(Icon.createWithAdaptiveBitmap(BitmapUtils.toBitmap(avatar, iconSize, iconSize / 5)))
                .setIntent(intent);
        ApiCompatHelper.setShortcutLocusId(builder, new android.content.LocusId(key));
        ApiCompatHelper.setShortcutLongLived(builder, true);
        List<android.app.Person> persons = new ArrayList<>();
        for (FilterState contact : (List<FilterState>) conversation.contactsSubject.getValue()) {
            if (!contact.isUser) {
                persons.add(new android.app.Person.Builder().setKey(contact.uri.getUri()).setName(contact.username).build());
            }
        }
        // A conversation with no one else yet has no persons (the platform refuses an empty list).
        if (!persons.isEmpty()) {
            ApiCompatHelper.setShortcutPersons(builder, persons.toArray(new android.app.Person[0]));
        }
        return builder.build();
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
