/*
 * Supplies a two-valued item type from one of two sources, picked by the constructor used. Mode 0
 * reads the power manager's power-save flag. Mode 1 decides day or night from cached twilight
 * state, refreshing it from the last known location and sunrise/sunset times when it has expired.
 * createFilter supplies the broadcast actions that should trigger a re-read in each mode. Both
 * modes make the same call on the owner in setup.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.Calendar;

public final class PowerOrTwilightMonitor extends ComponentPresenter {
    /**
     * 0 for the power-save constructor, 1 for the twilight constructor; every switch sends
     * anything other than 0 to the twilight branch.
     */
    public final byte mode;
    /**
     * A PowerManager in mode 0 and a TwilightManager in mode 1, cast back in getItemType according
     * to mode.
     */
    public final Object source;
    public final ComponentHost owner;

    public PowerOrTwilightMonitor(ComponentHost owner, Context ctx) {
        super(owner);
        this.mode = 0;
        this.owner = owner;
        // The power service is taken from the application context, so the monitor does not keep
        // the passed context.
        this.source = (PowerManager) ctx.getApplicationContext().getSystemService("power");
    }

    @Override
    public final IntentFilter createFilter() {
        // Mode 0 listens for power-save changes. Twilight mode listens for clock, timezone and
        // minute-tick changes, since day or night depends only on time.
        byte mode = this.mode;
        IntentFilter intentFilter = new IntentFilter();
        switch (mode) {
            case 0 -> {
                intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
                return intentFilter;
            }
            default -> {
                intentFilter.addAction("android.intent.action.TIME_SET");
                intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
                intentFilter.addAction("android.intent.action.TIME_TICK");
                return intentFilter;
            }
        }
    }

    public PowerOrTwilightMonitor(ComponentHost owner, TwilightManager manager) {
        super(owner);
        this.mode = 1;
        this.owner = owner;
        this.source = manager;
    }

    @Override
    public final int getItemType() {
        boolean isNight;
        byte mode = this.mode;
        Object source = this.source;

        switch (mode) {
            case 0:
                PowerManager powerManager = (PowerManager) source;
                // 2 when power save is on, 1 otherwise; the twilight branch uses the same 2/1
                // coding for night/day.
                return powerManager.isPowerSaveMode() ? 2 : 1;
            default:
                TwilightManager manager = (TwilightManager) source;

                {
                    TwilightState twilightState = manager.twilightState;
                    LocationManager locationManager = manager.locationManager;
                    // Reuses the cached answer until its next-update time passes, avoiding
                    // location lookups on every call.
                    if (twilightState.nextUpdateMillis > System.currentTimeMillis()) {
                        isNight = twilightState.isNight;
                    } else {
                        Context context = manager.context;
                        final String coarseLocationPermission = "android.permission.ACCESS_COARSE_LOCATION";
                        final String fineLocationPermission = "android.permission.ACCESS_FINE_LOCATION";
                        int coarseLocationPermissionState = ContextCompat.checkSelfPermission(context, coarseLocationPermission);
                        Location coarseLocation = null;
                        // Each provider is read only when its permission is granted (result 0) and
                        // the provider is enabled. A failure is logged and leaves that location
                        // null.
                        if (coarseLocationPermissionState == 0) {
                            try {
                                if (locationManager.isProviderEnabled("network")) {
                                    coarseLocation = locationManager.getLastKnownLocation("network");
                                }
                            } catch (Exception e) {
                                Log.d("TwilightManager", "Failed to get last known location", e);
                            }
                        }
                        Location fineLocation = null;
                        if (ContextCompat.checkSelfPermission(context, fineLocationPermission) == 0) {
                            try {
                                if (locationManager.isProviderEnabled("gps")) {
                                    fineLocation = locationManager.getLastKnownLocation("gps");
                                }
                            } catch (Exception e) {
                                Log.d("TwilightManager", "Failed to get last known location", e);
                            }
                        }
                        Location location = null;
                        // When both fixes exist, the one with the later timestamp wins. Otherwise
                        // whichever is non-null is used.
                        if (fineLocation != null && coarseLocation != null) {
                            if (fineLocation.getTime() > coarseLocation.getTime()) {
                                location = fineLocation;
                            } else {
                                location = coarseLocation;
                            }
                        } else if (fineLocation != null) {
                            location = fineLocation;
                        } else {
                            location = coarseLocation;
                        }
                        isNight = false;
                        if (location != null) {
                            long currentTimeMillis = System.currentTimeMillis();
                            SunTimesCalculator instance = SunTimesCalculator.INSTANCE;
                            // The calculator is created lazily once and reused. Each calculate
                            // overwrites its fields, so values are copied out right after the call
                            // they belong to.
                            if (instance == null) {
                                instance = new SunTimesCalculator();
                                SunTimesCalculator.INSTANCE = instance;
                            }
                            // 86400000 ms is one day; the calculator is run for yesterday, today
                            // and tomorrow in turn.
                            long yesterday = currentTimeMillis - 86400000;
                            instance.calculate(location.getLatitude(), location.getLongitude(), yesterday);
                            instance.calculate(location.getLatitude(), location.getLongitude(), currentTimeMillis);
                            boolean isValid = instance.isValid;
                            long sunset = instance.sunsetMillis;
                            long sunrise = instance.sunriseMillis;
                            instance.calculate(location.getLatitude(), location.getLongitude(), currentTimeMillis + 86400000);
                            long nextSunrise = instance.sunriseMillis;
                            // -1 marks a missing sunrise or sunset, in which case the next refresh
                            // is 12 hours (43200000 ms) away.
                            if (sunset == -1 || sunrise == -1) {
                                currentTimeMillis += 43200000;
                            } else {
                                // Otherwise the refresh is set to one minute after the next
                                // event. For example, now past today's sunset: tomorrow's sunrise
                                // + 60000. Past sunrise but not sunset: sunset + 60000. Neither:
                                // sunrise + 60000.
                                if (currentTimeMillis > sunset) {
                                    currentTimeMillis = nextSunrise;
                                } else if (currentTimeMillis > sunrise) {
                                    currentTimeMillis = sunset;
                                } else {
                                    currentTimeMillis = sunrise;
                                }
                                currentTimeMillis += 60000;
                            }
                            // The night flag is taken from the calculator's isValid after today's
                            // run and cached together with the refresh time.
                            isNight = isValid;
                            twilightState.isNight = isNight;
                            twilightState.nextUpdateMillis = currentTimeMillis;
                        } else {
                            Log.i("TwilightManager", "Could not get last known location. This is probably because the app does not have any location permissions. Falling back to hardcoded sunrise/sunset values.");
                            // This fallback treats hours before 6 or from 22 on as night. It does
                            // not update the cache, so every call without a location repeats this.
                            int hour = Calendar.getInstance().get(11);
                            isNight = hour < 6 || hour >= 22;
                        }
                    }
                    return isNight ? 2 : 1;
                }
        }
    }

    @Override
    public final void setup() {
        // Both branches make the same call, so setup behaves the same in either mode.
        byte index = this.mode;
        ComponentHost occurrence = this.owner;
        switch (index) {
            case 0 -> {
                occurrence.m(true, true);
            }
            default -> {
                occurrence.m(true, true);
            }
        }
    }
}
