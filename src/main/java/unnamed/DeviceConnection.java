/*
 * Value record for one device connection: the account, ids, device, status, peer, an optional
 * remote address, its channels and the connection time. equals, hashCode and toString use all
 * eight fields, so equal instances always hash equally. The channel list is stored as given.
 */
package unnamed;

import java.util.ArrayList;

public final class DeviceConnection {
    public final String accountId;
    public final String id;
    public final String device;
    public final DeviceStatus status;
    public final String peer;
    /**
     * This is the only field that may be null. equals compares it with Logger2.areEqual and
     * hashCode maps null to 0. The other String fields are dereferenced directly and must be
     * non-null.
     */
    public final String remoteAddress;
    /**
     * The list is held by reference, so later changes to it change equals and hashCode.
     */
    public final ArrayList channels;
    public final long connectionTime;

    public DeviceConnection(String accountId, String id, String device, DeviceStatus status, String peer, String remoteAddress, ArrayList channels, long connectionTime) {
        this.accountId = accountId;
        this.id = id;
        this.device = device;
        this.status = status;
        this.peer = peer;
        this.remoteAddress = remoteAddress;
        this.channels = channels;
        this.connectionTime = connectionTime;
    }

    @Override
    public final boolean equals(Object various) {
        // Identity short-cut: an instance always equals itself, even before any field is checked.
        if (this != various) {
            DeviceConnection conn;
            if (various instanceof DeviceConnection) {
                conn = (DeviceConnection)various;
                // status is compared by reference and connectionTime numerically; every other
                // field must also match.
                if (this.accountId.equals(conn.accountId) && this.id.equals(conn.id) && this.device.equals(conn.device) && this.status == conn.status && this.peer.equals(conn.peer) && Logger2.areEqual(this.remoteAddress, conn.remoteAddress) && this.channels.equals(conn.channels) && this.connectionTime == conn.connectionTime) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is built with multiplier 31 in the order accountId, id, device, status, peer,
        // remoteAddress, channels, connectionTime. This order differs from declaration order but
        // covers exactly the fields equals checks.
        int hash = LogUtils.mixHash(LogUtils.mixHash(this.accountId.hashCode() * 31, 31, this.id), 31, this.device);
        hash = LogUtils.mixHash((this.status.hashCode() + hash) * 31, 31, this.peer);
        String address = this.remoteAddress;
        int addressHash = 0;
        if (address != null) {
            addressHash = address.hashCode();
        }

        hash = (hash + addressHash) * 31;
        // Long.hashCode folds the upper and lower 32 bits of the time into one int.
        return Long.hashCode(this.connectionTime) + (this.channels.hashCode() + hash) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = LogUtils.concatToBuilder("DeviceConnection(accountId=", this.accountId, ", id=", this.id, ", device=");
        builder.append(this.device);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", peer=");
        builder.append(this.peer);
        builder.append(", remoteAddress=");
        builder.append(this.remoteAddress);
        builder.append(", channels=");
        builder.append(this.channels);
        builder.append(", connectionTime=");
        builder.append(this.connectionTime);
        builder.append(")");
        return builder.toString();
    }
}
