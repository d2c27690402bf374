package com.ralmetec.api.net.dns;

import android.text.TextUtils;

import com.tencent.msdk.dns.MSDKDnsResolver;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Dns;

/**
 * Resolves host names through the MSDK HTTP DNS service.
 */
public class HttpDNSImpl implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (TextUtils.isEmpty(hostname))
            return Collections.emptyList();

        String [] ips = MSDKDnsResolver.getInstance().getAddrByName(hostname).split(";");

        if (ips.length == 0){
            return Collections.emptyList();
        }
        List<InetAddress> result = new ArrayList<>(ips.length);
        for(String ip : ips){
            // "0" marks a failed resolution
            if ("0".equals(ip)){
                continue;
            }
            // Entries that fail to parse are dropped, so the returned list may be empty even when
            // the resolver answered.
            try {
                result.add(InetAddress.getByName(ip));
            } catch (UnknownHostException ignored) {
            }
        }
        return result;
    }
}
