/*
 * Someone taking part in a conversation notification: name, icon, uri, key, and whether they are
 * a bot or important. toPerson gives the androidx Person the notification carries.
 */
package unnamed;

import androidx.core.app.Person;
import androidx.core.graphics.drawable.IconCompat;

public final class ChatPerson {
    public CharSequence name;
    public IconCompat icon;
    public String uri;
    public String key;
    public boolean isBot;
    public boolean isImportant;

    public Person toPerson() {
        return new Person.Builder()
                .setName(name)
                .setIcon(icon)
                .setUri(uri)
                .setKey(key)
                .setBot(isBot)
                .setImportant(isImportant)
                .build();
    }
}
