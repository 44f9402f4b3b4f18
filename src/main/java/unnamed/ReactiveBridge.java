/*
 * Runs a QrCodeTask for the barcode, icon size and version through a reactive chain and delivers
 * the result to the given ContactLoader. The subscription is kept in the shared defaultSettings
 * composite.
 */
package unnamed;

import java.util.Objects;

public abstract class ReactiveBridge {
    public static final CompositeDisposable defaultSettings = new CompositeDisposable((byte) 0);
    public static final ExecutorFactory computationScheduler = UiSchedulers.mainThread();

    public static void subscribeRange(String barcode, int iconSizePx, int version, ContactLoader collector) {
        Objects.requireNonNull(barcode);
        QrCodeObservable inner = new QrCodeObservable(new QrCodeTask(barcode, iconSizePx, version, (byte) 0));
        Scheduler2 scheduler = DeviceSchedulers.background;
        Objects.requireNonNull(scheduler, "scheduler is null");
        // The source is paired with the background scheduler before observeOn, so results reach
        // the subscriber on computationScheduler.
        SwitchingSubscriber shifted = new SwitchingSubscriber(inner, scheduler, (byte) 3).observeOn(computationScheduler);
        DisposableWrapper subscriber = new DisposableWrapper(new ContactLoaderAdapter(collector, (byte) 0),
                ErrorHandlers.ON_ERROR);
        shifted.subscribe(subscriber);
        // Every subscription started here joins one shared composite, so all of them can be
        // disposed together.
        defaultSettings.add(subscriber);
    }
}
