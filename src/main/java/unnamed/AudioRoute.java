/*
 * One audio output of a call: its type and, for a bluetooth device, its name. Two routes are equal
 * when type and name are.
 */
package unnamed;

import java.util.Objects;

public final class AudioRoute {
    public final AudioRouteType type;
    public final String name;

    public AudioRoute(AudioRouteType type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AudioRoute)) {
            return false;
        }
        AudioRoute other = (AudioRoute) o;
        return type == other.type && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, name);
    }

    @Override
    public String toString() {
        return name == null ? type.name() : type.name() + "(" + name + ")";
    }
}
