/*
 * The exposed-services screen. Its arguments carry the name it lists services under
 * (ARG_SERVICE_NAME); its view model is kept per fragment.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public class ExposedServicesFragment extends Fragment {
    public static final String ARG_SERVICE_NAME = "serviceName";

    public AccountService accountService;
    public String serviceName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            serviceName = args.getString(ARG_SERVICE_NAME);
        }
    }

    public ExposedServicesViewModel getViewModel() {
        ExposedServicesViewModel viewModel = new ViewModelProvider(this).get(ExposedServicesViewModel.class);
        if (viewModel.connectionManager == null) {
            viewModel.connectionManager = accountService;
        }
        return viewModel;
    }
}
