/*
 * The exposed-services screen. Its arguments carry the name it lists services under
 * (ARG_SERVICE_NAME: the account id); its view model is the app's (ApplicationHolder.exposedServices), so
 * what runs stays listed when the page is opened again. It lists the services the
 * account exposes and the tunnels the daemon has open for it, above its add button
 * (ServicesClickListener kind 0) and its stop-all button (kind 1).
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Map;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;

public class ExposedServicesFragment extends Fragment {
    public static final String TAG = LogUtils.getTag(ExposedServicesFragment.class);
    public static final String ARG_SERVICE_NAME = "serviceName";

    public AccountService accountService;
    public String serviceName;
    /** One line per running exposed service, then per open tunnel. */
    public TextView servicesList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountService = ApplicationHolder.instance.getAccountService();
        Bundle args = getArguments();
        if (args != null) {
            serviceName = args.getString(ARG_SERVICE_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        servicesList = new TextView(inflater.getContext());
        Button add = new Button(inflater.getContext());
        add.setId(R.id.services_add);
        add.setText(R.string.service_add);
        add.setOnClickListener(new ServicesClickListener(this, (byte) 0));
        Button stopAll = new Button(inflater.getContext());
        stopAll.setId(R.id.services_stop_all);
        stopAll.setText(R.string.service_stop_all_confirm);
        stopAll.setOnClickListener(new ServicesClickListener(this, (byte) 1));
        root.addView(servicesList);
        root.addView(add);
        root.addView(stopAll);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().reloadServices(serviceName);
        showServices();
    }

    /** Shows the account's running services and the tunnels of the last reload. */
    public void showServices() {
        if (servicesList == null) {
            return;
        }
        ExposedServicesViewModel viewModel = getViewModel();
        ArrayList<String> lines = new ArrayList<>();
        for (ServiceInfo service : viewModel.serviceRegistry.getServices(serviceName)) {
            if (viewModel.serviceRegistry.activeServices.containsKey(ExposedServiceRegistry.buildServiceKey(serviceName, service.id))) {
                lines.add(service.displayName);
            }
        }
        for (Object tunnel : ((ExposedServicesState) viewModel.state.getValue()).services) {
            lines.add(getString(R.string.service_tunnel, ((Map) tunnel).get("serviceName"), ((Map) tunnel).get("serviceId")));
        }
        servicesList.setText(lines.isEmpty() ? getString(R.string.service_none) : String.join("\n", lines));
    }

    public ExposedServicesViewModel getViewModel() {
        ExposedServicesViewModel viewModel = ApplicationHolder.instance.exposedServices;
        if (viewModel.connectionManager == null) {
            viewModel.connectionManager = accountService;
        }
        return viewModel;
    }
}
