/*
 * The key a camera's bound use cases are kept under: the lifecycle owner that binds them and
 * the camera they use.
 */
package unnamed;

import java.util.Objects;

public final class OwnerKey {
    public final Object owner;
    public final String cameraId;

    public OwnerKey(Object owner, String cameraId) {
        this.owner = owner;
        this.cameraId = cameraId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof OwnerKey && ((OwnerKey) other).owner == owner && Objects.equals(((OwnerKey) other).cameraId, cameraId);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(owner) * 31 + Objects.hashCode(cameraId);
    }
}
