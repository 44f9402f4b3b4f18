/*
 * Shows the chat handlers the Jami daemon reports and lets the user switch each on or off for one
 * conversation. onCreate reads the account and conversation from the fragment arguments into
 * mPath. onCreateView then builds one PluginInfo per handler, checked when the daemon lists it as
 * active for that conversation, and gives the list to a PluginAdapter with this fragment as
 * listener. The toggle callbacks send the handler id back to JamiService, and the binding exists
 * only between onCreateView and onDestroyView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import cx.ring.R;
import java.util.ArrayList;
import java.util.List;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;

public final class ChatHandlerFragment extends Fragment implements PluginActionListener {
    public static final String TAG = LogUtils.getTag(ChatHandlerFragment.class);
    public TaskHolder binding;
    public ConversationPath mPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPath must be set here, before onCreateView and the handler callbacks read it.
        mPath = BaseSetup.getConversationPath(requireArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_chat_handlers, container, false);
        // missingId tracks which lookup is in progress, so the final error names the view that was
        // absent.
        int missingId = R.id.chat_handler_toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(view, R.id.chat_handler_toolbar);
        if (toolbar != null) {
            missingId = R.id.chat_handler_list;
            RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(view, R.id.chat_handler_list);
            if (recyclerView != null) {
                RelativeLayout rootLayout = (RelativeLayout) view;
                TaskHolder binding = new TaskHolder(rootLayout, toolbar, recyclerView);
                recyclerView.setHasFixedSize(true);

                recyclerView.getContext();
                ConversationPath chatPath = mPath;
                if (chatPath == null) {
                    // mPath is only null if onCreate did not assign it; the helper reports that,
                    // and the throw ends the method in any case.
                    Logger2.throwUninitialized("mPath");
                    throw null;
                }
                String accountId = chatPath.accountId;
                // The conversation id goes to the daemon with any "swarm:" prefix removed, as in
                // both toggle callbacks.
                String conversationId = StringUtils.removePrefix(chatPath.conversationUri.getUri(), "swarm:");
                List<String> items = JamiService.getChatHandlers();
                List activeIds = JamiService.getChatHandlerStatus(accountId, conversationId);
                ArrayList infos = new ArrayList(items.size());
                // Handlers whose details lack pluginId or name are left out; the rest are checked
                // when activeIds contains their id.
                for (String id : items) {
                    StringMap detail = JamiService.getChatHandlerDetails(id);
                    String pluginId = detail.get("pluginId");
                    if (pluginId != null) {

                        String handlerName = detail.get("name");
                        if (handlerName != null) {

                            // The path kept is the part of pluginId before the position
                            // StringUtils.lastIndexOfString reports for "/data" (the handler's data
                            // folder inside the plugin's).
                            String pluginPath = pluginId.substring(0, StringUtils.lastIndexOfString(pluginId, 6, "/data"));
                            infos.add(new PluginInfo(handlerName, pluginPath, activeIds.contains(id), id));
                        }
                    }
                }
                recyclerView.setAdapter(new PluginAdapter(infos, this, ""));

                this.binding = binding;
                RelativeLayout root = (RelativeLayout) binding.payload;
                return root;
            }
        }
        // Reached when the toolbar or the list is missing; missingId names the first one not
        // found.
        Preconditions2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Uses the binding set by onCreateView, so it must run after a successful onCreateView and
        // before onDestroyView.
        TaskHolder b = this.binding;
        ((MaterialToolbar) b.extra).setVisibility(View.VISIBLE);
        TaskHolder b2 = this.binding;
        ((MaterialToolbar) b2.extra).setOnClickListener(new ToolbarClickListener(this, (byte) 13));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // object stays alive.
        this.binding = null;
    }

    @Override
    public void togglePlugin(@NonNull PluginInfo info) {
        String src = info.path;
        ConversationPath chatPath = mPath;
        if (chatPath == null) {
            Logger2.throwUninitialized("mPath");
            throw null;
        }
        JamiService.toggleChatHandler(src, chatPath.accountId, StringUtils.removePrefix(chatPath.conversationUri.getUri(), "swarm:"), info.id);
    }

    @Override
    public void onPluginSelected(@NonNull PluginInfo info) {
        String src = info.path;
        ConversationPath chatPath = mPath;
        if (chatPath == null) {
            Logger2.throwUninitialized("mPath");
            throw null;
        }
        JamiService.toggleChatHandler(src, chatPath.accountId, StringUtils.removePrefix(chatPath.conversationUri.getUri(), "swarm:"), info.id);
        // The row's switch follows the handler's new state.
        info.enabled = info.checked = !info.enabled;
        ((RecyclerView) requireView().findViewById(R.id.chat_handler_list)).getAdapter().notifyDataSetChanged();
    }
}
