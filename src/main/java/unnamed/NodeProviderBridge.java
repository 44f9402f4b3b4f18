/*
 * The platform accessibility node provider over a TypedActionHandler (tag 3): node lookups, focus
 * searches and actions go to the handler, and the nodes it gives are unwrapped for the platform.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class NodeProviderBridge extends AccessibilityNodeProvider {
    public final TypedActionHandler handler;

    public NodeProviderBridge(TypedActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat node = handler.createChildHolder(virtualViewId);
        return node == null ? null : node.unwrap();
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        AccessibilityNodeInfoCompat node = handler.createAlternateHolder(focus);
        return node == null ? null : node.unwrap();
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return handler.handleAction(virtualViewId, action, arguments);
    }
}
