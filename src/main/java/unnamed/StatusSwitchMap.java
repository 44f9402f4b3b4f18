/*
 * Case numbers of the switch on DeviceStatus that picks a connection's tint, indexed by ordinal:
 * Connected is case 5, the status shown in the connected color; the others are cases 1 to 4.
 */
package unnamed;

public final class StatusSwitchMap {
    public static final int[] $SwitchMap$unnamed$DeviceStatus = new int[DeviceStatus.values().length];

    static {
        $SwitchMap$unnamed$DeviceStatus[DeviceStatus.TLS.ordinal()] = 1;
        $SwitchMap$unnamed$DeviceStatus[DeviceStatus.ICE.ordinal()] = 2;
        $SwitchMap$unnamed$DeviceStatus[DeviceStatus.Connecting.ordinal()] = 3;
        $SwitchMap$unnamed$DeviceStatus[DeviceStatus.Waiting.ordinal()] = 4;
        $SwitchMap$unnamed$DeviceStatus[DeviceStatus.Connected.ordinal()] = 5;
    }

    private StatusSwitchMap() {
    }
}
