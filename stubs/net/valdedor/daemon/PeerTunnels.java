/*
 * Stand-in for the daemon's exposed services and peer tunnels; part of the in-memory daemon
 * replacement (see JamiService). An account exposes services listening on local ports of this
 * machine; another local account lists them by the exposing account's uri and opens a tunnel to one:
 * a loopback port of its own whose connections are forwarded to the service's port. Stopping a
 * service closes the tunnels opened to it.
 */
package net.valdedor.daemon;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class PeerTunnels {
    /** A service an account exposes: its name and the local port it listens on. */
    private static final class Exposed {
        final String name;
        final int port;

        Exposed(String name, int port) {
            this.name = name;
            this.port = port;
        }
    }

    /** A tunnel an account opened to a peer's service, listening on its own loopback port. */
    private static final class Tunnel {
        final String id;
        final String accountId;
        final String peerAccountId;
        final String peerUri;
        final String serviceId;
        final String serviceName;
        final ServerSocket server;
        final ArrayList<Socket> sockets = new ArrayList<>();

        Tunnel(String id, String accountId, String peerAccountId, String peerUri, String serviceId, String serviceName, ServerSocket server) {
            this.id = id;
            this.accountId = accountId;
            this.peerAccountId = peerAccountId;
            this.peerUri = peerUri;
            this.serviceId = serviceId;
            this.serviceName = serviceName;
            this.server = server;
        }

        void close() {
            try {
                server.close();
            } catch (IOException ignored) {
            }
            synchronized (sockets) {
                for (Socket socket : sockets) {
                    try {
                        socket.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    private static final AtomicLong IDS = new AtomicLong();
    /** Exposed services by account id, then service id. */
    private static final LinkedHashMap<String, LinkedHashMap<String, Exposed>> exposed = new LinkedHashMap<>();
    private static final LinkedHashMap<String, Tunnel> tunnels = new LinkedHashMap<>();

    private PeerTunnels() {
    }

    static synchronized void expose(String accountId, String serviceId, String name, int port) {
        LinkedHashMap<String, Exposed> services = exposed.get(accountId);
        if (services == null) {
            services = new LinkedHashMap<>();
            exposed.put(accountId, services);
        }
        services.put(serviceId, new Exposed(name, port));
    }

    /** Stops exposing the service and closes the tunnels peers opened to it. */
    static synchronized void stop(String accountId, String serviceId) {
        LinkedHashMap<String, Exposed> services = exposed.get(accountId);
        if (services == null || services.remove(serviceId) == null) {
            return;
        }
        for (Iterator<Tunnel> it = tunnels.values().iterator(); it.hasNext(); ) {
            Tunnel tunnel = it.next();
            if (tunnel.peerAccountId.equals(accountId) && tunnel.serviceId.equals(serviceId)) {
                it.remove();
                tunnel.close();
            }
        }
    }

    /** The names of the services the account exposes (none for a null account). */
    static synchronized StringVect services(String accountId) {
        StringVect names = new StringVect();
        LinkedHashMap<String, Exposed> services = accountId == null ? null : exposed.get(accountId);
        if (services != null) {
            for (Exposed service : services.values()) {
                names.add(service.name);
            }
        }
        return names;
    }

    /**
     * Opens a tunnel from accountId to the service named serviceName that peerAccountId (the local
     * account of peerUri) exposes; its id, or "" when the peer exposes no such service.
     */
    static synchronized String open(String accountId, String peerAccountId, String peerUri, String serviceName) {
        LinkedHashMap<String, Exposed> services = peerAccountId == null ? null : exposed.get(peerAccountId);
        if (services == null) {
            return "";
        }
        for (Map.Entry<String, Exposed> e : services.entrySet()) {
            if (e.getValue().name.equals(serviceName)) {
                ServerSocket server;
                try {
                    server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
                } catch (IOException ex) {
                    return "";
                }
                Tunnel tunnel = new Tunnel(Long.toString(IDS.incrementAndGet()), accountId, peerAccountId, peerUri, e.getKey(), serviceName, server);
                tunnels.put(tunnel.id, tunnel);
                Thread thread = new Thread(() -> accept(tunnel, e.getValue().port), "daemon-tunnel-" + tunnel.id);
                thread.setDaemon(true);
                thread.start();
                return tunnel.id;
            }
        }
        return "";
    }

    static void close(String accountId, String tunnelId) {
        Tunnel tunnel;
        synchronized (PeerTunnels.class) {
            tunnel = tunnels.get(tunnelId);
            if (tunnel == null || !tunnel.accountId.equals(accountId)) {
                return;
            }
            tunnels.remove(tunnelId);
        }
        tunnel.close();
    }

    /** The account's open tunnels: id, peerUri, serviceId, serviceName, scheme and localPort. */
    static synchronized VectMap active(String accountId) {
        VectMap list = new VectMap();
        for (Tunnel tunnel : tunnels.values()) {
            if (tunnel.accountId.equals(accountId)) {
                StringMap map = new StringMap();
                map.put("id", tunnel.id);
                map.put("peerUri", tunnel.peerUri);
                map.put("serviceId", tunnel.serviceId);
                map.put("serviceName", tunnel.serviceName);
                map.put("scheme", "tcp");
                map.put("localPort", Integer.toString(tunnel.server.getLocalPort()));
                list.add(map);
            }
        }
        return list;
    }

    /** Forgets every service and closes every tunnel (the daemon stops). */
    static synchronized void clear() {
        for (Tunnel tunnel : tunnels.values()) {
            tunnel.close();
        }
        tunnels.clear();
        exposed.clear();
    }

    /** Forwards each connection to the tunnel's port to the service's port, both ways. */
    private static void accept(Tunnel tunnel, int port) {
        while (!tunnel.server.isClosed()) {
            try {
                Socket in = tunnel.server.accept();
                Socket out = new Socket(InetAddress.getLoopbackAddress(), port);
                synchronized (tunnel.sockets) {
                    tunnel.sockets.add(in);
                    tunnel.sockets.add(out);
                }
                pipe(in, out);
                pipe(out, in);
            } catch (IOException e) {
                // The tunnel was closed, or the service refused the connection.
            }
        }
    }

    private static void pipe(Socket from, Socket to) {
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[8192];
            try {
                InputStream in = from.getInputStream();
                OutputStream out = to.getOutputStream();
                int n;
                while ((n = in.read(buffer)) >= 0) {
                    out.write(buffer, 0, n);
                    out.flush();
                }
            } catch (IOException ignored) {
            }
            try {
                to.shutdownOutput();
            } catch (IOException ignored) {
            }
        }, "daemon-tunnel-pipe");
        thread.setDaemon(true);
        thread.start();
    }
}
