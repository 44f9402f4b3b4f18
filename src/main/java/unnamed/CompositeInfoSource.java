/*
 * A message-info source made of others, asked in the order of sources.
 */
package unnamed;

public final class CompositeInfoSource implements MessageInfoSource {
    public MessageInfoSource[] sources;
}
