/*
 * Adapts a Transformer into a two-argument consumer of String key/value pairs. Each pair is
 * applied as a standard output property when the mode byte is 0; any other mode skips a property
 * the Transformer rejects.
 */
package unnamed;

import java.util.function.BiConsumer;

import javax.xml.transform.Transformer;

public final class OutputPropertyConsumer implements BiConsumer
{
    public final byte modeFlag;
    public final Transformer target;
    
    public OutputPropertyConsumer(final Transformer target, final byte modeFlag) {
        this.modeFlag = modeFlag;
        this.target = target;
    }
    
    @Override
    public final void accept(final Object o, final Object o2) {
        final byte modeFlag = this.modeFlag;
        final Transformer target = this.target;
        // Both arguments are cast to String, so a non-String key or value throws
        // ClassCastException.
        final String key = (String)o;
        final String value = (String)o2;
        switch (modeFlag) {
            case 0: {
                target.setOutputProperty(key, value);
                return;
            }
            // Any nonzero modeFlag takes this branch.
            default: {
                try {
                    target.setOutputProperty(key, value);
                } catch (IllegalArgumentException e) {
                    // ignore invalid output properties
                }
                return;
            }
        }
    }
}
