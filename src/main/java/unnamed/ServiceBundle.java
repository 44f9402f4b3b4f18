/*
 * The parts one service is made of, as MultiDispatcher's get builds it from the seven slots of a
 * ContainerHolder: four services, two components and the work scheduler.
 */
package unnamed;

public final class ServiceBundle {
    public final ServiceSource first;
    public final ServiceSource second;
    public final ServiceSource third;
    public final ServiceSource fourth;
    public final ComponentSource fifth;
    public final ComponentSource sixth;
    public final DeviceDetailsMapper scheduler;

    public ServiceBundle(ServiceSource first, ServiceSource second, ServiceSource third, ServiceSource fourth,
                         ComponentSource fifth, ComponentSource sixth, DeviceDetailsMapper scheduler) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.scheduler = scheduler;
    }
}
