/*
 * Combines an abstract typeface factory, whose createFrom methods subclasses supply, with a
 * translation-Y accessor and a set of static helpers. The helpers close resources, check a
 * component dependency graph for duplicate providers and cycles, and find the Application behind a
 * context. Others set up notification delegation once, locate toolbar children, box primitive
 * classes and decide whether two chat interactions differ enough. createTypedLoader builds its
 * loaders on the shared sDefaultExecutor.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Property;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontsContractCompat;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.MaterialToolbar;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import net.valdedor.model.interaction.Interaction;

public abstract class AppUtils2 implements ViewFloatAccessor {
  public static final String TAG = LogUtils.getTag(AppUtils2.class);
  public static volatile Handler mainHandler;
  public static final EmptyConsumer sDefaultExecutor = new EmptyConsumer((byte) 22);
  public static final SwitchComparator sDefaultLock = new SwitchComparator((byte) 19);

  public abstract Typeface createFromFile(Context context, Resources resources, int i, String str);

  public abstract Typeface createFromFontInfo(Context context, FontsContractCompat.FontInfo[] fontInfos, int i);

  public Typeface createFromFontInfoWithFallback(Context context, List fontInfos, int style) {
    // The base version always throws, so any subclass that reaches this path must override it.
    throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
  }

  public abstract Typeface createFromResource(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry entry, Resources resources, int i);

  @Override
  public final Property getProperty() {
    return View.TRANSLATION_Y;
  }

  @Override
  public final float readAlternate(View view) {
    return view.getTranslationY();
  }

  /**
   * error is a failure already in flight: with none, a close failure propagates as is; with one, a
   * close failure is added to it as suppressed and is not rethrown here. Anything thrown,
   * checked or not, leaves through sneakyThrow without being wrapped.
   */
  public static final void closeWithSuppressed(Closeable closeable, Throwable error) {
    try {
      if (closeable == null) {
        return;
      }
      if (error == null) {
        closeable.close();
        return;
      }
      try {
        closeable.close();
      } catch (Throwable e) {
        kotlin.ExceptionsKt.addSuppressed(error, e);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public void setTitle(CharSequence charSequence) {
  }

  public void setListener(hr listener) {
  }

  public static void validateDependencyGraph(ArrayList dependencies) {
    // Keys pair a provided type with the component's set flag (isDirect), so set-style providers
    // and single providers of the same type are kept apart.
    HashMap componentsByInterfaceType = new HashMap(dependencies.size());
    Iterator it = dependencies.iterator();
    while (it.hasNext()) {
      ComponentDefinition component = (ComponentDefinition) it.next();
      ComponentNode node = new ComponentNode(component);
      Iterator it2 = component.interfaces.iterator();
      while (it2.hasNext()) {
        QualifiedKey providedType = (QualifiedKey) it2.next();
        boolean isSet = component.isDirect;
        ProviderKey key = new ProviderKey(providedType, isSet);
        if (!componentsByInterfaceType.containsKey(key)) {
          componentsByInterfaceType.put(key, new HashSet());
        }
        Set nodes = (Set) componentsByInterfaceType.get(key);
        // A second provider under a non-set key fails at once, while set keys accept any number of
        // providers.
        if (!nodes.isEmpty() && !isSet) {
          ThrowingCallbacks.throwIllegalArgumentWithParts("Multiple components provide ", providedType, ".");
          return;
        }
        nodes.add(node);
      }
    }
    Iterator it3 = componentsByInterfaceType.values().iterator();
    while (it3.hasNext()) {
      Iterator it4 = ((Set) it3.next()).iterator();
      while (it4.hasNext()) {
        ComponentNode node2 = (ComponentNode) it4.next();
        Iterator it5 = node2.component.dependencies.iterator();
        while (it5.hasNext()) {
          Dependency dependency = (Dependency) it5.next();
          // Only direct injections add an edge; type 2 selects the set-style key. Each edge is
          // stored twice, in the dependent's dependencies and in the provider's dependents.
          if (dependency.injection == 0) {
            Set providers = (Set) componentsByInterfaceType.get(new ProviderKey(dependency.interfaceKey, dependency.type == 2));
            if (providers != null) {
              Iterator it6 = providers.iterator();
              while (it6.hasNext()) {
                ComponentNode node3 = (ComponentNode) it6.next();
                node2.dependencies.add(node3);
                node3.dependents.add(node2);
              }
            }
          }
        }
      }
    }
    HashSet allNodes = new HashSet();
    Iterator it7 = componentsByInterfaceType.values().iterator();
    while (it7.hasNext()) {
      allNodes.addAll((Set) it7.next());
    }
    // Nodes with no dependents seed a Kahn-style pass: each processed node is removed from its
    // neighbours' dependents, and any neighbour left with none is queued.
    HashSet toProcess = new HashSet();
    Iterator it8 = allNodes.iterator();
    while (it8.hasNext()) {
      ComponentNode node4 = (ComponentNode) it8.next();
      if (node4.dependents.isEmpty()) {
        toProcess.add(node4);
      }
    }
    int visited = 0;
    while (!toProcess.isEmpty()) {
      ComponentNode current = (ComponentNode) toProcess.iterator().next();
      toProcess.remove(current);
      visited++;
      Iterator it82 = current.dependencies.iterator();
      while (it82.hasNext()) {
        ComponentNode node5 = (ComponentNode) it82.next();
        node5.dependents.remove(current);
        if (!node5.dependents.isEmpty()) {
          continue;
        }
        toProcess.add(node5);
      }
    }
    // Every node in a cycle keeps dependents and is never visited, so the count falls short of
    // the component count. Example: A depends on B and B on A, so there is no seed, visited stays
    // 0 against 2, and both are reported.
    if (visited == dependencies.size()) {
      return;
    }
    ArrayList cycle = new ArrayList();
    Iterator it9 = allNodes.iterator();
    while (it9.hasNext()) {
      ComponentNode remaining = (ComponentNode) it9.next();
      if (!remaining.dependents.isEmpty() && !remaining.dependencies.isEmpty()) {
        cycle.add(remaining.component);
      }
    }
    throw new DependencyCycleException("Dependency cycle detected: " + Arrays.toString(cycle.toArray()));
  }

  /**
   * Application contexts are unwrapped through getBaseContext until an Application appears;
   * reaching a context that is not a wrapper first throws, naming the starting context.
   */
  public static final Object getOrCreateComponent(Context context, Class clazz) {
    Application targetContext;
    Context baseContext = context.getApplicationContext();
    if (!(baseContext instanceof Application)) {
      Context baseContext2 = baseContext;
      do {
        if (!(baseContext2 instanceof ContextWrapper)) {
          InteractionRowMapper.throwIllegalStateFormatted(baseContext, "Could not find an Application in the given context: ");
          return null;
        }
        baseContext2 = ((ContextWrapper) baseContext2).getBaseContext();
      } while (!(baseContext2 instanceof Application));
      targetContext = (Application) baseContext2;
    } else {
      targetContext = (Application) baseContext;
    }
    return AndroidUtils.castComponent(clazz, targetContext);
  }

  public static void setupNotificationDelegation(Context ctx) {
    // The stored preference ends the call early once delegation has been set up.
    boolean proxyInitialized = AndroidUtils.getMessagingPrefs(ctx).getBoolean("proxy_notification_initialized", false);
    if (proxyInitialized) {
      return;
    }
    boolean useProxy;
    try {
      Context appCtx = ctx.getApplicationContext();
      PackageManager pkgMan = appCtx.getPackageManager();
      if (pkgMan != null) {
        ApplicationInfo appInfo = pkgMan.getApplicationInfo(appCtx.getPackageName(), PackageManager.GET_META_DATA);
        if (appInfo != null) {
          BaseBundle metaData = appInfo.metaData;
          // Missing meta-data, a missing key, no package manager or a NameNotFoundException all
          // default to using the proxy; only an explicit meta-data value can turn it off.
          if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
            useProxy = appInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
          } else {
            useProxy = true;
          }
        } else {
          useProxy = true;
        }
      } else {
        useProxy = true;
      }
    } catch (PackageManager.NameNotFoundException e) {
      useProxy = true;
    }
    // The proxy task runs only on API 29 and above; older releases only get an already
    // completed task.
    if (Build.VERSION.SDK_INT >= 29) {
      TaskCompletionSource completion = new TaskCompletionSource();
      new ProxyNotificationTask(ctx, useProxy, completion).run();
    } else {
      Tasks.forResult(null);
    }
  }

  public static ArrayList findTextViewsWithText(MaterialToolbar toolbar, CharSequence text) {
    ArrayList matches = new ArrayList();

    for (int i = 0; i < toolbar.getChildCount(); ++i) {
      View child = toolbar.getChildAt(i);
      if (child instanceof TextView) {
        TextView textView = (TextView) child;
        // Only direct children are checked, and TextUtils.equals compares text content, so a match
        // needs equal characters rather than the same object.
        if (TextUtils.equals(textView.getText(), text)) {
          matches.add(textView);
        }
      }
    }

    return matches;
  }

  public static ImageButton findNavigationButton(Toolbar toolbar) {
    Drawable navIconDrawable = toolbar.getNavigationIcon();
    if (navIconDrawable == null) {
      return null;
    } else {
      for(int i = 0; i < toolbar.getChildCount(); ++i) {
        View child = toolbar.getChildAt(i);
        if (child instanceof ImageButton) {
          ImageButton imageButton = (ImageButton) child;
          // The button is matched by identity of its drawable with the navigation icon, so an
          // equal but distinct drawable does not match.
          if (imageButton.getDrawable() == navIconDrawable) {
            return imageButton;
          }
        }
      }

      return null;
    }
  }

  public static DeviceDetailsMapper createTypedLoader(int type, ValueProvider defValue) {
    IntWrapper key = new IntWrapper(type);
    EmptyConsumer executor = sDefaultExecutor;
    DeviceDetailsMapper loader = new DeviceDetailsMapper(key, defValue, executor, (byte) 10, false);
    return loader;
  }

  public static final Class boxedType(kotlin.jvm.internal.ClassBasedDeclarationContainer javaType) {
    Class jvmErasure = javaType.getJClass();

    if (!jvmErasure.isPrimitive()) {
      return jvmErasure;
    } else {
      // Primitive classes map to their wrapper classes, void included; non-primitive classes come
      // back unchanged.
      switch(jvmErasure.getName()) {
      case "int":
        return Integer.class;
      case "boolean":
        return Boolean.class;
      case "float":
        return Float.class;
      case "long":
        return Long.class;
      case "double":
        return Double.class;
      case "short":
        return Short.class;
      case "byte":
        return Byte.class;
      case "char":
        return Character.class;
      case "void":
        return Void.class;
      default:
        return jvmErasure;
      }
    }
  }

  public static ActionMenuView findActionMenuView(Toolbar toolbar) {
    for(int i = 0; i < toolbar.getChildCount(); ++i) {
      View child = toolbar.getChildAt(i);
      if (child instanceof ActionMenuView) {
        return (ActionMenuView)child;
      }
    }

    return null;
  }

  public AppUtils2(int i) {
  }

  public AppUtils2() {
  }

  /**
   * The component lookup and getClass serve only to fail when no component is found; the answer
   * comes from the app's set of flags (none), which gives true when empty and otherwise its first element.
   */
  public static boolean isStartupComplete(Context context) {
    ((AppComponent) getOrCreateComponent(context, AppComponent.class)).getClass();
    Set flags = java.util.Collections.emptySet();
    if (flags.isEmpty()) {
      return true;
    }
    return (Boolean) flags.iterator().next();
  }

  public static boolean isSignificantChange(Interaction interaction, Interaction lastElement) {
    if (isNotDisplayable(interaction)) {
      return true;
    } else {
      // Any one condition is enough. The time test needs lastElement to be more than an hour
      // newer: a 90-minute gap is 5,400,000 ms, above 3,600,000, and returns true, while an older
      // lastElement never passes this test.
      return isNotDisplayable(lastElement)
          || interaction.isIncoming != lastElement.isIncoming
          || lastElement.replyTo != null
          || lastElement.edit != null
          || !Objects.equals(interaction.author, lastElement.author)
          || lastElement.getTimestamp() - interaction.getTimestamp() > 60L * 60L * 1000L;
    }
  }

  public static boolean isNotDisplayable(Interaction interaction) {
    // Ordinal 1 counts only when its body is emoji alone, ordinals 2 and 4 never count, and every
    // other type always does.
    int ordinal = interaction.getType().ordinal();
    if (ordinal != 1) {
      return ordinal != 2 && ordinal != 4;
    } else {
      HashSet emojiSet = EmojiUtils.EMOJI_SET;
      return EmojiUtils.isOnlyEmoji(interaction.getBody());
    }
  }

  /**
   * The cast to T is unchecked and erased, so the throwable is rethrown unchanged while the call
   * site treats it as unchecked.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
