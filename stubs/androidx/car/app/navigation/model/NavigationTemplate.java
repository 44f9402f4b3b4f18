/*
 * Stand-in for androidx.car.app's NavigationTemplate (Android for Cars App Library), which no
 * registry serves here. The app only names the class, as the one template its car screens allow.
 */
package androidx.car.app.navigation.model;

public final class NavigationTemplate {
    private NavigationTemplate() {
    }
}
