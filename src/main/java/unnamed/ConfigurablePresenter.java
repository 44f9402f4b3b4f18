/*
 * Presenter holding the account service, conversation file cache and executor factory it receives,
 * plus a mutable config account; getClass calls make the constructor reject any null dependency
 * with NullPointerException.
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
}
