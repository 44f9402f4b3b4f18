/*
 * Holder of the views or parts one screen binds, kept under one name by several screens; each
 * reads the fields it filled. A QR code page: root, the code image (qrImage), the text under it
 * (infoText), the layout shown once the code is ready (contentLayout), the one shown while it is
 * made (loadingLayout) and the hint (hintText). A camera binding: the camera bound (null when
 * none), its state, the registry of its use cases and the owners (OwnerKey) that bound them.
 */
package unnamed;

public final class ServiceBinder implements ConsumerInput {
    /** The process's camera provider, handed out by getInstance. */
    public static final ServiceBinder instance = new ServiceBinder();

    public Object root;
    public Object qrImage;
    public Object infoText;
    public Object contentLayout;
    public Object loadingLayout;
    public Object hintText;
    /** A status page: the layout with the message shown in place of the content, and its text. */
    public Object messageLayout;
    public Object messageText;
    /** A status page's button under the message. */
    public Object actionButton;
    public Object registry;
    /** The import status step (StatusFragment): the source's image and title, the content shown once it arrives, the placeholder shown before, and the status line. */
    public Object image;
    public Object title;
    public Object content;
    public Object placeholder;
    public Object status;
    public Object camera;
    public Object owners = new java.util.HashSet();
    public int state;
    /** A camera provider: its camera core (a CameraXCore, null once shut down) and the context it was set up with. */
    public Object cameraX;
    public Object context;
    /** Guards the provider's futures and camera collections below. */
    public final Object lock = new Object();
    public com.google.common.util.concurrent.ListenableFuture<Object> initFuture;
    public com.google.common.util.concurrent.ListenableFuture<Object> shutdownFuture;
    public Object cameraMap = new java.util.HashMap();
    public Object cameraSet = new java.util.HashSet();

    /** Sets the provider's camera core and context; a shutdown sets both to null. */
    public final void update(Object cameraX, Object context) {
        this.cameraX = cameraX;
        this.context = context;
    }

    /**
     * The process camera provider's get-instance: the first call sets the provider up with the
     * application context (its core initialized, state 4); every call returns the same future.
     */
    public static com.google.common.util.concurrent.ListenableFuture<Object> getInstance(android.content.Context context) {
        synchronized (instance.lock) {
            if (instance.initFuture == null) {
                CameraXCore core = new CameraXCore(new android.os.Handler(android.os.Looper.getMainLooper()), DefaultDispatcher.getInstance(), new CameraXCore.Host());
                core.state = 4;
                instance.update(core, context.getApplicationContext());
                instance.initFuture = com.google.common.util.concurrent.Futures.immediateFuture(instance);
            }
            return instance.initFuture;
        }
    }

    public final void updateState(int state) {
        this.state = state;
    }

    /**
     * Builds a status page in code: a root ConstraintLayout holding the content layout (also content:
     * a code's QR image, title and status line) and, over it, the message layout (also placeholder)
     * with its text and action button.
     */
    public static ServiceBinder inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        android.content.Context context = inflater.getContext();
        androidx.constraintlayout.widget.ConstraintLayout root = new androidx.constraintlayout.widget.ConstraintLayout(context);
        androidx.constraintlayout.widget.ConstraintLayout content = new androidx.constraintlayout.widget.ConstraintLayout(context);
        androidx.constraintlayout.widget.ConstraintLayout message = new androidx.constraintlayout.widget.ConstraintLayout(context);
        android.widget.LinearLayout column = new android.widget.LinearLayout(context);
        column.setOrientation(android.widget.LinearLayout.VERTICAL);
        column.setGravity(android.view.Gravity.CENTER);
        android.widget.TextView text = new android.widget.TextView(context);
        text.setGravity(android.view.Gravity.CENTER);
        android.widget.Button button = new android.widget.Button(context);
        column.addView(text);
        column.addView(button);
        int match = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        // The content: the code's QR image, the code under it and the line telling what to do with it.
        android.widget.LinearLayout code = new android.widget.LinearLayout(context);
        code.setOrientation(android.widget.LinearLayout.VERTICAL);
        code.setGravity(android.view.Gravity.CENTER);
        android.widget.ImageView image = new android.widget.ImageView(context);
        android.widget.TextView title = new android.widget.TextView(context);
        android.widget.TextView status = new android.widget.TextView(context);
        status.setText(cx.ring.R.string.link_device_show_code);
        status.setVisibility(android.view.View.INVISIBLE);
        code.addView(status);
        code.addView(image);
        code.addView(title);
        content.addView(code, new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(match, match));
        message.addView(column, new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(match, match));
        root.addView(content, new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(match, match));
        root.addView(message, new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(match, match));
        message.setVisibility(android.view.View.INVISIBLE);
        ServiceBinder binding = new ServiceBinder();
        binding.root = root;
        binding.contentLayout = content;
        binding.messageLayout = message;
        binding.messageText = text;
        binding.actionButton = button;
        binding.content = content;
        binding.placeholder = message;
        binding.image = image;
        binding.title = title;
        binding.status = status;
        return binding;
    }
}
