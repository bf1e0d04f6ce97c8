// Stand-in for Tencent HTTPDNS's com.tencent.msdk.dns.MSDKDnsResolver (not served): resolves
// through the system's DNS and answers in the SDK's form, the addresses joined by ';', or null
// when the name does not resolve.
package com.tencent.msdk.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class MSDKDnsResolver {
    private static final MSDKDnsResolver INSTANCE = new MSDKDnsResolver();

    private MSDKDnsResolver() {
    }

    public static MSDKDnsResolver getInstance() {
        return INSTANCE;
    }

    public String getAddrByName(String domain) {
        try {
            StringBuilder out = new StringBuilder();
            for (InetAddress address : InetAddress.getAllByName(domain)) {
                if (out.length() > 0) {
                    out.append(';');
                }
                out.append(address.getHostAddress());
            }
            return out.length() == 0 ? null : out.toString();
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
