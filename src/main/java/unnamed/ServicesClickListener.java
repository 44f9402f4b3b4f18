/*
 * Handles the clicks of two buttons on the exposed-services screen, and the mode byte decides
 * which one. Mode 0 opens the add-service dialog. Any other mode builds a confirmation listing
 * everything a stop-all would end. For that path it reads the fragment's view model and walks
 * every account that JamiService reports. It keeps the embedded services the registry marks as
 * active, adds every active tunnel the daemon lists, and formats both as bullet lines. The lines
 * go into a dialog whose confirm button is handed to a DialogClickHandler. When both lists are
 * empty, only a toast is shown.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Set;

import cx.ring.R;

import net.valdedor.daemon.JamiService;
import net.valdedor.daemon.StringMap;
import net.valdedor.daemon.StringVect;

public final class ServicesClickListener implements View.OnClickListener {
    /**
     * Only 0 is tested in onClick; every other value takes the stop-all path.
     */
    public final byte mode;
    public final ExposedServicesFragment fragment;

    public ServicesClickListener(ExposedServicesFragment exposedServicesFragment, byte b) {
        this.mode = b;
        this.fragment = exposedServicesFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ExposedServicesFragment exposedServicesFragment = this.fragment;
                AddServiceContent addServiceContent = new AddServiceContent(exposedServicesFragment, (byte) 3);
                SimpleDialog simpleDialog = new SimpleDialog(null, addServiceContent);
                // The dialog is registered on the parent fragment manager under the tag
                // "add_service_dialog", so lookups by that tag find it.
                simpleDialog.show(exposedServicesFragment.getParentFragmentManager(), "add_service_dialog");
                return;
            default:
                ExposedServicesFragment exposedServicesFragment2 = this.fragment;
                ExposedServicesViewModel viewModel = exposedServicesFragment2.getViewModel();
                ExposedServiceRegistry serviceRegistry = viewModel.serviceRegistry;
                ArrayList<ContactBinding> arrayList = new ArrayList<>();
                // The active-service keys are copied into a set once. The per-service checks below
                // then test keys built by ExposedServiceRegistry.buildServiceKey from the account id and
                // the service id.
                Set set = UrlUtils.toSet(serviceRegistry.activeServices.keySet());
                StringVect accountList = JamiService.getAccountList();
                int accountCount = accountList.size();
                for (int i = 0; i < accountCount; i++) {
                    String accountId = accountList.get(i);
                    // Empty ids in the daemon's account list are skipped here and again in the
                    // tunnel loop.
                    if (accountId.length() != 0) {
                        Iterable<ServiceInfo> services = serviceRegistry.getServices(accountId);
                        ArrayList<ServiceInfo> arrayList3 = new ArrayList<>();
                        for (ServiceInfo serviceInfo : services) {
                            // A service is listed only if it is EMBEDDED and its key is in the
                            // active set. Active services of any other type never appear in this
                            // list.
                            if (serviceInfo.type == ServiceType.EMBEDDED) {
                                if (set.contains(ExposedServiceRegistry.buildServiceKey(accountId, serviceInfo.id))) {
                                    arrayList3.add(serviceInfo);
                                }
                            }
                        }
                        java.util.Iterator<ServiceInfo> it2 = arrayList3.iterator();
                        while (it2.hasNext()) {
                            // Each kept service is paired with its account id, giving one
                            // ContactBinding per active embedded service.
                            arrayList.add(new ContactBinding(accountId, it2.next()));
                        }
                    }
                }
                int sizeOrDefault = CollectionUtils.sizeOrDefault(arrayList, 10);
                ArrayList<AccountLabel> arrayList4 = new ArrayList<>(sizeOrDefault);
                java.util.Iterator<ContactBinding> it3 = arrayList.iterator();
                while (it3.hasNext()) {
                    ContactBinding next = it3.next();
                    String str = (String) next.first;
                    String str2 = ((ServiceInfo) next.second).displayName;
                    // The label starts as the raw account id. If the view model knows the account,
                    // its configured display name replaces the id. If that name is empty, the
                    // username is used instead: an account with display name "" and username
                    // "user1" is shown as "user1".
                    DeviceAccount account = viewModel.connectionManager.getAccount(str);
                    if (account != null) {
                        str = account.config.get(DeviceDetailKey.ACCOUNT_DISPLAYNAME);
                        if (str.length() == 0) {
                            str = account.getUsername();
                        }
                    }
                    arrayList4.add(new AccountLabel(str2, str));
                }
                ArrayList<TunnelInfo> arrayList5 = new ArrayList<>();
                // Tunnel collection is wrapped so that any exception only gets logged. The dialog
                // still shows the services and whatever tunnels were gathered before the failure.
                try {
                    StringVect accountList2 = JamiService.getAccountList();
                    int accountCount2 = accountList2.size();
                    for (int i2 = 0; i2 < accountCount2; i2++) {
                        String accountId2 = accountList2.get(i2);
                        if (accountId2.length() != 0) {
                            Iterable activeTunnels = JamiService.getActiveTunnels(accountId2);
                            for (StringMap stringMap : (Iterable<StringMap>) activeTunnels) {
                                String str4 = (String) ((AbstractMap) stringMap).get("id");
                                // An entry without a non-empty "id" is dropped. For kept entries,
                                // a missing peerUri, serviceId, serviceName or scheme becomes an
                                // empty string.
                                if (str4 != null && str4.length() > 0) {
                                    String str5 = (String) ((AbstractMap) stringMap).get("peerUri");
                                    if (str5 == null) {
                                        str5 = "";
                                    }
                                    String str6 = (String) ((AbstractMap) stringMap).get("serviceId");
                                    if (str6 == null) {
                                        str6 = "";
                                    }
                                    String str7 = (String) ((AbstractMap) stringMap).get("serviceName");
                                    if (str7 == null) {
                                        str7 = "";
                                    }
                                    String str8 = (String) ((AbstractMap) stringMap).get("scheme");
                                    if (str8 == null) {
                                        str8 = "";
                                    }
                                    String localPort = (String) ((AbstractMap) stringMap).get("localPort");
                                    // When localPort is absent, or StringUtils.toIntOrNull returns
                                    // null for it, the tunnel is recorded with port 0.
                                    Integer port = localPort != null ? StringUtils.toIntOrNull(localPort) : null;
                                    arrayList5.add(new TunnelInfo(port != null ? port.intValue() : 0, str4, accountId2, str5, str6, str7, str8));
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    ViewBinder.error("PeerServicesService", "getAllActiveTunnels failed", e);
                }
                // With nothing to stop, a short toast (duration 0 is Toast.LENGTH_SHORT) replaces
                // the dialog and the method returns.
                if (arrayList4.isEmpty() && arrayList5.isEmpty()) {
                    Toast.makeText(exposedServicesFragment2.requireContext(), R.string.service_list_empty, 0).show();
                    return;
                }
                ArrayList<String> subjectObservable = new ArrayList<>(10);
                for (AccountLabel accountLabel : arrayList4) {
                    // Each service line fills the service_contact string with the service display
                    // name first and the account label second.
                    subjectObservable.add("• " + exposedServicesFragment2.getString(R.string.service_contact, accountLabel.serviceName, accountLabel.accountName));
                }
                for (TunnelInfo tunnelInfo : arrayList5) {
                    String str9 = tunnelInfo.serviceName;
                    String str10 = tunnelInfo.serviceId;
                    // A tunnel with a blank name shows its service id in both placeholders, so the
                    // line is never left without a label.
                    if (StringUtils.isBlank(str9)) {
                        str9 = str10;
                    }
                    subjectObservable.add("• " + exposedServicesFragment2.getString(R.string.service_tunnel, str9, str10));
                }
                // The bullet lines are joined with newlines into one block for the message's
                // format argument.
                String serviceList = UrlUtils.joinToString(subjectObservable, "\n", null, null, null, 62);
                Context requireContext = exposedServicesFragment2.requireContext();
                DialogBuilder builder = new DialogBuilder(requireContext);
                builder.setTitle(R.string.service_stop_all_title);
                builder.params.message = exposedServicesFragment2.getString(R.string.service_stop_all_message, serviceList);
                // Confirming is delegated to a DialogClickHandler built from the fragment. Cancel
                // gets a null listener, so it does nothing beyond the builder's default.
                builder.setPositiveButton(R.string.service_stop_all_confirm, new DialogClickHandler(exposedServicesFragment2, (byte) 10));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
                return;
        }
    }
}
