/*
 * Presenter holding the account service, conversation file cache and executor factory it receives,
 * plus a mutable config account; getClass calls make the constructor reject any null dependency
 * with NullPointerException. createAccount makes the wizard's new account and follows its state
 * (ExportObserver) until it is set up.
 */
package unnamed;

public final class ConfigurablePresenter extends ComponentPresenter
{
	public static final String TAG = LogUtils.getTag(ConfigurablePresenter.class);
	public final AccountService repository;
	public final ConversationFileCache provider;
	public final ExecutorFactory scheduler;
	public DeviceAccount config;

	public ConfigurablePresenter(AccountService accountService, ConversationFileCache provider, ExecutorFactory executorFactory)
	{
		super((byte) 8);
		accountService.getClass();
		provider.getClass();
		executorFactory.getClass();
		this.repository = accountService;
		this.provider = provider;
		this.scheduler = executorFactory;
	}

	/**
	 * Makes a Jami account with the profile name and archive password ("" for none), from the archive
	 * at archivePath unless it is null, and registers username unless it is null.
	 */
	public void createAccount(String username, String password, String profileName, String archivePath)
	{
		java.util.HashMap<String, String> details = new java.util.HashMap<>();
		details.put("Account.type", "RING");
		if (archivePath == null || !profileName.isEmpty())
		{
			details.put("Account.alias", profileName);
			details.put("Account.displayName", profileName);
		}
		details.put("Archive.password", password);
		if (archivePath != null)
		{
			details.put("Archive.path", archivePath);
		}
		String accountId = repository.addAccount(details);
		if (username != null)
		{
			net.valdedor.daemon.JamiService.registerName(accountId, username, "", password);
		}
		ExportObserver observer = new ExportObserver(this);
		((CompositeDisposable) primary).add(observer);
		repository.observeAccount(accountId).observeOn(scheduler).onResult(observer);
	}
}
