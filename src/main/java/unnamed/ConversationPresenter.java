/*
 * Presenter of one conversation screen: path names the conversation (account and conversation
 * address), null until the screen is given one; messages go through accountService and the
 * conversation facade.
 */
package unnamed;

public class ConversationPresenter extends Navigator2 {
    public ConversationPath path;

    /**
     * The conversation screen's presenter is a Navigator2: accountService, the conversation shown
     * (null until loaded) and the conversations of the accounts (conversationFacade, set by whoever
     * provides the presenter) come from there.
     */
    public ConversationPresenter(AccountService accountService) {
        super(accountService);
    }

    /** Ids of messages the screen is asked to show (scroll to), such as a quoted message. */
    public final io.reactivex.subjects.PublishSubject<String> messagesToShow = io.reactivex.subjects.PublishSubject.create();

    public void showMessage(String messageId) {
        messagesToShow.onNext(messageId);
    }

    /** Reacts to a message of the shown conversation with the given text (an emoji). */
    public void addReaction(net.valdedor.model.interaction.Interaction item, CharSequence text) {
        ConversationModel conversation = this.conversation;
        if (conversation == null) {
            return;
        }
        accountService.sendConversationMessage(2, conversation.uri, conversation.accountId, text.toString(), item.messageId);
    }

    /**
     * Opens the conversation that path names for the screen view (a ConversationView): its
     * account and conversation, published on updates. False when the account has no such
     * conversation.
     */
    public boolean init(ConversationPath path, ConversationView view) {
        this.path = path;
        setReference(view);
        account = accountService.getAccount(path.accountId);
        conversation = account != null ? account.getConversation(path.conversationUri) : null;
        if (conversation == null) {
            return false;
        }
        updates.onNext(conversation);
        return true;
    }

    /**
     * The conversation path names when its account doesn't hold it yet (TaggedHelper kind 20: a
     * contact's address is looked up, and someone new gets a conversation outside swarms), shown
     * from then on: published on updates, on the screen's thread. Fails when nothing resolves.
     */
    public io.reactivex.Single<ConversationModel> resolve() {
        return ((io.reactivex.Single<Tuple>) new TaggedHelper(this, path.conversationUri, (byte) 20).apply(account)).observeOn(scheduler).map(found -> {
            conversation = (ConversationModel) found.second;
            updates.onNext(conversation);
            return conversation;
        });
    }

    /**
     * The interactions the screen shows (all but the invalid ones: edits, reactions and merges),
     * oldest first, of the conversation shown (updates): now, then each time it changes or another
     * is shown, on the screen's thread.
     */
    public io.reactivex.Observable<java.util.List<net.valdedor.model.interaction.Interaction>> messages() {
        return updates.switchMap(opened -> opened.updates.startWith(new net.valdedor.model.interaction.Interaction()).map(changed -> opened)).observeOn(scheduler).map(conversation -> {
            java.util.ArrayList<net.valdedor.model.interaction.Interaction> shown = new java.util.ArrayList<>();
            synchronized (conversation) {
                for (net.valdedor.model.interaction.Interaction interaction : conversation.isSwarm() ? conversation.messageList : conversation.history.values()) {
                    if (interaction.getType() != InteractionType.INVALID) {
                        shown.add(interaction);
                    }
                }
            }
            return shown;
        });
    }

    /**
     * Sends body to the conversation, as an answer to the message replyTo when it is not null. The
     * first message to someone new (a conversation outside swarms of an account that is not SIP)
     * starts the conversation with them (ConversationManager.startConversation: they become a
     * contact and get its request), then goes into that conversation, shown from then on.
     */
    public io.reactivex.Completable sendMessage(String body, String replyTo) {
        ConversationModel conversation = this.conversation;
        DeviceAccount account = this.account;
        if (conversation.isSwarm() || account.isSip()) {
            return conversationFacade.sendTextMessage(conversation, conversation.uri, body, replyTo);
        }
        return conversationFacade.startConversation(account.accountId, conversation.uri, false)
                .andThen(account.conversationsSubject.map(list -> java.util.Optional.ofNullable(account.getConversation(conversation.uri)))
                        .filter(found -> found.isPresent() && found.get().isSwarm()).firstOrError())
                .observeOn(scheduler).flatMapCompletable(found -> {
                    this.conversation = found.get();
                    updates.onNext(this.conversation);
                    return conversationFacade.sendTextMessage(this.conversation, this.conversation.uri, body, replyTo);
                });
    }

    /** Changes the text of the user's message to body. */
    public void editMessage(net.valdedor.model.interaction.Interaction item, String body) {
        accountService.sendConversationMessage(1, conversation.uri, conversation.accountId, body, item.messageId);
    }

    /** Deletes the user's message (TaskDispatcher kind 1: an empty edition of it). */
    public void deleteMessage(net.valdedor.model.interaction.Interaction item) {
        new TaskDispatcher(1, this, ConversationPresenter.class, "deleteConversationItem",
                "deleteConversationItem(Lnet/valdedor/model/interaction/Interaction;)V", 0, (byte) 1).apply(item);
    }

    /** The preview of each link asked for, by address; fetched once. */
    public final java.util.HashMap<String, io.reactivex.Single<ShareData>> previews = new java.util.HashMap<>();

    /**
     * The preview of the first link in text (DaemonQueryTask), on the screen's thread: the page is
     * fetched with the platform's HTTP and read (ValueKind) for its title, description and image.
     * Empty when the text has no link or the page cannot be had.
     */
    public io.reactivex.Maybe<ShareData> linkPreview(String text) {
        String url = (String) new DaemonQueryTask(text, (byte) 2).call();
        if (url == null) {
            return io.reactivex.Maybe.empty();
        }
        io.reactivex.Single<ShareData> preview = previews.get(url);
        if (preview == null) {
            preview = io.reactivex.Single.fromCallable(() -> {
                java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try (java.io.InputStream in = connection.getInputStream()) {
                    return (ShareData) new ValueKind(url, (byte) 0).apply(org.jsoup.Jsoup.parse(in, null, url));
                } finally {
                    connection.disconnect();
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).cache();
            previews.put(url, preview);
        }
        return preview.toMaybe().onErrorComplete().observeOn(scheduler);
    }
}
