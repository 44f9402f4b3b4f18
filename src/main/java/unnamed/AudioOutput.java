/*
 * One audio route of a call: its output type, and for a Bluetooth route the device's name and
 * address (null for the fixed routes).
 */
package unnamed;

public final class AudioOutput {
    public final AudioOutputType type;
    public final String outputName;
    public final String outputId;

    public AudioOutput(AudioOutputType type, String outputName, String outputId) {
        this.type = type;
        this.outputName = outputName;
        this.outputId = outputId;
    }
}
