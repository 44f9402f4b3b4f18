/*
 * A builder that holds an immutable default message and a mutable working instance created from
 * it. buildPartial freezes the working instance in place and returns it. clone asks the default
 * instance for a fresh builder and gives it that frozen instance.
 */
package unnamed;

public class MessageBuilder implements Cloneable {
	public final ProtoMessage defaultInstance;
	public ProtoMessage instance;

	public MessageBuilder(ProtoMessage defaultMessage) {
		this.defaultInstance = defaultMessage;
		// A mutable default is rejected because every builder derives its working instance from
		// it.
		if(defaultMessage.isMutable()) {
			ArgumentChecks.fail("Default instance must be immutable.");
			throw null;
		}
		this.instance = defaultMessage.newMutableInstance();
	}

	public final ProtoMessage buildPartial() {
		boolean mutable = this.instance.isMutable();
		ProtoMessage message = this.instance;
		// An instance that is already frozen is returned as is, so repeated calls skip the schema
		// work.
		if(!mutable) {
			return message;
		}
		message.getClass();
		SchemaRegistry schemaregistry = SchemaRegistry.instance;
		schemaregistry.getClass();
		schemaregistry.schemaFor(message.getClass()).makeImmutable(message);
		// Clears only the top bit; for example, 0x80000005 becomes 0x00000005.
		message.stateBits &= 0x7F_FF_FF_FF;
		return this.instance;
	}

	@Override
	public final Object clone() {
		MessageBuilder builder = (MessageBuilder) this.defaultInstance.dynamicMethod(5);
		builder.instance = this.buildPartial();
		return builder;
	}
}
