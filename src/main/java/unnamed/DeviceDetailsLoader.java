/*
 * Loads device details from a repository through a DeviceDetailsMapper; a MultiActionHandler
 * whose target pairs the two builds a new one each time it is asked (get).
 */
package unnamed;

public final class DeviceDetailsLoader {
    public final DetailsRepository repository;
    public final DeviceDetailsMapper mapper;

    public DeviceDetailsLoader(DetailsRepository repository, DeviceDetailsMapper mapper) {
        this.repository = repository;
        this.mapper = mapper;
    }
}
