// Stand-in for Tencent HTTPDNS MSDKDnsResolver: resolves through the system resolver.
package com.tencent.msdk.dns;

import java.net.InetAddress;

public class MSDKDnsResolver {

    private static final MSDKDnsResolver INSTANCE = new MSDKDnsResolver();

    public static MSDKDnsResolver getInstance() {
        return INSTANCE;
    }

    /** The addresses joined with ';', or "0" when the name does not resolve. */
    public String getAddrByName(String domain) {
        try {
            StringBuilder ips = new StringBuilder();
            for (InetAddress address : InetAddress.getAllByName(domain)) {
                if (ips.length() > 0) ips.append(';');
                ips.append(address.getHostAddress());
            }
            return ips.length() > 0 ? ips.toString() : "0";
        } catch (Exception e) {
            return "0";
        }
    }
}
